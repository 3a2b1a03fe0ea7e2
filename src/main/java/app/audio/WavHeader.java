/*
 * Holds the fields of a 44-byte PCM WAV header and turns them into bytes with toBytes. The four
 * ids are written as ASCII and every number little-endian, in RIFF order. Callers fill in the
 * public fields; no value is derived or checked here.
 */
package app.audio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WavHeader {

    private final char[] riffId = { 'R', 'I', 'F', 'F' }, waveId = { 'W', 'A', 'V', 'E' },
            fmtId = { 'f', 'm', 't', ' ' }, dataId = { 'd', 'a', 't', 'a' };
    public int chunkSize, fmtChunkSize, sampleRate, byteRate, dataSize;
    public short audioFormat, numChannels, blockAlign, bitsPerSample;

    /**
     * Each char is written as its low byte, which keeps these ASCII ids intact.
     */
    private void writeChars(final ByteArrayOutputStream output, final char[] ar) {
        for (int i = 0; i < ar.length; i++) {
            output.write(ar[i]);
        }
    }

    private void writeInt(final ByteArrayOutputStream output, final int value) throws IOException {
        byte[] array = new byte[4];
        array[3] = (byte) (value >> 24);
        array[2] = (byte) (value << 8 >> 24);
        array[1] = (byte) (value << 16 >> 24);
        array[0] = (byte) (value << 24 >> 24);
        output.write(array);
    }

    /**
     * Writes the low 16 bits little-endian. Example: 16 gives {16, 0}.
     */
    private void writeShort(final ByteArrayOutputStream output, final int value) throws IOException {
        byte[] array = new byte[2];
        array[1] = (byte) (value << 16 >> 24);
        array[0] = (byte) (value << 24 >> 24);
        output.write(array);
    }

    /**
     * Four 4-byte ids, five ints and four shorts total 16 + 20 + 8 = 44 bytes, the length
     * mergePcmToWav checks for.
     */
    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        writeChars(output, riffId);
        writeInt(output, chunkSize);
        writeChars(output, waveId);
        writeChars(output, fmtId);
        writeInt(output, fmtChunkSize);
        writeShort(output, audioFormat);
        writeShort(output, numChannels);
        writeInt(output, sampleRate);
        writeInt(output, byteRate);
        writeShort(output, blockAlign);
        writeShort(output, bitsPerSample);
        writeChars(output, dataId);
        writeInt(output, dataSize);
        output.flush();
        byte[] result = output.toByteArray();
        output.close();
        return result;
    }
}
