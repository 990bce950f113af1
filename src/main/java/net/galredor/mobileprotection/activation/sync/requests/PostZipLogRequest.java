/*
 * Describes the log upload call: the agent log URL and the zip at the given path as the file, with
 * no body and a null parsed response.
 */
package net.galredor.mobileprotection.activation.sync.requests;

import java.io.File;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.network.NetworkService;

public class PostZipLogRequest extends NetworkService<String>
{
    private String zipFilePath;

    public PostZipLogRequest(String zipFilePath)
    {
        // Only the path is kept and a new File is made on each file() call, so the zip must exist
        // when that call happens, not when this object is built.
        this.zipFilePath = zipFilePath;
    }
    @Override
    protected String url() {
        return String.format("%s%s", Constants.ServerUrl, Constants.AgentLogUrl);
    }

    @Override
    protected File file() {
        return new File(zipFilePath);
    }

    @Override
    protected String requestBody() {
        return null;
    }

    @Override
    protected String responseParser(String responseBody) {
        return null;
    }
}
