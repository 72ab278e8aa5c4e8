/*
 * Declares a contract for writing an object into a Netty ByteBuf.
 */
package com.talvibex.laser.html.appelevator.support;

import io.netty.buffer.ByteBuf;

public interface Packable {

    public ByteBuf marshall(final ByteBuf out);


}
