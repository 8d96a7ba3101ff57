/*
 * Binds home-page news rows for a list with two view types, a large-image row and a thumbnail row.
 * The large-image row always shows one fixed remote image, while the thumbnail row loads its image
 * from the payload's URL field. A thumbnail row built from a SummitContentData converts its
 * creation time from epoch milliseconds into a yyyy-MM-dd string. One built from a
 * HomeNewsContentData shortens its update time to 10 characters instead.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 首页新闻
 */
public class HomeListAdapter2 extends BaseMultiItemQuickAdapter<MyMultipleitem, BaseViewHolder> {


    public HomeListAdapter2(@Nullable List<MyMultipleitem> data) {
        super(data);
        addItemType(1, R.layout.item_home_list_big);
        addItemType(2, R.layout.item_home_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyMultipleitem item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Type 1 expects getData() to be non-null; getWzly() supplies the author text.
                HomeNewsContentData homeNewsContentData = item.getData();
                helper.setText(R.id.txt_author_item_home_list_big, homeNewsContentData.getWzly());

                String times = "";
                if (homeNewsContentData.getUpdatetime() != null && homeNewsContentData.getUpdatetime().length() > 10) {
                    // A 19-character update time keeps its first 11 characters; shorter or null
                    // values are passed on unchanged.
                    times = homeNewsContentData.getUpdatetime().substring(0, 11);
                } else {
                    times = homeNewsContentData.getUpdatetime();
                }
                helper.setText(R.id.txt_time_item_home_list_big, times);
                helper.setText(R.id.txt_title_item_home_list_big, homeNewsContentData.getWzbt()
                );
                RequestOptions requestOptions1 = new RequestOptions().error(R.mipmap.img_banner_no).placeholder(R.mipmap.img_banner_no);

                RoundImageView img_item_home_list_big = helper.getView(R.id.img_item_home_list_big);
                // The URL is a constant, so every type-1 row shows the same picture whatever its
                // payload holds.
                Glide.with(mContext).load("http://203.0.113.10:9000/image-service/downloadImage?bucketId=GSP_PUBLIC&C-App-Id=YOUR_APP_ID&ObjNm=2021042717564751500001040113521246e3b5c268.png")
                        .apply(requestOptions1)
                        .into(img_item_home_list_big);
                break;
            case 2:
                // A null getData() selects the SummitContentData branch; when both payloads are
                // non-null, neither branch runs.
                if (item.getData() == null) {
                    SummitContentData summitContentData = item.getBean();
                    helper.setText(R.id.txt_author_item_home_list, summitContentData.getSource());

                    String times2 = summitContentData.getCrtTm();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // getCrtTm() must be a decimal count of milliseconds since the epoch; new Long
                    // throws NumberFormatException for any other text, null included. The day is
                    // formatted in the device's default time zone.
                    times2 = sdf.format(new Date(new Long(times2)));
                    helper.setText(R.id.txt_time_item_home_list, times2);
                    helper.setText(R.id.txt_title_item_home_list, summitContentData.getTitle());
                    // A failed cover load shows img_no, while img_banner_no is shown during
                    // loading.
                    RequestOptions requestOptions = new RequestOptions().error(R.mipmap.img_no).placeholder(R.mipmap.img_banner_no);
                    RoundImageView img_item_home_list = helper.getView(R.id.img_item_home_list);

                    Glide.with(mContext).load(summitContentData.getCover())
                            .apply(requestOptions)
                            .into(img_item_home_list);
                } else if (item.getBean() == null) {


                    HomeNewsContentData newsBean = item.getData();
                    helper.setText(R.id.txt_author_item_home_list, newsBean.getWzzz());


                    String time = "";
                    // A null update time leaves the time text empty; a value longer than 10
                    // characters keeps only characters 0 to 9.
                    if (newsBean.getUpdatetime() == null) {

                    } else {
                        if (newsBean.getUpdatetime().length() > 10) {
                            time = newsBean.getUpdatetime().substring(0, 10);
                        } else {
                            time = newsBean.getUpdatetime();
                        }
                    }

                    helper.setText(R.id.txt_time_item_home_list, time);
                    helper.setText(R.id.txt_title_item_home_list, newsBean.getWzbt()
                    );
                    RequestOptions requestOptions2 = new RequestOptions()
                            .error(R.mipmap.img_no)
                            .placeholder(R.mipmap.img_banner_no);
                    RoundImageView img_item_home_list = helper.getView(R.id.img_item_home_list);

                    // getWzslt() supplies the thumbnail URL for news payloads, as getCover() does
                    // for the other payload type.
                    Glide.with(mContext).load(newsBean.getWzslt())
                            .apply(requestOptions2)
                            .into(img_item_home_list);
                }

                break;
        }
    }
}
