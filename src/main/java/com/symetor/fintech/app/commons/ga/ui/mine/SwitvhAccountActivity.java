/*
 * Account switcher that shows associated accounts in a two-column grid and toggles an edit mode
 * from the toolbar's right text. The adapter reads mUserDataList directly. Position 0 is the
 * current account, which can be neither deleted nor switched to, and outside edit mode the last
 * position is drawn as an add-account tile. Tapping a tile either opens the login page to add an
 * account or restarts at the start page with the chosen account's token. Deleting removes the link
 * in both directions through AssociatedAccountDao and drops the entry from the list.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.base.utils.stack.AppManager;
import com.symetor.fintech.app.commons.base.widget.adapter.BaseRecycleAdapter;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.holder.SwitchAccountHolder;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;
import com.symetor.fintech.app.commons.storage.sqlite.dao.AssociatedAccountDao;
import com.symetor.fintech.app.commons.storage.sqlite.data.UserData;

import java.util.ArrayList;
import java.util.List;

public class SwitvhAccountActivity extends GABaseActivity {
    private RecyclerView rcvList;
    private CommonToolBar yngaTitleBarSetting;
    private BaseRecycleAdapter mAdapter;
    /**
     * Read by getItemCount and onBindBaseViewHolder, so any change must be followed by
     * notifyDataSetChanged to redraw every tile.
     */
    private boolean mIsEdit; //是否被编辑状态
    List<UserData> mUserDataList;
    AssociatedAccountDao mAssociatedAccountDao;

    @Override
    protected int getLayout() {
        return R.layout.activity_switch_account;
    }

    @Override
    protected void initView() {
        rcvList = (RecyclerView) findViewById(R.id.rcv_list);
        yngaTitleBarSetting = (CommonToolBar) findViewById(R.id.ynga_title_bar_setting);
    }

    @Override
    public void init() {
        yngaTitleBarSetting.setOnRightTextClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onItemClick(View view) {
                // The same button switches between "编辑" and "取消", and the full rebind shows or
                // hides the delete icons.
                mIsEdit = !mIsEdit;
                TextView rightMenuView = (TextView) yngaTitleBarSetting.getRightMenuView(0);
                rightMenuView.setText(mIsEdit ? "取消" : "编辑");
                mAdapter.notifyDataSetChanged();
            }
        });

        MemoryData.getInstance().getUserInfo();
        mAssociatedAccountDao = new AssociatedAccountDao(mActivity);
        mUserDataList = new ArrayList<>();
        rcvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mAdapter = new BaseRecycleAdapter<SwitchAccountHolder.ViewHolder, UserData>(mUserDataList) {

            @Override
            public int getItemCount() {
                // In edit mode the count is one less, which hides the last slot, the add-account
                // tile. For example, a list of 4 shows 4 tiles normally and 3 while editing.
                return mIsEdit ? mUserDataList.size() - 1 : mUserDataList.size();
            }


            @Override
            protected SwitchAccountHolder.ViewHolder onCreateBaseViewHolder(ViewGroup parent) {
                return SwitchAccountHolder.getViewHolder(parent);
            }

            @Override
            protected void onBindBaseViewHolder(SwitchAccountHolder.ViewHolder holder, UserData data) {
                // Delete icons appear only in edit mode and never on position 0.
                if (mIsEdit && holder.getLayoutPosition() != 0) {  //编辑态下当前账户不可删除
                    holder.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    holder.ivDelete.setVisibility(View.GONE);
                }

                // Outside edit mode the last position ignores its data and shows the add icon and
                // label.
                if (!mIsEdit && holder.getLayoutPosition() == mUserDataList.size() - 1) {// 作为添加账户
                    holder.ivPicture.setImageResource(R.mipmap.add_icon);
                    holder.tvName.setText("添加账户");
                } else {
                    RequestOptions options=new RequestOptions().override(50, 0).error(R.mipmap.user_img);
                    // The account's token and a fixed referer parameter are appended to the
                    // portrait address so the image request carries them; a failed load shows the
                    // default user image.
                    String Downloadurl = data.getHeadPortrait() + "&C-Dynamic-Password-Foruser=" + data.getToken() + "&Referer=https://zwfw.yn.gov.cn";
                    Glide.with(mActivity).load(Downloadurl).apply(options).into(holder.ivPicture);
                    // The label uses the first non-empty value among real name and nickname, and
                    // falls back to the account name.
                    if (!TextUtils.isEmpty(data.getRealName())) {
                        holder.tvName.setText(data.getRealName());
                    } else if (!TextUtils.isEmpty(data.getNickName())) {
                        holder.tvName.setText(data.getNickName());
                    } else {
                        holder.tvName.setText(data.getAccount());
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps do nothing in edit mode or on position 0, the current account.
                        if (!mIsEdit && holder.getLayoutPosition() != 0) {
                            Bundle bundle = new Bundle();
                            if (holder.getLayoutPosition() == mUserDataList.size() - 1) {
                                bundle.putInt("type", 1);
                                // The current account's id, taken from list item 0, goes along so
                                // the page opened from the "loginActivity" key can link the new
                                // login to it.
                                bundle.putString("associatedId", "" + mUserDataList.get(0).getId());
                                startActivity((Class<?>) ActivityMapData.getInstance().get("loginActivity"), bundle);
                            } else {
                                bundle.putInt("type", 1);
                                bundle.putString("switchAccountType", data.getType());
                                bundle.putString("switchAccountToken", data.getToken());
                                startActivity((Class<?>) ActivityMapData.getInstance().get("startPageActivity"), bundle);
                                // All open activities are finished after the start page is
                                // launched, so the switched session does not return to screens of
                                // the old account.
                                AppManager.getAppManager().finishAllActivity();
                            }
                        }
                    }
                });
                holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String associatedId = "" + mUserDataList.get(0).getId();
                        String correlationId = "" + data.getId();
                        // The link is deleted with the ids in both orders, since the pair may have
                        // been stored either way round.
                        mAssociatedAccountDao.delete(associatedId, correlationId);
                        mAssociatedAccountDao.delete(correlationId, associatedId);
                        // Removing the entry and rebinding shrinks getItemCount, so the tiles
                        // shift without a reload from the database.
                        mUserDataList.remove(data);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        rcvList.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
