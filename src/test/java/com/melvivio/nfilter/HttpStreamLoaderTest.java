package com.melvivio.nfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpStreamLoaderTest {
    @Test
    public void opensThePageServedAtTheUrl() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] page = "<config><key>abc</key></config>".getBytes(StandardCharsets.UTF_8);
        server.createContext("/config.xml", exchange -> {
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        server.start();
        try {
            InputStream in = new HttpStreamLoader().openStream(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/config.xml");
            assertEquals(new String(page, StandardCharsets.UTF_8), new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aMalformedUrlGivesNoStream() {
        assertNull(new HttpStreamLoader().openStream("http://bad host/"));
    }
}
