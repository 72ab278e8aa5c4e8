/*
 * Contract for an object set up from a SocketConfig and closed later.
 */
package com.talvibex.laser.service.esb.netty.comm;

import com.talvibex.laser.service.esb.core.netty.SocketConfig;

public interface Pooled {

	void init(SocketConfig poolConfig);

	void close();

}
