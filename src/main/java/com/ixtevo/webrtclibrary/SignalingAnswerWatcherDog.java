/*
 * Raises a timeout callback when a signaling request gets no matching answer within 30 seconds.
 * wakeUpDog maps a request type to its expected answer name, stores a delayed task under that name
 * in both mTempMap and the DelayQueue, and starts one worker thread the first time. feedDog,
 * called with the answer name, withdraws the pending task. The worker blocks on take and hands
 * each expired task's answer name to the listener. The map and queue are shared between callers
 * and the worker, and clearDog only clears the loop flag.
 */
package com.ixtevo.webrtclibrary;

import java.util.HashMap;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * WebRTC请求Answer超时响应
 */
public class SignalingAnswerWatcherDog {

    private String TAG = this.getClass().getSimpleName();

    /**
     * The DelayQueue releases a task only once its getDelay reaches zero or less, so take returns
     * tasks in deadline order.
     */
    private DelayQueue<SignalingAnswerTask> mQueue = new DelayQueue<>();
    private HashMap<String, SignalingAnswerTask> mTempMap = new HashMap<>();//保存等待中的超时任务
    private boolean isLoop = true;//超时监听的循环
    private Thread mQueueThread;

    /**
     * Each take blocks until the earliest deadline passes. With a null listener the expired task
     * is consumed silently. An interrupt is printed and the loop continues while isLoop is true,
     * and the flag is read only between takes.
     */
    private Runnable mQueueRun = new Runnable() {

        @Override
        public void run() {
            while (isLoop) {
                try {
                    SignalingAnswerTask dog = mQueue.take();
                    if (mListener != null) {
                        Lg.i(TAG, "---onSignalingAnswerOutTime===" + dog.getType());
                        mListener.onSignalingAnswerOutTime(dog.getType());
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private SignalingAnswerOutTimeListener mListener;

    public SignalingAnswerWatcherDog(SignalingAnswerOutTimeListener listener) {
        this.mListener = listener;
    }

    /**
     * 打开
     */
    public void wakeUpDog(String type) {
        // Example: wakeUpDog("publish") queues a publishAnswer task. If feedDog("publishAnswer")
        // is not called within 30000 ms, the listener receives "publishAnswer".
        SignalingAnswerTask dogType = null;
        // type.equals throws NullPointerException on a null type, so callers must pass a non-null
        // name.
        if (type.equals(KurentoSignActionType.joinRoom.name())) {
            dogType = new SignalingAnswerTask(KurentoSignActionType.joinRoomAnswer.name());
            // A repeat request of the same type replaces the map entry, and the earlier task is
            // taken out of the queue.
            mQueue.remove(mTempMap.put(KurentoSignActionType.joinRoomAnswer.name(), dogType));
        } else if (type.equals(KurentoSignActionType.publish.name())) {
            // On the first request of a kind, put returns null, and DelayQueue.remove(null) simply
            // returns false.
            dogType = new SignalingAnswerTask(KurentoSignActionType.publishAnswer.name());
            mQueue.remove(mTempMap.put(KurentoSignActionType.publishAnswer.name(), dogType));
        } else if (type.equals(KurentoSignActionType.create.name())) {
            dogType = new SignalingAnswerTask(KurentoSignActionType.createResponse.name());
            mQueue.remove(mTempMap.put(KurentoSignActionType.createResponse.name(), dogType));
        } else if (type.equals(KurentoSignActionType.start.name())) {
            dogType = new SignalingAnswerTask(KurentoSignActionType.startResponse.name());
            mQueue.remove(mTempMap.put(KurentoSignActionType.startResponse.name(), dogType));
        } else if (type.equals(KurentoSignActionType.receiveVideoFrom.name())) {
            dogType = new SignalingAnswerTask(KurentoSignActionType.receiveVideoAnswer.name());
            mQueue.remove(mTempMap.put(KurentoSignActionType.receiveVideoAnswer.name(), dogType));
        }

        // A type matching none of the branches leaves dogType null, so nothing is queued and no
        // thread starts. Setting isLoop again re-arms the loop after clearDog.
        if (dogType != null) {
            mQueue.put(dogType);
            isLoop = true;

            // Only one worker thread is ever created per instance, since the field is never reset.
            if (mQueueThread == null) {
                mQueueThread = new Thread(mQueueRun);
                mQueueThread.start();
            }
        }
    }

    /**
     * 关闭
     */
    public void feedDog(String type) {
        // The key is the answer name, such as "publishAnswer", not the request name "publish";
        // unknown keys are ignored.
        if (mTempMap.containsKey(type)) {

            //移出任务
            mQueue.remove(mTempMap.get(type));

            //移出 暂存map
            mTempMap.remove(type);
        }
    }

    /**
     * 清除看门狗
     */
    public void clearDog() {
        isLoop = false;
    }

    public interface SignalingAnswerOutTimeListener {
        void onSignalingAnswerOutTime(String type);
    }

    private static class SignalingAnswerTask implements Delayed {
        private String type;
        private long time;
        /**
         * The default deadline is 30000 ms after construction.
         */
        private long DELAY_LENGTH = 30000;

        public SignalingAnswerTask(String type) {
            this.type = type;
            time = System.currentTimeMillis() + DELAY_LENGTH;
        }

        /**
         * time is a delay in milliseconds from now, added to the current clock.
         */
        public SignalingAnswerTask(String type, long time) {
            this.type = type;
            this.time = System.currentTimeMillis() + time;
        }

        public String getType() {
            return type;
        }

        @Override
        public long getDelay(TimeUnit unit) {
            // Remaining milliseconds are converted into the requested unit; the result turns zero
            // or negative once the deadline passes.
            return unit.convert(time - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed o) {
            // Orders by remaining delay, so an earlier deadline compares as smaller.
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), o.getDelay(TimeUnit.MILLISECONDS));
        }
    }
}
