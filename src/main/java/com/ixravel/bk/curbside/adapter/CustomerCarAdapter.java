/*
 * Shows the customer's saved cars as cards and runs in two modes, chosen by the public isEditMode
 * flag. In normal mode a tap selects a car, and the card whose id equals selectedCarId gets a
 * border and a selected mark. In edit mode, row taps are ignored and edit and delete buttons are
 * shown. Both flags are read only while rows are bound, so callers change them and then have the
 * adapter rebind its rows. Each row also shows a plate or maker name, a maker logo or maker text,
 * and a colour swatch.
 */
package com.ixravel.bk.curbside.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.ViewUtil;
import com.ixravel.solosdk.api.models.objects.CustomerCar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CustomerCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CustomerCar> cars;
    private Context context;
    private CustomerCarListener listener;
    /**
     * An empty string matches no car, so by default nothing is shown as selected.
     */
    public String selectedCarId = "";
    public boolean isEditMode;

    public CustomerCarAdapter(Context context, List<CustomerCar> cars, CustomerCarListener listener) {
        this.cars = cars;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The selectCar flag tells the listener whether the tapped car was already the selected one,
     * so it can deselect or switch.
     */
    public interface CustomerCarListener{
        public void selectCar(CustomerCar car,int position,boolean isCarSelected);
        public void editCar(CustomerCar car,int position);
        public void deleteCar(CustomerCar car,int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cars, parent, false);
        return new ViewHolderData(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        setupDataView((ViewHolderData) holder, position);
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * Sets every visibility, colour and listener used by either mode on each bind, because a
     * holder may come from a row shown in the other mode.
     */
    private void setupDataView(final ViewHolderData holder, final int position) {
        CustomerCar customerCar = cars.get(position);

        holder.carColorLabel.setText(CacheUtil.getInstance().getTranslations("color","Color"));
        holder.itemCarMakerLabel.setText(CacheUtil.getInstance().getTranslations("maker","Maker"));

        // Prefers the plate number. With a null or empty plate, for example, the row shows the
        // maker name instead.
        String carName = "";
        if(customerCar.attributes.plateNumber!=null && !customerCar.attributes.plateNumber.isEmpty()){
            carName = customerCar.attributes.plateNumber;
        }else{
            carName = customerCar.attributes.carMakerName;
        }

        // A known maker id shows the logo image; otherwise only the typed maker name is shown as
        // text.
        if(customerCar.attributes.carMakerId != null && !customerCar.attributes.carMakerId.isEmpty()){
            holder.makerImage.setVisibility(View.VISIBLE);
            holder.makerOtherText.setVisibility(View.GONE);

            String md = customerCar.attributes.carMakerImageUri;
            // A null, literal "null", empty or already-default address falls back to a single
            // fixed default image.
            if(md == null || md.equalsIgnoreCase("null") || md.isEmpty() || md.toLowerCase().contains(("default-image.png"))){
                md = "https://images.example/system/default-image.png";
            }

            Glide.with(context)
                    .load(md)
                    .apply(new RequestOptions().override(80,80))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerInsideTransform())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false from both callbacks leaves Glide's normal handling
                            // of failure and success unchanged.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.makerImage);
        }else{
            holder.makerImage.setVisibility(View.GONE);
            holder.makerOtherText.setVisibility(View.VISIBLE);
            holder.makerOtherText.setText(customerCar.attributes.carMakerName);
        }

        // Accepts a stored colour with or without '#'. A null colour would throw here.
        holder.colorImage.setImageDrawable(ViewUtil.getColorDrawable("#"+customerCar.attributes.color.replace("#","")));
        holder.itemCarName.setText(carName);

        holder.mainConstraint.setOnClickListener(v -> {
            // Row taps do nothing in edit mode. In normal mode the listener is told whether this
            // car's id equals selectedCarId at the moment of the tap.
            if(!isEditMode) listener.selectCar(customerCar,position,customerCar.id.equals(selectedCarId));
        });

        if(isEditMode){
            holder.itemCarName.setTextColor(context.getResources().getColor(R.color.selectedCatColor));
            // Edit mode removes the selection border, so no card looks selected while editing.
            holder.mainLayout.setStrokeWidth(0);
            holder.editableLayout.setVisibility(View.VISIBLE);
            holder.itemCarSelected.setVisibility(View.GONE);

            // Both listeners are set again on every bind, so a recycled holder always reports the
            // car and position of its current row.
            holder.editVehicleConstraint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.editCar(customerCar,position);
                }
            });

            holder.deleteVehicleConstraint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.deleteCar(customerCar,position);
                }
            });

        }else{
            // Only the card whose id matches selectedCarId gets a 2-pixel border and the selected
            // drawable; other cards get a plain rectangle and no border.
            if(customerCar.id.equals(selectedCarId)){
                holder.itemCarName.setTextColor(context.getResources().getColor(R.color.selectedCatColor));
                holder.mainLayout.setStrokeWidth(2);
                holder.itemCarSelected.setVisibility(View.VISIBLE);
                holder.itemCarSelected.setImageResource(R.drawable.language_selected);
            }else{
                holder.itemCarSelected.setVisibility(View.GONE);
                holder.itemCarName.setTextColor(context.getResources().getColor(R.color.selectedCatColor));
                holder.itemCarSelected.setImageResource(R.drawable.ic_rectangle_47);
                holder.mainLayout.setStrokeWidth(0);
            }
            // In normal mode the mark ends up visible for every card, and the drawable set above
            // tells selected cards apart from the others.
            holder.itemCarSelected.setVisibility(View.VISIBLE);
            holder.editableLayout.setVisibility(View.GONE);
        }
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {

        @BindView(R.id.item_car_selected)
        ImageView itemCarSelected;

        @BindView(R.id.item_car_name)
        TextView itemCarName;

        @BindView(R.id.main_layout)
        MaterialCardView mainLayout;

        @BindView(R.id.main_constraint)
        ConstraintLayout mainConstraint;

        @BindView(R.id.car_color_label)
        TextView carColorLabel;

        @BindView(R.id.item_car_maker_label)
        TextView itemCarMakerLabel;

        @BindView(R.id.color_image)
        CircleImageView colorImage;

        @BindView(R.id.maker_image)
        CircleImageView makerImage;

        @BindView(R.id.maker_other_text)
        TextView makerOtherText;

        @BindView(R.id.editable_layout)
        LinearLayout editableLayout;

        @BindView(R.id.edit_vehicle)
        ImageView editVehicle;

        @BindView(R.id.delete_vehicle)
        ImageView deleteVehicle;

        @BindView(R.id.edit_vehicle_constraint)
        ConstraintLayout editVehicleConstraint;

        @BindView(R.id.delete_vehicle_constraint)
        ConstraintLayout deleteVehicleConstraint;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
