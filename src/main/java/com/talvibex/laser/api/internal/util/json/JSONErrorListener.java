/*
 * Callback contract for parse errors: start with the input, then the errors, then end.
 */
package com.talvibex.laser.api.internal.util.json;

public interface JSONErrorListener {
    public void start(String input);
    public void error(String msg, int offset);
    public void end();
}
