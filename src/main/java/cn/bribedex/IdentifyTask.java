/*
 * QR identification task. startCapture() loads the scanner activity class by name, plants this
 * task's handler in its static cHandler field, posts message 0 and blocks a non-main caller. On
 * the main looper, 0 opens the scanner, -2 passes the scanned text to handleValue(), and 1 or
 * 20001 calls finish() to release the waiting caller. If a callable is set, the scanned value is
 * instead encrypted on a background thread, which posts 1 when done.
 */
package cn.bribedex;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IdentifyTask extends BaseCaptureTask<String> {

    /**
     * When non-null it must be an EncryptTask, because handleValue() casts it to one before use.
     */
    public Callable callable;
    private QrResultHandler handler = new QrResultHandler(this);
    private Class<?> captureClass;

    public IdentifyTask(Activity activity) {
        super(activity);
        CtidSession.getInstance().setCallback(this);
        CtidSession.getInstance().handler = handler;
    }

    /**
     * Without a callable, an empty value leaves result unset and only posts 1. For example, "abc"
     * yields value "abc" and code "0000".
     */
    private void handleValue(String value) {
        if (callable != null) {
            EncryptTask task = CommonUtils.cast(callable);
            task.setQrCode(value);
            task.setHandler(handler);
            ExecutorService executorService = Executors.newCachedThreadPool();
            executorService.submit(task);
        } else {
            if (!TextUtils.isEmpty(value)) {
                result.value = value;
                result.code = "0000";
            }
            handler.obtainMessage(1).sendToTarget();
        }
    }

    private void launchCapture() {
        Intent intent = new Intent(activity, captureClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public void startCapture() {
        captureClass = CommonUtils.loadClass("cn.galtatix.bga_qrcode_zxing.CaptureActivity");
        if (captureClass != null) {
            try {
                // Hand our handler to the scanner activity so it can report back
                Field field = captureClass.getDeclaredField("cHandler");
                if (field != null) {
                    field.setAccessible(true);
                    field.set(null, CommonUtils.unwrap(handler));
                }
                // The scanner is launched through the handler on the main looper while this thread
                // waits on the latch.
                handler.obtainMessage(0).sendToTarget();
                awaitResult();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no scanner class, the call returns without blocking and only result.msg is set.
            result.msg = "请先集成扫码控件";
        }
    }

    private static class QrResultHandler extends Handler {

        private WeakReference<IdentifyTask> ownerRef;

        public QrResultHandler(IdentifyTask task) {
            super(Looper.getMainLooper());
            ownerRef = new WeakReference<>(task);
        }

        @Override
        public void handleMessage(Message msg) {
            IdentifyTask task = ownerRef.get();
            if (task == null) {
                this.removeCallbacksAndMessages(null);
                return;
            }
            switch (msg.what) {
                case -2: {
                    // String concatenation turns a null obj into the text "null", which
                    // handleValue() treats as a real value.
                    String text = "" + msg.obj;
                    task.handleValue(text);
                    break;
                }
                case -1: {
                    break;
                }
                case 1:
                case 20001: {
                    task.finish();
                    break;
                }
                case 0: {
                    task.launchCapture();
                    break;
                }
                default:
                    break;
            }
        }
    }

}
