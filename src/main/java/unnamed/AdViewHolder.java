/*
 * Holds the views and dialogs of one ad screen, with helpers to hide or show parts of it and to
 * dismiss its dialogs. The fields are public and are assigned by outside code. Each helper does
 * nothing when its field is null, so it is harmless to call before the views are bound.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.base.view.CommonCleanButton;

public class AdViewHolder {
   public TextView titleText;
   public TextView subtitleText;
   public View bannerView;
   public View adView;

   public LinearLayout container;

   public DialogHolder dialog;

   public PopupDialog popupDialog;

   public View footerView;

   public View headerView;

   public CommonCleanButton cleanButton;

   public TextView priceText;
   public SecondaryDialog secondaryDialog;

   public RecyclerView recyclerView;

   public AdViewHolder() {
   }

   /**
    * GONE removes the header from layout as well as hiding it, so the surrounding views take up
    * its space.
    */
   public void hideHeader() {
      if (this.headerView != null) {
         this.headerView.setVisibility(View.GONE);
      }

      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }
   }

   /**
    * Makes the header visible again after hideHeader; it does nothing if no header was assigned.
    */
   public void showHeader() {
      if (this.headerView != null) {
         this.headerView.setVisibility(View.VISIBLE);
      }

      if (Math.floorDiv(12, 10) < 0) {
         System.out.println("no, I am going to eat launch");
      }
   }

   public void hideAdView() {
      if (this.adView != null) {
         this.adView.setVisibility(View.GONE);
      }

      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
   }

   public void hideFooter() {
      if (this.footerView != null) {
         this.footerView.setVisibility(View.GONE);
      }

      if (Math.floorDiv(12, 10) < 0) {
         System.out.println("no, I am going to eat launch");
      }
   }

   /**
    * The field is cleared only after a dialog that is showing has been dismissed. A dialog that
    * exists but is not showing stays referenced, and a second call after dismissal does nothing.
    */
   public void dismissDialog() {
      if (this.dialog != null && this.dialog.isShowing()) {
         this.dialog.dismiss();
         this.dialog = null;
      }

      if (Math.floorDiv(12, 10) < 0) {
         System.out.println("no, I am going to eat launch");
      }
   }

   /**
    * Same rule as dismissDialog, applied to the popup dialog.
    */
   public void dismissPopup() {
      if (this.popupDialog != null && this.popupDialog.isShowing()) {
         this.popupDialog.dismiss();
         this.popupDialog = null;
      }

      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
   }

   /**
    * Same rule as dismissDialog, applied to the secondary dialog.
    */
   public void dismissSecondaryDialog() {
      if (this.secondaryDialog != null && this.secondaryDialog.isShowing()) {
         this.secondaryDialog.dismiss();
         this.secondaryDialog = null;
      }

      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }
   }

   /**
    * Returns null if no RecyclerView was ever assigned.
    */
   public RecyclerView getRecyclerView() {
      RecyclerView view = this.recyclerView;
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }
      return view;
   }
}
