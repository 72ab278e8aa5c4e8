package com.talvibex.laser.api.logging.impl;

import com.talvibex.laser.api.logging.Log;

import java.io.Serializable;

/**
 * Trivial implementation of Log that throws away all messages.  No configurable system properties are supported.
 */
public class NoOpLog implements Log, Serializable {

    /**
     * Serialized form must keep this value to stay compatible with instances written earlier.
     */
    private static final long serialVersionUID = 561423906191706148L;

    /**
     * Base constructor.
     */
    public NoOpLog() {
    }

    /**
     * Do-nothing constructor.
     *
     * @param name log name
     */
    public NoOpLog(String name) {
    }

    /**
     * Do nothing.
     *
     * @param message to log
     */
    public void trace(Object message) {
    }

    /**
     * Do nothing.
     *
     * @param message to log
     * @param t log this cause
     */
    public void trace(Object message, Throwable t) {
    }

    /**
     * Do nothing.
     *
     * @param message to log
     */
    public void debug(Object message) {
    }

    /**
     * Do nothing.
     *
     * @param message to log
     * @param t log this cause
     */
    public void debug(Object message, Throwable t) {
    }

    /**
     * Do nothing.
     *
     * @param message to log
     */
    public void info(Object message) {
    }

    /**
     * Do nothing.
     *
     * @param message to log
     * @param t log this cause
     */
    public void info(Object message, Throwable t) {
    }

    /**
     * Do nothing.
     *
     * @param message to log
     */
    public void warn(Object message) {
    }

    /**
     * Do nothing.
     *
     * @param message to log
     * @param t log this cause
     */
    public void warn(Object message, Throwable t) {
    }

    /**
     * Do nothing.
     *
     * @param message to log
     */
    public void error(Object message) {
    }

    /**
     * Do nothing.
     *
     * @param message to log
     * @param t log this cause
     */
    public void error(Object message, Throwable t) {
    }

    /**
     * Do nothing.
     *
     * @param message to log
     */
    public void fatal(Object message) {
    }

    /**
     * Do nothing.
     *
     * @param message to log
     * @param t log this cause
     */
    public void fatal(Object message, Throwable t) {
    }

    /**
     * @return false
     */
    public final boolean isDebugEnabled() {
        // The level checks are final and always false, so subclasses cannot turn on any level and
        // callers that guard on them skip building messages.
        return false;
    }

    /**
     * @return false
     */
    public final boolean isErrorEnabled() {
        return false;
    }

    /**
     * @return false
     */
    public final boolean isFatalEnabled() {
        return false;
    }

    /**
     * @return false
     */
    public final boolean isInfoEnabled() {
        return false;
    }

    /**
     * @return false
     */
    public final boolean isTraceEnabled() {
        return false;
    }

    /**
     * @return false
     */
    public final boolean isWarnEnabled() {
        return false;
    }

}
