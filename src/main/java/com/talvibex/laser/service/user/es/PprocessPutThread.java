/*
 * Feeds a fixed list of UmUserinfoDomainBean items into the PprocessService queue once, from its
 * own thread, where PprocessPollThread can take them.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;

import java.util.List;

public class PprocessPutThread extends AbstractEtcInfoThread{
	
	public static final String SYS_CODE = "um.USER.ContractPutThread";
	

	private PprocessService pprocessService;
	
	private List<UmUserinfoDomainBean> pprocessList;

	
	public PprocessPutThread(PprocessService pprocessService,List<UmUserinfoDomainBean> pprocessList) {
		this.pprocessService=pprocessService;
		this.pprocessList=pprocessList;
	}
	
	@Override
	public void run() {
		try{
			// Any exception from off ends the run after logging; items already put stay queued.
			off(pprocessList);
		}catch(Exception e){
			logger.error( SYS_CODE + ".run.e",e);
		}
	}

	
	public void off(List<UmUserinfoDomainBean>  its) {
		// Null and empty lists put nothing.
		if(null == its || its.isEmpty()){
			return ;
		}

			
		for(UmUserinfoDomainBean thisList: its) {
			
			pprocessService.putQueue(thisList);

		}

	}


}
