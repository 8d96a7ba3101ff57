/*
 * Builds avatar image URLs that carry a token fetched through the router's "/GASPD/getToken"
 * route, and loads such a URL into an ImageView with Glide. Each call fetches a new token.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;

public class MineHeadUtil
{
    public MineHeadUtil() {
    }

    /**
     * Expects imgPath to already hold a query string, since the token parameter is joined with
     * "&".
     */
    public static void getHeadPhoto(String imgPath, Activity activity, ImageView iv_head){
        String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        String headImgUrl = imgPath + "&C-Dynamic-Password-Foruser=" + token; //url
        // The default head icon also shows while loading, and the image is decoded at 50x50
        // pixels.
        RequestOptions options = new RequestOptions() //加载失败的占位图片
                .error(R.mipmap.icon_mine_head_default)
                .placeholder(R.mipmap.icon_mine_head_default)
                .override(50, 50);
        // Logs only the bare path, so the token stays out of the log.
        LogUtils.d("IMG", "onResume: " + imgPath);
        Glide.with(activity)
                .load(headImgUrl)
                .apply(options) //应用加载失败的占位图片
                .into(iv_head);
    }

    public static String getPortraitUrl(){
        String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        // Reads the picture path from the user info held in memory instead of taking a path
        // argument.
        return MemoryData.getInstance().getUserInfo().getPicPath() + "&C-Dynamic-Password-Foruser=" + token;
    }
}
