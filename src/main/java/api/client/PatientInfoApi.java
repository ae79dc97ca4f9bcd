/*
 * Declares one call taking an Authorization and two ints, returning an untyped Single.
 */
package api.client;

import app.model.Authorization;

import io.reactivex.rxjava3.core.Single;

public interface PatientInfoApi {
    Single postPatientInfo(Authorization authorization, int id, int value);
}
