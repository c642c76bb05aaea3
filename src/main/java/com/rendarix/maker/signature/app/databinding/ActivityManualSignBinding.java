/*
 * Holds typed references to the views of the activity_manual_sign layout so callers reach them as
 * fields instead of repeated lookups. Either inflate overload creates the view tree and hands its
 * root to bind, which finds each required child by id in field declaration order and passes them
 * all to the private constructor. bind can also be called directly on a root that was inflated
 * elsewhere. An instance is built only after every lookup succeeds, so every public field is
 * non-null, and a layout lacking any of the ids fails in bind instead of yielding a partly filled
 * binding.
 */
package com.rendarix.maker.signature.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rendarix.maker.signature.app.R;
import com.rendarix.maker.signature.app.widget.DrawView;

/**
 * Immutable once built: the root and all 23 child views are final fields set once by the
 * constructor.
 */
public final class ActivityManualSignBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; bind casts it to RelativeLayout, so
   * the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addColor;

  @NonNull
  public final LinearLayout alpha;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final LinearLayout clear;

  /**
   * Bound from the id draw_view rather than drawView, so a search of the layout for the field name
   * will not find it.
   */
  @NonNull
  public final DrawView drawView;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final RelativeLayout opacityCardLayout;

  @NonNull
  public final LinearLayout redo;

  @NonNull
  public final ImageView save;

  @NonNull
  public final LinearLayout setColor;

  @NonNull
  public final RelativeLayout setStrokeOpacityOptions;

  @NonNull
  public final RelativeLayout setStrokeOptions;

  @NonNull
  public final LinearLayout setWidth;

  @NonNull
  public final HorizontalScrollView signatureOptions;

  @NonNull
  public final RelativeLayout signatureOptionsLayout;

  @NonNull
  public final CardView strokeMeasure;

  @NonNull
  public final SeekBar strokeOpacityController;

  @NonNull
  public final TextView strokeOpacityMeasure;

  @NonNull
  public final SeekBar strokeWidthController;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final LinearLayout undo;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * parameters follow field order and are stored without further checks.
   */
  private ActivityManualSignBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addColor, @NonNull LinearLayout alpha, @NonNull AppBarLayout appBar,
      @NonNull ImageView backButton, @NonNull RelativeLayout cardLayout,
      @NonNull LinearLayout clear, @NonNull DrawView drawView, @NonNull TextView fragmentTitle,
      @NonNull RelativeLayout opacityCardLayout, @NonNull LinearLayout redo,
      @NonNull ImageView save, @NonNull LinearLayout setColor,
      @NonNull RelativeLayout setStrokeOpacityOptions, @NonNull RelativeLayout setStrokeOptions,
      @NonNull LinearLayout setWidth, @NonNull HorizontalScrollView signatureOptions,
      @NonNull RelativeLayout signatureOptionsLayout, @NonNull CardView strokeMeasure,
      @NonNull SeekBar strokeOpacityController, @NonNull TextView strokeOpacityMeasure,
      @NonNull SeekBar strokeWidthController, @NonNull RelativeLayout toolbarLayout,
      @NonNull LinearLayout undo) {
    this.rootView = rootView;
    this.addColor = addColor;
    this.alpha = alpha;
    this.appBar = appBar;
    this.backButton = backButton;
    this.cardLayout = cardLayout;
    this.clear = clear;
    this.drawView = drawView;
    this.fragmentTitle = fragmentTitle;
    this.opacityCardLayout = opacityCardLayout;
    this.redo = redo;
    this.save = save;
    this.setColor = setColor;
    this.setStrokeOpacityOptions = setStrokeOpacityOptions;
    this.setStrokeOptions = setStrokeOptions;
    this.setWidth = setWidth;
    this.signatureOptions = signatureOptions;
    this.signatureOptionsLayout = signatureOptionsLayout;
    this.strokeMeasure = strokeMeasure;
    this.strokeOpacityController = strokeOpacityController;
    this.strokeOpacityMeasure = strokeOpacityMeasure;
    this.strokeWidthController = strokeWidthController;
    this.toolbarLayout = toolbarLayout;
    this.undo = undo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance that bind received, typed as RelativeLayout rather than plain
    // View.
    return rootView;
  }

  @NonNull
  public static ActivityManualSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater
    // returns the parent rather than the new root and bind would then search the wrong view.
    // Passing the parent still lets the root get the LayoutParams type that parent expects.
    View root = inflater.inflate(R.layout.activity_manual_sign, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so a break leaves the id that was not found: if addColor
    // and alpha exist but appBar does not, the block exits with id equal to R.id.appBar and later
    // ids are never tried.
    missingId: {
      id = R.id.addColor;
      // A null result means no descendant of the root has this id. A view that has the id but is
      // of another class instead throws ClassCastException at this typed assignment.
      LinearLayout addColor = ViewBindings.findChildViewById(rootView, id);
      if (addColor == null) {
        break missingId;
      }

      id = R.id.alpha;
      LinearLayout alpha = ViewBindings.findChildViewById(rootView, id);
      if (alpha == null) {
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

      id = R.id.cardLayout;
      RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.clear;
      LinearLayout clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.draw_view;
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.fragmentTitle;
      TextView fragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitle == null) {
        break missingId;
      }

      id = R.id.opacityCardLayout;
      RelativeLayout opacityCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (opacityCardLayout == null) {
        break missingId;
      }

      id = R.id.redo;
      LinearLayout redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.setColor;
      LinearLayout setColor = ViewBindings.findChildViewById(rootView, id);
      if (setColor == null) {
        break missingId;
      }

      id = R.id.setStrokeOpacityOptions;
      RelativeLayout setStrokeOpacityOptions = ViewBindings.findChildViewById(rootView, id);
      if (setStrokeOpacityOptions == null) {
        break missingId;
      }

      id = R.id.setStrokeOptions;
      RelativeLayout setStrokeOptions = ViewBindings.findChildViewById(rootView, id);
      if (setStrokeOptions == null) {
        break missingId;
      }

      id = R.id.setWidth;
      LinearLayout setWidth = ViewBindings.findChildViewById(rootView, id);
      if (setWidth == null) {
        break missingId;
      }

      id = R.id.signatureOptions;
      HorizontalScrollView signatureOptions = ViewBindings.findChildViewById(rootView, id);
      if (signatureOptions == null) {
        break missingId;
      }

      id = R.id.signatureOptionsLayout;
      RelativeLayout signatureOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureOptionsLayout == null) {
        break missingId;
      }

      id = R.id.strokeMeasure;
      CardView strokeMeasure = ViewBindings.findChildViewById(rootView, id);
      if (strokeMeasure == null) {
        break missingId;
      }

      id = R.id.strokeOpacityController;
      SeekBar strokeOpacityController = ViewBindings.findChildViewById(rootView, id);
      if (strokeOpacityController == null) {
        break missingId;
      }

      id = R.id.strokeOpacityMeasure;
      TextView strokeOpacityMeasure = ViewBindings.findChildViewById(rootView, id);
      if (strokeOpacityMeasure == null) {
        break missingId;
      }

      id = R.id.strokeWidthController;
      SeekBar strokeWidthController = ViewBindings.findChildViewById(rootView, id);
      if (strokeWidthController == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.undo;
      LinearLayout undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityManualSignBinding((RelativeLayout) rootView, addColor, alpha, appBar,
          backButton, cardLayout, clear, drawView, fragmentTitle, opacityCardLayout, redo, save,
          setColor, setStrokeOpacityOptions, setStrokeOptions, setWidth, signatureOptions,
          signatureOptionsLayout, strokeMeasure, strokeOpacityController, strokeOpacityMeasure,
          strokeWidthController, toolbarLayout, undo);
    }
    // getResourceName gives the full package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a missing required view at bind time, rather than as a null field
    // dereferenced later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
