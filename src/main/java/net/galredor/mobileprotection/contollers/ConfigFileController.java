/*
 * Writes an OpenVPN client profile, client.ovpn, into the folder named by the application info in
 * Container, and can also check for or delete the files in that folder. create gets its lines from
 * GetConfigFileContent, which reads policy settings from PolicyService and inlines the five
 * certificate, key and credential files. Those are exactly the files areAllConfigFileExist checks,
 * so without them create returns false.
 */
package net.galredor.mobileprotection.contollers;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.models.policy.VpnServer;

/**
 * The ConfigFileController class provides methods for managing OpenVPN configuration files.
 */
public class ConfigFileController {

    /**
     * Creates the OpenVPN configuration file using the provided list of VPN servers.
     *
     * @param servers The list of VPN servers.
     * @return A boolean value indicating the success or failure of the file creation.
     */
    public static boolean create(List<VpnServer> servers) {
        try {
            Path configFilePath = Paths.get(Container.get().applicationInfoHolder().vpnConfigFolderPath, "client.ovpn");
            // createFile throws if the file exists, so the old profile is deleted first.
            Files.deleteIfExists(configFilePath);
            Files.createFile(configFilePath);
            // The lines are built before writing, so if that throws, the freshly created empty
            // file remains and false is returned. Otherwise each set element becomes one line in
            // insertion order.
            Files.write(configFilePath, GetConfigFileContent(servers), Charset.defaultCharset());
            return true;
        } catch (Exception e) {
            CoroLogger.logger.log(LogLevel.ERROR, "Error while creating vpn config file", e);
            return false;
        }
    }

    /**
     * Checks whether all certificate, key and credential files exist in the vpn config files folder.
     *
     * @return true if every required file exists.
     */
    public static boolean areAllConfigFileExist() {
        Path caFilePath = Paths.get(Container.get().applicationInfoHolder().vpnConfigFolderPath, "ca.crt");
        Path clientFilePath = Paths.get(Container.get().applicationInfoHolder().vpnConfigFolderPath, "client.crt");
        Path clientKeyFilePath = Paths.get(Container.get().applicationInfoHolder().vpnConfigFolderPath, "client.key");
        Path userNameFilePath = Paths.get(Container.get().applicationInfoHolder().vpnConfigFolderPath, "username.txt");
        Path TaFilePath = Paths.get(Container.get().applicationInfoHolder().vpnConfigFolderPath, "ta.key");

        return Files.exists(caFilePath) && Files.exists(clientFilePath) && Files.exists(clientKeyFilePath) && Files.exists(userNameFilePath) && Files.exists(TaFilePath);

    }

    /**
     * Deletes all VPN config files from the vpn config files folder.
     */
    public static void deleteAllVpnConfigFiles() {
        try {
            File folder = new File(Container.get().applicationInfoHolder().vpnConfigFolderPath);
            // listFiles gives null for a missing or unreadable folder, and requireNonNull turns
            // that into an exception that is caught and logged. Only direct entries are deleted,
            // and a non-empty subfolder is logged as unsuccessful.
            for (File file : Objects.requireNonNull(folder.listFiles())) {
                boolean isDeleted = file.delete();
                CoroLogger.logger.log(LogLevel.INFO, String.format("The file %s was deleted %s", file.getName(), isDeleted ? "successfully" : "unsuccessfully"));
            }
        } catch (Exception e) {
            CoroLogger.logger.log(LogLevel.ERROR, "An error occurred while deleting VPN config files", e);
        }
    }

