// Part of the stand-in for the app's backend (stubs/server): data files, ids, paging, log.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers for the in-memory data. Each area loads its own data file (data/<area>.json)
 * in its register() and keeps its collections in its own class; everything lives for the run.
 */
final class Db {

    /** Every handler runs while holding this lock, so the areas need no locking of their own. */
    static final Object LOCK = new Object();

    /** The data folder (system property stub.data). */
    static File dir = new File("stubs/server/data");

    private static long counter = 100000;

    private Db() {
    }

    /** Reads data/<file> into the given type (a class or a TypeToken type). */
    static <T> T load(String file, Type type) {
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(dir, file).toPath()),
                StandardCharsets.UTF_8)) {
            return Json.G.fromJson(in, type);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read data file " + file + ": " + e, e);
        }
    }

    /** Reads data/<file> as a JSON object. */
    static JsonObject loadObject(String file) {
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(dir, file).toPath()),
                StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read data file " + file + ": " + e, e);
        }
    }

    /** The objects of a JSON array (an empty list when the array is missing). */
    static List<JsonObject> objects(JsonObject parent, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement e = parent.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) {
                list.add(x.getAsJsonObject());
            }
        }
        return list;
    }

    /** A new id, unique for the run (a number from a counter, as text). */
    static synchronized String newId() {
        return String.valueOf(++counter);
    }

    /** Page number from pStart (from 1; 1 when missing). */
    static int pStart(Req q) {
        return Math.max(1, q.getInt("pStart", 1));
    }

    /** Page size from pCount (10 when missing). */
    static int pCount(Req q) {
        int n = q.getInt("pCount", 10);
        return n <= 0 ? 10 : n;
    }

    /** The page of the list asked for by pStart/pCount (empty past the end). */
    static <T> List<T> page(List<T> all, Req q) {
        return pageAt(all, pStart(q) - 1, pCount(q));
    }

    /** The same for the lists whose screens count pStart from 0 (0 when missing). */
    static <T> List<T> page0(List<T> all, Req q) {
        return pageAt(all, Math.max(0, q.getInt("pStart", 0)), pCount(q));
    }

    private static <T> List<T> pageAt(List<T> all, int index, int size) {
        int from = index * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** An amount with two decimals, e.g. "1000.00". */
    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** One line on stdout. */
    static void log(String line) {
        synchronized (System.out) {
            System.out.println(line);
            System.out.flush();
        }
    }
}
