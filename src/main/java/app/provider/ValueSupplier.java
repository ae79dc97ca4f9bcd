package app.provider;

/**
 * 提供者接口，用于生成值
 */
public interface ValueSupplier {
    /**
     * 获取提供的值
     * @returns 提供的值
     */
    Object get();
}
