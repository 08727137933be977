package app.search;

import androidx.appcompat.widget.SearchView;

/**
 * The search field's text goes to the view model as it is typed and when it is submitted.
 */
public final class MapHostCallback implements SearchView.OnQueryTextListener {
    public final SearchFragment host;

    public MapHostCallback(SearchFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        host.getViewModel().setSearchText(query);
        // Hides the keyboard so the map and its focused machine can be seen.
        host.binding.searchView.clearFocus();
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        host.getViewModel().setSearchText(newText);
        return true;
    }
}
