/*
 * Collects parse errors as text. start stores the input and clears the buffer. Each error appends
 * a message, the input line and a caret line, and these pile up until the next start. end does
 * nothing here.
 */
package com.talvibex.laser.api.internal.util.json;

public class BufferErrorListener implements JSONErrorListener {
    protected StringBuffer buffer;
    private String input;
    
    public BufferErrorListener(StringBuffer buffer) {
        this.buffer = buffer;
    }

    public BufferErrorListener() {
        this(new StringBuffer());
    }

    public void start(String input) {
        this.input = input;
        buffer.setLength(0);
    }
    
    public void error(String msg, int offset) {
        buffer.append("expected ")
            .append(msg).append(" at column ").append(offset).append("\n")
            .append(input).append("\n");
        // The offset is a 1-based column: offset 5 writes four spaces, putting the caret under the
        // fifth character, and an offset of 1 or less writes none.
        indent(offset - 1, buffer);
        buffer.append("^");
    }
    
    private void indent(int count, StringBuffer buffer) {
        for (int i=0;i<count;i++) buffer.append(' ');
    }

    public void end() {
    }
}
