// Stand-in for install4j's launcher API: the updater is not installed here, so its launch is printed.
package com.install4j.api.launcher;

import java.io.IOException;

public class ApplicationLauncher {

	public static void launchApplication(String id, String[] args, boolean blocking, Callback callback) throws IOException {
		System.out.println("Launching updater " + id + " " + String.join(" ", args));
		callback.prepareShutdown();
		callback.exited(0);
	}

	public interface Callback {
		void exited(int exitValue);

		void prepareShutdown();
	}

}
