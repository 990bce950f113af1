// Stand-in for the OpenVPN library's ProfileManager, written for this app.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import de.blinkt.openvpn.VpnProfile;

/**
 * The saved VPN profiles. Each profile is a serialized file "<uuid>.vp" in the app's files folder;
 * the list of saved UUIDs is a string set in the shared preferences "VPNList". Thread-safe.
 */
public class ProfileManager {

    private static final String PREFS_NAME = "VPNList";
    private static final String PREF_UUIDS = "vpnlist";
    private static final String PROFILE_FILE_SUFFIX = ".vp";

    private static ProfileManager instance;

    // Keyed by UUID string.
    private final Map<String, VpnProfile> profiles = new LinkedHashMap<>();

    private ProfileManager() {
    }

    /**
     * The process-wide instance; created with the profiles saved in the list.
     */
    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
            instance.loadProfiles(context);
        }
        return instance;
    }

    /**
     * The profile with this UUID, from memory or else from storage; null when there is none.
     */
    public static VpnProfile get(Context context, String profileUUID) {
        ProfileManager manager = getInstance(context);
        synchronized (manager) {
            VpnProfile profile = manager.profiles.get(profileUUID);
            if (profile == null) {
                manager.loadProfiles(context);
                profile = manager.profiles.get(profileUUID);
            }
            return profile;
        }
    }

    /**
     * Writes the profile's file; the list of saved UUIDs is written by saveProfileList.
     *
     * @throws UncheckedIOException when the file cannot be written
     */
    public static void saveProfile(Context context, VpnProfile profile) {
        File file = profileFile(context, profile.getUUIDString());
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(profile);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot save VPN profile " + file, e);
        }
    }

    /**
     * A copy, so callers may remove profiles while going through it.
     */
    public synchronized Collection<VpnProfile> getProfiles() {
        return new ArrayList<>(profiles.values());
    }

    public synchronized void addProfile(VpnProfile profile) {
        profiles.put(profile.getUUIDString(), profile);
    }

    /**
     * Forgets the profile, deletes its file and saves the list without it.
     */
    public synchronized void removeProfile(Context context, VpnProfile profile) {
        profiles.remove(profile.getUUIDString());
        File file = profileFile(context, profile.getUUIDString());
        if (file.exists() && !file.delete()) {
            VpnStatus.logError("cannot delete VPN profile " + file);
        }
        saveProfileList(context);
    }

    /**
     * Saves the UUIDs of the profiles in memory as the list of saved profiles.
     */
    public synchronized void saveProfileList(Context context) {
        preferences(context).edit()
                .putStringSet(PREF_UUIDS, new HashSet<>(profiles.keySet()))
                .commit();
    }

    /**
     * Adds the listed profiles not yet in memory. A listed profile whose file is missing or
     * unreadable is logged and skipped.
     */
    private synchronized void loadProfiles(Context context) {
        Set<String> uuids = preferences(context).getStringSet(PREF_UUIDS, new HashSet<>());
        for (String uuid : uuids) {
            if (profiles.containsKey(uuid)) {
                continue;
            }
            File file = profileFile(context, uuid);
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                profiles.put(uuid, (VpnProfile) in.readObject());
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                VpnStatus.logError("cannot load VPN profile " + file + ": " + e);
            }
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static File profileFile(Context context, String uuid) {
        return new File(context.getFilesDir(), uuid + PROFILE_FILE_SUFFIX);
    }
}
