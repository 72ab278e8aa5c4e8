/*
 * Saves an incoming interface group through the injected scene service and hands the saved records
 * to a shared search-engine service for background indexing, logging the start, pool state and
 * elapsed time; it also delegates full reloads to the same scene service.
 */
package com.talvibex.laser.service.tenantmanag.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tenantmanag.es.EsEnginePutThread;
import com.talvibex.laser.service.tenantmanag.model.TmTmsceneApi;
import com.talvibex.laser.service.tenantmanag.service.TmTmsceneBaseService;
import com.talvibex.laser.service.tenantmanag.service.TmTmsceneService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class TmTmsceneBaseServiceImpl extends BaseServiceImpl implements TmTmsceneBaseService{
	public static final String SYS_CODE = "tm.TmTmsceneBaseServiceImpl";
	private TmTmsceneService tmTmsceneService;
	public TmTmsceneService getTmTmsceneService() {
		return tmTmsceneService;
	}
	public void setTmTmsceneService(TmTmsceneService tmTmsceneService) {
		this.tmTmsceneService = tmTmsceneService;
	}
	/**
	 * 传过来一个接口组，保存接口
	 * @param tmTmsceneApi
	 */
	@Override
	public void sendTmsceneApi(TmTmsceneApi tmTmsceneApi) {
		Long startTime = System.currentTimeMillis();
		logger.info(SYS_CODE + ".sendTmsceneApi.start",JsonUtil.buildNormalBinder().toJson(tmTmsceneApi));
		// The input is logged before this check, so a null group is still logged and then returns
		// without saving.
		if (null == tmTmsceneApi) {
			return;
		}
		
		// The service must be set through the setter before any call, or this line throws a
		// NullPointerException.
		List<TmTmsceneApi> tmTmsceneApiList = tmTmsceneService.saveTmsceneApiEx(tmTmsceneApi);
		
		if (ListUtil.isNotEmpty(tmTmsceneApiList)) {
			// The full flag is only logged; the task below is added whether or not the pool is
			// full.
			boolean full = TmTmsceneServiceImpl.getEsEngineService().isFull();
			logger.info(SYS_CODE + ".sendTmsceneApi.isFull",full);
			TmTmsceneServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(TmTmsceneServiceImpl.getEsEngineService(), tmTmsceneApiList));
		}
		// Elapsed time in milliseconds since startTime.
		logger.info(SYS_CODE + ".sendTmsceneApi.end", System.currentTimeMillis()-startTime);
	}
	
	@Override
	public void loadTmsceneApi() {
		logger.info(SYS_CODE + ".loadTmsceneApi.start");
		tmTmsceneService.loadDb();
		
	}
}
