/*
 * Marker renderer for the clustered machine map. Every cluster bubble uses one orange colour
 * whatever its size. Each single machine marker gets an icon picked from its status, its display
 * name as title and its customer address as snippet. Icons are decoded once in the constructor and
 * reused for every marker drawn afterwards.
 */
package app.search;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import kotlin.NoWhenBranchMatchedException;

import com.cafeplusco.hu.R;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

public final class MachineClusterRenderer extends DefaultClusterRenderer<VendingMachine> {
    public final int clusterColor;
    public final BitmapDescriptor normalIcon;
    public final BitmapDescriptor zenmeRoIcon;
    public final BitmapDescriptor companyIcon;
    public final BitmapDescriptor hospitalityIcon;

    public MachineClusterRenderer(Context context, GoogleMap map, ClusterManager<VendingMachine> clusterManager) {
        super(context, map, clusterManager);
        // Resolved once from the context; getColor returns it for every cluster size.
        clusterColor = ContextCompat.getColor(context, R.color.cc_orange);
        normalIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_normal);
        BitmapDescriptorFactory.fromResource(R.drawable.ic_map_favourite);
        zenmeRoIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_zenmero);
        companyIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_company);
        hospitalityIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_hospitality);
    }

    @Override
    protected int getColor(int clusterSize) {
        return clusterColor;
    }

    @Override
    protected void onBeforeClusterItemRendered(VendingMachine item, MarkerOptions markerOptions) {
        VendingMachine machine = (VendingMachine) item;
        // The base class fills in its defaults first, so the icon, title and snippet set below
        // replace them.
        super.onBeforeClusterItemRendered(machine, markerOptions);
        // Status ordinals 0, 1 and 2 get the ZenmeRo, company and hospitality icons, and 3 and 4
        // share the normal icon. Any higher ordinal throws NoWhenBranchMatchedException, so a new
        // status constant needs a case here.
        int ordinal = machine.getStatus().ordinal();
        BitmapDescriptor icon;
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
                throw new NoWhenBranchMatchedException();
        }
        markerOptions.icon(icon);
        markerOptions.title(machine.getDisplayName());
        markerOptions.snippet(machine.getCustomerAddress());
        // The field u is set to 0.75 only for machines without ZenmeRo. Capable machines keep
        // whatever value the options already had.
        if (!machine.isZenmeroCapable()) {
            markerOptions.alpha(0.75F);
        }
    }
}
