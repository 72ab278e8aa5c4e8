/*
 * Queue service whose consumer hands each PageData row to ActCommonService.sendTaskEmail; rows are
 * keyed by their rtId value.
 */
package com.talvibex.laser.service.activiti.engine;

import com.talvibex.laser.service.activiti.service.ActCommonService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sendgoods.model.PageData;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 审批流邮催 处理服务：每行待办（rtId 任务）发一封提醒邮件。
 */
public class TimesJobService extends BaseProcessService<PageData> {

	private ActCommonService actCommonService;

	public TimesJobService(ActCommonService actCommonService) {
		this.actCommonService = actCommonService;
		// Core 20, max 100, idle 30 seconds; the queue has no bound, so the pool stays at 20
		// threads.
		this.pollExecutor(20, 100, 30L, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(),
			Executors.defaultThreadFactory(),
			new ThreadPoolExecutor.CallerRunsPolicy());
	}

	/**
	 * 消费完毕后置修改操作
	 */
	protected void updateEnd() {

	}

	public void doStart(PageData pageData) {
		// Any exception from the mail call reaches TimesJobPollThread, which re-queues the row as
		// an error.
		actCommonService.sendTaskEmail(pageData);
	}

	@Override
	protected String getKey(PageData t) {
		if (null == t) {
			return "";
		}
		// Two rows with the same rtId get the same key.
		return t.getString("rtId");
	}

	@Override
	protected boolean checkErrorEx(PageData t) {
		return true;
	}
}
