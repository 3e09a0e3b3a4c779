/*
 * Runs one shell command line through sh -c and blocks until that process exits.
 */
package com.zenridex.tps550.api.led;

public class RunSysPropertyParam {
	public static void runSysPropertyParam(String command) {
		try {
			String[] comands = { "sh", "-c", command };
			Runtime.getRuntime().exec(comands).waitFor();

		} catch (Exception e) {

		}
	}
}
