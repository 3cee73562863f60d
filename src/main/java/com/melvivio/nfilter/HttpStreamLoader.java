/*
 * Sends an HTTP GET to a URL string with the Apache HttpClient and returns the response body
 * stream. It returns null when the URL is malformed, the request fails or the response has no
 * entity. The caller gets the live entity stream and is responsible for closing it.
 */
package com.melvivio.nfilter;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class HttpStreamLoader {
    /**
     * Connection timeout in milliseconds. It is 300000 (five minutes) unless setTimeout changes it
     * before openStream is called.
     */
    private int timeoutMillis = 300000;

    public InputStream openStream(String url) {
        InputStream stream = null;
        try {
            URI uri = new URI(url);
            BasicHttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, 300000);
            HttpClient client = new DefaultHttpClient(params);
            // The params object is the one the client was built with, so writing the timeout again
            // here lets a setTimeout value replace the 300000 written above.
            HttpConnectionParams.setConnectionTimeout(params, timeoutMillis);
            HttpGet request = new HttpGet(uri);
            HttpEntity entity = client.execute(request).getEntity();

            if(entity != null) {
                stream = entity.getContent();
            }
        } catch(URISyntaxException e) {
            e.printStackTrace();
            stream = null;
        } catch(ClientProtocolException e) {
            e.printStackTrace();
            stream = null;
        } catch(IOException e) {
            e.printStackTrace();
        }

        return stream;
    }

    public void setTimeout(int i) {
        timeoutMillis = i;
    }
}
