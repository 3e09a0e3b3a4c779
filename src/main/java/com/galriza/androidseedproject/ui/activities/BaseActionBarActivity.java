/*
 * Serves as a base activity: it inflates a toolbar layout, caches the application object and
 * exposes the shared Otto bus to subclasses. The activity registers on the bus in onResume and
 * unregisters in onPause, so a subclass's @Subscribe methods receive events only while it is in
 * the foreground. Helpers let subclasses show a one-button information dialog and switch the
 * toolbar between a solid bar above the content and a transparent overlay.
 */
package com.galriza.androidseedproject.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import com.galriza.androidseedproject.MyApplication;
import com.galriza.androidseedproject.R;
import com.galriza.androidseedproject.bus.BusProvider;
import com.squareup.otto.Bus;

public class BaseActionBarActivity extends AppCompatActivity {

    protected Toolbar toolbar;
    protected MyApplication myAppClass;
    /**
     * Every activity gets the same bus instance from BusProvider, so an event posted anywhere
     * reaches whichever subscriber is currently resumed.
     */
    protected Bus bus = BusProvider.getInstance();



    /**
     * Requires onCreate to have run first, since toolbar is null until then.
     */
    protected void setToolbarColor(int toolbarColor) {
        toolbar.setBackgroundColor(toolbarColor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which would otherwise return null for the
        // toolbar.
        setContentView(R.layout.activity_with_toolbar);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setToolbarColor(getResources().getColor(R.color.primary));

        myAppClass = (MyApplication) getApplication();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with unregister in onPause, so an activity that is paused or
        // stopped never receives posted events.
        bus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    /**
     * The dialog cannot be dismissed with Back or by touching outside it, so the user must press
     * Ok.
     */
    protected void infoDialog(String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActionBarActivity.this);
        builder.setTitle(title);
        builder.setMessage(message)
                .setCancelable(false)

                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        System.out.println("after remoteRequest");
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * When hide is false, content_view gets a top margin equal to the toolbar height so it sits
     * below the bar. When hide is true, the margin is zero and the content draws under a
     * transparent, untitled toolbar. The parent of content_view must be a FrameLayout for the cast
     * to succeed.
     */
    public void noToolBar(boolean hide) {
        if ( !hide) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.primary));

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.content_view).getLayoutParams();
            // getHeight is 0 until the toolbar has been laid out, so calling this too early gives
            // no margin.
            layoutParams.setMargins(0, toolbar.getHeight(),0,0);
            findViewById(R.id.content_view).setLayoutParams(layoutParams);
        } else {
            toolbar.setBackgroundColor(Color.TRANSPARENT);
            setTitle("");

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.content_view).getLayoutParams();
            layoutParams.setMargins(0, 0,0,0);
            findViewById(R.id.content_view).setLayoutParams(layoutParams);
        }

    }

}
