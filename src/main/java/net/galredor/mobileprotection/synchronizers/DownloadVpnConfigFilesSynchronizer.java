/*
 * Downloads the VPN configuration files on a single worker thread and hands them to
 * DownloadVpnConfigService to write; submit is the only way post runs, since post is private.
 */
package net.galredor.mobileprotection.synchronizers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import net.galredor.mobileprotection.config.files.ConfigFilesGetRequest;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.models.config.VpnConfigFiles;
import net.galredor.mobileprotection.network.Result;
import net.galredor.mobileprotection.services.DownloadVpnConfigService;
import net.galredor.mobileprotection.utils.FoldersUtils;

public class DownloadVpnConfigFilesSynchronizer {
    /**
     * Initialised before the constructor body runs, so the container must already provide the
     * service when this class is built.
     */
    private final DownloadVpnConfigService downloadVpnConfigService = Container.get().downloadVpnConfigService();

    private final ExecutorService executor;

    public DownloadVpnConfigFilesSynchronizer() {
        executor = Executors.newSingleThreadExecutor();
        // Creates the target folder once at construction so later saves find it in place.
        FoldersUtils.createFolderIfNotExists(Container.get().applicationInfoHolder().vpnConfigFolderPath);
    }

    public Future<Boolean> submit() {
        return executor.submit(this::post);
    }

    public void shutdown() {
        executor.shutdown();
    }

    private boolean post() {
        var result = new ConfigFilesGetRequest().getRequest();
        if (result instanceof Result.Error response) {
            CoroLogger.logger.log(LogLevel.ERROR, "An error while getting config files", response.exception);
            return false;
        }

        // Success data is passed on unchecked, including null; any exception from saving is logged
        // and turns the result into false.
        var files = ((Result.Success<VpnConfigFiles>) result).data;

        try {
            downloadVpnConfigService.saveConfigFiles(files);
        } catch (Exception e) {
            CoroLogger.logger.log(LogLevel.ERROR, "Error while save vpn config files", e);
            return false;
        }
        return true;
    }
}
