/*
 * Builds a dialog pinned to the bottom of the screen, holding up to three linked NumberPickers fed
 * from an area list parsed once from assets and cached on the single instance. Each picker's value
 * is an index into the list below the level above it. Changing the province refills the cities and
 * districts, and changing the city refills the districts. tv_finish reads the indexes back into an
 * AddressInfo, dismisses the dialog and calls the listener.
 */
package com.ixvera.base.pickercity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvera.base.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Area picker over the bundled assets/province.json (every province with its cities and their
 * districts). type sets the depth: 1 province, 2 province and city, 3 down to the district (any
 * other value behaves like 1). The layout passed in must hold NumberPickers options1, options2,
 * options3 and the TextViews tv_cancel and tv_finish; the dialog it returns sits at the bottom of
 * the screen and reports the pick on tv_finish.
 */
public class PickerUtil {

    private static final String AREA_FILE = "province.json";

    private static PickerUtil instance;

    /**
     * The parsed area tree stays null until the first dialog is built, then every later dialog
     * reuses it.
     */
    private List<Province> provinces;

    public static PickerUtil getInstance() {
        if (instance == null) {
            synchronized (PickerUtil.class) {
                if (instance == null) {
                    instance = new PickerUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The area data is read or reused first, so a missing or unreadable asset throws
     * IllegalStateException before any view is inflated. Hidden pickers are still filled, so their
     * values stay valid indexes.
     */
    public Dialog initCityPicker(Activity activity, final int type, int layoutRes, final OnCityClickListener listener) {
        final List<Province> data = getProvinces(activity);
        View view = LayoutInflater.from(activity).inflate(layoutRes, null);
        final NumberPicker provincePicker = view.findViewById(R.id.options1);
        final NumberPicker cityPicker = view.findViewById(R.id.options2);
        final NumberPicker districtPicker = view.findViewById(R.id.options3);
        // Blocks focus on the pickers' inner text fields, so values cannot be typed and no
        // keyboard opens.
        provincePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        cityPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        districtPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Types outside 2 to 3 hide the city picker, and every type but 3 hides the districts.
        cityPicker.setVisibility(type >= 2 && type <= 3 ? View.VISIBLE : View.GONE);
        districtPicker.setVisibility(type == 3 ? View.VISIBLE : View.GONE);

        List<String> names = new ArrayList<>();
        for (Province province : data) {
            names.add(province.name);
        }
        setValues(provincePicker, names);
        // The first cascade fills cityPicker with province 0's cities, then fills districtPicker
        // with city 0's districts.
        fillCities(data, provincePicker, cityPicker, districtPicker);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // setValues resets the city to 0, so fillCities then loads the first city's
                // districts.
                fillCities(data, provincePicker, cityPicker, districtPicker);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(data, provincePicker, cityPicker, districtPicker);
            }
        });

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Only when the dialog has a window: it gets a white background, sits at the bottom
            // and is full width, as tall as its content.
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picker values start at 0 and follow list order, so each value indexes data
                // directly.
                Province province = data.get(provincePicker.getValue());
                AddressInfo addressInfo = new AddressInfo();
                addressInfo.proviceName = province.name;
                if (type == 2 || type == 3) {
                    City city = province.city.get(cityPicker.getValue());
                    addressInfo.cityName = city.name;
                    if (type == 3) {
                        // Hong Kong, Macau and 嘉峪关市 list no districts.
                        addressInfo.districtName = city.area.isEmpty() ? "" : city.area.get(districtPicker.getValue());
                    }
                }
                // The dialog is dismissed before the listener is notified.
                dialog.dismiss();
                if (listener != null) {
                    listener.onCityClick(addressInfo);
                }
            }
        });
        return dialog;
    }

    /**
     * Requires provincePicker's value to be a valid index into data. Each refill ends at the
     * district level, which keeps all three pickers consistent.
     */
    private static void fillCities(List<Province> data, NumberPicker provincePicker, NumberPicker cityPicker, NumberPicker districtPicker) {
        List<String> names = new ArrayList<>();
        for (City city : data.get(provincePicker.getValue()).city) {
            names.add(city.name);
        }
        setValues(cityPicker, names);
        fillDistricts(data, provincePicker, cityPicker, districtPicker);
    }

    private static void fillDistricts(List<Province> data, NumberPicker provincePicker, NumberPicker cityPicker, NumberPicker districtPicker) {
        setValues(districtPicker, data.get(provincePicker.getValue()).city.get(cityPicker.getValue()).area);
    }

    /**
     * Shows values from the first one; an empty list shows one blank row.
     */
    private static void setValues(NumberPicker picker, List<String> values) {
        // An empty list becomes one "" entry, so the maximum is 0 and the only value is 0. A list
        // of 5 names gives the range 0 to 4.
        String[] shown = values.isEmpty() ? new String[]{""} : values.toArray(new String[0]);
        // Displayed values must be cleared first: the old array may be shorter than the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        // Every refill resets the picker to its first entry, which is what restarts the cascade at
        // index 0.
        picker.setValue(0);
        // The wheel stops at the first and last entries instead of cycling.
        picker.setWrapSelectorWheel(false);
    }

    /**
     * Synchronized so two callers cannot parse the file at the same time. Gson maps each JSON
     * object's name, city and area keys onto the Province and City fields of the same names.
     */
    private synchronized List<Province> getProvinces(Context context) {
        if (provinces == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open(AREA_FILE), StandardCharsets.UTF_8)) {
                provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
                }.getType());
            } catch (IOException e) {
                // The IOException is kept as the cause.
                throw new IllegalStateException("cannot read assets/" + AREA_FILE, e);
            }
        }
        return provinces;
    }

    private static class Province {
        String name;
        List<City> city;
    }

    private static class City {
        String name;
        List<String> area;
    }

    /**
     * Receives the picked AddressInfo after tv_finish has dismissed the dialog. With a null
     * listener the dialog just closes.
     */
    public interface OnCityClickListener {
        void onCityClick(AddressInfo addressInfo);
    }
}
