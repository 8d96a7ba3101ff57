package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker: a dialog of three wheels (Android NumberPickers), starting at the
 * builder's province, city and district; confirm hands the chosen names and the district's zip code to the
 * listener. The regions are read from the app's asset {@code province_data.xml}
 * ({@code <province name><city name><district name zipcode/>...}); without it only the given region is offered.
 */
public class CityPicker {
    private static final String REGIONS_ASSET = "province_data.xml";

    private final Builder builder;
    private final List<Node> provinces;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        this.builder = builder;
        this.provinces = loadRegions(builder);
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context context = builder.context;
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        TextView cancel = barText(context, "取消", builder.cancelTextColor);
        TextView title = barText(context, builder.title, "#000000");
        TextView confirm = barText(context, "确定", builder.confirmTextColor);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        final NumberPicker provinceWheel = new NumberPicker(context);
        final NumberPicker cityWheel = new NumberPicker(context);
        final NumberPicker districtWheel = new NumberPicker(context);
        wheels.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (!builder.onlyShowProvinceAndCity) {
            wheels.addView(districtWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheels);
        for (NumberPicker wheel : new NumberPicker[]{provinceWheel, cityWheel, districtWheel}) {
            wheel.setTextColor(builder.textColor);
            wheel.setPadding(0, builder.padding, 0, builder.padding);
        }

        fill(provinceWheel, provinces, indexOf(provinces, builder.province), builder.provinceCyclic);
        fillCities(provinceWheel, cityWheel, districtWheel);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(provinceWheel, cityWheel, districtWheel);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(provinceWheel, cityWheel, districtWheel);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Node province = provinces.get(provinceWheel.getValue());
                Node city = province.children.get(cityWheel.getValue());
                Node district = city.children.isEmpty() ? new Node("", "") : city.children.get(districtWheel.getValue());
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(province.name, city.name, district.name, district.zipcode);
                }
            }
        });
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void fillCities(NumberPicker provinceWheel, NumberPicker cityWheel, NumberPicker districtWheel) {
        List<Node> cities = provinces.get(provinceWheel.getValue()).children;
        fill(cityWheel, cities, indexOf(cities, builder.city), builder.cityCyclic);
        fillDistricts(provinceWheel, cityWheel, districtWheel);
    }

    private void fillDistricts(NumberPicker provinceWheel, NumberPicker cityWheel, NumberPicker districtWheel) {
        List<Node> districts = provinces.get(provinceWheel.getValue()).children.get(cityWheel.getValue()).children;
        fill(districtWheel, districts, indexOf(districts, builder.district), builder.districtCyclic);
    }

    private static void fill(NumberPicker wheel, List<Node> nodes, int selected, boolean cyclic) {
        String[] names = new String[Math.max(1, nodes.size())];
        names[0] = "";
        for (int i = 0; i < nodes.size(); i++) {
            names[i] = nodes.get(i).name;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(0, selected));
        wheel.setWrapSelectorWheel(cyclic);
    }

    private static int indexOf(List<Node> nodes, String name) {
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).name.equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private TextView barText(Context context, String text, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(builder.textSize);
        view.setTextColor(Color.parseColor(color));
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Reads the region tree from the asset; without it, offers the builder's region alone. */
    private static List<Node> loadRegions(Builder builder) {
        List<Node> result = new ArrayList<>();
        try {
            InputStream in = builder.context.getAssets().open(REGIONS_ASSET);
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                Node province = null;
                Node city = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String name = parser.getAttributeValue(null, "name");
                    if ("province".equals(parser.getName())) {
                        province = new Node(name, "");
                        result.add(province);
                    } else if ("city".equals(parser.getName()) && province != null) {
                        city = new Node(name, "");
                        province.children.add(city);
                    } else if ("district".equals(parser.getName()) && city != null) {
                        String zipcode = parser.getAttributeValue(null, "zipcode");
                        city.children.add(new Node(name, zipcode == null ? "" : zipcode));
                    }
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            result.clear();
        }
        if (result.isEmpty()) {
            Node province = new Node(builder.province, "");
            Node city = new Node(builder.city, "");
            city.children.add(new Node(builder.district, ""));
            province.children.add(city);
            result.add(province);
        }
        for (Node province : result) {
            if (province.children.isEmpty()) {
                province.children.add(new Node("", ""));
            }
        }
        return result;
    }

    private static class Node {
        final String name;
        final String zipcode;
        final List<Node> children = new ArrayList<>();

        Node(String name, String zipcode) {
            this.name = name == null ? "" : name;
            this.zipcode = zipcode;
        }
    }

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    public static class Builder {
        private final Context context;
        private int textSize = 16;
        private String title = "";
        private String titleBackgroundColor = "#FFFFFF";
        private String confirmTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private String province = "";
        private String city = "";
        private String district = "";
        private int textColor = Color.BLACK;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int padding = 5;
        private boolean onlyShowProvinceAndCity = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        /** The wheels show as many rows as Android's NumberPicker does. */
        public Builder visibleItemsCount(int visibleItems) {
            return this;
        }

        public Builder itemPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean flag) {
            this.onlyShowProvinceAndCity = flag;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
