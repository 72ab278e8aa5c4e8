/*
 * Extends BaseProcessService for RsDisflowdata and sends each record on to an internal route. The
 * constructor passes 100, 100 and 30 seconds to the poll executor and 10, 10 and 30 seconds to the
 * put executor, then keeps the router.
 */
package com.talvibex.laser.service.resources.disflow;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsDisflowdata;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 流程数据处理引擎服务
 */
public class EsEngineService  extends BaseProcessService<RsDisflowdata> {

	
    private  InternalRouter internalRouter;
   
    
	public EsEngineService(InternalRouter internalRouter) {
	
        //设置消息轮询处理线程池的线程数量
        pollExecutor(100,100,30, TimeUnit.SECONDS);
        //设置入队处理线程池的线程数量
        putExecutor(10,10,30, TimeUnit.SECONDS);
        this.internalRouter=internalRouter;
	}

	/**
	 * Left empty, so nothing runs at this hook.
	 */
	protected void updateEnd() {
	}

	@Override
	protected boolean checkErrorEx(RsDisflowdata t) {
		// Returns true for every record, whatever it holds.
		return true;
	}

    public void doStart(RsDisflowdata rsDisflowdata){
        if(null==rsDisflowdata){
        	return;
        }
        try {
        	   Map<String, Object> paramMap = new HashMap<String, Object>();
        	   // The record goes to the route as one JSON string under the key "rsDisflowdata",
        	   // not as separate fields.
        	   paramMap.put("rsDisflowdata", JsonUtil.buildNormalBinder().toJson(rsDisflowdata));
               internalRouter.inInvoke("rs.senddataBase.sendSaveRsDisflowdata", paramMap );
        }catch (Exception e){
        	 logger.error("EsEngineService.sendSaveRsDisflowdata.error",rsDisflowdata.getDisflowdataCode()+"=="+e.getMessage());
        	// Serialization and route failures are handled here, so they do not reach the caller's
        	// catch; the error-queue result is only logged.
        	boolean b= putErrorQueue(rsDisflowdata);
        	logger.error("EsEngineService.sendSaveRsDisflowdata.boolean",b);
        }
       
    }


	@Override
	protected String getKey(RsDisflowdata t) {
		if(null==t){
			// A null record gives an empty key rather than an exception.
			return "";
		}
		// For example, code "D1" and tenant "T1" give "D1-T1". A null field shows as "null", so
		// code "D1" with no tenant gives "D1-null".
		return t.getDisflowdataCode()+"-"+t.getTenantCode();
	}


}
