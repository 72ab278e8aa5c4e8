package com.talvibex.laser.service.esb.core.gateway;

import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;

/**
 * Request-reply exchange of one routed message.
 */
public interface RequestReplyExchange {

	OutMessage exchange(ProxyMessage proxyMessage);
}
