/*
 * Parses a province list from the assets file address.json with Gson on a background thread, then
 * shows a chain of single-column pickers on the main thread: province, then city, then county.
 * Each picker is opened from the previous picker's selection callback. The names passed to execute
 * are stored in fields during doInBackground and read afterwards to preselect a row in each
 * picker. The callback gets either a failure notice or the picked Province, City and County, with
 * county null when that step is skipped.
 */
package com.zalnomex.xmind.customview;

import android.app.Activity;
import android.os.AsyncTask;

import cn.addapp.pickers.entity.Area;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择：后台读取assets/address.json，然后依次选省、市、区，打开时选中execute传入的名称。
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private Activity activity;
    private Callback callback;
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    /**
     * These stay empty when execute gets fewer arguments, and any name that matches no area
     * preselects the first row.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * 不选省份，用传入的省份
     */
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    /**
     * 不选区县，区县回调为null
     */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Arguments are read in the order province, city, county; a missing trailing argument
        // keeps its default.
        if (params.length > 0) selectedProvince = params[0];
        if (params.length > 1) selectedCity = params[1];
        if (params.length > 2) selectedCounty = params[2];
        // try-with-resources closes the asset stream, and the stream is decoded as UTF-8 before
        // Gson parses it into a list of Province.
        try (Reader reader = new InputStreamReader(activity.getAssets().open("address.json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
        } catch (IOException e) {
            // A missing or unreadable file yields an empty list, which onPostExecute reports as a
            // failure.
            return new ArrayList<>();
        }
    }

    @Override
    protected void onPostExecute(final ArrayList<Province> provinces) {
        // The null check covers Gson returning null for empty input, and the empty check covers
        // the IOException path.
        if (provinces == null || provinces.isEmpty()) {
            // callback must be set before the task finishes, since it is used here without a null
            // check.
            callback.onAddressInitFailed();
            return;
        }
        // With hideProvince set, no province picker is shown and selectedProvince chooses the
        // province directly; an unknown name falls back to the first province because indexOf
        // returns 0.
        if (hideProvince) {
            pickCity(provinces.get(indexOf(provinces, selectedProvince)));
            return;
        }
        // The picked index maps back into provinces because pick builds its name list in the same
        // order.
        pick(provinces, selectedProvince, new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                pickCity(provinces.get(index));
            }
        });
    }

    /**
     * Second step of the chain; the city index is mapped back through the same cities list that
     * was shown.
     */
    private void pickCity(final Province province) {
        final List<City> cities = province.getCities();
        pick(cities, selectedCity, new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                pickCounty(province, cities.get(index));
            }
        });
    }

    private void pickCounty(final Province province, final City city) {
        final List<County> counties = city.getCounties();
        // The chain ends here when hideCounty is set or the city has no counties, and the callback
        // then gets null for county.
        if (hideCounty || counties.isEmpty()) {
            callback.onAddressPicked(province, city, null);
            return;
        }
        pick(counties, selectedCounty, new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                callback.onAddressPicked(province, city, counties.get(index));
            }
        });
    }

    /**
     * Shows one picker over the areas' names in list order, so the index given to listener lines
     * up with areas; looping is off and the row for selected is preselected.
     */
    private void pick(List<? extends Area> areas, String selected, OnItemPickListener<String> listener) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getAreaName());
        }
        SinglePicker<String> picker = new SinglePicker<>(activity, names);
        picker.setCanLoop(false);
        picker.setSelectedIndex(indexOf(areas, selected));
        picker.setOnItemPickListener(listener);
        picker.show();
    }

    /**
     * 名称对应的位置，找不到时为0
     */
    private int indexOf(List<? extends Area> areas, String name) {
        // Linear search by exact, case-sensitive name; when names repeat, the first match wins.
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return 0;
    }
}
