/*
 * Binds a dialog layout whose LinearLayout root holds a nested LinearLayout and CardView, three
 * CardView buttons, an animation view and a text view. Callers can inflate it from the layout
 * resource or bind an existing tree. bind resolves all seven children by ID in field order and
 * builds nothing unless every one is found.
 */
package com.rendarix.maker.signature.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rendarix.maker.signature.app.R;

public final class CustomDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CardView, so any click listener goes on the card itself; the binding has no separate
   * button reference for it.
   */
  @NonNull
  public final CardView exitbtn;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final CardView maincardview;

  /**
   * findChildViewById is generic, so the cast to this type happens at assignment in bind; a layout
   * element of another type fails there with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView questionanimation;

  /**
   * Another CardView used as a button; like exitbtn, it has no inner button field.
   */
  @NonNull
  public final CardView ratenow;

  @NonNull
  public final CardView remindlaterbtn;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Private, so a binding exists only once bind has found all seven views.
   */
  private CustomDialogueBinding(@NonNull LinearLayout rootView, @NonNull CardView exitbtn,
      @NonNull LinearLayout linearlayout, @NonNull CardView maincardview,
      @NonNull LottieAnimationView questionanimation, @NonNull CardView ratenow,
      @NonNull CardView remindlaterbtn, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.exitbtn = exitbtn;
    this.linearlayout = linearlayout;
    this.maincardview = maincardview;
    this.questionanimation = questionanimation;
    this.ratenow = ratenow;
    this.remindlaterbtn = remindlaterbtn;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; false keeps the inflated root as the result, and
    // attachment happens in the next step, which fails on a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogueBinding bind(@NonNull View rootView) {
    int id;
    // The label gives all seven null checks one shared exit; id holds the last ID tried, which is
    // the missing one when the block is left by break.
    missingId: {
      id = R.id.exitbtn;
      CardView exitbtn = ViewBindings.findChildViewById(rootView, id);
      if (exitbtn == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.maincardview;
      CardView maincardview = ViewBindings.findChildViewById(rootView, id);
      if (maincardview == null) {
        break missingId;
      }

      id = R.id.questionanimation;
      LottieAnimationView questionanimation = ViewBindings.findChildViewById(rootView, id);
      if (questionanimation == null) {
        break missingId;
      }

      id = R.id.ratenow;
      CardView ratenow = ViewBindings.findChildViewById(rootView, id);
      if (ratenow == null) {
        break missingId;
      }

      id = R.id.remindlaterbtn;
      CardView remindlaterbtn = ViewBindings.findChildViewById(rootView, id);
      if (remindlaterbtn == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new CustomDialogueBinding((LinearLayout) rootView, exitbtn, linearlayout, maincardview,
          questionanimation, ratenow, remindlaterbtn, tv);
    }
    // The numeric ID becomes a resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
