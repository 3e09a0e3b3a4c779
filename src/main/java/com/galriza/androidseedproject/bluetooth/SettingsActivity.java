/*
 * Shows a single-choice list with the built-in printer first, followed by each bonded Bluetooth
 * device. It checks the row that matches the saved printer and saves whichever row is tapped
 * before closing. names and macs are parallel lists, so one index gives the label and the address
 * of one row, and that index is also the row's ListView position.
 */
package com.galriza.androidseedproject.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.galriza.androidseedproject.R;
import com.galriza.androidseedproject.helpers.PrefClass;
import com.galriza.androidseedproject.ui.activities.BaseActionBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Printer setting: the built-in printer or one of the paired Bluetooth devices. The choice is
 * stored with PrefClass.savePrinter; the built-in printer is stored with an empty MAC.
 */
public class SettingsActivity extends BaseActionBarActivity {
    static final String BUILT_IN = "Built-in printer";
    /**
     * Parallel to macs; onCreate puts the built-in entry at index 0 before any device.
     */
    final List<String> names = new ArrayList<>();
    final List<String> macs = new ArrayList<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Printer");
        getLayoutInflater().inflate(R.layout.activity_settings, (ViewGroup) findViewById(R.id.content_view));
        names.add(BUILT_IN);
        macs.add("");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter() returns null on hardware without Bluetooth, leaving only the
        // built-in row.
        if (adapter != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                names.add(device.getName());
                macs.add(device.getAddress());
            }
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            // Device rows show the name with the MAC on a second line; the built-in row, with no
            // address, shows its name alone.
            rows.add(macs.get(i).equals("") ? names.get(i) : names.get(i) + "\n" + macs.get(i));
        }
        final ListView printers = (ListView) findViewById(R.id.printers);
        printers.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, rows));
        PrefClass.Printer saved = myAppClass.getPrefClass().getPrinter();
        // indexOf gives -1 when the saved MAC matches no bonded device, and Math.max turns that
        // into 0, so the built-in printer is checked.
        printers.setItemChecked(Math.max(0, macs.indexOf(saved.getMac())), true);
        printers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into names and macs because rows was built in the same
                // order.
                myAppClass.getPrefClass().savePrinter(names.get(position), macs.get(position));
                Toast.makeText(SettingsActivity.this, "Printer: " + names.get(position), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
