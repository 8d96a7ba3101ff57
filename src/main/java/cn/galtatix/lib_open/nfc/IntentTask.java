package cn.galtatix.lib_open.nfc;

import android.content.Intent;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Runnable that carries an intent to its owning reader, so the intent can be handled later or on
 * another thread.
 */
class IntentTask implements Runnable {
    final IdCardReader __owner;
    final Intent intent;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(129);
    }

    IntentTask(IdCardReader owner, Intent intent) {
        this.__owner = owner;
        this.intent = intent;
    }

    @Override
    native public void run();
}
