/*
 * Runs Plugin, UpdateManager and UpdatePreferences together. The update base URL points at a
 * temporary directory, and System.out is captured, since the headless stubs print their dialogs
 * and updater launches there. Each test writes updates.xml under that directory, starts a check,
 * and then compares what was printed.
 */
package com.sytalin.update.ui.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.install4j.api.update.UpdateScheduleRegistry;
import com.sytalin.ui.api.QApplicationUI;
import com.sytalin.ui.iapi.update.QUpdateManager;
import com.sytalin.ui.iapi.update.QUpdatePreferences;
import com.sytalin.ui.iapi.update.SytalinUpdateContext;
import com.subx.general.core.iapi.Platform;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UpdatePluginTest {
	private static final PrintStream STDOUT = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * The descriptor sits under /osx on macOS and under /win elsewhere, so the file the test
	 * writes is the one the plugin reads.
	 */
	private final String descriptor = (Platform.isOSX() ? "/osx" : "/win") + "/updates.xml";

	@TempDir
	Path dir;

	@BeforeEach
	void setUp() {
		System.setProperty("sytalin.update.updateBaseUrl", "file://" + dir);
		System.setProperty("sytalin.version", "2.0");
		// Autoflush makes each println reach the buffer at once, so nothing is lost when printed()
		// reads it.
		System.setOut(new PrintStream(out, true));
	}

	@AfterEach
	void tearDown() {
		// Puts the real stdout back, so later tests and JUnit's own output are not swallowed.
		System.setOut(STDOUT);
	}

	private void write(String xml) throws Exception {
		Path file = Path.of(dir + descriptor);
		Files.createDirectories(file.getParent());
		Files.writeString(file, xml);
	}

	private String printed() throws Exception {
		// Waiting for an empty runnable on the event dispatch thread lets any dialog posted
		// earlier with invokeLater print first. Resetting the buffer means the next call sees only
		// new output.
		SwingUtilities.invokeAndWait(() -> { });
		String printed = out.toString();
		out.reset();
		return printed;
	}

	@Test
	void automaticCheckAfterLaunchIsSilentAndStartsUpdaterUnlessNever() throws Exception {
		write("<updateDescriptor><entry newVersion=\"2.1\"/></updateDescriptor>");
		new Plugin().start();
		QUpdatePreferences page = QUpdateManager.getInstance().getUpdatePreferences();
		page.setUpdateOption("ON_EVERY_START");
		page.commit();
		QApplicationUI.getInstance().applicationDidLaunch();
		// The automatic check runs on a thread named Update Checker, and joining it makes sure the
		// updater launch has printed before the assertion. If that thread has already ended,
		// nothing is joined.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("Update Checker")) {
				thread.join();
			}
		}
		// Version 2.1 is newer than the running 2.0, so the updater is launched with the
		// descriptor's full URL among its arguments.
		assertTrue(printed().contains("-VupdateBaseUrl=file://" + dir + descriptor));

		page.setUpdateOption("NEVER");
		page.commit();
		QUpdateManager.getInstance().checkForUpdates(new SytalinUpdateContext());
		// With NEVER, the check neither launches the updater nor prints a dialog.
		assertEquals("", printed());

		page.setUpdateOption("ON_EVERY_START");
		page.commit();
		// An equal version gives no launch, and an automatic check prints no "no update" message
		// either, unlike the check by hand below.
		write("<updateDescriptor><entry newVersion=\"2.0\"/></updateDescriptor>");
		QUpdateManager.getInstance().checkForUpdates(new SytalinUpdateContext());
		assertEquals("", printed());
	}

	@Test
	void checkByHandReportsNoUpdateAndErrors() throws Exception {
		UpdateManager manager = new UpdateManager();
		String title = Messages.getString("UpdateManager.UpdateTitle") + ": ";
		// 2.0.0 orders equal to the running 2.0 under ComparableVersion ordering, so the check by
		// hand reports that there is no update.
		write("<updateDescriptor><entry newVersion=\"2.0.0\"/></updateDescriptor>");
		manager.performUpdateCheck(new SytalinUpdateContext(), false);
		assertEquals(title + Messages.getString("UpdateManager.NoUpdateMsg") + System.lineSeparator(), printed());

		// The truncated XML fails to parse, the checker raises an IOException, and the error
		// message is shown.
		write("<updateDescriptor><entry");
		manager.performUpdateCheck(new SytalinUpdateContext(), false);
		assertEquals(title + Messages.getString("UpdateManager.UpdateErrorMsg") + System.lineSeparator(), printed());
	}

	@Test
	void preferencesCommitRollBackAndUnknownOption() {
		UpdatePreferences page = new UpdatePreferences();
		// This needs at least three options.
		String option = page.getUpdateOptions().get(2);
		page.setUpdateOption(option);
		assertEquals(option, page.getUpdateOption());
		page.commit();
		assertEquals(option, UpdateScheduleRegistry.getUpdateSchedule().toString());
		page.setUpdateOption("DAILY");
		// rollBack restores the last committed option, not the initial one.
		page.rollBack();
		assertEquals(option, page.getUpdateOption());
		page.setUpdateOption("Hourly");
		// An option that is not in the list reads back as null, and committing it leaves the
		// stored schedule unchanged.
		assertNull(page.getUpdateOption());
		page.commit();
		assertEquals(option, UpdateScheduleRegistry.getUpdateSchedule().toString());
	}

}
