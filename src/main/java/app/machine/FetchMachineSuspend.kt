package app.machine

import logging.Analytics
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite

suspend fun MachineDetailsViewModel.fetchMachine(machine: VendingMachine) {

        // Null when the machine is not a favourite. The same value goes both to favourite and into
        // ShowMachineEvent.
        val fav: VendingMachineFavourite? = dataRepository.findFavourite(machine)

        favourite.postValue(fav)

        Analytics.log("Map machine data fetched " + machine.getLatLng() + "  " + machine.gpsLatitude + " " + machine.gpsLongitude)

        postEvent(ShowMachineEvent(machine, fav))

}
