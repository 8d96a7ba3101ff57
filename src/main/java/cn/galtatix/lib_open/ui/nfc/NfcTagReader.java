/*
 * NFC controller that rebroadcasts each discovered tag through ReceiverRegistry under ACTION_TAG,
 * leaving dispatch and the NFC check to the base class.
 */
package cn.galtatix.lib_open.ui.nfc;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import cn.galtatix.lib_open.message.ReceiverRegistry;


public class NfcTagReader extends NfcBaseController {
    /** Local broadcast carrying a discovered tag (NfcAdapter.EXTRA_TAG). */
    public static final String ACTION_TAG = "cn.galtatix.lib_open.NFC_TAG";
    @Override
    public void onNewIntent(Intent intent) {
        Tag tag = intent == null ? null : (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // Ignored for intents without a tag and after onDestroy has cleared activity.
        if (tag != null && activity != null) {
            ReceiverRegistry.getInstance(activity).sendBroadcast(new Intent(ACTION_TAG).putExtra(NfcAdapter.EXTRA_TAG, tag));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void checkNfc() {
        super.checkNfc();
    }


}
