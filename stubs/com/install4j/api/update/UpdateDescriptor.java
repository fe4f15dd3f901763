// Stand-in for install4j's runtime API: the entries of an updates.xml descriptor.
package com.install4j.api.update;

import java.util.List;

public class UpdateDescriptor {
	private final List<UpdateDescriptorEntry> entries;

	public UpdateDescriptor(List<UpdateDescriptorEntry> entries) {
		this.entries = entries;
	}

	public UpdateDescriptorEntry getPossibleUpdateEntry() {
		return entries.isEmpty() ? null : entries.get(0);
	}

}
