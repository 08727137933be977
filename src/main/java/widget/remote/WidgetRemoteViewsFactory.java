/*
 * Supplies the rows of a home-screen app widget's collection view from the machines the account
 * repository returns. The host calls onDataSetChanged to reload the list that getCount and
 * getViewAt read; until the first reload the list is empty, so no rows appear. Each row shows a
 * machine's name and address and carries a fill-in intent that opens SplashActivity with the
 * machine's lookup number and this widget's id. Almost every callback also writes a line through
 * Analytics.log.
 */
package widget.remote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.cafeplusco.hu.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.List;

import logging.Analytics;

import nz.co.jalrabex.coffeeandco.splash.SplashActivity;
import nz.co.jalrabex.coffeeandco.widget.WidgetVendingMachineModel;

import app.vending.AccountRepository;

public final class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    /**
     * Read from the launching intent's appWidgetId extra; 0 when that extra is missing.
     */
    public final int appWidgetId;
    public final AccountRepository repository;
    /**
     * Starts empty and is replaced as a whole in onDataSetChanged.
     */
    public List items;

    public WidgetRemoteViewsFactory(Context context, Intent intent, AccountRepository repository) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.context = context;
        this.repository = repository;
        this.items = CollectionsKt.emptyList();
        this.appWidgetId = intent.getIntExtra("appWidgetId", 0);
    }

    @Override
    public final int getCount() {
        Analytics.log("Widget getcount " + this.items.size());
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        Analytics.log("Widget getItemId");
        // Ids are only positions, which matches hasStableIds returning false.
        return position;
    }


    @Override
    public final RemoteViews getLoadingView() {
        Analytics.log("Widget getloadingview");
        // Returning null lets the widget host use its default loading view.
        return null;
    }

    @Override
    public final RemoteViews getViewAt(int position) {
        Analytics.log("Widget refreshentities");
        // position must be below the current items size, which getCount reports.
        WidgetVendingMachineModel model = (WidgetVendingMachineModel) this.items.get(position);
        Context context = this.context;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_item);
        int n = R.id.tv_name;

        remoteViews.setTextViewText(n, model.getName());

        int i = R.id.tv_address;
        String str = model.getAddress();
        remoteViews.setTextViewText(i, str);

        int widgetItemRoot = R.id.widget_item_root;
        Intent deepLinkIntent = new Intent().setClass(context, SplashActivity.class);
        Intrinsics.checkNotNullExpressionValue(deepLinkIntent, "setClass(...)");
        String machineLookupNumber = model.getMachineLookupNumber();
        // Appending the lookup number makes each row's action differ; lookup number 1234 gives an
        // action ending in 1234.
        deepLinkIntent.setAction("_ACTION_MACHINE_CONNECT_WIDGET" + machineLookupNumber);
        Bundle bundle = new Bundle();
        bundle.putString("_EXTRA_MACHINE_TO_CONNECT", machineLookupNumber);
        bundle.putIntArray("appWidgetIds", new int[]{this.appWidgetId});
        // replaceExtras drops any extras already on the intent, keeping only the machine number
        // and an array holding this one widget id.
        deepLinkIntent.replaceExtras(bundle);
        Analytics.log("Deeplink from widget created with extra " + deepLinkIntent.getExtras() + "}");
        // The fill-in intent is merged into the collection's pending intent template when the row
        // root is tapped.
        remoteViews.setOnClickFillInIntent(widgetItemRoot, deepLinkIntent);
        return remoteViews;
    }

    @Override
    public final int getViewTypeCount() {
        Analytics.log("Widget getViewTypeCount");
        // Every row inflates the same widget_item layout, so one view type.
        return 1;
    }

    @Override
    public final boolean hasStableIds() {
        Analytics.log("Widget hasStableIds");
        return false;
    }

    @Override
    public final void onCreate() {
        Analytics.log("Widget oncreate");
    }

    @Override
    public final void onDataSetChanged() {
        Analytics.log("Widget ondatasetchanged");
        // Called by the host on refresh; getCount and getViewAt see the new list only after this
        // assignment.
        this.items = this.repository.delegate.getWidgetMachines();
        Analytics.log("Widget refreshentities " + this.items);
    }

    @Override
    public final void onDestroy() {
    }
}
