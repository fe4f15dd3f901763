// Stand-in for the modeler: the update manager that a plugin installs on UpdateFactory.
package com.sytalin.ui.iapi.update;

public interface QUpdateManager {
	void checkForUpdates(SytalinUpdateContext context);

	boolean canPerformUpdate();

	QUpdatePreferences getUpdatePreferences();

	static QUpdateManager getInstance() {
		return UpdateFactory.getUpdateFactory().getUpdateManager();
	}
}
