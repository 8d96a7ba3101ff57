/*
 * Binds home-page news rows for a list with two view types: type 1 uses the large-image layout and
 * type 2 the thumbnail layout. Row text comes from either a HomeNewsContentData or a
 * SummitContentData payload, but every picture is a bundled drawable and never a URL from the
 * data. Thumbnail rows pick their picture at random from three drawables each time they are bound.
 * A row can therefore change its picture when it scrolls away and is bound again.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.bean.response.HomeNewsContentData;
import com.symetor.fintech.app.productions.sdga.http.bean.response.MyMultipleitem;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SummitContentData;
import com.symetor.fintech.app.productions.sdga.widget.RoundImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Random;

/**
 * 首页新闻
 */
public class HomeListAdapter1 extends BaseMultiItemQuickAdapter<MyMultipleitem, BaseViewHolder> {


    public HomeListAdapter1(@Nullable List<MyMultipleitem> data) {
        super(data);
        addItemType(1, R.layout.item_home_list_big);
        addItemType(2, R.layout.item_home_list);
    }

    /**
     * The view type is the number registered in the constructor; any other type falls through the
     * switch and no views are set.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyMultipleitem item) {
        switch (helper.getItemViewType()) {
            case 1:


                // Type 1 expects a non-null getData() payload, with getWzzz() supplying the author
                // text.
                HomeNewsContentData newsBean1 = item.getData();
                helper.setText(R.id.txt_author_item_home_list_big, newsBean1.getWzzz());

                String times1 = "";
                if (newsBean1.getUpdatetime() != null && newsBean1.getUpdatetime().length() > 10) {
                    times1 = newsBean1.getUpdatetime().substring(0, 11);

                } else {
                    times1 = newsBean1.getUpdatetime();
                }
                // The time view shows the whole getUpdatetime() value, not the shortened times1.
                helper.setText(R.id.txt_time_item_home_list_big, newsBean1.getUpdatetime());
                helper.setText(R.id.txt_title_item_home_list_big, newsBean1.getWzbt()
                );
                RequestOptions requestOptions1 = new RequestOptions().error(R.mipmap.img_banner_no).placeholder(R.mipmap.img_banner_no);
                RoundImageView img_item_home_list_big = helper.getView(R.id.img_item_home_list_big);

                // The picture is always the bundled img_xi drawable, whatever the payload holds;
                // the options only apply before it loads or if it fails.
                Glide.with(mContext).load(R.mipmap.img_xi).apply(requestOptions1).into(img_item_home_list_big);

                break;
            case 2:
                // A null getData() selects the SummitContentData branch. When both payloads are
                // non-null, neither branch runs.
                if (item.getData() == null) {

                    SummitContentData newsBean2 = item.getBean();
                    helper.setText(R.id.txt_author_item_home_list, newsBean2.getSource());

                    String times2 = newsBean2.getCrtTm();
                    // getCrtTm() is shown as stored, with no trimming or date formatting.
                    helper.setText(R.id.txt_time_item_home_list, newsBean2.getCrtTm());
                    helper.setText(R.id.txt_title_item_home_list, newsBean2.getTitle());
                    RequestOptions requestOptions = new RequestOptions().error(R.mipmap.img_banner_no).placeholder(R.mipmap.img_banner_no);
                    RoundImageView img_item_home_list1 = helper.getView(R.id.img_item_home_list);
                    // nextInt(3) returns 0, 1 or 2 and picks one of the three drawables. A new
                    // Random on each bind means the choice is not tied to the row.
                    Random rand = new Random();
                    RequestManager manager1 = Glide.with(mContext);
                    int[] i1 = new int[]{R.mipmap.img_1, R.mipmap.img_2, R.mipmap.img_3};
                    manager1.load(i1[rand.nextInt(i1.length)]).apply(requestOptions).into(img_item_home_list1);
                } else if (item.getBean() == null) {
                    HomeNewsContentData newsBean3 = item.getData();
                    helper.setText(R.id.txt_author_item_home_list, newsBean3.getWzzz());


                    String time = "";
                    if (newsBean3.getUpdatetime() != null && newsBean3.getUpdatetime().length() > 10) {
                        time = newsBean3.getUpdatetime().substring(0, 11);
                    } else {
                        time = newsBean3.getUpdatetime();
                    }
                    // As in type 1, the time view gets the whole getUpdatetime() text, not the
                    // shortened time.
                    helper.setText(R.id.txt_time_item_home_list, newsBean3.getUpdatetime());
                    helper.setText(R.id.txt_title_item_home_list, newsBean3.getWzbt()
                    );
                    RequestOptions requestOptions2 = new RequestOptions()
                            .error(R.mipmap.img_banner_no)
                            .placeholder(R.mipmap.img_banner_no);
                    RoundImageView img_item_home_list = helper.getView(R.id.img_item_home_list);
                    Random rand2 = new Random();
                    RequestManager manager2 = Glide.with(mContext);
                    int[] i = new int[]{R.mipmap.img_1, R.mipmap.img_2, R.mipmap.img_3};

                    manager2.load(i[rand2.nextInt(i.length)]).apply(requestOptions2)
                            .into(img_item_home_list);
                }
                break;
        }
    }
}
