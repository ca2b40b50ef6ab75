/*
 * Launches the stub server once as a child JVM, with its combined output sent to a log file, and
 * waits until it accepts connections. smsCode rescans that same log for the codes the server
 * printed. ensureStarted must run before requests or code lookups.
 */
package com.lanvirio.app;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Starts stubs/server once for the test run (a separate plain JVM) and reads the
 * SMS codes it logs as "SMS PHONE CODE".
 */
public final class StubServer {
    private static final String IP = System.getProperty("stub.ip", "127.0.0.1");
    private static final File LOG = new File("target/stub-server.log");
    private static Process process;

    private StubServer() {
    }

    public static synchronized void ensureStarted() throws Exception {
        // A child still running from an earlier call is reused; synchronized keeps concurrent
        // callers from launching two.
        if (process != null && process.isAlive()) {
            return;
        }
        File dir = new File(System.getProperty("stub.server.dir"));
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("stub.server.cp"), "-Dstub.ip=" + IP,
                "-Dstub.keystore=target/stub-keystore.p12", "-Dstub.data=" + new File(dir, "data"),
                "stubserver.Main").redirectErrorStream(true).redirectOutput(LOG).start();
        // The hook destroys the child when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Tries up to 200 times, each with a 200 ms connect timeout and a 100 ms pause after a
        // failure. It then throws with the log contents.
        for (int i = 0; i < 200; i++) {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress(IP, 443), 200);
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("stub server did not start: " + new String(Files.readAllBytes(LOG.toPath())));
    }

    /** The last SMS code the server sent to this phone, or null. */
    public static String smsCode(String phone) throws Exception {
        List<String> lines = Files.readAllLines(LOG.toPath(), StandardCharsets.UTF_8);
        String code = null;
        for (String line : lines) {
            // Only lines of exactly three space-separated tokens, "SMS", the phone and a code,
            // count. A later match overwrites an earlier one, so the newest code wins.
            String[] p = line.trim().split(" ");
            if (p.length == 3 && p[0].equals("SMS") && p[1].equals(phone)) {
                code = p[2];
            }
        }
        return code;
    }
}
