// Stand-in for install4j's runtime API: one entry of an updates.xml descriptor.
package com.install4j.api.update;

public class UpdateDescriptorEntry {
	private final String newVersion;

	public UpdateDescriptorEntry(String newVersion) {
		this.newVersion = newVersion;
	}

	public String getNewVersion() {
		return newVersion;
	}

}
