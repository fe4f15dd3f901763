// Stand-in for the modeler's framework: JOptionPane's message dialog, printed where there is no display.
package com.subx.general.ui.api.swing;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

public class SOptionPane {

	public static void showMessageDialog(Component parent, Object message, String title, int type) {
		if (GraphicsEnvironment.isHeadless()) {
			System.out.println(title + ": " + message);
		} else {
			JOptionPane.showMessageDialog(parent, message, title, type);
		}
	}

}
