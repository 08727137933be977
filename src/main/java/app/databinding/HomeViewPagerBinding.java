/*
 * Abstract holder for a HomeViewPager and a BottomNavigationView from one layout, both set once by
 * the constructor; no data or view model is attached.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.ViewDataBinding;
import nz.co.jalrabex.coffeeandco.screensmain.home.HomeViewPager;

public abstract class HomeViewPagerBinding extends ViewDataBinding {
   public final BottomNavigationView bottomNav;
   public final HomeViewPager viewPager;

   public HomeViewPagerBinding(View view, HomeViewPager viewPager, BottomNavigationView bottomNav) {
      super(0, view, (Object)null);
      this.viewPager = viewPager;
      this.bottomNav = bottomNav;
   }
}
