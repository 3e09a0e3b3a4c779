/*
 * Picks the first fragment from the stored phone config, then reacts to bus events. A successful
 * registration swaps in the login fragment, a failed one shows a dialog with the event's message,
 * and a finished login opens the home activity for a result.
 */
package com.galriza.androidseedproject.ui.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galriza.androidseedproject.R;
import com.galriza.androidseedproject.bus.Events;
import com.galriza.androidseedproject.ui.fragments.FragmentSignUp;
import com.galriza.androidseedproject.ui.fragments.LoginFragment;
import com.squareup.otto.Subscribe;

/**
 * The app's start: sign-up until this device is registered, then login, then the home screen.
 */
public class LoginActivity extends BaseActionBarActivity {
    public static final int HOME = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, because after recreation the fragment manager restores the
        // current fragment, and replacing it would reset it.
        if (savedInstanceState == null) {
            show(myAppClass.getPrefClass().getPhoneConfig().isRegistered()
                    ? LoginFragment.newInstance() : FragmentSignUp.newInstance());
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_view, fragment).commit();
    }

    @Subscribe
    public void onRegistered(Events.Registered event) {
        if (event.status) {
            show(LoginFragment.newInstance());
        } else {
            infoDialog("Sign Up", event.message);
        }
    }

    @Subscribe
    public void onLoginDone(Events.LoginDone event) {
        startActivityForResult(HomeActivity.newInstance(this), HOME);
    }
}
