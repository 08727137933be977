/*
 * Same ordinal table as MachineTypeSwitchMap, in a separate class: ZenmeRo 1, Company 2,
 * Hospitality 3, Disabled 4, Hide 5. The array is sized from PayMenuOption.values(), so unlisted
 * constants read 0 rather than indexing out of range.
 */
package app.search;

import app.model.PayMenuOption;

public abstract class MachineTypeSwitchMapAlt {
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
