package com.ixtevo.webrtclibrary;

/**
 * Callbacks fired when a SurfaceView item is toggled, clicked or long-clicked; users are
 * identified by name.
 */
public interface OnItemSurfaceViewVoiceSwitchListener {
    /**
     * @param voiceOn 被点击SurfaceView的正文是否是打开状态
     * @param userName 被点击SurfaceView正在播放视屏的用户名
     */
    void itemSurfaceViewIsChanged(boolean voiceOn, String userName);

    /**
     * @param userName 被点击SurfaceView正在播放视屏的用户名
     */
    void itemSurfaceViewOnClick(String userName);

    /**
     * @param oldMainVideoUserName SurfaceView被长按现在的正文用户名称
     * @param pipUserName SurfaceView被长按现在的画中画用户
     */
    void itemSurfaceViewOnLongClick(String oldMainVideoUserName, String pipUserName);
}
