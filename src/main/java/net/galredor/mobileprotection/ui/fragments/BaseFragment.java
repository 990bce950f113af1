/*
 * Gives fragments a helper that inflates the base template layout, binds a fixed header model and
 * the given TemplateViewModel, and returns the root view for onCreateView.
 */
package net.galredor.mobileprotection.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.databinding.ActivityBaseTemplateBinding;
import net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel;
import net.galredor.mobileprotection.ui.view.models.TemplateViewModel;

public class BaseFragment extends Fragment {

    protected View initBinding(LayoutInflater inflater, ViewGroup container, TemplateViewModel model) {
        ActivityBaseTemplateBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_base_template, container, false);

        // Every fragment that uses this helper gets the same header flags (true, false);
        // AccountFragment builds its own header instead.
        CoroLogoHeaderViewModel coroLogoHeaderViewModel = new CoroLogoHeaderViewModel(true, false);
        binding.setCoroLogoHeaderViewModel(coroLogoHeaderViewModel);

        // Unlike BaseTemplateActivity, no executePendingBindings call follows, so the values are
        // applied on the next frame.
        binding.setViewModel(model);

        return binding.getRoot();
    }
}
