/*
 * Keeps an in-memory copy of the activation data, loaded from ActivationRepository once at
 * construction, and every getter reads only that copy. Saving and clearing replace the copy first
 * and then update the repository, so after startup no getter touches storage.
 */
package net.galredor.mobileprotection.activation.services;

import net.galredor.mobileprotection.activation.models.VerificationResponse;
import net.galredor.mobileprotection.activation.repositories.ActivationRepository;

public class ActivationService
{
    private final ActivationRepository activationRepository;
    /**
     * Falls back to an empty VerificationResponse when nothing is stored, so getters can
     * dereference it without null checks.
     */
    private VerificationResponse verificationResponseCache;

    public ActivationService() {
        activationRepository = new ActivationRepository();
        verificationResponseCache = activationRepository.getActivationData();
        if (verificationResponseCache == null){
            verificationResponseCache = new VerificationResponse();
        }
    }

    /**
     * The argument should not be null, because it becomes the cache and every getter dereferences
     * the cache.
     */
    public void SaveActivationData(VerificationResponse verificationResponse) {
        verificationResponseCache = verificationResponse;
        activationRepository.SaveActivationData(verificationResponse);
    }

    public void clearStorage(){
        verificationResponseCache = new VerificationResponse();
        activationRepository.clearStorage();
    }

    /**
     * Activation is judged solely by a non-null enrollment code; after clearStorage the answer
     * depends on the default of a freshly built VerificationResponse.
     */
    public boolean IsActivated() {
        return verificationResponseCache.getEnrollmentCode() != null;
    }

    public String getEmail(){
        return verificationResponseCache.getEmail();
    }

    public String getEnrollmentCode() {
        return verificationResponseCache.getEnrollmentCode();
    }

    public String getCustomerDomain() {
        return verificationResponseCache.getCustomerDomain();
    }

    public String getProtectedSince() {
        return verificationResponseCache.getProtectedSince();
    }

    public String getName() {
        return verificationResponseCache.getName();
    }

    /**
     * Returns the cached invitation code field.
     */
    public String getWorkspace() {
        return verificationResponseCache.getInvitationCode();
    }
}
