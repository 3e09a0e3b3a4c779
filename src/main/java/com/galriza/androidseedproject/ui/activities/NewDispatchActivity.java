/*
 * Inflates its layout into the base activity's content view and adds two tabs that swap the form
 * container between an account form and an anonymous form. The account form is shown first, and a
 * FinishActivity event on the bus closes the screen.
 */
package com.galriza.androidseedproject.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

import com.galriza.androidseedproject.R;
import com.galriza.androidseedproject.bus.Events;
import com.galriza.androidseedproject.ui.fragments.AccountFragment;
import com.galriza.androidseedproject.ui.fragments.AnonymousFragment;
import com.squareup.otto.Subscribe;

/**
 * New client: an account client or an anonymous one, one form shown at a time.
 */
public class NewDispatchActivity extends BaseActionBarActivity {

    public static Intent newInstance(Context context) {
        return new Intent(context, NewDispatchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("New Client");
        // client_tabs and client_form exist only after this inflation into content_view, so the
        // lookups must follow it.
        getLayoutInflater().inflate(R.layout.activity_new_dispatch, (ViewGroup) findViewById(R.id.content_view));
        TabLayout tabs = (TabLayout) findViewById(R.id.client_tabs);
        tabs.addTab(tabs.newTab().setText("Account"));
        tabs.addTab(tabs.newTab().setText("Anonymous"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the first tab added (Account), and any other position gives the
                // anonymous form; each selection builds a new fragment, so form entries are not
                // kept across switches.
                getSupportFragmentManager().beginTransaction().replace(R.id.client_form,
                        tab.getPosition() == 0 ? AccountFragment.newInstance() : AnonymousFragment.newInstance()).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is attached after the tabs are added, so the initial form is placed here;
        // this is skipped after recreation, when the fragment manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.client_form, AccountFragment.newInstance()).commit();
        }
    }

    @Subscribe
    public void onFinishActivity(Events.FinishActivity event) {
        finish();
    }
}
