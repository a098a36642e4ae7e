/*
 * Serves a fixed UTF-8 body from a local HttpServer and reads it through DownCacheInputStream. The
 * stream is expected to write the bytes to a temporary file while they are read and move them to
 * the target file once the end is reached. The cases are single-byte reads, reads into a 7-byte
 * buffer, a close after four bytes, and an unreachable server. Each test gets its own
 * TemporaryFolder, so both files start absent.
 */
package com.seltedor.onego;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class DownCacheInputStreamTest {
    /**
     * The body mixes multi-byte UTF-8 and ASCII, and the assertions compare raw bytes, so any
     * re-encoding along the way fails them; it is 33 bytes long.
     */
    private static final byte[] BODY = "下载的内容, downloaded bytes".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private String url;
    private File target;
    private File tmp;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the URL reads the chosen port back from the
        // server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/res.bin", exchange -> {
            // A fixed Content-Length equal to BODY.length makes the response end exactly after the
            // body.
            exchange.sendResponseHeaders(200, BODY.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(BODY);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/res.bin";
        target = new File(folder.getRoot(), "res.bin");
        tmp = new File(folder.getRoot(), "res.bin.tmp");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void assertSaved(ByteArrayOutputStream read) throws Exception {
        assertArrayEquals(BODY, read.toByteArray());
        // A full read must leave no temporary file behind, and the target must hold exactly the
        // body.
        assertFalse(tmp.exists());
        assertArrayEquals(BODY, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void byteReadsAreCachedAndRenamedAtTheEnd() throws Exception {
        DownCacheInputStream in = new DownCacheInputStream(url, target.getPath(), tmp.getPath());
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1; b = in.read()) {
            read.write(b);
        }
        assertSaved(read);
        // A read after end-of-stream still answers -1 rather than throwing.
        assertEquals(-1, in.read());
    }

    @Test
    public void bufferReadsAreCachedAndRenamedAtTheEnd() throws Exception {
        DownCacheInputStream in = new DownCacheInputStream(url, target.getPath(), tmp.getPath());
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        // With 33 bytes and a 7-byte buffer, reads return at most 7 each, e.g. 7, 7, 7, 7, 5, so a
        // short final read is covered.
        byte[] buffer = new byte[7];
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            read.write(buffer, 0, n);
        }
        assertSaved(read);
    }

    @Test
    public void closingEarlyReleasesTheTemporaryFile() throws Exception {
        DownCacheInputStream in = new DownCacheInputStream(url, target.getPath(), tmp.getPath());
        in.read(new byte[4]);
        in.close();
        // Lists this process's open file descriptors (Linux /proc only) and fails if any still
        // points at tmp, which shows that close released the file.
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path fd : fds) {
                if (Files.isSymbolicLink(fd)) {
                    assertNotEquals(tmp.toPath(), Files.readSymbolicLink(fd));
                }
            }
        }
        // After an early close, read answers -1 and the four bytes already read are not moved into
        // a target file.
        assertEquals(-1, in.read());
        assertFalse(target.exists());
    }

    @Test
    public void unreachableUrlIsAnEmptyStream() throws Exception {
        // Stopping the server first makes the connection fail; the stream must then act as empty,
        // without throwing, and create neither file.
        server.stop(0);
        DownCacheInputStream in = new DownCacheInputStream(url, target.getPath(), tmp.getPath());
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(new byte[4]));
        assertFalse(tmp.exists());
        assertFalse(target.exists());
    }
}
