/*
 * Maps each PayMenuOption ordinal to a case number from 1 to 5 for switch statements. Each try
 * block skips a constant that is absent when this class loads, leaving its slot at 0, which
 * matches no case.
 */
package app.zenmero;

import app.model.PayMenuOption;

public abstract class MachineTypeSwitchMap {
    public static final int[] $SwitchMap$app$model$PayMenuOption;

    static {
        int[] map = new int[PayMenuOption.values().length];
        try {
            map[PayMenuOption.ZenmeRo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PayMenuOption.Company.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PayMenuOption.Hospitality.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PayMenuOption.Disabled.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PayMenuOption.Hide.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$model$PayMenuOption = map;
    }
}
