/*
 * Declares one parameterless call returning an untyped RxJava Single.
 */
package api.client;

import io.reactivex.rxjava3.core.Single;

public interface AppVersionApi {
    Single getAppVersion();
}
