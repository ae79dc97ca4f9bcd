/*
 * Declares one call with no Authorization, taking five Strings, an int and a boolean.
 */
package api.client;

import io.reactivex.rxjava3.core.Single;

public interface InitializeApi {
    Single initialize(String first, String second, int number, boolean flag, String third, String fourth, String fifth);
}
