// Stand-in for the modeler's framework: a plugin that the host starts and stops.
package com.subx.framework;

public interface IPlugin {
	void start() throws Exception;

	void stop() throws Exception;

	String getId();
}
