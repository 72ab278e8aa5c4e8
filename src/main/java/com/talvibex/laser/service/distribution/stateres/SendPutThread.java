/*
 * Feeds a fixed list of statement sets, given at construction, into a SendService queue on its own
 * thread, where SendPollThread workers consume them. run delegates to off, which enqueues the sets
 * one at a time and logs rather than rethrows any failure.
 */
package com.talvibex.laser.service.distribution.stateres;

import com.talvibex.laser.service.distribution.model.DisStatementset;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 
 * SendPutThread 入队处理
 */
public class SendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "dis.SendPutThread";

	private SendService sendService;

	// 入队列表
	private List<DisStatementset> disStatementsetList;

	/**
	 * 构造方法
	 * 
	 * @param sendService
	 * @param disStatementsetList
	 */
	public SendPutThread(SendService sendService, List<DisStatementset> disStatementsetList) {
		this.sendService = sendService;
		this.disStatementsetList = disStatementsetList;
	}

	public void run() {
		try {
			off(disStatementsetList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * 进队操作
	 * @param disStatementsetList
	 */
	public void off(List<DisStatementset> disStatementsetList) {
		// A null or empty list returns at once, so nothing is enqueued.
		if (null == disStatementsetList || disStatementsetList.isEmpty()) {
			return;
		}
		for (DisStatementset disStatementset : disStatementsetList) {
			// Each putQueue call is caught on its own, so a failing set is logged and skipped
			// while the remaining sets are still enqueued.
			try {
				sendService.putQueue(disStatementset);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}
}
