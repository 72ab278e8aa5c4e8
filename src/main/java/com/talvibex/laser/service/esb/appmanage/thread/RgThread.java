/*
 * Calls the register service's testAppwar with a fixed code and key in an endless loop, logging
 * any failure and pausing sleeptime milliseconds between calls.
 */
package com.talvibex.laser.service.esb.appmanage.thread;

import com.talvibex.laser.service.esb.appmanage.service.AmAppRegisterService;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 应用注册线程
 *
 */
public class RgThread extends AbstractEtcInfoThread {
	public final static String SYS_CODE="am.ESB.APPMANAGE.RgThread";

	private AmAppRegisterService amAppRegisterService;

	private String appwarAppkey;
	private String appwarAppicode;
	
	private long sleeptime=10000;

	/**
	 * The code comes before the key here, unlike the field order.
	 */
	public RgThread(AmAppRegisterService amAppRegisterService, String appwarAppicode, String appwarAppkey,long sleeptime) {
		this.amAppRegisterService = amAppRegisterService;
		this.appwarAppkey=appwarAppkey;
		this.appwarAppicode=appwarAppicode;
		this.sleeptime=sleeptime;
	}

	public void run() {
		logger.info(SYS_CODE+".run","start");
		while (true) {
			try {
				amAppRegisterService.testAppwar(appwarAppicode,appwarAppkey);
			} catch (Exception e) {
				// Catching every exception keeps one failed call from ending the loop.
				logger.error(SYS_CODE, e);
			}
			try {
				// An interrupt only shortens this pause; the loop carries on.
				Thread.sleep(sleeptime);
			} catch (InterruptedException e) {}
		}
	}

}
