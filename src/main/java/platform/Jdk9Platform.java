/*
 * Platform that negotiates ALPN through the application-protocol methods of SSLParameters and
 * SSLSocket. configureTlsExtensions drops HTTP/1.0 from the requested protocols, turns the rest
 * into names, and writes them back on the socket; getSelectedProtocol reads the negotiated name. A
 * static block sets alpnSupported from the Java specification version, or by reflection when that
 * version cannot be parsed.
 */
package platform;

import collections.CollectionUtils;

import http.Protocol;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import lang.Checks;

import text.Numbers;

/**
 * Platform using the JDK ALPN API.
 */
public final class Jdk9Platform extends Platform {
  public static final boolean alpnSupported;

  @Override
  public void configureTlsExtensions(
      SSLSocket sslSocket, String hostname, List protocols) {
    Checks.checkNotNullParameter(protocols, "protocols");
    // JSSE returns a copy here, so the changes only take effect through setSSLParameters below.
    SSLParameters sslParameters = sslSocket.getSSLParameters();

    ArrayList supported = new ArrayList();
    for (Object item : protocols) {
      // Identity test. For [HTTP_2, HTTP_1_1, HTTP_1_0] two protocols remain, in their original
      // order.
      if (item != Protocol.HTTP_1_0) {
        supported.add(item);
      }
    }

    // Collect the name of each remaining protocol.
    ArrayList names = new ArrayList(CollectionUtils.collectionSizeOrDefault(supported));
    // Each remaining element is cast to Protocol, so a foreign element throws ClassCastException.
    for (Object item : supported) {
      names.add(((Protocol) item).protocolName);
    }

    // List order is kept, and it is the preference order offered to the peer.
    sslParameters.setApplicationProtocols((java.lang.String[]) names.toArray(new java.lang.String[0]));
    sslSocket.setSSLParameters(sslParameters);
  }

  @Override
  public String getSelectedProtocol(SSLSocket sslSocket) {
    String protocol = null;
    try {
      // Null and empty both come back as null. A socket that throws UnsupportedOperationException
      // also yields null.
      String alpnResult = sslSocket.getApplicationProtocol();
      protocol = alpnResult != null && !Checks.areEqual(alpnResult, "") ? alpnResult : protocol;
    } catch (UnsupportedOperationException e) {
    }

    return protocol;
  }
  static {
    String property = System.getProperty("java.specification.version");
    // A version that parses, such as 11, decides directly; a null result sends control to the
    // reflection probe.
    Integer majorVersion = property != null ? Numbers.toIntOrNull(property) : null;
    boolean supported = true;
    if (majorVersion != null) {
      // For example, 8 disables ALPN here.
      if (majorVersion.intValue() < 9) {
        supported = false;
      }
    } else {
      // Without a parsable version, probe for the ALPN accessor.
      try {
        // Only the method's existence matters; the returned Method is discarded.
        SSLSocket.class.getMethod("getApplicationProtocol");
      } catch (NoSuchMethodException e) {
        supported = false;
      }
    }
    alpnSupported = supported;
  }
}
