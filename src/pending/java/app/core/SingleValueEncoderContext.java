package app.core;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;
import app.core.ValueEncoderContext;
import java.io.IOException;
import streamencoding.StreamEncoderContext;
import wireformat.WireEncoderContext;

/**
 * Adapter that writes exactly one value, under the field descriptor in name, into one of three
 * encoder contexts chosen by kind: 0 for ProtoWriterContext, 1 for WireEncoderContext, any other
 * value for StreamEncoderContext. The first add sets encoded, and any second add then throws
 * EncodingException whatever its value type. IOException from the delegate's write propagates to
 * the caller.
 */
public final class SingleValueEncoderContext implements ValueEncoderContext
{
    /**
     * Not set by the constructor; whatever it holds when add runs is the field the value is
     * written under, null if never assigned.
     */
    public FieldDescriptor name;
    /**
     * Fixed at construction; only 0 and 1 are singled out, and every other number takes the
     * StreamEncoderContext path.
     */
    public final int kind;
    public boolean encoded;
    /**
     * Passed unchanged to the delegate's write call; starts false.
     */
    public boolean nullable;
    /**
     * Must be an instance of the context type that kind selects, or the cast in add throws
     * ClassCastException.
     */
    public final ObjectEncoderContext delegate;

    public SingleValueEncoderContext(ObjectEncoderContext delegate, int i) {
        this.kind = i;
        this.encoded = false;
        this.nullable = false;
        this.delegate = delegate;
    }

    // The kind selects which encoder context receives the value.
    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        // encoded is set before the cast and the write, so a ClassCastException or IOException
        // still leaves this context marked as used; for example kind 1 with a StreamEncoderContext
        // delegate fails the cast, and a retry then throws EncodingException.
        int kind = this.kind;
        ObjectEncoderContext delegate = this.delegate;
        switch (kind) {
            case 0:
                if (this.encoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoWriterContext) delegate).writeString(this.name, str, this.nullable);
                return this;
            case 1:
                if (this.encoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((WireEncoderContext) delegate).writeString(this.name, str, this.nullable);
                return this;
            default:
                if (this.encoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((StreamEncoderContext) delegate).writeString(this.name, str, this.nullable);
                return this;
        }
    }

    @Override
    public final ValueEncoderContext add(boolean z10) throws IOException {
        int kind = this.kind;
        ObjectEncoderContext delegate = this.delegate;
        switch (kind) {
            case 0:
                if (this.encoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((ProtoWriterContext) delegate).writeInt(this.name, z10 ? 1 : 0, this.nullable);
                return this;
            case 1:
                if (this.encoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((WireEncoderContext) delegate).writeInt(this.name, z10 ? 1 : 0, this.nullable);
                return this;
            default:
                if (this.encoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.encoded = true;
                ((StreamEncoderContext) delegate).writeInt(this.name, z10 ? 1 : 0, this.nullable);
                return this;
        }
    }
}
