/*
 * Holds typed references to the ten required child views of the saved-signatures screen layout,
 * plus its RelativeLayout root. Callers either inflate the layout resource, which hands the new
 * tree to bind, or pass an existing tree to bind directly. bind looks up each child by ID in a
 * fixed order and builds the object only when every lookup succeeds. All fields are final, so a
 * binding always reflects the tree it was bound to and cannot be pointed at another.
 */
package com.rendarix.maker.signature.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.munon.turboimageview.TurboImageView;
import com.rendarix.maker.signature.app.R;

public final class ActivitySavedSignsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final RelativeLayout fab;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout noSignature;

  @NonNull
  public final TurboImageView rotate;

  @NonNull
  public final RecyclerView savedSignaturesRecyclerView;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivitySavedSignsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backButton, @NonNull CardView cardLayout, @NonNull RelativeLayout fab,
      @NonNull TextView fragmentTitle, @NonNull ImageView imageView,
      @NonNull LinearLayout noSignature, @NonNull TurboImageView rotate,
      @NonNull RecyclerView savedSignaturesRecyclerView, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.cardLayout = cardLayout;
    this.fab = fab;
    this.fragmentTitle = fragmentTitle;
    this.imageView = imageView;
    this.noSignature = noSignature;
    this.rotate = rotate;
    this.savedSignaturesRecyclerView = savedSignaturesRecyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedSignsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedSignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params suited to that
    // parent while still returning the inflated root rather than the parent. Attaching is then
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_saved_signs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedSignsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only failure exit. Each null lookup breaks out while id still holds
    // the ID that failed, so the message below names the first missing view in lookup order.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the root's descendants, not the root view itself, and yields
      // null when no view matches.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      RelativeLayout fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fragmentTitle;
      TextView fragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.noSignature;
      LinearLayout noSignature = ViewBindings.findChildViewById(rootView, id);
      if (noSignature == null) {
        break missingId;
      }

      id = R.id.rotate;
      TurboImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.savedSignaturesRecyclerView;
      RecyclerView savedSignaturesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedSignaturesRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new ActivitySavedSignsBinding((RelativeLayout) rootView, appBar, backButton, cardLayout,
          fab, fragmentTitle, imageView, noSignature, rotate, savedSignaturesRecyclerView,
          toolbarLayout);
    }
    // Turns the numeric ID into its readable package:type/name form, so the exception reports the
    // view's resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
