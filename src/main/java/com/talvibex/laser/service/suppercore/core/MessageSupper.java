package com.talvibex.laser.service.suppercore.core;

import java.io.Serializable;

/**
 * Base of the messages carried through the router (ProxyMessage, InMessage).
 */
public class MessageSupper implements Serializable {

	private static final long serialVersionUID = -1672826455374129018L;

}
