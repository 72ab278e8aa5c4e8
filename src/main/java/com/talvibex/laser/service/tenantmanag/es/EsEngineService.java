/*
 * Supplies the TmTmsceneApi hooks that BaseProcessService calls: a key built from api and tenant
 * codes, an error check that returns false for every step, and an empty updateEnd.
 */
package com.talvibex.laser.service.tenantmanag.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tenantmanag.model.TmTmsceneApi;
import com.talvibex.laser.service.tenantmanag.service.TmTmsceneBaseService;

/**
 * Queue of scene api steps; each taken step is run by tmTmsceneBaseService.sendTmsceneApi.
 */
public class EsEngineService extends BaseProcessService<TmTmsceneApi> {

	private TmTmsceneBaseService tmTmsceneBaseService;

	public EsEngineService(TmTmsceneBaseService tmTmsceneBaseService) {
		this.tmTmsceneBaseService = tmTmsceneBaseService;
	}

	protected void updateEnd() {

	}

	public void doStart(TmTmsceneApi tmTmsceneApi) {
		tmTmsceneBaseService.sendTmsceneApi(tmTmsceneApi);
	}

	@Override
	protected String getKey(TmTmsceneApi t) {
		// A null step keys to the empty string. Otherwise tmsceneApiCode A1 with tenantCode T1
		// gives A1-T1, and a null code becomes the text null.
		if (null == t)
			return "";
		return t.getTmsceneApiCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(TmTmsceneApi t) {
		return false;
	}

}
