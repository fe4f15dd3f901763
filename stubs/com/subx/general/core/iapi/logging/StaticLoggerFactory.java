// Stand-in for the modeler's framework: hands out slf4j loggers.
package com.subx.general.core.iapi.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StaticLoggerFactory {

	public static Logger getLogger(Class<?> type) {
		return LoggerFactory.getLogger(type);
	}

}
