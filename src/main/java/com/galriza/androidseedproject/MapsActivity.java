/*
 * Declares an activity with no code of its own, so all behaviour comes from FragmentActivity.
 */
package com.galriza.androidseedproject;

import android.support.v4.app.FragmentActivity;

public class MapsActivity extends FragmentActivity {
}
