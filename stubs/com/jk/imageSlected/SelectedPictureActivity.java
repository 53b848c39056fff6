// Stand-in for the imageSlected library's picker: lists the device's images (or videos when queryType is 1) from
// MediaStore, newest first, and returns the chosen file paths as the "resultList" string ArrayList extra.
// maxSelectedCount caps the selection; forceSelectedCount, when above 0, is the exact count required.
package com.jk.imageSlected;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.jk.imageSlected.utils.UIUtils;
import java.io.File;
import java.util.ArrayList;

public class SelectedPictureActivity extends Activity {
    private final ArrayList<String> all = new ArrayList<>();
    private final ArrayList<String> chosen = new ArrayList<>();
    private int max;
    private int force;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = Math.max(1, getIntent().getIntExtra("maxSelectedCount", 1));
        force = getIntent().getIntExtra("forceSelectedCount", 0);
        boolean video = getIntent().getIntExtra("queryType", 0) == 1;
        load(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button back = new Button(this);
        back.setText("取消");
        back.setOnClickListener(v -> finish());
        TextView title = new TextView(this);
        title.setText(video ? "选择视频" : "选择图片");
        title.setGravity(android.view.Gravity.CENTER);
        done = new Button(this);
        done.setOnClickListener(v -> confirm());
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(done);
        root.addView(bar);
        if (all.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(video ? "没有找到视频" : "没有找到图片");
            empty.setGravity(android.view.Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            GridView grid = new GridView(this);
            grid.setNumColumns(4);
            grid.setAdapter(new Adapter());
            grid.setOnItemClickListener((parent, view, position, id) -> {
                toggle(all.get(position));
                ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
            });
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(root);
        updateDone();
    }

    private void load(Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor c = getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).isFile()) all.add(path);
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取相册的权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void toggle(String path) {
        if (chosen.remove(path)) {
            updateDone();
            return;
        }
        if (max == 1) chosen.clear();
        if (chosen.size() >= max) {
            Toast.makeText(this, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        chosen.add(path);
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + chosen.size() + "/" + (force > 0 ? force : max) + ")");
        done.setEnabled(!chosen.isEmpty() && (force <= 0 || chosen.size() == force));
    }

    private void confirm() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("resultList", new ArrayList<>(chosen)));
        finish();
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return all.size();
        }

        @Override
        public Object getItem(int position) {
            return all.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(SelectedPictureActivity.this);
                int size = parent.getWidth() / 4;
                cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        size > 0 ? size : UIUtils.dp2px(SelectedPictureActivity.this, 90)));
                ImageView image = new ImageView(SelectedPictureActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
                TextView mark = new TextView(SelectedPictureActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(0x993A82FA);
                cell.addView(mark, new FrameLayout.LayoutParams(-2, -2));
            }
            String path = all.get(position);
            Glide.with(SelectedPictureActivity.this).load(new File(path)).into((ImageView) cell.getChildAt(0));
            int index = chosen.indexOf(path);
            TextView mark = (TextView) cell.getChildAt(1);
            mark.setText(index < 0 ? "" : " " + (index + 1) + " ");
            mark.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            return cell;
        }
    }
}
