package jp.co.jaldalin.android.beltenix.presentation.uploadHistory;

/**
 * レシート一覧画面のロジック
 */
public interface UploadHistoryListUseCase {

}
