/*
 * Holds the app's fixed values in one place: server paths and hosts, keys for passing data,
 * numeric and string codes, and Japanese message and format strings shown to users. There are two
 * ways to read them. Public static fields can be read directly. Every field, private or public,
 * can also be read through an instance getter on the single INSTANCE object, which is the only way
 * to read the private ones. Each getter reads its static field at call time. So if code assigns a
 * public non-final field, every later direct read or getter call sees the new value. No private
 * non-final field is ever assigned in this class, so each keeps its initial value.
 */
package jp.co.jaldalin.android.beltenix.data.entity;

/**
 * The class is final and its constructor is private, so it cannot be subclassed and INSTANCE is
 * the only object of it. Callers outside must write Constants.INSTANCE.getX() for any field that
 * is private.
 */
public final class Constants {

    /**
     * This is a public static final long set from a literal, so it is a compile-time constant and
     * javac copies the value 300 into classes that use it. After changing it, those classes must
     * be recompiled, or they keep the old value.
     */
    public static final long CLICKABLE_DELAY_TIME = 300L;

    /**
     * 決済用の追加パラメータキー
     */
    public static final String STR_CREATE_UPDATE_CB = "create_update";
    /**
     * The text of these two keys matches the last path segment of the two absolute URLs below:
     * "create_update" and "delete".
     */
    public static final String STR_DELETE_CB = "delete";

    /** SBPS決済の戻りURL */

    // 再登録
    public static final String STR_SBPS_RESIGN = "f04/FepPayInfoResign.do";
    // クレジットカード情報変更画面からの戻るURL
    public static final String STR_CHANGE_CARD = "f04/credit/FepCustomerPaymentInfoModifyInit.do";
    // 決済処理結果受信URL
    public static final String STR_SBPS_RECEIVE = "f04/FepPayInfoReceive.do";
    // 決済失敗ページURL
    public static final String STR_SBPS_ERROR = "MerchantPayError.jsp";
    // 決済成功ページURL
    public static final String STR_SBPS_SUCCESS = "MerchantPaySuccess.jsp";
    // 決済中断ページURL
    public static final String STR_SBPS_CANCEL = "MerchantPayCancel.jsp";

    /**
     * JSインターフェースのキー
     */
    // apiURL
    public static final String API_URL = "api_url";

    /**
     * These two URLs spell out the host in full instead of being built from HOST. Changing HOST at
     * its declaration does not change them; each must be edited on its own.
     */
    public static final String URL_SBPS_CREATE_UPDATE_CB = "https://app-api.example/user/api/regi_card/create_update";
    public static final String URL_SBPS_DELETE_CB = "https://app-api.example/user/api/regi_card/delete";

    // login
    public static final String URL_LOGIN = "/user/md_startup/authenticate";
    // 利用規約
    public static final String URL_AGREEMENT = "/user/md_beltenix/terms";
    // プライバシーポリシー
    public static final String URL_PRIVACYPOLICY = "/user/md_beltenix/privacypolicy";
    /**
     * Every relative path here starts with "/", and HOST has no trailing slash. Joining them by
     * plain concatenation therefore gives exactly one slash, for example HOST + URL_LOGIN. Some
     * paths carry a version segment such as "v2.2" and others carry none, so each path's version
     * is set separately.
     */
    public static final String URL_UPDATE_DEVICE_INFO = "/user/md_startup/update_device_info";
    // マイページのユーザー情報
    public static final String URL_USER_GET_DATA = "/user/v2.2/md_beltenix/my_data";
    // マイページの現カードを削除　新カード登録
    public static final String URL_CONFIRM_CARD = "/user/md_card/confirm_card";
    // チェックイン画面
    public static final String URL_CHECK_IN = "/user/v2.1/md_beltenix/check_in";
    // カードの追加登録
    public static final String URL_INIT_CREATE = "/user/md_card/init_create";
    // 決済金額
    public static final String URL_GET_BILLS = "/user/md_payment/get_bills";
    // 決済処理
    public static final String URL_PAY_BILL = "/user/md_payment/pay_bill";
    // 決済設定
    public static final String URL_PAYMENT_SETTING = "/user/md_payment/get_info";
    // 自分の履歴一覧
    public static final String URL_SELF_HISTORY_LIST = "/user/v2.2/md_beltenix/history";
    // 家族の履歴一覧
    public static final String URL_FAMILY_HISTORY_LIST = "/user/v2.2/md_beltenix/family_history";
//    お知らせ一覧
    public static final String URL_NOTIFICATION_LIST = "/user/v2.1/md_notification/notification_list";
    // お知らせ詳細
    public static final String URL_NOTIFICATION_DETAIL = "/user/v2/md_notification/detail";
    // 提案一覧
    public static final String URL_SUGGEST_LIST = "/user/v2.2/md_suggestion/suggest_list";
    // 提案詳細
    public static final String URL_SUGGEST_DETAIL = "/user/v2/md_suggestion/suggest_detail";
    // 個数未読取得
    public static final String URL_UNREAD_COUNT = "/user/v2/md_beltenix/unread_count";
    // 商品一覧
    public static final String URL_PRODUCT_LIST = "/user/v2.2/md_product/product_list";
    // 商品詳細
    public static final String URL_PRODUCT_DETAIL = "/user/md_product/get_product";
    // 決済サービスの注意事項・説明
    public static final String URL_PAYMENT_CAUTION = "/user/md_beltenix/payment_service_caution";
    public static final String URL_PAYMENT_HOWTO = "/user/md_beltenix/about_payment_service";
    // 家族情報
    public static final String URL_USER_FAMILY = "/user/v2.2/md_beltenix/family_data";
    // 家族歯情報セット
    public static final String URL_FAMILY_SETTING = "/user/v2/md_beltenix/family_setting";
    public static final String URL_FAMILY_SEARCH = "/user/v2/md_beltenix/search_family";
    // 医院情報
    public static final String URL_OFFICE_DETAIL = "/user/v2/md_beltenix/office_info";
    // メディカルBOX
    public static final String URL_MEDICAL_BOX = "/user/v2.2/md_medical_box/shared_list";
    /**
     * These three medical box paths have no version segment, while URL_MEDICAL_BOX above carries
     * "v2.2". Changing the version of one does not change the others.
     */
    public static final String URL_MEDICAL_BOX_READ_CONTENT = "/user/md_medical_box/read_content";
    public static final String URL_CAMERA_UPLOAD = "/user/md_medical_box/upload";
    public static final String URL_CAMERA_UPLOAD_HISTORY = "/user/md_medical_box/upload_history";
    // チャットボットインフォメーション
    public static final String URL_CHATBOT_INFO = "/user/md_chatbot/get_info";
    // チャットボットトークン
    public static final String URL_CHATBOT_TOKEN = "/access-token";
    // チャットボット未読件数
    public static final String URL_CHATBOT_UNREAD = "/chat/unread-count";
    // 全件既読通知
    public static final String URL_CHATBOT_ALLREAD = "/chat/all-read";
    // カード情報取得
    public static final String URL_CARD_INFO_LIST = "/user/md_card/get_list";

