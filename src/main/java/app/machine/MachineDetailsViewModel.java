/*
 * Holds the state of the machine-details screen for one machine: a title and subtitle taken from
 * its address and postal code, the repository, and a favourite LiveData. Screen events are sent
 * through its EventChannel base.
 */
package app.machine;

import androidx.lifecycle.MutableLiveData;

import logging.Analytics;

import app.events.EventChannel;
import app.vending.AccountRepository;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

public final class MachineDetailsViewModel extends EventChannel {
    public final String title;
    public final String subtitle;
    public final VendingMachine machine;
    public final AccountRepository dataRepository;
    /** The machine's favourite entry, or null while it is not a favourite. */
    public final MutableLiveData favourite;
    
    public MachineDetailsViewModel(final VendingMachine machine, final AccountRepository dataRepository) {
        super();
        this.machine = machine;
        this.dataRepository = dataRepository;
        this.title = machine.getCustomerAddress();
        this.subtitle = machine.getCustomerPostalCode();
        // Starts as null, so observers first see the not-favourite state until a favourite is set.
        this.favourite = new MutableLiveData((Object)null);
        final StringBuilder sb = new StringBuilder();
        sb.append("Map machine at ");
        sb.append(machine.getLatLng());
        sb.append("  ");
        sb.append(machine.getGpsLatitude());
        sb.append(" ");
        sb.append(machine.getGpsLongitude());
        Analytics.log(sb.toString());
    }
}
