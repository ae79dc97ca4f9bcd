/*
 * Base for decoders: decode takes the input's ByteBuffer, requires position 0 and a backing array
 * at offset 0, then passes both to the subclass's decodeBuffer.
 */
package app.core;

import buffers.InputBuffer;
import decoding.DecodeResult;

import java.nio.ByteBuffer;

public abstract class ByteBufferImageDecoder {
    public abstract DecodeResult decodeBuffer(InputBuffer input, ByteBuffer byteBuffer);

    public DecodeResult decode(InputBuffer input) {
        ByteBuffer byteBuffer = input.data;
        byteBuffer.getClass();
        v4.Checks.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        return decodeBuffer(input, byteBuffer);
    }
}
