/*
 * Binds home-page news rows in a list with three view types. The constructor maps type 1 to a
 * large-image layout, type 2 to a thumbnail layout and type 3 to a text-only layout, and convert
 * fills each inflated row according to its type. Each MyMultipleitem carries either a
 * HomeNewsContentData from getData() or a SummitContentData from getBean(), and types 2 and 3
 * choose between them by which one is null. Text goes into TextViews, and images are loaded
 * asynchronously by Glide into RoundImageView.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.bean.response.HomeNewsContentData;
import com.symetor.fintech.app.productions.sdga.http.bean.response.MyMultipleitem;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SummitContentData;
import com.symetor.fintech.app.productions.sdga.widget.RoundImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页新闻
 */
public class HomeListAdapter extends BaseMultiItemQuickAdapter<MyMultipleitem, BaseViewHolder> {

    /**
     * Each number must match the item type that a MyMultipleitem reports, because the base adapter
     * inflates the layout paired with that number.
     */
    public HomeListAdapter(@Nullable List<MyMultipleitem> data) {
        super(data);
        addItemType(1, R.layout.item_home_list_big);
        addItemType(2, R.layout.item_home_list);
        addItemType(3, R.layout.item_home_no_img);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyMultipleitem item) {
        // The value here is one of the numbers registered in the constructor, and a type with no
        // case is left without any views set.
        switch (helper.getItemViewType()) {
            case 1:
                // Type 1 reads only getData(), so a type-1 item is expected to carry a non-null
                // HomeNewsContentData.
                HomeNewsContentData homeNewsContentData1 = item.getData();
                helper.setText(R.id.txt_author_item_home_list_big, homeNewsContentData1.getWzly());

                String times1 = "";
                // Timestamps longer than 10 characters are cut to a prefix; shorter ones are shown
                // whole. A null update time leaves the time text empty, as in the type-2 branch.
                if (homeNewsContentData1.getUpdatetime() == null) {
                    times1 = "";
                } else if (homeNewsContentData1.getUpdatetime().length() > 10) {
                    // Example: a 19-character value keeps its first 11 characters, one more than
                    // the 10 kept by the type-2 rows below.
                    times1 = homeNewsContentData1.getUpdatetime().substring(0, 11);
                } else {
                    times1 = homeNewsContentData1.getUpdatetime();
                }
                helper.setText(R.id.txt_time_item_home_list_big, times1);
                helper.setText(R.id.txt_title_item_home_list_big, homeNewsContentData1.getWzbt()
                );
                // The same banner image is shown while loading and on failure, and into() replaces
                // any earlier request on this recycled view.
                RequestOptions requestOptions1 = new RequestOptions().error(R.mipmap.img_banner_no).placeholder(R.mipmap.img_banner_no);
                RoundImageView img_item_home_list_big = helper.getView(R.id.img_item_home_list_big);

                Glide.with(mContext).load(homeNewsContentData1.getWzslt())
                        .apply(requestOptions1)
                        .into(img_item_home_list_big);

                break;
            case 2:
                // A null getData() selects the SummitContentData branch; when both payloads are
                // non-null, neither branch runs and no view is set.
                if (item.getData() == null) {
                    SummitContentData summitContentData = item.getBean();
                    helper.setText(R.id.txt_author_item_home_list, summitContentData.getSource());

                    String times = "";
                    // getPubdate() is read without a null test, so this branch expects it to be
                    // present; longer values keep characters 0 to 9.
                    if (summitContentData.getPubdate().length() > 10) {
                        times = summitContentData.getPubdate().substring(0, 10);
                    } else {
                        times = summitContentData.getPubdate();
                    }
                    helper.setText(R.id.txt_time_item_home_list, times);
                    helper.setText(R.id.txt_title_item_home_list, summitContentData.getTitle()
                    );
                    // A failed load falls back to img_no, while img_banner_no is still shown
                    // during loading.
                    RequestOptions requestOptions = new RequestOptions().error(R.mipmap.img_no).placeholder(R.mipmap.img_banner_no);
                    RoundImageView roundImageView = helper.getView(R.id.img_item_home_list);
                    Glide.with(mContext).load(summitContentData.getCover())
                            .apply(requestOptions)
                            .into(roundImageView);
                } else if (item.getBean() == null) {
                    HomeNewsContentData homeNewsContentData2 = item.getData();
                    // The author text comes from getWzzz() here, not from getWzly() as in the
                    // large-image row.
                    helper.setText(R.id.txt_author_item_home_list, homeNewsContentData2.getWzzz());

                    String time = "";
                    // A null update time leaves the time text as the empty string set above.
                    if (homeNewsContentData2.getUpdatetime() == null) {

                    } else {
                        if (homeNewsContentData2.getUpdatetime().length() > 10) {
                            time = homeNewsContentData2.getUpdatetime().substring(0, 10);
                        } else {
                            time = homeNewsContentData2.getUpdatetime();
                        }
                    }

                    helper.setText(R.id.txt_time_item_home_list, time);
                    helper.setText(R.id.txt_title_item_home_list, homeNewsContentData2.getWzbt()
                    );
                    RequestOptions requestOptions2 = new RequestOptions()
                            .error(R.mipmap.img_no)
                            .placeholder(R.mipmap.img_banner_no);
                    RoundImageView img_item_home_list = helper.getView(R.id.img_item_home_list);
                    Glide.with(mContext).load(homeNewsContentData2.getWzslt())
                            .apply(requestOptions2)
                            .into(img_item_home_list);
                }

                break;
            case 3:
                // Type 3 binds only a SummitContentData payload, with no image. An item whose
                // getData() is non-null gets no text set.
                if (item.getData() == null) {
                    SummitContentData summitContentData = item.getBean();
                    helper.setText(R.id.txt_item_home_no_img_from, summitContentData.getSource());

                    String times = "";
                    if (summitContentData.getPubdate().length() > 10) {
                        times = summitContentData.getPubdate().substring(0, 10);
                    } else {
                        times = summitContentData.getPubdate();
                    }
                    helper.setText(R.id.txt_item_home_no_img_time, times);
                    helper.setText(R.id.txt_item_home_no_img_title, summitContentData.getTitle()
                    );

                }

                break;
        }
    }
}
