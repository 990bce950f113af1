/*
 * Keeps the latest policy JSON in encrypted key-value storage under one fixed key. save encrypts
 * the string's bytes and only logs a failure, so callers cannot tell whether the policy was
 * stored. get decrypts the value and parses it back into a PolicyResponse, and clearStorage
 * deletes the key and returns the storage's result.
 */
package net.galredor.mobileprotection.repositories;

import com.google.gson.Gson;

import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.database.KeyValueStorage;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.models.policy.PolicyResponse;

public class PolicyRepository {

    private final KeyValueStorage _keyValueStorage;
    private final String vpnPolicyKey = "VpnPolicyKey";

    public PolicyRepository() {
        _keyValueStorage = Container.get().getKeyValueStorage();
    }

    public void save(String policy) {
        try {
            _keyValueStorage.putEncryptBytes(vpnPolicyKey, policy.getBytes());
        } catch (Exception e) {
            CoroLogger.logger.log(LogLevel.ERROR, "error while store policy", e);
        }
    }

    public PolicyResponse get() {
        byte[] vpnPolicyBytes = _keyValueStorage.getDecryptBytes(vpnPolicyKey);
        // A missing or empty value yields null instead of a parse attempt.
        if (vpnPolicyBytes == null || vpnPolicyBytes.length == 0) return null;

        return new Gson().fromJson(new String(vpnPolicyBytes), PolicyResponse.class);
    }

    public boolean clearStorage() {
        return _keyValueStorage.deleteKey(vpnPolicyKey);
    }
}
