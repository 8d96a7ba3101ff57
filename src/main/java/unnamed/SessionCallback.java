/*
 * Single-method callback; SpeechSynthesizerImpl implements it by resuming its prepared next
 * session.
 */
package unnamed;

public abstract interface SessionCallback
{
  public abstract void startNext();
}
