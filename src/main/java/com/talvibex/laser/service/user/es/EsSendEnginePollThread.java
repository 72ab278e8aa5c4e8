/*
 * Runs an endless worker loop that takes UmUsersendList items from the queue held by
 * EsSendEngineService and passes each to doStart. An item whose processing throws is handed to
 * putErrorQueue.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.user.model.UmUsersendList;

/**
 * 数据轮询器
 */
public class EsSendEnginePollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	private EsSendEngineService esSendEngineService;

	public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
		super();
		logger.error(SYS_CODE + ".EsSendEnginePollThread");
		this.esSendEngineService = esSendEngineService;
	}

	public void run() {
		UmUsersendList umUsersendList = null;
		while (true) {
			logger.error(SYS_CODE + ".isEmpty", esSendEngineService.isEmpty());
			logger.error(SYS_CODE + ".isFull", esSendEngineService.isFull());
			try {
				// The cast is needed because takeQueue's result has to be treated as an
				// UmUsersendList here.
				umUsersendList = (UmUsersendList) esSendEngineService.takeQueue();
				// A null result from takeQueue is skipped, and the loop polls again.
				if (null != umUsersendList) {
					logger.info(SYS_CODE + ".dostart", "==============:" + umUsersendList.getUsersendListCode());
					esSendEngineService.doStart(umUsersendList);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				// An item is moved to the error queue only if one was taken.
				if (null != umUsersendList) {
					logger.error(SYS_CODE, "=======rere=======:" + umUsersendList.getUsersendListCode());
					esSendEngineService.putErrorQueue(umUsersendList);
				}
			}
		}
	}

}
