/*
 * Lists every IdentityType constant in declaration order, one row each, showing its icon and name.
 * onCreateViewHolder inflates item_identity_type into a holder, and onBindViewHolder fills it from
 * the constant at that position and hides the selection marker. When a row is tapped, the holder
 * looks up the constant at its current adapter position and passes it to
 * selectionListener.showIdentityType. The inner holder is non-static, so it reads the adapter's
 * listener and array directly.
 */
package com.quabevel.android.ui.settings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quabevel.android.R;
import com.quabevel.android.base.holder.BaseViewHolder;
import com.quabevel.android.model.verifyidentity.IdentityType;

import app.ui.verify.VerifyIdentityView;

/**
 * RecyclerView.Adapter that can display a {@link IdentityType} model object.
 */
public class VerifyIdentitySelectAdapter extends RecyclerView.Adapter<VerifyIdentitySelectAdapter.IdentityTypeViewHolder> {

    /**
     * May be null; clicks are then ignored instead of reported.
     */
    public VerifyIdentityView selectionListener;

    /**
     * Taken once when the adapter is built, so the row count and order follow the enum's
     * declaration order.
     */
    public IdentityType[] identityTypes = IdentityType.values();

    /**
     * Constructor for this adapter class
     *
     * @param selectionListener
     */
    public VerifyIdentitySelectAdapter(VerifyIdentityView selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onBindViewHolder(@NonNull IdentityTypeViewHolder identityTypeViewHolder, int position) {
        IdentityType identityType = identityTypes[position];
        identityTypeViewHolder.imageIdentity.setImageResource(identityType.getIconRes());
        identityTypeViewHolder.textIdentity.setText(identityType.getNameRes());
        // The marker is hidden on every bind, so no row shows as selected through this adapter.
        identityTypeViewHolder.viewIdentitySelect.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return identityTypes.length;
    }

    @NonNull
    @Override
    public IdentityTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_identity_type, parent, false);
        return new IdentityTypeViewHolder(view);
    }


    /**
     * ViewHolder class for creating ViewHolder for list items.
     */
    public class IdentityTypeViewHolder extends BaseViewHolder {

        @BindView(R.id.image_identity)
        public AppCompatImageView imageIdentity;

        @BindView(R.id.text_identity)
        public AppCompatTextView textIdentity;

        @BindView(R.id.view_identity_select)
        public View viewIdentitySelect;

        /**
         * Constructor for this class
         *
         * @param itemView
         */
        public IdentityTypeViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.layout_root)
        public void layoutRootClicked() {
            // The null check lets the adapter be used without a listener.
            if (selectionListener != null) {
                // getAdapterPosition gives the row's current index, so the reported type matches
                // the data even after the holder has been recycled to another row.
                selectionListener.showIdentityType(identityTypes[getAdapterPosition()]);
            }
        }
    }

}
