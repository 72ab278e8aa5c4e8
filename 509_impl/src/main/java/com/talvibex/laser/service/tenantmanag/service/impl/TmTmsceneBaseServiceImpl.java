/*
 * Saves a scene API record through the injected scene service and, when the save returns records,
 * queues them as a put job on the search-engine service held statically by TmTmsceneServiceImpl.
 * The scene service must be set before sendTmsceneApi is called.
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

public class TmTmsceneBaseServiceImpl extends BaseServiceImpl implements TmTmsceneBaseService {

	public static final String SYS_CODE = "tm.TmTmsceneBaseServiceImpl";
	
	private TmTmsceneService tmTmsceneService;
	
	public TmTmsceneService getTmTmsceneService() {
		return tmTmsceneService;
	}

	public void setTmTmsceneService(TmTmsceneService tmTmsceneService) {
		this.tmTmsceneService = tmTmsceneService;
	}


	@Override
	public void sendTmsceneApi(TmTmsceneApi tmTmsceneApi) {
		Long startTime = System.currentTimeMillis();
		// Logs the input before the null check, so a null call is still logged.
		logger.info(SYS_CODE + ".sendTmsceneApi.start",JsonUtil.buildNormalBinder().toJson(tmTmsceneApi));
		
		// A null input returns with no save, no queued job and no end log.
		if(null == tmTmsceneApi){
			return;
		}
		
		List<TmTmsceneApi> tmTmsceneApiList  = tmTmsceneService.saveTmsceneApiEx(tmTmsceneApi);
		
		if(ListUtil.isNotEmpty(tmTmsceneApiList)){
			// Whether the pool is full is only logged; the job is queued either way.
			boolean full = TmTmsceneServiceImpl.getEsEngineService().isFull();
			logger.info(SYS_CODE + ".sendTmsceneApi.isFull", full);
			TmTmsceneServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(TmTmsceneServiceImpl.getEsEngineService(), tmTmsceneApiList));
		}
		
		// Logs the elapsed time in milliseconds.
		logger.info(SYS_CODE + ".sendTmsceneApi.end",System.currentTimeMillis() - startTime);
	}

	
	
	
}