    /**
     * This path is a String.format pattern with one %s. For example,
     * String.format(URL_WEB_RESERVATION, "abc") gives "/user/web/abc/reservations/login_redirect".
     * With no argument it throws MissingFormatArgumentException.
     */
    public static final String URL_WEB_RESERVATION = "/user/web/%s/reservations/login_redirect";

    /**
     * Static fields are initialized in the order they appear in the file. INSTANCE is created
     * before the non-final fields below get their values, so during the constructor call those
     * fields still hold null or 0. Only fields that are both static final and set from a literal
     * are already set, because the compiler treats them as constants. The constructor does nothing
     * now; if it ever read these fields, it would see null or 0.
     */
    public static final Constants INSTANCE = new Constants();

    /**
     * This private constructor stops any other class from creating a second object; INSTANCE is
     * the only one.
     */
    private Constants() {}

    /**
     * HOST is public and non-final, so this getter returns whatever value HOST holds at the moment
     * of the call.
     */
    public final String getHOST() {
        return HOST;
    }

    /**
     * HOST has no trailing slash. This matches the relative paths above, which all begin with "/".
     */
    public static String HOST = "https://app-api.example";

    public final String getWEB_RESERVATION_HOST() {
        return WEB_RESERVATION_HOST;
    }

    /**
     * This field is private and never assigned again in this class, so its getter always returns
     * this initial value.
     */
    private static String WEB_RESERVATION_HOST = "https://booking-api.example";

    public final String getKEY_WORD_PAYMENT_PARAMS() {
        return KEY_WORD_PAYMENT_PARAMS;
    }

    private static String KEY_WORD_PAYMENT_PARAMS = "payment_params";

    public final String getKEY_WORD_TARGET_BILL() {
        return KEY_WORD_TARGET_BILL;
    }

    private static String KEY_WORD_TARGET_BILL = "target_bill";

    public final long getWAIT_VALUE_MOVE_INVOICE_ACTIVITY() {
        return WAIT_VALUE_MOVE_INVOICE_ACTIVITY;
    }

    /**
     * This value is a long, 5000. Its unit is not stated here.
     */
    private static long WAIT_VALUE_MOVE_INVOICE_ACTIVITY = 5000L;

    public final String getTARGET_URL() {
        return TARGET_URL;
    }

    /**
     * TARGET_URL and the HOST_NAME key below are plain key strings. Lookups match them by their
     * exact text.
     */
    public static String TARGET_URL = "target_url";

    public final String getHOST_NAME() {
        return HOST_NAME;
    }

    private static String HOST_NAME = "host_name";

    public final String getSELECT_PROFILE_IMAGE() {
        return SELECT_PROFILE_IMAGE;
    }

    private static String SELECT_PROFILE_IMAGE = "select-profile-image";

    public final String getAPI_PARAM_ID() {
        return API_PARAM_ID;
    }

    private static String API_PARAM_ID = "api_param_id";
    /**
     * Each HOST_* value is a short lowercase name joined with hyphens. Any code that compares
     * these values uses exact, case-sensitive text, so changing a value here changes what matches.
     */
    public final String getHOST_CHECK_IN() {
        return HOST_CHECK_IN;
    }

    private static String HOST_CHECK_IN = "check-in";

    public final String getHOST_YOYAKU() {
        return HOST_YOYAKU;
    }

    private static String HOST_YOYAKU = "yoyaku";

    public final String getHOST_MY_PAGE() {
        return HOST_MY_PAGE;
    }

    private static String HOST_MY_PAGE = "my-page";
    public final String getHOST_MYPAGE_ADDFAMILY() {
        return HOST_MYPAGE_ADDFAMILY;
    }

    private static String HOST_MYPAGE_ADDFAMILY = "mypage-addfamily";
    public final String getHOST_MYPAGE_HISTORY() {
        return HOST_MYPAGE_HISTORY;
    }

    private static String HOST_MYPAGE_HISTORY = "mypage-history";
    public final String getHOST_HISTORY_LIST() {
        return HOST_HISTORY_LIST;
    }

    private static String HOST_HISTORY_LIST = "history-list";
    public final String getHOST_HISTORY_DETAIL() {
        return HOST_HISTORY_DETAIL;
    }

    private static String HOST_HISTORY_DETAIL = "reservation-history-detail";
    public final String getHOST_MYPAGE_MYCARE() {
        return HOST_MYPAGE_MYCARE;
    }

