package com.zenridex.tps550.api.led;

public class LedControl {

	private static String command;

	public static void opengreenLed() {
		// Each LED state is set by writing its own code to this sysfs file; the shared static
		// field is overwritten on every call, so concurrent callers may race.
		command = "echo 11 > /sys/class/hdxio/power_status";
		RunSysPropertyParam.runSysPropertyParam(command);
	}

	public static void closegreenLed() {
		command = "echo 12 > /sys/class/hdxio/power_status";
		RunSysPropertyParam.runSysPropertyParam(command);
	}

	public static void openredLed() {
		command = "echo 27 > /sys/class/hdxio/power_status";
		RunSysPropertyParam.runSysPropertyParam(command);
	}

	public static void closredLed() {
		command = "echo 28 > /sys/class/hdxio/power_status";
		RunSysPropertyParam.runSysPropertyParam(command);
	}
}
