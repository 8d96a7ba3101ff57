package hc.mhis.paic.com.essclibrary.listener;

/**
 * Receives what the card pages report (JSON text with "actionType").
 */
public interface ESSCCallBack {
    void onESSCResult(String data);
}
