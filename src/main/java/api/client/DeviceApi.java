/*
 * Declares one call taking an Authorization, an int type, three Strings and a boolean flag.
 */
package api.client;

import app.model.Authorization;

import io.reactivex.rxjava3.core.Single;

public interface DeviceApi {
    Single updateDevice(Authorization authorization, int type, String token, String name, String version, boolean flag);
}
