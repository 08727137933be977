/*
 * Turns view-model output into changes on the machine order screen: progress integers move the
 * progress bar, and each event type shows or hides panels, sets texts and icon tints, shows
 * messages or navigates. Events go through an instanceof chain in a fixed order, and only the
 * first matching branch runs; a type with no branch does nothing. Each view access re-reads the
 * fragment's binding field instead of keeping one reference, so a binding that is null at any step
 * throws there, after the earlier views in that branch were already changed. Navigation branches
 * use the fragment's nav controller and never touch the binding.
 */
package app.vending.jobs;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.MachineOrderBinding;
import app.model.DiscountDetails;
import app.remote.api.NavArgsFactory;

import kotlin.collections.CollectionsKt;

import com.cafeplusco.hu.R;

import formatting.DisplayFormatter;

import logging.Analytics;

import support.KotlinHelpers;

import messages.ImageLoader;

import java.util.List;

import nz.co.jalrabex.coffeeandco.data.models.api.Order;
import nz.co.jalrabex.coffeeandco.data.models.api.Product;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.connect.ZenmeRoConnectFragment;

/**
 * Renders one of two streams into the fragment's binding, chosen by id. Id 0 takes progress
 * integers and any other id takes ZenmeRoEvent objects. Every handler expects the binding to be
 * set already; reaching one before that throws an uninitialized-property error.
 */
public final class ZenmeRoConnectObserver implements Observer {
    /**
     * Fixed at construction; 0 routes every value to the progress branch and any other number
     * routes it to the event branch, so one instance can't serve both streams.
     */
    public final int id;
    /**
     * The screen whose binding, resources and navigation controller every branch uses; it is read
     * on each value, not captured as separate views.
     */
    public final ZenmeRoConnectFragment fragment;

