/*
 * Pushes the AtAuction list given at construction into the AtSignSendService queue once and then
 * ends, so that AtSignSendPollThread can take the items and process them.
 */
package com.talvibex.laser.service.at.es;

import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class AtSignSendPutThread  extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "at.AtSignSendPutThread" ;
	private AtSignSendService signSendService;
	private List<AtAuction> atSignAuctionList;
	public AtSignSendPutThread (AtSignSendService signSendService,List<AtAuction> atSignAuctionList) {
		super();
		this.signSendService=signSendService;
		this.atSignAuctionList=atSignAuctionList;
		
	}
	public void run() {
		try {
				
				off(atSignAuctionList);
			
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e", e);
		}
	}

	/**
	 * The parameter shadows the field, and run passes the field in. A null or empty list does
	 * nothing. Each putQueue call has its own try, so one failure is logged and the loop goes on
	 * to the next item.
	 */
	public void off(List<AtAuction> atAuctionList) {
		if (null == atAuctionList || atAuctionList.isEmpty()) {
			return;
		}
			for (AtAuction atAuction:atAuctionList) {
				try{
					signSendService.putQueue(atAuction);
				}catch (Exception e) {
					logger.error(SYS_CODE+".off.e", e);
				}
			}
		return;
	}
}
