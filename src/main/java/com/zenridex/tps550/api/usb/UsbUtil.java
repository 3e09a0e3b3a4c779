package com.zenridex.tps550.api.usb;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the USB device path of the terminal's card readers.
 */
public class UsbUtil {
	/**
	 * The readers are the terminal's USB devices in path order: ICC first, then the PSAM slots.
	 * Returns null when that slot has no device.
	 */
	public static String getUsbDevice(int id) {
		List<String> paths = new ArrayList<>();
		File[] buses = new File("/dev/bus/usb").listFiles();
		// listFiles returns null when the directory is missing or unreadable; that counts as no
		// devices.
		for (File bus : buses == null ? new File[0] : buses) {
			File[] devices = bus.listFiles();
			for (File device : devices == null ? new File[0] : devices) {
				paths.add(device.getPath());
			}
		}
		// The order is lexical over full paths, and every USB device counts, not only the readers.
		// With .../001/001 and .../001/002 present, id 1 returns .../001/002.
		Collections.sort(paths);
		// A negative or out-of-range id gives null instead of throwing.
		return id >= 0 && id < paths.size() ? paths.get(id) : null;
	}
}
