/*
 * Renders each ResolveInfo from the share dialog as a row showing the owning app's icon and label.
 * Recycled row views are reused through a ViewHolder kept as the row's tag.
 */
package com.ixravel.mcx.social;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.futuristech.mcx.R;

public class ShareIntentListAdapter extends ArrayAdapter{

    private Context context;
    private int layoutId;
    private Object[] items;
    private boolean[] arrows;

    private static class ViewHolder {
        protected TextView label;
        protected ImageView icon;
    }

    /**
     * items must hold ResolveInfo objects, since getView casts each one; the same array backs the
     * ArrayAdapter, so getItem(position) returns the element drawn at that position.
     */
    public ShareIntentListAdapter(Context context, int layoutResourceId , Object[] items){
        super(context, layoutResourceId, items);
        this.context = context;
        this.items = items;
        this.layoutId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // Only new rows inflate and look up their views; a recycled convertView already carries
        // its holder as its plain tag, which is the only tag read back here.
        if(convertView == null){
            rowView = inflater.inflate(layoutId, parent, false);
            final ViewHolder holder = new ViewHolder();
            holder.icon = (ImageView) rowView.findViewById(R.id.imageView);
            holder.label = (TextView) rowView.findViewById(R.id.textView);
            rowView.setTag(holder);

            rowView.setTag(R.id.imageView, holder.icon);
            rowView.setTag(R.id.textView, holder.label);
        } else {
            rowView = convertView;
        }

        final ViewHolder holder = (ViewHolder) rowView.getTag();
        // Label and icon come from the application, not the activity, so two share targets of one
        // app show the same text and icon.
        holder.label.setText(((ResolveInfo) items[position]).activityInfo.applicationInfo.loadLabel(context.getPackageManager()));
        holder.icon.setImageDrawable(((ResolveInfo) items[position]).activityInfo.applicationInfo.loadIcon(context.getPackageManager()));

        return rowView;
    }
}
