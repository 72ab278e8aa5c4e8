/*
 * Wraps one SLF4J logger and joins a code and an optional message into one line per call, at
 * debug, info, warn or error, with or without a Throwable. The text helper builds every line, so
 * all overloads share its joining rules.
 */
package com.talvibex.laser.service.esb.core.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 开放平台日志工具<br>
 * 每个实例包装一个SLF4J日志器；调用形式为 (code)、(code, msg)、(code, e)、(code, msg, e)，
 * 输出为 "code:msg"，code 为空时只输出 msg。
 */
public class OpenLogUtil {

	private final Logger logger;

	public OpenLogUtil(Class<?> clazz) {
		// A null class falls back to this utility's own logger name rather than failing.
		this.logger = LoggerFactory.getLogger(null == clazz ? OpenLogUtil.class : clazz);
	}

	public boolean isDebugEnabled() {
		return logger.isDebugEnabled();
	}

	public boolean isInfoEnabled() {
		return logger.isInfoEnabled();
	}

	/**
	 * 拼接日志文本：code 与 msg 都有时为 "code:msg"
	 */
	private static String text(String code, Object msg) {
		// Any message object is turned into text with String.valueOf; only a null message stays
		// null.
		String m = null == msg ? null : String.valueOf(msg);
		// Empty or null code: code "" with msg 5 gives "5", and with both missing the line is
		// empty.
		if (null == code || code.isEmpty()) {
			return null == m ? "" : m;
		}
		if (null == m) {
			return code;
		}
		// Example: code "E1" with msg 5 gives "E1:5".
		return code + ":" + m;
	}

	// ---------- debug ----------
	public void debug(String code) {
		// Checked first so the text is not built while debug is off.
		if (logger.isDebugEnabled()) {
			logger.debug(text(code, null));
		}
	}

	public void debug(String code, Object msg) {
		if (logger.isDebugEnabled()) {
			logger.debug(text(code, msg));
		}
	}

	/**
	 * Builds the text even with debug off; SLF4J then discards it.
	 */
	public void debug(String code, Throwable e) {
		logger.debug(text(code, null), e);
	}

	public void debug(String code, Object msg, Throwable e) {
		logger.debug(text(code, msg), e);
	}

	// ---------- info ----------
	public void info(String code) {
		logger.info(text(code, null));
	}

	public void info(String code, Object msg) {
		if (logger.isInfoEnabled()) {
			logger.info(text(code, msg));
		}
	}

	public void info(String code, Throwable e) {
		logger.info(text(code, null), e);
	}

	public void info(String code, Object msg, Throwable e) {
		logger.info(text(code, msg), e);
	}

	// ---------- warn ----------
	public void warn(String code) {
		logger.warn(text(code, null));
	}

	public void warn(String code, Object msg) {
		logger.warn(text(code, msg));
	}

	public void warn(String code, Throwable e) {
		logger.warn(text(code, null), e);
	}

	public void warn(String code, Object msg, Throwable e) {
		logger.warn(text(code, msg), e);
	}

	// ---------- error ----------
	public void error(String code) {
		logger.error(text(code, null));
	}

	public void error(String code, Object msg) {
		logger.error(text(code, msg));
	}

	public void error(String code, Throwable e) {
		logger.error(text(code, null), e);
	}

	public void error(String code, Object msg, Throwable e) {
		logger.error(text(code, msg), e);
	}

}
