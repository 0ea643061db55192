/*
 * Thin static wrappers, each forwarding its arguments unchanged to one newer Android API. They
 * cover RenderNode property setters and offsets, the View force-dark switch, a typed asset open
 * through ContentResolver, and enabling TLS session tickets on an SSLSocket. The class keeps no
 * state, and the calls need no particular order.
 */
package platform;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.RenderNode;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Bundle;
import android.view.View;

import java.io.FileNotFoundException;

import javax.net.ssl.SSLSocket;

/**
 * Static helpers around newer Android APIs.
 */
public abstract class AndroidCompat {
  public static void applyTranslationY(RenderNode node, float value) {
    node.setTranslationY(value);
  }
  public static void applyTranslationX(RenderNode node, float value) {
    node.setTranslationX(value);
  }
  public static void applyPivotY(RenderNode node, float value) {
    node.setPivotY(value);
  }
  public static void applyScaleX(RenderNode node, float value) {
    node.setScaleX(value);
  }
  public static void applyRotationZ(RenderNode node, float value) {
    node.setRotationZ(value);
  }
  public static void applyRotationY(RenderNode node, float value) {
    node.setRotationY(value);
  }
  public static void applyRotationX(RenderNode node, float value) {
    node.setRotationX(value);
  }
  public static void applySpotShadowColor(RenderNode node, int value) {
    node.setSpotShadowColor(value);
  }

  public static void applyAmbientShadowColor(RenderNode node, int value) {
    node.setAmbientShadowColor(value);
  }

  public static void applyElevation(RenderNode node, float value) {
    node.setElevation(value);
  }
  public static void applyCameraDistance(RenderNode node, float value) {
    node.setCameraDistance(value);
  }
  public static void applyAlpha(RenderNode node, float value) {
    node.setAlpha(value);
  }

  public static void applyClipToBounds(RenderNode node, boolean value) {
    node.setClipToBounds(value);
  }

  /**
   * Always passes true, so overlapping rendering is switched on; the boolean handed back is
   * whatever RenderNode returns for that call.
   */
  public static boolean setOverlappingRendering(RenderNode node) {
    return node.setHasOverlappingRendering(true);
  }
  public static void offsetTopAndBottom(RenderNode node, int offsetY) {
    node.offsetTopAndBottom(offsetY);
  }

  public static void offsetLeftAndRight(RenderNode node, int offsetX) {
    node.offsetLeftAndRight(offsetX);
  }

  /**
   * Passing false turns force-dark off for this view.
   */
  public static void disallowForceDark(View view) {
    view.setForceDarkAllowed(false);
  }

  public static AssetFileDescriptor openImageAsset(ContentResolver resolver,
                                                   Uri uri,
                                                   Bundle opts) throws FileNotFoundException {

    // IMAGE_ANY limits the open to image MIME types. The trailing null means no cancellation
    // signal. FileNotFoundException from the resolver propagates to the caller.
    return resolver.openTypedAssetFile(uri, IMAGE_ANY, opts, null);
  }
  public static void enableSessionTickets(SSLSocket sslSocket) {
    // Affects only the given socket; other sockets keep their own setting.
    SSLSockets.setUseSessionTickets(sslSocket, true);
  }
  /**
   * Wildcard MIME filter used by openImageAsset, matching any image subtype.
   */
  private static final java.lang.String IMAGE_ANY = "image/*";
}
