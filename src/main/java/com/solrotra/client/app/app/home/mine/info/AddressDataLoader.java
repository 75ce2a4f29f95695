/*
 * Reads res/raw/province.json once, in the constructor, into three parallel lists indexed alike:
 * provinces[i], cities[i][j] and areas[i][j][k], the shape of a three-level picker. dataLoaded
 * becomes true only if every entry parsed; callers check it before using the lists. pickerShown is
 * a flag callers keep here. release empties the lists.
 */
package com.solrotra.client.app.app.home.mine.info;

import com.contrarywind.interfaces.IPickerViewData;
import com.solrotra.client.app.R;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district lists of the location picker, read from res/raw/province.json.
 */
public class AddressDataLoader {

    private List<ProvinceBean> provinces = new ArrayList<>();
    private List<List<String>> cities = new ArrayList<>();
    private List<List<List<String>>> areas = new ArrayList<>();
    private boolean dataLoaded;
    private boolean pickerShown;

    public AddressDataLoader() {
        try {
            // Utils.getContext depends on Utils.init, which the application calls in onCreate, so
            // the loader must not be built before that.
            InputStream in = Utils.getContext().getResources().openRawResource(R.raw.province);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies the stream in 4096-byte chunks until read returns -1. The bytes are decoded
            // only after the whole file is read, so a multi-byte UTF-8 character is never split
            // across chunks.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            JSONArray provinceArray = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject province = provinceArray.getJSONObject(i);
                JSONArray cityArray = province.getJSONArray("city");
                List<String> cityNames = new ArrayList<>();
                List<List<String>> cityAreas = new ArrayList<>();
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    JSONArray areaArray = city.getJSONArray("area");
                    List<String> areaNames = new ArrayList<>();
                    for (int k = 0; k < areaArray.length(); k++) {
                        areaNames.add(areaArray.getString(k));
                    }
                    // The city name and its area list are appended together, so index j means the
                    // same city in both lists.
                    cityNames.add(city.getString("name"));
                    cityAreas.add(areaNames);
                }
                // A province is added only after all its cities have parsed. For example, if its
                // second city has no "area" array, getJSONArray throws and none of that province
                // is added, while the provinces before it stay and the three lists keep equal
                // lengths.
                provinces.add(new ProvinceBean(province.getString("name")));
                cities.add(cityNames);
                areas.add(cityAreas);
            }
            // Reached only when the whole array has parsed; any exception skips it and leaves the
            // flag false.
            dataLoaded = true;
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public List<ProvinceBean> getProvinces() {
        return provinces;
    }

    public List<List<String>> getCities() {
        return cities;
    }

    public List<List<List<String>>> getAreas() {
        return areas;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public boolean isPickerShown() {
        return pickerShown;
    }

    public void setPickerShown(boolean pickerShown) {
        this.pickerShown = pickerShown;
    }

    /**
     * The getters return these same list objects, so lists a caller already holds become empty
     * too. pickerShown is left as it is.
     */
    public void release() {
        provinces.clear();
        cities.clear();
        areas.clear();
        dataLoaded = false;
    }

    /**
     * A province entry for the picker; getPickerViewText gives the text the picker shows for it.
     */
    public static class ProvinceBean implements IPickerViewData {
        private String name;

        ProvinceBean(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
