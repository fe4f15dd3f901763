// Stand-in for install4j's runtime API: reads an updates.xml descriptor from a URL.
package com.install4j.api.update;

import com.install4j.api.context.UserCanceledException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class UpdateChecker {

	public static UpdateDescriptor getUpdateDescriptor(String url, ApplicationDisplayMode mode) throws UserCanceledException, IOException {
		try (InputStream in = new URL(url).openStream()) {
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("entry");
			List<UpdateDescriptorEntry> entries = new ArrayList<>();
			for (int i = 0; i < nodes.getLength(); i++) {
				// Only newVersion is read from each entry, unlike install4j, whose entries also
				// carry the file name, media file ID and other attributes.
				entries.add(new UpdateDescriptorEntry(((Element) nodes.item(i)).getAttribute("newVersion")));
			}
			return new UpdateDescriptor(entries);
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException("Malformed update descriptor at " + url, e);
		}
	}

}