    /**
     * Builds the OpenVPN config lines, with the certificate, key and credential files inlined.
     */
    public static LinkedHashSet<String> GetConfigFileContent(List<VpnServer> servers) throws Exception {
        // Picks one server per protocol, matched case-insensitively, and ignores the rest. For
        // example, [udp A, UDP B, tcp C] yields A or B as the UDP server, plus C.
        final var udpServer = servers.stream().filter(s -> s.getProtocol().equalsIgnoreCase("udp")).findAny().orElse(null);
        final var tcpServer = servers.stream().filter(s -> s.getProtocol().equalsIgnoreCase("tcp")).findAny().orElse(null);
        // Lacking either protocol throws, which create turns into false.
        if (udpServer == null || tcpServer == null) {
            throw new Exception("tcp or udp server are not found");
        }
        // A LinkedHashSet keeps insertion order but drops repeats. With block-local and split
        // tunnel both on, "pull-filter ignore redirect-gateway" appears once, and duplicate routes
        // collapse.
        LinkedHashSet<String> configFileContent = new LinkedHashSet<>();
        configFileContent.add("client");
        configFileContent.add("dev tun");
        configFileContent.add(String.format("remote %s %s %s", udpServer.getIp(), udpServer.getPort(), udpServer.getProtocol()));
        configFileContent.add(String.format("remote %s %s %s", tcpServer.getIp(), tcpServer.getPort(), tcpServer.getProtocol()));
        configFileContent.add(String.format("resolv-retry %s", Container.get().policyService().getResolvRetry()));
        configFileContent.add(String.format("keepalive %s", Container.get().policyService().getKeepAlive()));
        configFileContent.add("nobind");
        configFileContent.add("persist-key");
        configFileContent.add("persist-tun");
        configFileContent.add("ca ca.crt");
        configFileContent.add("cert client.crt");
        configFileContent.add("key client.key");
        configFileContent.add("remote-cert-tls server");
        configFileContent.add("tls-auth ta.key 1");
        // Three fixed ciphers always lead and the policy list follows after a colon. For example,
        // a policy value of AES-256-CBC gives "...:CHACHA20-POLY1305:AES-256-CBC".
        configFileContent.add(String.format("data-ciphers AES-256-GCM:AES-128-GCM:CHACHA20-POLY1305:%s", Container.get().policyService().getDataCiphers()));
        configFileContent.add("verb 3");
        configFileContent.add("auth-user-pass username.txt");


        if (Container.get().policyService().isBlockLocalNetwork()) {
            configFileContent.add("pull-filter ignore redirect-gateway");
            configFileContent.add("redirect-gateway def1 block-local");
        }
        // Ignores pushed gateway and route lines, then tunnels only the include-list and
        // site-to-site networks.
        if (Container.get().policyService().isVpnOnClassicSplitTunnel()) {
            configFileContent.add("pull-filter ignore redirect-gateway");
            configFileContent.add("allow-recursive-routing");
            configFileContent.add("pull-filter ignore \"route \"");
            Container.get().policyService().getIncludeListV2().forEach((r) -> configFileContent.add(String.format("route %s %s vpn_gateway", r.getIp(), r.getSubnet())));
            Container.get().policyService().getSiteToSites().forEach((r) -> configFileContent.add(String.format("route %s %s vpn_gateway", r.getIp(), r.getSubnet())));
        }
        if (Container.get().policyService().isVpnOnAllRoutes()) {
            configFileContent.add("block-outside-dns");
            // Excluded networks go through the pre-VPN gateway instead of the tunnel.
            Container.get().policyService().getExcludeListV2().forEach((r) -> configFileContent.add(String.format("route %s %s net_gateway", r.getIp(), r.getSubnet())));
        }


        var vpnConfigFolderPath = Container.get().applicationInfoHolder().vpnConfigFolderPath;
        // The ca, cert, key and tls-auth content sits right before its closing tag, so the tag
        // starts a new line only if the file ends with a newline; username.txt gets one added. A
        // read failure throws out of the method.
        configFileContent.add(String.format("<ca>\n%s</ca>\n", new String(Files.readAllBytes(Paths.get(vpnConfigFolderPath, "ca.crt")))));
        configFileContent.add(String.format("<cert>\n%s</cert>\n", new String(Files.readAllBytes(Paths.get(vpnConfigFolderPath, "client.crt")))));
        configFileContent.add(String.format("<key>\n%s</key>\n", new String(Files.readAllBytes(Paths.get(vpnConfigFolderPath, "client.key")))));
        configFileContent.add(String.format("<tls-auth>\n%s</tls-auth>\n", new String(Files.readAllBytes(Paths.get(vpnConfigFolderPath, "ta.key")))));
        configFileContent.add(String.format("<auth-user-pass>\n%s\n</auth-user-pass>", new String(Files.readAllBytes(Paths.get(vpnConfigFolderPath, "username.txt")))));

        return configFileContent;
    }
}
