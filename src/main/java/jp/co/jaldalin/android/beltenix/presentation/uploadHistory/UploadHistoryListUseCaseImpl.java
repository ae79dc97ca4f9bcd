package jp.co.jaldalin.android.beltenix.presentation.uploadHistory;

/**
 * レシート一覧画面のロジック処理
 */
public final class UploadHistoryListUseCaseImpl implements UploadHistoryListUseCase {

    // region Singleton Impl

    // Kotlinでのシングルトンの実装
    // object を使う
    public static final UploadHistoryListUseCaseImpl INSTANCE = new UploadHistoryListUseCaseImpl();

    /**
     * Private so INSTANCE stays the only instance.
     */
    private UploadHistoryListUseCaseImpl() {
    }

    // endregion
}