    private static String HOST_MYPAGE_MYCARE = "mypage-mycare";
    public final String getHOST_INFORMATION() {
        return HOST_INFORMATION;
    }

    private static String HOST_INFORMATION = "information";
    public final String getHOST_SUGGEST_DETAIL() {
        return HOST_SUGGEST_DETAIL;
    }

    private static String HOST_SUGGEST_DETAIL = "suggest-detail";
    public final String getHOST_PRODUCT_DETAIL() {
        return HOST_PRODUCT_DETAIL;
    }

    private static String HOST_PRODUCT_DETAIL = "product-detail";
    public final String getHOST_CAMERA() {
        return HOST_CAMERA;
    }

    private static String HOST_CAMERA = "camera";
    public final String getHOST_NOT_CAMERA_AVAILABILITY() {
        return HOST_NOT_CAMERA_AVAILABILITY;
    }

    private static String HOST_NOT_CAMERA_AVAILABILITY = "not-camera-availability";
    public final String getHOST_MEDICAL_BOX() {
        return HOST_MEDICAL_BOX;
    }

    private static String HOST_MEDICAL_BOX = "medical-box";
    public final String getHOST_MEDICAL_BOX_DETAIL() {
        return HOST_MEDICAL_BOX_DETAIL;
    }

    private static String HOST_MEDICAL_BOX_DETAIL = "medical-box-detail";
    public final String getHOST_CAMERA_UPLOAD_HISTORY() {
        return HOST_CAMERA_UPLOAD_HISTORY;
    }

    private static String HOST_CAMERA_UPLOAD_HISTORY = "camera-upload-history";
    public final String getHOST_CAMERA_UPLOAD_HISTORY_DETAIL() {
        return HOST_CAMERA_UPLOAD_HISTORY_DETAIL;
    }

    private static String HOST_CAMERA_UPLOAD_HISTORY_DETAIL = "camera-upload-history-detail";
    public final int getREQUEST_CODE_NEED_REFRESH() {
        return REQUEST_CODE_NEED_REFRESH;
    }

    /**
     * Reading this request code from outside the class requires the getter, because the field is
     * private.
     */
    private static int REQUEST_CODE_NEED_REFRESH = 905;

    public final String getCARD_LOGO() {
        return CARD_LOGO;
    }

    private static String CARD_LOGO = "card_logo";
    public final String getCARD_LOGO_VISIBLE() {
        return CARD_LOGO_VISIBLE;
    }

    /**
     * This is the string "1", not an int. Compare it with equals: a field that holds the number 1,
     * or a different String object, will not pass ==.
     */
    private static String CARD_LOGO_VISIBLE = "1";
    public final String getKEY_WORD_CALL_SBPS_FROM_INVOICE_ERROR() {
        return KEY_WORD_CALL_SBPS_FROM_INVOICE_ERROR;
    }

    /**
     * This key is matched by its exact text, including the spelling of every segment. Any reader
     * must use this same constant.
     */
    private static String KEY_WORD_CALL_SBPS_FROM_INVOICE_ERROR = "key_word_woed_call_sbps_from_invoice_error";
    public final String getCHECK_IN_CANT_NOW() {
        return CHECK_IN_CANT_NOW;
    }

    /**
     * The four check-in states are the strings "0" to "3", declared in that order. Because they
     * are strings, a numeric 0 from parsed data must be turned into a string before comparing it
     * with equals.
     */
    public static String CHECK_IN_CANT_NOW = "0";
    public final String getCHECK_IN_READY() {
        return CHECK_IN_READY;
    }

    public static String CHECK_IN_READY = "1";
    public final String getCHECK_IN_ALREADY() {
        return CHECK_IN_ALREADY;
    }

    public static String CHECK_IN_ALREADY = "2";
    public final String getCHECK_IN_NO_NEXT_RESERVATION() {
        return CHECK_IN_NO_NEXT_RESERVATION;
    }

    public static String CHECK_IN_NO_NEXT_RESERVATION = "3";
    public final String getSTR_URL_OFFICE_NOTIFICATION_ID() {
        return STR_URL_OFFICE_NOTIFICATION_ID;
    }

    /**
     * This is a query fragment, not a full URL. For example, STR_URL_OFFICE_NOTIFICATION_ID + 42
     * gives "?notification_id=42". Appending it to a URL that already has a "?" gives two question
     * marks.
     */
    public static String STR_URL_OFFICE_NOTIFICATION_ID = "?notification_id=";
    public final String getSTR_RECEIVED_STATUS() {
        return STR_RECEIVED_STATUS;
    }

    private static String STR_RECEIVED_STATUS = "received_status";
    public final String getSTR_DISPLAY_FROM_OFFICE_NOTIFICATION() {
        return STR_DISPLAY_FROM_OFFICE_NOTIFICATION;
    }

    public static String STR_DISPLAY_FROM_OFFICE_NOTIFICATION = "display_from_office_notification";
    public final String getSTR_DISPLAY_FROM_CHAT_BOT_NOTIFICATION() {
        return STR_DISPLAY_FROM_CHAT_BOT_NOTIFICATION;
    }

    public static String STR_DISPLAY_FROM_CHAT_BOT_NOTIFICATION = "display_from_chat_bot_notification";
    public final String getEXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID() {
        return EXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID;
    }

    /**
     * Each EXTRA_KEY_* value is the same text as its own field name. This keeps the keys distinct
     * from one another.
     */
    public static String EXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID = "EXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID";
    public final String getEXTRA_KEY_COOKIE() {
        return EXTRA_KEY_COOKIE;
    }

    public static String EXTRA_KEY_COOKIE = "EXTRA_KEY_COOKIE";
    public final String getEXTRA_KEY_BLACK_STYLE_IMAGE_VIEW() {
        return EXTRA_KEY_BLACK_STYLE_IMAGE_VIEW;
    }

