// Stand-in for the modeler: holds the installed update manager.
package com.sytalin.ui.iapi.update;

public class UpdateFactory {
	private static final UpdateFactory INSTANCE = new UpdateFactory();
	private volatile QUpdateManager updateManager;

	public static UpdateFactory getUpdateFactory() {
		return INSTANCE;
	}

	public void setUpdateManager(QUpdateManager updateManager) {
		this.updateManager = updateManager;
	}

	QUpdateManager getUpdateManager() {
		return updateManager;
	}

}
