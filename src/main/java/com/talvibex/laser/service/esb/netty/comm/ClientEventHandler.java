/*
 * Event callbacks for the client side, plus a hook for failed connects.
 */
package com.talvibex.laser.service.esb.netty.comm;

public interface ClientEventHandler extends EventHandler {
	
	void onConnectError(Throwable cause);
}
