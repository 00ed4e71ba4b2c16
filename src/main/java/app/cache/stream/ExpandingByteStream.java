package app.cache.stream;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Output stream that keeps written data in a list of separate buffers, so growing never copies
 * earlier bytes; toByteArray joins them into one array.
 */
public class ExpandingByteStream extends OutputStream
{
	public static final byte[] EMPTY_BYTES = new byte[0];
	/**
	 * The list of buffers, which grows and never reduces.
	 */
	public final List<byte[]> buffers = new ArrayList<byte[]>();
	/**
	 * The index of the current buffer.
	 */
	public int currentBufferIndex;
	/**
	 * The total number of bytes written.
	 */
	public int count;
	/**
	 * The current buffer.
	 */
	public byte[] currentBuffer;
	/**
	 * The total number of bytes in the buffers before the current one.
	 */
	public int currentBufferStart;


	public ExpandingByteStream()
	{
		this(1024);
	}


	public ExpandingByteStream(int size)
	{
		// Zero is allowed: the first buffer is then empty and the first write adds another.
		if (size < 0) {
			throw new IllegalArgumentException("Negative initial size: "
					+ size);
		}
		// Runs under the same lock as the writers, so the first buffer's fields are set the way
		// the synchronized methods expect.
		synchronized (this) {
			addBuffer(size);
		}
	}


	/**
	 * Does nothing, so the stream can still be written to and read after close.
	 */
	@Override
	public void close() throws IOException
	{
	}


	/**
	 * Decodes with the platform default charset, so the same bytes can give different text on
	 * different devices.
	 */
	@Override
	@Deprecated
	public String toString()
	{
		return new String(toByteArray(), Charset.defaultCharset());
	}


	/**
	 * Writes the contents of the byte array into the output stream.
	 *
	 * @param buffer
	 *                The input buffer.
	 * @param offset
	 *                The offset to start at.
	 * @param len
	 *                The number of bytes to write.
	 */
	@Override
	public void write(byte[] buffer, int offset, int len)
	{
		if ((offset < 0) || (offset > buffer.length) || (len < 0)
				|| ((offset + len) > buffer.length)
				|| ((offset + len) < 0)) {
			throw new IndexOutOfBoundsException();
		}
		else if (len == 0) {
			return;
		}
		synchronized (this) {
			// The new total is passed to addBuffer as the minimum size. Example: a full 1024-byte
			// first buffer gives max(2048, 1100) = 2048 for a 76-byte overflow.
			int newcount = count + len;
			int remaining = len;
			int inBufferPos = count - currentBufferStart;
			while (remaining > 0) {
				int part = Math.min(remaining, currentBuffer.length
						- inBufferPos);
				// Source position is offset plus the bytes already copied.
				System.arraycopy(buffer, offset + len - remaining,
						currentBuffer, inBufferPos, part);
				remaining -= part;
				if (remaining > 0) {
					addBuffer(newcount);
					inBufferPos = 0;
				}
			}
			count = newcount;
		}
	}


	/**
	 * Add a new buffer to the list (reusing one if possible)
	 *
	 * @param minCapacity
	 *                The minimum data size.
	 */
	public final void addBuffer(int minCapacity)
	{
		if (currentBufferIndex < (buffers.size() - 1)) {
			currentBufferStart += currentBuffer.length;
			currentBufferIndex++;
			currentBuffer = buffers.get(currentBufferIndex);
		}
		else {
			int newBufferSize;
			if (currentBuffer == null) {
				newBufferSize = minCapacity;
				currentBufferStart = 0;
			}
			else {
				// Doubles the last buffer, or takes more if the total still to hold, counted from
				// this buffer's start, is larger.
				newBufferSize = Math.max(currentBuffer.length << 1, minCapacity
						- currentBufferStart);
				currentBufferStart += currentBuffer.length;
			}
			currentBufferIndex++;
			currentBuffer = new byte[newBufferSize];
			buffers.add(currentBuffer);
		}
	}


	/**
	 * Writes a byte to the output stream.
	 *
	 * @param value
	 *                The input byte.
	 */
	@Override
	public synchronized void write(int value)
	{
		int inBufferPos = count - currentBufferStart;
		// A position equal to the length means the current buffer is full.
		if (inBufferPos == currentBuffer.length) {
			addBuffer(count + 1);
			inBufferPos = 0;
		}
		currentBuffer[inBufferPos] = (byte) value;
		count++;
	}


	/**
	 * Returns the byte array containing the bytes written.
	 *
	 * @return The byte array (never <code>null</code>).
	 */
	public synchronized byte[] toByteArray()
	{
		int remaining = count;
		if (remaining == 0) {
			// Every empty call returns the same shared zero-length array.
			return EMPTY_BYTES;
		}
		byte[] newbuf = new byte[remaining];
		int pos = 0;
		for (byte[] buf : buffers) {
			// Buffers are filled in list order, so only the last one used can be partly filled.
			int c = Math.min(buf.length, remaining);
			System.arraycopy(buf, 0, newbuf, pos, c);
			pos += c;
			remaining -= c;
			if (remaining == 0) {
				break;
			}
		}
		return newbuf;
	}
}
