package app.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nz.co.jalrabex.coffeeandco.data.models.api.Media;

/**
 * Where a tap on a slideshow page goes (ClickDispatcher case 16). The pages are fragments that the
 * pager's fragment manager may rebuild, so they reach the current listener here; HeaderPagerAdapter
 * sets it.
 */
public final class MediaRepository {

    public static Function1<Media, Unit> listener = media -> Unit.INSTANCE;

    private MediaRepository() {
    }
}
