/*
 * Registers an UpdateManager with the UpdateFactory when the plugin starts. It then listens for
 * the application UI to finish launching, and at that point starts an update check with a fresh
 * SytalinUpdateContext. Any Throwable thrown during registration is logged as a warning and not
 * rethrown, so plugin start still completes.
 */
package com.sytalin.update.ui.internal;

import com.sytalin.ui.api.QApplicationUI;
import com.sytalin.ui.iapi.update.QUpdateManager;
import com.sytalin.ui.iapi.update.SytalinUpdateContext;
import com.sytalin.ui.iapi.update.UpdateFactory;
import com.subx.document.ui.api.XDocumentApplicationUI;
import com.subx.framework.IPlugin;
import com.subx.general.core.iapi.logging.StaticLoggerFactory;

import org.slf4j.Logger;

public class Plugin implements IPlugin {
	private static final Logger logger = StaticLoggerFactory.getLogger(Plugin.class);

	public Plugin() {
		// nothing
	}

	@Override
	public void start() throws Exception {
		try {
            UpdateFactory.getUpdateFactory().setUpdateManager(new UpdateManager());
            QApplicationUI.getInstance().addListener(new XDocumentApplicationUI.ListenerAdapter() {
                @Override
                public void uiApplicationDidLaunch(XDocumentApplicationUI sender) {
                	Plugin.this.checkForUpdates();
                }
            });
        } catch (Throwable t) {
        	logger.warn("Failed to install UpdateManager (expected in dev build)");
        }
	}

	protected void checkForUpdates() {
		// The check runs on its own named thread, which keeps it off the thread that delivers the
		// launch event.
		new Thread(() -> 
				QUpdateManager.getInstance().checkForUpdates(new SytalinUpdateContext()), "Update Checker").start();
	}

	@Override
	public void stop() throws Exception {
		// nothing
	}

	@Override
	public String getId() {
		return "com.sytalin.update.ui";
	}

}
