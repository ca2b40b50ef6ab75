// Part of the stand-in for the app's backend (stubs/server): starts the HTTPS server.
package stubserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Sets the data folder before each area loads its file and registers routes on one Router, then
 * serves every path through that Router over TLS on eight threads.
 */
public final class Main {

    public static void main(String[] args) throws Exception {
        String ip = System.getProperty("stub.ip", "127.0.0.1");
        int port = Integer.parseInt(System.getProperty("stub.port", "443"));
        String keystore = System.getProperty("stub.keystore", "target/stub-keystore.p12");
        Db.dir = new java.io.File(System.getProperty("stub.data", "stubs/server/data"));

        Router r = new Router();
        r.raw("img/", Img::serve);
        AccountApi.register(r);
        HomeApi.register(r);
        WalletApi.register(r);
        OrganizeApi.register(r);
        StoreApi.register(r);
        ShareApi.register(r);
        AddressApi.register(r);
        MyOrderApi.register(r);
        ProjectApi.register(r);
        MeApi.register(r);
        CartApi.register(r);

        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(ip, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", r);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        Db.log("stub server listening on " + ip + ":" + port);
    }
}
