/*
 * Endless consumer loop for SendService: each SubChannelsend taken from its queue goes to doStart,
 * which passes it to SubStitleBaseService.sendSaveChannelsend. Any exception is logged and the
 * item in hand moves to the error queue, so an exception never ends the loop.
 */
package com.talvibex.laser.service.sub.ches;

import com.talvibex.laser.service.sub.model.SubChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "sub.SendPollThread";
	
	private SendService sendService;
	
	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}

	@Override
	public void run() {
		SubChannelsend subChannelsend = null;
		while ( true ) {
			try {
				subChannelsend = (SubChannelsend) sendService.takeQueue();
				// A null take is ignored and the loop polls again.
				if ( null != subChannelsend ) {
					this.logger.debug(SYS_CODE+".dostart", "==============:"+subChannelsend.getChannelsendCode());
					sendService.doStart(subChannelsend);
				}
			} catch (Exception e) {
				this.logger.error(SYS_CODE, e);
				if (null != subChannelsend) {
					this.logger.error(SYS_CODE,"=======rere=======:"+subChannelsend.getChannelsendCode());
					sendService.putErrorQueue(subChannelsend);
				}
			}
		}
	}


}
