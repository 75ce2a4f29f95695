// Stand-in for the game platform's server (test support, not app code): the bytes of the files it serves,
// made on demand and kept: APK-like zip downloads, video placeholders, and PNG images (pictures, captcha).
package com.solrotra.client.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Media {

    private static final Map<String, byte[]> FILES = new HashMap<>();

    private Media() {
    }

    /** Bytes of a download (/download/x.apk: a zip like an APK) or a video (/video/x.mp4), the same for the same path. */
    static synchronized byte[] file(String path) {
        byte[] bytes = FILES.get(path);
        if (bytes == null) {
            Random random = new Random(path.hashCode());
            byte[] payload = new byte[path.endsWith(".apk") ? 192 * 1024 : 48 * 1024];
            random.nextBytes(payload);
            if (path.endsWith(".apk")) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ZipOutputStream zip = new ZipOutputStream(out);
                    zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                    zip.write(("<manifest package=\"" + path + "\"/>").getBytes("UTF-8"));
                    zip.putNextEntry(new ZipEntry("assets/payload.bin"));
                    zip.write(payload);
                    zip.close();
                    payload = out.toByteArray();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            bytes = payload;
            FILES.put(path, bytes);
        }
        return bytes;
    }

    /** A picture for any /img/ path: a colour taken from the name, with a lighter diagonal band. */
    static byte[] picture(String path, int width, int height) {
        int rgb = path.hashCode() & 0xffffff;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = Math.abs(x - y) < Math.max(2, width / 8) ? (rgb | 0x808080) : rgb;
            }
        }
        return png(width, height, pixels);
    }

    /** The captcha image: one vertical bar group per character, bar height from the digit. */
    static byte[] captcha(String text, int width, int height) {
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, 0xf0f0f0);
        int cell = Math.max(1, width / Math.max(1, text.length()));
        for (int i = 0; i < text.length(); i++) {
            int bar = (Character.digit(text.charAt(i), 10) + 1) * height / 10;
            for (int x = i * cell + cell / 4; x < Math.min(width, i * cell + cell * 3 / 4); x++) {
                for (int y = height - bar; y < height; y++) {
                    pixels[y * width + x] = 0x3050a0;
                }
            }
        }
        return png(width, height, pixels);
    }

    static byte[] png(int width, int height, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream deflate = new DeflaterOutputStream(raw, new Deflater());
            for (int y = 0; y < height; y++) {
                deflate.write(0);
                for (int x = 0; x < width; x++) {
                    int c = rgb[y * width + x];
                    deflate.write(c >> 16 & 0xff);
                    deflate.write(c >> 8 & 0xff);
                    deflate.write(c & 0xff);
                }
            }
            deflate.close();
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(out);
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(o, "IHDR", header.toByteArray());
            chunk(o, "IDAT", raw.toByteArray());
            chunk(o, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes("US-ASCII");
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
