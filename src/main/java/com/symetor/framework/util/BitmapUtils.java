package com.symetor.framework.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 位图工具：把View的内容保存成PNG文件。
 */
public class BitmapUtils {

    public interface ISaveDrawingCacheListener {
        void onSaveSuccess();

        void onFailed(Exception e);
    }

    /**
     * 把view画到位图并存为PNG。width/height小于等于0时用view的尺寸，否则缩放到指定尺寸；
     * inBackground为true时在后台线程写文件，结果在主线程回调。
     */
    public static void saveDrawingCache(View view, final String path, int width, int height, boolean inBackground,
                                        final ISaveDrawingCacheListener listener) {
        final Bitmap bitmap;
        try {
            // A view that has not been laid out has width or height 0, and a 1x1 bitmap keeps
            // createBitmap from failing on a zero size.
            int w = view.getWidth() > 0 ? view.getWidth() : 1;
            int h = view.getHeight() > 0 ? view.getHeight() : 1;
            Bitmap drawn = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(drawn));
            // Scales only when both targets are positive and differ from the drawn size. For
            // example, a 200x100 view with a 400x200 target gives a scaled copy and recycles the
            // original.
            if (width > 0 && height > 0 && (width != w || height != h)) {
                bitmap = Bitmap.createScaledBitmap(drawn, width, height, true);
                drawn.recycle();
            } else {
                bitmap = drawn;
            }
        } catch (Exception e) {
            // Drawing or scaling failures are reported on the calling thread, and no file is
            // written.
            if (listener != null) {
                listener.onFailed(e);
            }
            return;
        }
        // Without a background thread, the write and the callback both happen on the caller's
        // thread.
        if (!inBackground) {
            Exception error = write(bitmap, path);
            notifyListener(listener, error);
            return;
        }
        // The handler is bound to the main looper, so the result of the background write is
        // delivered on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Exception error = write(bitmap, path);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyListener(listener, error);
                    }
                });
            }
        }).start();
    }

    private static void notifyListener(ISaveDrawingCacheListener listener, Exception error) {
        if (listener == null) {
            return;
        }
        if (error == null) {
            listener.onSaveSuccess();
        } else {
            listener.onFailed(error);
        }
    }

    /**
     * Returns null on success or the IOException, so the result can go straight to notifyListener.
     */
    private static Exception write(Bitmap bitmap, String path) {
        FileOutputStream out = null;
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            // The result of mkdirs is not checked. If the directory cannot be created, opening the
            // stream throws an IOException that is returned.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
            // An existing file is replaced. PNG is lossless, so the quality value 100 has no
            // effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return null;
        } catch (IOException e) {
            return e;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }
}
