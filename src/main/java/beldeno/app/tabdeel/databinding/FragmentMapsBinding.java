/*
 * Holds typed references to the fragment_maps layout's map view, location icon, proceed button and
 * progress bar, so callers use fields instead of repeated lookups. Both inflate overloads inflate
 * the layout and end in bind, and bind also accepts a view tree inflated elsewhere. bind resolves
 * the four children in a fixed order and stops at the first one it cannot find, putting that
 * view's resource name in a NullPointerException. The root must be a RelativeLayout, and it is
 * reachable both through getRoot and through the map field.
 */
package beldeno.app.tabdeel.databinding;

import beldeno.app.tabdeel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.maps.MapView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentMapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView fragmentMapView;

  @NonNull
  public final ImageView fragmentMapsLocationIcon;

  @NonNull
  public final AppCompatButton fragmentMapsProceedButton;

  @NonNull
  public final ProgressBar fragmentMapsProgressBar;

  /**
   * The same object as rootView: bind casts the root view a second time rather than looking up a
   * child, so map and getRoot() always return one reference.
   */
  @NonNull
  public final RelativeLayout map;

  private FragmentMapsBinding(@NonNull RelativeLayout rootView,
      @NonNull MapView fragmentMapView, @NonNull ImageView fragmentMapsLocationIcon,
      @NonNull AppCompatButton fragmentMapsProceedButton,
      @NonNull ProgressBar fragmentMapsProgressBar, @NonNull RelativeLayout map) {
    this.rootView = rootView;
    this.fragmentMapView = fragmentMapView;
    this.fragmentMapsLocationIcon = fragmentMapsLocationIcon;
    this.fragmentMapsProceedButton = fragmentMapsProceedButton;
    this.fragmentMapsProgressBar = fragmentMapsProgressBar;
    this.map = map;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no container supplies layout parameters; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given, so the parent only supplies layout
    // parameters and the addView below is the only attachment; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the view it
    // searched for. For example, a missing proceed button leaves id at
    // R.id.fragmentMapsProceedButton, and the progress bar check never runs.
    missingId: {
      id = R.id.fragmentMapView;
      MapView fragmentMapView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapView == null) {
        break missingId;
      }

      id = R.id.fragmentMapsLocationIcon;
      ImageView fragmentMapsLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapsLocationIcon == null) {
        break missingId;
      }

      id = R.id.fragmentMapsProceedButton;
      AppCompatButton fragmentMapsProceedButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapsProceedButton == null) {
        break missingId;
      }

      id = R.id.fragmentMapsProgressBar;
      ProgressBar fragmentMapsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapsProgressBar == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root itself.
      RelativeLayout map = (RelativeLayout) rootView;

      return new FragmentMapsBinding((RelativeLayout) rootView, fragmentMapView,
          fragmentMapsLocationIcon, fragmentMapsProceedButton, fragmentMapsProgressBar, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
