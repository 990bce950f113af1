/*
 * Writes VPN config files received from the server into the app's vpn_config folder and checks
 * that five fixed files are present. saveConfigFiles decodes each Base64 value and writes it only
 * when the file is missing or its content differs. AreAllConfigFilesExists checks the fixed names
 * set up in the constructor, not the names that were actually saved.
 */
package net.galredor.mobileprotection.services;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Objects;

import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.models.config.VpnConfigFile;
import net.galredor.mobileprotection.models.config.VpnConfigFiles;
import net.galredor.mobileprotection.utils.FileUtils;
import net.galredor.mobileprotection.utils.ShaUtils;

public class DownloadVpnConfigService {
    String configFileFolderPath;
    private final List<String> configFilesPath;

    public DownloadVpnConfigService() {
        configFileFolderPath = Container.get().applicationInfoHolder().vpnConfigFolderPath;
        configFilesPath = new ArrayList<String>();
        configFilesPath.add(Paths.get(configFileFolderPath, "client.key").toString());
        configFilesPath.add(Paths.get(configFileFolderPath, "client.crt").toString());
        configFilesPath.add(Paths.get(configFileFolderPath, "ca.crt").toString());
        configFilesPath.add(Paths.get(configFileFolderPath, "username.txt").toString());
        configFilesPath.add(Paths.get(configFileFolderPath, "ta.key").toString());
    }

    public void saveConfigFiles(VpnConfigFiles vpnConfigFiles) throws IOException {
        Path baseFolder = Paths.get(configFileFolderPath).toAbsolutePath().normalize();
        for (VpnConfigFile config : vpnConfigFiles.files) {
            Path path = Paths.get(configFileFolderPath, config.fileName).toAbsolutePath().normalize();
            // Names that resolve outside the folder, or to the folder itself, are rejected; e.g.
            // "../x" normalizes to the parent, and "" normalizes to the folder. The IOException
            // stops the loop and leaves the files written so far in place.
            if (!path.startsWith(baseFolder) || path.equals(baseFolder))
                throw new IOException(String.format("Invalid config file name %s", config.fileName));
            // Invalid Base64 throws IllegalArgumentException, which is not caught here.
            byte[] decodedByte = Base64.getDecoder().decode(config.value);
            boolean fileExists = FileUtils.exists(path.toString());
            if (!fileExists) {
                Files.write(path, decodedByte);
                continue;
            }

            byte[] bytes = Files.readAllBytes(path);
            String fileContentHash = ShaUtils.getSha256((new String(bytes)));
            String requestFileHash = ShaUtils.getSha256(new String(decodedByte));

            // Equal hashes mean identical content, so the write is skipped.
            if (!Objects.equals(fileContentHash, requestFileHash))
                Files.write(path, decodedByte);

        }
    }

    public boolean AreAllConfigFilesExists() {
        for (String configFilePath : configFilesPath) {
            boolean fileExists = FileUtils.exists(configFilePath);
            if (!fileExists)
                return false;
        }
        return true;
    }
}
