package com.talvibex.laser.service.esb.core.dispatcher;

import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.transformer.RetParam;

/**
 * Custom request parser named by a router's routerInadap (TransUtil): builds the method
 * arguments of the call from the message.
 */
public interface InParserService {

	RetParam parse(InMessage inMessage);
}
