/*
 * EncoderConfig keeping per-class encoders and fallback encoders in two maps, with
 * DefaultObjectEncoder.INSTANCE as its default.
 */
package app.core;

import encoderconfig.EncoderConfig;
import encoders.ObjectEncoder;
import java.util.HashMap;

public final class ConfigBuilder implements EncoderConfig
{
    public final HashMap encoders = new HashMap<>();
    public final HashMap fallbackEncoders = new HashMap<>();
    public final DefaultObjectEncoder defaultEncoder;

    public ConfigBuilder() {
        this.defaultEncoder = DefaultObjectEncoder.INSTANCE;
    }

    @Override
    public final EncoderConfig registerEncoder(Class cls, ObjectEncoder encoder) {
        // A second registration for the same class replaces the first, and the removal keeps the
        // class out of fallbackEncoders; returning this allows chained calls.
        this.encoders.put(cls, encoder);
        this.fallbackEncoders.remove(cls);
        return this;
    }
}
