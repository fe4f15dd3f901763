// Stand-in for the modeler: its application UI.
package com.sytalin.ui.api;

import com.subx.document.ui.api.XDocumentApplicationUI;

public class QApplicationUI extends XDocumentApplicationUI {
	private static final QApplicationUI INSTANCE = new QApplicationUI();

	public static QApplicationUI getInstance() {
		return INSTANCE;
	}

}
