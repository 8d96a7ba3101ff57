/*
 * Keeps one process-wide stack of open pages, so navigation calls can close pages by position or
 * by URL. Each frame pairs a weakly held Activity with the JS URL it shows. push adds a frame to
 * the top. pop finishes the top Activity, and pop(url) unwinds until a frame whose name contains
 * the URL. popAll closes only the login page when it is on top, otherwise every page. The
 * singleton is created lazily without synchronization.
 */
package com.eldero.android.weexlib.navigator;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * 描    述：RouterTracker路由跟踪类
 */
public class RouterTracker {
    /**
     * The last element is the top of the stack, meaning the most recently opened page.
     */
    private Stack<ActivitFrame> mTotal;

    private static RouterTracker instance = null;

    public static RouterTracker getInstance() {
        if (instance == null) {
            instance = new RouterTracker();
        }
        return instance;
    }

    private RouterTracker() {
        mTotal = new Stack<>();
    }

    public void push(Activity activity, String jsUrl) {
        ActivitFrame activitFrame = new ActivitFrame();
        activitFrame.setActivity(activity);
        activitFrame.setName(jsUrl);
        mTotal.add(activitFrame);
    }

    /**
     * Drops the frame of a page that closes itself, without finishing any page.
     */
    public void remove(Activity activity) {
        // Searches from the top, so if an Activity was pushed twice only its newest frame is
        // removed.
        for (int i = mTotal.size() - 1; i >= 0; i--) {
            if (mTotal.get(i).getActivity() == activity) {
                mTotal.remove(i);
                return;
            }
        }
    }

    public void pop() {
        // Stack.pop throws EmptyStackException when no frames remain.
        ActivitFrame frame = mTotal.pop();
        Activity act = frame.getActivity();
        // The weak reference may already be cleared; the frame is then dropped without finishing
        // anything.
        if (act != null) {
            act.finish();
        }
    }

    public void pop(String jsUrl) {
        while (mTotal.size() > 0) {
            ActivitFrame activitFrame = mTotal.peek();
            // Substring match: pop("detail.js") stops at a frame named ".../detail.js?id=3" and
            // leaves that page open on top. If no frame matches, the whole stack is finished.
            if (activitFrame.getName().contains(jsUrl)) {
                break;
            }
            pop();
        }
    }

    public void popAll() {
        ActivitFrame activitFrame = mTotal.peek();
        // peek throws EmptyStackException on an empty stack. A login page on top is closed alone,
        // leaving the pages beneath it open.
        if (activitFrame.getName().contains("dist/views/login/index.js")) {
            pop();
        } else {
            while (mTotal.size() > 0) {
                pop();
            }
        }
    }

    private static class ActivitFrame {
        /**
         * Held weakly so the tracker does not keep destroyed Activities in memory.
         */
        private WeakReference<Activity> activity;
        private String name;

        public Activity getActivity() {
            return activity == null ? null : activity.get();
        }

        public void setActivity(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
