/*
 * Provides one shared Volley HurlStack whose connections are each given a socket factory from a
 * new SSLContext backed by the platform's default trust managers. createConnection lets HurlStack
 * open the connection, swaps in that factory and then returns it; buildTrustManagers supplies the
 * trust managers for the context.
 */
package com.dalvelia.zlfassist.SSL;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class VolleySsl {
    public static HurlStack hurlStack=new HurlStack(){
        @Override
        protected HttpURLConnection createConnection(URL url) throws IOException {
            HttpsURLConnection connection= (HttpsURLConnection) super.createConnection(url);

            SSLSocketFactory sslSocketFactory;
            try{
                // 使用系统默认的证书信任管理器。
                final TrustManager[] trustManagers = buildTrustManagers();
                final SSLContext sslContext = SSLContext.getInstance("SSL");
                // Null key managers mean no client certificate is offered, and each call builds a
                // new context, so connections share no TLS context.
                sslContext.init(null, trustManagers, new SecureRandom());
                sslSocketFactory = sslContext.getSocketFactory();
                connection.setSSLSocketFactory(sslSocketFactory);
            }catch (Exception e){
                // On any failure the connection is still returned, keeping the socket factory it
                // already had.
                e.printStackTrace();
            }
            return connection;
        }
    };

    private static TrustManager[] buildTrustManagers() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default CA store.
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }
}