    public static String EXTRA_KEY_BLACK_STYLE_IMAGE_VIEW = "EXTRA_KEY_BLACK_STYLE_IMAGE_VIEW";
    public final String getEXTRA_KEY_PATIENT_ID() {
        return EXTRA_KEY_PATIENT_ID;
    }

    private static String EXTRA_KEY_PATIENT_ID = "EXTRA_KEY_PATIENT_ID";
    public final String getEXTRA_KEY_POSITION() {
        return EXTRA_KEY_POSITION;
    }

    private static String EXTRA_KEY_POSITION = "EXTRA_KEY_POSITION";
    public final String getEXTRA_KEY_BILL() {
        return EXTRA_KEY_BILL;
    }

    public static String EXTRA_KEY_BILL = "EXTRA_KEY_BILL";
    public final String getKEY_WORD_CREATED_AT() {
        return KEY_WORD_CREATED_AT;
    }

    public static String KEY_WORD_CREATED_AT = "created_at";
    public final String getKEY_WORD_PATIENT_NAME() {
        return KEY_WORD_PATIENT_NAME;
    }

    /**
     * This holds the same text, "patient_name", as KEY_PATIENT_NAME. In any map or bundle, the two
     * are therefore the same key, and a write under one replaces a value written under the other.
     */
    public static String KEY_WORD_PATIENT_NAME = "patient_name";
    public final String getKEY_WORD_PATIENT_CONTENT() {
        return KEY_WORD_PATIENT_CONTENT;
    }

    public static String KEY_WORD_PATIENT_CONTENT = "patient_content";
    public final String getKEY_WORD_THUMBNAIL_URL() {
        return KEY_WORD_THUMBNAIL_URL;
    }

    public static String KEY_WORD_THUMBNAIL_URL = "thumbnail_url";
    public final String getKEY_WORD_CONTENT_URL() {
        return KEY_WORD_CONTENT_URL;
    }

    public static String KEY_WORD_CONTENT_URL = "content_url";
    public final String getKEY_WORD_CONTENT_TYPE() {
        return KEY_WORD_CONTENT_TYPE;
    }

    public static String KEY_WORD_CONTENT_TYPE = "content_type";
    public final String getKEY_WORD_DETAILS() {
        return KEY_WORD_DETAILS;
    }

    public static String KEY_WORD_DETAILS = "details";
    public final String getKEY_WORD_ID() {
        return KEY_WORD_ID;
    }

    public static String KEY_WORD_ID = "id";
    public final String getTMP_FILE_NAME() {
        return TMP_FILE_NAME;
    }

    private static String TMP_FILE_NAME = "VideoPreviewActivity_TMP_FILE";
    public final String getKEY_WORD_HISTORY() {
        return KEY_WORD_HISTORY;
    }

    private static String KEY_WORD_HISTORY = "history";
    public final String getKEY_PATIENT_ID() {
        return KEY_PATIENT_ID;
    }

    public static String KEY_PATIENT_ID = "patient_id";
    public final String getKEY_PATIENT_NAME() {
        return KEY_PATIENT_NAME;
    }

    /**
     * This is the same string as KEY_WORD_PATIENT_NAME.
     */
    public static String KEY_PATIENT_NAME = "patient_name";
    public final String getACTIVITY_KEY() {
        return ACTIVITY_KEY;
    }

    private static String ACTIVITY_KEY = "activity_key";
    public final String getKEY_FAMILY_HISTORY() {
        return KEY_FAMILY_HISTORY;
    }

    private static String KEY_FAMILY_HISTORY = "family_history";
    public final String getKEY_SUGGEST_AND_PRODUCT() {
        return KEY_SUGGEST_AND_PRODUCT;
    }

    private static String KEY_SUGGEST_AND_PRODUCT = "suggest_and_product";
    public final String getKEY_MEDICAL_BOX() {
        return KEY_MEDICAL_BOX;
    }

    private static String KEY_MEDICAL_BOX = "medical_box";
    public final int getCONTENT_TYPE_IMAGE() {
        return CONTENT_TYPE_IMAGE;
    }

    /**
     * The three content types are 0, 1 and 2. Only CONTENT_TYPE_IMAGE is static final and set from
     * a literal, so only it is a constant expression that a switch can use as a case label. VIDEO
     * and PDF cannot be case labels as they are declared.
     */
    private static final int CONTENT_TYPE_IMAGE = 0;
    public final int getCONTENT_TYPE_VIDEO() {
        return CONTENT_TYPE_VIDEO;
    }

    public static int CONTENT_TYPE_VIDEO = 1;
    public final int getCONTENT_TYPE_PDF() {
        return CONTENT_TYPE_PDF;
    }

    public static int CONTENT_TYPE_PDF = 2;
    public final int getHISTORY_TYPE_RESERVATION() {
        return HISTORY_TYPE_RESERVATION;
    }

    /**
     * The history types follow the same pattern: 0, 1 and 2. Only RESERVATION is final, so only it
     * can appear as a switch case label.
     */
    private static final int HISTORY_TYPE_RESERVATION = 0;
    public final int getHISTORY_TYPE_PAYMENT() {
        return HISTORY_TYPE_PAYMENT;
    }

    private static int HISTORY_TYPE_PAYMENT = 1;
    public final int getHISTORY_TYPE_BOTH() {
        return HISTORY_TYPE_BOTH;
    }

    private static int HISTORY_TYPE_BOTH = 2;
    public final String getSEPARATOR() {
        return SEPARATOR;
    }

    /**
     * This separator is three underscores. For example, "a" + SEPARATOR + "b" gives "a___b".
     * Underscore has no special meaning in a regex, so passing it to String.split splits on the
     * literal text.
     */
    private static String SEPARATOR = "___";
    public final String getNULL() {
        return NULL;
    }

