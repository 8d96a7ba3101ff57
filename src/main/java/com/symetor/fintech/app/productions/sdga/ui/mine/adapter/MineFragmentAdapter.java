/*
 * Builds the "mine" page menu: a fixed list of ten entries, each an icon and a Chinese title,
 * shown as rows. A tap is routed by matching the entry's title string in a switch, so the titles
 * in setListData and the case labels must stay identical. Payments, appointments, collections and
 * addresses require login and otherwise open LoginActivity for a result. The remaining entries
 * open their screens directly, open the share panel, or hand a service bean with a web URL to the
 * fragment's loadService. The share action is built once in the constructor from a SharePresenter
 * on the hosting fragment.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseNewBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.ui.GABaseFragment;
import com.symetor.fintech.app.commons.ga.ui.mine.MyPaymentRecordActivity;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.ServicesAndToolsBean;
import com.symetor.fintech.app.productions.sdga.ui.home.licences.HnMyLicensesAllActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.FeedBackActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.HnAboutUsActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.HnAddressListActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.SharePresenter;
import com.symetor.fintech.app.productions.sdga.ui.mine.activity.HnCollectionActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.activity.HnMyAppointmentActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.login.LoginActivity;
import com.umeng.socialize.ShareAction;

import java.util.LinkedList;
import java.util.List;

public class MineFragmentAdapter extends RecyclerView.Adapter<MineFragmentAdapter.MyViewHoder> {
    private Context mContext;
    private List<ServicesAndToolsBean> mList;

    private MineFragmentAdapterCallBack mCallBack;
    private GABaseFragment mBaseFragment;

    private ShareAction mShareAction;

    public MineFragmentAdapter(Context context, GABaseFragment baseFragment, MineFragmentAdapterCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
        mList = new LinkedList<>();
        setListData();
        // The fragment must be assigned before the SharePresenter is created from it on the next
        // line. setListData, called earlier, does not use it.
        mBaseFragment = baseFragment;
        SharePresenter sharePresenter = new SharePresenter(mBaseFragment);
        mShareAction = sharePresenter.getShareAction();
    }

    /**
     * The entries' order here is their display order. Since the title doubles as the click key,
     * renaming an entry also means changing its case in onBindViewHolder.
     */
    private void setListData() {
        mList.clear();
        mList.add(new ServicesAndToolsBean(R.mipmap.icon_mine_service10, "我的缴费"));
        mList.add(new ServicesAndToolsBean(R.mipmap.icon_mine_service03, "我的预约"));
        mList.add(new ServicesAndToolsBean(R.mipmap.mine_service_collect, "我的收藏"));
        mList.add(new ServicesAndToolsBean(R.mipmap.icon_mine_service05, "我的快递"));
        mList.add(new ServicesAndToolsBean(R.mipmap.icon_mine_service07, "我的地址"));
        mList.add(new ServicesAndToolsBean(R.mipmap.mine_service_certificate, "我的证照"));
        mList.add(new ServicesAndToolsBean(R.mipmap.mine_service_evaluate, "我的评价"));
        mList.add(new ServicesAndToolsBean(R.mipmap.icon_mine_service08, "关于我们"));
        mList.add(new ServicesAndToolsBean(R.mipmap.icon_mine_service09, "推荐给好友"));
        mList.add(new ServicesAndToolsBean(R.mipmap.icon_mine_feed, "众测问题反馈"));
    }

    @Override
    public MyViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHoder(LayoutInflater.from(mContext).inflate(R.layout.adapter_my_fragment,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHoder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tv_title.setText(mList.get(position).getName());
        holder.iv.setImageResource(mList.get(position).getImageResource());
        // A new listener is attached on every bind. The captured position stays valid because the
        // list is never changed after construction.
        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Java string switch compares with equals, so a title without a matching case
                // falls to default and the tap does nothing.
                switch (mList.get(position).getName()){
                    case "我的预约":
                        if (UserInfoUtil.isLogin()) {
                            mBaseFragment.startActivity(HnMyAppointmentActivity.class);
                        } else {
                            // Every login-gated entry uses request code 1000, so the login result
                            // does not say which entry was tapped, and the target screen is not
                            // opened automatically afterwards.
                            mBaseFragment.startActivityForResult(LoginActivity.class, 1000);
                        }
                        break;
                    //缴费记录
                    case "我的缴费":
                        if (UserInfoUtil.isLogin()) {
                            Intent intent = new Intent(mContext, MyPaymentRecordActivity.class);
                            intent.putExtra("otsdMrchcd", "430000001");
                            mBaseFragment.startActivity(intent);
                        } else {
                            mBaseFragment.startActivityForResult(LoginActivity.class, 1000);
                        }
                        break;
                    //我的收藏
                    case "我的收藏":
                        if (UserInfoUtil.isLogin()) {
                            mBaseFragment.startActivity(HnCollectionActivity.class);
                        } else {
                            mBaseFragment.startActivityForResult(LoginActivity.class, 1000);
                        }
                        break;
                    //我的地址
                    case "我的地址":
                        if (UserInfoUtil.isLogin()) {
                            mBaseFragment.startActivity(HnAddressListActivity.class);
                        }else{
                            mBaseFragment.startActivityForResult(LoginActivity.class, 1000);
                        }
                        break;
                    case "关于我们":
                        // No login check: this screen opens for any user, using the fragment's
                        // activity as the intent context.
                        Intent intent = new Intent(mBaseFragment.getActivity(), HnAboutUsActivity.class);
                        mBaseFragment.startActivity(intent);
                        break;
                    //推荐好友
                    case "推荐给好友":
                        // If the presenter returned no share action, this entry does nothing when
                        // tapped.
                        if (mShareAction != null) { //友盟分享
                            mShareAction.open();
                        }
                        break;
                    //众测问题反馈
                    case "众测问题反馈":
                        mBaseFragment.startActivity(FeedBackActivity.class);
                        break;
                    //我的快递
                    case "我的快递":
                        // No login check here. The fragment's loadService receives a bean with
                        // authority "09", the entry's name and a URL of the host's base URL plus
                        // "MyExpress".
                        ServiceInfoResponseNewBean serviceInfoResponseBean2 = new ServiceInfoResponseNewBean();
                        serviceInfoResponseBean2.setHandleAuthority("09");
                        serviceInfoResponseBean2.setMatter_name("我的快递");
                        serviceInfoResponseBean2.setUrl(Hosts.getInstance().getBaseUrl()+"MyExpress");
                        mBaseFragment.loadService(serviceInfoResponseBean2);
                        break;
                    case "我的证照":
                        // Unlike the other personal entries, this one opens without a login check.
                        mBaseFragment.startActivity(new Intent(mContext, HnMyLicensesAllActivity.class));
                        break;
                    case "我的评价":
                        ServiceInfoResponseNewBean serviceInfoResponseBean = new ServiceInfoResponseNewBean();
                        serviceInfoResponseBean.setHandleAuthority("09");
                        serviceInfoResponseBean.setMatter_name("我的评价");
                        // Same pattern as the express entry, but with the
                        // "commentCenter/myCommentOne" path appended to the base URL.
                        serviceInfoResponseBean.setUrl(Hosts.getInstance().getBaseUrl() + "commentCenter/myCommentOne");
                        mBaseFragment.loadService(serviceInfoResponseBean);
                        break;
                    default:
                        break;
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        // Always ten once constructed, because setListData runs only from the constructor.
        return mList.size();
    }

    /**
     * Looks up its icon, title and clickable parent layout once per inflated row, and every later
     * bind reuses them.
     */
    public class MyViewHoder extends RecyclerView.ViewHolder{
        private TextView tv_title;
        private ImageView iv;
        private LinearLayout ll_parent;
        public MyViewHoder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_adapter_fragment_my);
            tv_title = itemView.findViewById(R.id.tv_adapter_fragment_my);
            ll_parent = itemView.findViewById(R.id.ll_adapter_fragment_my);
        }
    }

    public interface MineFragmentAdapterCallBack{
        void mineFragmentAdapterCallBack(String data);
    }

}
