/*
 * Runs one blocking HTTP call per invocation and wraps the outcome in a Result. A subclass
 * supplies the URL, the JSON body or file, and a parser; the public methods pick the verb and hand
 * everything to request. request attaches headers built from the current activation state,
 * executes the call on the calling thread and returns Success for status 200 or 204. Every other
 * status goes through handleError, and any thrown exception becomes an Error, so callers receive
 * failures as values rather than exceptions.
 */
package net.galredor.mobileprotection.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.activation.models.ErrorResponse;
import net.galredor.mobileprotection.activation.services.ActivationService;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.logger.DebugFileLogger;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class NetworkService<T> {

    private final String GET = "GET";
    private final String PUT = "PUT";
    private final String POST = "POST";
    private final String POST_FILE = "POST_FILE";

    protected abstract String url();

    protected abstract T responseParser(String response);

    /**
     * Read only by postRequest and putRequest, where it must be non-null: building the JSON body
     * from null throws, and the call ends as an Error.
     */
    protected abstract String requestBody();

    /**
     * Read only by postFile; subclasses that never upload may return null.
     */
    protected abstract File file();

    public Result<T> getRequest() {
        return request(GET, url(), null, null);
    }

    public Result<T> postRequest() {
        return request(POST, url(), requestBody(), null);
    }

    public Result<T> putRequest() {
        return request(PUT, url(), requestBody(), null);
    }

    public Result<T> postFile() {
        return request(POST_FILE, url(), null, file());
    }

    private Result<T> request(String method, String urlString, String requestBody, File file) {
        try {
            // A new client is built on every call, with 30-second connect, read and write
            // timeouts; nothing is shared between requests.
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .build();

            RequestBody fileRequestBody = null;

            boolean postFile = method.equals(POST_FILE);
            if (postFile) {
                // The upload is a multipart form with a single part named file, labelled
                // text/plain whatever the file holds. The file is read while the request is sent,
                // so a missing file fails inside execute and is caught as an Error.
                fileRequestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file",
                                file.getName(),
                                RequestBody.create(file, MediaType.parse("text/plain")))
                        .build();
            }

            Request.Builder requestBuilder = null;
            if (method.equals(GET) || method.equals(POST) || method.equals(PUT) || method.equals(POST_FILE)) {
                requestBuilder = new Request.Builder()
                        .url(urlString)
                        .headers(Headers.of(getBasicHeaders()));
            }

            if (method.equals(GET)) {
                requestBuilder.get();
            }

            if (method.equals(POST) || method.equals(PUT)) {
                RequestBody body = RequestBody.create(requestBody, MediaType.get("application/json"));
                if (method.equals(POST)) {
                    requestBuilder.post(body);
                }
                if (method.equals(PUT)) {
                    requestBuilder.put(body);
                }
            }

            if (method.equals(POST_FILE)) {
                requestBuilder.post(fileRequestBody);
            }

            Request request = requestBuilder.build();
            Response response = client.newCall(request).execute();

            // The body is read in full before the status check because both the success path and
            // the error path need it.
            String responseBody = response.body().string();
            // Only these two codes count as success; a 201, for example, goes to handleError
            // although it is a 2xx status. A 204 normally has an empty body, and that empty string
            // is still passed to the parser.
            if (response.code() == 200 || response.code() == 204) {
                DebugFileLogger.Write(String.format("Request to %s is succeded with  status code %s , request body %s , response body %s",
                        urlString,
                        response.code(),
                        requestBody,
                        responseBody));
                // A parser exception here, such as one from malformed JSON, is caught below and
                // returned as an Error.
                return new Result.Success<>(responseParser(responseBody));
            }

            return handleError(urlString, response.code(), responseBody, requestBody);

        } catch (Exception e) {
            return new Result.Error<>(e);
        }
    }
    /**
     * An empty body yields only the status, e.g. a 503 with no body becomes "Request error with
     * status 503". Otherwise the body is tried as an ErrorResponse and its message is used, with
     * the raw body as the fallback when parsing fails or yields null. A JSON body without a
     * message field gives an exception whose message is null.
     */
    private Result<T> handleError(String urlString, int statusCode, String responseBody, String requestBody) {
        if (responseBody.isEmpty()) {
            DebugFileLogger.Write(String.format("Request to %s is failed with status code %s , request body %s , response body %s",
                    urlString,
                    statusCode,
                    requestBody,
                    responseBody));
            return new Result.Error<>(new Exception(String.format("Request error with status %s", statusCode)));
        }

        DebugFileLogger.Write(String.format("Request to %s is failed with status code %s ,request body %s , response body %s",
                urlString,
                statusCode,
                requestBody,
                responseBody));

        ErrorResponse errorResponse = null;
        try {
            errorResponse = new Gson().fromJson(responseBody, ErrorResponse.class);
        } catch (JsonParseException ignored) {
            // not JSON, such as a text or HTML page: the body itself is the error
        }
        return errorResponse != null
                ? new Result.Error<>(new Exception(errorResponse.message))
                : new Result.Error<>(new Exception(responseBody));
    }

    /**
     * Built for each request, so it reflects the activation state at call time. The workspace and
     * license headers are sent only when set; OS type, app version and agent service name are
     * always sent.
     */
    private Map<String, String> getBasicHeaders() {
        Map<String, String> header = new HashMap<>();
        ActivationService activationService = Container.get().getActivationService();
        String workspace = activationService.getWorkspace();
        if (workspace != null) {
            DebugFileLogger.Write(String.format("Request with header workspace: %s ", workspace));
            header.put("X-AUTH-WORKSPACE", workspace);
        } else
        {
            DebugFileLogger.Write("Request with header workspace is NULL");
        }

        String enrollmentCode = activationService.getEnrollmentCode();
        if (enrollmentCode != null) {
            DebugFileLogger.Write("Request with header enrollmentCode is set");
            header.put("X-AUTH-LICENSE", enrollmentCode);
        } else
        {
            DebugFileLogger.Write("Request with header enrollmentCode is NULL");
        }

        header.put("X-AUTH-OS-TYPE", Constants.OsType);
        header.put("X-APP-VER", Container.get().applicationInfoHolder().appVersion);
        header.put("X-AGENT-SERVICE-NAME", Constants.AgentServiceName);
        return header;
    }
}
