/*
 * Binds the premium screen layout by collecting ten child views by id into public final fields,
 * and keeps the ScrollView root for getRoot. inflate inflates the layout detached, optionally
 * attaches it to the parent, and delegates to bind. bind performs the lookups in a fixed order and
 * builds the holder only when all of them succeed. Otherwise it throws a NullPointerException
 * naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.miredor.startrails.R;

import androidx.viewbinding.ViewBindings;

public final class PremiumFragmentBinding {
   private final ScrollView rootView;

   /**
    * Bound from id or; likewise watchRewardedAdButton comes from watch_a_rewarded_ad_button, so
    * match fields to the layout by the ids used in bind.
    */
   public final MaterialTextView orText;

   public final MaterialCardView premiumActionableButtons;

   public final MaterialCardView premiumFeaturesDescCard;

   public final TextView premiumStatus;

   public final MaterialCardView premiumStatusCard;

   public final TextView premiumStatusPrefix;

   public final TextView premiumVersionText;

   public final TextView premiumVersionTitle;

   public final MaterialButton purchaseNowButton;

   public final MaterialButton watchRewardedAdButton;

   /**
    * Arguments are assigned by position, and several share a type (five TextView-typed and three
    * MaterialCardView values), so reordering them at the call in bind would compile but bind the
    * wrong views.
    */
   private PremiumFragmentBinding(ScrollView rootView, MaterialTextView orText, MaterialCardView premiumActionableButtons, MaterialCardView premiumFeaturesDescCard, TextView premiumStatus, MaterialCardView premiumStatusCard, TextView premiumStatusPrefix, TextView premiumVersionText, TextView premiumVersionTitle, MaterialButton purchaseNowButton, MaterialButton watchRewardedAdButton) {
      this.rootView = rootView;
      this.orText = orText;
      this.premiumActionableButtons = premiumActionableButtons;
      this.premiumFeaturesDescCard = premiumFeaturesDescCard;
      this.premiumStatus = premiumStatus;
      this.premiumStatusCard = premiumStatusCard;
      this.premiumStatusPrefix = premiumStatusPrefix;
      this.premiumVersionText = premiumVersionText;
      this.premiumVersionTitle = premiumVersionTitle;
      this.purchaseNowButton = purchaseNowButton;
      this.watchRewardedAdButton = watchRewardedAdButton;
   }

   /**
    * Returns a complete binding or throws, and never returns null. When several views are missing,
    * only the first in lookup order is reported. A view whose class does not match its cast fails
    * with ClassCastException instead.
    */
   public static PremiumFragmentBinding bind(View view) {
      // id of the view being looked up, reported if it is missing
      int id = R.id.or;
      MaterialTextView orText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.or);
      if (orText != null) {
         id = R.id.premium_actionable_buttons;
         MaterialCardView premiumActionableButtons = (MaterialCardView)ViewBindings.findChildViewById(view, R.id.premium_actionable_buttons);
         if (premiumActionableButtons != null) {
            id = R.id.premium_features_desc_card;
            MaterialCardView premiumFeaturesDescCard = (MaterialCardView)ViewBindings.findChildViewById(view, R.id.premium_features_desc_card);
            if (premiumFeaturesDescCard != null) {
               id = R.id.premium_status;
               TextView premiumStatus = (TextView)ViewBindings.findChildViewById(view, R.id.premium_status);
               if (premiumStatus != null) {
                  id = R.id.premium_status_card;
                  MaterialCardView premiumStatusCard = (MaterialCardView)ViewBindings.findChildViewById(view, R.id.premium_status_card);
                  if (premiumStatusCard != null) {
                     id = R.id.premium_status_prefix;
                     TextView premiumStatusPrefix = (TextView)ViewBindings.findChildViewById(view, R.id.premium_status_prefix);
                     if (premiumStatusPrefix != null) {
                        id = R.id.premium_version_text;
                        TextView premiumVersionText = (TextView)ViewBindings.findChildViewById(view, R.id.premium_version_text);
                        if (premiumVersionText != null) {
                           id = R.id.premium_version_title;
                           TextView premiumVersionTitle = (TextView)ViewBindings.findChildViewById(view, R.id.premium_version_title);
                           if (premiumVersionTitle != null) {
                              id = R.id.purchase_now_button;
                              MaterialButton purchaseNowButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.purchase_now_button);
                              if (purchaseNowButton != null) {
                                 id = R.id.watch_a_rewarded_ad_button;
                                 MaterialButton watchRewardedAdButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.watch_a_rewarded_ad_button);
                                 if (watchRewardedAdButton != null) {
                                    // The root is cast only after all ten lookups succeed, so a
                                    // root that is not a ScrollView throws ClassCastException here
                                    // even though every child was found.
                                    return new PremiumFragmentBinding((ScrollView)view, orText, premiumActionableButtons, premiumFeaturesDescCard, premiumStatus, premiumStatusCard, premiumStatusPrefix, premiumVersionText, premiumVersionTitle, purchaseNowButton, watchRewardedAdButton);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id holds the last lookup attempted. For example, if or and premium_actionable_buttons
      // exist but premium_features_desc_card is missing, the message names
      // premium_features_desc_card.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static PremiumFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false makes LayoutInflater return the layout's own root rather than parent, while
      // a non-null parent still supplies its layout parameters. bind therefore always receives the
      // ScrollView it expects.
      View view = inflater.inflate(R.layout.premium_fragment, parent, false);
      // parent must be non-null when attachToParent is true, since addView is called on it.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public ScrollView getRoot() {
      return this.rootView;
   }
}
