/*
 * Receives a payment result string, or another typed result along with a listener to answer.
 */
package renvevex.ccb.llbt.ccbpaylibrary.linstener;

public interface GovPayResultLinstener {
    public void payResultCallBack(String result);
    public void otherResultCallBack(String type, String data, GovPayResponseThirdSdkListener listener);
}
