/*
 * Holds a callback interface reporting a success message, a failure code with message, and integer
 * progress.
 */
package Utils;

public class WristBandCallbackAggregation {

    public interface WristBandApplyCardCallBack {
        void onSuccess(String message);

        void onFailure(int code, String errorMessage);

        void onProgress(int progress);
    }
}
