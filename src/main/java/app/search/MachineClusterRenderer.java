package app.search;

import android.content.Context;

import androidx.fragment.app.c0_2;

import com.cafeplusco.hu.R;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

public final class MachineClusterRenderer extends k7.i_2 {
    public final int clusterColor;
    public final q5.b_2 normalIcon;
    public final q5.b_2 zenmeRoIcon;
    public final q5.b_2 companyIcon;
    public final q5.b_2 hospitalityIcon;

    public MachineClusterRenderer(Context context, j.g_2 map, i7.d_2 clusterManager) {
        super(context, map, clusterManager);
        clusterColor = e0.c_2.a(context, R.color.cc_orange);
        normalIcon = com.bumptech.glide.d_2.G(R.drawable.ic_map_normal);
        com.bumptech.glide.d_2.G(R.drawable.ic_map_favourite);
        zenmeRoIcon = com.bumptech.glide.d_2.G(R.drawable.ic_map_zenmero);
        companyIcon = com.bumptech.glide.d_2.G(R.drawable.ic_map_company);
        hospitalityIcon = com.bumptech.glide.d_2.G(R.drawable.ic_map_hospitality);
    }

    @Override
    public final int b(int clusterSize) {
        // Every cluster gets the same color, whatever its size.
        return clusterColor;
    }

    @Override
    public final void e(i7.b_2 item, q5.e_2 markerOptions) {
        VendingMachine machine = (VendingMachine) item;
        super.e(machine, markerOptions);
        // This switches on raw ordinals, so reordering the status enum changes which icon is used.
        // Ordinals 3 and 4 both get the normal icon.
        int ordinal = machine.status.ordinal();
        q5.b_2 icon;
        switch (ordinal) {
            case 0:
                icon = zenmeRoIcon;
                break;
            case 1:
                icon = companyIcon;
                break;
            case 2:
                icon = hospitalityIcon;
                break;
            case 3:
            case 4:
                icon = normalIcon;
                break;
            default:
                // Any ordinal above 4 throws, so a new status constant needs its own case here.
                throw new c0_2(0);
        }
        markerOptions.l = icon;
        markerOptions.j = machine.getDisplayName();
        markerOptions.k = machine.customerAddress;
        // The field u is set to 0.75 only for machines without ZenmeRo. Capable machines keep
        // whatever value the options already had.
        if (!machine.isZenmeroCapable) {
            markerOptions.u = 0.75F;
        }
    }
}
