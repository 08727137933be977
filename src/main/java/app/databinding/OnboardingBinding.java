/*
 * Drives the onboarding screen's two text buttons. The constructor maps the layout's views, builds
 * listeners with ids 1 and 2, and sets dirty bit 0x2; under that bit, clearDirtyFlags attaches the
 * listeners and hides the header sparkles. handleClick turns id 1 into LoginViewModel.goBack. It
 * turns id 2 into a step that depends on the current page: either moving to another page or
 * launching a coroutine in the view model's scope. viewModel is read at click time, so clicks do
 * nothing until it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.cafeplusco.hu.R;
import nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener;
import com.google.android.material.tabs.TabLayout;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.OnboardingGradientHeaderView;

import logging.Analytics;
import androidx.databinding.ViewDataBinding;
import callback.ClickCallback;
import androidx.lifecycle.ViewModelKt;
import app.onboarding.CheckAccountContinuation;
import app.onboarding.LoginContinuation;
import app.onboarding.LoginViewModel;
import app.onboarding.RegisterAccountContinuation;
import app.onboarding.ResetSessionContinuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;
import app.vending.AccountRepository;

public final class OnboardingBinding extends OnboardingBaseBinding implements ClickCallback {
  /**
   * Only slots 4 to 6 are looked up by id here. Slots 0 to 3 have no entry, and the constructor
   * reads them as the root layout, header, and primary and secondary text views.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.tv_header, 4);
    VIEW_IDS.put(R.id.tab_layout, 5);
    VIEW_IDS.put(R.id.block_tab_interaction, 6);
  }

  /**
   * Built with this binding and id 1, the handleClick case that goes back; it is attached to the
   * primary text view.
   */
  public final OnClickListener primaryClickListener;

  /**
   * Built with id 2, the page-advancing case; it is attached to the secondary text view.
   */
  public final OnClickListener secondaryClickListener;

  public long dirtyFlags = -1;

  public OnboardingBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(root, 7, VIEW_IDS));
  }

  // Takes the views found by mapBindings, indexed as in VIEW_IDS.
  private OnboardingBinding(final View root, final Object[] bindings) {
    super(root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3],
        (ConstraintLayout) bindings[0], (BackgroundGradientHeaderView) bindings[1], (TabLayout) bindings[5]);
    final View blockTabInteraction = (View) bindings[6];
    final OnboardingGradientHeaderView headerTitleView = (OnboardingGradientHeaderView) bindings[4];
    this.primaryTextView.setTag(null);
    this.secondaryTextView.setTag(null);
    this.rootLayout.setTag(null);
    this.headerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    primaryClickListener = new OnClickListener(this, 1);
    secondaryClickListener = new OnClickListener(this, 2);
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    executeBindings();
  }

  // 1 goes back, 2 moves on from the current page once the terms are accepted.
  @Override
  public final void handleClick(final int id) {
    switch(id) {
      case(1): {
        final LoginViewModel buffer = this.viewModel;
        if(buffer!= null) {
          buffer.goBack();
        }
        break;
      }
      case(2): {
        final LoginViewModel buffer = this.viewModel;
        if(buffer!= null) {
          final LiveData<Integer> viewModelPage = buffer.page;
          // Logs before the terms check, so a press is tracked even when nothing else happens; a
          // null page appears as "null" in the message.
          Analytics.track((("next page hit ") + viewModelPage.getValue()));
          final Object viewModelTermsAccepted = buffer.termsAccepted.getValue();
          // Proceeds only when termsAccepted holds TRUE; a null or false value leaves the screen
          // unchanged.
          if(Intrinsics.areEqual(viewModelTermsAccepted, Boolean.valueOf(true))) {
            final Integer value = (Integer) viewModelPage.getValue();
            // The page chain works as follows: 0 moves to page 1, 1 checks the account, 2 logs in
            // or registers, 3 moves to page 4, and 4 resets the session or asks for login. A null
            // page fails every equality test, and a page such as 5 matches none, so both do
            // nothing.
            if((value == null) || ((value == null) || (value.intValue() != 0))) {
              if((value == null) || ((value == null) || (value.intValue() != 1))) {
                if((value == null) || ((value == null) || (value.intValue() != 2))) {
                  if((value == null) || ((value == null) || (value.intValue() != 3))) {
                    if((value != null) && ((value != null) && (value.intValue() == 4))) {
                      final AccountRepository repository = buffer.accountRepository;
                      // When the repository's delegate reports a signed-in user, the repository is
                      // marked logged in, loading starts and ResetSessionContinuation runs in
                      // viewModelScope. Otherwise navigateToLogin is set to true.
                      if(repository.delegate.isLoggedIn()) {
                        repository.setLoggedIn(true);
                        buffer.startLoading();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(buffer), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetSessionContinuation(buffer, null));
                      } else {
                        buffer.navigateToLogin.setValue(Boolean.valueOf(true));
                      }
                    }
                  } else {
                    buffer.setPage(4);
                  }
                } else {
                  final String valueUsername = (String) buffer.username.getValue();
                  final String valueEmail = (String) buffer.email.getValue();
                  final String valuePassword = (String) buffer.password.getValue();
                  // Logging in needs all three of username, email and password to be non-null and
                  // non-blank. If any one fails, for example a blank username with email and
                  // password filled, the register path runs with just email and password.
                  if(((valueUsername != null) && (!StringUtils.isBlank(valueUsername))) && ((valueEmail != null) && (!StringUtils.isBlank(valueEmail))) && ((valuePassword != null) && (!StringUtils.isBlank(valuePassword)))) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(buffer), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginContinuation(buffer, valueEmail, valueUsername, valuePassword, null));
                  } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(buffer), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterAccountContinuation(buffer, valueEmail, valuePassword, null));
                  }
                }
              } else {
                buffer.startLoading();
                BuildersKt.launch(ViewModelKt.getViewModelScope(buffer), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckAccountContinuation(buffer, null));
              }
            } else {
              buffer.setPage(1);
            }
          }
        }
        break;
      }
    }
  }

  @Override
  public final void clearDirtyFlags() {
    // Copies the flags and zeroes them under the lock, then does the view work outside it; a bit
    // set in the meantime is kept for the next pass.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0x0L;
    }
    // In this class, bit 0x2 is set only by the constructor, so the listeners and sparkle
    // visibility are applied on the first pass and not again.
    if((dirtyFlags & 0x2L) != 0) {
      this.primaryTextView.setOnClickListener(this.primaryClickListener);
      this.secondaryTextView.setOnClickListener(this.secondaryClickListener);
      BackgroundGradientHeaderView.updateSparkleVisibility(this.headerView, Boolean.FALSE);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int fieldId, final int fieldValue, final Object field) {
    return false;
  }
}
