/*
 * Shows a list of car makers as round logo buttons, with the final row acting as an "Other" choice
 * instead of a maker. RecyclerView asks onCreateViewHolder for a row, whose holder binds its views
 * at creation. It then calls onBindViewHolder, which hands the row to setupDataView to fill it.
 * Taps are passed to the caller's listener: selectCar with the maker and its position for ordinary
 * rows, or selectOther for the last row. The list given to the constructor is read, not copied, on
 * every bind and count.
 */
package com.ixravel.bk.curbside.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.models.objects.CarMaker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CarMakerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read directly on every bind; the entry at the last index is never drawn as a maker, so its
     * own logo and fields are not used for display.
     */
    private List<CarMaker> makers;
    private Context context;
    private CarMakerListener listener;

    public CarMakerListAdapter(Context context, List<CarMaker> makers,CarMakerListener listener) {
        this.makers = makers;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Callback owned by the screen that hosts the list; exactly one of the two methods runs per
     * tap on a row.
     */
    public interface CarMakerListener{
        public void selectCar(CarMaker carMaker,int pos);
        public void selectOther();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_maker, parent, false);
        return new ViewHolderData(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns ViewHolderData.
        setupDataView((ViewHolderData) holder, position);
    }

    @Override
    public int getItemCount() {
        // Counts the "Other" row, so a list of five makers shows four logos plus "Other".
        return makers.size();
    }

    /**
     * Resets every varying property of the recycled row, since a holder last used for "Other" may
     * now show a maker and the reverse.
     */
    private void setupDataView(final ViewHolderData holder, final int position) {
        CarMaker maker = makers.get(position);

        // The last entry is the "Other" option
        holder.itemContainer.setOnClickListener(v->{
            if(position==makers.size()-1){
                listener.selectOther();
            }else{
                listener.selectCar(maker,position);
            }
        });

        // Set on every row, even though the label is only visible on the last one.
        holder.otherLabel.setText(CacheUtil.getInstance().getTranslations("other","Other"));

        // With three entries, position 2 is the "Other" row. The logo is made INVISIBLE rather
        // than GONE, so it keeps its space in the layout.
        if(position==makers.size()-1){
            holder.otherLayout.setVisibility(View.VISIBLE);
            holder.colorImage.setVisibility(View.INVISIBLE);
        }else{
            String imageUri = maker.attributes.imageUri;
            holder.colorImage.setVisibility(View.VISIBLE);
            // A missing, literal "null", empty or already-default address is replaced by one fixed
            // default image. For example, "" and "NULL" both load the default.
            if(imageUri == null || imageUri.equalsIgnoreCase("null") || imageUri.isEmpty() || imageUri.toLowerCase().contains(("default-image.png"))){
                imageUri = "https://images.example/system/default-image.png";
            }

            // Loads the logo scaled to fit 80 by 80 inside the circle, caching both the source and
            // the resized result on disk.
            Glide.with(context)
                    .load(imageUri)
                    .apply(new RequestOptions().override(80,80))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerInsideTransform())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its normal failure handling
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide place the loaded drawable into the image
                            // view as usual.
                            return false;
                        }
                    }).into(holder.colorImage);
            // Hides the "Other" block that a recycled holder may still show.
            holder.otherLayout.setVisibility(View.GONE);
        }
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {

        @BindView(R.id.item_maker_constraint)
        FloatingActionButton itemContainer;

        @BindView(R.id.other_layout)
        LinearLayout otherLayout;

        @BindView(R.id.other_label)
        TextView otherLabel;

        @BindView(R.id.color_image)
        CircleImageView colorImage;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
