/*
 * Runs the dashboard VPN screen. It maps connection levels from the vpnController state listener
 * onto four UI states (disabled, disconnected, connecting, connected) spread over two view models.
 * Policy-sync property events and network callbacks refresh the button visibility and the error
 * message. The service binding, state listener and property listeners are added in onCreateView
 * and removed in onDestroy. Network events are registered in onResume and unregistered in onPause,
 * which also closes the shared details sheet. A button click reaches the activity callback, which
 * stops or starts the VPN.
 */
package net.galredor.mobileprotection.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.databinding.VpnFragmentBinding;
import net.galredor.mobileprotection.services.PolicyService;
import net.galredor.mobileprotection.ui.activities.DashboardActivity;
import net.galredor.mobileprotection.ui.models.ButtonType;
import net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel;
import net.galredor.mobileprotection.ui.view.models.LoaderButtonViewModel;
import net.galredor.mobileprotection.ui.view.models.VpnConnectionViewModel;
import net.galredor.mobileprotection.vpn.network.NetworkConnectionListener;
import net.galredor.mobileprotection.vpn.network.NetworkConnectionManager;

public class VpnFragment extends Fragment implements VpnStatus.StateListener, PropertyChangeListener, NetworkConnectionListener {
	private static final String TAG = "VpnFragment";

	private VpnConnectionViewModel vpnConnectionViewModel;
	private LoaderButtonViewModel loaderButtonViewModel;
	/**
	 * Created on the first onResume and kept afterwards. It is null during the first onCreateView,
	 * which setDeactivatedOrErrorMessage allows for.
	 */
	private NetworkConnectionManager networkConnectionManager;

