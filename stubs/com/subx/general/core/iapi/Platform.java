// Stand-in for the modeler's framework: the operating system the modeler runs on.
package com.subx.general.core.iapi;

public class Platform {

	public static boolean isOSX() {
		return System.getProperty("os.name").toLowerCase().startsWith("mac");
	}

}
