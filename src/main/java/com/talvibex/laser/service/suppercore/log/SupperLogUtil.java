/*
 * Wraps one SLF4J logger named after the given class and writes entries as a bare message or as
 * code:message. The two-argument forms pass both parts as placeholders, so formatting waits until
 * the level is on. The forms taking a Throwable concatenate first, so the exception is logged with
 * its stack trace. Only the debug methods check the level before building text.
 */
package com.talvibex.laser.service.suppercore.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The platform's logger: every line is a code (where it happened, e.g. "am.ESB.APPMANAGE.X.save")
 * and a message object, written through SLF4J as "code:message".
 */
public class SupperLogUtil {

	private final Logger logger;

	public SupperLogUtil(Class<?> clazz) {
		// A null class falls back to this class's own logger rather than handing null to
		// LoggerFactory.
		this.logger = LoggerFactory.getLogger(null == clazz ? SupperLogUtil.class : clazz);
	}

	public Logger getLogger() {
		return logger;
	}

	public boolean isDebugEnabled() {
		return logger.isDebugEnabled();
	}

	public boolean isInfoEnabled() {
		return logger.isInfoEnabled();
	}

	public void debug(Object msg) {
		if (logger.isDebugEnabled())
			logger.debug(String.valueOf(msg));
	}

	public void debug(String code, Object msg) {
		if (logger.isDebugEnabled())
			logger.debug("{}:{}", code, msg);
	}

	public void debug(String code, Object msg, Throwable e) {
		if (logger.isDebugEnabled())
			logger.debug(code + ":" + msg, e);
	}

	public void info(Object msg) {
		logger.info(String.valueOf(msg));
	}

	public void info(String code, Object msg) {
		logger.info("{}:{}", code, msg);
	}

	public void info(String code, Object msg, Throwable e) {
		logger.info(code + ":" + msg, e);
	}

	public void warn(Object msg) {
		logger.warn(String.valueOf(msg));
	}

	public void warn(String code, Object msg) {
		logger.warn("{}:{}", code, msg);
	}

	public void warn(String code, Throwable e) {
		logger.warn(code, e);
	}

	public void warn(String code, Object msg, Throwable e) {
		logger.warn(code + ":" + msg, e);
	}

	public void error(Object msg) {
		logger.error(String.valueOf(msg));
	}

	public void error(Throwable e) {
		// A null throwable logs the text "null", and so does one without a message, since
		// String.valueOf turns a null message into that text.
		logger.error(null == e ? "null" : String.valueOf(e.getMessage()), e);
	}

	public void error(String code, Object msg) {
		logger.error("{}:{}", code, msg);
	}

	public void error(String code, Throwable e) {
		logger.error(code, e);
	}

	public void error(String code, Object msg, Throwable e) {
		logger.error(code + ":" + msg, e);
	}
}