    /**
     * NULL is the six-character text "<NULL>", not a null reference. Checking for it takes equals.
     * An actual null will not match it.
     */
    public static String NULL = "<NULL>";
    public final String getBRACE_OPEN() {
        return BRACE_OPEN;
    }

    private static String BRACE_OPEN = "{";
    public final String getBRACE_CLOSE() {
        return BRACE_CLOSE;
    }

    private static String BRACE_CLOSE = "}";
    public final String getWQ() {
        return WQ;
    }

    /**
     * WQ is one double-quote character. For example, BRACE_OPEN + WQ + "k" + WQ + COLON + WQ + "v"
     * + WQ + BRACE_CLOSE gives {"k":"v"}. Nothing here escapes quotes that appear inside the
     * values.
     */
    private static String WQ = "\"";
    public final String getCOLON() {
        return COLON;
    }

    private static String COLON = ":";
    public final String getUPPER_CASE_SLASH() {
        return UPPER_CASE_SLASH;
    }

    /**
     * This is the full-width slash character, not the ASCII "/". For example, "a／b".split("/")
     * returns one element, not two.
     */
    public static String UPPER_CASE_SLASH = "／";
    public final int getTAB_INDEX_SUGGEST() {
        return TAB_INDEX_SUGGEST;
    }

    /**
     * The two tab indexes are 0 and 1. Only SUGGEST is final, so only it can be a switch case
     * label.
     */
    public static final int TAB_INDEX_SUGGEST = 0;
    public final int getTAB_INDEX_PRODUCT() {
        return TAB_INDEX_PRODUCT;
    }

    public static int TAB_INDEX_PRODUCT = 1;
    public final String getEXTRA_KEY_SUGGEST_AND_PRODUCT_ID() {
        return EXTRA_KEY_SUGGEST_AND_PRODUCT_ID;
    }

    public static String EXTRA_KEY_SUGGEST_AND_PRODUCT_ID = "EXTRA_KEY_SUGGEST_AND_PRODUCT_ID";
    public final String getEXTRA_KEY_SUGGEST_AND_PRODUCT_IS_PRODUCT() {
        return EXTRA_KEY_SUGGEST_AND_PRODUCT_IS_PRODUCT;
    }

    public static String EXTRA_KEY_SUGGEST_AND_PRODUCT_IS_PRODUCT = "EXTRA_KEY_SUGGEST_AND_PRODUCT_IS_PRODUCT";
    public final int getRECEIPT_TYPE_NONE() {
        return RECEIPT_TYPE_NONE;
    }

    /**
     * The receipt types are 0 (none), 1 and 2. RECEIPT_JPEG and RECEIPT_PDF further down hold the
     * same 1 and 2, so a value compared against either set gives the same result.
     */
    private static final int RECEIPT_TYPE_NONE = 0;
    public final int getRECEIPT_TYPE_JPEG() {
        return RECEIPT_TYPE_JPEG;
    }

    public static int RECEIPT_TYPE_JPEG = 1;
    public final int getRECEIPT_TYPE_PDF() {
        return RECEIPT_TYPE_PDF;
    }

    public static int RECEIPT_TYPE_PDF = 2;
    public final int getDIALOG_TYPE_SUCCESS() {
        return DIALOG_TYPE_SUCCESS;
    }

    /**
     * The dialog types run from 0 to 7 with no gaps or repeats. Only SUCCESS is static final, so
     * only it can be a switch case label; the others must be compared by value in if statements.
     */
    public static final int DIALOG_TYPE_SUCCESS = 0;
    public final int getDIALOG_TYPE_FAILURE() {
        return DIALOG_TYPE_FAILURE;
    }

    public static int DIALOG_TYPE_FAILURE = 1;
    public final int getDIALOG_TYPE_DELETE() {
        return DIALOG_TYPE_DELETE;
    }

    public static int DIALOG_TYPE_DELETE = 2;
    public final int getDIALOG_TYPE_ADD() {
        return DIALOG_TYPE_ADD;
    }

    public static int DIALOG_TYPE_ADD = 3;
    public final int getDIALOG_TYPE_FAILURE_THROUGH() {
        return DIALOG_TYPE_FAILURE_THROUGH;
    }

    public static int DIALOG_TYPE_FAILURE_THROUGH = 4;
    public final int getDIALOG_TYPE_FAILURE_NO_FINISH() {
        return DIALOG_TYPE_FAILURE_NO_FINISH;
    }

    public static int DIALOG_TYPE_FAILURE_NO_FINISH = 5;
    public final int getDIALOG_TYPE_CAUTION() {
        return DIALOG_TYPE_CAUTION;
    }

    public static int DIALOG_TYPE_CAUTION = 6;
    public final int getDIALOG_TYPE_PERMISSION() {
        return DIALOG_TYPE_PERMISSION;
    }

    public static int DIALOG_TYPE_PERMISSION = 7;
    public final String getDIALOG_CHECK_IN_WRONG_QR_CODE() {
        return DIALOG_CHECK_IN_WRONG_QR_CODE;
    }

    public static String DIALOG_CHECK_IN_WRONG_QR_CODE = "QRコードが正しくありません";
    public final String getDIALOG_CHECK_IN_CANT_NOW() {
        return DIALOG_CHECK_IN_CANT_NOW;
    }

    /**
     * This message text says check-in opens 60 minutes before the reservation. Nothing in this
     * class enforces that timing.
     */
    public static String DIALOG_CHECK_IN_CANT_NOW = "チェックインはご予約の６０分前から可能になります";
    public final String getDIALOG_CHECK_IN_READY_NO_CREDIT() {
        return DIALOG_CHECK_IN_READY_NO_CREDIT;
    }

