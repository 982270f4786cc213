package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * Stand-in for Android-PickerView 4.x OptionsPickerView (not served for support-library apps): a
 * bottom panel over a full-screen mask with a title bar (取消 / title / 确定) and up to three
 * linked columns (each a ListView; the second lists the entries under the first column's choice,
 * the third those under the first two). Tapping an item selects it; 确定 reports the selection to
 * the OnOptionsSelectListener and closes the panel; 取消 or a tap on the mask just closes it.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final ListView[] columns = new ListView[3];
    private final ColumnAdapter[] adapters = new ColumnAdapter[3];
    private final int[] selected = new int[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        Context context = options.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);
        selected[0] = options.option1;
        selected[1] = options.option2;

        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout mask = new FrameLayout(context);
        mask.setBackgroundColor(options.backgroundId);
        mask.setOnClickListener(v -> dialog.dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(options.bgColor);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, "取消", options.cancelColor, pad);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = barText(context, options.title, options.titleColor, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, "确定", options.submitColor, pad);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (options.selectListener != null) {
                options.selectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        panel.addView(bar);

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            ListView list = new ListView(context);
            list.setDivider(new ColorDrawable(options.dividerColor));
            list.setDividerHeight(1);
            adapters[i] = new ColumnAdapter(options, selected, column);
            list.setAdapter(adapters[i]);
            list.setOnItemClickListener((parent, view, position, id) -> select(column, position));
            list.setVisibility(View.GONE);
            columns[i] = list;
            row.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        panel.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * density)));

        mask.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(mask);
    }

    private static TextView barText(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Columns with a null list are not shown (null second list: one column). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        refresh();
    }

    public void show() {
        refresh();
        dialog.show();
    }

    private void select(int column, int position) {
        selected[column] = position;
        if (options.restoreItem) {
            for (int i = column + 1; i < 3; i++) {
                selected[i] = 0;
            }
        }
        refresh();
        if (options.changeListener != null) {
            options.changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
        }
    }

    /** The items column c shows for the current selection, or null if the column is not used. */
    private List<?> columnItems(int column) {
        if (column == 0) {
            return items1;
        }
        if (column == 1) {
            return items2 != null && selected[0] < items2.size() ? items2.get(selected[0]) : null;
        }
        if (items3 == null || selected[0] >= items3.size()) {
            return null;
        }
        List<List<T>> under = items3.get(selected[0]);
        return under != null && selected[1] < under.size() ? under.get(selected[1]) : null;
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            List<?> items = columnItems(i);
            int size = items == null ? 0 : items.size();
            selected[i] = Math.max(0, Math.min(selected[i], size - 1));
            adapters[i].items = items;
            adapters[i].notifyDataSetChanged();
            columns[i].setVisibility(items == null ? View.GONE : View.VISIBLE);
            if (size > 0) {
                columns[i].setSelection(Math.max(0, selected[i] - 2));
            }
        }
    }

    private static class ColumnAdapter extends BaseAdapter {
        private final OptionsPickerBuilder options;
        private final int[] selected;
        private final int column;
        private List<?> items;

        ColumnAdapter(OptionsPickerBuilder options, int[] selected, int column) {
            this.options = options;
            this.selected = selected;
            this.column = column;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            boolean isSelected = position == selected[column];
            String label = options.labels[column] == null ? "" : options.labels[column];
            String text = String.valueOf(items.get(position));
            view.setText(!options.centerLabel || isSelected ? text + label : text);
            view.setTextSize(options.contentTextSize);
            view.setTextColor(isSelected ? options.textColorCenter : 0xFFA8A8A8);
            view.setGravity(Gravity.CENTER);
            int pad = (int) (10 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad / 2, pad, pad / 2, pad);
            return view;
        }
    }
}
