package app.camera.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * ByteOrderedOutputStream wraps an OutputStream and provides methods to write primitive data types
 * as bytes in byte order.
 */
public final class ByteOrderedOutputStream extends FilterOutputStream
{
	/**
	 * Every write method only has the default path, so mode does not yet change output.
	 */
	public final int mode;

	// Pointer to the wrapped OutputStream.
	public final OutputStream out;

	// Byte order.
	public ByteOrder order;

	/**
	 * Wraps the specified OutputStream.
	 * @param out An OutputStream to wrap.
	 */
	public ByteOrderedOutputStream(final OutputStream out, final ByteOrder byteOrder, final int modex)
	{
		super(out);
		this.mode = modex;
		this.out = out;
		this.order = byteOrder;
	}

	/**
	 * Writes one byte to this stream. Only the least significant byte of the integer {@code oneByte}
	 * is written to the stream.
	 * @param oneByte the byte to be written.
	 * @throws IOException if an I/O error occurs.
	 */
	public void writeByte(final int oneByte) throws IOException
	{
		switch (mode)
		{
			default:
				out.write(oneByte);
		}
	}

	/**
	 * Writes a 4-byte integer to this stream according to byte order.
	 * @param oneInt the integer to be written.
	 * @throws IOException if an I/O error occurs.
	 */
	public void writeInt(final int oneInt) throws IOException
	{
		switch (mode)
		{
			default:
				// Orders other than the two endians write nothing.
				if (order == ByteOrder.LITTLE_ENDIAN)
				{
					// Low byte first: 0x01020304 is written as 04 03 02 01.
					out.write(oneInt & 0xFF);
					out.write((oneInt >>> 8) & 0xFF);
					out.write((oneInt >>> 16) & 0xFF);
					out.write((oneInt >>> 24) & 0xFF);
				}
				else if (order == ByteOrder.BIG_ENDIAN)
				{
					// High byte first: 0x01020304 is written as 01 02 03 04.
					out.write((oneInt >>> 24) & 0xFF);
					out.write((oneInt >>> 16) & 0xFF);
					out.write((oneInt >>> 8) & 0xFF);
					out.write(oneInt & 0xFF);
				}
		}
	}

	/**
	 * Writes a 2-byte short to this stream according to byte order.
	 * @param value the short to be written.
	 * @throws IOException if an I/O error occurs.
	 */
	public void writeShort(final short value) throws IOException
	{
		switch (mode)
		{
			default:
				if (order == ByteOrder.LITTLE_ENDIAN)
				{
					out.write(value & 0xFF);
					out.write((value >>> 8) & 0xFF);
				}
				else if (order == ByteOrder.BIG_ENDIAN)
				{
					out.write((value >>> 8) & 0xFF);
					out.write(value & 0xFF);
				}
		}
	}

	/**
	 * Writes the lower 32bit of the specified 64bit long to this stream as an unsigned integer
	 * according to byte order.
	 * @param value the long to be written.
	 * @throws IOException if an I/O error occurs.
	 */
	public void writeLongAsInt(final long value) throws IOException
	{
		switch (mode)
		{
			default:
				// Only the low 32 bits are kept; higher bits are dropped.
				writeInt((int)value);
		}
	}

	/**
	 * Writes the lower 16bit of the specified 32bit integer to this stream as an unsigned short
	 * according to byte order.
	 * @param value the integer to be written.
	 * @throws IOException if an I/O error occurs.
	 */
	public void writeIntAsShort(final int value) throws IOException
	{
		switch (mode)
		{
			default:
				// Only the low 16 bits are kept.
				writeShort((short) value);
		}
	}

	@Override
	public void write(final byte[] bytes) throws IOException
	{
		switch (mode)
		{
			default:
				out.write(bytes);
		}
	}

	@Override
	public void write(final byte[] bytes, final int offset, final int length) throws IOException
	{
		switch (mode)
		{
			default:
				out.write(bytes, offset, length);
		}
	}
}
