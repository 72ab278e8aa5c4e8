/*
 * Supplies the TmTmscene hooks that BaseProcessService calls: a key built from scene and tenant
 * codes, an error check that returns false for every scene, and an empty updateEnd.
 */
package com.talvibex.laser.service.tenantmanag.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tenantmanag.model.TmTmscene;
import com.talvibex.laser.service.tenantmanag.service.TmTmsceneService;

/**
 * Queue of scenes whose end date has passed; each taken scene is passed to tmTmsceneService.updateTmsceneStateStr.
 */
public class BatchLoadService extends BaseProcessService<TmTmscene> {

	private TmTmsceneService tmTmsceneService;

	public BatchLoadService(TmTmsceneService tmTmsceneService) {
		this.tmTmsceneService = tmTmsceneService;
	}

	protected void updateEnd() {

	}

	public void doStart(TmTmscene tmTmscene) {
		tmTmsceneService.updateTmsceneStateStr(tmTmscene);
	}

	@Override
	protected String getKey(TmTmscene t) {
		// A null scene keys to the empty string. Otherwise tmsceneCode S1 and tenantCode T1 give
		// S1-T1, and a null code appears as the text null.
		if (null == t)
			return "";
		return t.getTmsceneCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(TmTmscene t) {
		return false;
	}

}
