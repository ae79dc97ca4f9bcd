/*
 * Copies the builder's config value into a final field once, at construction.
 */
package app.core;

public final class ConfigHolder {
    public final ConfigValue config;

    public ConfigHolder(ConfigBuilder configBuilder) {
        this.config = configBuilder.config;
    }
}
