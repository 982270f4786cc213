package com.zaaach.citypicker;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CityPicker 2.0.x CityPickerDialogFragment (not served for support-library apps): a
 * full-screen support DialogFragment with a cancel button and one list holding the located
 * city, the hot cities and a small built-in list of major cities. Tapping a city calls onPick and
 * closes the picker; tapping the located entry before a location is known calls onLocate.
 */
public class CityPickerDialogFragment extends DialogFragment {
    /** Name and province of the built-in cities, ordered by pinyin. */
    private static final String[][] CITIES = {
            {"北京", "北京"}, {"长春", "吉林"}, {"长沙", "湖南"}, {"成都", "四川"}, {"重庆", "重庆"}, {"大连", "辽宁"},
            {"东莞", "广东"}, {"佛山", "广东"}, {"福州", "福建"}, {"广州", "广东"}, {"贵阳", "贵州"}, {"哈尔滨", "黑龙江"},
            {"海口", "海南"}, {"杭州", "浙江"}, {"合肥", "安徽"}, {"呼和浩特", "内蒙古"}, {"济南", "山东"}, {"昆明", "云南"},
            {"拉萨", "西藏"}, {"兰州", "甘肃"}, {"南昌", "江西"}, {"南京", "江苏"}, {"南宁", "广西"}, {"宁波", "浙江"},
            {"青岛", "山东"}, {"上海", "上海"}, {"沈阳", "辽宁"}, {"深圳", "广东"}, {"石家庄", "河北"}, {"苏州", "江苏"},
            {"太原", "山西"}, {"天津", "天津"}, {"乌鲁木齐", "新疆"}, {"无锡", "江苏"}, {"武汉", "湖北"}, {"西安", "陕西"},
            {"厦门", "福建"}, {"西宁", "青海"}, {"银川", "宁夏"}, {"郑州", "河南"},
    };

    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private OnPickListener listener;
    private int animationStyle;
    /** Rows of the list: a String is a section title, a City an entry. */
    private final List<Object> rows = new ArrayList<>();
    private BaseAdapter adapter;

    void setUp(LocatedCity locatedCity, List<HotCity> hotCities, OnPickListener listener, int animationStyle) {
        this.locatedCity = locatedCity;
        this.hotCities = hotCities;
        this.listener = listener;
        this.animationStyle = animationStyle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextSize(16);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        bar.addView(cancel);
        root.addView(bar);

        ListView list = new ListView(context);
        adapter = new RowAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onRowClick(position));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        fillRows();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (animationStyle != 0) {
                getDialog().getWindow().setWindowAnimations(animationStyle);
            }
        }
    }

    private static boolean isLocated(LocatedCity city) {
        return city != null && city.getName() != null && city.getName().length() > 0;
    }

    private void fillRows() {
        rows.clear();
        rows.add("当前定位");
        rows.add(locatedCity == null ? new LocatedCity("", "", "") : locatedCity);
        if (hotCities != null && !hotCities.isEmpty()) {
            rows.add("热门城市");
            rows.addAll(hotCities);
        }
        rows.add("全部城市");
        for (String[] c : CITIES) {
            rows.add(new City(c[0], c[1], ""));
        }
        adapter.notifyDataSetChanged();
    }

    private void onRowClick(int position) {
        Object row = rows.get(position);
        if (!(row instanceof City)) {
            return;
        }
        if (row instanceof LocatedCity && !isLocated((LocatedCity) row)) {
            if (listener != null) {
                listener.onLocate();
            }
            return;
        }
        dismiss();
        if (listener != null) {
            listener.onPick(position, (City) row);
        }
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return rows.get(position) instanceof City;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            Object row = rows.get(position);
            if (row instanceof City) {
                City city = (City) row;
                boolean notLocated = row instanceof LocatedCity && !isLocated((LocatedCity) row);
                view.setText(notLocated ? "点击定位" : city.getName());
                view.setTextSize(16);
                view.setTextColor(0xFF333333);
                view.setBackgroundColor(Color.WHITE);
                view.setPadding(pad * 2, pad, pad, pad);
            } else {
                view.setText((String) row);
                view.setTextSize(13);
                view.setTextColor(0xFF777777);
                view.setBackgroundColor(0xFFF0F0F0);
                view.setPadding(pad, pad / 2, pad, pad / 2);
            }
            return view;
        }
    }
}
