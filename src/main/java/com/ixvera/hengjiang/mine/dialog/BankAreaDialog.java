/*
 * Shows a popup with two linked wheels for picking a province and then a city, and reports the
 * names and ids of the choice. initView wires the buttons, applies one style to both wheels and
 * starts the area request. Only the request's success callback fills mAreaList, builds
 * provinceNames and cityNamesMap from it, and loads the wheels. On submit, the wheel positions are
 * used as indexes back into mAreaList to read the ids. Those lookups are correct only because both
 * name lists are built in mAreaList order.
 */
package com.ixvera.hengjiang.mine.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.MineRequestApi;
import com.ixvera.hengjiang.base.BasePopup;
import com.ixvera.hengjiang.mine.R;
import com.ixvera.hengjiang.mine.bean.BankProvinceBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankAreaDialog extends BasePopup {

    private TextView tvCancel;
    private TextView tvSubmit;
    private WheelView wheelProvince;
    private WheelView wheelCity;

    private List<String> provinceNames;
    /**
     * Province title mapped to its city titles, filled once by createCityWheelData and read again
     * when the city wheel is first populated.
     */
    private HashMap<String, List<String>> cityNamesMap;


    /**
     * Parsed area response: each province holds a value id, a title and a cities list whose
     * entries also carry value and title.
     */
    private List<BankProvinceBean> mAreaList;

    private Map<String, String> ids = new HashMap<>();

    public BankAreaDialog(Activity activity) {
        super(activity, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bank_area;
    }

    @Override
    protected void initView() {
        wheelProvince = view.findViewById(R.id.wheel_one);
        wheelCity = view.findViewById(R.id.wheel_two);
        tvSubmit = view.findViewById(R.id.tv_submit);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(view -> dismiss());
        tvSubmit.setOnClickListener(view -> {
            // mAreaList is set only in the area request's success callback; until then the wheels
            // are empty and there is nothing to pick.
            if (mAreaList == null) {
                return;
            }
            // Names come from the wheels' selected items, while ids come from mAreaList at the
            // same positions. For example, province position 2 and city position 0 read
            // mAreaList.get(2).value and mAreaList.get(2).cities.get(0).value.
            String provinceAreaName = wheelProvince.getSelectionItem().toString();
            String cityAreaName = wheelCity.getSelectionItem().toString();
            String provinceId = mAreaList.get(wheelProvince.getCurrentPosition()).value;
            String cityAreaId = mAreaList.get(wheelProvince.getCurrentPosition()).cities.get(wheelCity.getCurrentPosition()).value;
            if (mListener != null) {
                // The area text joins the two titles with no separator, so province "A" with city
                // "B" gives "AB".
                mListener.onComplete(provinceAreaName + cityAreaName, provinceId, cityAreaId);
            }
            dismiss();
        });
        // One style object is shared by both wheels, so any change to it affects both.
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.selectedTextSize = 20;
        wheelViewStyle.textSize = 16;
        wheelViewStyle.textColor = mActivity.getResources().getColor(R.color.color_BFBFBF);
        wheelViewStyle.selectedTextColor = mActivity.getResources().getColor(R.color.black);
        wheelViewStyle.textAlpha = 0.5f;

        // Each wheel gets an empty adapter here, and its data arrives only in the request
        // callback.
        wheelProvince.setWheelAdapter(new ArrayWheelAdapter(mActivity));
        wheelProvince.setSkin(WheelView.Skin.None);
        wheelProvince.setStyle(wheelViewStyle);
        wheelCity.setWheelAdapter(new ArrayWheelAdapter(mActivity));
        wheelCity.setSkin(WheelView.Skin.None);
        wheelCity.setStyle(wheelViewStyle);

        getAreaList();
    }


    /**
     * Province titles in mAreaList order, so wheel position i matches mAreaList.get(i). Titles are
     * appended to provinceNames without clearing it first.
     */
    public List<String> createProvinceList() {

        if (provinceNames == null) {
            provinceNames = new ArrayList<>();
        }
        // Requires mAreaList to be set. Calling this before the request succeeds throws
        // NullPointerException on mAreaList.size().
        for (int i = 0; i < mAreaList.size(); i++) {
            //添加省份
            BankProvinceBean province = mAreaList.get(i);
            provinceNames.add(province.title);
        }
        return provinceNames;
    }

    /**
     * Maps each province title to its city titles in list order. It is built once and cached in
     * cityNamesMap, and later calls return that first result. Two provinces with the same title
     * share one entry holding the later one's cities.
     */
    public HashMap<String, List<String>> createCityWheelData() {
        if (cityNamesMap == null) {
            cityNamesMap = new HashMap<>();

            for (int i = 0; i < mAreaList.size(); i++) {
                //添加省份
                BankProvinceBean province = mAreaList.get(i);
                List<String> cityList = new ArrayList<>();
                //城市
                for (int j = 0; j < province.cities.size(); j++) {
                    cityList.add(province.cities.get(j).title);
                }
                cityNamesMap.put(province.title, cityList);
            }
        }
        return cityNamesMap;
    }

    /**
     * 获取行政区域
     */

    public void getAreaList() {
        ProRequest.get(mActivity)
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_MERCHANT_BANK_AREA))
                .build().getAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Parses the response body as a JSON array of provinces. The result
                        // replaces any earlier list.
                        mAreaList = new Gson().fromJson(data, new TypeToken<List<BankProvinceBean>>() {
                        }.getType());
                        wheelProvince.setWheelData(createProvinceList());
                        // Joins the city wheel to the province wheel and supplies the map keyed by
                        // province title, the same strings the province wheel displays.
                        wheelProvince.join(wheelCity);
                        wheelProvince.joinDatas(createCityWheelData());
                        // Fills the city wheel for the currently selected province by looking up
                        // its title in cityNamesMap.
                        wheelCity.setWheelData(cityNamesMap.get(provinceNames.get(wheelProvince.getSelection())));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure only a toast is shown. mAreaList stays null, so submit
                        // returns without doing anything.
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * Optional listener; when it is null, submit still dismisses the popup but reports nothing.
     */
    private OnWheelSelectCompleteListener mListener;

    public void setOnWheelSelectCompleteListener(OnWheelSelectCompleteListener listener) {
        this.mListener = listener;
    }

    public interface OnWheelSelectCompleteListener {
        /**
         * Receives the concatenated province and city titles plus the value ids of the chosen
         * province and city.
         */
        void onComplete(String selectArea, String provinceId, String cityAreaId);
    }
}
