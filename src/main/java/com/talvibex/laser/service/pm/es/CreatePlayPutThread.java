/*
 * Feeds a fixed list of draw coupon codes into CreatePlayService's queue on its own thread, where
 * CreatePlayPollThread later takes each one and runs doStart on it. Codes are queued one at a time
 * in list order, and a failure on one code is logged without stopping the rest.
 */
package com.talvibex.laser.service.pm.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class CreatePlayPutThread extends AbstractEtcInfoThread{
	public static final String SYS_CODE = "pm.PROMOTION.SendPutThread";
	private CreatePlayService createPlayService;
	
	private List<String> drawCouponCodeList;
	
	public CreatePlayPutThread(CreatePlayService createPlayService,List<String> drawCouponCodeList){
		this.createPlayService=createPlayService;
		this.drawCouponCodeList=drawCouponCodeList;
	}
	@Override
	public void run() {
		try {
			off(drawCouponCodeList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".run.e", e);
		}
	}
	
	/**
	 * A null or empty list queues nothing; the per-code try means that if the third of five codes
	 * fails, the fourth and fifth are still queued.
	 */
	public void off(List<String> drawCouponCodeList){
		if(null==drawCouponCodeList||drawCouponCodeList.isEmpty()){
			return ;
		}
		for(String drawCouponCode:drawCouponCodeList){
	        try {
				createPlayService.putQueue(drawCouponCode);
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".off.e", e);
			}	
		}
	}


}
