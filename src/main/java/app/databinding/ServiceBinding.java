/*
 * Binding for a service contact form backed by a ServiceViewModel. The constructor locates the
 * views, creates three click listeners and sets flag 4. Each executeBindings pass wires the
 * listeners, the text watcher and the header when bit 4 is set, and keeps subjectInput showing the
 * view model's events string, which it observes through slot 0. Clicks on the three containers
 * either submit that string, open the website or start a phone call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickCallback;
import com.cafeplusco.hu.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.events.EventChannel;
import listener.TextChangeListener;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsBurgerMenuView;
import nz.co.jalrabex.coffeeandco.common.views.header.BurgerButton;
import kotlin.jvm.internal.Ref;
import service.ServiceTask;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import service.Idle;
import service.LocationFetchContinuation;
import service.OpenUrl;
import service.PhoneCall;
import service.ServiceViewModel;
import app.di.AppConstants;

public final class ServiceBinding extends SubjectFormBinding implements ClickCallback {
    public static final SparseIntArray viewIdMap;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener backClickHandler;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener titleClickHandler;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener submitClickHandler;
    /**
     * Passed to subjectInput as the InverseBindingListener in executeBindings, so it is told when
     * the field's text changes.
     */
    public final TextChangeListener textWatcherHolder = new TextChangeListener(this, 22);
    public long pendingFlags = -1;

    public ServiceBinding(View rootView) {
        // Sixteen slots: the root at 0, indices 7 to 15 from viewIdMap, and 1 to 6 from layout
        // tags. Slots 8, 9, 11, 12 and 13 are located but not kept.
        this(rootView, mapBindings(rootView, 16, viewIdMap));
    }

    private ServiceBinding(View root, Object[] children) {
        super(root, (LinearLayout) children[6], (LinearLayout) children[5], (LinearLayout) children[4], (BalancePointsBurgerMenuView) children[14], (AppCompatEditText) children[3], (BackgroundGradientHeaderView) children[1], (BurgerButton) children[7], (AppCompatSpinner) children[10], (TransitionHeaderView) children[2], (BottomNavigationView) children[15]);
        this.backContainer.setTag(null);
        this.headerContainer.setTag(null);
        this.footerContainer.setTag(null);
        this.subjectInput.setTag(null);
        this.headerView.setTag(null);
        ((ConstraintLayout) children[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Listener IDs route by where executeBindings attaches them: 3 on backContainer, 2 on
        // headerContainer, 1 on footerContainer.
        this.backClickHandler = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 3);
        this.titleClickHandler = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        this.submitClickHandler = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
        synchronized (this) {
            this.pendingFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        EventChannel clickHandler;
        switch (sourceId) {
            case 1:
                // ID 1, from footerContainer, submits the text currently held in events.
                ServiceViewModel serviceViewModel = this.viewModel;
                if (serviceViewModel != null) {
                    String errorMessage = serviceViewModel.events.getValue();
                    // The same holder goes to both ServiceTask and the continuation, giving them
                    // one shared slot to pass a value through.
                    Ref.ObjectRef resultHolder = new Ref.ObjectRef();
                    // Only a non-blank message is submitted
                    if (errorMessage != null && !kotlin.text.StringsKt.isBlank(errorMessage)) {
                        ServiceTask taskWrapper = new ServiceTask(4, serviceViewModel, errorMessage, resultHolder);
                        // Runs on the IO dispatcher inside viewModelScope, so it stays off the
                        // main thread and ends if the view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(serviceViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LocationFetchContinuation(serviceViewModel, taskWrapper, resultHolder, null));
                    } else {
                        serviceViewModel.send(new Idle());
                    }
                }
                break;
            case 2:
                // ID 2, from headerContainer, sends an OpenUrl event with the website address from
                // AppConstants.
                clickHandler = this.viewModel;
                if (clickHandler != null) {
                    clickHandler.send(new OpenUrl(AppConstants.WEBSITE_URL));
                }
                break;
            case 3:
                // ID 3, from backContainer, sends a PhoneCall event for the support number.
                clickHandler = this.viewModel;
                if (clickHandler != null) {
                    clickHandler.send(new PhoneCall(AppConstants.SUPPORT_PHONE));
                }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        ServiceViewModel vm = this.viewModel;
        String eventDescription = null;
        // Bit 1 comes from onFieldChange when events changes and bit 4 from the constructor. Any
        // of the low three bits rereads the string.
        if ((dirtyFlags & 7) != 0) {
            androidx.lifecycle.MutableLiveData descriptionLiveData = null;
            if (vm != null) {
                descriptionLiveData = vm.events;
            }

            // Subscribes slot 0 to events so later values come back through onFieldChange. Without
            // a view model null is passed, which unsubscribes.
            this.updateRegistration(0, descriptionLiveData);
            if (descriptionLiveData != null) {
                eventDescription = (String) descriptionLiveData.getValue();
            }
        }

        // Bit 4 is set by the constructor, so this wiring happens on the first pass.
        if ((dirtyFlags & 4) != 0) {
            this.backContainer.setOnClickListener(this.backClickHandler);
            this.headerContainer.setOnClickListener(this.submitClickHandler);
            this.footerContainer.setOnClickListener(this.titleClickHandler);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subjectInput, null, null, null, this.textWatcherHolder);
            BackgroundGradientHeaderView.updateSparkleVisibility(this.headerView, Boolean.TRUE);
            TransitionHeaderView.setTitleRes(this.titleView, R.string.service_title);
        }

        // A null string clears the field. The adapter skips the write when the text is unchanged,
        // so text the user typed is not reset under the cursor.
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectInput, eventDescription);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int switching, Object retVal) {
        // Only slot 0, the events LiveData, is observed. With a second argument of 0 it marks bit
        // 1 and returns true, so another pass is scheduled.
        if (localFieldId != 0) {
            return false;
        } else {
            androidx.lifecycle.MutableLiveData action = (androidx.lifecycle.MutableLiveData) retVal;
            if (switching == 0) {
                synchronized (this) {
                    this.pendingFlags |= 1;
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_settings, 7);
        viewIdMap.put(R.id.header_description, 8);
        viewIdMap.put(R.id.label_subject, 9);
        viewIdMap.put(R.id.spinner_subject, 10);
        viewIdMap.put(R.id.label_information, 11);
        viewIdMap.put(R.id.divider, 12);
        viewIdMap.put(R.id.footer_description, 13);
        viewIdMap.put(R.id.burger_menu, 14);
        viewIdMap.put(R.id.vw_bottom_nav, 15);
    }
}
