/*
 * Serves pages from an HttpServer on a free local port and runs XmlParseTask against them.
 * execute(url).get() and getResult() both give the element text with its surrounding spaces
 * trimmed, or an empty string when the path has no page. HttpStreamLoader gives null instead of
 * throwing for a malformed URL.
 */
package com.melvivio.nfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlParseTaskTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the URLs read it back through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Registers a handler that answers every request on path with status 200 and the fixed body,
     * and returns the full URL.
     */
    private String serve(String path, String page) {
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        server.createContext(path, exchange -> {
            // The content length is the byte length of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void givesTheTextOfTheServedConfigElement() throws Exception {
        XmlParseTask task = new XmlParseTask();
        // The spaces around the element text are dropped, so the result is the bare value.
        String url = serve("/config.xml", "<a href=\"key\">  MFkwEwYHKoZIzj0CAQ  </a>");

        assertEquals("MFkwEwYHKoZIzj0CAQ", task.execute(url).get());
        assertEquals("MFkwEwYHKoZIzj0CAQ", task.getResult());
    }

    @Test
    public void givesAnEmptyResultWhenNothingIsServed() throws Exception {
        XmlParseTask task = new XmlParseTask();
        // No context is registered for this path, so the server answers with an error status and
        // the task gives "" rather than null.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/missing.xml";

        assertEquals("", task.execute(url).get());
        assertEquals("", task.getResult());
    }

    @Test
    public void theLoaderGivesNoStreamForAMalformedUrl() {
        // The space in the host makes the URL malformed; openStream returns null instead of
        // throwing.
        assertNull(new HttpStreamLoader().openStream("http://bad host/"));
    }
}