	@Override
	public void onResume() {
		super.onResume();

		if (networkConnectionManager == null) {
			networkConnectionManager = new NetworkConnectionManager(requireContext(), this);
		}
		// Re-registers on every resume to match the unregister in onPause.
		networkConnectionManager.registerToNetworkEvent();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Uses the shared details instance, so its dialog is closed whenever this screen pauses.
		Dialog dialog = VpnConnectionDetailsFragment.getInstance().getDialog();
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (networkConnectionManager != null) {
			networkConnectionManager.unRegisterToNetworkEvent();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Container.get().vpnController().unbindingVpnService(getActivity());
		Container.get().vpnController().removeStateListener(this);
		Container.get().getDownloadVpnPolicySynchronizer().getPropertyChangeSupport().removePropertyChangeListener(Constants.ManualDisconnectionKey, this);
		Container.get().getDownloadVpnPolicySynchronizer().getPropertyChangeSupport().removePropertyChangeListener(Constants.DeactivatedMessageKey, this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Shows the shared details sheet only if it has no dialog yet, its dialog is hidden, or it
		// is being removed. Showing an already added fragment again fails, so a first show is done
		// at once: a quick second tap then finds its dialog.
		vpnConnectionViewModel = new VpnConnectionViewModel() {
			@Override
			public void onConnectionDetailsClicked() {
				VpnConnectionDetailsFragment vpnConnectionDetailsFragment = VpnConnectionDetailsFragment.getInstance();
				if (vpnConnectionDetailsFragment.getDialog() != null) {
					if (!vpnConnectionDetailsFragment.getDialog().isShowing() || vpnConnectionDetailsFragment.isRemoving()) {
						vpnConnectionDetailsFragment.show(requireActivity().getSupportFragmentManager(), VpnConnectionDetailsFragment.TAG);
					}
				} else {
					vpnConnectionDetailsFragment.showNow(requireActivity().getSupportFragmentManager(), VpnConnectionDetailsFragment.TAG);
				}
			}
		};

		// Forwards the button click to vpnConnectionViewModel.onButtonClicked.
		loaderButtonViewModel = new LoaderButtonViewModel() {
			@Override
			public void onButtonClicked(View view) {
				vpnConnectionViewModel.onButtonClicked();
			}
		};

		// Runs before any listener is attached and looks only at policy, so the first state is
		// disabled or disconnected. Connected and connecting are set only from later state updates
		// or property events.
		setVpnConnectionDisabledOrDisconnected();

		Container.get().vpnController().bindingVpnService(getContext());
		Container.get().vpnController().addStateListener(this);
		Container.get().getDownloadVpnPolicySynchronizer().getPropertyChangeSupport().addPropertyChangeListener(Constants.ManualDisconnectionKey, this);
		Container.get().getDownloadVpnPolicySynchronizer().getPropertyChangeSupport().addPropertyChangeListener(Constants.DeactivatedMessageKey, this);

		((DashboardActivity) requireActivity()).showBottomNavigation();
		VpnFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.vpn_fragment, container, false);
		vpnConnectionViewModel.setButtonType(ButtonType.Regular);
		binding.setViewModel(vpnConnectionViewModel);
		binding.setCoroLogoHeaderViewModel(new CoroLogoHeaderViewModel());
		binding.setLoaderButtonViewModel(loaderButtonViewModel);


		// If connected, the callback stops the VPN and marks the disconnect as the user's.
		// Otherwise it clears that mark, switches to connecting and asks the controller to start.
		vpnConnectionViewModel.setActivityCallback(() -> {
				if (Container.get().vpnController().isVpnConnected()) {
					Container.get().vpnController().stopVpn();
					Container.get().vpnController().setUserDisConnectFromVpn(true);
				} else {
					Container.get().vpnController().setUserDisConnectFromVpn(false);
					// Switching to connecting before the start request disables the button at
					// once, so a second tap cannot trigger another start before a state update
					// arrives.
					vpnConnecting();
					Container.get().vpnController().startVpnFromUIIfAllowed();
				}
			});

		return binding.getRoot();
	}

	/**
	 * A disabled policy wins over the disconnected state. The error message is refreshed in both
	 * cases.
	 */
	private void setVpnConnectionDisabledOrDisconnected() {
		if (!Container.get().policyService().IsEnabled()) {
			vpnDisabled();
		} else {
			vpnDisconnected();
		}
		setDeactivatedOrErrorMessage();
	}

	private void vpnDisconnected() {
		vpnConnectionViewModel.setImage(R.drawable.vpn_dashboard_icon);
		vpnConnectionViewModel.setTitle(getString(R.string.vpn_disconnect));
		vpnConnectionViewModel.setTitleColor(R.color.unfocus_navigation_menu_item_text);
		vpnConnectionViewModel.setConnectionDetailsVisible(false);

		loaderButtonViewModel.setPrimary(true);
		loaderButtonViewModel.setButtonEnabled(true);
		loaderButtonViewModel.setButtonContentDescription(getString(R.string.connect_button_content_description));
		loaderButtonViewModel.setButtonTitle(getString(R.string.connect));
		updateConnectButtonVisibility();

		((DashboardActivity) requireActivity()).badgeVisible(false);
	}

	/**
	 * Leaves the button's title and enabled flag as they were. Only visibility is recomputed, and
	 * it is false here because the policy is disabled.
	 */
	private void vpnDisabled() {
		vpnConnectionViewModel.setImage(R.drawable.vpn_dashboard_icon);
		vpnConnectionViewModel.setTitle(getString(R.string.vpn_disabled));
		vpnConnectionViewModel.setTitleColor(R.color.unfocus_navigation_menu_item_text);
		vpnConnectionViewModel.setConnectionDetailsVisible(false);

		updateConnectButtonVisibility();
		((DashboardActivity) requireActivity()).badgeVisible(false);
	}

	private void vpnConnecting() {
		vpnConnectionViewModel.setImage(R.drawable.vpn_dashboard_icon);
		vpnConnectionViewModel.setTitle(getString(R.string.vpn_disconnect));
		vpnConnectionViewModel.setTitleColor(R.color.unfocus_navigation_menu_item_text);
		vpnConnectionViewModel.setConnectionDetailsVisible(false);

		loaderButtonViewModel.setPrimary(true);
		// Disabled with a blank title and description while connecting, so the button cannot be
		// tapped again until a state update arrives.
		loaderButtonViewModel.setButtonEnabled(false);
		loaderButtonViewModel.setButtonContentDescription("");
		loaderButtonViewModel.setButtonTitle("");
		updateConnectButtonVisibility();

		((DashboardActivity) requireActivity()).badgeVisible(false);
	}

	private void vpnConnected() {
		vpnConnectionViewModel.setImage(R.drawable.vpn_dashboard_icon);
		vpnConnectionViewModel.setTitle(getString(R.string.vpn_connect));
		vpnConnectionViewModel.setTitleColor(R.color.vpn_connected_color);
		vpnConnectionViewModel.setConnectionDetailsVisible(true);

		// Not primary while connected, which marks the button as the disconnect action.
		loaderButtonViewModel.setPrimary(false);
		loaderButtonViewModel.setButtonEnabled(true);
		loaderButtonViewModel.setButtonContentDescription(getString(R.string.disconnect_button_content_description));
		loaderButtonViewModel.setButtonTitle(getString(R.string.disconnect));
		updateConnectButtonVisibility();

		((DashboardActivity) requireActivity()).badgeVisible(true);
	}

	private void updateConnectButtonVisibility() {
		PolicyService policyService = Container.get().policyService();
		// Shown only when the policy allows manual disconnection and the VPN is enabled. Every
		// state method calls this, so a policy change shows up on the next state refresh.
		boolean isButtonVisible = policyService.getManualDisconnection() && policyService.IsEnabled();
		loaderButtonViewModel.setButtonVisible(isButtonVisible);
	}

	@Override
	public void updateState(String state, String logMessage, int localizedResId, ConnectionStatus connectionState, Intent intent) {
		VpnStatus.logInfo("VpnFragment.updateState : got update " + state + " s1 " + logMessage + " connection state " + connectionState);
		setVpnConnectionState(connectionState);
	}

	private void setVpnConnectionState(ConnectionStatus connectionStatus) {
		// Only LEVEL_CONNECTED counts as connected, and the three start or reply levels count as
		// connecting. Every other level falls back to disabled or disconnected by policy.
		if (connectionStatus.equals(ConnectionStatus.LEVEL_CONNECTED)) {
			vpnConnected();
		} else if (connectionStatus.equals(ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED) || connectionStatus.equals(ConnectionStatus.LEVEL_START) || connectionStatus.equals(ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET)) {
			vpnConnecting();
		} else {
			setVpnConnectionDisabledOrDisconnected();
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
		// The listeners stay registered until onDestroy, so events that arrive while the fragment
		// is not visible are dropped.
		if (!isVisible()) return;
		if (propertyChangeEvent.getPropertyName().equals(Constants.ManualDisconnectionKey)) {
			// Re-applies the last known level, so the state methods rerun
			// updateConnectButtonVisibility with the new manual-disconnection policy.
			setVpnConnectionState(VpnStatus.getLastLevel());
		}
		if (propertyChangeEvent.getPropertyName().equals(Constants.DeactivatedMessageKey)) {
			setDeactivatedOrErrorMessage();
		}
	}

	private void setDeactivatedOrErrorMessage() {
		// Deactivation takes precedence over lost internet. The internet check only applies once
		// networkConnectionManager exists; before that, the message is cleared.
		if (Container.get().policyService().isVpnInActive()) {
			vpnConnectionViewModel.setErrorMessage(getString(R.string.deactivated_message));
		} else if (networkConnectionManager != null && !networkConnectionManager.isConnectedToInternet()) {
			vpnConnectionViewModel.setErrorMessage(getString(R.string.no_internet_message));
		} else {
			vpnConnectionViewModel.setErrorMessage(null);
		}
	}

	@Override
	public void onNetworkAvailable() {
		setDeactivatedOrErrorMessage();
	}

	@Override
	public void onNetworkLost() {
		setDeactivatedOrErrorMessage();
	}

	@Override
	public void setConnectedVPN(String uuid) {
		// Not needed in this context
	}
}
