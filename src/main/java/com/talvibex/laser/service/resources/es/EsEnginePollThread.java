/*
 * Runs an endless loop that takes one flow-data record at a time from EsEngineService and passes
 * it to doStart. When handling a record throws, the failure is logged and that record is skipped.
 */
package com.talvibex.laser.service.resources.es;

import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 描述：从队列取出流水数据并执行
 */
public class EsEnginePollThread extends AbstractEtcInfoThread{
	public static final String SYS_CODE="EsEnginePollThread.PatmentPollThread";
	private EsEngineService esEngineService;
	
	public EsEnginePollThread(EsEngineService esEngineService){
		this.esEngineService=esEngineService;
	}
	
	public void run(){
		RsFlowdata data=null;
		while(true){
			try{
				// Cleared before each take, so the error log below names only a record taken in
				// this pass and never one from an earlier pass.
				data=null;
				data=esEngineService.takeQueue();
				if(null!=data){
					logger.debug(SYS_CODE+".dostart", "==============:"+data.getFdCode());
					esEngineService.doStart(data);
				}
			}catch(Exception e){
				logger.error(SYS_CODE, e);
				if(null!=data){
					logger.error(SYS_CODE, "=======rere=======:"+data.getFdCode());
				}
			}
		}
	}
}
