/*
 * Loads a tenant's upoints records through RebUpointsService and passes them to a shared send
 * engine that works through them on its own threads. The engine is a static singleton built on
 * first use from the internalRouter bean, with 30 poll threads registered on it. Each load queues
 * one put thread that carries the fetched rows. Any failure along the way comes back as
 * ApiException.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.es.RebUpointEsSendEnginePollThread;
import com.talvibex.laser.service.reb.es.RebUpointEsSendEnginePutThread;
import com.talvibex.laser.service.reb.es.RebUpointEsSendEngineService;
import com.talvibex.laser.service.reb.model.RebUpoints;
import com.talvibex.laser.service.reb.service.RebUpointsBaseService;
import com.talvibex.laser.service.reb.service.RebUpointsService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.HashMap;
import java.util.Map;

public class RebUpointsBaseServiceImpl extends BaseServiceImpl implements RebUpointsBaseService {
	 private static final String SYS_CODE = "reb.RebUpointsBaseServiceImpl";
	 
	 /**
	  * Injected by the setter and used only by loadDb to run the query.
	  */
	 private RebUpointsService rebUpointsService;
	 
	 public RebUpointsService getRebUpointsService() {
		 return rebUpointsService;
	 }
	 public void setRebUpointsService(RebUpointsService rebUpointsService) {
		 this.rebUpointsService = rebUpointsService;
	 }
	@Override
	public void loadRebUpoints(String tenantCode) throws ApiException {
		 loadDb(tenantCode);
	}
	
	/**
	 * Queries with tenantCode and order=true, logging both the map and the result. An empty
	 * result, or one without page tools, queues nothing. Any exception, including one raised while
	 * the engine is first built, is wrapped in ApiException with the cause.
	 */
	private void loadDb(String tenantCode){
    	try {
    		Map<String,Object> map=new HashMap<String,Object>();
			map.put("tenantCode", tenantCode);
			map.put("order", true);
	    	 logger.info("reb.RebUpointsBaseServiceImpl.updateBmoneyCrpToReturn.map", JsonUtil.buildNonNullBinder().toJson(map));
	    	 QueryResult<RebUpoints> result = null;
             result = rebUpointsService.queryUpointsPage(map);
             logger.info("reb.RebUpointsBaseServiceImpl.result===", JsonUtil.buildNormalBinder().toJson(result));
             if (result == null|| result.getPageTools() == null||ListUtil.isEmpty(result.getRows())) {
                 return;
             }
	    	getEsSendEngineService().addPutPool(new RebUpointEsSendEnginePutThread(getEsSendEngineService(), result.getRows()));   
		} catch (Exception e) {
			throw new ApiException("reb.RebUpointsBaseServiceImpl.loadDb.an.e",e);
		}
    }


	/**
	 * Static, so one engine and its threads are shared by every instance of this class; it is only
	 * created while lock is held.
	 */
	private static RebUpointEsSendEngineService rebUpointEsSendEngineService;
	private static Object lock = new Object();
	/**
	 * Synchronized on every call. The first call needs the Spring context to hold an
	 * internalRouter bean, builds the engine and adds 30 poll threads; later calls return that
	 * same instance.
	 */
	public static RebUpointEsSendEngineService getEsSendEngineService(){
		synchronized (lock) {
			if(null == rebUpointEsSendEngineService){
				rebUpointEsSendEngineService = new RebUpointEsSendEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 30; i++)
					rebUpointEsSendEngineService.addPollPool(new RebUpointEsSendEnginePollThread(rebUpointEsSendEngineService));
			}
		}
		return rebUpointEsSendEngineService;
	}
	
	

}
