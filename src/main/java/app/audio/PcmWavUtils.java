/*
 * Static helpers that write WAV files. writeRepeatedWav copies a WAV file's 44-byte header with
 * recomputed size fields, then appends the file's audio data count times. mergePcmToWav builds a
 * fixed-format header through WavHeader, appends raw PCM files in list order and deletes them once
 * this succeeds. intToBytes writes size fields little-endian.
 */
package app.audio;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class PcmWavUtils {


    /**
     * Paths that do not exist are skipped, and the result of each delete is ignored.
     */
    public static void deleteFiles(List<String> filePath) {
        for (int i = 0; i < filePath.size(); i++) {
            File file = new File(filePath.get(i));
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Expects the source to have a 44-byte header whose data-size field sits at offset 40. Any
     * exception makes it return false, and finally closes whichever streams were opened.
     */
    public static boolean writeRepeatedWav(String srcPath, int count, String targetPath) {
        boolean success = false;
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            inputStream = new FileInputStream(srcPath);
            // 新生成的文件数据大小
            int dataSize = (inputStream.available() - 44) * count;
            // 新生成的文件总大小
            int totalSize = dataSize + 44;
            outputStream = new FileOutputStream(targetPath);

            byte[] headerBuffer = new byte[4];
            inputStream.read(headerBuffer);
            // 写入RIFF/ID
            outputStream.write(headerBuffer);
            // 写入ChunkSize
            outputStream.write(intToBytes(totalSize-8));
            // Skips the old ChunkSize; the next 32 bytes, offsets 8 to 39 and ending with the data
            // id, are copied unchanged, and the old data size at 40 to 43 is replaced.
            inputStream.skip(4);
            headerBuffer = new byte[32];
            inputStream.read(headerBuffer);
            outputStream.write(headerBuffer);
            // 写入Subchunk2Size
            outputStream.write(intToBytes(dataSize));
            inputStream.close();
            // 写入PCM文件
            for (int i = 0; i < count; i++) {
                try (InputStream dataInputStream = new BufferedInputStream(new FileInputStream(new File(srcPath)))) {
                    dataInputStream.skip(44);
                    byte[] dataBuffer = new byte[4 * 1024];
                    int readSize = dataInputStream.read(dataBuffer);
                    while (readSize != -1) {
                        outputStream.write(dataBuffer, 0, readSize);
                        readSize = dataInputStream.read(dataBuffer);
                    }
                }
            }
            success = true;
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return success;

    }



    /**
     * pcm 转Wav
     * @param paths  要转化的文件列表，会按顺序拼接起来
     * @param filePath  输出文件路径
     * @throws IOException
     */
    public static boolean mergePcmToWav(List<String> paths, String filePath) throws IOException {
        // The header always describes 16 kHz mono 16-bit PCM; the inputs are not checked against
        // it.
        int channels = 1; //音频通道 单声道
        int sampleRate = 16000; //音频采样率
        int EncodingBitRate = 16; //音频采样精度

        //获得要合并的文件数量
        int Count = paths.size();

        File[] files = new File[Count];
        int totalFileSize = 0;

        for (int i = 0; i < Count; i++) {
            files[i] = new File(paths.get(i));
            totalFileSize += files[i].length();
        }

        //wave文件头
        WavHeader wavHeader = new WavHeader();
        //不包括RIFF标识和本字段
        wavHeader.chunkSize = (totalFileSize + 36);
        wavHeader.fmtChunkSize = 16;
        wavHeader.audioFormat = 1;
        wavHeader.numChannels = (short) channels;
        wavHeader.sampleRate = sampleRate;
        wavHeader.bitsPerSample = (short) EncodingBitRate;
        wavHeader.blockAlign = (short) (channels * EncodingBitRate / 8);
        wavHeader.byteRate = wavHeader.blockAlign * sampleRate;
        wavHeader.dataSize = totalFileSize;

        byte[] header = null;
        try {
            header = wavHeader.toBytes(); // 44个字节
            if (header.length != 44) { // WAV头文件总是44字节
                return false;
            }
        } catch (IOException e) {
            Log.e("PcmToWav", e.getMessage());
            return false;
        }

        File finalFile = new File(filePath);
        // Any existing output is removed first and then rewritten from scratch.
        if (finalFile.exists())
            finalFile.delete();

        OutputStream outputStream = null;
        boolean success = false;
        try {
            byte[] data = new byte[4096];
            outputStream = new BufferedOutputStream(new FileOutputStream(filePath));
            outputStream.write(header, 0, header.length);

            // Inputs are copied whole, in list order, with no bytes skipped.
            for (int j = 0; j < Count; j++) {
                try (InputStream inputStream = new BufferedInputStream(new FileInputStream(files[j]))) {
                    int size = inputStream.read(data);
                    while (size != -1) {
                        outputStream.write(data, 0, size);
                        size = inputStream.read(data);
                    }
                }
            }
            success = true;
        } catch (Exception e) {
            // The failure is only logged and false is returned, but an IOException from closing
            // the output in finally still propagates.
            Log.e("PcmToWavUtils", e.getMessage());
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
            // The inputs are deleted only once the merge has succeeded, so a failed merge keeps
            // the recordings.
            if (success) deleteFiles(paths);
        }
        return success;
    }

    /**
     * int型数据转为字节数组
     *
     * @param n 数据
     * @return 32位输出字节数组
     */
    public static byte[] intToBytes(int n) {
        // Little-endian: each shift pair leaves one byte in the low bits, and the cast keeps it.
        // Example: 0x01020304 gives {4, 3, 2, 1}.
        byte[] b = new byte[4];
        b[3] = (byte) (n >> 24);
        b[2] = (byte) (n << 8 >> 24);
        b[1] = (byte) (n << 16 >> 24);
        b[0] = (byte) (n << 24 >> 24);
        return b;
    }
}
