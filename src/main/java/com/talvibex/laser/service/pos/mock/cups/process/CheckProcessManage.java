/*
 * Owns the single CheckApplyKeyProcess and starts it on its own thread when the class is first
 * initialised, for example on the first setProcessConfig call. setProcessConfig sets each
 * collaborator only while it is still null, so the first non-null value wins and later ones are
 * ignored.
 */
package com.talvibex.laser.service.pos.mock.cups.process;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.pos.mock.cups.config.BussinessConfig;
import com.talvibex.laser.service.pos.mock.cups.config.HandleDomainConfig;

public class CheckProcessManage {

	public static CheckApplyKeyProcess process=new CheckApplyKeyProcess(); 
	static{
		new Thread(process).start();
		//开启线程
	}


	public static void setProcessConfig(BussinessConfig bussinessConfig,
			HandleDomainConfig handleDomainConfig,
			InternalRouter internalRouter) {
		if(process.getBussinessConfig() == null){
			process.setBussinessConfig(bussinessConfig);		
		}
		if(process.getHandleDomainConfig() == null){
			process.setHandleDomainConfig(handleDomainConfig);		
		}
		if(process.getInternalRouter() == null){
			process.setInternalRouter(internalRouter);
		}
	}

}
