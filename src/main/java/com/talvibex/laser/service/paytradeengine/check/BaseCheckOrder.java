/*
 * Base for callback check handlers. It holds the PtePtradeService that ininHandler sets before
 * each check, and successStatus returns true only for state 3 or 5; for example, -1 returns false.
 */
package com.talvibex.laser.service.paytradeengine.check;

import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;

public abstract class BaseCheckOrder implements CheckOrderHandler {
	
	private static Integer DATA_STATE_S=3;  //3：成功
	
	private static Integer DATA_STATE_FINISH=5;  //5：完成
	
	private PtePtradeService service;
	
	public boolean successStatus(Integer dataState) {
		if (DATA_STATE_S == dataState || DATA_STATE_FINISH == dataState) {
			return true;
		} else {
			return false;
		}
	}

	public PtePtradeService getService() {
		return service;
	}

	public void setService(PtePtradeService service) {
		this.service = service;
	}

	@Override
	public void ininHandler(PtePtradeService service) {
		this.service = service;
	}
	

}
