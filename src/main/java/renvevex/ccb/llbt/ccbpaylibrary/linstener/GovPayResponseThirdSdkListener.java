/*
 * Single-method callback that receives one information string.
 */
package renvevex.ccb.llbt.ccbpaylibrary.linstener;

public interface GovPayResponseThirdSdkListener {
    public void thirdSdkListener(String info);
}
