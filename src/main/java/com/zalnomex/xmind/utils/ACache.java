/*
 * Caches Serializable objects on disk, one file per key under the app cache directory's ACache
 * folder. get builds a new instance on each call and creates the folder if needed. A file's name
 * depends only on its key, so every instance sees the same entries. put writes with Java
 * serialization, getAsObject reads the object back, and remove deletes the file.
 */
package com.zalnomex.xmind.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 对象缓存：每个key一个文件，保存在应用缓存目录下，退出页面后仍然保留
 */
public class ACache {
    private File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // mkdirs returns false when the folder already exists, and that result is ignored.
        cacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    private File file(String key) {
        // The key may be any text, even empty, so the file is named by its hash.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            // On an IOException the trace is printed and the caller is not told that the value was
            // not stored.
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有缓存或读取失败时为null
     */
    public Object getAsObject(String key) {
        File file = file(key);
        // A missing key returns before any stream opens, so no stack trace is printed.
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // A stored null also comes back as null, the same as a missing key.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void remove(String key) {
        // Deleting a file that does not exist just returns false, so removing an absent key does
        // nothing.
        file(key).delete();
    }
}
