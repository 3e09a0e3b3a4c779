package com.zenridex.tps550.api.led;

public class LedControl {

	private static String command;

	public static synchronized void opengreenLed() {
		// Each LED state is set by writing its own code to this sysfs file; the calls are
		// synchronized, as they share the static field.
		command = "echo 11 > /sys/class/hdxio/power_status";
		RunSysPropertyParam.runSysPropertyParam(command);
	}

	public static synchronized void closegreenLed() {
		command = "echo 12 > /sys/class/hdxio/power_status";
		RunSysPropertyParam.runSysPropertyParam(command);
	}

	public static synchronized void openredLed() {
		command = "echo 27 > /sys/class/hdxio/power_status";
		RunSysPropertyParam.runSysPropertyParam(command);
	}

	public static synchronized void closredLed() {
		command = "echo 28 > /sys/class/hdxio/power_status";
		RunSysPropertyParam.runSysPropertyParam(command);
	}
}
