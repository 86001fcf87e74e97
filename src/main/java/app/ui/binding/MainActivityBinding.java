/*
 * Inflates or binds the main activity layout and exposes its app bar, toolbar, root and a nested
 * ContentLayoutBinding. inflate always inflates the layout detached, optionally adds the view to
 * the parent itself, then hands it to bind. bind looks up each child in order and throws, naming
 * the first missing id. The nested content view is checked separately by
 * ContentLayoutBinding.bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.miredor.startrails.R;

import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding {
   private final ConstraintLayout rootView;

   public final AppBarLayout appBarLayout;

   public final ContentLayoutBinding contentBinding;

   public final ConstraintLayout container;

   public final Toolbar toolbar;

   private MainActivityBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, ContentLayoutBinding contentBinding, ConstraintLayout container, Toolbar toolbar) {
      this.rootView = rootView;
      this.appBarLayout = appBarLayout;
      this.contentBinding = contentBinding;
      this.container = container;
      this.toolbar = toolbar;
   }

   public static MainActivityBinding bind(View view) {
      // id of the view being looked up, reported if it is missing
      int id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout)ViewBindings.findChildViewById(view, R.id.app_bar_layout);
      if (appBarLayout != null) {
         id = R.id.content_layout;
         View contentView = ViewBindings.findChildViewById(view, R.id.content_layout);
         if (contentView != null) {
            // This runs before the toolbar lookup, so a missing child inside the content layout
            // throws from the nested bind with that child's id, even when the toolbar is also
            // missing.
            ContentLayoutBinding contentBinding = ContentLayoutBinding.bind(contentView);
            ConstraintLayout container = (ConstraintLayout)view;
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
               // The root is stored twice, so getRoot and container return the same
               // ConstraintLayout.
               return new MainActivityBinding(container, appBarLayout, contentBinding, container, toolbar);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static MainActivityBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent must be non-null when attachToParent is true, because addView is called on it. The
    * one-argument overload passes null and false, so its view comes back unattached.
    */
   public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
