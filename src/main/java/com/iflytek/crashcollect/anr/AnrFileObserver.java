/*
 * Forwards each event from the watched directory to AnrCrashHandler.handleTraceFileEvent, with the
 * event mask and relative path unchanged.
 */
package com.iflytek.crashcollect.anr;

import android.os.FileObserver;

class AnrFileObserver extends FileObserver {

    final AnrCrashHandler owner;
    AnrFileObserver(AnrCrashHandler owner, String path, int mask) {
        super(path, mask);
        this.owner = owner;
    }

    @Override
    public void onEvent(int event, String path) {
        owner.handleTraceFileEvent(event, path);
    }
}
