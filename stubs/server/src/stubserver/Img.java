// Part of the stand-in for the app's backend (stubs/server): the placeholder for every image URL.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Answers GET /img/<anything> with a blank (white) 1x1 PNG made in code. */
final class Img {

    static final String BASE = "https://img.server.example/img/";

    private static final byte[] PNG = blankPng();

    private Img() {
    }

    /** The URL of a placeholder image, e.g. url("avatar1") -> https://img.server.example/img/avatar1.png */
    static String url(String name) {
        return BASE + name + ".png";
    }

    static void serve(HttpExchange ex, String path) throws IOException {
        try {
            ex.getRequestBody().close();
            ex.getResponseHeaders().set("Content-Type", "image/png");
            if ("HEAD".equals(ex.getRequestMethod())) {
                ex.sendResponseHeaders(200, -1);
            } else {
                ex.sendResponseHeaders(200, PNG.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(PNG);
                }
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] blankPng() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        // IHDR: width 1, height 1, bit depth 8, colour type 2 (RGB)
        chunk(png, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0});
        // one scanline: filter byte 0, then a white pixel
        byte[] raw = {0, (byte) 0xff, (byte) 0xff, (byte) 0xff};
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[64];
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
