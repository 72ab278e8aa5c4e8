/*
 * Process service over String draw coupon codes: CreatePlayPutThread puts codes in,
 * CreatePlayPollThread takes them out, and doStart passes each one to
 * PmActivityDrawCouponPlayService to save what it creates for that code. The worker pool is set up
 * once, in the constructor.
 */
package com.talvibex.laser.service.pm.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.pm.service.PmActivityDrawCouponPlayService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CreatePlayService extends BaseProcessService<String>{

	private PmActivityDrawCouponPlayService pmActivityDrawCouponPlayService;

	public PmActivityDrawCouponPlayService getPmActivityDrawCouponPlayService() {
		return pmActivityDrawCouponPlayService;
	}

	public void setPmActivityDrawCouponPlayService(PmActivityDrawCouponPlayService pmActivityDrawCouponPlayService) {
		this.pmActivityDrawCouponPlayService = pmActivityDrawCouponPlayService;
	}
	
	public CreatePlayService( PmActivityDrawCouponPlayService pmActivityDrawCouponPlayService) {
		this.pmActivityDrawCouponPlayService=pmActivityDrawCouponPlayService;
		// The pool has 1 core thread, at most 2 threads, a 30-second keep-alive and an unbounded
		// task queue; under CallerRunsPolicy a rejected task runs on the thread that submitted it
		// instead of being dropped.
		pollExecutor(1, 2, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
				new ThreadPoolExecutor.CallerRunsPolicy());


	}
	
	protected void updateEnd() {
		
	}

	/**
	 * Any exception from the save reaches CreatePlayPollThread, which logs it and moves the code
	 * to the error queue.
	 */
	public void doStart(String drawCouponCode) {
		pmActivityDrawCouponPlayService.saveCreateByDrawCouponCode(drawCouponCode);
		
	}

	/**
	 * Both branches return the same value, so every code, null included, yields an identical key.
	 */
	@Override
	protected String getKey(String t) {
		if (null == t) {
			return "";
		}
		return "";
	}

	@Override
	protected boolean checkErrorEx(String t) {
		return true;
	}

}
