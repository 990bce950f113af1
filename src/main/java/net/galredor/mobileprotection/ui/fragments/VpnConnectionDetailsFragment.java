/*
 * Shows a bottom sheet with details of the current VPN session: elapsed time, protocol, tunnel
 * address, server IP and region, ciphers, and running sent and received totals. The static fields
 * are filled once in onCreateView. The byte totals come through the VpnStatus byte-count callback,
 * which is registered in onResume and removed in onPause, so they only update while the sheet is
 * resumed. The static helpers format byte counts and find the address of the tunnel interface.
 */
package net.galredor.mobileprotection.ui.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.blinkt.openvpn.core.VpnStatus;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.databinding.FragmentVpnConnectionDetailsBinding;
import net.galredor.mobileprotection.ui.view.models.VpnConnectionDetailsViewModel;

public class VpnConnectionDetailsFragment extends BottomSheetDialogFragment implements VpnStatus.ByteCountListener {

	public static final String TAG = "VpnConnectionDetailsFragment";
	/**
	 * Shared through getInstance. VpnFragment uses this same object to show the sheet and to close
	 * it on pause.
	 */
	private static VpnConnectionDetailsFragment vpnConnectionDetailsFragment;
	private VpnConnectionDetailsViewModel viewModel;

	public static VpnConnectionDetailsFragment getInstance() {
		if (vpnConnectionDetailsFragment == null)
			vpnConnectionDetailsFragment = new VpnConnectionDetailsFragment();

		return vpnConnectionDetailsFragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		// updateByteCount writes to viewModel. This relies on onCreateView, which runs before
		// onResume, having assigned it.
		VpnStatus.addByteCountListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		VpnStatus.removeByteCountListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentVpnConnectionDetailsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vpn_connection_details, container, false);

		viewModel = new VpnConnectionDetailsViewModel() {
			@Override
			public void onDismissDialog() {
				dismiss();
			}

			@Override
			public void onButtonClicked(View view) {
				dismiss();
			}
		};

		// Stays 0 if the remote call fails, so the chronometer then counts from zero rather than
		// from the VPN start.
		long duration = 0;
		try {
			duration = System.currentTimeMillis() - Container.get().vpnController().getStartVpnServiceTimestamp();
		} catch (RemoteException ignored) {
		}

		// The chronometer measures against elapsedRealtime, so its base is moved back by the
		// session length. A VPN started 90000 ms ago shows 01:30.
		binding.chronometer.setBase(SystemClock.elapsedRealtime() - duration);
		binding.chronometer.start();
		binding.chronometer.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_regular_wrapper));
		viewModel.setVpnProtocol(Container.get().vpnController().getVpnProtocol());
		// Passes true, so this is the first non-loopback IPv4 address on an up "tun" interface, or
		// "" if there is none.
		viewModel.setVpnIpAddress(getIPAddress(true));
		viewModel.setIpAddress(Container.get().vpnController().getVpnServer().getIp());
		viewModel.setLocation(Container.get().vpnController().getVpnServer().getRegion());
		viewModel.setEncryption(Container.get().policyService().getDataCiphers());
		viewModel.setButtonTitle(getString(R.string.close));
		binding.setViewModel(viewModel);

		return binding.getRoot();
	}

	/**
	 * Speed mode converts bytes to bits and uses base 1000, while volume mode uses base 1024. The
	 * exponent is clamped to 0..3, so anything larger stays in the giga unit.
	 */
	public static String humanReadableByteCount(long bytes, boolean speed, Resources res) {
		int unit = speed ? 1000 : 1024;
		long modBytes = bytes;
		if (speed)
			modBytes *= 8;
		// For example, a volume of 1536 gives log(1536)/log(1024) ≈ 1.06, so exp is 1 and 1.5 in
		// kilobytes. A speed of 1500 bytes becomes 12000 bits, which gives exp 1 and 12.0
		// kilobits. For 0 the log is -Infinity, which casts to Integer.MIN_VALUE, and Math.max
		// lifts it to 0.
		int exp = Math.max(0, Math.min((int) (Math.log(modBytes) / Math.log(unit)), 3));
		float bytesUnit = (float) (modBytes / Math.pow(unit, exp));
		if (speed) {
			switch (exp) {
				case 0:
					return res.getString(de.blinkt.openvpn.R.string.bits_per_second, bytesUnit);
				case 1:
					return res.getString(de.blinkt.openvpn.R.string.kbits_per_second, bytesUnit);
				case 2:
					return res.getString(de.blinkt.openvpn.R.string.mbits_per_second, bytesUnit);
				default:
					return res.getString(de.blinkt.openvpn.R.string.gbits_per_second, bytesUnit);
			}
		} else {
			switch (exp) {
				case 0:
					return res.getString(de.blinkt.openvpn.R.string.volume_byte, bytesUnit);
				case 1:
					return res.getString(de.blinkt.openvpn.R.string.volume_kbyte, bytesUnit);
				case 2:
					return res.getString(de.blinkt.openvpn.R.string.volume_mbyte, bytesUnit);
				default:
					return res.getString(de.blinkt.openvpn.R.string.volume_gbyte, bytesUnit);
			}
		}
	}

	@Override
	public void updateByteCount(long in, long out, long diffIn, long diffOut) {
		// out and in are running totals; the per-interval diffs are not used.
		viewModel.setDataSent(humanReadableByteCount(out, false, getResources()));
		viewModel.setDataReceived(humanReadableByteCount(in, false, getResources()));
	}

	/**
	 * Scans up interfaces with at least one address whose name starts with "tun", skipping
	 * loopback addresses. A string with no ':' counts as IPv4. For IPv6, any zone after '%' is cut
	 * and the rest is uppercased, so "fe80::1%tun0" becomes "FE80::1". Any exception, or no match,
	 * yields "".
	 */
	public static String getIPAddress(boolean useIPv4) {
		try {

			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				if (intf.isUp() && (intf.getInterfaceAddresses().size() != 0)) {
					if (intf.getName().startsWith("tun")) {
						List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
						for (InetAddress addr : addrs) {
							if (!addr.isLoopbackAddress()) {
								String sAddr = addr.getHostAddress();
								boolean isIPv4 = sAddr.indexOf(':') < 0;

								if (useIPv4) {
									if (isIPv4)
										return sAddr;
								} else {
									if (!isIPv4) {
										int delim = sAddr.indexOf('%');
										return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception ignored) {
		}
		return "";
	}
}
