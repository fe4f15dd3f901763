// Stand-in for the modeler's framework: a version, ordered as maven-artifact's ComparableVersion.
package com.subx.framework;

import org.apache.maven.artifact.versioning.ComparableVersion;

public class Version implements Comparable<Version> {
	private final ComparableVersion version;

	private Version(String version) {
		this.version = new ComparableVersion(version);
	}

	public static Version parse(String version) {
		return new Version(version);
	}

	@Override
	public int compareTo(Version other) {
		return version.compareTo(other.version);
	}

}
