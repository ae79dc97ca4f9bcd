/*
 * Encodes a Message to bytes through an encoder looked up by class, and can render a name plus a
 * chain of node values as text. The type field records which constructor ran. The three-argument
 * constructor sets the encoder maps and fallback that encode casts and needs, while the
 * no-argument one leaves them null.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class MessageCodec {
    /**
     * Case 0 of toString selects the custom rendering; the shown constructors set 2 or 1.
     */
    public final int type;
    public Object valueEncoders;
    public Object encoders;
    public Object fallbackEncoder;

    public MessageCodec() {
        type = 2;
    }

    /**
     * Builds a context over an in-memory stream and hands it to the encoder registered for
     * Message, throwing EncodingException when none is registered. An IOException is swallowed and
     * the bytes written so far are returned.
     */
    public final byte[] encode(Message obj) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            EncodingContext objectEncoderContext = new EncodingContext(byteArrayOutputStream, (Map) encoders, (Map) valueEncoders, (ve.ObjectEncoder) fallbackEncoder);
            ve.ObjectEncoder objectEncoder = (ve.ObjectEncoder) ((Map) encoders).get(Message.class);
            if (objectEncoder != null) {
                objectEncoder.encode(obj, objectEncoderContext);
            } else {
                throw new ve.EncodingException("No encoder for " + Message.class);
            }
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    public MessageCodec(HashMap hashMap, HashMap hashMap2, DefaultEncoder dummyEncoder) {
        type = 1;
        encoders = hashMap;
        valueEncoders = hashMap2;
        fallbackEncoder = dummyEncoder;
    }

    @Override
    public final String toString() {
        // Case 0 renders encoders as a name, then the values of the node chain after
        // valueEncoders, comma-separated in braces. Example: values 1 and int[]{2, 3} give name{1,
        // [2, 3]}.
        switch (type) {
            case 0:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) encoders);
                sb.append('{');
                Object next = ((no.Node) valueEncoders).next;
                String str = "";
                while (next != null) {
                    Object obj = ((no.Node) next).value;
                    sb.append(str);
                    if (obj != null && obj.getClass().isArray()) {
                        // Wrapping the value lets deepToString print primitive arrays too, and the
                        // outer brackets are cut off.
                        String deepToString = Arrays.deepToString(new Object[]{obj});
                        sb.append(deepToString, 1, deepToString.length() - 1);
                    } else {
                        sb.append(obj);
                    }
                    next = ((no.Node) next).next;
                    str = ", ";
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
