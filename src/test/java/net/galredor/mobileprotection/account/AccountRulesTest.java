/*
 * Checks the storage and archive rules behind the account screen with the app's real container.
 * Typed values round-trip through KeyValueStorage, and encrypted bytes stay unreadable in raw
 * form. CoroServerService returns the server that was saved, and ZipUtils writes AES-256 archives
 * that only the given password opens. CollectLogsService builds a logs zip whose device_info.log
 * JSON matches the activated account. Only the last test activates a device first, because the zip
 * password and the device info fields come from the saved account and policy.
 */
package net.galredor.mobileprotection.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.activation.models.VerificationResponse;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.database.KeyValueStorage;
import net.galredor.mobileprotection.services.CollectLogsService;
import net.galredor.mobileprotection.services.CoroServerService;
import net.galredor.mobileprotection.utils.ZipUtils;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The rules the account screen, send logs and sign-out rest on: the key-value store, the saved
 * server and the logs archive.
 */
public class AccountRulesTest extends AccountTestBase {

    @Test
    public void keyValueStorageRoundTripsEachTypeAndStoresEncryptedBytesEncrypted() throws Exception {
        // The container's storage is the one the app itself writes, so values put here share the
        // database that a second instance opens further down.
        KeyValueStorage storage = Container.get().getKeyValueStorage();
        assertTrue(storage.putString("string", "text"));
        storage.putLong("long", 1L << 40);
        storage.putShort("short", (short) -7);
        storage.putDouble("double", 2.5);
        storage.putFloat("float", 1.25f);
        storage.putBoolean("true", true);
        // Writing the same key twice keeps only the last value, so "false" reads back false
        // although it was first stored as true.
        storage.putBoolean("false", true);
        storage.putBoolean("false", false);
        storage.putBytes("bytes", new byte[] {1, 2, 3});
        assertEquals("text", storage.getString("string"));
        assertEquals(Long.valueOf(1L << 40), storage.getLong("long"));
        assertEquals(Short.valueOf((short) -7), storage.getShort("short"));
        assertEquals(Double.valueOf(2.5), storage.getDouble("double"));
        assertEquals(Float.valueOf(1.25f), storage.getFloat("float"));
        assertTrue(storage.getBoolean("true"));
        assertFalse(storage.getBoolean("false"));
        assertArrayEquals(new byte[] {1, 2, 3}, storage.getBytes("bytes"));
        // A key that was never written reads back as null rather than throwing.
        assertNull(storage.getString("missing"));

        byte[] secret = "{\"enrollmentCode\":\"E-1\"}".getBytes();
        assertTrue(storage.putEncryptBytes("secret", secret));
        // putEncryptBytes stores ciphertext under the key: a plain getBytes returns bytes that
        // differ from the input, and only getDecryptBytes gives the original back.
        assertFalse(Arrays.equals(secret, storage.getBytes("secret")));
        // a new process reads it back from the same database
        KeyValueStorage reopened = new KeyValueStorage(app(), Container.get().applicationInfoHolder().dbFolderPath);
        assertArrayEquals(secret, reopened.getDecryptBytes("secret"));
        assertTrue(storage.deleteKey("secret"));
        // A delete through one instance is seen by the other at once, and getDecryptBytes of a
        // missing key gives null.
        assertNull(reopened.getDecryptBytes("secret"));
        // deleteKey reports whether a row was removed, so a second delete of the same key returns
        // false.
        assertFalse(storage.deleteKey("secret"));

        // a delete on another thread (sign-out, a worker) does not fail the reads of this one
        Thread deleting = new Thread(() -> {
            // 300 rounds on each side make the reads and deletes overlap; the deleted key never
            // exists, so the string the reads expect is never touched.
            for (int i = 0; i < 300; i++) {
                storage.deleteKey("missing");
            }
        });
        deleting.start();
        for (int i = 0; i < 300; i++) {
            assertEquals("text", storage.getString("string"));
        }
        // join keeps the deleting thread from outliving the test and touching the next test's
        // storage.
        deleting.join();
    }

