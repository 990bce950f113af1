/*
 * Shows a bottom sheet where the user picks a server region and applies it. Each time the view is
 * created, the region list is rebuilt, with extra entries when the container flag asks for them,
 * and the entry matching the saved server name is preselected. On apply, the chosen server goes
 * into the global Constants and is saved through CoroServerService. The region name is then handed
 * back to ActivationActivity. With no selection, apply only sets an error text on the view model.
 */
package net.galredor.mobileprotection.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.databinding.FragmentRegionSelectionFragmentBinding;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.services.CoroServerService;
import net.galredor.mobileprotection.ui.activities.activation.ActivationActivity;
import net.galredor.mobileprotection.ui.adapters.RegionSelectionAdapter;
import net.galredor.mobileprotection.ui.models.RegionSelection;
import net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel;
import net.galredor.mobileprotection.ui.view.models.RegionSelectionViewModel;

public class RegionSelectionFragment extends BottomSheetDialogFragment {
	public static final String TAG = "RegionSelectionFragment";
	/**
	 * Static, so it outlives any one instance. It is set to the region name only after a
	 * successful apply, once the activity has been told.
	 */
	public static String lastRegionSelected;
	/**
	 * Created on the first getInstance call and returned on every later call, so all callers share
	 * one fragment.
	 */
	private static RegionSelectionFragment regionSelectionFragment;
	private ArrayList<RegionSelection> regionSelections;

	public static RegionSelectionFragment getInstance() {
		// The null check runs once per process lifetime of the static field. After that the same
		// object is handed back even if it was dismissed.
		if (regionSelectionFragment == null) {
			regionSelectionFragment = new RegionSelectionFragment();
		}

		return regionSelectionFragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

		// The sheet would otherwise open at its collapsed peek height, so it is expanded once the
		// dialog is shown. The null check skips expanding if the sheet view is not found.
		dialog.setOnShowListener(dialogInterface -> {
			BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

			FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
			if (bottomSheet != null ) {
				BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
			}
		});
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentRegionSelectionFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_region_selection_fragment, container, false);

		// Rebuilt on every onCreateView, so entries never pile up across re-creations. The adapter
		// shows them in insertion order.
		regionSelections = new ArrayList<>();
		regionSelections.add(new RegionSelection("beta", "Internal", true));
		regionSelections.add(new RegionSelection("secure", getString(R.string.united_states), true));
		regionSelections.add(new RegionSelection("secure-ca", getString(R.string.canada), true));
		regionSelections.add(new RegionSelection("secure-eu", getString(R.string.europe), true));
		// The extra entries are appended after the four fixed ones, so their indices start at 4.
		if (Container.get().showListOfAllEnv) {
			addAllEnvs();
		}

		RegionSelectionAdapter regionSelectionAdapter = new RegionSelectionAdapter(regionSelections);
		RecyclerView recyclerView = binding.recyclerView;
		recyclerView.setAdapter(regionSelectionAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
		recyclerView.setHasFixedSize(true);
		// With no item animator, moving the selection redraws rows at once instead of cross-fading
		// them.
		recyclerView.setItemAnimator(null);

		binding.setCoroLogoHeaderViewModel(new CoroLogoHeaderViewModel());

		// Preselects the first entry whose region name equals the saved server name, for example
		// index 2 when the saved name is "secure-ca". Because the search stops at the first match,
		// a saved "beta" always selects index 0, even when addAllEnvs has added a second "beta"
		// entry. With no match, nothing is preselected and apply shows the error until the user
		// picks a row.
		for (int i = 0; i < regionSelections.size(); i++) {
			if (regionSelections.get(i).getRegionName().equals(CoroServerService.getCoroServerName())) {
				regionSelectionAdapter.selectCurrentPosition(i);
				break;
			}
		}
		RegionSelectionViewModel viewModel = new RegionSelectionViewModel(getString(R.string.region_selection_title), getString(R.string.apply_button_content_description)) {
			@Override
			public void onDismissDialog() {
				((ActivationActivity) requireActivity()).hideRegionSelectionDialog();
			}

			@Override
			public void onButtonClicked(View view) {
				// Reads whatever row the adapter currently holds as selected, including the
				// preselected one.
				RegionSelection regionSelection = regionSelectionAdapter.getRegionServer();
				if (regionSelection != null) {
					// The globals are set before the region is saved and before the activity is
					// told, so the activity sees the new URL. The server string fills the single
					// %s in Constants.BaseUrlFormat.
					Constants.Channel = regionSelection.getRegionServer();
					Constants.ServerUrl = String.format(Constants.BaseUrlFormat, regionSelection.getRegionServer());
					CoroLogger.logger.log(LogLevel.INFO, String.format("User select server %s", Constants.ServerUrl));
					// The region name is saved together with the server string. That name is what
					// the preselection loop compares against the next time the view is created.
					CoroServerService.Save(regionSelection.getRegionName(), regionSelection.getRegionServer());
					((ActivationActivity) requireActivity()).hideRegionSelectionDialog();
					((ActivationActivity) requireActivity()).onSelectionRegionApplyButtonClick(regionSelection.getRegionName());
					lastRegionSelected = regionSelection.getRegionName();
					this.setError(null);
				} else {
		    	    // Reached when the adapter has no selection. The error stays until a later
		    	    // successful apply clears it.
		    	    this.setError(getString(R.string.region_selection_select_error));
				}
			}
		};
		viewModel.setButtonTitle(getString(R.string.apply));
		binding.setViewModel(viewModel);

		return binding.getRoot();
	}

	/**
	 * Each added entry uses the same string as both name and label, and "beta" is added a second
	 * time. The preselection loop therefore never reaches this later "beta".
	 */
	private void addAllEnvs() {
		regionSelections.add(new RegionSelection("dev", "dev", true));
		regionSelections.add(new RegionSelection("dev2", "dev2", true));
		regionSelections.add(new RegionSelection("minor-dev", "minor-dev", true));
		regionSelections.add(new RegionSelection("major-dev-1", "major-dev-1", true));
		regionSelections.add(new RegionSelection("major-dev-2", "major-dev-2", true));
		regionSelections.add(new RegionSelection("major-dev-3", "major-dev-3", true));
		regionSelections.add(new RegionSelection("major-dev-4", "major-dev-4", true));
		regionSelections.add(new RegionSelection("major-dev-5", "major-dev-5", true));
		regionSelections.add(new RegionSelection("qa", "qa", true));
		regionSelections.add(new RegionSelection("major-qa", "major-qa", true));
        regionSelections.add(new RegionSelection("minor-qa", "minor-qa", true));
        regionSelections.add(new RegionSelection("hotfix-dev-qa", "hotfix-dev-qa", true));
		regionSelections.add(new RegionSelection("beta", "beta", true));
		regionSelections.add(new RegionSelection("major-beta", "major-beta", true));
		regionSelections.add(new RegionSelection("minor-beta", "minor-beta", true));
		regionSelections.add(new RegionSelection("hotfix-beta", "hotfix-beta", true));
	}
}
