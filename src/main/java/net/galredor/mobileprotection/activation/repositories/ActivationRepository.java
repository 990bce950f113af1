/*
 * Persists a single VerificationResponse as JSON under one encrypted key in the container's
 * key-value storage, and reads it back or deletes it. Saving and deleting catch storage errors and
 * only log them, while reading returns null when nothing usable is stored.
 */
package net.galredor.mobileprotection.activation.repositories;

import com.google.gson.Gson;

import net.galredor.mobileprotection.activation.models.VerificationResponse;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;

public class ActivationRepository
{
    private static final String ActivationDataKey = "activationData";

    /**
     * Returns null when storage yields null or a zero-length array, so callers can tell "nothing
     * saved or already cleared" from a stored response.
     */
    public VerificationResponse getActivationData(){
        byte[] value = Container.get().getKeyValueStorage().getDecryptBytes(ActivationDataKey);
        if(value == null || value.length == 0){
            return null;
        }
        // Decodes with the platform default charset, matching getBytes() in SaveActivationData, so
        // both sides must change together.
        String json = new String(value);
        return new Gson().fromJson(json, VerificationResponse.class);
    }

    public void clearStorage(){
        try{
            Container.get().getKeyValueStorage().deleteKey(ActivationDataKey);
        }
        catch (Exception ex){
            CoroLogger.logger.log(LogLevel.ERROR, "Error while sign out", ex);
        }
    }

    public void SaveActivationData(VerificationResponse verificationResponse)
    {
        try {
            Container.get().getKeyValueStorage().putEncryptBytes(ActivationDataKey, new Gson().toJson(verificationResponse).getBytes());
        } catch (Exception e) {
            CoroLogger.logger.log(LogLevel.ERROR, "Error while save activation data", e);
        }
    }
}