    /**
     * The uppercase %S converts its argument to upper case. For example,
     * String.format(DIALOG_CHECK_IN_READY_NO_CREDIT, "abc") starts with "ABC様". Japanese
     * characters are not changed by this.
     */
    public static String DIALOG_CHECK_IN_READY_NO_CREDIT = "%S様の来院受付が完了いたしました。\nお掛けになってお待ちください。";
    public final String getDIALOG_CHECK_IN_READY_SUCCESS_CREDIT() {
        return DIALOG_CHECK_IN_READY_SUCCESS_CREDIT;
    }

    public static String DIALOG_CHECK_IN_READY_SUCCESS_CREDIT = "本日のお支払いはささっとPayになります。\nお掛けになってお待ちください。";
    public final String getDIALOG_CHECK_IN_READY_FAILED_CREDIT() {
        return DIALOG_CHECK_IN_READY_FAILED_CREDIT;
    }

    public static String DIALOG_CHECK_IN_READY_FAILED_CREDIT = "クレジットカードがご利用できません。\nお支払いは窓口でお願いいたします。";
    public final String getDIALOG_CHECK_IN_ALREADY() {
        return DIALOG_CHECK_IN_ALREADY;
    }

    public static String DIALOG_CHECK_IN_ALREADY = "チェックインは既に完了しています";
    public final String getDIALOG_CHECK_IN_NOT_TARGET() {
        return DIALOG_CHECK_IN_NOT_TARGET;
    }

    public static String DIALOG_CHECK_IN_NOT_TARGET = "予約がありません。\n受付にお問い合わせください";
    public final String getDIALOG_FAMILY_UNADDED() {
        return DIALOG_FAMILY_UNADDED;
    }

    /**
     * This and DIALOG_FAMILY_ADD each take three %S arguments, filled in order. With fewer
     * arguments, String.format throws MissingFormatArgumentException; extra arguments are ignored.
     * The two strings differ only in the closing question: one asks to delete, the other to add.
     */
    private static String DIALOG_FAMILY_UNADDED = "診察券番号：%S \n 誕生日：%S \n %S \n この患者さんを削除しますか？";
    public final String getDIALOG_FAMILY_ADD() {
        return DIALOG_FAMILY_ADD;
    }

    public static String DIALOG_FAMILY_ADD = "診察券番号：%S \n 誕生日：%S \n %S \n この患者さんを追加しますか？";
    public final String getDIALOG_FAMILY_NOT_SET() {
        return DIALOG_FAMILY_NOT_SET;
    }

    private static String DIALOG_FAMILY_NOT_SET = "該当の患者さんが、家族として設定されていません。 \n 歯科医院にお問い合わせください";
    public final String getDIALOG_FAMILY_INPUT_WRONG() {
        return DIALOG_FAMILY_INPUT_WRONG;
    }

    private static String DIALOG_FAMILY_INPUT_WRONG = "診察券番号と誕生日を正しく入力してください";
    public final String getDIALOG_FAMILY_ADDED() {
        return DIALOG_FAMILY_ADDED;
    }

    private static String DIALOG_FAMILY_ADDED = "追加しました";
    public final String getDIALOG_FAMILY_DELETED() {
        return DIALOG_FAMILY_DELETED;
    }

    private static String DIALOG_FAMILY_DELETED = "削除しました";
    public final String getMSG_ALREADY_CHECK_IN() {
        return MSG_ALREADY_CHECK_IN;
    }

    private static String MSG_ALREADY_CHECK_IN = "来院の受付が終了しました";
    public final String getMSG_DEFAULT_NOTICE() {
        return MSG_DEFAULT_NOTICE;
    }

    public static String MSG_DEFAULT_NOTICE = "医院からのお知らせです";
    public final String getTIME_FORMAT_YMD_JPN() {
        return TIME_FORMAT_YMD_JPN;
    }

    /**
     * The three arguments fill year, month and day in order. Any object works, because %S uses its
     * string form. The format already adds 月 and 日, so passing an ARRAY_MONTHS entry such as "01月"
     * gives "01月月".
     */
    public static String TIME_FORMAT_YMD_JPN = "%S年%S月%S日";
    public final String getTIME_FORMAT_YMD_HM_JPN() {
        return TIME_FORMAT_YMD_HM_JPN;
    }

    /**
     * This format takes five arguments and pads none of them. For example, passing 5 as the minute
     * gives ":5", not ":05", so any padding must be done before calling String.format.
     */
    public static String TIME_FORMAT_YMD_HM_JPN = "%S年%S月%S日 %S:%S";
    public final String getSTR_FORMAT_SEND_DATE() {
        return STR_FORMAT_SEND_DATE;
    }

    public static String STR_FORMAT_SEND_DATE = "送信日時：%S";
    public final String getSTR_FORMAT_UPLOAD_HISTORY_TITLE() {
        return STR_FORMAT_UPLOAD_HISTORY_TITLE;
    }

    public static String STR_FORMAT_UPLOAD_HISTORY_TITLE = "患者名：%S";
    public final String getSTR_FORMAT_UPLOAD_HISTORY_DIST() {
        return STR_FORMAT_UPLOAD_HISTORY_DIST;
    }

    public static String STR_FORMAT_UPLOAD_HISTORY_DIST = "宛先：%S様";
    public final String getSTR_FORMAT_PATIENT() {
        return STR_FORMAT_PATIENT;
    }

    public static String STR_FORMAT_PATIENT = "%S様";
    public final String getSTR_FORMAT_OTHER_PATIENT() {
        return STR_FORMAT_OTHER_PATIENT;
    }

    /**
     * This piece starts with the list separator "、" so it can follow STR_FORMAT_PATIENT. For
     * example, "A様" + String.format(STR_FORMAT_OTHER_PATIENT, "b") gives "A様、B様".
     */
    public static String STR_FORMAT_OTHER_PATIENT = "、%S様";
    public final String getSTR_FORMAT_OTHER_PATIENT_NUM() {
        return STR_FORMAT_OTHER_PATIENT_NUM;
    }

