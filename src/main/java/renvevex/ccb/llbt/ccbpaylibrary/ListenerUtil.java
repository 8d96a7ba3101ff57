package renvevex.ccb.llbt.ccbpaylibrary;

import renvevex.ccb.llbt.ccbpaylibrary.linstener.GovPayResultLinstener;

/**
 * Process-wide holder that lets the web screen reach the callback given to toGovPay; only one
 * listener is held at a time.
 */
public class ListenerUtil {
    private static ListenerUtil listenerUtil;
    private GovPayResultLinstener listener;
    /**
     * The same unlocked first check as RenveVexController, so concurrent first calls may create
     * separate instances.
     */
    public static ListenerUtil getInstance(){
        if(listenerUtil ==null){
            synchronized (ListenerUtil.class){
                listenerUtil = new ListenerUtil();
            }
        }
        return listenerUtil;
    }
    public void setListener(GovPayResultLinstener listener){
        this.listener =listener;
    }
    public GovPayResultLinstener getListener(){
        return listener;
    }
}
