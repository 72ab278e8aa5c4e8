/*
 * Queue-backed processor for share users built on BaseProcessService: items put on its queue are
 * later handed to doStart, which delegates to ShShsettlUserService. getKey and checkErrorEx
 * override hooks of the base class.
 */
package com.talvibex.laser.service.share.send;

import com.talvibex.laser.service.share.model.ShShsettlUser;
import com.talvibex.laser.service.share.service.ShShsettlUserService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Hands each saved share user on to the level clear of its distributor (ShShsettlUserService.sendLevelClearByDisProUser).
 */
public class ShsettlUserSendService extends BaseProcessService<ShShsettlUser> {

	private ShShsettlUserService shShsettlUserService;

	public ShsettlUserSendService(ShShsettlUserService shShsettlUserService) {
		this.shShsettlUserService = shShsettlUserService;
		// A LinkedBlockingQueue built without a capacity is unbounded, and CallerRunsPolicy runs a
		// rejected task on the thread that submitted it instead of dropping it.
		this.pollExecutor(30, 100, 30, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
				new ThreadPoolExecutor.CallerRunsPolicy());
	}

	protected void updateEnd() {
	}

	public void doStart(ShShsettlUser shShsettlUser) throws Exception {
		shShsettlUserService.sendLevelClearByDisProUser(shShsettlUser);
	}

	@Override
	protected String getKey(ShShsettlUser t) {
		if (null == t) {
			return "";
		}
		// Joins code and tenant with a hyphen: code U1 and tenant T1 give U1-T1.
		return t.getShsettlUserCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(ShShsettlUser t) {
		// Returns true for every item, whatever its content.
		return true;
	}

}
