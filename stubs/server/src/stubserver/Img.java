// Part of the stand-in for the app's backend (stubs/server): the placeholder for every image URL.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Answers GET /img/<anything> with a 16x16 PNG of one solid colour made in code, the colour chosen
 * from the image's name, so that different images differ from each other and from a white page.
 */
final class Img {

    static final String BASE = "https://img.server.example/img/";

    private Img() {
    }

    /** The URL of a placeholder image, e.g. url("avatar1") -> https://img.server.example/img/avatar1.png */
    static String url(String name) {
        return BASE + name + ".png";
    }

    static void serve(HttpExchange ex, String path) throws IOException {
        try {
            ex.getRequestBody().close();
            byte[] png = solidPng(java.awt.Color.HSBtoRGB((path.hashCode() & 0xff) / 256f, 0.6f, 0.8f));
            ex.getResponseHeaders().set("Content-Type", "image/png");
            if ("HEAD".equals(ex.getRequestMethod())) {
                ex.sendResponseHeaders(200, -1);
            } else {
                ex.sendResponseHeaders(200, png.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(png);
                }
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] solidPng(int rgb) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        // IHDR: width 16, height 16, bit depth 8, colour type 2 (RGB)
        chunk(png, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        // 16 scanlines: filter byte 0, then 16 pixels of the colour
        byte[] raw = new byte[16 * 49];
        for (int i = 0; i < raw.length; i++) {
            raw[i] = i % 49 == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((i % 49 - 1) % 3)));
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[256];
        int n = d.deflate(buf);
        d.end();
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        writeInt(out, data.length);
        byte[] t = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
