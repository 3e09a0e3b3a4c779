/*
 * Tests the new-dispatch form reached through home grid item 1. It covers the order in which the
 * account tab flags empty fields, the anonymous tab's name requirement and gender, refusing a
 * price that is not a number without sending anything, and cancel. A created dispatch is expected
 * to get id 504, the next after the seeded ones, and is checked both in the local store and on the
 * server.
 */
package com.galriza.androidseedproject;

import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.GridView;

import com.galriza.androidseedproject.datamodel.dao.DispatchedData;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.ui.activities.HomeActivity;
import com.galriza.androidseedproject.ui.activities.NewDispatchActivity;
import com.galriza.androidseedproject.ui.utils.DisplayStatus;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NewClientTest extends AppTest {

    NewDispatchActivity newClient() throws Exception {
        HomeActivity h = home();
        tap((GridView) h.findViewById(R.id.gridView1), 1);
        return next(h, NewDispatchActivity.class);
    }

    static String error(NewDispatchActivity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        // Returns null when the field has no error, so assertNull shows that the field was not
        // flagged.
        return e == null ? null : e.toString();
    }

    DispatchedData created(final NewDispatchActivity a) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Ends only when dispatch 504 is stored and the loading view is hidden again.
                return DataRepository.getDispatchData(a, 504) != null && !a.findViewById(R.id.loading).isShown();
            }
        });
        return DataRepository.getDispatchData(a, 504);
    }

    @Test
    public void accountFormChecksInOrderAndSendsAScheduledDispatch() throws Exception {
        NewDispatchActivity a = newClient();
        click(a, R.id.ok);
        // With both contact fields empty, both are flagged; typing a phone alone then satisfies
        // the check.
        assertEquals("email/phone cannot be empty", error(a, R.id.input_email));
        assertEquals("email/phone cannot be empty", error(a, R.id.input_phone));
        type(a, R.id.input_phone, "0722 000 111");
        click(a, R.id.ok);
        assertEquals("From cannot be empty", error(a, R.id.input_from));
        // To is not flagged yet: errors appear one at a time in the order From, To, Price.
        assertNull(error(a, R.id.input_to));
        type(a, R.id.input_from, "Dock");
        click(a, R.id.ok);
        assertEquals("To cannot be empty", error(a, R.id.input_to));
        type(a, R.id.input_to, "Farm");
        click(a, R.id.ok);
        assertEquals("Price cannot be empty", error(a, R.id.input_price));
        type(a, R.id.input_price, "800");
        click(a, R.id.ok);
        DispatchedData d = created(a);
        // Without a name, the phone number is stored as the customer name.
        assertEquals("0722 000 111", d.getCustomerName());
        assertEquals("Dock", d.getPickUpPointName());
        assertEquals(DisplayStatus.SCHEDULE.state, (int) d.getDisplayStatus());
        // The server record takes the seeded client's organisation name.
        assertEquals("Metro Cabs", server.dispatch(504).get("OrganisationName").getAsString());
    }

    @Test
    public void anonymousFormNeedsANameAndSendsAJobWithTheGender() throws Exception {
        NewDispatchActivity a = newClient();
        TabLayout tabs = (TabLayout) a.findViewById(R.id.client_tabs);
        // Tab 1 is the anonymous form, where the name is checked first and email is not flagged.
        tabs.getTabAt(1).select();
        settle();
        click(a, R.id.ok);
        assertEquals("Name cannot be empty", error(a, R.id.input_names));
        assertNull(error(a, R.id.input_email));
        type(a, R.id.input_names, "Cleo");
        type(a, R.id.input_email, "cleo@x.example");
        type(a, R.id.input_from, "Dock");
        type(a, R.id.input_to, "Farm");
        type(a, R.id.input_price, "650.5");
        click(a, R.id.r_btn_female);
        click(a, R.id.ok);
        DispatchedData d = created(a);
        assertEquals("Cleo", d.getCustomerName());
        assertEquals(DisplayStatus.JOB.state, (int) d.getDisplayStatus());
        assertEquals("FEMALE", server.dispatch(504).get("Gender").getAsString());
        // A decimal price such as 650.5 reaches the server unchanged as Pricing.
        assertEquals(650.5, server.dispatch(504).get("Pricing").getAsDouble(), 0);
    }

    @Test
    public void priceThatIsNotANumberIsRefusedOnBothForms() throws Exception {
        NewDispatchActivity a = newClient();
        // "12,5" is tried on tab 0 and "." on tab 1; each must be refused as not a number.
        String[] prices = {"12,5", "."};
        for (int tab = 0; tab < 2; tab++) {
            ((TabLayout) a.findViewById(R.id.client_tabs)).getTabAt(tab).select();
            settle();
            if (tab == 1) type(a, R.id.input_names, "Cleo");
            type(a, R.id.input_phone, "0722 000 111");
            type(a, R.id.input_from, "Dock");
            type(a, R.id.input_to, "Farm");
            type(a, R.id.input_price, prices[tab]);
            click(a, R.id.ok);
            assertEquals("Price must be a number", error(a, R.id.input_price));
            // A refused price must not show the loading view, and afterwards the server holds no
            // dispatch 504.
            assertFalse(a.findViewById(R.id.loading).isShown());
        }
        settle();
        assertNull(server.dispatch(504));
    }

    @Test
    public void cancelClosesTheScreen() throws Exception {
        NewDispatchActivity a = newClient();
        assertFalse(a.isFinishing());
        // Cancel must finish the activity; the check runs right after the click and its looper
        // idle.
        click(a, R.id.cancel);
        assertTrue(a.isFinishing());
    }
}
