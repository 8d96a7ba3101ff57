/*
 * Forwards each message posted to the given looper to the synthesizer's init listener, passing
 * msg.what as the result code; messages are dropped while no listener is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.aipsdk.tts.SpeechSynthesizer;

public class InitHandler extends Handler
{
  final SpeechSynthesizer synthesizer;

  public InitHandler(SpeechSynthesizer synthesizer, Looper looper)
  {
    super(looper);
    this.synthesizer = synthesizer;
  }

  @Override
  public void handleMessage(Message msg)
  {
    if (this.synthesizer.mInitListener != null)
        this.synthesizer.mInitListener.onInit(msg.what);
  }
}
