/*
 * Callback contract: subclasses get a Response on success or the Throwable on failure.
 */
package app.core;

import results.Response;

public abstract class ResultCallback
{
    public abstract void onFailure(Throwable th);

    public abstract void onSuccess(Response response);
}
