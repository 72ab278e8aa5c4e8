/*
 * Feeds a fixed list of statement log entries, given at construction, into a SendService queue on
 * its own thread, where SendPollThread workers take them off. run delegates to off, which enqueues
 * the entries one at a time and logs rather than rethrows any failure.
 */
package com.talvibex.laser.service.distribution.statementlog;

import com.talvibex.laser.service.distribution.model.DisStatementlog;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 
 * ClassName: SendPutThread
 * @Description: 单票入队处理
 */
public class SendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "dis.SendPutThread";

	private SendService sendService;

	// 入队单票列表
	private List<DisStatementlog> disStatementlogList;

	/**
	 * 构造方法
	 * 
	 * @param sendService
	 * @param disStatementlogList
	 */
	public SendPutThread(SendService sendService, List<DisStatementlog> disStatementlogList) {
		this.sendService = sendService;
		this.disStatementlogList = disStatementlogList;
	}

	public void run() {
		try {
			off(disStatementlogList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * 进队操作
	 * @param disStatementlogList
	 */
	public void off(List<DisStatementlog> disStatementlogList) {
		// A null or empty list returns at once, so nothing is enqueued.
		if (null == disStatementlogList || disStatementlogList.isEmpty()) {
			return;
		}
		for (DisStatementlog disStatementlog : disStatementlogList) {
			// Each putQueue call is caught on its own, so a failing entry is logged and skipped
			// while the rest of the list is still enqueued.
			try {
				sendService.putQueue(disStatementlog);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}
}
