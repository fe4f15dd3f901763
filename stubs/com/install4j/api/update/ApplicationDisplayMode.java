// Stand-in for install4j's runtime API: how an update check may show itself.
package com.install4j.api.update;

public enum ApplicationDisplayMode {
	GUI
}
