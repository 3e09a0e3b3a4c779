package com.galriza.androidseedproject.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galriza.androidseedproject.MyApplication;
import com.galriza.androidseedproject.bus.BusProvider;
import com.squareup.otto.Bus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Gives subclasses the application object and the event bus; the fragment is registered on the
 * bus only while resumed.
 */
public class BaseFragment extends Fragment {

    protected MyApplication myAppClass;
    protected Bus bus = BusProvider.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs an attached activity, which every fragment has from onCreate on.
        myAppClass = (MyApplication) getActivity().getApplication();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, because Otto rejects a double register or an unregister without a
        // register. While paused, events are not delivered here.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    /**
     * Formats a date as the server's JSON dates are written (yyyy-MM-dd HH:mm:ss).
     */
    protected String formatDate(Date date) {
        // A new formatter each call because SimpleDateFormat is not thread-safe. HH is 24-hour, so
        // 9:30 pm gives 21:30:00.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }
}
