package com.talvibex.laser.service.paytradeengine.check;

import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;

import java.util.Map;

/**
 * A handler returns null to pass, or a CheckContext to stop the chain with that result.
 */
public interface CheckOrderHandler {
	
	/**
	 * return null correct else error
	 * 
	 * @param ptePtrade
	 * @param callbackMap
	 * @return
	 */
 
    public CheckContext check(PtePtrade ptePtrade,Map<String,Object> callbackMap);

    public void ininHandler(PtePtradeService ptePtradeService);

}
