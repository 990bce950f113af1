/*
 * Lets activation-related activities set the base template layout as their content and bind a
 * TemplateViewModel to it.
 */
package net.galredor.mobileprotection.ui.activities.activation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.databinding.ActivityBaseTemplateBinding;
import net.galredor.mobileprotection.ui.view.models.TemplateViewModel;

public class BaseTemplateActivity extends AppCompatActivity {

    /**
     * executePendingBindings applies the model right away, so the first drawn frame already shows
     * its values.
     */
    protected void initBinding(TemplateViewModel viewModel) {
        ActivityBaseTemplateBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_base_template);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }
}
