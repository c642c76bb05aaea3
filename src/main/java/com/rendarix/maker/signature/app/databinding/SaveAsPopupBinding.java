/*
 * Binds the save-as popup: a LinearLayout root with a close ImageButton, an EditText and a save
 * Button. inflate creates the tree and calls bind, which finds those three children by ID and
 * exposes the root a second time as savePDFLayout.
 */
package com.rendarix.maker.signature.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendarix.maker.signature.app.R;

public final class SaveAsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button save;

  /**
   * Always the same object as rootView, because bind fills it from the root instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayout savePDFLayout;

  private SaveAsPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull EditText editText, @NonNull Button save, @NonNull LinearLayout savePDFLayout) {
    this.rootView = rootView;
    this.close = close;
    this.editText = editText;
    this.save = save;
    this.savePDFLayout = savePDFLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveAsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveAsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent-based layout params are applied, but attachment is left to the explicit addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.save_as_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveAsPopupBinding bind(@NonNull View rootView) {
    int id;
    // Three views are checked in order: close, editText, then save. The first null exits with id
    // naming it.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The root is reused because findChildViewById skips the root view, so a lookup could not
      // return it.
      LinearLayout savePDFLayout = (LinearLayout) rootView;

      return new SaveAsPopupBinding((LinearLayout) rootView, close, editText, save, savePDFLayout);
    }
    // Reports the missing child by its resource name rather than the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
