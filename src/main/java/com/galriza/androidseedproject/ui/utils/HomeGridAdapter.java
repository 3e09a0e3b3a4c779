/*
 * Grid adapter over parallel arrays, where position i shows labels[i] with icon resource icons[i].
 * The count comes from labels alone, so icons must be at least as long.
 */
package com.galriza.androidseedproject.ui.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galriza.androidseedproject.R;

/**
 * The home screen's grid: one label with its icon per item, in the order given.
 */
public class HomeGridAdapter extends BaseAdapter {
    private final Context context;
    private final String[] labels;
    private final int[] icons;

    public HomeGridAdapter(Context context, String[] labels, int[] icons) {
        this.context = context;
        this.labels = labels;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused with its text and image reset to this position. A new cell is
        // inflated with attachToRoot false, because the grid adds it itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.home_grid_item, parent, false);
        ((TextView) view.findViewById(R.id.grid_item_label)).setText(labels[position]);
        ((ImageView) view.findViewById(R.id.grid_item_image)).setImageResource(icons[position]);
        return view;
    }
}
