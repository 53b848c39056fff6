/*
 * Drives an endless image carousel from a list of drawable resource ids. It reports
 * Integer.MAX_VALUE items and maps each position back onto the list by remainder, so the same
 * images repeat as the user scrolls.
 */
package com.fenronor.rbcamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.fenronor.rbcamera.R;

import java.util.List;

/**
 * Vip图 适配器
 *
 */
public class VipAdapter extends RecyclerView.Adapter<QuickViewHolder>{

    private final Context mContext;
    private final List<Integer> mData;

    public VipAdapter(Context context, List<Integer> data){
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_img,parent,false);
        return new QuickViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position) {

        ImageView imageView = holder.getView(R.id.iv_img);
        // The list must not be empty, or this remainder divides by zero. Example: with 3 images,
        // position 7 gives 7 % 3 = 1, which shows the second image.
        int newPosition = position % mData.size();
        imageView.setImageResource(mData.get(newPosition));
    }

    @Override
    public int getItemCount() {
        // The count does not depend on mData.size(), so adding or removing images never changes
        // what RecyclerView sees as the item count.
        return Integer.MAX_VALUE ;
    }
}
