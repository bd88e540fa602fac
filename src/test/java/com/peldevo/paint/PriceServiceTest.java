/*
 * Runs CourseTest's price queries over HTTPS against a PriceServer on port 18443, with the JVM's
 * HTTPS proxy and trust store pointed at it through system properties. It checks that the selected
 * prices appear and others do not, and checks getData5's exact JSON. It then sends a request with
 * a hand-built token to confirm a 401. The finally block stops the server and clears every
 * property it set, so later tests in the same JVM see none of them.
 */
package com.peldevo.paint;

import com.peldevo.paint.utils.CourseTest;

import org.junit.Test;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import price.PriceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * CourseTest through the price service stand-in, reached as the JVM's HTTPS proxy.
 */
public class PriceServiceTest {

    @Test
    public void theSelectionsPricesComeBackAndABadTokenIsRefused() throws Exception {
        PriceServer server = new PriceServer(18443, "target/price-test-truststore.p12");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "18443");
        System.setProperty("javax.net.ssl.trustStore", "target/price-test-truststore.p12");
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        try {
            String prices = CourseTest.getData7();
            // Two prices must be present and two others absent, so both the selection and the
            // filtering are checked.
            assertTrue(prices, prices.contains("\"price\":3560") && prices.contains("\"price\":3490"));
            assertFalse(prices, prices.contains("3520") || prices.contains("3480"));
            assertEquals("{\"code\":200,\"data\":[{\"id\":\"2541\",\"name\":\"Φ12\"},{\"id\":\"25\",\"name\":\"Φ25\"}]}", CourseTest.getData5());

            // The token is the MD5 of the time header, "PC" and the requestno header joined,
            // giving "1PC0.5"; the server must answer this request with 401.
            Request forged = new Request.Builder().url("https://hq.zgw.com/NetworkChart/get_info").addHeader("time", "1")
                    .addHeader("requestno", "0.5").addHeader("token", CourseTest.MD5("1PC0.5")).post(new FormBody.Builder().build()).build();
            try (Response response = CourseTest.mClient.newCall(forged).execute()) {
                assertEquals(401, response.code());
            }
        } finally {
            server.stop();
            // These properties are cleared even when an assertion fails, since they are JVM-wide.
            for (String name : new String[]{"https.proxyHost", "https.proxyPort", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword"}) {
                System.clearProperty(name);
            }
        }
    }
}
