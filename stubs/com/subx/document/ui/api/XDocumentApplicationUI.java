// Stand-in for the modeler's framework: the application UI that tells its listeners it has launched.
package com.subx.document.ui.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class XDocumentApplicationUI {
	private final List<ListenerAdapter> listeners = new CopyOnWriteArrayList<>();

	public void addListener(ListenerAdapter listener) {
		listeners.add(listener);
	}

	public void applicationDidLaunch() {
		for (ListenerAdapter listener : listeners) {
			listener.uiApplicationDidLaunch(this);
		}
	}

	public static class ListenerAdapter {
		public void uiApplicationDidLaunch(XDocumentApplicationUI sender) {
			// nothing
		}
	}

}
