/*
 * A plain JUnit test that merges two PCM chunk files into one WAV in a temporary folder. It checks
 * the 44-byte header field by field, then the data that follows it.
 */
package app.audio

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

class PcmWavUtilsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun mergesRecordedChunksIntoOneWav() {
        val first = ByteArray(3200) { (it % 251).toByte() }
        val second = ByteArray(1600) { (it % 7).toByte() }
        val chunks = listOf(first, second).mapIndexed { i, bytes ->
            tmp.newFile("chunk$i.pcm").apply { writeBytes(bytes) }.path
        }
        val wav = File(tmp.root, "out.wav")

        assertTrue(PcmWavUtils.mergePcmToWav(chunks, wav.path))

        val bytes = wav.readBytes()
        val header = ByteBuffer.wrap(bytes, 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(bytes, 0, 4))
        // The data is 3200 + 1600 = 4800 bytes, and the RIFF size is the file length minus 8, so
        // 36 + 4800.
        assertEquals(36 + 4800, header.getInt(4))
        assertEquals("WAVEfmt ", String(bytes, 8, 8))
        assertEquals(1.toShort(), header.getShort(20))
        assertEquals(1.toShort(), header.getShort(22))
        assertEquals(16000, header.getInt(24))
        // Byte rate is sample rate × channels × bytes per sample: 16000 × 1 × 2 = 32000.
        assertEquals(32000, header.getInt(28))
        assertEquals(16.toShort(), header.getShort(34))
        assertEquals("data", String(bytes, 36, 4))
        assertEquals(4800, header.getInt(40))
        assertArrayEquals(first + second, bytes.copyOfRange(44, bytes.size))
        // The recorded chunks are removed once merged.
        chunks.forEach { assertFalse(File(it).exists()) }
    }
}
