package com.squareup.okhttp.internal;

import com.squareup.okhttp.ConnectionSpec;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

/**
 * Handles SSLSocket configuration with fallback between modes.
 */
public final class a_2 {
  /**
   * Modes are tried in list order, and b is the index of the next one to consider.
   */
  private final List<ConnectionSpec> a;
  private int b = 0;
  private boolean d;
  private boolean c;

  public a_2(List<ConnectionSpec> connectionSpecs) {
    this.a = connectionSpecs;
  }

  /**
   * Configures the supplied {@link SSLSocket} using the next compatible {@link ConnectionSpec}.
   */
  public ConnectionSpec a(SSLSocket sslSocket) throws IOException {
    ConnectionSpec tlsConfiguration = null;
    for (int i = b, size = a.size(); i < size; i++) {
      ConnectionSpec connectionSpec = a.get(i);
      if (connectionSpec.isCompatible(sslSocket)) {
        tlsConfiguration = connectionSpec;
        // The next search starts after the chosen mode, so a retry never reuses it. With modes [A,
        // B, C] and B chosen, b becomes 2 and the next call looks only at C.
        b = i + 1;
        break;
      }
    }

    if (tlsConfiguration == null) {
      // None of the remaining modes is compatible with this socket.
      throw new UnknownServiceException(
          "Unable to find acceptable protocols. isFallback=" + d + ", modes=" + a +
              ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
    }

    // Records, before applying, whether any later mode is compatible. When none is, a(IOException)
    // refuses to retry.
    c = b(sslSocket);

    // d is passed as the fallback flag. It becomes true once a(IOException) has been called and
    // stays true.
    Internal.instance.apply(tlsConfiguration, sslSocket, d);

    return tlsConfiguration;
  }

  /**
   * Returns true if there's another TLS mode to try.
   */
  private boolean b(SSLSocket sslSocket) {
    for (int i = b, size = a.size(); i < size; i++) {
      if (a.get(i).isCompatible(sslSocket)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true if {@code e} is an SSL handshake problem that could potentially be solved by
   * trying another SSL mode.
   */
  public boolean a(IOException e) {
    // Set before any check, so the next configuration is marked as fallback even when this returns
    // false.
    d = true;

    if (!c) {
      return false;
    }

    // A protocol problem: don't bother retrying.
    if (e instanceof ProtocolException) {
      return false;
    }

    // Interrupted or timed out: don't bother retrying.
    if (e instanceof InterruptedIOException) {
      return false;
    }

    // Problem with certificates: don't bother retrying.
    if (e instanceof SSLHandshakeException && e.getCause() instanceof CertificateException) {
      return false;
    }

    // Problem with certificates: don't bother retrying.
    if (e instanceof SSLPeerUnverifiedException) {
      return false;
    }

    // Only handshake or TLS protocol errors that were not ruled out above allow a retry. Other
    // IOExceptions do not.
    return e instanceof SSLHandshakeException || e instanceof SSLProtocolException;
  }
}
