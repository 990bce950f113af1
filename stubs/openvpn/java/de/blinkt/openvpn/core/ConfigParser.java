// Stand-in for the OpenVPN library's ConfigParser, written for this app.
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import de.blinkt.openvpn.VpnProfile;

/**
 * Reads a client config: one directive per line ("#" and ";" start comments) and the inline
 * blocks ca, cert, key, tls-auth and auth-user-pass. Files named by ca, cert, key, tls-auth and
 * auth-user-pass are not read: their content must come as an inline block. A config needs at
 * least one remote and a ca block.
 */
public class ConfigParser {

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    private static final List<String> INLINE_BLOCKS = Arrays.asList("ca", "cert", "key", "tls-auth", "auth-user-pass");
    // OpenVPN's defaults for a remote line without port or protocol.
    private static final int DEFAULT_PORT = 1194;
    private static final String DEFAULT_PROTOCOL = "udp";

    private static final class Directive {
        final String line;
        final List<String> args;

        Directive(String line, List<String> args) {
            this.line = line;
            this.args = args;
        }
    }

    private final List<Directive> directives = new ArrayList<>();
    private final Map<String, String> blocks = new HashMap<>();

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader lines = new BufferedReader(reader);
        String line;
        int lineNumber = 0;
        while ((line = lines.readLine()) != null) {
            lineNumber++;
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("#") || trimmed.startsWith(";")) {
                continue;
            }
            if (trimmed.startsWith("<") && trimmed.endsWith(">") && !trimmed.startsWith("</")) {
                String tag = trimmed.substring(1, trimmed.length() - 1);
                // Only these five tags are accepted here; the library's ConfigParser also reads
                // other inline blocks, such as <connection> and <tls-crypt>.
                if (!INLINE_BLOCKS.contains(tag)) {
                    throw new ConfigParseError(String.format("line %d: unsupported inline block <%s>", lineNumber, tag));
                }
                blocks.put(tag, readBlock(lines, tag));
                continue;
            }
            directives.add(new Directive(trimmed, splitArguments(trimmed, lineNumber)));
        }
    }

    public VpnProfile convertProfile() throws ConfigParseError {
        VpnProfile profile = new VpnProfile();
        Set<String> namedFiles = new LinkedHashSet<>();
        for (Directive directive : directives) {
            List<String> args = directive.args;
            switch (args.get(0)) {
                case "remote":
                    profile.mRemotes.add(toRemote(args));
                    break;
                case "route":
                    profile.mRoutes.add(String.join(" ", args.subList(1, args.size())));
                    break;
                case "data-ciphers":
                    profile.mDataCiphers = argument(args, 1);
                    break;
                case "tls-auth":
                    profile.mTlsAuthDirection = args.size() > 2 ? args.get(2) : null;
                    namedFiles.add("tls-auth");
                    break;
                case "ca":
                case "cert":
                case "key":
                    namedFiles.add(args.get(0));
                    break;
                case "auth-user-pass":
                    // Without a file name the credentials would be asked from the user.
                    if (args.size() > 1) {
                        namedFiles.add("auth-user-pass");
                    }
                    break;
                default:
                    profile.mOtherOptions.add(directive.line);
            }
        }
        for (String name : namedFiles) {
            // The library's parser accepts a file path for ca, cert, key and tls-auth and keeps
            // the path; this stub rejects any such directive that has no matching inline block.
            if (!blocks.containsKey(name)) {
                throw new ConfigParseError(String.format("%s names a file, but only an inline <%s> block is supported", name, name));
            }
        }
        if (profile.mRemotes.isEmpty()) {
            throw new ConfigParseError("no remote");
        }
        if (!blocks.containsKey("ca")) {
            throw new ConfigParseError("no <ca> block");
        }

        profile.mCaCert = blocks.get("ca");
        profile.mClientCert = blocks.get("cert");
        profile.mClientKey = blocks.get("key");
        profile.mTlsAuthKey = blocks.get("tls-auth");
        String credentials = blocks.get("auth-user-pass");
        if (credentials != null) {
            String[] userAndPassword = credentials.split("\n");
            profile.mUsername = userAndPassword[0];
            profile.mPassword = userAndPassword.length > 1 ? userAndPassword[1] : null;
        }
        return profile;
    }

    /**
     * The lines up to the closing tag, each ending with "\n". Text before the closing tag on its
     * own line belongs to the block. An empty block is an error.
     */
    private static String readBlock(BufferedReader lines, String tag) throws IOException, ConfigParseError {
        String closingTag = "</" + tag + ">";
        StringBuilder content = new StringBuilder();
        String line;
        while ((line = lines.readLine()) != null) {
            int end = line.indexOf(closingTag);
            if (end >= 0) {
                if (!line.substring(0, end).trim().isEmpty()) {
                    content.append(line, 0, end).append('\n');
                }
                if (content.toString().trim().isEmpty()) {
                    throw new ConfigParseError(String.format("empty <%s> block", tag));
                }
                return content.toString();
            }
            content.append(line).append('\n');
        }
        throw new ConfigParseError(String.format("<%s> block without %s", tag, closingTag));
    }

    /**
     * Splits on whitespace; double or single quotes keep whitespace inside one argument.
     */
    private static List<String> splitArguments(String line, int lineNumber) throws ConfigParseError {
        List<String> args = new ArrayList<>();
        StringBuilder current = null;
        char quote = 0;
        for (char c : line.toCharArray()) {
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
                if (current == null) {
                    current = new StringBuilder();
                }
            } else if (Character.isWhitespace(c)) {
                if (current != null) {
                    args.add(current.toString());
                    current = null;
                }
            } else {
                if (current == null) {
                    current = new StringBuilder();
                }
                current.append(c);
            }
        }
        if (quote != 0) {
            throw new ConfigParseError(String.format("line %d: unclosed quote", lineNumber));
        }
        if (current != null) {
            args.add(current.toString());
        }
        return args;
    }

    private static VpnProfile.Remote toRemote(List<String> args) throws ConfigParseError {
        String host = argument(args, 1);
        int port = DEFAULT_PORT;
        if (args.size() > 2) {
            try {
                port = Integer.parseInt(args.get(2));
            } catch (NumberFormatException e) {
                throw new ConfigParseError("remote " + host + ": bad port " + args.get(2));
            }
        }
        String protocol = args.size() > 3 ? args.get(3) : DEFAULT_PROTOCOL;
        return new VpnProfile.Remote(host, port, protocol);
    }

    private static String argument(List<String> args, int index) throws ConfigParseError {
        if (args.size() <= index) {
            throw new ConfigParseError(args.get(0) + ": missing argument");
        }
        return args.get(index);
    }
}
