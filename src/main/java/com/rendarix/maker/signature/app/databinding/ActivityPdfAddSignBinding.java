/*
 * Binds the activity_pdf_add_sign layout's root and its 16 required child views to typed final
 * fields. inflate builds the view tree and delegates to bind, which looks up each child by id in
 * field order. bind stops at the first child that is absent and names it in a
 * NullPointerException; otherwise it builds the binding through the private constructor. Since
 * construction follows a full set of successful lookups, callers can use every field without null
 * checks.
 */
package com.rendarix.maker.signature.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.munon.turboimageview.TurboImageView;
import com.rendarix.maker.signature.app.R;

public final class ActivityPdfAddSignBinding implements ViewBinding {
  /**
   * Private root, typed as RelativeLayout and reachable only via getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addNewSign;

  @NonNull
  public final ImageView addSign;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final ImageView pdfEditor;

  /**
   * Bound by the id relativeLayout, apart from the private rootView field, which bind takes as its
   * argument rather than looking up by id.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TurboImageView rotate;

  @NonNull
  public final ImageView save;

  @NonNull
  public final CardView signCard;

  @NonNull
  public final RecyclerView signsRecyclerView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private so that only bind, after all lookups have succeeded, can create an instance; the
   * arguments are stored in field order unchanged.
   */
  private ActivityPdfAddSignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addNewSign,
      @NonNull ImageView addSign, @NonNull AppBarLayout appBar, @NonNull ImageView backButton,
      @NonNull ImageView cancel, @NonNull TextView fragmentTitle,
      @NonNull LottieAnimationView loadingLottie, @NonNull ImageView pdfEditor,
      @NonNull RelativeLayout relativeLayout, @NonNull TurboImageView rotate,
      @NonNull ImageView save, @NonNull CardView signCard,
      @NonNull RecyclerView signsRecyclerView, @NonNull TextView text, @NonNull ImageView tick,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.addNewSign = addNewSign;
    this.addSign = addSign;
    this.appBar = appBar;
    this.backButton = backButton;
    this.cancel = cancel;
    this.fragmentTitle = fragmentTitle;
    this.loadingLottie = loadingLottie;
    this.pdfEditor = pdfEditor;
    this.relativeLayout = relativeLayout;
    this.rotate = rotate;
    this.save = save;
    this.signCard = signCard;
    this.signsRecyclerView = signsRecyclerView;
    this.text = text;
    this.tick = tick;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that was given to bind, narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPdfAddSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is unattached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfAddSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root instead of the parent;
    // attaching is done separately below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_pdf_add_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfAddSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order of lookups decides which id is reported: with addNewSign and addSign present but
    // appBar absent, the break leaves id equal to R.id.appBar.
    missingId: {
      id = R.id.addNewSign;
      ImageView addNewSign = ViewBindings.findChildViewById(rootView, id);
      if (addNewSign == null) {
        break missingId;
      }

      id = R.id.addSign;
      ImageView addSign = ViewBindings.findChildViewById(rootView, id);
      if (addSign == null) {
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

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fragmentTitle;
      TextView fragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitle == null) {
        break missingId;
      }

      id = R.id.loadingLottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.pdfEditor;
      ImageView pdfEditor = ViewBindings.findChildViewById(rootView, id);
      if (pdfEditor == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rotate;
      // The view with this id must be a TurboImageView or a subclass; any other view class throws
      // ClassCastException at this assignment.
      TurboImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.signCard;
      CardView signCard = ViewBindings.findChildViewById(rootView, id);
      if (signCard == null) {
        break missingId;
      }

      id = R.id.signsRecyclerView;
      RecyclerView signsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signsRecyclerView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Runs only after all 16 lookups are non-null; the cast fails if the layout's root is not a
      // RelativeLayout.
      return new ActivityPdfAddSignBinding((RelativeLayout) rootView, addNewSign, addSign, appBar,
          backButton, cancel, fragmentTitle, loadingLottie, pdfEditor, relativeLayout, rotate, save,
          signCard, signsRecyclerView, text, tick, toolbarLayout);
    }
    // Converts the numeric id into its resource name so the message names the missing view; an id
    // unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
