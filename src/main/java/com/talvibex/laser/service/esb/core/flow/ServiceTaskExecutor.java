package com.talvibex.laser.service.esb.core.flow;

import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.OutMessage;

/**
 * Runs the follow-up tasks of a finished call (e.g. the service flow steps of its api) with the
 * request and its reply.
 */
public interface ServiceTaskExecutor {

	void execute(InMessage inMessage, OutMessage outMessage);
}
