/*
 * Bottom sheet that offers the map choices named in mapList and passes mAddress to MapUtil for the
 * one tapped. The constructor stores the list and the address, and onCreateView docks the window
 * to the bottom at full width. initView then hides the rows whose key is absent, and onStart sizes
 * the window and clears its background. onClick sends the tap to the matching MapUtil call, then
 * dismisses the sheet for the two map rows and the cancel row.
 */
package hc.mhis.paic.com.essclibrary.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.utils.MapUtil;

import java.util.ArrayList;

/**
 * @ 功  能: 地图选择界面
 */
@SuppressLint("ValidFragment")
public class MapSelectDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Keys of the offered maps: "gd" keeps the tv_map_gaode row visible and "bd" keeps the
     * tv_map_baidu row visible.
     */
    private ArrayList<String> mapList;
    private String mAddress;
    private View mDialog;

    private TextView mTvMapGaode;
    private TextView mTvMapBaidu;
    private TextView mTvMapCancle;

    /**
     * Used when the system re-creates the dialog; it then has no map list and no address.
     */
    public MapSelectDialog() {
    }

    public MapSelectDialog(ArrayList<String> list, String address) {
        this.mapList = list;
        this.mAddress = address;
    }

    private void initView(View view) {
        mTvMapGaode = view.findViewById(R.id.tv_map_gaode);
        mTvMapGaode.setOnClickListener(this);

        mTvMapBaidu = view.findViewById(R.id.tv_map_baidu);
        mTvMapBaidu.setOnClickListener(this);
        mTvMapCancle = view.findViewById(R.id.tv_map_cancle);
        mTvMapCancle.setOnClickListener(this);

        // A null or empty list skips both checks, so each row keeps the visibility set in the
        // layout. For example, a list holding only "bd" hides the first row and shows the second.
        if (mapList != null && mapList.size() > 0) {
            if (mapList.contains("gd")) {
                mTvMapGaode.setVisibility(View.VISIBLE);
            } else {
                mTvMapGaode.setVisibility(View.GONE);
            }

            if (mapList.contains("bd")) {
                mTvMapBaidu.setVisibility(View.VISIBLE);
            } else {
                mTvMapBaidu.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_map_gaode) {
            LogUtils.e("gaode");
            // With a null or empty address the tap opens nothing, but the dialog still closes at
            // the dismiss below.
            if (!TextUtils.isEmpty(mAddress)) {
                MapUtil.openGaoDeMap(mAddress, getActivity());
            }

        } else if (v.getId() == R.id.tv_map_baidu) {
            LogUtils.e("baidu");
            if (!TextUtils.isEmpty(mAddress)) {
                MapUtil.openBaiDuMap(mAddress, getActivity());
            }

        } else if (v.getId() != R.id.tv_map_cancle) {
            return;
        }
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog的标题，需要在setContentView()方法前调用
            // Unlike the modal prompts, this sheet closes when the user touches outside it.
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;//显示在底部
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度为屏幕宽度
            window.setAttributes(params);
        }
        mDialog = inflater.inflate(R.layout.essc_dialog_mapselect, container);
        initView(mDialog);
        return mDialog;

    }

    @Override
    public void onStart() {
        super.onStart();
        // In onStart the window already exists. It is set to full width and content height, and
        // its default background is replaced with a transparent one so only the inflated layout is
        // drawn.
        if (getDialog() != null) {
            //设置dialog的大小
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), android.R.color.transparent));
        }
    }

}
