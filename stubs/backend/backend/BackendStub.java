/*
 * Stand-in for the clinic's backend, which can't be had here: the maker's API at
 * https://backend.dental.example/v1/md/..., the CDN JSON files at
 * https://cdn.dental.example/public/mydental/{appversion,faq,external_link}.json and the presigned
 * upload URL the backend hands out. It runs in-process on 127.0.0.1 (JDK HttpServer, Gson), keeps
 * its state in memory and answers from that state only. Tests and the start command create it,
 * seed it through the methods below, and point the app's hosts at baseUrl().
 *
 *   BackendStub stub = BackendStub.start();
 *   Model.Office office = stub.addOffice("Sakura Dental");
 *   Model.Patient p = stub.addPatient(office, "Yamada Taro", "000123", LocalDate.of(1990, 4, 1), "REG-0001");
 *   ... the app registers with "REG-0001" and birthday "04-01" ...
 *   stub.stop();
 *
 * Routes: Api (/v1/md/...) and Outside (CDN files, upload URL, media, card forms, pages).
 */
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStub {
    /** Wrong birthdays in a row that lock a registration token. */
    public static final int MAX_FAILED_LOGINS = 5;
    /** How long such a lock lasts. */
    public static final int LOCK_MINUTES = 30;
    public static final ZoneId TOKYO = ZoneId.of("Asia/Tokyo");

    // The state. Handlers change it while holding this object's lock; seeding methods do the same.
    public final List<Model.Office> offices = new ArrayList<>();
    public final List<Model.Patient> patients = new ArrayList<>();
    public final List<Model.Device> devices = new ArrayList<>();
    public final List<Model.Account> accounts = new ArrayList<>();
    public final Map<String, Model.Session> sessions = new LinkedHashMap<>();
    public final List<Model.Reservation> reservations = new ArrayList<>();
    public final List<Model.Payment> payments = new ArrayList<>();
    public final List<Model.CreditCard> creditCards = new ArrayList<>();
    public final List<Model.Notification> notifications = new ArrayList<>();
    public final List<Model.Product> products = new ArrayList<>();
    public final List<Model.Suggestion> suggestions = new ArrayList<>();
    public final List<Model.Purchase> purchases = new ArrayList<>();
    public final List<Model.SharedBox> sharedBoxes = new ArrayList<>();
    public final Map<String, Model.Upload> uploads = new LinkedHashMap<>();
    public final List<Model.FaceRecognitionRequest> faceRecognitionRequests = new ArrayList<>();
    /** CDN appversion.json: platform ("android", "iOS") -> {minimumOSVersion, latestAppVersion}. */
    public final Map<String, String[]> appVersions = new LinkedHashMap<>();
    /** CDN faq.json: {id, question, answer} in order. */
    public final List<String[]> faqs = new ArrayList<>();
    /** CDN external_link.json requestForm; null = served as an empty string. */
    public String requestForm;
    /** Media of shared boxes is only served with the CloudFront-style cookie from /shared-medical-boxes/cookie. */
    public boolean requireMediaCookie = true;
    /** Open GMO card-form pages handed out by /credit-card/init-form: key -> {custCode, action}. */
    public final Map<String, String[]> cardForms = new LinkedHashMap<>();
    /**
     * The card payment provider (SBPS / GMO, a billing service) that charges and card pages go to: by
     * default it refuses (a charge stays unpaid, a card form registers nothing); a test that wants
     * the provider to take them sets this to true.
     */
    public volatile boolean providerAccepts;
    /** The card the SBPS / GMO card form pages register (brand, masked number, yyyyMM or null = in 3 years). */
    public String[] testCard = {"VISA", "************1111", null};

    private final Map<String, Integer> sequences = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    final byte[] secret = new byte[32];
    private Clock clock = Clock.systemUTC();
    private HttpServer server;
    private ExecutorService executor;

    public BackendStub() {
        random.nextBytes(secret);
    }

    /** Creates a stand-in and starts it on 127.0.0.1 at a free port. */
    public static BackendStub start() {
        return new BackendStub().listen(0);
    }

    /** Starts serving on 127.0.0.1:port (0 = a free port). */
    public synchronized BackendStub listen(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        Api api = new Api(this);
        Outside outside = new Outside(this);
        server.createContext("/v1/md/", api::handle);
        server.createContext("/", outside::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT": serves the backend paths, the CDN paths and every URL it hands out. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The time the stand-in works with (reservations today, lock minutes, token expiry). */
    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    public synchronized OffsetDateTime now() {
        return OffsetDateTime.now(clock).atZoneSameInstant(TOKYO).toOffsetDateTime().truncatedTo(ChronoUnit.SECONDS);
    }

    // ---- seeding ------------------------------------------------------------------------------

    public synchronized Model.Office addOffice(String name) {
        Model.Office o = new Model.Office();
        o.id = next("office");
        o.encodedId = java.util.Base64.getUrlEncoder().withoutPadding()
                .encodeToString(("office-" + o.id).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        o.name = name;
        o.paymentInfo.put("VISA", List.of(1, 3, 6, 12));
        o.paymentInfo.put("MASTER", List.of(1, 3, 6, 12));
        o.paymentInfo.put("JCB", null);
        offices.add(o);
        return o;
    }

    /** A patient of the office who can register the app with registrationToken and their birthday. */
    public synchronized Model.Patient addPatient(Model.Office office, String name, String registrationNumber,
                                                 LocalDate birthday, String registrationToken) {
        Model.Patient p = new Model.Patient();
        p.id = next("patient");
        p.office = office;
        p.name = name;
        p.registrationNumber = registrationNumber;
        p.birthday = birthday;
        p.registrationToken = registrationToken;
        patients.add(p);
        return p;
    }

    /** Lets patient manage member in the app (same office). */
    public synchronized Model.Family addFamily(Model.Patient patient, Model.Patient member) {
        Model.Family f = familyOf(patient, member.id);
        if (f == null) {
            f = new Model.Family();
            f.patient = member;
            patient.families.add(f);
        }
        f.useInMdApp = true;
        return f;
    }

    public synchronized Model.Reservation addReservation(Model.Patient p, OffsetDateTime startsAt, String menuName,
                                                         String staffName) {
        Model.Reservation r = new Model.Reservation();
        r.id = next("transaction");
        r.patient = p;
        r.startsAt = startsAt.atZoneSameInstant(TOKYO).toOffsetDateTime();
        r.menuName = menuName;
        r.staffName = staffName;
        reservations.add(r);
        return r;
    }

    /** A consent form the patient signed at this visit (shown in the visit history). */
    public synchronized Model.ConsentForm addConsentForm(Model.Reservation r, String name) {
        Model.ConsentForm c = new Model.ConsentForm();
        c.id = next("consentForm");
        c.name = name;
        c.signedAt = r.checkedInAt != null ? r.checkedInAt : r.startsAt;
        r.consentForm = c;
        return c;
    }

    /** An unpaid invoice of amount yen (all of it insurance treatment, all of it receivable). */
    public synchronized Model.Payment addPayment(Model.Patient p, int amount) {
        Model.Payment pay = new Model.Payment();
        pay.id = next("transaction");
        pay.patient = p;
        pay.amount = amount;
        pay.insuranceAmount = amount;
        pay.receivableAmount = amount;
        pay.transactionAt = now();
        payments.add(pay);
        return pay;
    }

    /** A registered and confirmed card that becomes the patient's main card. */
    public synchronized Model.CreditCard addCreditCard(Model.Patient p, String brand, String no, String expiry) {
        Model.CreditCard c = newCustCode(p);
        fillCard(c, brand, no, expiry);
        confirmCard(c);
        return c;
    }

    public synchronized Model.Notification addNotification(Model.Patient p, String title, String contents,
                                                           String bodyHtml) {
        Model.Notification n = new Model.Notification();
        n.id = next("notification");
        n.patient = p;
        n.title = title;
        n.contents = contents;
        n.body = bodyHtml;
        n.pushedAt = now();
        notifications.add(n);
        return n;
    }

    public synchronized Model.Product addProduct(String name, int price) {
        Model.Product pr = new Model.Product();
        pr.id = next("product");
        pr.name = name;
        pr.price = price;
        products.add(pr);
        return pr;
    }

    /** The clinic suggests product to the patient (care goods, unread until opened). */
    public synchronized Model.Suggestion addSuggestion(Model.Patient p, Model.Product product) {
        Model.Suggestion s = new Model.Suggestion();
        s.id = next("suggestion");
        s.patient = p;
        s.product = product;
        s.suggestedAt = now();
        suggestions.add(s);
        return s;
    }

    public synchronized Model.Purchase addPurchase(Model.Patient p, Model.Product product, int count) {
        Model.Purchase pu = new Model.Purchase();
        pu.id = next("purchase");
        pu.patient = p;
        pu.product = product;
        pu.price = product.price;
        pu.count = count;
        pu.purchasedAt = now();
        purchases.add(pu);
        return pu;
    }

    /** The clinic shares a file with the patient (contentType IMAGE, VIDEO or PDF). */
    public synchronized Model.SharedBox addSharedBox(Model.Patient p, String comment, String contentType,
                                                     String fileName, byte[] bytes) {
        Model.SharedBox b = newBox(p, "CLINIC", comment);
        addMedia(b, contentType, fileName, bytes);
        return b;
    }

    public synchronized Model.Media addMedia(Model.SharedBox box, String contentType, String fileName, byte[] bytes) {
        Model.Media m = new Model.Media();
        m.id = next("media");
        m.contentType = contentType;
        m.fileName = fileName;
        m.bytes = bytes;
        box.items.add(m);
        return m;
    }

    public synchronized Model.Message addMessage(Model.SharedBox box, String createdBy, String comment) {
        Model.Message m = new Model.Message();
        m.createdBy = createdBy;
        m.comment = comment;
        m.createdAt = now();
        box.messages.add(m);
        return m;
    }

    public synchronized Model.Announce setAnnounce(Model.Office office, String title, String bodyHtml) {
        Model.Announce a = new Model.Announce();
        a.id = next("announce");
        a.title = title;
        a.body = bodyHtml;
        office.announce = a;
        return a;
    }

    /** platform: "android" or "iOS". */
    public synchronized void setAppVersion(String platform, String minimumOSVersion, String latestAppVersion) {
        appVersions.put(platform, new String[]{minimumOSVersion, latestAppVersion});
    }

    public synchronized void addFaq(String id, String question, String answer) {
        faqs.add(new String[]{id, question, answer});
    }

    public synchronized void setRequestForm(String url) {
        requestForm = url;
    }

    /** A social account linked to the patient, as if created from the app. */
    public synchronized Model.Account addAccount(Model.Patient p, String accountType, String identificationUsername) {
        Model.Account a = new Model.Account();
        a.id = next("account");
        a.accountType = accountType;
        a.identificationUsername = identificationUsername;
        a.patient = p;
        accounts.add(a);
        return a;
    }

    /** Registers a device for the patient, as office-registrations/initialize does; returns its office token. */
    public synchronized String issueOfficeToken(Model.Patient p) {
        Model.Device d = new Model.Device();
        d.id = next("device");
        d.patient = p;
        d.updatedAt = now();
        devices.add(d);
        Model.Session s = newSession("OfficeToken");
        s.patient = p;
        s.device = d;
        return s.token;
    }

    public synchronized String issueAccountToken(Model.Account a) {
        Model.Session s = newSession("AccountToken");
        s.account = a;
        return s.token;
    }

    public synchronized Model.Patient patient(int id) {
        for (Model.Patient p : patients) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    // ---- shared by the handlers ---------------------------------------------------------------

    int next(String kind) {
        return sequences.merge(kind, 1, Integer::sum);
    }

    String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    Model.Session newSession(String method) {
        Model.Session s = new Model.Session();
        s.token = randomToken(16);
        s.method = method;
        sessions.put(s.token, s);
        return s;
    }

    /** Drops every token of this account. */
    void revoke(Model.Account a) {
        sessions.values().removeIf(s -> s.account == a);
    }

    Model.Family familyOf(Model.Patient p, int memberId) {
        for (Model.Family f : p.families) {
            if (f.patient.id == memberId) {
                return f;
            }
        }
        return null;
    }

    Model.SharedBox newBox(Model.Patient p, String createdBy, String comment) {
        Model.SharedBox b = new Model.SharedBox();
        b.id = next("sharedBox");
        b.zaldaVikId = "MB" + String.format("%08d", b.id);
        b.patient = p;
        b.createdBy = createdBy;
        b.comment = comment;
        b.createdAt = now();
        b.read = "PATIENT".equals(createdBy);
        sharedBoxes.add(b);
        if (comment != null && !comment.isEmpty()) {
            addMessage(b, createdBy, comment);
        }
        return b;
    }

    /** A card record with a new customer code; it has no card data until the card form is filled in. */
    Model.CreditCard newCustCode(Model.Patient p) {
        Model.CreditCard c = new Model.CreditCard();
        c.id = next("creditCard");
        c.patient = p;
        c.custCode = "C" + p.office.id + "P" + p.id + "-" + randomToken(4);
        // The patient's first customer code is the main card (the app looks the code up by it, registered or not).
        c.isMainCard = creditCards.stream().noneMatch(o -> o.patient == p && o.isMainCard);
        creditCards.add(c);
        return c;
    }

    void fillCard(Model.CreditCard c, String brand, String no, String expiry) {
        c.brand = brand;
        c.no = no;
        c.expiry = expiry != null ? expiry : now().plusYears(3).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMM"));
    }

    /** Confirms the card and makes it the owner's only main card. */
    void confirmCard(Model.CreditCard c) {
        c.confirmedAt = now();
        for (Model.CreditCard other : creditCards) {
            if (other.patient == c.patient) {
                other.isMainCard = other == c;
            }
        }
    }
}
