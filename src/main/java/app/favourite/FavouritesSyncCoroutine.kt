package app.favourite

import app.analytics.Analytics

class FavouritesSyncCoroutine(private val viewModel: FavouritesViewModel) {
    suspend fun run() {
        viewModel.showLoading()
        try {
            // Sends favourites in the current list order.
            val favourites = viewModel.machines.mapTo(ArrayList<Pair<Any, MachineWrapper>>()) {
                    obj ->  Pair(obj.favourite, obj.machine)
            }
            viewModel.repository.reorderFavourites(favourites)
        } catch (th: Throwable) {
            Analytics.logError(th)
            viewModel.sendEvent(ErrorEvent(th))
        }
        // Runs after success or a caught failure.
        viewModel.hideLoading()
    }
}
