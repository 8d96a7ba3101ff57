/*
 * Runnable that carries one NFC intent to IdCardReader.readTag, so onNewIntent can pass the read
 * to AppState.submit instead of doing it directly.
 */
package cn.galtatix.lib_open.nfc;

import android.content.Intent;


class IntentTask implements Runnable {
    final IdCardReader owner;
    final Intent intent;


    IntentTask(IdCardReader owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void run() {
        owner.readTag(intent);
    }
}
