/*
 * Holds one shared MediaCache instance, built once when the class is initialized.
 */
package app.version;

import app.media.MediaCache;

public abstract class VersionConstants {

    public static final MediaCache VERSION = new MediaCache(19, 0);
}
