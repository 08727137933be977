/*
 * Holds direct references to the five views of one inflated layout, set once by the constructor
 * and read by subclasses and callers; it binds no data itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import nz.co.jalrabex.coffeeandco.common.views.SparkleView;

public abstract class BalanceSparkleBinding extends ViewDataBinding {
   public final SparkleView balanceBackground;
   public final ConstraintLayout balanceLayout;
   public final AppCompatTextView currentBalanceLabel;
   public final SparkleView pointsSparkle;
   public final AppCompatTextView zenmeroPointsLabel;

   /**
    * The argument order differs from the field declaration order, with pointsSparkle third, so
    * callers must match this signature rather than the field list. The constructor passes 0 as the
    * first argument to ViewDataBinding.
    */
   public BalanceSparkleBinding(View view, SparkleView balanceBackground, ConstraintLayout balanceLayout, SparkleView pointsSparkle, AppCompatTextView currentBalanceLabel, AppCompatTextView zenmeroPointsLabel) {
      super(0, view, (Object)null);
      this.balanceBackground = balanceBackground;
      this.balanceLayout = balanceLayout;
      this.pointsSparkle = pointsSparkle;
      this.currentBalanceLabel = currentBalanceLabel;
      this.zenmeroPointsLabel = zenmeroPointsLabel;
   }
}
