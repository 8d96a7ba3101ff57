/*
 * Shows a bottom sheet that lets the user pick a document type from a vertical list.
 * PapersTypeAdapter reports each tap through papersTypeAdapterCallBack, which stores the value in
 * mSelect. The confirm button then hands mSelect to the caller's PapersTypeDialogCallBack. Either
 * button dismisses the dialog.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.mine.adapter.PapersTypeAdapter;

public class PapersTypeDialog extends Dialog implements View.OnClickListener, PapersTypeAdapter.PapersTypeAdapterCallBack {

    private PapersTypeDialogCallBack mCallBack;
    private RecyclerView recyclerView;
    private Context mContext;
    private PapersTypeAdapter adapter;
    private TextView tvSure, tvCancle;
    /**
     * Holds the latest selection from the adapter. It stays null until a tap arrives, so
     * confirming with no pick passes null to the callback.
     */
    private String mSelect;

    public PapersTypeDialog(Context context, PapersTypeDialogCallBack callBack) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_papers_type);
        initView();
        // This runs after setContentView, so the window attributes apply to the window the content
        // was set on.
        setDialogStyle();
    }

    private void setDialogStyle() {
        // Pins the window to the bottom edge, stretches it to full width and lets its height
        // follow the content.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    private void initView() {
        tvSure = findViewById(R.id.tv_dialog_papers_type_sure);
        tvCancle = findViewById(R.id.tv_dialog_papers_type_cancle);
        tvSure.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        recyclerView = findViewById(R.id.rcy_dialog_papers_type);

        //创建默认的线性LayoutManager
        LinearLayoutManager layoutAManager = new LinearLayoutManager(mContext);
        layoutAManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutAManager);
        //adapter
        adapter = new PapersTypeAdapter(mContext, this, mSelect);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //选择完成后
            case R.id.tv_dialog_papers_type_sure:
                if (mCallBack != null) {
                    mCallBack.papersTypeDialogCallBack(mSelect);
                }
                break;
        }
        // This runs for both buttons, so cancel closes the dialog without notifying the caller.
        dismiss();
    }

    @Override
    public void papersTypeAdapterCallBack(Object object) {
        // The adapter must pass a String, or this cast throws ClassCastException.
        mSelect = (String) object;
    }

    public interface PapersTypeDialogCallBack {
        void papersTypeDialogCallBack(Object object);
    }
}
