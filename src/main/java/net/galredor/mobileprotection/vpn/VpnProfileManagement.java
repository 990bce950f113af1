/*
 * Builds an OpenVPN profile from client.ovpn in the app's VPN config folder and registers it with
 * ProfileManager as the only profile. The profile's new UUID is stored in key-value storage so
 * that getLatestProfile can look the profile up later. deleteLatestProfileByUUID only removes that
 * stored key and does not touch ProfileManager.
 */
package net.galredor.mobileprotection.vpn;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.ProfileManager;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;

public class VpnProfileManagement {

    private final String ProfileUuidKey = "ProfileUuidKey";
    private final Context mContext;

    public VpnProfileManagement(Context context) {
        this.mContext = context;
    }

    /**
     * Returns null if the file is empty or if reading or parsing throws. If a step after
     * convertProfile throws, the error is logged and the already built profile is still returned.
     */
    public VpnProfile prepareVpnProfile() {
        CoroLogger.logger.log(LogLevel.INFO, "Preparing new VPN profile");

        Path path = Paths.get(Container.get().applicationInfoHolder().vpnConfigFolderPath, "client.ovpn");
        VpnProfile vp = null;
        try {
            byte[] bytes = Files.readAllBytes(path);
            if (bytes.length == 0) {
                CoroLogger.logger.log(LogLevel.INFO, "Empty config file");
                return null;
            }
            // Decodes with the platform default charset.
            String vpnConfig = new String(bytes);
            ConfigParser cp = new ConfigParser();
            cp.parseConfig(new StringReader(vpnConfig));
            vp = cp.convertProfile();

            UUID uuid = UUID.randomUUID();
            vp.mName = "Coro VPN";
            vp.setUUID(uuid);

            // The UUID is stored before ProfileManager is changed, so the stored key already names
            // the new profile even if saving fails later.
            Container.get().getKeyValueStorage().putString(ProfileUuidKey, uuid.toString());

            ProfileManager pm = ProfileManager.getInstance(mContext);
            // Removing every existing profile first leaves the new one as the only profile in
            // ProfileManager.
            deleteAllProfiles(pm);
            pm.addProfile(vp);
            ProfileManager.saveProfile(mContext, vp);
            pm.saveProfileList(mContext);
        } catch (Exception ex) {
            CoroLogger.logger.log(LogLevel.ERROR, "error while prepare vpn profile", ex);
        }

        return vp;
    }

    public VpnProfile getLatestProfile() {
        try {
            // A missing key means no profile was prepared since the last deletion, so null is
            // returned without asking ProfileManager.
            String uuidString = Container.get().getKeyValueStorage().getString(ProfileUuidKey);
            if (uuidString == null) {
                return null;
            }
            return ProfileManager.get(mContext, uuidString);
        } catch (Exception ex) {
            CoroLogger.logger.log(LogLevel.ERROR,"error while getting latest profile", ex);
            return null;
        }
    }

    private void deleteAllProfiles(ProfileManager profileManager) {
        for (VpnProfile profile : profileManager.getProfiles()) {
            profileManager.removeProfile(mContext, profile);
        }
    }

    public void deleteLatestProfileByUUID() {
        Container.get().getKeyValueStorage().deleteKey(ProfileUuidKey);
    }
}
