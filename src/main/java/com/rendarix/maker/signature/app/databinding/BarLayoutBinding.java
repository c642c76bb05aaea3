/*
 * Gives typed access to a bar layout whose RelativeLayout root holds five ImageView buttons, a
 * LinearLayout grouping and a FrameLayout container. inflate builds it from the layout resource
 * and passes the tree to bind. bind looks up the seven children in a fixed order and either
 * returns a complete binding or throws naming the first one missing.
 */
package com.rendarix.maker.signature.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendarix.maker.signature.app.R;

public final class BarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addSign;

  @NonNull
  public final ImageView autoSign;

  /**
   * Looked up through the ID banner_container. It is the one ID here whose spelling differs from
   * its field name.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView drawer;

  @NonNull
  public final LinearLayout firstTwoButtons;

  @NonNull
  public final ImageView manualSign;

  @NonNull
  public final ImageView savedSign;

  /**
   * Private; bind is the only caller, and it checks each view for null first.
   */
  private BarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addSign,
      @NonNull ImageView autoSign, @NonNull FrameLayout bannerContainer, @NonNull ImageView drawer,
      @NonNull LinearLayout firstTwoButtons, @NonNull ImageView manualSign,
      @NonNull ImageView savedSign) {
    this.rootView = rootView;
    this.addSign = addSign;
    this.autoSign = autoSign;
    this.bannerContainer = bannerContainer;
    this.drawer = drawer;
    this.firstTwoButtons = firstTwoButtons;
    this.manualSign = manualSign;
    this.savedSign = savedSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root's layout params for it, while false keeps
    // the inflated root as the return value. The manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the failing ID, so only the
    // first absent view is reported.
    missingId: {
      id = R.id.addSign;
      ImageView addSign = ViewBindings.findChildViewById(rootView, id);
      if (addSign == null) {
        break missingId;
      }

      id = R.id.autoSign;
      ImageView autoSign = ViewBindings.findChildViewById(rootView, id);
      if (autoSign == null) {
        break missingId;
      }

      // The resource ID uses an underscore while the field is camel case, so renaming either side
      // means updating this lookup.
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.drawer;
      ImageView drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.firstTwoButtons;
      LinearLayout firstTwoButtons = ViewBindings.findChildViewById(rootView, id);
      if (firstTwoButtons == null) {
        break missingId;
      }

      id = R.id.manualSign;
      ImageView manualSign = ViewBindings.findChildViewById(rootView, id);
      if (manualSign == null) {
        break missingId;
      }

      id = R.id.savedSign;
      ImageView savedSign = ViewBindings.findChildViewById(rootView, id);
      if (savedSign == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new BarLayoutBinding((RelativeLayout) rootView, addSign, autoSign, bannerContainer,
          drawer, firstTwoButtons, manualSign, savedSign);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
