/*
 * Feeds two internal okhttp pieces sinks that throw and chosen exceptions. The first test expects
 * an edit whose file fails on close to leave no entry, and a failing journal write to set the
 * cache's o field. The second walks a_2 over two connection specs and checks which exceptions move
 * it to the next spec.
 */
package com.squareup.okhttp.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.okhttp.ConnectionSpec;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.TlsVersion;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/** The SDK's bundled okhttp pieces: the disk cache's failing sinks, and TLS fallback. */
public class OkhttpInternalJobsTest {
    /**
     * JUnit makes a fresh directory for each test and deletes it afterwards, so each cache starts
     * empty.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** A disk that fails every write. */
    private static Sink failing() {
        // Writes throw before reaching the buffer, so the first flush fails.
        return new ForwardingSink(new Buffer()) {
            @Override public void write(Buffer source, long byteCount) throws IOException {
                throw new IOException("disk full");
            }
        };
    }

    /** A file whose bytes are written but whose closing fails. */
    private static Sink failingOnClose(File file) throws IOException {
        return new ForwardingSink(Okio.sink(file)) {
            @Override public void close() throws IOException {
                // Closing the file first puts the bytes on disk before the failure is raised.
                super.close();
                throw new IOException("disk full");
            }
        };
    }

    @Test
    public void aFailedWriteIsNotStoredAndAFailedJournalIsFlagged() throws Exception {
        File dir = folder.newFolder();
        f_2 cache = new f_2(dir, 100);
        f_2.a_2 editor = cache.edit("k");
        BufferedSink sink = Okio.buffer(new e_2(editor, failingOnClose(new File(dir, "k.tmp"))));
        sink.writeUtf8("lost");
        sink.close(); // the failure is hidden from the writer ...
        editor.commit(); // ... but the edit is not stored
        assertNull(cache.get("k"));

        BufferedSink journal = Okio.buffer(new c_2(cache, failing()));
        journal.writeUtf8("CLEAN k 4\n");
        // The flush pushes the buffered line into the failing write.
        journal.flush();
        assertTrue(cache.o);
    }

    @Test
    public void tlsFallsBackToTheNextModeOnlyForHandshakeFailures() throws Exception {
        new OkHttpClient(); // sets up okhttp's Internal, which applies a mode to the socket
        ConnectionSpec tls12 = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build();
        a_2 selector = new a_2(Arrays.asList(ConnectionSpec.MODERN_TLS, tls12));
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();

        // A fresh selector is expected to start with the first spec in the list.
        assertSame(ConnectionSpec.MODERN_TLS, selector.a(socket));
        assertFalse(selector.a(new ProtocolException()));
        // The initializer sets a CertificateException as the cause, so this handshake failure
        // stems from the certificate and must not lead to a fallback.
        assertFalse(selector.a(new SSLHandshakeException("bad certificate") {{ initCause(new CertificateException()); }}));
        assertFalse(selector.a(new IOException("reset")));
        // Only these two kinds of failure are expected to allow a retry with the next spec.
        assertTrue(selector.a(new SSLProtocolException("unexpected message")));
        assertTrue(selector.a(new SSLHandshakeException("handshake")));

        assertSame(tls12, selector.a(socket));
        // Applying the second spec leaves only TLSv1.2 enabled on the socket.
        assertEquals(Arrays.asList("TLSv1.2"), Arrays.asList(socket.getEnabledProtocols()));
        assertFalse("no mode is left", selector.a(new SSLHandshakeException("handshake")));
        try {
            // With both specs used, another call must throw UnknownServiceException.
            selector.a(socket);
            fail();
        } catch (UnknownServiceException expected) {
        }
    }
}
