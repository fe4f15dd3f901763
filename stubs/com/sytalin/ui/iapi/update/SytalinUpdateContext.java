// Stand-in for the modeler: the running version and the active window for an update check.
package com.sytalin.ui.iapi.update;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

public class SytalinUpdateContext {

	public String getVersion() {
		return System.getProperty("sytalin.version", "1.0");
	}

	public Window getActiveWindow() {
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow();
	}

}
