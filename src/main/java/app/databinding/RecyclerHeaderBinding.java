/*
 * Abstract holder for a screen with an icon, a transition title and a RecyclerView. It stores the
 * three views in declared order and passes 0 and a null component up.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final RecyclerView recyclerView;
    public final TransitionHeaderView titleView;

    public RecyclerHeaderBinding(View root, AppCompatImageView iconView, RecyclerView recyclerView, TransitionHeaderView titleView) {
        super(0, root, null);
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
