/*
 * Android Platform that routes TLS work to one of several socket-specific extensions. The
 * constructor builds the candidates in a fixed order: an API 29 extension on Android at SDK 29 or
 * higher, then provider extensions for OpenJsse, Conscrypt and BouncyCastle. It keeps those
 * reporting isSupported. configureTlsExtensions and getSelectedProtocol each use the first kept
 * extension whose matchesSocket accepts the socket, so list order sets priority. Chain cleaning
 * prefers X509TrustManagerExtensions, and cleartext checks defer to the system
 * NetworkSecurityPolicy.
 */
package platform;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import adapters.Api29Extension;
import adapters.BouncyCastle;
import adapters.Conscrypt;
import adapters.Extension;
import adapters.OpenJsse;
import adapters.ProviderExtension;
import adapters.TrustManagerExtension;

import certs.CertificateChainCleaner;

import compat.ProtoVersion;

import lang.Checks;

import lists.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import tls.BasicChainCleaner;

/**
 * Platform for Android.
 */
public final class AndroidPlatform extends Platform {
  /**
   * Set once in the static initializer to version 27, 0.
   */
  public static final ProtoVersion minApiVersion;
  /**
   * True only on Android at SDK 29 or above, the same test that gates the Api29Extension
   * candidate.
   */
  public static final boolean alpnSupported;

  /**
   * Supported extensions in priority order; filled by the constructor and only read by the TLS
   * methods below.
   */
  public final ArrayList<Extension> providers = new ArrayList();

  public AndroidPlatform() {
    // On runtimes that fail the Android SDK 29 check, the first slot holds null instead of an
    // extension.
    ArrayList possibleProviders =
        Lists.listOfNotNull(new Extension[] {
            (ProtoVersion.isAndroid() && Build.VERSION.SDK_INT >= 29) ? new Api29Extension() : null,
            new ProviderExtension(OpenJsse.INSTANCE),
            new ProviderExtension(Conscrypt.INSTANCE),
            new ProviderExtension(BouncyCastle.INSTANCE)});

    for (Object o : possibleProviders) {
      // Candidates that report unsupported are dropped here, so later socket lookups never consult
      // them.
      if (((Extension) o).isSupported()) {
        providers.add((Extension) o);
      }
    }
  }

  @Override public CertificateChainCleaner buildCertificateChainCleaner(
      X509TrustManager trustManager) {
    X509TrustManagerExtensions x509TrustManagerExtensions = null;
    // The Android constructor can reject a trust manager with IllegalArgumentException. That is
    // swallowed, leaving null so the basic cleaner is used instead.
    try {
      x509TrustManagerExtensions = new X509TrustManagerExtensions(
          trustManager);
    } catch (IllegalArgumentException e) {
      // ignored
    }
    if (x509TrustManagerExtensions != null) {
      return new TrustManagerExtension(trustManager,
          x509TrustManagerExtensions);
    }
    // Fallback when the platform extensions could not wrap the trust manager.
    return new BasicChainCleaner(defaultCertificateChainCleaner(trustManager));
  }

  @Override
  public void configureTlsExtensions(
      SSLSocket sslSocket, String hostname, List protocols) {
    // Checked before any lookup, so a null list fails even when no extension would match the
    // socket.
    Checks.checkNotNullParameter(protocols, "protocols");
    Extension selectedProvider = null;
    // The break makes the first match win, so an earlier list entry shadows any later one that
    // also matches.
    for (Extension provider : providers) {
      if (provider.matchesSocket(sslSocket)) {
        selectedProvider = provider;
        break;
      }
    }

    // When no extension claims the socket, nothing is configured and no error is raised.
    if (selectedProvider != null) {
      selectedProvider.configureTlsExtensions(sslSocket, hostname, protocols);
    }
  }

  @Override
  public String getSelectedProtocol(SSLSocket sslSocket) {
    Extension selectedProvider = null;
    for (Extension provider : providers) {
      if (provider.matchesSocket(sslSocket)) {
        selectedProvider = provider;
        break;
      }
    }

    // Null when no extension matched the socket.
    return selectedProvider != null ? selectedProvider.getSelectedProtocol(sslSocket) : null;
  }

  @Override
  public boolean isCleartextTrafficPermitted(String hostname) {
    Checks.checkNotNullParameter(hostname, "hostname");
    // The decision comes from the process-wide network security policy, not from anything held by
    // this object.
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
  }

  static {
    minApiVersion = new ProtoVersion(27, 0);
    alpnSupported = ProtoVersion.isAndroid() && Build.VERSION.SDK_INT >= 29;
  }
}
