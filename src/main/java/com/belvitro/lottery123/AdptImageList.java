/*
 * Backs a list or grid of category images: getView inflates or reuses a row, loads the record's
 * image URL with Glide, and opens ZoomImageActivity with that URL when the row is tapped. The
 * adapter reads the list it was given directly, with no copy, so its count and rows follow
 * whatever that list holds.
 */
package com.belvitro.lottery123;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.belvitro.lottery123.model.CategoryRecordsItem;

import java.util.ArrayList;
import java.util.List;

public class AdptImageList extends BaseAdapter {
    private Activity activity;
    List<CategoryRecordsItem> recordList = new ArrayList<>();

    public AdptImageList(Activity activity, List<CategoryRecordsItem> recordList) {
        this.activity = activity;
        this.recordList = recordList;
    }

    @Override
    public int getCount() {
        return recordList.size();
    }

    @Override
    public Object getItem(int i) {
        return recordList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ListContent listContent;
        View v = view;
        if (v == null) {
            v = View.inflate(activity, R.layout.item_song, null);
            listContent = new ListContent();
            listContent.item_image = v.findViewById(R.id.item_image);
            listContent.itemLayout = v.findViewById(R.id.itemLayout);
            listContent.item_progress = v.findViewById(R.id.item_progress);
            v.setTag(listContent);
        } else {
            listContent = (ListContent) v.getTag();
        }
        // An empty URL falls back to a bundled drawable. thumbnail(0.2f) shows a copy at 20% of
        // full size while the full image loads.
        if (recordList.get(position).getFields() != null) {
            if (!recordList.get(position).getFields().getImageURL().isEmpty())
                Glide.with(activity).load(recordList.get(position).getFields().getImageURL()).thumbnail(0.2f).into(listContent.item_image);
            else   Glide.with(activity).load(R.drawable.web_hi_res_512).thumbnail(0.2f).into(listContent.item_image);

            // The listener is set again on every bind because a reused row would otherwise keep
            // the previous position's target. position is final so the anonymous class can capture
            // it.
            listContent.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    activity.startActivity(new Intent(activity, ZoomImageActivity.class).putExtra("ZOOM_IMAGE", recordList.get(position).getFields().getImageURL()));

                }
            });

        }
        return v;
    }

    private class ListContent {
        ImageView item_image;
        FrameLayout itemLayout;
        ProgressBar item_progress;
    }

}
