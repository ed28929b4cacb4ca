// Stand-in for the maker's cache library (no served package): a persistent key-value store.
// Each value is kept as Gson JSON in its own file under <filesDir>/cache_manager, so it survives
// a new app process. BaseApplication creates it with new CacheManager(context).
package cache;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class CacheManager {
    private static final String TAG = "CacheManager";

    private final File dir;
    private final Gson gson = new Gson();

    public CacheManager(Context context) {
        dir = new File(context.getFilesDir(), "cache_manager");
    }

    /** The stored value of {@code key} as {@code type}; {@code getValue()} is null when absent. */
    public <T> Entry<T> read(String key, Class<T> type) {
        return new Entry<>(readValue(key, type));
    }

    /** Same as {@link #read}. */
    public <T> Entry<T> get(String key, Class<T> type) {
        return read(key, type);
    }

    /** Same as {@link #read}; the value is taken with {@code get()}. */
    public <T> Entry<T> load(String key, Class<T> type) {
        return read(key, type);
    }

    /** Stores {@code value} (Gson JSON) under {@code key}; a null value removes the key. */
    public synchronized void write(String key, Object value, Class<?> type) {
        File file = fileOf(key);
        if (value == null) {
            file.delete();
            return;
        }
        dir.mkdirs();
        File tmp = new File(dir, file.getName() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            gson.toJson(value, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write cache entry " + key, e);
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IllegalStateException("Cannot write cache entry " + key);
        }
    }

    /** Same as {@link #write}. */
    public void put(String key, Object value, Class<?> type) {
        write(key, value, type);
    }

    /** Same as {@link #write}. */
    public void save(String key, Object value, Class<?> type) {
        write(key, value, type);
    }

    private synchronized <T> T readValue(String key, Class<T> type) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (IOException | JsonParseException e) {
            // A value that no longer reads as the asked class counts as absent.
            Log.w(TAG, "Unreadable cache entry " + key + " as " + type.getName(), e);
            return null;
        }
    }

    private File fileOf(String key) {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8") + ".json");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** A read result: {@code getValue()} and {@code get()} both return the value, or null. */
    public static final class Entry<T> {
        private final T value;

        Entry(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }

        public T get() {
            return value;
        }
    }
}
