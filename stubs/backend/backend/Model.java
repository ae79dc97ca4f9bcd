/*
 * Stand-in for the clinic's backend (backend.dental.example, cdn.dental.example and the presigned
 * upload host), which can't be had here. This file holds the in-memory records the stand-in keeps:
 * plain objects with public fields that the seeding code (BackendStub.add...) creates and that the
 * HTTP handlers (Api, Outside) read and change. Nothing here is sent as-is: every response is built
 * from these records when a request comes in.
 */
package backend;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Model {
    private Model() {
    }

    /** A clinic: its office data (GET /office) and its office settings (GET /office-setting). */
    public static final class Office {
        public int id;
        public String encodedId;
        public String name;
        public String address = "";
        public String tel = "0300000000";
        public String aiPhone;
        public String msgHeader;
        public String msgOpens;
        public String msgClosed;
        public boolean calFlg;
        public String calAmTm;
        public String calPmTm;
        /** Closing-day text for Sunday (0) .. Saturday (6); null = open. */
        public final String[] restTypeW = new String[7];
        public String cardColor1 = "#3F8FD2";
        public String cardColor2 = "#7FC4F0";
        public int showNextReservationCount = 3;
        /** "QRCODE", "CHECKIN" or anything else (= both). */
        public String showPatientQrcode = "BOTH";
        /** "OFFICE", "AI_PHONE" or anything else (= none). */
        public String showOfficeTel = "OFFICE";
        public boolean showReservationMenu = true;
        public boolean showStaff = true;
        public boolean showCheckInMessage;
        public String checkInMessage;
        public boolean oncallUsable = true;
        public boolean regiAppValid = true;
        public boolean paymentAvailable = true;
        public boolean acceptRepeaterFromWeb = true;
        /** "SBPS" (card form posted to the SBPS page) or "GMO" (registration form page). */
        public String paymentServiceProvider = "SBPS";
        public boolean webReservationInUseRenewal;
        /** Card brand -> instalment counts allowed for it (null list = lump sum only). */
        public final Map<String, List<Integer>> paymentInfo = new LinkedHashMap<>();
        /** SBPS merchant settings; a null merchantId means the office has no SBPS configuration. */
        public String merchantId = "30132";
        public String serviceId = "001";
        public String linkHashKey = "stub-link-hash-key";
        /** Receipt kind issued on payment: 0 none, 1 JPEG, 2 PDF. */
        public int receiptType = 2;
        /** How long before a reservation a patient may check in. */
        public int checkInMinutesBefore = 120;
        /** false: every authenticated call answers 401 invalidContract. */
        public boolean contractValid = true;
        /** true: every authenticated call answers 410 gone. */
        public boolean gone;
        /** The announcement shown on Top (GET /announce-setting); null = none. */
        public Announce announce;
    }

    public static final class Announce {
        public int id;
        public String title;
        public String body;
    }

    public static final class Patient {
        public int id;
        public Office office;
        public String name;
        public String registrationNumber;
        public LocalDate birthday;
        public String mobileTel = "09012345678";
        public Boolean paymentUsePermission = Boolean.TRUE;
        public boolean cameraAvailability = true;
        /** The code the clinic hands out for office-registrations/initialize. */
        public String registrationToken;
        /** null = the registration token does not expire. */
        public OffsetDateTime registrationTokenExpiresAt;
        /** Wrong birthdays in a row for this registration token. */
        public int failedLogins;
        /** Set when failedLogins reaches the limit; registration is refused until then. */
        public OffsetDateTime lockedUntil;
        public final List<Family> families = new ArrayList<>();
        /** The current on-call (waiting room) state shown on the registration card; null = none. */
        public OnCall onCall;
    }

    /** A family member a patient manages in the app. */
    public static final class Family {
        public Patient patient;
        public boolean useInMdApp = true;
        /** The managing patient pays this member's invoices with their own card. */
        public boolean paymentTarget;
    }

    public static final class OnCall {
        public Integer id;
        public Integer ticketNo;
        /** ACCOUNTING, ACCOUNTING_FINISH, ACCOUNTING_BEFORE, EXAMINE, EXAMINE_ONCALLING, EXAMINE_BEFORE. */
        public String oncallType;
        public String chairName;
        public String accountingName;
        public String checkInNoticedAt;
        public String examineNoticedAt;
        public String accountingNoticedAt;
        public String waitingRoomName;
    }

    /** A registered app installation (office-registrations/initialize, PUT /device). */
    public static final class Device {
        public int id;
        public Patient patient;
        public int deviceType;
        public String deviceModel;
        public String appVersion;
        public String fcmToken;
        public boolean acceptPush;
        public OffsetDateTime updatedAt;
    }

    /** A social (Google/Apple) account linked to a patient. */
    public static final class Account {
        public int id;
        /** The accountType string exactly as the app sent it. */
        public String accountType;
        /** The "sub" of the identity token. */
        public String identificationUsername;
        /** null once the patient link is gone. */
        public Patient patient;
    }

    /** An issued token: an office token (device of a patient) or an account token. */
    public static final class Session {
        public String token;
        /** "OfficeToken" or "AccountToken". */
        public String method;
        public Patient patient;
        public Account account;
        public Device device;
    }

    public static final class Reservation {
        public int id;
        public Patient patient;
        public OffsetDateTime startsAt;
        public String menuName;
        public String staffName;
        public OffsetDateTime checkedInAt;
        public Integer receptionMachineId;
        public ConsentForm consentForm;
    }

    public static final class ConsentForm {
        public int id;
        public String name;
        public OffsetDateTime signedAt;
    }

    public static final class Payment {
        public int id;
        public Patient patient;
        /** The visit this invoice belongs to, or null. */
        public Reservation reservation;
        public int amount;
        public int insuranceAmount;
        public int treatmentAmount;
        public int productAmount;
        public int receivableAmount;
        public OffsetDateTime transactionAt;
        /** 0 unpaid, 1 paid. */
        public int status;
        /** The card company refuses this charge. */
        public boolean declined;
        public Integer divideTimes;
        public OffsetDateTime paidAt;
        public Integer receiptType;
        public String receiptUrl;
    }

    public static final class CreditCard {
        public int id;
        /** The patient whose card this is (the payer). */
        public Patient patient;
        public String custCode;
        /** null until the card form has been filled in for this custCode. */
        public String brand;
        public String no;
        /** "yyyyMM". */
        public String expiry;
        public boolean isMainCard;
        public OffsetDateTime confirmedAt;
    }

    public static final class Notification {
        public int id;
        public Patient patient;
        /** Layout name, e.g. "TEXT" or "IMAGE". */
        public String layoutType = "TEXT";
        public String title;
        public String contents;
        /** HTML shown on the detail screen. */
        public String body;
        public OffsetDateTime pushedAt;
        public boolean read;
        public String thumbnailUrl;
    }

    public static final class Product {
        public int id;
        public String name;
        public int price;
        public final List<String> tags = new ArrayList<>();
        public String description = "";
        public String caution = "";
        public String catchCopy;
    }

    public static final class Suggestion {
        public int id;
        public Patient patient;
        public Product product;
        public OffsetDateTime suggestedAt;
        public boolean read;
    }

    public static final class Purchase {
        public int id;
        public Patient patient;
        public Product product;
        public int price;
        public int count;
        public OffsetDateTime purchasedAt;
    }

    /** A shared "medical box": media the clinic shares with a patient, or an upload of the patient's. */
    public static final class SharedBox {
        public int id;
        public String zaldaVikId;
        public Patient patient;
        /** "CLINIC" or "PATIENT". */
        public String createdBy;
        public String comment;
        public OffsetDateTime createdAt;
        public boolean read;
        /** "PROCESSING" until its media is there, then "COMPLETED". */
        public String status = "COMPLETED";
        public final List<Media> items = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
    }

    public static final class Media {
        public int id;
        /** "IMAGE", "VIDEO" or "PDF". */
        public String contentType;
        public String fileName;
        public byte[] bytes;
    }

    public static final class Message {
        /** "CLINIC" or "PATIENT". */
        public String createdBy;
        public String comment;
        public OffsetDateTime createdAt;
    }

    /** A presigned upload URL handed out by POST /shared-medical-box. */
    public static final class Upload {
        public String key;
        public SharedBox box;
        public Media media;
        public int fileSize;
        public OffsetDateTime expiresAt;
        public boolean done;
    }

    /** POST /fr/patient-info: a patient asked a face-recognition machine to enrol them. */
    public static final class FaceRecognitionRequest {
        public Patient patient;
        public int frMachineId;
        public OffsetDateTime requestedAt;
    }
}
