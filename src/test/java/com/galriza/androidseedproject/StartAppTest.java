/*
 * Launches the login screen, prints an outline of its visible text views to standard output, and
 * checks that it opens at sign-up with the device-number field and the push token shown. describe
 * walks the view tree depth first.
 */
package com.galriza.androidseedproject;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galriza.androidseedproject.ui.activities.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's start (README): opens the launcher and prints what the first screen shows.
 */
public class StartAppTest extends AppTest {
    @Test
    public void firstScreenIsSignUp() throws Exception {
        LoginActivity a = launch();
        StringBuilder screen = new StringBuilder();
        describe(a.findViewById(R.id.content_view), screen);
        System.out.println("First screen:\n" + screen);
        assertTrue(a.findViewById(R.id.input_DeviceNumber).isShown());
        assertEquals("Sign Up", ((TextView) a.findViewById(R.id.btn_sign_up)).getText().toString());
        assertEquals(app().getPrefClass().getPhoneConfig().getToken(),
                ((TextView) a.findViewById(R.id.gcm_token)).getText().toString());
    }

    private static void describe(View v, StringBuilder out) {
        // isShown is false for a hidden view and for every view under a hidden parent, so whole
        // hidden branches are left out.
        if (!v.isShown()) return;
        // Buttons and edit fields extend TextView, so they are listed too, by class name and
        // label.
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            out.append("  ").append(v.getClass().getSimpleName()).append(": ")
                    .append(t.getText().length() > 0 ? t.getText() : "(" + t.getHint() + ")").append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
