/*
 * Reads unsigned values of up to four bytes from an InputStream in either byte order, and counts
 * every byte consumed in position. readInt, readInts and readIntArray all build on readUnsigned,
 * and skip also advances position. reset swaps the stream and order and zeroes the count, and
 * close uses it after closing.
 */
package app.sdk.core.download.impl.util.parser;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class IntReader {

    public InputStream stream;

    /**
     * When true, the first byte read is the most significant one.
     */
    public boolean bigEndian;

    // Number of bytes consumed from the stream so far
    public int position;
    public IntReader(InputStream stream, boolean bigEndian) {
        reset(stream, bigEndian);
    }
    /**
     * dest must have room for offset plus length entries.
     */
    public final void readInts(int[] dest, int offset, int length) throws IOException {
        for (int i = 0; i < length; i++) {
            dest[offset+i] = readInt();
        }
    }

    public final void skipInt() throws IOException {
        skip(4);
    }


    /**
     * A count of 0 returns 0 without reading. For bytes 01 02 and a count of 2, little-endian
     * gives 0x0201 = 513 and big-endian gives 0x0102 = 258. At end of stream, position still
     * counts the bytes already read.
     */
    public final int readUnsigned(int bytes) throws IOException {
        if (bytes < 0 || bytes > 4) {
            throw new IllegalArgumentException();
        }
        int value = 0;
        if (bigEndian) {
            // The shift starts at the top byte and steps down, so a count of 4 shifts by 24, 16, 8
            // and then 0.
            int skip = (bytes - 1) * 8;
            for (int i = 0; i < bytes; i++, skip -= 8) {
                int next = stream.read();
                if (next == -1) {
                    throw new EOFException();
                }
                position++;
                value |= (next << skip);
            }
        } else {
            int end = 8 * bytes;
            for (int i = 0; i != end; i += 8) {
                int next = stream.read();
                if (next == -1) {
                    throw new EOFException();
                }
                position++;
                value |= (next << i);
            }
        }
        return value;
    }

    /**
     * Counts of zero or less are ignored. A stream may skip less than asked in one call, so this
     * skips until the count is reached; EOFException only at the end of the stream.
     */
    public final void skip(int bytes) throws IOException {
        long remaining = bytes;
        while (remaining > 0) {
            long skipped = stream.skip(remaining);
            // A skip of zero or less cannot tell a stall from the end, so one byte is read to
            // decide.
            if (skipped <= 0) {
                if (stream.read() == -1) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            position += skipped;
            remaining -= skipped;
        }
    }

    public final int[] readIntArray(int length) throws IOException {
        // A negative length fails here, before any array is made.
        if (length < 0) {
            throw new IOException("Invalid array length (" + length + ").");
        }
        int[] dest = new int[length];
        readInts(dest, 0, length);
        return dest;
    }

    public final void close() {
        // Does nothing once the stream is null. Close errors are dropped, and the reader is reset
        // anyway.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignore
            }
            reset(null, false);
        }
    }
    public final int readInt() throws IOException {
        // All 32 bits are kept, so a value with the top bit set comes back negative.
        return readUnsigned(4);
    }

    public final void reset(InputStream stream, boolean bigEndian) {
        this.stream = stream;
        this.bigEndian = bigEndian;
        this.position = 0;
    }
}
