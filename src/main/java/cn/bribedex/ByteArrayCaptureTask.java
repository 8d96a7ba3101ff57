/*
 * Byte-array capture task that registers itself as the session callback and installs a
 * DefaultKeyProvider and its own main-looper handler in the shared CtidSession. begin() posts
 * message 0 and then blocks a non-main caller until the handler sees 20001 or 10004. For 10004
 * carrying a byte[], it stores the bytes with code "0000" before releasing the caller.
 */
package cn.bribedex;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ByteArrayCaptureTask extends BaseCaptureTask<byte[]> {

    private ByteResultHandler handler = new ByteResultHandler(this);

    public ByteArrayCaptureTask(Activity activity) {
        super(activity);
        CtidSession.getInstance().setCallback(this);
        CtidSession.getInstance().config = new DefaultKeyProvider(this.activity);
        CtidSession.getInstance().handler = handler;

        // Marks the config that get() returns as ready.
        config.ready = true;
    }

    public void begin() {
        handler.obtainMessage(0).sendToTarget();
        awaitResult();
    }

    private static class ByteResultHandler extends Handler {

        /**
         * Holds the task only weakly, so a pending message cannot keep a finished task alive. Once
         * the reference is cleared, the handler drops every queued message.
         */
        private WeakReference<ByteArrayCaptureTask> ownerRef;

        ByteResultHandler(ByteArrayCaptureTask task) {
            super(Looper.getMainLooper());
            ownerRef = new WeakReference<>(task);
        }

        @Override
        public void handleMessage(Message msg) {
            ByteArrayCaptureTask task = ownerRef.get();
            if (task == null) {
                this.removeCallbacksAndMessages(null);
                return;
            }
            switch (msg.what) {
                case 20001: {
                    task.releaseWait();
                    break;
                }
                case 0: {
                    CtidSession.getInstance().codec.showMessage(task.activity, "@AuthCodeImpl", "网证口令设置失败");
                    break;
                }
                case 10004: {//任务执行完毕
                    if (msg.obj instanceof byte[]) {
                        task.result.code = "0000";
                        task.result.value = CommonUtils.cast(msg.obj);
                    }
                    task.releaseWait();
                    break;
                }
                default:
                    break;
            }
        }
    }
}
