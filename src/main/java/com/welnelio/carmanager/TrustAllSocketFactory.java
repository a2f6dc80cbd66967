/*
 * Supplies TLS sockets for Apache HttpClient from its own SSLContext instead of the parent
 * factory's. Both createSocket variants draw from that context. The layered variant also runs the
 * inherited hostname verifier against the target host before returning the socket.
 */
package com.welnelio.carmanager;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSocketFactory extends SSLSocketFactory {
    /**
     * Initialised in the constructor; both socket methods use it instead of the parent's context.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");
    public TrustAllSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
            super(truststore);
            // Server certificates are checked against the platform's default trust store
            sslContext.init(null, null, null);
    }

    @Override
    public Socket createSocket() throws IOException {
            return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port,
            boolean autoClose) throws IOException {
            // Layers TLS over a socket that is already connected to host and port.
            SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port,
                            autoClose);
            // A failed check throws, so a socket that does not match host is not returned.
            getHostnameVerifier().verify(host, sslSocket);
            return sslSocket;
    }
}
