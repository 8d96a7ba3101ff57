package hc.mhis.paic.com.essclibrary.listener;

import essclib.pingan.ai.request.biap.bean.CheckPhotoReultBean;

/**
 * Receives the result of a face check (an empty bean when it could not be done).
 */
public interface PingAnFaceLitener {
    void onResult(CheckPhotoReultBean checkPhotoReultBean);
}
