package cookies;

import app.model.CloudFrontCookie;
import app.prefs.Cookie;
import app.repository.AccountActionRepository;

import io.reactivex.rxjava3.functions.Function;

import prefs.SharedPrefs;

/**
 * Caches a fetched CloudFront cookie per office in the shared preferences, in the form that
 * AccountActionRepository.loadAnnounceOrCookie reads back: "time,time,keyPairId,policy,signature"
 * (times in seconds), and passes the cookie on.
 */
public final class CookieMapper implements Function {
    public final AccountActionRepository repository;
    public final String encodedOfficeId;
    public final long time;

    /**
     * The kind argument is not stored.
     */
    public CookieMapper(AccountActionRepository repository, String encodedOfficeId, long time, int kind) {
        this.repository = repository;
        this.encodedOfficeId = encodedOfficeId;
        this.time = time;
    }

    @Override
    public final Object apply(Object obj) {
        // Any other type throws ClassCastException here, and the chain fails.
        CloudFrontCookie cookie = (CloudFrontCookie) obj;
        // The same time goes into both leading fields. With time 1700000000 the value is
        // "1700000000,1700000000,keyPairId,policy,signature".
        String value = this.time + "," + this.time + "," + cookie.cloudFrontKeyPairId + "," + cookie.cloudFrontPolicy + "," + cookie.cloudFrontSignature;
        ((SharedPrefs) this.repository.secondaryService).putSetting(new Cookie(this.encodedOfficeId), value);
        // The cookie passes on unchanged, so the chain continues with it.
        return cookie;
    }
}
