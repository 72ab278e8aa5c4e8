/*
 * Feeds the AtAuction list given at construction into the AtSendService queue once and then
 * finishes, leaving AtSendPollThread to take and process the items.
 */
package com.talvibex.laser.service.at.es;

import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class AtSendPutThread  extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "at.SendPutThread" ;
	private AtSendService sendService;
	private List<AtAuction> atAuctionList;
	public AtSendPutThread (AtSendService sendService,List<AtAuction> atAuctionList) {
		super();
		this.sendService=sendService;
		this.atAuctionList=atAuctionList;
		
	}
	public void run() {
		try {
				
				off(atAuctionList);
			
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e", e);
		}
	}

	/**
	 * A null or empty list returns at once. Each item is queued inside its own try, so a failing
	 * putQueue call is logged and the later items are still queued.
	 */
	public void off(List<AtAuction> atAuctionList) {
		if (null == atAuctionList || atAuctionList.isEmpty()) {
			return;
		}
			for (AtAuction atAuction:atAuctionList) {
				try{
				sendService.putQueue(atAuction);
				}catch (Exception e) {
					logger.error(SYS_CODE+".off.e", e);
				}
			}
		return;
	}
}