    /**
     * For example, String.format(STR_FORMAT_OTHER_PATIENT_NUM, 2) gives "、他2名様".
     */
    public static String STR_FORMAT_OTHER_PATIENT_NUM = "、他%S名様";
    public final String getSTR_FORMAT_PAYMENT_AMOUNT() {
        return STR_FORMAT_PAYMENT_AMOUNT;
    }

    /**
     * This format uses argument index 1, the grouping flag and a minimum width of 3. For example,
     * 1234567 gives "¥1,234,567", and 5 gives "¥  5" (padded with spaces to width 3). The grouping
     * separator comes from the default locale. The argument must be an integral type; a String or
     * double throws IllegalFormatConversionException.
     */
    public static String STR_FORMAT_PAYMENT_AMOUNT = "¥%1$,3d";
    public final String getSTR_FORMAT_COUNT() {
        return STR_FORMAT_COUNT;
    }

    /**
     * %d needs an integral argument. For example, 3 gives "3個", but the string "3" throws
     * IllegalFormatConversionException.
     */
    public static String STR_FORMAT_COUNT = "%d個";
    public final String getLAYOUT_TYPE_RICH_CONTENS() {
        return LAYOUT_TYPE_RICH_CONTENS;
    }

    /**
     * This is the string "2", not an int. Compare it with equals.
     */
    public static String LAYOUT_TYPE_RICH_CONTENS = "2";
    public final int getREQUEST_CODE_CAMERA_PERMISSION() {
        return REQUEST_CODE_CAMERA_PERMISSION;
    }

    /**
     * The permission request codes here are 1 to 7 with no repeats. This lets a single permission
     * result handler tell them apart.
     */
    public static int REQUEST_CODE_CAMERA_PERMISSION = 1;
    public final int getREQUEST_CODE_QR_PERMISSION() {
        return REQUEST_CODE_QR_PERMISSION;
    }

    public static int REQUEST_CODE_QR_PERMISSION = 2;
    public final int getREQUEST_CODE_CALL_PERMISSION() {
        return REQUEST_CODE_CALL_PERMISSION;
    }

    public static int REQUEST_CODE_CALL_PERMISSION = 3;
    public final int getREQUEST_CODE_STORAGE_PERMISSION() {
        return REQUEST_CODE_STORAGE_PERMISSION;
    }

    public static int REQUEST_CODE_STORAGE_PERMISSION = 4;
    public final int getREQUEST_CODE_AUDIO_PERMISSION() {
        return REQUEST_CODE_AUDIO_PERMISSION;
    }

    public static int REQUEST_CODE_AUDIO_PERMISSION = 5;
    public final int getREQUEST_CODE_PROFILE_CAMERA_PERMISSION() {
        return REQUEST_CODE_PROFILE_CAMERA_PERMISSION;
    }

    private static int REQUEST_CODE_PROFILE_CAMERA_PERMISSION = 6;
    public final int getREQUEST_CODE_PROFILE_STORAGE_PERMISSION() {
        return REQUEST_CODE_PROFILE_STORAGE_PERMISSION;
    }

    private static int REQUEST_CODE_PROFILE_STORAGE_PERMISSION = 7;
    public final int getCODE_TO_ALBUM() {
        return CODE_TO_ALBUM;
    }

    /**
     * The CODE_TO_* values are 1, 3, 11, 12, 13, 14, 21, 31 and 32, with no repeats. Any new code
     * in this group must avoid these values, or two results can no longer be told apart.
     */
    private static int CODE_TO_ALBUM = 1;
    public final int getCODE_TO_CAMERA() {
        return CODE_TO_CAMERA;
    }

    private static int CODE_TO_CAMERA = 3;
    public final int getCODE_TO_ALBUM_FOR_PHOTO() {
        return CODE_TO_ALBUM_FOR_PHOTO;
    }

    private static int CODE_TO_ALBUM_FOR_PHOTO = 11;
    public final int getCODE_TO_ALBUM_FOR_VIDEO() {
        return CODE_TO_ALBUM_FOR_VIDEO;
    }

    private static int CODE_TO_ALBUM_FOR_VIDEO = 12;
    public final int getCODE_TO_CAMERA_FOR_PHOTO() {
        return CODE_TO_CAMERA_FOR_PHOTO;
    }

    private static int CODE_TO_CAMERA_FOR_PHOTO = 13;
    public final int getCODE_TO_CAMERA_FOR_VIDEO() {
        return CODE_TO_CAMERA_FOR_VIDEO;
    }

    private static int CODE_TO_CAMERA_FOR_VIDEO = 14;
    public final int getCODE_TO_CALL_DENTIST() {
        return CODE_TO_CALL_DENTIST;
    }

    public static int CODE_TO_CALL_DENTIST = 21;
    public final int getCODE_TO_CALL_INVOICE_ERROR() {
        return CODE_TO_CALL_INVOICE_ERROR;
    }

    public static int CODE_TO_CALL_INVOICE_ERROR = 31;
    public final int getCODE_TO_CALL_SETTING_SBPS() {
        return CODE_TO_CALL_SETTING_SBPS;
    }

    private static int CODE_TO_CALL_SETTING_SBPS = 32;
    public final int getCODE_FAMILY_UNADDED() {
        return CODE_FAMILY_UNADDED;
    }

    /**
     * The family codes are 0 and 1. Only UNADDED is final, so only it can be a switch case label.
     */
    private static final int CODE_FAMILY_UNADDED = 0;
    public final int getCODE_FAMILY_ADDED() {
        return CODE_FAMILY_ADDED;
    }

    private static int CODE_FAMILY_ADDED = 1;
    public final String getCODE_PAYMENT_USE_PERMISSION_NG() {
        return CODE_PAYMENT_USE_PERMISSION_NG;
    }

