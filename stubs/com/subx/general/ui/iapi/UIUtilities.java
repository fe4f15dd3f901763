// Stand-in for the modeler's framework: runs code on the event dispatch thread.
package com.subx.general.ui.iapi;

import javax.swing.SwingUtilities;

public class UIUtilities {

	public static void invokeInEventDispatchThread(Runnable runnable) {
		if (SwingUtilities.isEventDispatchThread()) {
			runnable.run();
		} else {
			SwingUtilities.invokeLater(runnable);
		}
	}

}
