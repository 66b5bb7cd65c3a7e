package app.sdk.core.download.impl.util.parser;

import java.io.IOException;

 /**
  * Holds the offset table and raw 16-bit data of one string block; style data is consumed and
  * dropped.
  */
 public class StringBlock {
    public int[] stringOffsets;
    public int[] stringData;

    /**
     * byteOffset must be even and inside the array. The low half is the earlier unit, matching
     * little-endian ints. Offset 6 gives the high half of array[1].
     */
    public static final int readStringUnit(int[] array, int byteOffset) {
        // All string blocks contain length information, aligned to 32 bit.
        int data = array[byteOffset / 4];
        // A string block consists of 16 bit characters, but the access is always 32 bit
        // aligned, so we need to select the low or hi part.
        return (byteOffset % 4 / 2 == 0) ? (data & 0xFFFF) : (data >>> 16);
    }

    public static StringBlock parse(IntReader stream) throws IOException {
        // Expected chunk type of the string block
        ChunkChecks.expectChunkType(stream, 1835009);
        int chunkSize = stream.readInt();
        // Chunk header--specific data
        int stringCount = stream.readInt();
        int styleCount = stream.readInt();
        // Read only to advance the stream; the value is unused.
        stream.readInt();
        int stringDataOffset = stream.readInt();
        int stylesOffset = stream.readInt();
        // The header takes 7 ints; both offset arrays must fit in the rest of the chunk
        long bodyInts = ((long) chunkSize - 28) / 4;
        if (chunkSize < 28 || stringCount < 0 || styleCount < 0
                || (long) stringCount + styleCount > bodyInts) {
            throw new IOException("Invalid string block header.");
        }
        // These checks keep stringDataSize below from going negative.
        if (stringDataOffset < 0 || stringDataOffset > chunkSize
                || stylesOffset < 0 || stylesOffset > chunkSize
                || (stylesOffset != 0 && stylesOffset < stringDataOffset)) {
            throw new IOException("Invalid string block offsets.");
        }
        // Reading the string offset array
        StringBlock block = new StringBlock();
        block.stringOffsets = stream.readIntArray(stringCount);
        // Skipping past the styles offset array
        if (styleCount != 0) {
            stream.readIntArray(styleCount);
        }
        // String data
        int stringDataSize = (stylesOffset == 0 ? chunkSize : stylesOffset)
                - stringDataOffset;
        if (stringDataSize % 4 != 0) {
            throw new IOException("String data size is not multiple of 4 ("
                    + stringDataSize + ").");
        }
        block.stringData = stream.readIntArray(stringDataSize / 4);
        // Skipping past the style data
        if (stylesOffset != 0) {
            int stylesSize = chunkSize - stylesOffset;
            if (stylesSize % 4 != 0) {
                throw new IOException("Style data size is not multiple of 4 ("
                        + stylesSize + ").");
            }
            stream.readIntArray(stylesSize / 4);
        }
        return block;
    }

    /**
     * Returns null for a bad index, missing data, or a string running past the data. Each string
     * is one length unit followed by that many characters.
     */
    public String getString(int index) {
        if ((index >= 0) && (stringOffsets != null) && (index < stringOffsets.length)) {
            int offset = stringOffsets[index];
            if (stringData == null || offset < 0 || offset / 4 >= stringData.length) {
                return null;
            }
            int length1 = readStringUnit(stringData, offset);
            // Long math avoids int overflow. Offset 0 and length 3 end at byte 6, inside int 1.
            if ((offset + 2L * length1) / 4 >= stringData.length) {
                return null;
            }

            StringBuilder result = new StringBuilder(length1);

            while (length1 != 0) {
                offset += 2;
                length1--;
                // The characters follow the length, one 16-bit unit each
                char ch = (char) readStringUnit(stringData, offset);
                result.append(ch);
            }

            return result.toString();
        }

        return null;
    }
}
