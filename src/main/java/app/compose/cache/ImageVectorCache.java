/*
 * Holds a single raw, untyped HashMap, created empty per instance.
 */
package app.compose.cache;

import java.util.HashMap;

public final class ImageVectorCache {

    public final HashMap entries = new HashMap<>();
}