    @Test
    public void coroServerServiceReadsBackTheSavedServer() {
        // Nothing has been saved yet in this test, so both getters return null.
        assertNull(CoroServerService.getCoroServerUrl());
        assertNull(CoroServerService.getCoroServerName());
        // ServerUrl is set to the formatted secure-eu URL before Save and changed after it.
        // getCoroServerUrl still returns the secure-eu URL, so the saved URL does not follow later
        // changes of the field.
        Constants.ServerUrl = String.format(Constants.BaseUrlFormat, "secure-eu");
        CoroServerService.Save("Europe", "secure-eu");
        Constants.ServerUrl = "changed later";

        assertEquals(String.format(Constants.BaseUrlFormat, "secure-eu"), CoroServerService.getCoroServerUrl());
        assertEquals("Europe", CoroServerService.getCoroServerName());
        // The environment passed as Save's second argument comes back from getCoroServerEnv.
        assertEquals("secure-eu", CoroServerService.getCoroServerEnv());
    }

    @Test
    public void archiveOpensWithItsPasswordOnly() throws Exception {
        File file = new File(app().getCacheDir(), "a.txt");
        Files.write(file.toPath(), "log line".getBytes());
        File zip = new File(app().getCacheDir(), "a.zip");
        // Archive returns true once the zip is written with the given password.
        assertTrue(ZipUtils.Archive(List.of(file), zip.getPath(), "right"));

        File out = new File(app().getCacheDir(), "out");
        try (ZipFile archive = new ZipFile(zip, "right".toCharArray())) {
            FileHeader header = archive.getFileHeader("a.txt");
            // The entry must use AES with a 256-bit key rather than zip4j's standard ZipCrypto
            // method.
            assertEquals(EncryptionMethod.AES, header.getEncryptionMethod());
            assertEquals(AesKeyStrength.KEY_STRENGTH_256, header.getAesExtraDataRecord().getAesKeyStrength());
            archive.extractAll(out.getPath());
        }
        assertEquals("log line", new String(Files.readAllBytes(new File(out, "a.txt").toPath())));
        // Extraction must fail with ZipException both for an archive opened with no password and
        // for one opened with a wrong password.
        for (ZipFile locked : new ZipFile[] {new ZipFile(zip), new ZipFile(zip, "wrong".toCharArray())}) {
            assertThrows(ZipException.class, () -> locked.extractAll(new File(app().getCacheDir(), "locked").getPath()));
        }
        // A missing input file makes Archive return false instead of throwing.
        assertFalse(ZipUtils.Archive(List.of(new File(app().getCacheDir(), "missing.txt")),
                new File(app().getCacheDir(), "b.zip").getPath(), "right"));
    }

    @Test
    public void logsArchiveHoldsTheThreeFoldersAndTheDeviceInfo() throws Exception {
        // activate() saves the account and downloads the policy; the device info fields checked
        // below are read from these.
        VerificationResponse account = activate();
        File config = new File(app().getFilesDir(), "vpn_config");
        config.mkdirs();
        // A file placed in the config folder must appear in the archive as a bare ca.crt, without
        // the folder name.
        Files.write(new File(config, "ca.crt").toPath(), "ca".getBytes());
        String path = Container.get().applicationInfoHolder().clientLogZipFile;

        // createZipFile writes to the holder's clientLogZipFile path and returns true on success.
        assertTrue(CollectLogsService.createZipFile(path));

        File out = new File(app().getCacheDir(), "logs");
        try (ZipFile archive = new ZipFile(path, "acme-logs-zip".toCharArray())) {
            List<String> names = archive.getFileHeaders().stream().map(FileHeader::getFileName).collect(Collectors.toList());
            // The entries checked are the process's own log named after the process, the config
            // file, the kv.db database and the generated device_info.log.
            for (String name : new String[] {Application.getProcessName() + ".log", "ca.crt", "kv.db", "device_info.log"}) {
                assertTrue(name + " in " + names, names.contains(name));
            }
            archive.extractFile("device_info.log", out.getPath());
        }
        // device_info.log holds one JSON object. Its fields are compared with the saved email and
        // enrollment code, the invitation code, the current server URL and the hashed device id.
        JsonObject info = JsonParser.parseString(new String(Files.readAllBytes(new File(out, "device_info.log").toPath()))).getAsJsonObject();
        assertEquals(EMAIL, info.get("email").getAsString());
        assertEquals(account.getEnrollmentCode(), info.get("enrollmentCode").getAsString());
        assertEquals("WS-ACME-7K2P", info.get("workspace").getAsString());
        assertEquals(Constants.ServerUrl, info.get("serverUrl").getAsString());
        assertEquals(Container.get().applicationInfoHolder().hashDeviceId, info.get("deviceId").getAsString());
        // osVersion is read and compared as an integer, not as a string.
        assertEquals(35, info.get("osVersion").getAsInt());
    }
}
