package app.sdk.core.download.impl.util.parser;

import java.io.IOException;

/**
 * Chunk checks of the binary XML reader.
 */
public final class ChunkChecks {

    private ChunkChecks() {
    }

    /**
     * Reads the next int and fails unless it is the expected chunk type.
     */
    public static void expectChunkType(IntReader stream, int expected) throws IOException {
        int type = stream.readInt();
        if (type != expected) {
            throw new IOException("Expected chunk of type 0x" + Integer.toHexString(expected)
                    + ", read 0x" + Integer.toHexString(type) + ".");
        }
    }
}
