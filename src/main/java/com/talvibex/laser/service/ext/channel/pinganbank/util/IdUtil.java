/*
 * Builds message ids by appending the message type, platform flag and communication mode to a
 * millisecond timestamp that is strictly increasing across all threads.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.util;

import java.util.concurrent.atomic.AtomicLong;

public class IdUtil {
	
	private static final AtomicLong LAST_TIME = new AtomicLong();
	
	private static long nextTime(){
		long prev, next;
		// Retries whenever another thread updated LAST_TIME between the read and the
		// compare-and-set.
		do {
			prev = LAST_TIME.get();
			// When the clock has not advanced or went back, prev + 1 is used: prev 1000 and clock
			// 1000 give 1001.
			next = Math.max(System.currentTimeMillis(), prev + 1);
		} while (!LAST_TIME.compareAndSet(prev, next));
		return next;
	}
	
	/**
	  * 描述：生成平安id规格,时间戳+报文类型+平台类型+通信模式
	  *
	  * @param func 报文类型，如注册报文
	  * @param funcFlag 平台标志
	  * @param serverType 通信模式 01/02
	  * @return
	 */
	public static String getPinganId(String func,String funcFlag,String serverType){
		StringBuffer id = new StringBuffer(nextTime()+"");
		id.append(func);
		id.append(funcFlag);
		id.append(serverType);
		return id.toString();
	}
}
