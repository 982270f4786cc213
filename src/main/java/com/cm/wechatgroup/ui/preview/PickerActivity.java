package com.cm.wechatgroup.ui.preview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseActivity;
import com.cm.wechatgroup.ui.preview.entity.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks one of the device's pictures (the image files under DCIM and Pictures, newest first).
 * Confirming returns RESULT_OK with the choice as the ArrayList&lt;Media&gt; "select_result";
 * leaving by back returns RESULT_CANCELED without data.
 */
public class PickerActivity extends BaseActivity {

    private final List<File> mFiles = new ArrayList<>();
    private int mSelected = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.bar_title)).setText("选择图片");
        findViewById(R.id.bar_back).setOnClickListener(v -> finish());

        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(mFiles, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        Button sure = findViewById(R.id.picker_sure);
        GridView grid = findViewById(R.id.picker_grid);
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mFiles.size();
            }

            @Override
            public Object getItem(int position) {
                return mFiles.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = (ImageView) convertView;
                if (image == null) {
                    image = new ImageView(mContext);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setBackgroundColor(0xFF1AAD19);
                    image.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, size));
                }
                // The chosen picture shows a green frame.
                int frame = position == mSelected ? size / 12 : 0;
                image.setPadding(frame, frame, frame, frame);
                Glide.with(mContext).load(mFiles.get(position)).into(image);
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            mSelected = position;
            sure.setEnabled(true);
            adapter.notifyDataSetChanged();
        });
        sure.setOnClickListener(v -> {
            ArrayList<Media> result = new ArrayList<>();
            result.add(new Media(mFiles.get(mSelected).getAbsolutePath()));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", result));
            finish();
        });
    }

    /**
     * Adds the image files found in dir and its folders, skipping hidden ones such as thumbnails.
     */
    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (name.startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                collect(f);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif")) {
                mFiles.add(f);
            }
        }
    }
}
