/*
 * Process-wide registry holding the app's shared services and synchronizers. The VPN controller,
 * key-value storage and application info must be injected through setters, and their getters
 * return null until then. The services and synchronizers are instead built on the first request
 * for them and then reused. Other code, such as ConfigFileController, reaches all of them through
 * Container.get().
 */
package net.galredor.mobileprotection.container;

import net.galredor.mobileprotection.activation.services.ActivationService;
import net.galredor.mobileprotection.activation.synchronizers.PostFcmTokenSynchronizer;
import net.galredor.mobileprotection.activation.synchronizers.PostZipFileSynchronizer;
import net.galredor.mobileprotection.contollers.VpnController;
import net.galredor.mobileprotection.database.KeyValueStorage;
import net.galredor.mobileprotection.services.ApplicationInfoHolder;
import net.galredor.mobileprotection.services.DownloadVpnConfigService;
import net.galredor.mobileprotection.services.PolicyService;
import net.galredor.mobileprotection.synchronizers.DeviceActionsSynchronizer;
import net.galredor.mobileprotection.synchronizers.DownloadPolicySynchronizer;
import net.galredor.mobileprotection.synchronizers.DownloadVpnConfigFilesSynchronizer;
import net.galredor.mobileprotection.synchronizers.MetaDataSynchronizer;

public class Container {
    /**
     * volatile ensures that a thread seeing a non-null instance in the unlocked check of get()
     * also sees it fully constructed.
     */
    private static volatile Container instance;
    private VpnController mVpnController;
    private KeyValueStorage mKeyValueStorage;
    private DownloadVpnConfigService mDownloadVpnConfigService = null;
    private ApplicationInfoHolder mApplicationInfoHolder = null;
    private PolicyService mPolicyService = null;
    private DownloadPolicySynchronizer downloadVpnPolicySynchronizer = null;
    private DownloadVpnConfigFilesSynchronizer downloadVpnConfigFilesSynchronizer = null;
    private PostFcmTokenSynchronizer postFcmTokenSynchronizer = null;
    private MetaDataSynchronizer metaDataSynchronizer = null;
    private DeviceActionsSynchronizer deviceActionsSynchronizer = null;
    private PostZipFileSynchronizer postZipFileSynchronizer = null;
    private ActivationService activationService = null;
    /**
     * Public mutable flag, read and written directly with no accessor.
     */
    public boolean showListOfAllEnv = false;
    /**
     * Kept in memory only, and null until setEmail is called.
     */
    private String email = null;

    private Container() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static Container get() {
        if (instance == null) {
            synchronized (Container.class) {
                if (instance == null) {
                    instance = new Container();
                }
            }
        }
        return instance;
    }

    public void setVpnController(VpnController vpnController) {
        mVpnController = vpnController;
    }

    public void setKeyValueStorage(KeyValueStorage keyValueStorage) {
        mKeyValueStorage = keyValueStorage;
    }

    public KeyValueStorage getKeyValueStorage() {
        return mKeyValueStorage;
    }

    public void setApplicationInfoHolder(ApplicationInfoHolder applicationInfoHolder) {
        mApplicationInfoHolder = applicationInfoHolder;
    }

    public ApplicationInfoHolder applicationInfoHolder() {
        return mApplicationInfoHolder;
    }

    /**
     * Created on the first call, and every later call returns that same object.
     */
    public DownloadVpnConfigService downloadVpnConfigService() {
        if (mDownloadVpnConfigService == null) {
            mDownloadVpnConfigService = new DownloadVpnConfigService();
        }
        return mDownloadVpnConfigService;
    }
    public PolicyService policyService() {
        if (mPolicyService == null) {
            mPolicyService = new PolicyService();
        }
        return mPolicyService;
    }

    public VpnController vpnController() {
        return mVpnController;
    }

    /**
     * Same lazy pattern: one synchronizer per Container, made when first asked for.
     */
    public DownloadPolicySynchronizer getDownloadVpnPolicySynchronizer() {
        if (downloadVpnPolicySynchronizer == null) {
            downloadVpnPolicySynchronizer = new DownloadPolicySynchronizer();
        }

        return downloadVpnPolicySynchronizer;
    }

    public MetaDataSynchronizer getMetaDataSynchronizer() {
        if (metaDataSynchronizer == null) {
            metaDataSynchronizer = new MetaDataSynchronizer();
        }
        return metaDataSynchronizer;
    }

    public DeviceActionsSynchronizer getDeviceActionsSynchronizer() {
        if (deviceActionsSynchronizer == null) {
            deviceActionsSynchronizer = new DeviceActionsSynchronizer();
        }
        return deviceActionsSynchronizer;
    }

    /**
     * One shared instance with one executor serves every caller, so a shutdown by any caller stops
     * async uploads for all of them.
     */
    public PostZipFileSynchronizer getPostZipFileSynchronizer() {
        if (postZipFileSynchronizer == null) {
            postZipFileSynchronizer = new PostZipFileSynchronizer();
        }
        return postZipFileSynchronizer;
    }

    public DownloadVpnConfigFilesSynchronizer getDownloadVpnConfigFilesSynchronizer() {
        if (downloadVpnConfigFilesSynchronizer == null) {
            downloadVpnConfigFilesSynchronizer = new DownloadVpnConfigFilesSynchronizer();
        }
        return downloadVpnConfigFilesSynchronizer;
    }

    /**
     * The instance and its final executor are never replaced, so after any caller's shutdown,
     * later execute calls are rejected.
     */
    public PostFcmTokenSynchronizer getPostFcmTokenSynchronizer() {
        if (postFcmTokenSynchronizer == null) {
            postFcmTokenSynchronizer = new PostFcmTokenSynchronizer();
        }

        return postFcmTokenSynchronizer;
    }

    public ActivationService getActivationService() {
        if (activationService == null) {
            activationService = new ActivationService();
        }

        return activationService;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
