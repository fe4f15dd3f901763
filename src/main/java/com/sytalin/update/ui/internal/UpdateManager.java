/*
 * Implements the update manager on top of install4j's update API. A scheduled check runs only when
 * install4j's schedule says one is due, and it is always silent. performUpdateCheck fetches the
 * update descriptor from a platform-specific URL and compares the offered version with the
 * context's version. If the offered version is newer, it queues launchUpdater on the Swing event
 * thread. The updater is started as a separate application, and when it asks for shutdown all
 * windows are closed on the event thread.
 */
package com.sytalin.update.ui.internal;

import com.install4j.api.context.UserCanceledException;
import com.install4j.api.launcher.ApplicationLauncher;
import com.install4j.api.update.ApplicationDisplayMode;
import com.install4j.api.update.UpdateChecker;
import com.install4j.api.update.UpdateDescriptor;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.api.update.UpdateScheduleRegistry;
import com.sytalin.publisher.core.iapi.PublisherUtil;
import com.sytalin.ui.iapi.update.QUpdateManager;
import com.sytalin.ui.iapi.update.QUpdatePreferences;
import com.sytalin.ui.iapi.update.SytalinUpdateContext;
import com.sytalin.ui.internal.Application;
import com.subx.framework.Version;
import com.subx.general.core.iapi.Platform;
import com.subx.general.core.iapi.SystemPropertyUtilities;
import com.subx.general.core.iapi.logging.StaticLoggerFactory;
import com.subx.general.ui.api.swing.SOptionPane;
import com.subx.general.ui.iapi.UIUtilities;

import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;

public class UpdateManager implements QUpdateManager {
    
    private static final String UPDATE_TITLE = Messages.getString("UpdateManager.UpdateTitle");
    private static final Logger logger = StaticLoggerFactory.getLogger(UpdateManager.class);
    private static final String APP_ID;

    static {
        // One application id is used on macOS and the other on every other platform; both are
        // passed to ApplicationLauncher.
        APP_ID = Platform.isOSX() ? "1627" : "594";        
    }
        
    /**
     * Return a Base URL to perform the check against.
     * @return
     */
    private String getUpdateURL() {
        // A system property overrides the publisher base URL, and the platform suffix is appended
        // either way: base B on Windows gives B + "/win/updates.xml".
        String base = SystemPropertyUtilities.getProperty("sytalin.update.updateBaseUrl");
        if (base == null) {
            base = PublisherUtil.getBaseURL() + "/modeler/update";
        }
        if (Platform.isOSX()) {
            return base + "/osx/updates.xml";
        } else {
            return base + "/win/updates.xml";
        }
    }

    /**
     * Launch the Updater passing the UpdateBaseUrl property.
     */
    private void launchUpdater() {
        // The updater receives the full descriptor URL, not only the base, under the updateBaseUrl
        // argument, so it reads the same descriptor the check used.
        String[] args = {"-VupdateBaseUrl=" + getUpdateURL()};
        try {
            // The blocking flag is false, so this returns at once and the callback reports the
            // updater's exit and its shutdown request.
            ApplicationLauncher.launchApplication(APP_ID, args, false, new ApplicationLauncher.Callback() {
				@Override
				public void exited(int exitValue) {
					logger.info("ApplicationLauncher exited with {}", exitValue);
				}
				@Override
				public void prepareShutdown() {
					logger.info("Preparing Shutdown");
					// closeAll touches Swing, so it is handed to the event dispatch thread rather
					// than run on the launcher's callback thread.
					UIUtilities.invokeInEventDispatchThread(() -> 
							Application.instance().closeAll(true)
					);
					logger.info("CloseAll Executed");
				}
			});
        } catch (IOException e) {
           logger.error(e.getMessage(), e);
       }
    }
    
    /**
     * Check for updates
     */
    @Override
    public void checkForUpdates(final SytalinUpdateContext context) {
        logger.info("Checking for updates at {}", getUpdateURL());
        // check if the update is activated and trigger the check, if so
        if (UpdateScheduleRegistry.checkAndReset()) {
        	performUpdateCheck(context, true);
        }
    }

	public void performUpdateCheck(final SytalinUpdateContext context, boolean silent) {
		try {
            UpdateDescriptor updateDescriptor = UpdateChecker.getUpdateDescriptor(getUpdateURL(), ApplicationDisplayMode.GUI);
            UpdateDescriptorEntry entry = updateDescriptor.getPossibleUpdateEntry();
            
            // A null entry means the descriptor offers nothing for this installation; otherwise
            // the offered version must be strictly newer than the current one.
            if (entry != null && isUpdatable(entry, context.getVersion())) {
            	// invokeLater moves the launch onto the Swing event thread, because this method
            	// may run on a background thread.
            	SwingUtilities.invokeLater(this::launchUpdater);
            } else {
            	if (!silent){
            		// If it's a manual update prompt user there's not update
            		SOptionPane.showMessageDialog(context.getActiveWindow(), Messages.getString("UpdateManager.NoUpdateMsg"), UPDATE_TITLE, JOptionPane.INFORMATION_MESSAGE);
            	}
            }
        } catch (UserCanceledException e) {
            // ignore
        } catch (IOException e) {
            // Both IOException and Error are logged, and a dialog is shown only for manual checks.
            // User cancellation is ignored entirely.
            logger.warn("Exception while checking for updates", e);
            if (!silent) {
            	SOptionPane.showMessageDialog(context.getActiveWindow(), Messages.getString("UpdateManager.UpdateErrorMsg"), UPDATE_TITLE, JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Error e) {
            logger.warn("Error is expected in development", e);
            if (!silent) {
            	SOptionPane.showMessageDialog(context.getActiveWindow(), Messages.getString("UpdateManager.UpdateErrorMsg"), UPDATE_TITLE, JOptionPane.INFORMATION_MESSAGE);
            }
        }
	}
	
	/**
	 * Return true if there is a newer version than the current one.
	 * @param entry
	 * @param currentVersion 
	 * @return
	 */
	private boolean isUpdatable(UpdateDescriptorEntry entry, String currentVersion){
		// Equal or older offered versions compare to 0 or below and are rejected. For example,
		// offered 2.1 against current 2.0 yields a value above 0.
		return Version.parse(entry.getNewVersion()).compareTo(Version.parse(currentVersion)) > 0;
	}

	@Override
	public boolean canPerformUpdate() {
		return true;
	}

	@Override
	public QUpdatePreferences getUpdatePreferences() {
		// Each call returns a new object that snapshots the schedule currently stored in
		// install4j's registry.
		return new UpdatePreferences();
	}

}
