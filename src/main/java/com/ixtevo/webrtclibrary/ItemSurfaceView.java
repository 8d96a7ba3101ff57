/*
 * A RelativeLayout tile that inflates a renderer, a name label and a checkbox, and forwards their
 * clicks to an OnItemSurfaceViewVoiceSwitchListener. The nameId is kept as the view's tag and read
 * back through getNameId, so every callback reports it. An empty id hides the label and the
 * checkbox. modifyViewSize resizes the inflated child after the constructor has added it.
 */
package com.ixtevo.webrtclibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

@SuppressLint("ViewConstructor")
public class ItemSurfaceView extends RelativeLayout {
    private static final String TAG = "ItemSurfaceView";

    private OnItemSurfaceViewVoiceSwitchListener mListener;
    private SurfaceViewRenderer mSurfaceViewRenderer;
    private TextView mNameTv;
    private CheckBox mVoiceSwitchCb;
    private View mView;
    private String mName;

    public ItemSurfaceView(Context context, EglBase eglBase, String name, String nameId, OnItemSurfaceViewVoiceSwitchListener listener) {
        super(context);
        setTag(nameId);
        mListener = listener;
        mName = name;
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // With a null parent the inflated root's layout attributes are dropped. addView at the end
        // then gives mView default RelativeLayout.LayoutParams, which modifyViewSize casts and
        // edits.
        mView = mLayoutInflater.inflate(R.layout.item_surface_view_layout, null);

        mSurfaceViewRenderer = mView.findViewById(R.id.surface_view);
        // eglBase must be non-null because its context is read here.
        mSurfaceViewRenderer.init(eglBase.getEglBaseContext(), null);
        mSurfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        mSurfaceViewRenderer.setEnableHardwareScaler(true);
        mSurfaceViewRenderer.setOnClickListener(v -> {
            // Click and long-click call mListener without a null check, so only the checkbox
            // handler tolerates a null listener.
            mListener.itemSurfaceViewOnClick(getNameId());
        });

        mSurfaceViewRenderer.setOnLongClickListener(v -> {
            mListener.itemSurfaceViewOnLongClick(getNameId(), mName);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });

        mNameTv = mView.findViewById(R.id.surface_name_tv);
        mVoiceSwitchCb = mView.findViewById(R.id.surface_voice_switch_cb);

        // Tapping the name toggles the checkbox via performClick, which also runs the checkbox
        // listener below.
        mNameTv.setOnClickListener(v -> mVoiceSwitchCb.performClick());

        if (!TextUtils.isEmpty(mName)) {
            mNameTv.setText(mName);
        }

        mVoiceSwitchCb.setOnClickListener(v -> {
            if (mListener != null) {
                // CheckBox toggles before calling its click listener, so isChecked is already the
                // new state.
                mListener.itemSurfaceViewIsChanged(mVoiceSwitchCb.isChecked(), getNameId());
            }
        });

        if (TextUtils.isEmpty(getNameId())) {
            mNameTv.setVisibility(GONE);
            mVoiceSwitchCb.setVisibility(GONE);
        } else {
            // A TextView must be selected for marquee scrolling to run, if the layout sets that
            // ellipsize mode.
            mNameTv.setSelected(true);

        }

        addView(mView);
    }

    public SurfaceViewRenderer getSurfaceViewRenderer() {
        return mSurfaceViewRenderer;
    }

    public TextView getNameTv() {
        return mNameTv;
    }

    public CheckBox getVoiceSwitchCb() {
        return mVoiceSwitchCb;
    }

    public String getNameId() {
        // A null tag maps to "", so a missing id and an empty id behave alike in the checks above.
        return getTag() == null ? "" : (String) getTag();
    }

    public void modifyViewSize(int h, int w) {
        Lg.i(TAG, "---modifyViewSize==h=" + h);
        Lg.i(TAG, "---modifyViewSize==w=" + w);
        // h and w are in pixels. The cast holds only after addView has given mView RelativeLayout
        // params.
        RelativeLayout.LayoutParams videoRl = (RelativeLayout.LayoutParams) mView.getLayoutParams();
        videoRl.height = h;
        videoRl.width = w;
        mView.setLayoutParams(videoRl);
    }
}
