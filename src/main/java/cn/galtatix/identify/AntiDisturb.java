package cn.galtatix.identify;


/**
 * Holds a transform over a byte array with an int argument. The native engine cannot load here, so
 * it hands on to the stand-in AntiDisturbEngine.
 */
public class AntiDisturb {
    public byte[] AntiDisturbance(byte[] data, int flag) {
        return AntiDisturbEngine.process(data, flag);
    }
}
