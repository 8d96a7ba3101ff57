/*
 * Runnable posted by AnrCrashHandler once a trace copy exists. When run, it scans the copy for the
 * app's package name and hands matching copies to handleTraceFile. It then deletes the copy in
 * both cases and clears the owner's pending-task field, so the next event starts fresh.
 */
package com.iflytek.crashcollect.anr;

import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.file.FileUtil;

class ParseTask implements Runnable {

    final AnrCrashHandler owner;
    public ParseTask(AnrCrashHandler owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
    private String filePath;
    @Override
    public void  run() {

        Logger.v("AnrCrashHandler", "handleFileChange | filepath = " + filePath);

        if(owner.hasContainPackage(filePath, owner.context.getPackageName())) {
            Logger.v("AnrCrashHandler", "handleFileChange | it's contains my package, do parse");
            owner.handleTraceFile(filePath);
        } else {
            Logger.v("AnrCrashHandler", "handleFileChange | it's not contains my package");
        }

        FileUtil.deleteFile(filePath);
        owner.parseTask = null;
    }
}
