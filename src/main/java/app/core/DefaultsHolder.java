/*
 * Holds a single public integer default, set to zero during class initialization.
 */
package app.core;

import java.util.logging.Logger;

public abstract class DefaultsHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logger.getLogger(DefaultsHolder.class.getName());
    }
}
