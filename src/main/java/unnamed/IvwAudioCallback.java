/*
 * Takes recorded audio chunks and passes copies of them to the helper's audioHandler as messages
 * with arg1 set to 1. Before that it drops a count of leading bytes kept in the helper's
 * filter_audio field, and that count goes down as chunks are consumed. Start and close events are
 * ignored. Errors go to the helper's listener as plain error codes.
 */
package unnamed;

import android.os.Message;

import com.iflytek.aipsdk.ivw.IvwAudioHelper;
import com.iflytek.aipsdk.util.SpeechError;
import com.iflytek.util.Logs;

public class IvwAudioCallback implements AudioInputListener {
    final IvwAudioHelper ivwHelper;

    public IvwAudioCallback(IvwAudioHelper ivwHelper) {
        this.ivwHelper = ivwHelper;
    }

    @Override
    public void onStarted(boolean started) {
    }

    @Override
    public void onData(byte[] buffer, int offset, int length) {
        byte[] chunk;
        // A null buffer, a non-positive length, or a length larger than the buffer is dropped
        // without sending a message.
        if (buffer != null && length > 0 && buffer.length >= length && length > 0) {
            Message message;
            // skip the first filter_audio bytes before forwarding audio
            if (this.ivwHelper.filter_audio > 0) {
                // When the whole chunk lies inside the skip count, it is discarded and the count
                // goes down by its size. For example, filter_audio 500 and length 320 leave 180
                // bytes still to skip.
                if (this.ivwHelper.filter_audio >= length) {
                    IvwAudioHelper ivwHelper = this.ivwHelper;
                    ivwHelper.filter_audio -= length;
                    return;
                }
                // Otherwise only the tail after the skip count is sent. With 180 left and length
                // 320, that is 140 bytes starting at offset+180. The count then resets to 0, so
                // later chunks pass whole.
                chunk = new byte[(length - this.ivwHelper.filter_audio)];
                System.arraycopy(buffer, (this.ivwHelper.filter_audio + offset), chunk, 0, length - this.ivwHelper.filter_audio);
                message = Message.obtain();
                message.arg1 = 1;
                message.obj = chunk;
                this.ivwHelper.audioHandler.sendMessage(message);
                this.ivwHelper.filter_audio = 0;
                return;
            }
            // The message carries its own copy, so later writes to the caller's buffer do not
            // change what the handler receives.
            chunk = new byte[length];
            System.arraycopy(buffer, offset, chunk, 0, length);
            message = Message.obtain();
            message.arg1 = 1;
            message.obj = chunk;
            this.ivwHelper.audioHandler.sendMessage(message);
        }
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onError(SpeechError speechError) {
        // With no listener set, the error is dropped without logging.
        if (this.ivwHelper.mListener != null) {
            Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][" + this.ivwHelper.TAG + "][onError] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "]  onError = " + speechError.getErrorCode());
            this.ivwHelper.mListener.onError(speechError.getErrorCode());
        }
    }
}
