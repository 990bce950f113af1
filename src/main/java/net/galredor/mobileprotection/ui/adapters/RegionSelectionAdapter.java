/*
 * Shows RegionSelection rows in a RecyclerView. Tapping a row marks it selected and clears the
 * selection flag on every other row. getRegionServer then reports the first selected region, or
 * null if none is selected.
 */
package net.galredor.mobileprotection.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.galredor.mobileprotection.databinding.RegionListViewRowBinding;
import net.galredor.mobileprotection.ui.models.RegionSelection;

public class RegionSelectionAdapter extends RecyclerView.Adapter<RegionSelectionAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, so selection flags are written into the caller's own
     * objects.
     */
    private final ArrayList<RegionSelection> mRegions;

    public RegionSelectionAdapter(ArrayList<RegionSelection> regionList) {
        mRegions = regionList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RegionListViewRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RegionSelection region = mRegions.get(position);
        holder.mRegionSelectionBinding.setRegionSelection(region);
        // Each bind replaces the row's click listener with one that selects the position just
        // bound.
        holder.itemView.setOnClickListener(view -> {
            selectCurrentPosition(position);
        });
    }

    public RegionSelection getRegionServer() {
        // Returns the first selected entry in list order; null means nothing is selected.
        for (RegionSelection regionSelection: mRegions) {
            if (!regionSelection.isSelected()) {
                continue;
            }
            return regionSelection;
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so selectCurrentPosition loops zero times on it.
        if (mRegions != null) {
            return mRegions.size();
        }
        return 0;
    }

    static class ViewHolder  extends RecyclerView.ViewHolder {
        public RegionListViewRowBinding mRegionSelectionBinding;

        public ViewHolder(RegionListViewRowBinding viewBinding) {
            super(viewBinding.getRoot());
            mRegionSelectionBinding = viewBinding;
        }
    }

    /**
     * Example: with rows 0 to 2 and row 0 selected, tapping row 2 sets row 2, clears row 0 and
     * notifies both, while row 1 is left alone and gets no redraw.
     */
    public void selectCurrentPosition(int currentPosition) {
        for (int i = 0; i < getItemCount(); i++) {
            if (i == currentPosition) {
                mRegions.get(i).setSelected(true);
                notifyItemChanged(i);
                continue;
            }

            if (mRegions.get(i).isSelected()) {
                mRegions.get(i).setSelected(false);
                notifyItemChanged(i);
            }
        }
    }
}
