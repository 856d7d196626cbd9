/*
 * Shows a list of colour swatches, one round button per colour string, and reports a tap with that
 * string and its row position. The string list is kept by reference and read on each bind and
 * count. Each swatch drawable is built from the string after making sure it starts with exactly
 * one '#'.
 */
package com.ixravel.bk.curbside.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;
import com.ixravel.bk.util.ViewUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ColorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries may be given with or without a leading '#'; both forms are accepted when drawn.
     */
    private List<String> colors;
    private Context context;
    private ColorListListener listener;

    public ColorListAdapter(Context context, List<String> colors,ColorListListener listener) {
        this.colors = colors;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Receives the colour exactly as stored in the list, not the '#'-prefixed form used for
     * drawing.
     */
    public interface ColorListListener{
        public void select(String colorName,int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_color, parent, false);
        return new ViewHolderData(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        setupDataView((ViewHolderData) holder, position);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    /**
     * For example, "FF0000" and "#FF0000" both become "#FF0000" before ViewUtil builds the
     * drawable. A null entry would fail at replace.
     */
    private void setupDataView(final ViewHolderData holder, final int position) {
        String color = colors.get(position);

        holder.colorImage.setImageDrawable(ViewUtil.getColorDrawable("#" + color.replace("#", "")));
        // The colour and position are fixed when the row is bound.
        holder.itemColor.setOnClickListener(v->{
            listener.select(color,position);
        });

    }

    public class ViewHolderData extends RecyclerView.ViewHolder {

        @BindView(R.id.item_color_constraint)
        FloatingActionButton itemColor;

        @BindView(R.id.color_image)
        CircleImageView colorImage;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
