/*
 * Runs a background loop that asks AmAppRegisterService to test the application named by the key
 * given at construction, once every three seconds, until the thread is interrupted.
 */
package com.talvibex.laser.service.esb.appmanage.thread;

import com.talvibex.laser.service.esb.appmanage.service.AmAppRegisterService;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class RgThread extends AbstractEtcInfoThread{
	public static final String SYS_CODE = "am.ESB.APPMANAGE.RgThread";
	private  AmAppRegisterService amAppRegisterService;
	private String appwarAppkey;
	public  RgThread(AmAppRegisterService amAppRegisterService,String appwarAppkey){
		this.amAppRegisterService = amAppRegisterService;
		this.appwarAppkey = appwarAppkey;
	}
	 /**
	  * Polls repeatedly until the thread is interrupted, which ends the loop and
	  * restores the interrupt status.
	  */
	 public void run() {
		logger.info(SYS_CODE+".run", "start");
        // 循环检测应用，每3秒一次
        while (true) {
            try {
            	// Any exception from the check is only logged, so one failed check does not stop
            	// later polls.
            	amAppRegisterService.testAppwar(appwarAppkey);
            } catch (Exception e) {
 			   logger.error(SYS_CODE,e);
            }
            try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
        }
    }

}