    /**
     * The fragment needs one instance per stream, each created with the id that matches the values
     * that stream delivers.
     */
    public ZenmeRoConnectObserver(ZenmeRoConnectFragment zenmeRoConnectFragment, int i) {
        this.id = i;
        this.fragment = zenmeRoConnectFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ZenmeRoConnectFragment zenmeRoConnectFragment = this.fragment;
        Object obj2 = obj;
        switch (this.id) {
            case 0:
                // A value that is not an Integer throws ClassCastException here instead of being
                // ignored.
                Integer num = (Integer) obj2;
                KotlinHelpers.checkNotNullParameter(zenmeRoConnectFragment, "this$0");
                MachineOrderBinding binding = zenmeRoConnectFragment.binding;
                if (binding != null) {
                    // A null progress value throws rather than being treated as zero.
                    KotlinHelpers.checkNotNull(num);
                    // The true flag animates the bar toward the new value; the value is the view
                    // model's elapsed seconds, so after 7 seconds the bar moves to 7 against its
                    // configured maximum.
                    binding.progressBar.setProgress(num.intValue(), true);
                    return;
                }
                // Reached only when the binding is null; the throw after the helper keeps this
                // case from falling through to the event handling below.
                KotlinHelpers.throwUninitializedProperty("binding");
                throw null;
            default:
                // Every id other than 0 lands here, so those observers must only ever receive
                // ZenmeRoEvent values.
                ZenmeRoEvent zenmeRoEvent = (ZenmeRoEvent) obj2;
                KotlinHelpers.checkNotNullParameter(zenmeRoConnectFragment, "this$0");
                // A null event throws here before any branch runs.
                KotlinHelpers.checkNotNullParameter(zenmeRoEvent, "event");
                // Connecting: the bar spins without a value and is shown, the button is disabled
                // and the coffee loader is removed.
                if (zenmeRoEvent instanceof ConnectingState) {
                    MachineOrderBinding machineOrderBinding = zenmeRoConnectFragment.binding;
                    if (machineOrderBinding != null) {
                        // Indeterminate mode is set before the bar is made visible, so it never
                        // appears showing the last numeric progress.
                        machineOrderBinding.progressBar.setIndeterminate(true);
                        MachineOrderBinding machineOrderBinding2 = zenmeRoConnectFragment.binding;
                        if (machineOrderBinding2 != null) {
                            View progressBar = machineOrderBinding2.progressBar;
                            // Throws if the binding's progressBar field is null; the same check
                            // guards every view fetched this way below.
                            KotlinHelpers.checkNotNullExpressionValue(progressBar, "progressBar");
                            // 0 is View.VISIBLE.
                            progressBar.setVisibility(0);
                            MachineOrderBinding machineOrderBinding3 = zenmeRoConnectFragment.binding;
                            if (machineOrderBinding3 != null) {
                                // The button stays disabled until the ConnectErrorState or
                                // ConnectErrorEvent branch enables it again; no other branch here
                                // turns it back on.
                                machineOrderBinding3.button.setEnabled(false);
                                MachineOrderBinding machineOrderBinding4 = zenmeRoConnectFragment.binding;
                                if (machineOrderBinding4 != null) {
                                    View lottieAnimationView = machineOrderBinding4.coffeeLoader;
                                    KotlinHelpers.checkNotNullExpressionValue(lottieAnimationView, "coffeeLoader");
                                    // 8 is View.GONE, so the loader also gives up its layout
                                    // space, unlike the INVISIBLE (4) used for the progress bar
                                    // elsewhere.
                                    lottieAnimationView.setVisibility(8);
                                } else {
                                    KotlinHelpers.throwUninitializedProperty("binding");
                                    throw null;
                                }
                            } else {
                                KotlinHelpers.throwUninitializedProperty("binding");
                                throw null;
                            }
                        } else {
                            KotlinHelpers.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        KotlinHelpers.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else if (zenmeRoEvent instanceof NotifiedEvent) {
                    MachineOrderBinding machineOrderBinding5 = zenmeRoConnectFragment.binding;
                    if (machineOrderBinding5 != null) {
                        View constraintLayout = machineOrderBinding5.connected;
                        KotlinHelpers.checkNotNullExpressionValue(constraintLayout, "connected");
                        // 4 is View.INVISIBLE, which keeps the panel's space so the layout doesn't
                        // shift while it is rebuilt.
                        constraintLayout.setVisibility(4);
                        MachineOrderBinding machineOrderBinding6 = zenmeRoConnectFragment.binding;
                        if (machineOrderBinding6 != null) {
                            View progressBar2 = machineOrderBinding6.progressBar;
                            KotlinHelpers.checkNotNullExpressionValue(progressBar2, "progressBar");
                            progressBar2.setVisibility(0);
                            MachineOrderBinding machineOrderBinding7 = zenmeRoConnectFragment.binding;
                            if (machineOrderBinding7 != null) {
                                // Determinate mode lets the integers from the progress stream
                                // show; the view model counts them from the notifiedAt time it
                                // sets on this same status.
                                machineOrderBinding7.progressBar.setIndeterminate(false);
                                MachineOrderBinding machineOrderBinding8 = zenmeRoConnectFragment.binding;
                                if (machineOrderBinding8 != null) {
                                    machineOrderBinding8.title.setText(R.string.zenmero_connected_selectproduct);
                                    MachineOrderBinding machineOrderBinding9 = zenmeRoConnectFragment.binding;
                                    if (machineOrderBinding9 != null) {
                                        machineOrderBinding9.subtitle.setText(R.string.zenmero_connected_selectedaccount_using_zenmero);
                                        MachineOrderBinding machineOrderBinding10 = zenmeRoConnectFragment.binding;
                                        if (machineOrderBinding10 != null) {
                                            // Orange marks the wait for a selection; the
                                            // ConnectedEvent and OrderCompleteEvent branches later
                                            // tint the same icon green.
                                            machineOrderBinding10.statusIcon.setColorFilter(zenmeRoConnectFragment.getResources().getColor(R.color.cc_orange));
                                            MachineOrderBinding machineOrderBinding11 = zenmeRoConnectFragment.binding;
                                            if (machineOrderBinding11 != null) {
                                                View constraintLayout2 = machineOrderBinding11.connected;
                                                KotlinHelpers.checkNotNullExpressionValue(constraintLayout2, "connected");
                                                // The panel comes back only after title, subtitle
                                                // and tint are set, so it never shows the previous
                                                // texts.
                                                constraintLayout2.setVisibility(0);
                                                MachineOrderBinding machineOrderBinding12 = zenmeRoConnectFragment.binding;
                                                if (machineOrderBinding12 != null) {
                                                    View lottieAnimationView2 = machineOrderBinding12.coffeeLoader;
                                                    KotlinHelpers.checkNotNullExpressionValue(lottieAnimationView2, "coffeeLoader");
                                                    // Unlike the connecting and error branches, this one
                                                    // shows the coffee loader.
                                                    lottieAnimationView2.setVisibility(0);
                                                } else {
                                                    KotlinHelpers.throwUninitializedProperty("binding");
                                                    throw null;
                                                }
                                            } else {
                                                KotlinHelpers.throwUninitializedProperty("binding");
                                                throw null;
                                            }
                                        } else {
                                            KotlinHelpers.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                    } else {
                                        KotlinHelpers.throwUninitializedProperty("binding");
                                        throw null;
                                    }
                                } else {
                                    KotlinHelpers.throwUninitializedProperty("binding");
                                    throw null;
                                }
                            } else {
                                KotlinHelpers.throwUninitializedProperty("binding");
                                throw null;
                            }
                        } else {
                            KotlinHelpers.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        KotlinHelpers.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else if (zenmeRoEvent instanceof ConnectedEvent) {
                    MachineOrderBinding machineOrderBinding13 = zenmeRoConnectFragment.binding;
                    if (machineOrderBinding13 != null) {
                        // Green replaces the orange tint that the notified branch set.
                        machineOrderBinding13.statusIcon.setColorFilter(zenmeRoConnectFragment.getResources().getColor(R.color.green));
                        MachineOrderBinding machineOrderBinding14 = zenmeRoConnectFragment.binding;
                        if (machineOrderBinding14 != null) {
                            machineOrderBinding14.subtitle.setText(R.string.zenmero_connected_selectedaccount_connected_zenmero);
                        } else {
                            KotlinHelpers.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        KotlinHelpers.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else if (zenmeRoEvent instanceof ConnectErrorState) {
                    MachineOrderBinding machineOrderBinding15 = zenmeRoConnectFragment.binding;
                    if (machineOrderBinding15 != null) {
                        View constraintLayout3 = machineOrderBinding15.connected;
                        KotlinHelpers.checkNotNullExpressionValue(constraintLayout3, "connected");
                        // Hidden first so the old texts aren't visible while the error text
                        // replaces them; it is shown again below.
                        constraintLayout3.setVisibility(4);
                        MachineOrderBinding machineOrderBinding16 = zenmeRoConnectFragment.binding;
                        if (machineOrderBinding16 != null) {
                            View progressBar3 = machineOrderBinding16.progressBar;
                            KotlinHelpers.checkNotNullExpressionValue(progressBar3, "progressBar");
                            progressBar3.setVisibility(4);
                            MachineOrderBinding machineOrderBinding17 = zenmeRoConnectFragment.binding;
                            if (machineOrderBinding17 != null) {
                                // Re-enables the button that the connecting branch disabled.
                                machineOrderBinding17.button.setEnabled(true);
                                MachineOrderBinding machineOrderBinding18 = zenmeRoConnectFragment.binding;
                                if (machineOrderBinding18 != null) {
                                    machineOrderBinding18.title.setText(R.string.zenmero_connected_connect_error);
                                    MachineOrderBinding machineOrderBinding19 = zenmeRoConnectFragment.binding;
                                    if (machineOrderBinding19 != null) {
                                        // The empty string clears any account or product subtitle
                                        // left from an earlier state.
                                        machineOrderBinding19.subtitle.setText("");
                                        MachineOrderBinding machineOrderBinding20 = zenmeRoConnectFragment.binding;
                                        if (machineOrderBinding20 != null) {
                                            View constraintLayout4 = machineOrderBinding20.connected;
                                            KotlinHelpers.checkNotNullExpressionValue(constraintLayout4, "connected");
                                            constraintLayout4.setVisibility(0);
                                            MachineOrderBinding machineOrderBinding21 = zenmeRoConnectFragment.binding;
                                            if (machineOrderBinding21 != null) {
                                                View lottieAnimationView3 = machineOrderBinding21.coffeeLoader;
                                                KotlinHelpers.checkNotNullExpressionValue(lottieAnimationView3, "coffeeLoader");
                                                lottieAnimationView3.setVisibility(8);
                                            } else {
                                                KotlinHelpers.throwUninitializedProperty("binding");
                                                throw null;
                                            }
                                        } else {
                                            KotlinHelpers.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                    } else {
                                        KotlinHelpers.throwUninitializedProperty("binding");
                                        throw null;
                                    }
                                } else {
                                    KotlinHelpers.throwUninitializedProperty("binding");
                                    throw null;
                                }
                            } else {
                                KotlinHelpers.throwUninitializedProperty("binding");
                                throw null;
                            }
                        } else {
                            KotlinHelpers.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        KotlinHelpers.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else if (zenmeRoEvent instanceof ConnectErrorEvent) {
                    // Logged before any view changes, so it appears even if the binding then turns
                    // out to be null.
                    Analytics.log("Clearing machine connect views");
                    MachineOrderBinding machineOrderBinding22 = zenmeRoConnectFragment.binding;
                    if (machineOrderBinding22 != null) {
                        // The indicator image is tinted too; no other branch in this observer
                        // touches it.
                        machineOrderBinding22.indicatorImage.setColorFilter(zenmeRoConnectFragment.getResources().getColor(R.color.green));
                        MachineOrderBinding machineOrderBinding23 = zenmeRoConnectFragment.binding;
                        if (machineOrderBinding23 != null) {
                            machineOrderBinding23.statusIcon.setColorFilter(zenmeRoConnectFragment.getResources().getColor(R.color.green));
                            MachineOrderBinding machineOrderBinding24 = zenmeRoConnectFragment.binding;
                            if (machineOrderBinding24 != null) {
                                machineOrderBinding24.button.setEnabled(true);
                                MachineOrderBinding machineOrderBinding25 = zenmeRoConnectFragment.binding;
                                if (machineOrderBinding25 != null) {
                                    View progressBar4 = machineOrderBinding25.progressBar;
                                    KotlinHelpers.checkNotNullExpressionValue(progressBar4, "progressBar");
                                    progressBar4.setVisibility(4);
                                    MachineOrderBinding machineOrderBinding26 = zenmeRoConnectFragment.binding;
                                    if (machineOrderBinding26 != null) {
                                        View lottieAnimationView4 = machineOrderBinding26.coffeeLoader;
                                        KotlinHelpers.checkNotNullExpressionValue(lottieAnimationView4, "coffeeLoader");
                                        lottieAnimationView4.setVisibility(8);
                                        MachineOrderBinding machineOrderBinding27 = zenmeRoConnectFragment.binding;
                                        if (machineOrderBinding27 != null) {
                                            View constraintLayout5 = machineOrderBinding27.connected;
                                            KotlinHelpers.checkNotNullExpressionValue(constraintLayout5, "connected");
                                            constraintLayout5.setVisibility(4);
                                            // A null id only resets the views. The view model
                                            // passes null when an order is paid or delivered and
                                            // for unmatched statuses, and passes a string id such
                                            // as its timeout text for real errors, which is then
                                            // shown as a message.
                                            Integer num2 = ((ConnectErrorEvent) zenmeRoEvent).messageResId;
                                            if (num2 != null) {
                                                CharSequence text = zenmeRoConnectFragment.getText(num2.intValue());
                                                KotlinHelpers.checkNotNullExpressionValue(text, "getText(...)");
                                                ImageLoader.showMessage(zenmeRoConnectFragment, null, text, null, 5);
                                            }
                                        } else {
                                            KotlinHelpers.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                    } else {
                                        KotlinHelpers.throwUninitializedProperty("binding");
                                        throw null;
                                    }
                                } else {
                                    KotlinHelpers.throwUninitializedProperty("binding");
                                    throw null;
                                }
                            } else {
                                KotlinHelpers.throwUninitializedProperty("binding");
                                throw null;
                            }
                        } else {
                            KotlinHelpers.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        KotlinHelpers.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else if (zenmeRoEvent instanceof PopBackStackEvent) {
                    // Needs no binding, so it works even when the binding was never set.
                    NavHostFragment.findNavController(zenmeRoConnectFragment).popBackStack();
                } else if (zenmeRoEvent instanceof ErrorMessageEvent) {
                    MachineOrderBinding machineOrderBinding28 = zenmeRoConnectFragment.binding;
                    if (machineOrderBinding28 != null) {
                        View progressBar5 = machineOrderBinding28.progressBar;
                        KotlinHelpers.checkNotNullExpressionValue(progressBar5, "progressBar");
                        progressBar5.setVisibility(4);
                        // An id that names no string resource makes getText throw
                        // Resources.NotFoundException.
                        CharSequence text2 = zenmeRoConnectFragment.getText(((ErrorMessageEvent) zenmeRoEvent).messageResId);
                        KotlinHelpers.checkNotNullExpressionValue(text2, "getText(...)");
                        ImageLoader.showMessage(zenmeRoConnectFragment, null, text2, null, 5);
                    } else {
                        KotlinHelpers.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else if (zenmeRoEvent instanceof ShowProgressEvent) {
                    MachineOrderBinding machineOrderBinding29 = zenmeRoConnectFragment.binding;
                    if (machineOrderBinding29 != null) {
                        View progressBar6 = machineOrderBinding29.progressBar;
                        KotlinHelpers.checkNotNullExpressionValue(progressBar6, "progressBar");
                        progressBar6.setVisibility(0);
                    } else {
                        KotlinHelpers.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else if (zenmeRoEvent instanceof HideProgressEvent) {
                    MachineOrderBinding machineOrderBinding30 = zenmeRoConnectFragment.binding;
                    if (machineOrderBinding30 != null) {
                        View progressBar7 = machineOrderBinding30.progressBar;
                        KotlinHelpers.checkNotNullExpressionValue(progressBar7, "progressBar");
                        progressBar7.setVisibility(4);
                    } else {
                        KotlinHelpers.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else if (zenmeRoEvent instanceof OrderCompleteEvent) {
                    OrderCompleteEvent orderCompleteEvent = (OrderCompleteEvent) zenmeRoEvent;
                    MachineOrderBinding machineOrderBinding31 = zenmeRoConnectFragment.binding;
                    if (machineOrderBinding31 != null) {
                        View constraintLayout6 = machineOrderBinding31.orderComplete;
                        KotlinHelpers.checkNotNullExpressionValue(constraintLayout6, "orderComplete");
                        // Hidden before it is moved, so it isn't seen at its old position.
                        constraintLayout6.setVisibility(4);
                        MachineOrderBinding machineOrderBinding32 = zenmeRoConnectFragment.binding;
                        if (machineOrderBinding32 != null) {
                            View constraintLayout7 = machineOrderBinding32.orderComplete;
                            // Offsets the panel down by its own height; a 300 px tall panel starts
                            // 300 px below its place. If it has not been laid out yet, its height
                            // is 0 and it appears without sliding.
                            constraintLayout7.setTranslationY((float) constraintLayout7.getHeight());
                            MachineOrderBinding machineOrderBinding33 = zenmeRoConnectFragment.binding;
                            if (machineOrderBinding33 != null) {
                                View constraintLayout8 = machineOrderBinding33.orderComplete;
                                KotlinHelpers.checkNotNullExpressionValue(constraintLayout8, "orderComplete");
                                constraintLayout8.setVisibility(0);
                                MachineOrderBinding machineOrderBinding34 = zenmeRoConnectFragment.binding;
                                if (machineOrderBinding34 != null) {
                                    // Animates the offset back to 0 over 100 ms so the panel
                                    // slides up into place; the rest of this branch runs without
                                    // waiting for the animation.
                                    machineOrderBinding34.orderComplete.animate().setDuration(100L).translationY(0.0f);
                                    Order order = orderCompleteEvent.order;
                                    // A null discount removes the note with GONE, so it takes no
                                    // space on the panel.
                                    DiscountDetails discount = order.discountDetails();
                                    if (discount != null) {
                                        MachineOrderBinding machineOrderBinding35 = zenmeRoConnectFragment.binding;
                                        if (machineOrderBinding35 != null) {
                                            // The text is set before the note is made visible.
                                            machineOrderBinding35.discountMessage.setText(discount.message);
                                            MachineOrderBinding machineOrderBinding36 = zenmeRoConnectFragment.binding;
                                            if (machineOrderBinding36 != null) {
                                                View textView = machineOrderBinding36.discountMessage;
                                                KotlinHelpers.checkNotNullExpressionValue(textView, "discountMessage");
                                                textView.setVisibility(0);
                                            } else {
                                                KotlinHelpers.throwUninitializedProperty("binding");
                                                throw null;
                                            }
                                        } else {
                                            KotlinHelpers.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                    } else {
                                        MachineOrderBinding machineOrderBinding37 = zenmeRoConnectFragment.binding;
                                        if (machineOrderBinding37 != null) {
                                            View textView2 = machineOrderBinding37.discountMessage;
                                            KotlinHelpers.checkNotNullExpressionValue(textView2, "discountMessage");
                                            textView2.setVisibility(8);
                                        } else {
                                            KotlinHelpers.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                    }
                                    // getProducts may return null; a null or empty list gives no
                                    // product, and then the title, subtitle, tint, price and
                                    // connected panel all stay as they were.
                                    List list = order.getProducts();
                                    // Only the first product is shown; later products in the order
                                    // are ignored.
                                    Product product = list != null ? (Product) CollectionsKt.firstOrNull(list) : null;
                                    if (product != null) {
                                        String name = product.getName();
                                        // The shown price is this product's unit price, not an
                                        // order total.
                                        double d = product.getUnitPrice();
                                        // Logged before the views change, so the line appears even
                                        // if the binding is null.
                                        Analytics.log("Found product: " + name + ". Price: " + d);
                                        MachineOrderBinding machineOrderBinding38 = zenmeRoConnectFragment.binding;
                                        if (machineOrderBinding38 != null) {
                                            machineOrderBinding38.title.setText(R.string.zenmero_connected_selectedproduct);
                                            MachineOrderBinding machineOrderBinding39 = zenmeRoConnectFragment.binding;
                                            if (machineOrderBinding39 != null) {
                                                machineOrderBinding39.subtitle.setText(name);
                                                MachineOrderBinding machineOrderBinding40 = zenmeRoConnectFragment.binding;
                                                if (machineOrderBinding40 != null) {
                                                    machineOrderBinding40.statusIcon.setColorFilter(zenmeRoConnectFragment.getResources().getColor(R.color.green));
                                                    // Formatted with the order's currency.
                                                    String price = DisplayFormatter.formatPrice(order.getCurrency(), d);
                                                    MachineOrderBinding machineOrderBinding41 = zenmeRoConnectFragment.binding;
                                                    if (machineOrderBinding41 != null) {
                                                        machineOrderBinding41.price.setText(price);
                                                        MachineOrderBinding machineOrderBinding42 = zenmeRoConnectFragment.binding;
                                                        if (machineOrderBinding42 != null) {
                                                            View constraintLayout9 = machineOrderBinding42.connected;
                                                            KotlinHelpers.checkNotNullExpressionValue(constraintLayout9, "connected");
                                                            // The connected panel is shown only when a product
                                                            // was found.
                                                            constraintLayout9.setVisibility(0);
                                                        } else {
                                                            KotlinHelpers.throwUninitializedProperty("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        KotlinHelpers.throwUninitializedProperty("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    KotlinHelpers.throwUninitializedProperty("binding");
                                                    throw null;
                                                }
                                            } else {
                                                KotlinHelpers.throwUninitializedProperty("binding");
                                                throw null;
                                            }
                                        } else {
                                            KotlinHelpers.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    KotlinHelpers.throwUninitializedProperty("binding");
                                    throw null;
                                }
                            } else {
                                KotlinHelpers.throwUninitializedProperty("binding");
                                throw null;
                            }
                        } else {
                            KotlinHelpers.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        KotlinHelpers.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else if (zenmeRoEvent instanceof ErrorEvent) {
                    ErrorEvent errorEvent = (ErrorEvent) zenmeRoEvent;
                    // With the single-argument constructor this flag is false, so the bar stays as
                    // it was.
                    if (errorEvent.hideProgress) {
                        MachineOrderBinding machineOrderBinding43 = zenmeRoConnectFragment.binding;
                        if (machineOrderBinding43 != null) {
                            View progressBar8 = machineOrderBinding43.progressBar;
                            KotlinHelpers.checkNotNullExpressionValue(progressBar8, "progressBar");
                            progressBar8.setVisibility(4);
                        } else {
                            KotlinHelpers.throwUninitializedProperty("binding");
                            throw null;
                        }
                    }
                    zenmeRoConnectFragment.showError(0, errorEvent.cause);
                } else if (zenmeRoEvent instanceof ServiceNavigationEvent) {
                    // Service navigation: opens the service screen for the machine carried by the
                    // event.
                    VendingMachine vendingMachine = ((ServiceNavigationEvent) zenmeRoEvent).machine;
                    KotlinHelpers.checkNotNullParameter(vendingMachine, "machine");
                    Bundle bundle = new Bundle();
                    // The machine goes across as its lookup-number string under ARG_MACHINEID, not
                    // as the whole object.
                    bundle.putString("ARG_MACHINEID", vendingMachine.getMachineLookupNumber());
                    // A global action, so this works from whatever destination the fragment is in.
                    NavHostFragment.findNavController(zenmeRoConnectFragment).navigate(R.id.action_global_fragment_service, bundle);
                } else if (zenmeRoEvent instanceof TopUpNavigationEvent) {
                    // Top-up: the args are built from the top-up destination id and sent with the
                    // global action to home.
                    Bundle args = NavArgsFactory.buildArgs(R.id.fragment_topup, false);
                    NavHostFragment.findNavController(zenmeRoConnectFragment).navigate(R.id.action_global_fragment_home, args);
                }
                // Events that match no branch reach here with no effect.
                return;
        }
    }
}
