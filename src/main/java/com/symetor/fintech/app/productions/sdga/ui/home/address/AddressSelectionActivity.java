package com.symetor.fintech.app.productions.sdga.ui.home.address;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.youth.CityChooseActivity;
import com.symetor.fintech.app.productions.sdga.util.SDSharedPreferencesData;

/**
 * The home page's city choice: the city list of CityChooseActivity; the chosen city becomes the current
 * region (/GASPD/setRegionData through MemoryData, and the app's own copy), which the caller reads back with
 * /GASPD/getRegionName after the RESULT_OK.
 */
public class AddressSelectionActivity extends CityChooseActivity {

    @Override
    public boolean needLogin() {
        // A city can be chosen without logging in.
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        ListView cityList = (ListView) findViewById(R.id.city_list);
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's item in the list set up by CityChooseActivity.
                GspFsx03001ResponseBean.GspFsx03001ResponseChildBean cityInfo =
                        (GspFsx03001ResponseBean.GspFsx03001ResponseChildBean) parent.getItemAtPosition(position);
                SDSharedPreferencesData.setRegionData(mActivity, cityInfo.getREGNCODE(), cityInfo.getREGNNM());
                // last, so the shared "regionCode" the requests read keeps MemoryData's twelve-digit form
                MemoryData.getInstance().setRegionData(cityInfo.getREGNCODE(), cityInfo.getREGNNM());
                // RESULT_OK is the caller's sign that the region changed; the region is already
                // stored at this point.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
