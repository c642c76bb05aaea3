/*
 * Binds the activity_pdf_view_pager layout: the root plus nine required child views, among them a
 * search field and an UltraViewPager. inflate creates the tree and delegates to bind, which looks
 * each child up by id in field order. bind throws a NullPointerException naming the first missing
 * id; otherwise it passes all the views to the private constructor, so every field of a returned
 * binding is non-null.
 */
package com.rendarix.maker.signature.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.rendarix.maker.signature.app.R;
import com.tmall.ultraviewpager.UltraViewPager;

public final class ActivityPdfViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final ImageView search;

  /**
   * Typed as EditText, so the layout view with this id must be an EditText or a subclass or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText searchBar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final UltraViewPager ultraViewpager;

  /**
   * Private; instances come only from bind, with arguments in field order.
   */
  private ActivityPdfViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView backButton, @NonNull ImageView cancel,
      @NonNull TextView fragmentTitle, @NonNull LottieAnimationView loadingLottie,
      @NonNull ImageView search, @NonNull EditText searchBar,
      @NonNull RelativeLayout toolbarLayout, @NonNull UltraViewPager ultraViewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.cancel = cancel;
    this.fragmentTitle = fragmentTitle;
    this.loadingLottie = loadingLottie;
    this.search = search;
    this.searchBar = searchBar;
    this.toolbarLayout = toolbarLayout;
    this.ultraViewpager = ultraViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, as a RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, which bind needs;
    // a true attachToParent with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_pdf_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If appBar is found but backButton is not, the break leaves id equal to R.id.backButton and
    // the remaining seven lookups are skipped.
    missingId: {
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

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The id is ultra_viewpager while the field is ultraViewpager; the two names differ only in
      // form.
      id = R.id.ultra_viewpager;
      UltraViewPager ultraViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ultraViewpager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityPdfViewPagerBinding((RelativeLayout) rootView, appBar, backButton, cancel,
          fragmentTitle, loadingLottie, search, searchBar, toolbarLayout, ultraViewpager);
    }
    // Resolves the failing id to its resource name for the exception message; an id the resources
    // do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
