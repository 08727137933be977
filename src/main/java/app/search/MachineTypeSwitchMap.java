/*
 * Table from each PayMenuOption ordinal to a case number, ZenmeRo 1 through Hide 5, letting a
 * switch on the enum use ints. Slots for other constants stay 0, and each NoSuchFieldError guard
 * leaves only that constant's slot at 0.
 */
package app.search;

import app.model.PayMenuOption;

public abstract class MachineTypeSwitchMap {
    public static final int[] $SwitchMap$app$model$PayMenuOption;

    static {
        int[] map = new int[PayMenuOption.values().length];
        try {
            map[PayMenuOption.ZenmeRo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PayMenuOption.Company.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PayMenuOption.Hospitality.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PayMenuOption.Disabled.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PayMenuOption.Hide.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$PayMenuOption = map;
    }
}
