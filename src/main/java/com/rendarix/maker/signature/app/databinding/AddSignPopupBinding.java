/*
 * Wraps the add-signature popup, whose LinearLayout root holds two TextView choices and a close
 * ImageButton. inflate creates the tree and hands it to bind, which looks up those three children
 * by ID and reuses the root as savePDFLayout.
 */
package com.rendarix.maker.signature.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendarix.maker.signature.app.R;

public final class AddSignPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView auto;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView manual;

  /**
   * Same object as the one getRoot returns; bind assigns the root itself here rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout savePDFLayout;

  private AddSignPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView auto,
      @NonNull ImageButton close, @NonNull TextView manual,
      @NonNull LinearLayout savePDFLayout) {
    this.rootView = rootView;
    this.auto = auto;
    this.close = close;
    this.manual = manual;
    this.savePDFLayout = savePDFLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSignPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSignPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.add_sign_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSignPopupBinding bind(@NonNull View rootView) {
    int id;
    // Only three lookups can fail; the first missing child exits the block with id naming it.
    missingId: {
      id = R.id.auto;
      TextView auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.manual;
      TextView manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      // Taken straight from the root because findChildViewById looks only among the root's
      // descendants and would never match the root. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout savePDFLayout = (LinearLayout) rootView;

      return new AddSignPopupBinding((LinearLayout) rootView, auto, close, manual, savePDFLayout);
    }
    // Reports the missing child by resource name rather than numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
