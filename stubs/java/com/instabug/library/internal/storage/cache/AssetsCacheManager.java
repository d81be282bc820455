// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): its download cache of assets.
package com.instabug.library.internal.storage.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.instabug.library.model.AssetEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Keeps downloaded assets as files in the cache directory, one per URL. getAssetEntity answers
 * at once from the file when it is there, else downloads it in the background; the answer comes
 * on the main thread.
 */
public class AssetsCacheManager {

    public interface OnDownloadFinished {
        void onSuccess(AssetEntity assetEntity);

        void onFailed(Throwable error);
    }

    public static AssetEntity createEmptyEntity(Context context, String url, AssetEntity.AssetType type) {
        String key = String.valueOf(url != null ? url.hashCode() : 0);
        File dir = new File(context.getCacheDir(), "instabug/assets");
        return new AssetEntity(key, url, type, new File(dir, key));
    }

    public static void getAssetEntity(Context context, final AssetEntity entity, final OnDownloadFinished listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (entity.getFile().exists()) {
            listener.onSuccess(entity);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(entity);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(entity);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed(e);
                        }
                    });
                }
            }
        }, "AssetsCacheManager").start();
    }

    private static void download(AssetEntity entity) throws Exception {
        entity.getFile().getParentFile().mkdirs();
        File partial = new File(entity.getFile().getPath() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("download failed with response code " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(partial);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();
        } finally {
            connection.disconnect();
        }
        if (!partial.renameTo(entity.getFile())) {
            throw new java.io.IOException("could not store " + entity.getFile());
        }
    }
}
