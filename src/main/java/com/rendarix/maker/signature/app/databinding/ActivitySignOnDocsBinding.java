/*
 * Binds the document-signing list screen: a RelativeLayout root with seven required children,
 * among them a toolbar, a RecyclerView of PDF entries and an empty-state LinearLayout. inflate
 * builds the tree from the layout resource and delegates to bind. bind resolves each child by ID
 * and throws if any is absent, so a returned binding never has an unset field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rendarix.maker.signature.app.R;

public final class ActivitySignOnDocsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout fab;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final LinearLayout noPdf;

  @NonNull
  public final RecyclerView pdfFilesRecyclerView;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Only bind calls this, after confirming that all seven children exist.
   */
  private ActivitySignOnDocsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView backButton, @NonNull RelativeLayout fab,
      @NonNull TextView fragmentTitle, @NonNull LinearLayout noPdf,
      @NonNull RecyclerView pdfFilesRecyclerView, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.fab = fab;
    this.fragmentTitle = fragmentTitle;
    this.noPdf = noPdf;
    this.pdfFilesRecyclerView = pdfFilesRecyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignOnDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root carries no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignOnDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to derive layout params; false keeps the return
    // value as the new root, and the addView call below performs the attach, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_on_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignOnDocsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks to the throw with id set to that view's
    // ID, so later views are not checked.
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

      id = R.id.noPdf;
      LinearLayout noPdf = ViewBindings.findChildViewById(rootView, id);
      if (noPdf == null) {
        break missingId;
      }

      id = R.id.pdfFilesRecyclerView;
      RecyclerView pdfFilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pdfFilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // All seven views were found, so every constructor argument is non-null.
      return new ActivitySignOnDocsBinding((RelativeLayout) rootView, appBar, backButton, fab,
          fragmentTitle, noPdf, pdfFilesRecyclerView, toolbarLayout);
    }
    // getResourceName converts the failing ID into a readable name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
