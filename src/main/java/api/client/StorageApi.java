/*
 * Declares one call taking a String url and a File, with no Authorization, returning an untyped
 * Single.
 */
package api.client;

import java.io.File;

import io.reactivex.rxjava3.core.Single;

public interface StorageApi {
    Single putToS3(String url, File file);
}
