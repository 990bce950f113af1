/*
 * Builds the JSON body for the device metadata request by filling a MetaData object from
 * constants, the application info holder and the activation service's email, then serializing it
 * with Gson.
 */
package net.galredor.mobileprotection.metadata;

import com.google.gson.Gson;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.models.MetaData;
import net.galredor.mobileprotection.models.UserIdentifier;

public class DeviceSecurityDataRequestBuilder {
    public static String build() {
        MetaData metaData = new MetaData();
        UserIdentifier userIdentifier = new UserIdentifier();
        userIdentifier.setEmailAddress(Container.get().getActivationService().getEmail());

        metaData.setOsType(Constants.OsType);
        metaData.setAppVersion(Container.get().applicationInfoHolder().appVersion);
        // String.valueOf turns the stored OS version into its text form.
        metaData.setOsVersion(String.valueOf(Container.get().applicationInfoHolder().osVersion));
        // The timestamp is taken in epoch milliseconds each time build runs.
        metaData.setTimestamp(System.currentTimeMillis());
        metaData.setDeviceModel(Container.get().applicationInfoHolder().deviceModel);
        metaData.setUserIdentifier(userIdentifier);

        return new Gson().toJson(metaData);
    }
}
