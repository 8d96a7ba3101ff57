package hc.mhis.paic.com.essclibrary.listener;

/**
 * Opens the cashier page at the given address in the card page that is already showing.
 */
public interface PayCallBack {
    void onpulldesk(String url);
}
