/*
 * Binds the activity_main layout. Its root view is itself the Advance3DDrawerLayout, so
 * drawerLayout and rootView are the same object. The included bar is wrapped in its own
 * BarLayoutBinding and stored as appbarLayout. If appbarLayout or navView is not found, binding
 * stops and throws a NullPointerException naming that id.
 */
package com.rendarix.maker.signature.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.rendarix.maker.signature.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final Advance3DDrawerLayout rootView;

  @NonNull
  public final BarLayoutBinding appbarLayout;

  @NonNull
  public final Advance3DDrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull Advance3DDrawerLayout rootView,
      @NonNull BarLayoutBinding appbarLayout, @NonNull Advance3DDrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public Advance3DDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbarLayout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The included bar is found as a plain View and wrapped in its own binding type, so its
      // children are reached through appbarLayout.
      BarLayoutBinding binding_appbarLayout = BarLayoutBinding.bind(appbarLayout);

      // No lookup is needed because the drawer is the root. This cast, and the one below, throw
      // ClassCastException if the layout's root is some other type.
      Advance3DDrawerLayout drawerLayout = (Advance3DDrawerLayout) rootView;

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Reached only after both id lookups succeed; the same root object is passed twice, as
      // rootView and as drawerLayout.
      return new ActivityMainBinding((Advance3DDrawerLayout) rootView, binding_appbarLayout,
          drawerLayout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
