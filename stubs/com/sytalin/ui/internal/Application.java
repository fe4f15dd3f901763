// Stand-in for the modeler: its windows, and in main the host's part that loads and starts the plugin.
package com.sytalin.ui.internal;

import com.sytalin.ui.api.QApplicationUI;
import com.sytalin.ui.iapi.update.QUpdateManager;
import com.sytalin.ui.iapi.update.QUpdatePreferences;
import com.sytalin.ui.iapi.update.SytalinUpdateContext;
import com.sytalin.update.ui.internal.Plugin;
import com.sytalin.update.ui.internal.UpdateManager;

import java.awt.Window;

public class Application {
	private static final Application INSTANCE = new Application();

	public static Application instance() {
		return INSTANCE;
	}

	public void closeAll(boolean force) {
		for (Window window : Window.getWindows()) {
			window.dispose();
		}
	}

	public static void main(String[] args) throws Exception {
		Plugin plugin = new Plugin();
		plugin.start();
		QUpdatePreferences page = QUpdateManager.getInstance().getUpdatePreferences();
		if (args.length > 0) {
			page.setUpdateOption(args[0]);
			page.commit();
		}
		System.out.println(page.getName() + " " + page.getUpdateOptions() + " " + page.getUpdateOption());
		QApplicationUI.getInstance().applicationDidLaunch();
		if (args.length > 1 && args[1].equals("check")) {
			((UpdateManager) QUpdateManager.getInstance()).performUpdateCheck(new SytalinUpdateContext(), false);
		}
		plugin.stop();
	}

}
