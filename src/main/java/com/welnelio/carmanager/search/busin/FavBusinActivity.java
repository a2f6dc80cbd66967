/*
 * Holds two framework fragments declared in its layout, a favourite-business list and a
 * favourite-product list, and switches between them with two tab views. onCreate hides both
 * fragments, then showBusinTab marks the first tab as selected and shows the business fragment.
 * Click listeners built with this activity handle the tabs, and static accessors expose the tabs
 * and fragments to outside code. An ACTION_UPDATE_FAV broadcast reloads the business list, and the
 * receiver lives from onCreate until onDestroy.
 */
package com.welnelio.carmanager.search.busin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.welnelio.carmanager.FavBusinActionListener;
import com.welnelio.carmanager.FavBusinTabClickListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;

public class FavBusinActivity extends BaseActivity {
    public static final String ACTION_UPDATE_FAV = " com.welnelio.carmanager.ACTION_UPDATE_FAV";

    private FavBusinFragment businFragment;
    private FavProductFragment productFragment;
    private TextView guanjiaTab;
    private TextView messageTab;

    /** Reloads the business list when a favourite is added or removed elsewhere. */
    private final BroadcastReceiver favUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Guards against findFragmentById having returned null.
            if (businFragment != null) {
                businFragment.onRefresh();
            }
        }
    };

    public static void refreshTabs(FavBusinActivity favBusinActivity) {
        favBusinActivity.showBusinTab();
    }


    public static TextView getGuanjiaTab(FavBusinActivity favBusinActivity) {
        return favBusinActivity.guanjiaTab;
    }

    public static TextView getMessageTab(FavBusinActivity favBusinActivity) {
        return favBusinActivity.messageTab;
    }

    private void showBusinTab() {
        guanjiaTab.setBackgroundResource(R.drawable.bg_absolute_pager_indicator_tab_right_selected);
        guanjiaTab.setTextColor(getResources().getColor(R.color.white));
        messageTab.setBackgroundResource(R.drawable.bg_absolute_pager_indicator_tab_right_normal);
        messageTab.setTextColor(getResources().getColor(R.color.text_color_blue));
        // Uses the framework FragmentManager, matching the android.app fragments found in
        // onCreate. The product fragment is hidden and the business fragment shown in a single
        // transaction.
        getFragmentManager().beginTransaction().hide(FavBusinActivity.getProductFragment(this)).show(FavBusinActivity.getBusinFragment(this)).commit();
    }

    public static FavBusinFragment getBusinFragment(FavBusinActivity favBusinActivity) {
        return favBusinActivity.businFragment;
    }

    public static FavProductFragment getProductFragment(FavBusinActivity favBusinActivity) {
        return favBusinActivity.productFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites_layout);
        guanjiaTab = (TextView) findViewById(R.id.txt_guanjia_recom);
        messageTab = (TextView) findViewById(R.id.txt_message_app);
        productFragment = (FavProductFragment) getFragmentManager().findFragmentById(R.id.favpro_fragment);
        businFragment = (FavBusinFragment) getFragmentManager().findFragmentById(R.id.favbusin_fragment);
        // Both start hidden, so showBusinTab alone decides which one is visible.
        getFragmentManager().beginTransaction().hide(businFragment).hide(productFragment).commit();
        showBusinTab();
        guanjiaTab.setOnClickListener(new FavBusinActionListener(this));
        messageTab.setOnClickListener(new FavBusinTabClickListener(this));
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within this app.
        registerReceiver(favUpdateReceiver, new IntentFilter(ACTION_UPDATE_FAV), Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The two tabs are framework fragments in the layout, while the support FragmentActivity
     * would build every fragment tag as a support fragment; the tag is left to the framework.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        if ("fragment".equals(name)) {
            return null;
        }
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(favUpdateReceiver);
        super.onDestroy();
    }

}
