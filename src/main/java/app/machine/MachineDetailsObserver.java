/*
 * Observes the machine-details LiveData for a MachineDetailsFragment: type 0 tracks the favourite
 * and any other type receives MachineDetailsEvent values. Favourite updates restyle the favourite
 * button and the name field that the fragment keeps in mapController and locationHelper, and these
 * stay null until a ShowMachineEvent has built the screen. ShowMachineEvent adds every detail row
 * and button to the fragment's container and wires them to MachineDetailsLambda and
 * MachineDetailsClickListener. The other events navigate up, open the maps app, open the ZenmeRo
 * connect screen, show an error or refill the name field.
 */
package app.machine;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import logging.Analytics;

import app.remote.api.NavArgsFactory;

import com.cafeplusco.hu.R;
import com.google.android.gms.maps.model.LatLng;

import forms.MessageFormatter;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite;
import nz.co.jalrabex.coffeeandco.screensmain.home.search.machinedetails.MachineDetailsFragment;

import kotlin.text.StringsKt;
import ui.widgets.LeftRightLabelView;
import ui.widgets.SettingsButton;
import ui.widgets.TextFieldView;

public final class MachineDetailsObserver implements Observer
{
    /**
     * 0 selects the favourite branch of onChanged; every other value treats updates as events.
     */
    public final int type;


    public final MachineDetailsFragment fragment;
    
