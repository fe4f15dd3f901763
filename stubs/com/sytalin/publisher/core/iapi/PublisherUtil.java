// Stand-in for the modeler: the publisher's base URL, on this machine.
package com.sytalin.publisher.core.iapi;

public class PublisherUtil {

	public static String getBaseURL() {
		return "http://localhost:8080";
	}

}
