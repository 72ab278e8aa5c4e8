/*
 * Subclass of AbstractEtcInfoThread that carries a system code string constant, a no-argument
 * constructor and a run method.
 */
package com.talvibex.laser.service.erp.engine;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class PprocessPollThread extends AbstractEtcInfoThread {

   public static final String SYS_CODE = "erp.MATERIAL.PatmentPollThread";

	public PprocessPollThread() {
	}
   
	public void run() {

				
	}
}
