/*
 * Formats each error like its parent, then throws an IllegalArgumentException holding the buffer
 * text, so parsing stops at the first error.
 */
package com.talvibex.laser.api.internal.util.json;

public class ExceptionErrorListener extends BufferErrorListener {
    @Override
    public void error(String msg, int offset) {
        super.error(msg, offset);
        throw new IllegalArgumentException(buffer.toString());
    }
}
