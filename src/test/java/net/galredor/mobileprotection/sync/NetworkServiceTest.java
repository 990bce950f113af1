/*
 * Checks the NetworkService base class against a JDK HttpServer on loopback. The server is started
 * on a fresh port before each test and stopped after it. Call points a NetworkService at one of
 * the paths in ANSWERS. The server's handler records each request's headers and answers with the
 * status and body listed for that path. The tests read the recorded headers right after each call
 * returns.
 */
package net.galredor.mobileprotection.sync;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import net.galredor.mobileprotection.AppTestBase;
import net.galredor.mobileprotection.activation.models.VerificationResponse;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.network.NetworkService;
import net.galredor.mobileprotection.network.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;

/** The rules every request of the sync jobs rests on: the headers sent, and status and body read. */
public class NetworkServiceTest extends AppTestBase {

    /** path -> status and body a local server answers with. */
    private static final Map<String, Object[]> ANSWERS = Map.of(
            "/ok", new Object[] {200, "{\"id\":\"1\"}"},
            "/no-content", new Object[] {204, ""},
            "/refused", new Object[] {403, "{\"message\":\"ArchivedWorkspace\"}"},
            "/broken", new Object[] {502, ""});

    /**
     * A new server is created in startLocalServer for every test, and url() reads its port.
     */
    private HttpServer http;
    /**
     * volatile because the handler writes it on the server's thread and the test reads it on its
     * own thread.
     */
    private volatile Headers headers;

    /** A request as the app's requests are made, to a path of the local server; the body is its data. */
    private class Call extends NetworkService<String> {
        private final String path;

        Call(String path) {
            this.path = path;
        }

        @Override
        protected String url() {
            // The port is the one the system picked when the server was bound to port 0.
            return "http://127.0.0.1:" + http.getAddress().getPort() + path;
        }

        @Override
        protected String responseParser(String response) {
            // The body is returned unchanged, so the tests compare the raw response text.
            return response;
        }

        @Override
        protected String requestBody() {
            return "{}";
        }

        @Override
        protected File file() {
            return null;
        }
    }

    @Before
    public void startLocalServer() throws IOException {
        // Port 0 lets the system pick a free port. A backlog of 0 uses the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", exchange -> {
            headers = exchange.getRequestHeaders();
            Object[] answer = ANSWERS.get(exchange.getRequestURI().getPath());
            byte[] body = ((String) answer[1]).getBytes(UTF_8);
            // A length of -1 tells HttpServer there is no body, which the 204 and 502 answers
            // need. A length of 0 would mean a chunked body instead.
            exchange.sendResponseHeaders((int) answer[0], body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
    }

    @After
    public void stopLocalServer() {
        // A delay of 0 stops the server without waiting for open exchanges.
        http.stop(0);
    }

    @Test
    public void requestsCarryTheAppHeadersAndTheDeviceOnesOnceActivated() {
        new Call("/ok").getRequest();
        // Before activation, the workspace and license headers are left out entirely.
        assertNull(headers.getFirst("X-AUTH-WORKSPACE"));
        assertNull(headers.getFirst("X-AUTH-LICENSE"));
        assertEquals("ANDROID", headers.getFirst("X-AUTH-OS-TYPE"));
        assertEquals(Container.get().applicationInfoHolder().appVersion, headers.getFirst("X-APP-VER"));
        assertEquals("AndroidUIService", headers.getFirst("X-AGENT-SERVICE-NAME"));

        // Only email, enrollmentCode and invitationCode are saved. The assertions below show
        // invitationCode sent as X-AUTH-WORKSPACE and enrollmentCode as X-AUTH-LICENSE.
        Container.get().getActivationService().SaveActivationData(new Gson().fromJson(
                "{\"email\":\"alice@acme.example\",\"enrollmentCode\":\"E-1\",\"invitationCode\":\"WS-1\"}",
                VerificationResponse.class));
        new Call("/ok").postRequest();
        assertEquals("WS-1", headers.getFirst("X-AUTH-WORKSPACE"));
        assertEquals("E-1", headers.getFirst("X-AUTH-LICENSE"));
    }

    @Test
    public void status200Or204IsSuccessAndAnErrorNamesTheServerMessageOrTheStatus() {
        assertEquals("{\"id\":\"1\"}", ((Result.Success<String>) new Call("/ok").getRequest()).data);
        // A 204 with no body is still a success, with an empty string as its data.
        assertEquals("", ((Result.Success<String>) new Call("/no-content").putRequest()).data);
        // On an error status, the body's message field becomes the exception message.
        assertEquals("ArchivedWorkspace", ((Result.Error<String>) new Call("/refused").postRequest()).exception.getMessage());
        // When the body is empty, the exception message names the status instead.
        assertEquals("Request error with status 502", ((Result.Error<String>) new Call("/broken").getRequest()).exception.getMessage());
    }
}
