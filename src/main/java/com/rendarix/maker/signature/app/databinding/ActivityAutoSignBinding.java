/*
 * Turns the activity_auto_sign layout into views and holds its required children as fields, so
 * callers reach them without findViewById. inflate builds the views and then calls bind. bind
 * looks up the seventeen child ids in a fixed order and stops at the first one it cannot find. It
 * then throws a NullPointerException naming that id. A binding is made only when every lookup
 * succeeds, and bind casts the root to RelativeLayout.
 */
package com.rendarix.maker.signature.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rendarix.maker.signature.app.R;

/**
 * Every public field is final and set once by the constructor with a view that bind found, so no
 * field is ever null.
 */
public final class ActivityAutoSignBinding implements ViewBinding {
  /**
   * The root is private, and getRoot hands it out typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addColor;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final ImageView closeSuggestions;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout fontSize;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ImageView save;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final RelativeLayout seekbarLayout;

  @NonNull
  public final TextView seekbarValue;

  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  @NonNull
  public final LinearLayout textColor;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * The constructor is private, so instances come only from bind, which passes only views it
   * found.
   */
  private ActivityAutoSignBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addColor,
      @NonNull AppBarLayout appBar, @NonNull ImageView backButton, @NonNull ImageView clearText,
      @NonNull ImageView closeSuggestions, @NonNull EditText editText,
      @NonNull LinearLayout fontSize, @NonNull TextView fragmentTitle,
      @NonNull RelativeLayout resultLayout, @NonNull TextView resultText, @NonNull ImageView save,
      @NonNull SeekBar seekbar, @NonNull RelativeLayout seekbarLayout,
      @NonNull TextView seekbarValue, @NonNull RecyclerView suggestionsRecyclerView,
      @NonNull LinearLayout textColor, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.addColor = addColor;
    this.appBar = appBar;
    this.backButton = backButton;
    this.clearText = clearText;
    this.closeSuggestions = closeSuggestions;
    this.editText = editText;
    this.fontSize = fontSize;
    this.fragmentTitle = fragmentTitle;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
    this.save = save;
    this.seekbar = seekbar;
    this.seekbarLayout = seekbarLayout;
    this.seekbarValue = seekbarValue;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
    this.textColor = textColor;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This outer RelativeLayout holds all the views this binding finds and is the view a caller
    // displays.
    return rootView;
  }

  @NonNull
  public static ActivityAutoSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching. A non-null parent still
    // supplies layout params, and this inflate returns the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_auto_sign, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the layout's own RelativeLayout, which bind needs for its
      // cast.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout; it only looks up children and never
   * inflates.
   */
  @NonNull
  public static ActivityAutoSignBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block, so after a break it still holds the id that was
    // not found, for the error message.
    int id;
    // The block is left only by the return at its end or by a break, and a break always leads to
    // the throw below.
    missingId: {
      // The order of these checks decides which id is reported when several are missing, e.g.
      // addColor is reported before appBar.
      id = R.id.addColor;
      LinearLayout addColor = ViewBindings.findChildViewById(rootView, id);
      if (addColor == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearText;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.closeSuggestions;
      ImageView closeSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (closeSuggestions == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fontSize;
      LinearLayout fontSize = ViewBindings.findChildViewById(rootView, id);
      if (fontSize == null) {
        break missingId;
      }

      id = R.id.fragmentTitle;
      TextView fragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitle == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbarLayout;
      RelativeLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.seekbarValue;
      TextView seekbarValue = ViewBindings.findChildViewById(rootView, id);
      if (seekbarValue == null) {
        break missingId;
      }

      id = R.id.suggestionsRecyclerView;
      RecyclerView suggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.textColor;
      LinearLayout textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityAutoSignBinding((RelativeLayout) rootView, addColor, appBar, backButton,
          clearText, closeSuggestions, editText, fontSize, fragmentTitle, resultLayout, resultText,
          save, seekbar, seekbarLayout, seekbarValue, suggestionsRecyclerView, textColor,
          toolbarLayout);
    }
    // getResourceName returns the package:type/name form, e.g.
    // com.rendarix.maker.signature.app:id/save when save is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails here at once, instead of leaving a null field that would fail later on first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
