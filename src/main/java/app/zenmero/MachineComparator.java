package app.zenmero;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite;

/**
 * The ZenmeRo tab's machine orders, chosen by kind. FAVOURITES_BY_DISTANCE and FAVOURITES_BY_ORDER
 * compare (favourite, machine) pairs: by the machine's distance, or by the favourite's sort order
 * when there is no location. NEARBY_BY_DISTANCE and LAST_USED_BY_DISTANCE compare machines by
 * distance; NEARBY_BY_NAME by display name. A missing distance sorts last.
 */
public final class MachineComparator implements Comparator<Object> {

    public static final int FAVOURITES_BY_DISTANCE = 4;
    public static final int NEARBY_BY_DISTANCE = 21;
    public static final int NEARBY_BY_NAME = 22;
    public static final int FAVOURITES_BY_ORDER = 23;
    public static final int LAST_USED_BY_DISTANCE = 24;

    public final int kind;

    public MachineComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case FAVOURITES_BY_DISTANCE:
                return byDistance((VendingMachine) ((Pair) a).getSecond(), (VendingMachine) ((Pair) b).getSecond());
            case FAVOURITES_BY_ORDER:
                return Integer.compare(((VendingMachineFavourite) ((Pair) a).getFirst()).getSortOrder(),
                        ((VendingMachineFavourite) ((Pair) b).getFirst()).getSortOrder());
            case NEARBY_BY_NAME:
                return ComparisonsKt.compareValues(((VendingMachine) a).getDisplayName(), ((VendingMachine) b).getDisplayName());
            default:
                return byDistance((VendingMachine) a, (VendingMachine) b);
        }
    }

    private static int byDistance(VendingMachine a, VendingMachine b) {
        Double first = a.getDistance();
        Double second = b.getDistance();
        if (first == null || second == null) {
            return first == second ? 0 : (first == null ? 1 : -1);
        }
        return Double.compare(first, second);
    }
}