    /**
     * The payment permission codes are the strings "0" and "1", while the credit result codes
     * below are the ints 0 and 1. Compare each against a value of its own type; a String never
     * equals an Integer.
     */
    private static String CODE_PAYMENT_USE_PERMISSION_NG = "0";
    public final String getCODE_PAYMENT_USE_PERMISSION_OK() {
        return CODE_PAYMENT_USE_PERMISSION_OK;
    }

    private static String CODE_PAYMENT_USE_PERMISSION_OK = "1";
    public final int getCODE_CREDIT_RESULT_FAILE() {
        return CODE_CREDIT_RESULT_FAILE;
    }

    private static final int CODE_CREDIT_RESULT_FAILE = 0;
    public final int getCODE_CREDIT_RESULT_SUCCESS() {
        return CODE_CREDIT_RESULT_SUCCESS;
    }

    private static int CODE_CREDIT_RESULT_SUCCESS = 1;
    public final String getZERO_PRICE() {
        return ZERO_PRICE;
    }

    /**
     * This is the exact text "0". Other forms of zero, such as "0.0" or "00", do not pass equals
     * against it.
     */
    public static String ZERO_PRICE = "0";
    public final String getKEY_WORD_RECIPT_URL() {
        return KEY_WORD_RECIPT_URL;
    }

    public static String KEY_WORD_RECIPT_URL = "receipt_url";
    public final String getKEY_WORD_RECIPT_TYPE() {
        return KEY_WORD_RECIPT_TYPE;
    }

    public static String KEY_WORD_RECIPT_TYPE = "receipt_type";
    public final int getRECEIPT_JPEG() {
        return RECEIPT_JPEG;
    }

    private static int RECEIPT_JPEG = 1;
    public final int getRECEIPT_PDF() {
        return RECEIPT_PDF;
    }

    private static int RECEIPT_PDF = 2;
    public final String getCLOUDFRONT_POLICY() {
        return CLOUDFRONT_POLICY;
    }

    /**
     * These three names are compared as exact strings. String.equals is case-sensitive, so a name
     * in different case will not match.
     */
    private static String CLOUDFRONT_POLICY = "CloudFront-Policy";
    public final String getCLOUDFRONT_SIGNATURE() {
        return CLOUDFRONT_SIGNATURE;
    }

    private static String CLOUDFRONT_SIGNATURE = "CloudFront-Signature";
    public final String getCLOUDFRONT_KEY_PAIR_ID() {
        return CLOUDFRONT_KEY_PAIR_ID;
    }

    private static String CLOUDFRONT_KEY_PAIR_ID = "CloudFront-Key-Pair-Id";
    public final String getCUSTOM_DIALOG_TAG() {
        return CUSTOM_DIALOG_TAG;
    }

    /**
     * The dialog tags are all different strings. This lets each dialog be looked up by its own
     * tag.
     */
    public static String CUSTOM_DIALOG_TAG = "custom_dialog";
    public final String getEDIT_TEXT_DIALOG_TAG() {
        return EDIT_TEXT_DIALOG_TAG;
    }

    public static String EDIT_TEXT_DIALOG_TAG = "edit_text_dialog";
    public final String getPAYMENT_HOWTO_DIALOG_TAG() {
        return PAYMENT_HOWTO_DIALOG_TAG;
    }

    public static String PAYMENT_HOWTO_DIALOG_TAG = "payment_howto_dialog";
    public final String getSELECT_FAMILY_DIALOG_TAG() {
        return SELECT_FAMILY_DIALOG_TAG;
    }

    public static String SELECT_FAMILY_DIALOG_TAG = "select_family_dialog";
    public final String getSHOW_QR_DIALOG_TAG() {
        return SHOW_QR_DIALOG_TAG;
    }

    public static String SHOW_QR_DIALOG_TAG = "show_qr_dialog";
    public final int getRADIO_LUMP_SUM() {
        return RADIO_LUMP_SUM;
    }

    private static final int RADIO_LUMP_SUM = 0;
    public final int getRADIO_INSTALLMENT() {
        return RADIO_INSTALLMENT;
    }

    private static int RADIO_INSTALLMENT = 1;
    public final int getERR_CODE_NOT_FOUND() {
        return ERR_CODE_NOT_FOUND;
    }

    /**
     * 404 is the HTTP status code for Not Found.
     */
    private static int ERR_CODE_NOT_FOUND = 404;
    public final String[] getARRAY_MONTHS() {
        return ARRAY_MONTHS;
    }

    /**
     * Month m (1 to 12) is at index m - 1; for example, index 0 is "01月". The getter returns this
     * same array, not a copy. final only fixes the reference, so writing to an element changes it
     * for every reader.
     */
    public static final String[] ARRAY_MONTHS = new String[]{"01月", "02月", "03月", "04月", "05月", "06月", "07月", "08月", "09月", "10月", "11月", "12月"};
    public final int getRESPONSE_ITEM_LIMIT() {
        return RESPONSE_ITEM_LIMIT;
    }

    /**
     * This limit is public and non-final, so any assignment to it changes the value every later
     * reader sees.
     */
    public static int RESPONSE_ITEM_LIMIT = 20;
    public final String[] getARRAY_DAYS() {
        return ARRAY_DAYS;
    }

    /**
     * The array has 31 entries. Day d is at index d - 1, and there is no entry for day 0. As with
     * ARRAY_MONTHS, writing to an element changes it for every reader.
     */
    public static final String[] ARRAY_DAYS = new String[]{"01日", "02日", "03日", "04日", "05日", "06日", "07日", "08日", "09日", "10日", "11日", "12日", "13日", "14日", "15日", "16日", "17日", "18日", "19日", "20日", "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日", "30日", "31日"};
}
