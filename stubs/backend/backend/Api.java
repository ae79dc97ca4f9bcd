/*
 * Stand-in for the clinic's backend, which can't be had here: the /v1/md API the app calls
 * (MyDentalBackendApiInterface). Each route checks the auth headers the app sends
 * (Authorization: Bearer <Base64(office token)> + x-Mydental-Auth-Method: OfficeToken, or
 * Bearer <account token> + AccountToken), does its work on BackendStub's in-memory state and builds
 * the JSON from it. Errors go out as {"error":{"code":"<camelCase>","detail":{...}}}.
 *
 * Values the app maps onto enums whose source is missing (documented here, used consistently):
 *   pay result 1 SUCCESS, 2 ERROR, 3 PAYING, 4 PAYED; pay errorType 0 payment error, 1 instalment
 *   not allowed; receiptType 0 none, 1 JPEG, 2 PDF; historyType 0 reservation, 1 payment, 2 both;
 *   checkInStatus "0" too early, "1" checked in / can check in, "2" already checked in,
 *   "3" no reservation today; receivedStatus "OPENED"/"UNOPENED" (notifications, suggestions),
 *   "READ"/"UNREAD" (shared boxes); box status "PROCESSING"/"COMPLETED"; contentType
 *   "IMAGE"/"VIDEO"/"PDF"; createdBy "CLINIC"/"PATIENT"; layoutType as seeded ("TEXT").
 *
 * Shapes of the answers whose entity classes are not in the app's tree (the services that read
 * them must use these keys):
 *   GET notifications          {nextOffset:int|null, notifications:[{notificationID, patientID, patientName,
 *                               layoutType, title, contents, pushedAt, receivedStatus, thumbnailUrl}]}
 *   GET notifications/{id}     text: {notification:{...same keys..., body:"<html>"}}
 *   GET suggestion-products    {nextOffset, suggestions:[{suggestionLineID, suggestedAt, patientID, patientName,
 *                               productID, productName, productImageUrl, productDescription, productPrice,
 *                               receivedStatus}]}
 *   GET .../unread-counts      {unreadCounts:[{patientID, unreadCount}]}   (notifications, suggestions, boxes)
 *   GET shared-medical-boxes   {nextOffset, sharedMedicalBoxes:[{id, zaldaVikID, clinicName, patientName,
 *                               contentType, thumbnailUrl, contentUrl, zaldaVikCount, fileName, ext, comment,
 *                               createdAt, receivedStatus, status}]}
 *   GET shared-medical-boxes/{id}  {sharedMedicalBox:{id, zaldaViks:[{contentType, contentUrl, thumbnailUrl}],
 *                               messages:[{clinicName, patientName, comment, createdAt, createdBy}]}}
 *   GET shared-medical-boxes/cookie  {cookie:{cloudFrontKeyPairId, cloudFrontPolicy, cloudFrontSignature}}
 *   Times are ISO-8601 with offset, e.g. 2025-05-01T10:00:00+09:00.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Http.error;
import static backend.Http.obj;

final class Api {
    static final int RESULT_SUCCESS = 1;
    static final int RESULT_ERROR = 2;
    static final int RESULT_PAYED = 4;
    static final int ERROR_PAYMENT = 0;
    static final int ERROR_INSTALLMENT = 1;
    static final String CHECK_IN_TOO_EARLY = "0";
    static final String CHECK_IN_DONE = "1";
    static final String CHECK_IN_ALREADY = "2";
    static final String CHECK_IN_NO_RESERVATION = "3";

    private static final int NONE = 0;
    private static final int OPTIONAL = 1;
    private static final int REQUIRED = 2;

    private interface Handler {
        Object handle(Http.Req r, Model.Session who) throws Exception;
    }

    private record Route(String method, Pattern pattern, int auth, Handler handler) {
    }

    private final BackendStub s;
    private final List<Route> routes = new ArrayList<>();
    /** "patientId:memberId" pairs found by a family search; only those may be added as family. */
    private final Set<String> familySearches = new HashSet<>();

    Api(BackendStub s) {
        this.s = s;
        // literal segments (cookie, unread-counts, read) come before the numeric {id} routes
        route("POST", "office-registrations/initialize", NONE, this::initialize);
        route("POST", "account/login", OPTIONAL, this::socialLogin);
        route("GET", "account", REQUIRED, this::getAccount);
        route("POST", "account", REQUIRED, this::postAccount);
        route("DELETE", "account", REQUIRED, this::deleteAccount);
        route("DELETE", "social-account", REQUIRED, this::deleteSocialAccount);
        route("PUT", "device", REQUIRED, this::putDevice);
        route("GET", "patient", REQUIRED, this::getPatient);
        route("GET", "office", REQUIRED, this::getOffice);
        route("GET", "office-setting", REQUIRED, this::getOfficeSetting);
        route("GET", "announce-setting", REQUIRED, this::getAnnounceSetting);
        route("GET", "payment-setting", REQUIRED, this::getPaymentSetting);
        route("GET", "registration-cards", REQUIRED, this::getRegistrationCards);
        route("GET", "family-setting", REQUIRED, this::searchFamily);
        route("PUT", "family-setting", REQUIRED, this::putFamily);
        route("GET", "reservations", REQUIRED, this::getReservations);
        route("GET", "reservations/histories/latest", REQUIRED, this::getHistoriesLatest);
        route("GET", "reservations/history", REQUIRED, this::getHistory);
        route("GET", "check-ins", REQUIRED, this::getCheckIns);
        route("PUT", "check-in", REQUIRED, this::putCheckIn);
        route("POST", "fr/patient-info", REQUIRED, this::postFaceRecognition);
        route("GET", "payments/unpaid", REQUIRED, this::getUnpaid);
        route("PUT", "payments/(\\d+)/pay", REQUIRED, this::pay);
        route("GET", "credit-cards", REQUIRED, this::getCreditCards);
        route("POST", "credit-card/init", REQUIRED, this::initCreditCard);
        route("POST", "credit-card/confirm", REQUIRED, this::confirmCreditCard);
        route("POST", "credit-card/init-form", REQUIRED, this::initCreditCardForm);
        route("PUT", "credit-card/family", REQUIRED, this::putCreditCardFamily);
        route("GET", "notifications/unread-counts", REQUIRED, (r, who) -> unreadCounts(r, who, s.notifications, n -> !n.read, n -> n.patient));
        route("PUT", "notifications/read", REQUIRED, this::readAllNotifications);
        route("PUT", "notifications/(\\d+)/read", REQUIRED, this::readNotification);
        route("GET", "notifications/(\\d+)", REQUIRED, this::getNotification);
        route("GET", "notifications", REQUIRED, this::getNotifications);
        route("GET", "suggestion-products/unread-counts", REQUIRED, (r, who) -> unreadCounts(r, who, s.suggestions, x -> !x.read, x -> x.patient));
        route("PUT", "suggestion-products/(\\d+)/read", REQUIRED, this::readSuggestion);
        route("GET", "suggestion-products", REQUIRED, this::getSuggestions);
        route("GET", "purchased-products", REQUIRED, this::getPurchased);
        route("GET", "products/(\\d+)", REQUIRED, this::getProduct);
        route("GET", "shared-medical-boxes/cookie", REQUIRED, this::getCookie);
        route("GET", "shared-medical-boxes/unread-counts", REQUIRED, (r, who) -> unreadCounts(r, who, s.sharedBoxes, b -> !b.read, b -> b.patient));
        route("PUT", "shared-medical-boxes/read", REQUIRED, this::readAllBoxes);
        route("PUT", "shared-medical-boxes/(\\d+)/read", REQUIRED, this::readBox);
        route("GET", "shared-medical-boxes/(\\d+)", REQUIRED, this::getBox);
        route("GET", "shared-medical-boxes", REQUIRED, this::getBoxes);
        route("POST", "shared-medical-box", REQUIRED, this::postBox);
    }

    private void route(String method, String path, int auth, Handler h) {
        routes.add(new Route(method, Pattern.compile("/v1/md/" + path), auth, h));
    }

    void handle(HttpExchange ex) throws java.io.IOException {
        try {
            Http.Req r = new Http.Req(ex);
            Object result;
            synchronized (s) {
                result = dispatch(r);
            }
            if (result == null) {
                Http.send(ex, 204, null, null);
            } else if (result instanceof String text) {
                Http.send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            } else {
                Http.json(ex, 200, result);
            }
        } catch (Http.ApiError e) {
            Http.error(ex, e);
        } catch (Exception e) {
            e.printStackTrace();
            Http.error(ex, error(500, "internalServerError"));
        }
    }

    private Object dispatch(Http.Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(r.method)) {
                continue;
            }
            r.params = new String[m.groupCount()];
            for (int i = 0; i < r.params.length; i++) {
                r.params[i] = m.group(i + 1);
            }
            Model.Session who = route.auth == NONE ? null : authenticate(r, route.auth == REQUIRED);
            return route.handler.handle(r, who);
        }
        throw pathKnown ? error(405, "methodNotAllowed") : error(404, "notFound");
    }

    // ---- auth -----------------------------------------------------------------------------------

    private Model.Session authenticate(Http.Req r, boolean required) {
        String auth = r.header("Authorization");
        String method = r.header("x-Mydental-Auth-Method");
        if (auth == null && !required) {
            return null;
        }
        if (auth == null || !auth.startsWith("Bearer ") || method == null) {
            throw error(401, "invalidToken");
        }
        String value = auth.substring("Bearer ".length()).trim();
        String token;
        if (method.equals("OfficeToken")) {
            try {
                token = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw error(401, "invalidToken");
            }
        } else if (method.equals("AccountToken")) {
            token = value;
        } else {
            throw error(401, "invalidToken");
        }
        Model.Session who = s.sessions.get(token);
        if (who == null || !who.method.equals(method)) {
            throw error(401, "invalidToken");
        }
        Model.Patient me = who.account != null ? who.account.patient : who.patient;
        if (me == null) {
            throw error(401, "mdAccountPatientUnbind");
        }
        if (!s.patients.contains(me)) {
            throw error(401, "invalidMdPatient");
        }
        if (who.device != null && !s.devices.contains(who.device)) {
            throw error(401, "invalidMdDevice");
        }
        checkOffice(me.office);
        return who;
    }

    private static void checkOffice(Model.Office office) {
        if (office.gone) {
            throw error(410, "gone");
        }
        if (!office.contractValid) {
            throw error(401, "invalidContract");
        }
    }

    private static Model.Patient me(Model.Session who) {
        return who.account != null ? who.account.patient : who.patient;
    }

    /** The patient and the family members they use in the app. */
    private static List<Model.Patient> members(Model.Patient me) {
        List<Model.Patient> list = new ArrayList<>();
        list.add(me);
        for (Model.Family f : me.families) {
            if (f.useInMdApp) {
                list.add(f.patient);
            }
        }
        return list;
    }

    private static Model.Patient member(Model.Patient me, int id) {
        for (Model.Patient p : members(me)) {
            if (p.id == id) {
                return p;
            }
        }
        throw error(404, "patientNotFound");
    }

    /** patient-ids ("3,7"): each must be the patient or a family member; absent or empty = all of them. */
    private static List<Model.Patient> patientIds(Http.Req r, Model.Patient me) {
        String raw = r.q("patient-ids");
        if (raw == null || raw.isBlank()) {
            return members(me);
        }
        List<Model.Patient> list = new ArrayList<>();
        for (String id : raw.split(",")) {
            if (!id.isBlank()) {
                list.add(member(me, Http.toInt(id)));
            }
        }
        return list;
    }

    /** The patient whose card pays for p: p's own, or the managing patient's when p is their payment target. */
    private Model.CreditCard payingCard(Model.Patient me, Model.Patient p) {
        Model.Family f = me == p ? null : s.familyOf(me, p.id);
        Model.Patient payer = f != null && f.paymentTarget ? me : p;
        for (Model.CreditCard c : s.creditCards) {
            if (c.patient == payer && c.isMainCard && c.confirmedAt != null) {
                return c;
            }
        }
        return null;
    }

    private boolean paymentUsable(Model.Patient me, Model.Patient p) {
        return p.office.paymentAvailable && !Boolean.FALSE.equals(p.paymentUsePermission) && payingCard(me, p) != null;
    }

    // ---- helpers ------------------------------------------------------------------------------------

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    static String time(OffsetDateTime t) {
        return t == null ? null : t.atZoneSameInstant(BackendStub.TOKYO).format(ISO);
    }

    /** The scheme and host the client used, so every handed-out URL points back at this server. */
    private String base(Http.Req r) {
        String host = r.header("Host");
        return host != null ? "http://" + host : s.baseUrl();
    }

    private static JsonObject member(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonObject()) {
            throw error(400, "invalidParameter");
        }
        return e.getAsJsonObject();
    }

    private static String string(JsonObject o, String name, boolean required) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            if (required) {
                throw error(400, "invalidParameter");
            }
            return null;
        }
        try {
            return e.getAsString();
        } catch (RuntimeException ex) {
            throw error(400, "invalidParameter");
        }
    }

    private static int integer(JsonObject o, String name) {
        try {
            return o.get(name).getAsInt();
        } catch (RuntimeException ex) {
            throw error(400, "invalidParameter");
        }
    }

    private static boolean bool(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static boolean boolQuery(Http.Req r, String name) {
        String v = r.q(name);
        if ("true".equals(v)) {
            return true;
        }
        if ("false".equals(v)) {
            return false;
        }
        throw error(400, "invalidParameter");
    }

    private static int required(Integer v) {
        if (v == null) {
            throw error(400, "invalidParameter");
        }
        return v;
    }

    /** One page of items: {nextOffset, <key>: [...]}; nextOffset is null on the last page. */
    private static <T> Map<String, Object> page(Http.Req r, List<T> all, String key,
                                                java.util.function.Function<T, Object> json) {
        int offset = r.qInt("offset") != null ? r.qInt("offset") : 0;
        int limit = r.qInt("limit") != null ? r.qInt("limit") : 20;
        if (offset < 0 || limit <= 0) {
            throw error(400, "invalidParameter");
        }
        List<Object> items = new ArrayList<>();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
            items.add(json.apply(all.get(i)));
        }
        Integer next = offset + limit < all.size() ? offset + limit : null;
        return obj("nextOffset", next, key, items);
    }

    // ---- registration, accounts, device -------------------------------------------------------

    private Object initialize(Http.Req r, Model.Session none) {
        JsonObject reg = member(r.json(), "officeRegistration");
        String token = string(reg, "registrationToken", true).trim();
        String birthday = string(reg, "birthday", true);
        Model.Patient p = null;
        for (Model.Patient candidate : s.patients) {
            if (token.equals(candidate.registrationToken)) {
                p = candidate;
            }
        }
        if (p == null || token.isEmpty()) {
            throw error(404, "patientApptokenNotFound");
        }
        checkOffice(p.office);
        OffsetDateTime now = s.now();
        if (p.lockedUntil != null && now.isBefore(p.lockedUntil)) {
            throw locked(now, p.lockedUntil);
        }
        if (p.registrationTokenExpiresAt != null && !now.isBefore(p.registrationTokenExpiresAt)) {
            throw error(400, "expiredToken");
        }
        String[] md = birthday.split("-");
        int month;
        int day;
        if (md.length != 2) {
            throw error(400, "invalidParameter");
        }
        month = Http.toInt(md[0]);
        day = Http.toInt(md[1]);
        if (p.birthday == null || p.birthday.getMonthValue() != month || p.birthday.getDayOfMonth() != day) {
            p.failedLogins++;
            if (p.failedLogins >= BackendStub.MAX_FAILED_LOGINS) {
                p.failedLogins = 0;
                p.lockedUntil = now.plusMinutes(BackendStub.LOCK_MINUTES);
                throw locked(now, p.lockedUntil);
            }
            throw error(404, "patientNotFound");
        }
        p.failedLogins = 0;
        p.lockedUntil = null;
        String authToken = s.issueOfficeToken(p);
        fillDevice(s.sessions.get(authToken).device, reg);
        return obj("authToken", authToken);
    }

    private static Http.ApiError locked(OffsetDateTime now, OffsetDateTime until) {
        long seconds = Duration.between(now, until).getSeconds();
        int minutes = (int) Math.max(1, (seconds + 59) / 60);
        return new Http.ApiError(423, "devicePasscodeLocked", obj("lockRemainingMinutes", minutes));
    }

    private void fillDevice(Model.Device d, JsonObject o) {
        d.deviceType = o.has("deviceType") ? integer(o, "deviceType") : d.deviceType;
        d.deviceModel = string(o, "deviceModel", false);
        d.appVersion = string(o, "appVersion", false);
        String fcm = string(o, "fcmToken", false);
        d.fcmToken = fcm == null || fcm.isEmpty() ? null : fcm;
        d.acceptPush = bool(o, "acceptPush");
        d.updatedAt = s.now();
    }

    private Object putDevice(Http.Req r, Model.Session who) {
        JsonObject device = member(r.json(), "device");
        if (who.device == null) {
            who.device = new Model.Device();
            who.device.id = s.next("device");
            who.device.patient = me(who);
            s.devices.add(who.device);
        }
        fillDevice(who.device, device);
        return null;
    }

    /** The "sub" claim of an (unverified) JWT identity token. */
    private static String subject(String jwt) {
        String[] parts = jwt == null ? new String[0] : jwt.split("\\.");
        if (parts.length < 2) {
            throw error(400, "invalidParameter");
        }
        try {
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            JsonElement sub = com.google.gson.JsonParser.parseString(payload).getAsJsonObject().get("sub");
            return sub.getAsString();
        } catch (RuntimeException e) {
            throw error(400, "invalidParameter");
        }
    }

    private Model.Account accountOf(Model.Patient p) {
        for (Model.Account a : s.accounts) {
            if (a.patient == p) {
                return a;
            }
        }
        return null;
    }

    private Model.Account account(String accountType, String sub) {
        for (Model.Account a : s.accounts) {
            if (a.accountType.equals(accountType) && a.identificationUsername.equals(sub)) {
                return a;
            }
        }
        return null;
    }

    private Object socialLogin(Http.Req r, Model.Session who) {
        JsonObject body = r.json();
        String accountType = string(body, "accountType", true);
        JsonObject data = member(body, "data");
        String sub = subject(string(data, "token", true));
        Model.Account a = account(accountType, sub);
        boolean different = a != null && who != null && a.patient != me(who);
        String accountToken = "";
        String officeToken = "";
        if (a != null && a.patient != null && !different) {
            checkOffice(a.patient.office);
            accountToken = s.issueAccountToken(a);
            officeToken = s.issueOfficeToken(a.patient);
            Model.Device d = s.sessions.get(officeToken).device;
            d.deviceType = body.has("deviceType") ? integer(body, "deviceType") : 0;
        }
        return obj("account", obj(
                "mdAccountCreated", a != null,
                "isDifferentMdPatient", different,
                "accountToken", accountToken,
                "officeToken", officeToken,
                "accountType", accountType));
    }

    private Object getAccount(Http.Req r, Model.Session who) {
        Model.Account a = who.account != null ? who.account : accountOf(me(who));
        if (a == null) {
            throw error(404, "mdAccountNotFound");
        }
        return obj("account", obj("accountType", a.accountType));
    }

    /** Links a social account to the patient; 409 accountConflict when either side is taken, unless forceCreate. */
    private Object postAccount(Http.Req r, Model.Session who) {
        JsonObject body = r.json();
        JsonObject acc = member(body, "account");
        String sub = string(acc, "identificationUsername", true);
        String accountType = string(acc, "accountType", true);
        if (sub.isEmpty() || accountType.isEmpty()) {
            throw error(400, "invalidParameter");
        }
        boolean force = bool(body, "forceCreate");
        Model.Patient me = me(who);
        Model.Account same = account(accountType, sub);
        Model.Account mine = accountOf(me);
        if (same != null && same == mine) {
            return obj("accountToken", s.issueAccountToken(same));
        }
        if ((same != null || mine != null) && !force) {
            throw error(409, "accountConflict");
        }
        for (Model.Account old : new Model.Account[]{same, mine}) {
            if (old != null) {
                s.accounts.remove(old);
                s.revoke(old);
            }
        }
        Model.Account created = s.addAccount(me, accountType, sub);
        return obj("accountToken", s.issueAccountToken(created));
    }

    /** Withdrawal: the linked account and the calling device are removed. */
    private Object deleteAccount(Http.Req r, Model.Session who) {
        Model.Account a = who.account != null ? who.account : accountOf(me(who));
        if (a != null) {
            s.accounts.remove(a);
            s.revoke(a);
        }
        if (who.device != null) {
            s.devices.remove(who.device);
        }
        s.sessions.remove(who.token);
        return null;
    }

    private Object deleteSocialAccount(Http.Req r, Model.Session who) {
        Model.Account a = who.account != null ? who.account : accountOf(me(who));
        if (a == null) {
            throw error(404, "mdAccountNotFound");
        }
        s.accounts.remove(a);
        s.revoke(a);
        return null;
    }

    // ---- patient, office ----------------------------------------------------------------------

    private Object getPatient(Http.Req r, Model.Session who) {
        Model.Patient me = me(who);
        Model.CreditCard card = payingCard(me, me);
        List<Object> families = new ArrayList<>();
        for (Model.Family f : me.families) {
            if (f.useInMdApp) {
                families.add(obj("id", f.patient.id, "name", f.patient.name,
                        "registrationNumber", f.patient.registrationNumber,
                        "paymentTarget", f.paymentTarget, "paymentUsable", paymentUsable(me, f.patient)));
            }
        }
        return obj("patient", obj(
                "id", me.id,
                "name", me.name,
                "registrationNumber", me.registrationNumber,
                "mobileTel", me.mobileTel,
                "paymentUsePermission", me.paymentUsePermission,
                "paymentUsable", paymentUsable(me, me),
                "cardBrand", card == null ? null : card.brand,
                "cameraAvailability", me.cameraAvailability,
                "families", families));
    }

    private Object getOffice(Http.Req r, Model.Session who) {
        Model.Office o = me(who).office;
        String[] w = o.restTypeW;
        return obj("office", obj(
                "id", o.id, "name", o.name, "address", o.address,
                "hpUrl", base(r) + "/offices/" + o.id + "/homepage",
                "msgOpens", o.msgOpens, "msgClosed", o.msgClosed, "msgHeader", o.msgHeader,
                "calFlg", o.calFlg, "calAmTm", o.calAmTm, "calPmTm", o.calPmTm,
                "restTypeW0", w[0], "restTypeW1", w[1], "restTypeW2", w[2], "restTypeW3", w[3],
                "restTypeW4", w[4], "restTypeW5", w[5], "restTypeW6", w[6],
                "imageUrl", base(r) + "/images/offices/" + o.id + ".png"));
    }

    private Object getOfficeSetting(Http.Req r, Model.Session who) {
        Model.Office o = me(who).office;
        List<Object> paymentInfo = new ArrayList<>();
        o.paymentInfo.forEach((brand, times) -> paymentInfo.add(obj("cardBrand", brand, "divideTimes", times)));
        return obj("officeSetting", obj(
                "officeID", o.id,
                "encodedOfficeID", o.encodedId,
                "name", o.name,
                "cardColor1", o.cardColor1,
                "cardColor2", o.cardColor2,
                "showNextReservationCount", o.showNextReservationCount,
                "showPatientQrcode", o.showPatientQrcode,
                "showOfficeTel", o.showOfficeTel,
                "showReservationMenu", o.showReservationMenu,
                "showStaff", o.showStaff,
                "showCheckInMessage", o.showCheckInMessage,
                "checkInMessage", o.checkInMessage,
                "tel", o.tel,
                "aiPhone", o.aiPhone,
                "oncallUsable", o.oncallUsable,
                "regiAppValid", o.regiAppValid,
                "paymentAvailable", o.paymentAvailable,
                "acceptRepeaterFromWeb", o.acceptRepeaterFromWeb,
                "paymentInfo", paymentInfo,
                "paymentServiceProvider", o.paymentServiceProvider,
                "webReservationURL", base(r) + "/web-reservation/" + o.encodedId,
                "webReservationInUseRenewal", o.webReservationInUseRenewal));
    }

    private Object getAnnounceSetting(Http.Req r, Model.Session who) {
        Model.Announce a = me(who).office.announce;
        if (a == null) {
            throw error(404, "announceSettingNotFound");
        }
        return obj("announceSetting", obj("id", a.id, "title", a.title,
                "contentUrl", base(r) + "/announces/" + a.id));
    }

    private Object getPaymentSetting(Http.Req r, Model.Session who) {
        Model.Office o = me(who).office;
        if (o.merchantId == null) {
            throw error(404, "regiSbpsConfigNotFound");
        }
        return obj("paymentSetting", obj("merchantID", o.merchantId, "serviceID", o.serviceId,
                "linkHashKey", o.linkHashKey, "sbpsUrl", base(r) + "/sbps"));
    }

    // ---- family ---------------------------------------------------------------------------------

    /** birthday as "yyyy-MM-dd", "yyyyMMdd" or "MM-dd"/"MMdd" (month and day only). */
    private static boolean sameBirthday(LocalDate birthday, String query) {
        String digits = query == null ? "" : query.replaceAll("[^0-9]", "");
        if (birthday == null) {
            return false;
        }
        if (digits.length() == 8) {
            return digits.equals(birthday.format(DateTimeFormatter.BASIC_ISO_DATE));
        }
        return digits.length() == 4 && digits.equals(birthday.format(DateTimeFormatter.ofPattern("MMdd")));
    }

    private Object searchFamily(Http.Req r, Model.Session who) {
        Model.Patient me = me(who);
        String number = r.q("registration-number");
        for (Model.Patient p : s.patients) {
            if (p != me && p.office == me.office && p.registrationNumber.equals(number)
                    && sameBirthday(p.birthday, r.q("birthday"))) {
                Model.Family f = s.familyOf(me, p.id);
                if (f == null) {
                    throw error(404, "patientFamilyNotFound");
                }
                familySearches.add(me.id + ":" + p.id);
                return obj("patient", obj("familyPatientID", p.id, "patientName", p.name,
                        "registrationNumber", p.registrationNumber,
                        "birthday", p.birthday.toString(),
                        "useInMdApp", f != null && f.useInMdApp));
            }
        }
        throw error(404, "patientNotFound");
    }

    private Object putFamily(Http.Req r, Model.Session who) {
        Model.Patient me = me(who);
        int id = required(r.qInt("family-patient-id"));
        boolean use = boolQuery(r, "use-in-md-app");
        Model.Family f = s.familyOf(me, id);
        if (f == null) {
            Model.Patient p = s.patient(id);
            if (p == null || !familySearches.contains(me.id + ":" + id)) {
                throw error(404, "patientFamilyNotFound");
            }
            f = s.addFamily(me, p);
        }
        f.useInMdApp = use;
        return null;
    }

    // ---- reservations, check-in ---------------------------------------------------------------

    private List<Model.Reservation> reservationsOf(Model.Patient p) {
        List<Model.Reservation> list = new ArrayList<>();
        for (Model.Reservation res : s.reservations) {
            if (res.patient == p) {
                list.add(res);
            }
        }
        list.sort(Comparator.comparing(res -> res.startsAt));
        return list;
    }

    private OffsetDateTime startOfToday() {
        return s.now().toLocalDate().atStartOfDay(BackendStub.TOKYO).toOffsetDateTime();
    }

    private List<Model.Reservation> upcoming(Model.Patient p, boolean withCheckedIn) {
        List<Model.Reservation> list = new ArrayList<>();
        for (Model.Reservation res : reservationsOf(p)) {
            if (!res.startsAt.isBefore(startOfToday()) && (withCheckedIn || res.checkedInAt == null)) {
                list.add(res);
            }
        }
        return list;
    }

    private Model.Reservation lastCheckedIn(Model.Patient p) {
        Model.Reservation last = null;
        for (Model.Reservation res : reservationsOf(p)) {
            if (res.checkedInAt != null && (last == null || res.checkedInAt.isAfter(last.checkedInAt))) {
                last = res;
            }
        }
        return last;
    }

    private Object getReservations(Http.Req r, Model.Session who) {
        List<Object> list = new ArrayList<>();
        for (Model.Patient p : members(me(who))) {
            List<Object> next = new ArrayList<>();
            for (Model.Reservation res : upcoming(p, false)) {
                next.add(obj("id", res.id, "startsAt", time(res.startsAt)));
            }
            list.add(obj("patientID", p.id, "patientName", p.name, "registrationNumber", p.registrationNumber,
                    "nextReservations", next));
        }
        return obj("reservations", list);
    }

    private Object getHistoriesLatest(Http.Req r, Model.Session who) {
        List<Object> list = new ArrayList<>();
        for (Model.Patient p : members(me(who))) {
            Model.Reservation last = lastCheckedIn(p);
            list.add(obj("patientID", p.id, "patientName", p.name, "registrationNumber", p.registrationNumber,
                    "checkedInAt", last == null ? null : time(last.checkedInAt)));
        }
        return obj("histories", list);
    }

    /** Visit history: each visit (checked-in reservation) with its paid invoice, and paid invoices without a visit. */
    private Object getHistory(Http.Req r, Model.Session who) {
        String id = r.q("family-patient-id");
        Model.Patient p = member(me(who), id == null ? -1 : Http.toInt(id));
        List<Map<String, Object>> list = new ArrayList<>();
        List<Model.Payment> shown = new ArrayList<>();
        for (Model.Reservation res : reservationsOf(p)) {
            if (res.checkedInAt == null) {
                continue;
            }
            Model.Payment pay = null;
            for (Model.Payment candidate : s.payments) {
                if (candidate.reservation == res && candidate.status == 1) {
                    pay = candidate;
                }
            }
            if (pay != null) {
                shown.add(pay);
            }
            Model.ConsentForm c = res.consentForm;
            list.add(obj(
                    "regiTransactionID", pay != null ? pay.id : res.id,
                    "historyType", pay != null ? 2 : 0,
                    "historyDate", time(res.checkedInAt),
                    "reservation", obj("id", res.id, "menuName", res.menuName, "staffName", res.staffName),
                    "payment", pay == null ? null : paymentHistory(pay),
                    "consentForm", c == null ? null : obj("signedAt", time(c.signedAt), "consentFormName", c.name,
                            "consentFormUrl", base(r) + "/files/consent-forms/" + c.id + ".pdf")));
        }
        for (Model.Payment pay : s.payments) {
            if (pay.patient == p && pay.status == 1 && !shown.contains(pay)) {
                list.add(obj("regiTransactionID", pay.id, "historyType", 1, "historyDate", time(pay.paidAt),
                        "reservation", null, "payment", paymentHistory(pay), "consentForm", null));
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("historyDate")).reversed());
        return obj("patient", obj("id", p.id, "name", p.name, "registrationNumber", p.registrationNumber),
                "histories", list);
    }

    private static Map<String, Object> paymentHistory(Model.Payment pay) {
        return obj("paymentAmount", pay.amount, "receiptType", pay.receiptType == null ? 0 : pay.receiptType,
                "receiptUrl", pay.receiptUrl == null ? "" : pay.receiptUrl);
    }

    /** Check-in state of p today: the first reservation today not yet checked in decides. */
    private String checkInStatus(Model.Patient p) {
        OffsetDateTime now = s.now();
        boolean any = false;
        for (Model.Reservation res : reservationsOf(p)) {
            if (!res.startsAt.toLocalDate().equals(now.toLocalDate())) {
                continue;
            }
            any = true;
            if (res.checkedInAt == null) {
                return res.startsAt.minusMinutes(p.office.checkInMinutesBefore).isAfter(now)
                        ? CHECK_IN_TOO_EARLY : CHECK_IN_DONE;
            }
        }
        return any ? CHECK_IN_ALREADY : CHECK_IN_NO_RESERVATION;
    }

    private Object getCheckIns(Http.Req r, Model.Session who) {
        List<Object> list = new ArrayList<>();
        for (Model.Patient p : members(me(who))) {
            list.add(obj("patientID", p.id, "patientName", p.name,
                    "checkInAvailable", CHECK_IN_DONE.equals(checkInStatus(p))));
        }
        return obj("checkIns", list);
    }

    private Object putCheckIn(Http.Req r, Model.Session who) {
        if (r.q("patient-ids") == null || r.q("patient-ids").isBlank()) {
            throw error(400, "invalidParameter");
        }
        Integer machine = r.qInt("reception-machine-id");
        List<Object> list = new ArrayList<>();
        for (Model.Patient p : patientIds(r, me(who))) {
            String status = checkInStatus(p);
            if (CHECK_IN_DONE.equals(status)) {
                for (Model.Reservation res : reservationsOf(p)) {
                    if (res.checkedInAt == null && res.startsAt.toLocalDate().equals(s.now().toLocalDate())) {
                        res.checkedInAt = s.now();
                        res.receptionMachineId = machine;
                        break;
                    }
                }
            }
            list.add(obj("patientID", p.id, "checkInStatus", status));
        }
        return obj("patients", list);
    }

    private Object getRegistrationCards(Http.Req r, Model.Session who) {
        Model.Patient me = me(who);
        List<Object> cards = new ArrayList<>();
        for (Model.Patient p : members(me)) {
            List<Object> res = new ArrayList<>();
            for (Model.Reservation x : upcoming(p, true)) {
                res.add(obj("id", x.id, "startsAt", time(x.startsAt), "checkedInAt", time(x.checkedInAt)));
            }
            Model.OnCall c = p.onCall;
            Model.Reservation last = lastCheckedIn(p);
            cards.add(obj(
                    "patient", obj("id", p.id, "name", p.name, "registrationNumber", p.registrationNumber,
                            "paymentAvailable", paymentUsable(me, p), "isFamily", p != me),
                    "reservations", res,
                    "oncallReservation", c == null ? null : obj("id", c.id, "ticketNo", c.ticketNo,
                            "oncallType", c.oncallType, "chairName", c.chairName, "accountingName", c.accountingName,
                            "checkInNoticedAt", c.checkInNoticedAt, "examineNoticedAt", c.examineNoticedAt,
                            "accountingNoticedAt", c.accountingNoticedAt, "waitingRoomName", c.waitingRoomName),
                    "lastCheckedInReservation", last == null ? null
                            : obj("id", last.id, "startsAt", time(last.startsAt))));
        }
        return obj("registrationCards", cards);
    }

    private Object postFaceRecognition(Http.Req r, Model.Session who) {
        JsonObject body = r.json();
        Model.FaceRecognitionRequest fr = new Model.FaceRecognitionRequest();
        fr.patient = member(me(who), integer(body, "patientID"));
        fr.frMachineId = integer(body, "frMachineID");
        fr.requestedAt = s.now();
        s.faceRecognitionRequests.add(fr);
        return null;
    }

    // ---- payments, cards ------------------------------------------------------------------------

    /** Invoices the caller pays: their own and those of family members who are their payment target. */
    private boolean paysFor(Model.Patient me, Model.Patient p) {
        Model.Family f = s.familyOf(me, p.id);
        return p == me || (f != null && f.useInMdApp && f.paymentTarget);
    }

    private Object getUnpaid(Http.Req r, Model.Session who) {
        Model.Patient me = me(who);
        List<Model.Payment> unpaid = new ArrayList<>();
        for (Model.Payment pay : s.payments) {
            if (pay.status == 0 && paysFor(me, pay.patient)) {
                unpaid.add(pay);
            }
        }
        unpaid.sort(Comparator.comparing(pay -> pay.transactionAt));
        List<Object> list = new ArrayList<>();
        for (Model.Payment pay : unpaid) {
            list.add(obj("paymentID", pay.id, "patientName", pay.patient.name, "amount", pay.amount,
                    "status", pay.status, "insuranceAmount", pay.insuranceAmount,
                    "treatmentAmount", pay.treatmentAmount, "productAmount", pay.productAmount,
                    "receivableAmount", pay.receivableAmount, "transactionAt", time(pay.transactionAt)));
        }
        return obj("payments", list);
    }

    private Object pay(Http.Req r, Model.Session who) {
        Model.Patient me = me(who);
        int id = r.param(0);
        Model.Payment pay = null;
        for (Model.Payment candidate : s.payments) {
            if (candidate.id == id && paysFor(me, candidate.patient)) {
                pay = candidate;
            }
        }
        if (pay == null) {
            throw error(400, "invalidParameter");
        }
        Integer divideTimes = r.qInt("divide-times");
        if (pay.status == 1) {
            return payResult(RESULT_PAYED, null, pay);
        }
        Model.CreditCard card = payingCard(me, pay.patient);
        if (!me.office.paymentAvailable || card == null || pay.declined || !s.providerAccepts) {
            return payResult(RESULT_ERROR, ERROR_PAYMENT, null);
        }
        if (divideTimes != null && divideTimes > 1) {
            List<Integer> allowed = me.office.paymentInfo.get(card.brand);
            if (allowed == null || !allowed.contains(divideTimes)) {
                return payResult(RESULT_ERROR, ERROR_INSTALLMENT, null);
            }
        }
        pay.status = 1;
        pay.paidAt = s.now();
        pay.divideTimes = divideTimes;
        pay.receiptType = me.office.receiptType;
        pay.receiptUrl = pay.receiptType == 0 ? null
                : base(r) + "/files/receipts/" + pay.id + (pay.receiptType == 1 ? ".jpg" : ".pdf");
        return payResult(RESULT_SUCCESS, null, pay);
    }

    private static Object payResult(int result, Integer errorType, Model.Payment paid) {
        return obj("payment", obj("result", result, "errorType", errorType,
                "receiptType", paid == null ? null : paid.receiptType,
                "receiptUrl", paid == null ? null : paid.receiptUrl));
    }

    private Object getCreditCards(Http.Req r, Model.Session who) {
        Model.Patient me = me(who);
        List<Object> list = new ArrayList<>();
        for (Model.CreditCard c : s.creditCards) {
            if (c.patient == me && c.brand != null) {
                list.add(obj("id", c.id, "custCode", c.custCode, "brand", c.brand, "no", c.no, "expiry", c.expiry,
                        "isMainCard", c.isMainCard, "confirmedAt", time(c.confirmedAt)));
            }
        }
        return obj("creditCards", list);
    }

    /** A new customer code for the SBPS card form; the form page fills in the card. */
    private Object initCreditCard(Http.Req r, Model.Session who) {
        return obj("creditCard", obj("custCode", s.newCustCode(me(who)).custCode));
    }

    /** After the card form: the card under this customer code becomes the patient's only card. */
    private Object confirmCreditCard(Http.Req r, Model.Session who) {
        Model.Patient me = me(who);
        String custCode = string(member(r.json(), "creditCard"), "custCode", true);
        Model.CreditCard card = null;
        for (Model.CreditCard c : s.creditCards) {
            if (c.patient == me && c.custCode.equals(custCode) && c.brand != null) {
                card = c;
            }
        }
        if (card == null) {
            throw error(404, "regiCardNotFound");
        }
        Model.CreditCard kept = card;
        s.creditCards.removeIf(c -> c.patient == me && c != kept && c.brand != null);
        s.confirmCard(card);
        return obj("creditCard", obj("brand", card.brand, "no", card.no, "expiry", card.expiry,
                "confirmedAt", time(card.confirmedAt)));
    }

    /** The GMO-style card form: a page on this server that registers ("edit") or removes ("delete") the card. */
    private Object initCreditCardForm(Http.Req r, Model.Session who) {
        Model.Patient me = me(who);
        String action = r.q("action");
        if (!"edit".equals(action) && !"delete".equals(action)) {
            throw error(400, "invalidParameter");
        }
        Model.CreditCard card = payingCard(me, me);
        if (card == null && "delete".equals(action)) {
            throw error(404, "regiCardNotFound");
        }
        String custCode = card != null ? card.custCode : s.newCustCode(me).custCode;
        String key = s.randomToken(12);
        s.cardForms.put(key, new String[]{custCode, action});
        return obj("creditCard", obj("registrationURL", base(r) + "/gmo/card-form?form=" + key));
    }

    private Object putCreditCardFamily(Http.Req r, Model.Session who) {
        int id = required(r.qInt("family-patient-id"));
        boolean target = boolQuery(r, "family-payment-target");
        Model.Family f = s.familyOf(me(who), id);
        if (f == null) {
            throw error(404, "patientFamilyNotFound");
        }
        f.paymentTarget = target;
        return null;
    }

    // ---- notifications, suggestions, products -------------------------------------------------------

    private <T> Object unreadCounts(Http.Req r, Model.Session who, List<T> items, Predicate<T> unread,
                                    java.util.function.Function<T, Model.Patient> owner) {
        List<Object> list = new ArrayList<>();
        for (Model.Patient p : patientIds(r, me(who))) {
            int count = 0;
            for (T item : items) {
                if (owner.apply(item) == p && unread.test(item)) {
                    count++;
                }
            }
            list.add(obj("patientID", p.id, "unreadCount", count));
        }
        return obj("unreadCounts", list);
    }

    private Model.Notification notification(Model.Session who, int id) {
        List<Model.Patient> mine = members(me(who));
        for (Model.Notification n : s.notifications) {
            if (n.id == id && mine.contains(n.patient)) {
                return n;
            }
        }
        throw error(404, "notificationNotFound");
    }

    private Object getNotifications(Http.Req r, Model.Session who) {
        List<Model.Patient> wanted = patientIds(r, me(who));
        List<Model.Notification> list = new ArrayList<>();
        for (Model.Notification n : s.notifications) {
            if (wanted.contains(n.patient)) {
                list.add(n);
            }
        }
        list.sort(Comparator.comparing((Model.Notification n) -> n.pushedAt).thenComparing(n -> n.id).reversed());
        return page(r, list, "notifications", n -> obj(
                "notificationID", n.id, "patientID", n.patient.id, "patientName", n.patient.name,
                "layoutType", n.layoutType, "title", n.title, "contents", n.contents,
                "pushedAt", time(n.pushedAt), "receivedStatus", n.read ? "OPENED" : "UNOPENED",
                "thumbnailUrl", n.thumbnailUrl));
    }

    /** The detail comes back as text (the app reads it with the scalars converter): a JSON document. */
    private Object getNotification(Http.Req r, Model.Session who) {
        Model.Notification n = notification(who, r.param(0));
        return Http.GSON.toJson(obj("notification", obj(
                "notificationID", n.id, "patientID", n.patient.id, "patientName", n.patient.name,
                "layoutType", n.layoutType, "title", n.title, "contents", n.contents,
                "body", n.body == null ? "" : n.body, "pushedAt", time(n.pushedAt),
                "receivedStatus", n.read ? "OPENED" : "UNOPENED", "thumbnailUrl", n.thumbnailUrl)));
    }

    private Object readNotification(Http.Req r, Model.Session who) {
        notification(who, r.param(0)).read = true;
        return null;
    }

    private Object readAllNotifications(Http.Req r, Model.Session who) {
        List<Model.Patient> wanted = patientIds(r, me(who));
        for (Model.Notification n : s.notifications) {
            if (wanted.contains(n.patient)) {
                n.read = true;
            }
        }
        return null;
    }

    private String productImage(Http.Req r, Model.Product p) {
        return base(r) + "/images/products/" + p.id + ".png";
    }

    private Object getSuggestions(Http.Req r, Model.Session who) {
        List<Model.Patient> wanted = patientIds(r, me(who));
        List<Model.Suggestion> list = new ArrayList<>();
        for (Model.Suggestion x : s.suggestions) {
            if (wanted.contains(x.patient)) {
                list.add(x);
            }
        }
        list.sort(Comparator.comparing((Model.Suggestion x) -> x.suggestedAt).thenComparing(x -> x.id).reversed());
        return page(r, list, "suggestions", x -> obj(
                "suggestionLineID", x.id, "suggestedAt", time(x.suggestedAt),
                "patientID", x.patient.id, "patientName", x.patient.name,
                "productID", x.product.id, "productName", x.product.name,
                "productImageUrl", productImage(r, x.product), "productDescription", x.product.description,
                "productPrice", x.product.price, "receivedStatus", x.read ? "OPENED" : "UNOPENED"));
    }

    private Object readSuggestion(Http.Req r, Model.Session who) {
        List<Model.Patient> mine = members(me(who));
        for (Model.Suggestion x : s.suggestions) {
            if (x.id == r.param(0) && mine.contains(x.patient)) {
                x.read = true;
                return null;
            }
        }
        throw error(404, "psProductNotFound");
    }

    private Object getPurchased(Http.Req r, Model.Session who) {
        List<Model.Patient> wanted = patientIds(r, me(who));
        List<Model.Purchase> list = new ArrayList<>();
        for (Model.Purchase x : s.purchases) {
            if (wanted.contains(x.patient)) {
                list.add(x);
            }
        }
        list.sort(Comparator.comparing((Model.Purchase x) -> x.purchasedAt).thenComparing(x -> x.id).reversed());
        return page(r, list, "products", x -> obj(
                "productPrice", x.price, "patientID", x.patient.id, "patientName", x.patient.name,
                "id", x.product.id, "name", x.product.name, "description", x.product.description,
                "productImageUrl", productImage(r, x.product), "purchasedAt", time(x.purchasedAt),
                "purchasedCnt", x.count, "regiTransactionLineID", x.id));
    }

    private Object getProduct(Http.Req r, Model.Session who) {
        int id = r.param(0);
        Integer line = r.qInt("regi-transaction-line-id");
        Model.Product product = null;
        for (Model.Product p : s.products) {
            if (p.id == id) {
                product = p;
            }
        }
        if (product == null) {
            throw error(404, "psProductNotFound");
        }
        int price = product.price;
        if (line != null) {
            Model.Purchase bought = null;
            for (Model.Purchase x : s.purchases) {
                if (x.id == line && x.product == product && members(me(who)).contains(x.patient)) {
                    bought = x;
                }
            }
            if (bought == null) {
                throw error(404, "psProductNotFound");
            }
            price = bought.price;
        }
        return obj("product", obj("id", product.id, "name", product.name, "imageUrl", productImage(r, product),
                "price", price, "tags", product.tags, "description", product.description,
                "caution", product.caution, "catchCopy", product.catchCopy));
    }

    // ---- shared medical boxes -------------------------------------------------------------------------

    /** CloudFront-style signed cookie values for this office's media (see Outside.mediaAllowed). */
    private Object getCookie(Http.Req r, Model.Session who) {
        Model.Office o = me(who).office;
        long expires = s.now().plusHours(1).toEpochSecond();
        // The policy here is unpadded Base64url of a JSON object holding only officeID and
        // expires, with the key pair ID fixed as STUBKEYPAIR. A real CloudFront custom policy is a
        // JSON Statement with a Resource and a DateLessThan condition. CloudFront encodes it with
        // its own Base64 variant, which maps '+' to '-', '=' to '_' and '/' to '~'.
        String policy = Base64.getUrlEncoder().withoutPadding().encodeToString(
                Http.GSON.toJson(obj("officeID", o.id, "expires", expires)).getBytes(StandardCharsets.UTF_8));
        return obj("cookie", obj("cloudFrontKeyPairId", "STUBKEYPAIR", "cloudFrontPolicy", policy,
                "cloudFrontSignature", Outside.sign(s, policy)));
    }

    private Model.SharedBox box(Model.Session who, int id) {
        List<Model.Patient> mine = members(me(who));
        for (Model.SharedBox b : s.sharedBoxes) {
            if (b.id == id && mine.contains(b.patient)) {
                return b;
            }
        }
        throw error(404, "sharedMedicalBoxNotFound");
    }

    private Model.Patient familyOrMe(Http.Req r, Model.Session who) {
        Integer id = r.qInt("family-patient-id");
        return id == null ? me(who) : member(me(who), id);
    }

    static String mediaUrl(String base, Model.SharedBox b, Model.Media m) {
        return base + "/media/" + b.id + "/" + m.id + "/" + m.fileName;
    }

    static String thumbnailUrl(String base, Model.SharedBox b, Model.Media m) {
        return base + "/media/" + b.id + "/" + m.id + "/thumbnail.png";
    }

    private Object getBoxes(Http.Req r, Model.Session who) {
        Model.Patient p = familyOrMe(r, who);
        List<Model.SharedBox> list = new ArrayList<>();
        for (Model.SharedBox b : s.sharedBoxes) {
            if (b.patient == p) {
                list.add(b);
            }
        }
        list.sort(Comparator.comparing((Model.SharedBox b) -> b.createdAt).thenComparing(b -> b.id).reversed());
        String base = base(r);
        return page(r, list, "sharedMedicalBoxes", b -> {
            Model.Media first = b.items.isEmpty() ? null : b.items.get(0);
            String fileName = first == null ? null : first.fileName;
            int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
            return obj("id", b.id, "zaldaVikID", b.zaldaVikId, "clinicName", b.patient.office.name,
                    "patientName", b.patient.name,
                    "contentType", first == null ? null : first.contentType,
                    "thumbnailUrl", first == null ? null : thumbnailUrl(base, b, first),
                    "contentUrl", first == null ? null : mediaUrl(base, b, first),
                    "zaldaVikCount", b.items.size(), "fileName", fileName,
                    "ext", dot < 0 ? "" : fileName.substring(dot + 1),
                    "comment", b.comment, "createdAt", time(b.createdAt),
                    "receivedStatus", b.read ? "READ" : "UNREAD", "status", b.status);
        });
    }

    private Object getBox(Http.Req r, Model.Session who) {
        Model.SharedBox b = box(who, r.param(0));
        List<Object> items = new ArrayList<>();
        for (Model.Media m : b.items) {
            items.add(obj("contentType", m.contentType, "contentUrl", mediaUrl(base(r), b, m),
                    "thumbnailUrl", thumbnailUrl(base(r), b, m)));
        }
        List<Object> messages = new ArrayList<>();
        for (Model.Message m : b.messages) {
            boolean clinic = "CLINIC".equals(m.createdBy);
            messages.add(obj("clinicName", clinic ? b.patient.office.name : null,
                    "patientName", clinic ? null : b.patient.name, "comment", m.comment,
                    "createdAt", time(m.createdAt), "createdBy", m.createdBy));
        }
        return obj("sharedMedicalBox", obj("id", b.id, "zaldaViks", items, "messages", messages));
    }

    private Object readBox(Http.Req r, Model.Session who) {
        Model.SharedBox b = box(who, r.param(0));
        if (b.patient != familyOrMe(r, who)) {
            throw error(404, "sharedMedicalBoxNotFound");
        }
        b.read = true;
        return null;
    }

    private Object readAllBoxes(Http.Req r, Model.Session who) {
        Model.Patient p = familyOrMe(r, who);
        for (Model.SharedBox b : s.sharedBoxes) {
            if (b.patient == p) {
                b.read = true;
            }
        }
        return null;
    }

    /** A patient's upload: a box in PROCESSING and a presigned URL the file is PUT to (Outside.upload). */
    private Object postBox(Http.Req r, Model.Session who) {
        JsonObject z = member(r.json(), "zaldaVik");
        Model.Patient p = member(me(who), integer(z, "requestPatientID"));
        String fileName = string(z, "fileName", true);
        int size = integer(z, "fileSize");
        if (fileName.isBlank() || fileName.contains("/") || size < 0) {
            throw error(400, "invalidParameter");
        }
        String lower = fileName.toLowerCase();
        String contentType = lower.endsWith(".mp4") || lower.endsWith(".mov") ? "VIDEO"
                : lower.endsWith(".pdf") ? "PDF" : "IMAGE";
        Model.SharedBox b = s.newBox(p, "PATIENT", string(z, "patientComment", false));
        b.status = "PROCESSING";
        Model.Upload u = new Model.Upload();
        u.key = s.randomToken(16);
        u.box = b;
        u.media = s.addMedia(b, contentType, fileName, null);
        u.fileSize = size;
        u.expiresAt = s.now().plusMinutes(15);
        s.uploads.put(u.key, u);
        // The upload URL points back at this server and carries only X-Amz-Expires and
        // X-Amz-Signature, with the signature from Outside.sign over the upload key. A real S3
        // presigned (SigV4) URL names the bucket host. Its query also needs X-Amz-Algorithm,
        // X-Amz-Credential, X-Amz-Date and X-Amz-SignedHeaders.
        return obj("zaldaVik", obj("url", base(r) + "/uploads/" + u.key + "/" + fileName
                + "?X-Amz-Expires=900&X-Amz-Signature=" + Outside.sign(s, u.key)));
    }
}
