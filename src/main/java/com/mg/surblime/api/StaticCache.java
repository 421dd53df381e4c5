package com.mg.surblime.api;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * Keeps one object per registered class in its own file under the app's files directory, written
 * with Java serialization. A class that {@link #inflateCache(HashMap)} does not register is never
 * cached.
 */
public abstract class StaticCache {

    private static final String TAG = "StaticCache";

    private final HashMap<Class, String> fileTypes = new HashMap<>();
    private Context context;

    public StaticCache() {
        inflateCache(fileTypes);
    }

    /**
     * Registers the cached classes, each with the name of its file.
     */
    public abstract void inflateCache(HashMap<Class, String> fileTypes);

    /**
     * @return This cache, reading and writing the files of this context's app.
     */
    public StaticCache with(Context context) {
        this.context = context;
        return this;
    }

    public boolean has(Class type) {
        File file = getFile(type);
        return file != null && file.exists();
    }

    /**
     * @return The saved object, or null when there is none or it cannot be read.
     */
    public <T> T get(Class<T> type) {
        File file = getFile(type);
        if (file == null || !file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return type.cast(in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            Log.e(TAG, "get " + type.getName(), e);
            return null;
        }
    }

    /**
     * Replaces the saved object of this class; does nothing for a class that is not registered.
     */
    public void save(Object object, Class type) {
        File file = getFile(type);
        if (file == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (IOException e) {
            Log.e(TAG, "save " + type.getName(), e);
        }
    }

    private File getFile(Class type) {
        String fileName = fileTypes.get(type);
        return fileName != null ? new File(context.getFilesDir(), fileName) : null;
    }
}
