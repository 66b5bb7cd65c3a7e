/*
 * Tests StringBlock.parse and IntReader on string pool chunks that pool() builds in memory in
 * little-endian layout. The cases cover lookup by index, a skip that crosses a buffered stream's
 * refill, and refusal of a wrong chunk type or a size smaller than the header.
 */
package app.sdk.core.download.impl.util.parser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

class StringPoolTest {

    /** A string pool chunk (UTF-16, no styles) holding [strings], little-endian as in a binary manifest. */
    private fun pool(vararg strings: String, type: Int = 0x001C0001): ByteArrayInputStream {
        // Each string is stored as its UTF-16 length, its units and a zero terminator. Its offset
        // is its byte position from the start of the string data.
        val units = ArrayList<Int>()
        val offsets = strings.map { s ->
            val offset = units.size * 2
            units.add(s.length)
            s.forEach { units.add(it.code) }
            units.add(0)
            offset
        }
        // Padding to an even unit count keeps the chunk size a multiple of 4.
        while (units.size % 2 != 0) units.add(0)
        // The header is seven 4-byte fields (28 bytes) plus one 4-byte offset per string, e.g. 28
        // + 12 = 40 for three strings.
        val dataOffset = 28 + 4 * strings.size
        val size = dataOffset + units.size * 2
        val buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
        // The fields are type, chunk size, string count, style count 0, flags 0, string data start
        // and style start 0.
        buffer.putInt(type).putInt(size).putInt(strings.size).putInt(0).putInt(0).putInt(dataOffset).putInt(0)
        offsets.forEach { buffer.putInt(it) }
        units.forEach { buffer.putShort(it.toShort()) }
        return ByteArrayInputStream(buffer.array())
    }

    @Test
    fun readsEachStringOfThePool() {
        val block = StringBlock.parse(IntReader(pool("manifest", "罗盘", "package"), false))
        assertEquals("manifest", block.getString(0))
        assertEquals("罗盘", block.getString(1))
        assertEquals("package", block.getString(2))
        // An index past the last string gives null instead of throwing.
        assertNull(block.getString(3))
    }

    @Test
    fun skipsPastWhatABufferedStreamHoldsInOneCall() {
        val bytes = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putInt(1).putInt(2).putInt(3).array()
        // six bytes buffered: the skip after the first int gets two of its four in one call
        val stream = IntReader(BufferedInputStream(ByteArrayInputStream(bytes), 6), false)
        assertEquals(1, stream.readInt())
        stream.skipInt()
        assertEquals(3, stream.readInt())
        // Nothing is left after the third int, so the skip must end in EOFException.
        assertThrows(EOFException::class.java) { stream.skipInt() }
    }

    @Test
    fun refusesAnotherChunkOrABrokenHeader() {
        // A chunk type other than the string pool's default fails with IOException.
        assertThrows(IOException::class.java) { StringBlock.parse(IntReader(pool("a", type = 0x00080003), false)) }
        // For "a" the chunk size is 40, which fits in byte 4 alone, so writing 8 there makes the
        // size 8.
        val broken = pool("a").readBytes().also { it[4] = 8 } // chunk smaller than its header
        assertThrows(IOException::class.java) { StringBlock.parse(IntReader(ByteArrayInputStream(broken), false)) }
    }
}