    public MachineDetailsObserver(final MachineDetailsFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
    
    @Override
    public final void onChanged(final Object o) {
        // Each cast below assumes the observer was registered on LiveData holding the matching
        // value type.
        switch (this.type) {
            case 0: {
                final VendingMachineFavourite f = (VendingMachineFavourite)o;
                final MachineDetailsFragment fragment = this.fragment;
                // A null favourite means the machine is not one, so the button offers adding it in
                // black and the name becomes a grey read-only field; a favourite switches both to
                // the remove option in red and an editable name.
                if (f == null) {
                    final SettingsButton mapController = fragment.mapController;
                    // The null checks skip restyling while the views are not built, so an update
                    // that arrives before ShowMachineEvent changes nothing.
                    if (mapController != null) {
                        mapController.setTitleText(R.string.machinedetails_favouritesadd);
                        mapController.setIconRes(R.drawable.navigation_favourite);
                        mapController.setTint(R.color.black);
                    }
                    final TextFieldView locationHelper = fragment.locationHelper;
                    if (locationHelper != null) {
                        locationHelper.setTitleText(R.string.machinedetails_machinename);
                        locationHelper.setEditable(false);
                        locationHelper.setGreyText(true);
                    }
                } else {
                    final SettingsButton mapController2 = fragment.mapController;
                    if (mapController2 != null) {
                        mapController2.setTitleText(R.string.machinedetails_favouritesremove);
                        mapController2.setIconRes(R.drawable.icon_delete_black);
                        mapController2.setTint(R.color.red);
                    }
                    final TextFieldView locationHelper2 = fragment.locationHelper;
                    if (locationHelper2 != null) {
                        locationHelper2.setTitleText(R.string.machinedetails_machinename_favourite);
                        locationHelper2.setEditable(true);
                        locationHelper2.setGreyText(false);
                    }
                }
                return;
            }
            default: {
                final MachineDetailsEvent machineDetailsEvent = (MachineDetailsEvent)o;
                final MachineDetailsFragment fragment = this.fragment;
                if (machineDetailsEvent instanceof ShowMachineEvent) {
                    final ShowMachineEvent showEvent = (ShowMachineEvent) machineDetailsEvent;
                    final VendingMachine machine = showEvent.machine;
                    // String.valueOf logs a null lookup number as the text null instead of
                    // throwing.
                    Analytics.log(String.valueOf(machine.getMachineLookupNumber()));
                    final Context context = fragment.getContext();
                    // With no context, for example when the fragment is detached, nothing is built
                    // and the event is dropped.
                    if (context != null) {
                        // Machine name: the favourite's own name when it has one
                        final TextFieldView nameField = new TextFieldView(context);
                        final VendingMachineFavourite favourite = showEvent.favourite;
                        final String name;
                        // Example: a favourite whose custom name is only spaces counts as blank,
                        // so the machine's customer name is shown instead.
                        if (favourite != null && favourite.getCustomName() != null && !StringsKt.isBlank(favourite.getCustomName())) {
                            name = favourite.getCustomName();
                        } else {
                            name = machine.getCustomerName();
                        }
                        nameField.setFieldText(name);
                        // Callback case 0 of MachineDetailsLambda launches a rename coroutine for
                        // every text change in this field.
                        nameField.setTextFieldChangedCallback(new MachineDetailsLambda(fragment, 0));
                        // Editability is decided by machine.getFavourite(), not by the event's
                        // favourite that chose the name above and styles the favourite button
                        // below.
                        if (machine.getFavourite() != null) {
                            nameField.setTitleText(R.string.machinedetails_machinename_favourite);
                            nameField.setEditable(true);
                            nameField.setGreyText(false);
                        } else {
                            nameField.setTitleText(R.string.machinedetails_machinename);
                            nameField.setEditable(false);
                            nameField.setGreyText(true);
                        }
                        // Stored so that later favourite updates and MachineNameChangedEvent can
                        // restyle or refill this field.
                        fragment.locationHelper = nameField;
                        // Views are appended, so the order of these addView calls is the order
                        // they take in the container.
                        fragment.binding.container.addView(nameField);

                        final LeftRightLabelView descriptionView = new LeftRightLabelView(context);
                        descriptionView.setTitleText(R.string.machinedetails_machinedescription);
                        final String machineCode = machine.getMachineLookupNumber();
                        descriptionView.setLeftText(machineCode == null ? "" : machineCode);
                        final String modelName = machine.getEquipmentNumber();
                        // Falls back to empty when there is no equipment number.
                        descriptionView.setRightText(modelName == null ? "" : modelName);
                        descriptionView.setGreyTextLeft(true);
                        descriptionView.setGreyTextRight(true);
                        fragment.binding.container.addView(descriptionView);

                        // The address is set as returned, without the empty-text fallback that the
                        // location row uses.
                        final TextFieldView addressField = MessageFormatter.createTextField(context, R.string.machinedetails_machineaddress);
                        addressField.setFieldText(machine.getCustomerAddress());
                        addressField.setEditable(false);
                        addressField.setGreyText(true);
                        fragment.binding.container.addView(addressField);

                        final TextFieldView locationField = MessageFormatter.createTextField(context, R.string.machinedetails_machinelocation);
                        final String location = machine.getCustomerName2();
                        locationField.setFieldText(location != null ? location : "");
                        locationField.setEditable(false);
                        locationField.setGreyText(true);
                        fragment.binding.container.addView(locationField);

                        final TextFieldView areaField = MessageFormatter.createTextField(context, R.string.machinedetails_machinearea);
                        // Postal code and city are joined with a comma, so 1051 and Budapest give
                        // "1051, Budapest", and a null part shows as null.
                        areaField.setFieldText(machine.getCustomerPostalCode() + ", " + machine.getCustomerCity());
                        areaField.setEditable(false);
                        areaField.setGreyText(true);
                        fragment.binding.container.addView(areaField);

                        final SettingsButton navigateButton = new SettingsButton(context);
                        navigateButton.setTitleText(R.string.machinedetails_navigatetomachine);
                        navigateButton.setIconRes(R.drawable.navigation_search);
                        // Listener type 0 opens navigation, 1 connects ZenmeRo and 2 handles the
                        // favourite button, matching the switch in MachineDetailsClickListener.
                        navigateButton.setOnClickListener(new MachineDetailsClickListener(fragment, 0));
                        fragment.binding.container.addView(navigateButton);

                        final SettingsButton connectButton = new SettingsButton(context);
                        connectButton.setTitleText(R.string.machinedetails_connecttomachine);
                        connectButton.setIconRes(R.drawable.navigation_zenmero);
                        // The button is disabled when ZenmeRo is unavailable, and the click
                        // handler checks the same flag again before sending.
                        connectButton.setDisabled(!machine.isZenmeroAvailable());
                        connectButton.setOnClickListener(new MachineDetailsClickListener(fragment, 1));
                        fragment.binding.container.addView(connectButton);

                        final SettingsButton favouriteButton = new SettingsButton(context);
                        favouriteButton.setOnClickListener(new MachineDetailsClickListener(fragment, 2));
                        // Styled from the event's favourite with the same resources the type-0
                        // branch uses, so later favourite updates restyle it the same way.
                        if (favourite == null) {
                            favouriteButton.setTitleText(R.string.machinedetails_favouritesadd);
                            favouriteButton.setIconRes(R.drawable.navigation_favourite);
                            favouriteButton.setTint(R.color.black);
                        } else {
                            favouriteButton.setTitleText(R.string.machinedetails_favouritesremove);
                            favouriteButton.setIconRes(R.drawable.icon_delete_black);
                            favouriteButton.setTint(R.color.red);
                        }
                        // Kept in mapController so the favourite observer can restyle this button.
                        fragment.mapController = favouriteButton;
                        fragment.binding.container.addView(favouriteButton);
                    }
                } else if (machineDetailsEvent instanceof NavigateBackEvent) {
                    // Navigates up through the fragment's NavController.
                    NavHostFragment.findNavController(fragment).navigateUp();
                } else if (machineDetailsEvent instanceof NavigateToMapEvent) {
                    final LatLng location = ((NavigateToMapEvent) machineDetailsEvent).location;
                    // Builds a maps navigation URI from the coordinates; for example latitude
                    // -36.85 and longitude 174.76 give google.navigation:q=-36.85,174.76.
                    final Uri uri = Uri.parse("google.navigation:q=" + location.latitude + "," + location.longitude);
                    final Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // Restricting the intent to the Google Maps package means no other app is
                    // offered, so the launch fails when that package cannot handle it.
                    intent.setPackage("com.google.android.apps.maps");
                    try {
                        fragment.startActivity(intent);
                    } catch (final ActivityNotFoundException e) {
                        // The maps app is not installed or is disabled, so there is nothing to open.
                    }
                } else if (machineDetailsEvent instanceof ZenmeRoConnectEvent) {
                    // The activity is needed to find the main nav host, so a detached fragment
                    // skips this navigation.
                    final FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        final NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment_main);
                        // The machine reaches the connect screen through navigation arguments,
                        // with null passed as the second argument.
                        controller.navigate(R.id.action_global_fragment_zenmero_connect, NavArgsFactory.zenmeRoConnectArgs(((ZenmeRoConnectEvent) machineDetailsEvent).machine, null));
                    }
                } else if (machineDetailsEvent instanceof ErrorEvent) {
                    final ErrorEvent errorEvent = (ErrorEvent) machineDetailsEvent;
                    // The code and throwable are passed unchanged to the fragment's error display.
                    fragment.showError(errorEvent.code, errorEvent.error);
                } else if (machineDetailsEvent instanceof MachineNameChangedEvent) {
                    final TextFieldView locationHelper = fragment.locationHelper;
                    // The name is written only once the screen has been built; before that the
                    // event has no effect.
                    if (locationHelper != null) {
                        locationHelper.setFieldText(((MachineNameChangedEvent) machineDetailsEvent).name);
                    }
                }
                return;
            }
        }
    }
}
