/*
 * Saves tenants and scenes by delegating to the injected tenant and scene services, and reloads
 * scene data with loadDb after a tenant save or a batch scene save. A single scene save instead
 * passes the returned scene API list to an EsEngineService by queuing an EsEnginePutThread. That
 * engine is held in a static field, so every instance of this class shares it; it is built from
 * the Spring bean "tmTmsceneBaseService" on first use. sendUserSaveTenant copies user info onto a
 * new tenant domain and saves it through sendSaveTenant. Both setters must be called before any
 * send method runs.
 */
package com.talvibex.laser.service.tenantmanag.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tenantmanag.domain.TmTenantDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneDomain;
import com.talvibex.laser.service.tenantmanag.domain.UmUserDomainBean;
import com.talvibex.laser.service.tenantmanag.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.tenantmanag.es.EsEnginePollThread;
import com.talvibex.laser.service.tenantmanag.es.EsEnginePutThread;
import com.talvibex.laser.service.tenantmanag.es.EsEngineService;
import com.talvibex.laser.service.tenantmanag.model.TmTmsceneApi;
import com.talvibex.laser.service.tenantmanag.service.TmTenantBaseService;
import com.talvibex.laser.service.tenantmanag.service.TmTenantService;
import com.talvibex.laser.service.tenantmanag.service.TmTmsceneBaseService;
import com.talvibex.laser.service.tenantmanag.service.TmTmsceneService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class TmTenantBaseServiceImpl extends BaseServiceImpl implements TmTenantBaseService {

	public static final String SYS_CODE = "tm.TmTenantBaseServiceImpl";

	private TmTmsceneService tmTmsceneService;
	private TmTenantService tmTenantService;

	/**
	 * Static and assigned only inside getEsEngineService, so all instances share the same engine
	 * and its poll threads.
	 */
	private static EsEngineService esEngineService;

	public void setTmTenantService(TmTenantService tmTenantService) {
		this.tmTenantService = tmTenantService;
	}

	public void setTmTmsceneService(TmTmsceneService tmTmsceneService) {
		this.tmTmsceneService = tmTmsceneService;
	}

	public String sendSaveTenant(TmTenantDomain tmTenantDomain) throws ApiException {
		String code = this.tmTenantService.saveTenant(tmTenantDomain);
		// Runs only after saveTenant returns normally; if saveTenant throws, no reload happens.
		this.tmTmsceneService.loadDb();
		return code;
	}

	public String sendSaveTmscene(TmTmsceneDomain tmTmsceneDomain) throws ApiException {
		List<TmTmsceneApi> tmTmsceneApiList = this.tmTmsceneService.saveTmscene(tmTmsceneDomain);
		// A null or empty result returns null and queues no engine work, so callers must handle a
		// null code.
		if (ListUtil.isEmpty(tmTmsceneApiList))
			return null;
		// Both calls return the same object, because the field is set once under the lock and
		// never reset.
		getEsEngineService().addPutPool(new EsEnginePutThread(getEsEngineService(), tmTmsceneApiList));
		// Only the first API's code is returned, even when the list holds several entries.
		return tmTmsceneApiList.get(0).getSceneApiCode();
	}

	/**
	 * Static to match the static engine field, so the guard covers every instance and not only
	 * this one.
	 */
	private static Object lock = new Object();

	// Lazily creates the shared engine and starts its poll threads once
	public EsEngineService getEsEngineService() {
		// The null check and the construction share one lock, so concurrent first callers create
		// one engine and register five poll threads in total, not five per caller.
		synchronized (lock) {
			if (null == esEngineService) {
				esEngineService = new EsEngineService(
						(TmTmsceneBaseService) SpringApplicationContextUtil.getBean("tmTmsceneBaseService"));
				for (int i = 0; i < 5; i++) {
					esEngineService.addPollPool(new EsEnginePollThread(esEngineService));
				}
			}
			return esEngineService;
		}
	}

	public String sendSaveTmsceneBatch(List<TmTmsceneDomain> tmTmsceneDomainList) throws ApiException {
		String code = this.tmTmsceneService.saveTmsceneBatch(tmTmsceneDomainList);
		this.tmTmsceneService.loadDb();

		return code;
	}

	public String sendUserSaveTenant(UmUserinfoDomainBean umUserinfo, UmUserDomainBean umUser) throws ApiException {
		// Null arguments return the string "ERROR" instead of throwing, but an exception from
		// sendSaveTenant still propagates to the caller.
		if (null == umUserinfo)
			return "ERROR";
		if (null == umUser)
			return "ERROR";
		TmTenantDomain tmTenantDomain = new TmTenantDomain();
		tmTenantDomain.setTenantConPhone(umUserinfo.getUserinfoConPhone());
		tmTenantDomain.setTenantMember(umUserinfo.getUserinfoCode());
		tmTenantDomain.setTenantCompname(umUserinfo.getUserinfoCompname());
		tmTenantDomain.setTenantCon(umUserinfo.getUserinfoCon());
		tmTenantDomain.setTenantConPhone(umUserinfo.getUserinfoConPhone());
		tmTenantDomain.setTenantEmail(umUserinfo.getUserinfoEmail());
		tmTenantDomain.setTenantTel(umUserinfo.getUserinfoTel());
		tmTenantDomain.setTenantCorp(umUserinfo.getUserinfoCorp());
		tmTenantDomain.setTenantCoid(umUserinfo.getUserinfoCoid());
		tmTenantDomain.setTenantCertNo(umUserinfo.getUserinfoCertNo());
		tmTenantDomain.setTenantCertUrl(umUserinfo.getUserinfoCertUrl());
		tmTenantDomain.setDataState(umUserinfo.getDataState());
		tmTenantDomain.setMemo(umUserinfo.getMemo());
		tmTenantDomain.setTenantFeestatus(umUserinfo.getUserinfoFeestatus());
		tmTenantDomain.setTenantFeeedate(umUserinfo.getUserinfoFeeedate());
		tmTenantDomain.setTenantCert1No(umUserinfo.getUserinfoCert1No());
		tmTenantDomain.setTenantCert1Url(umUserinfo.getUserinfoCert1Url());
		tmTenantDomain.setTenantCert2No(umUserinfo.getUserinfoCert2No());
		tmTenantDomain.setTenantCert2Url(umUserinfo.getUserinfoCert2Url());
		tmTenantDomain.setTenantPhone(umUserinfo.getUserinfoPhone());

		// The tenant code is discarded; "SUCCESS" is returned whenever the save does not throw.
		sendSaveTenant(tmTenantDomain);

		return "SUCCESS";
	}
}
