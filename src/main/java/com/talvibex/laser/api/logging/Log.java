package com.talvibex.laser.api.logging;

/**
 * The open-api client's log: messages by level, each with or without a cause, and whether a
 * level is on (NoOpLog throws every message away).
 */
public interface Log {

	boolean isDebugEnabled();

	boolean isErrorEnabled();

	boolean isFatalEnabled();

	boolean isInfoEnabled();

	boolean isTraceEnabled();

	boolean isWarnEnabled();

	void trace(Object message);

	void trace(Object message, Throwable t);

	void debug(Object message);

	void debug(Object message, Throwable t);

	void info(Object message);

	void info(Object message, Throwable t);

	void warn(Object message);

	void warn(Object message, Throwable t);

	void error(Object message);

	void error(Object message, Throwable t);

	void fatal(Object message);

	void fatal(Object message, Throwable t);
}
