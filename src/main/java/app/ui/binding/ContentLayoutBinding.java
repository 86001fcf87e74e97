/*
 * Holds typed references to the views of an inflated content layout, so callers can use them
 * without repeated lookups. The static bind method searches the given root for each required child
 * id in a fixed order and casts each result to its widget type. It builds the holder only when
 * every lookup succeeds. A running id variable records which lookup is in progress, so on the
 * first miss the method reports that id's resource name in a NullPointerException. All fields are
 * final and set once in the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.miredor.startrails.R;

import androidx.viewbinding.ViewBindings;

public final class ContentLayoutBinding {
   /**
    * The root passed to bind, cast to FrameLayout; it is the same object that is stored in
    * frameLayout.
    */
   private final FrameLayout rootView;

   public final ConstraintLayout bar;

   public final RadioGroup blendModeGroup;

   public final TextView blendModeTitle;

   /**
    * Filled from the view with id description. Several fields here have names that differ from the
    * ids they are bound to (previewImage from imageView, expandHeader, expandableSection and
    * expandButton from the processing_options ids, countText from progress_text, premiumText from
    * unlock_all_options_button), so match fields to the layout by the ids in bind.
    */
   public final MaterialTextView statusText;

   public final CoordinatorLayout fabCoordinator;

   public final ExtendedFloatingActionButton floatingButton;

   public final FrameLayout frameLayout;

   public final ShapeableImageView previewImage;

   public final TextView expandHeader;

   public final ConstraintLayout expandableSection;

   public final ImageButton expandButton;

   public final ProgressBar progressBar;

   public final MaterialTextView countText;

   public final RadioGroup saveOptionsGroup;

   public final TextView saveOptionsTitle;

   public final Spinner saveQualityPercent;

   public final TextView saveQualityPercentTitle;

   public final MaterialButton premiumText;

   /**
    * Parameters are assigned by position, and many share a type. Swapping two TextView or
    * ConstraintLayout arguments at the single call in bind would compile but bind the wrong view.
    * The same FrameLayout arrives as both rootView and frameLayout.
    */
   private ContentLayoutBinding(FrameLayout rootView, ConstraintLayout bar, RadioGroup blendModeGroup, TextView blendModeTitle, MaterialTextView description, CoordinatorLayout fabCoordinator, ExtendedFloatingActionButton floatingButton, ShapeableImageView imageView, FrameLayout frameLayout, TextView processingOptions, ConstraintLayout processingOptionsBody, ImageButton processingOptionsToggle, ProgressBar progressBar, MaterialTextView progressText, RadioGroup saveOptionsGroup, TextView saveOptionsTitle, Spinner saveQualityPercent, TextView saveQualityPercentTitle, MaterialButton unlockAllOptionsButton) {
      this.rootView = rootView;
      this.bar = bar;
      this.blendModeGroup = blendModeGroup;
      this.blendModeTitle = blendModeTitle;
      this.statusText = description;
      this.fabCoordinator = fabCoordinator;
      this.floatingButton = floatingButton;
      this.previewImage = imageView;
      this.frameLayout = frameLayout;
      this.expandHeader = processingOptions;
      this.expandableSection = processingOptionsBody;
      this.expandButton = processingOptionsToggle;
      this.progressBar = progressBar;
      this.countText = progressText;
      this.saveOptionsGroup = saveOptionsGroup;
      this.saveOptionsTitle = saveOptionsTitle;
      this.saveQualityPercent = saveQualityPercent;
      this.saveQualityPercentTitle = saveQualityPercentTitle;
      this.premiumText = unlockAllOptionsButton;
   }

   /**
    * Returns a fully populated binding or throws, and never returns null. Lookups run in the order
    * below, so when several views are missing only the first one in this order is reported. A view
    * found under the right id but of another class fails its cast with ClassCastException instead
    * of reaching the NullPointerException at the end.
    */
   public static ContentLayoutBinding bind(View view) {
      // id of the view being looked up, reported if it is missing
      int id = R.id.bar;
      // Each following block repeats this pattern: set id first, look up the view, and go deeper
      // only if it is non-null. Setting id before the lookup is what lets the error message name
      // the view that failed.
      ConstraintLayout bar = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.bar);
      if (bar != null) {
         id = R.id.blend_mode_radio_group;
         RadioGroup blendModeGroup = (RadioGroup)ViewBindings.findChildViewById(view, R.id.blend_mode_radio_group);
         if (blendModeGroup != null) {
            id = R.id.blend_mode_title;
            TextView blendModeTitle = (TextView)ViewBindings.findChildViewById(view, R.id.blend_mode_title);
            if (blendModeTitle != null) {
               id = R.id.description;
               MaterialTextView description = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.description);
               if (description != null) {
                  id = R.id.fab_coordinator;
                  CoordinatorLayout fabCoordinator = (CoordinatorLayout)ViewBindings.findChildViewById(view, R.id.fab_coordinator);
                  if (fabCoordinator != null) {
                     id = R.id.floating_button;
                     ExtendedFloatingActionButton floatingButton = (ExtendedFloatingActionButton)ViewBindings.findChildViewById(view, R.id.floating_button);
                     if (floatingButton != null) {
                        id = R.id.imageView;
                        ShapeableImageView imageView = (ShapeableImageView)ViewBindings.findChildViewById(view, R.id.imageView);
                        if (imageView != null) {
                           // The root itself is cast rather than searched for, so id is not
                           // updated. It must be a FrameLayout, or a ClassCastException is thrown
                           // here, after the seven lookups above have already succeeded.
                           FrameLayout frameLayout = (FrameLayout)view;
                           id = R.id.processing_options;
                           TextView processingOptions = (TextView)ViewBindings.findChildViewById(view, R.id.processing_options);
                           if (processingOptions != null) {
                              id = R.id.processing_options_body;
                              ConstraintLayout processingOptionsBody = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.processing_options_body);
                              if (processingOptionsBody != null) {
                                 id = R.id.processing_options_toggle_button;
                                 ImageButton processingOptionsToggle = (ImageButton)ViewBindings.findChildViewById(view, R.id.processing_options_toggle_button);
                                 if (processingOptionsToggle != null) {
                                    id = R.id.progress_bar;
                                    ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progress_bar);
                                    if (progressBar != null) {
                                       id = R.id.progress_text;
                                       MaterialTextView progressText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.progress_text);
                                       if (progressText != null) {
                                          id = R.id.save_options_radio_group;
                                          RadioGroup saveOptionsGroup = (RadioGroup)ViewBindings.findChildViewById(view, R.id.save_options_radio_group);
                                          if (saveOptionsGroup != null) {
                                             id = R.id.save_options_title;
                                             TextView saveOptionsTitle = (TextView)ViewBindings.findChildViewById(view, R.id.save_options_title);
                                             if (saveOptionsTitle != null) {
                                                id = R.id.save_quality_percent;
                                                Spinner saveQualityPercent = (Spinner)ViewBindings.findChildViewById(view, R.id.save_quality_percent);
                                                if (saveQualityPercent != null) {
                                                   id = R.id.save_quality_percent_title;
                                                   TextView saveQualityPercentTitle = (TextView)ViewBindings.findChildViewById(view, R.id.save_quality_percent_title);
                                                   if (saveQualityPercentTitle != null) {
                                                      id = R.id.unlock_all_options_button;
                                                      MaterialButton unlockAllOptionsButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.unlock_all_options_button);
                                                      if (unlockAllOptionsButton != null) {
                                                         // Reached only after all seventeen child lookups
                                                         // succeeded. frameLayout is passed twice, filling
                                                         // both the private root and the public frameLayout
                                                         // field.
                                                         return new ContentLayoutBinding(frameLayout, bar, blendModeGroup, blendModeTitle, description, fabCoordinator, floatingButton, imageView, frameLayout, processingOptions, processingOptionsBody, processingOptionsToggle, progressBar, progressText, saveOptionsGroup, saveOptionsTitle, saveQualityPercent, saveQualityPercentTitle, unlockAllOptionsButton);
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
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null, and id then holds that lookup's id. For example,
      // if bar and blend_mode_radio_group exist but blend_mode_title does not, id was last set to
      // R.id.blend_mode_title. getResourceName returns the full package:type/entry form of that
      // id.
      String resourceName = view.getResources().getResourceName(id);
      // The exception is unchecked, so callers of bind need no throws clause; its message is the
      // fixed prefix followed by the resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
