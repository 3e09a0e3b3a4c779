/*
 * Runs the terminal SDK under Robolectric, with no card reader hardware present. One test expects
 * initReader to fail for the IC card id because no reader is attached, and to reject an unknown
 * device id. It then expects power, getState and transmit to throw DeviceNotOpenException because
 * no reader was opened. The other test switches the device model and checks TPSystem.valid.
 */
package com.zenridex.tps550.api;

import android.content.Context;

import com.zenridex.tps550.api.iccard.ICCard;
import com.zenridex.tps550.api.system.TPSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The terminal SDK as a caller on the terminal uses it. */
@RunWith(RobolectricTestRunner.class)
public class TerminalTest {

    @Test
    public void cardReaderNeedsAnAttachedReaderAndAnOpenOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try {
            ICCard.initReader(context, ICCard.ICC_ID);
            fail("no reader is attached");
        } catch (DeviceNotFoundException expected) {
        }
        try {
            ICCard.initReader(context, 3);
            fail("3 is no device id");
        } catch (IllegalArgumentException expected) {
        }
        // Both initReader calls above failed, so these card calls run with no open reader.
        try {
            ICCard.power(ICCard.CARD_COLD_RESET);
            fail("power before open");
        } catch (DeviceNotOpenException expected) {
        }
        try {
            ICCard.getState();
            fail("getState before open");
        } catch (DeviceNotOpenException expected) {
        }
        try {
            ICCard.transmit(new byte[]{0}, 1, new byte[2], 2);
            fail("transmit before open");
        } catch (DeviceNotOpenException expected) {
        }
    }

    @Test
    public void onlyATpsModelIsValid() {
        // ShadowBuild changes Build.MODEL for this test only, so each assert sees the model set
        // just before it.
        ShadowBuild.setModel("tps550");
        assertTrue(TPSystem.valid());
        ShadowBuild.setModel("Pixel 9");
        assertFalse(TPSystem.valid());
    }
}
