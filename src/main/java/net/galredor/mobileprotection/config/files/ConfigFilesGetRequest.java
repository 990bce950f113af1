/*
 * Describes the request that fetches VPN config files, supplying the hooks NetworkService calls
 * for URL, body, attached file and response parsing.
 */
package net.galredor.mobileprotection.config.files;

import com.google.gson.Gson;

import java.io.File;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.models.config.VpnConfigFiles;
import net.galredor.mobileprotection.network.NetworkService;

public class ConfigFilesGetRequest extends NetworkService<VpnConfigFiles> {

    @Override
    protected String url() {
        // The two constants are joined with no separator, so any slash between them must come from
        // the constants themselves.
        return String.format("%s%s", Constants.ServerUrl, Constants.DownloadVpnConfigFilesUrl);
    }

    @Override
    protected String requestBody() {
        return null;
    }

    @Override
    protected VpnConfigFiles responseParser(String response) {
        // Gson maps the JSON onto VpnConfigFiles fields and ignores unknown keys.
        return new Gson().fromJson(response, VpnConfigFiles.class);
    }

    @Override
    protected File file() {
        return null;
    }
}
