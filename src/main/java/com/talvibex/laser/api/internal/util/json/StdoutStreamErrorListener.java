/*
 * Collects errors like its parent and prints the whole buffer to standard output when end is
 * called.
 */
package com.talvibex.laser.api.internal.util.json;

public class StdoutStreamErrorListener extends BufferErrorListener {
    @Override
    public void end() {
        System.out.print(buffer.toString());
    }
}
