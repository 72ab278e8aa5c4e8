/*
 * Queue-backed service whose doStart refreshes the user-info cache through UserBaseService for
 * each UmUserinfoDomainBean. PprocessPutThread fills the queue and PprocessPollThread drains it.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.service.UserBaseService;

import java.util.concurrent.TimeUnit;

public class PprocessService extends BaseProcessService<UmUserinfoDomainBean>{


	private UserBaseService userBaseService;
	
	
	public PprocessService(UserBaseService userBaseService) {
		this.userBaseService=userBaseService;
		pollExecutor(100, 100, 30L, TimeUnit.SECONDS);
	}

	protected void updateEnd() {
	}

	@Override
	protected boolean checkErrorEx(UmUserinfoDomainBean t) {
		return false;
	}

	/**
	 * The key is the user-info code, a hyphen and the tenant code: "U9" and "T1" give "U9-T1". A
	 * null item gives an empty key.
	 */
	@Override
	protected String getKey(UmUserinfoDomainBean t) {
		if (null == t) {
			return "";
		}
		return t.getUserinfoCode() + "-" + t.getTenantCode();
	}

	public void doStart(UmUserinfoDomainBean umUserinfoDomainBean) {		
		userBaseService.updateCacheUserinfo(umUserinfoDomainBean);
	}

}
