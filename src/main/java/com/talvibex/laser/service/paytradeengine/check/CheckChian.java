/*
 * A lazily created singleton chain that runs callback checks in a fixed order: RepeatPayCheck
 * first, then OrderCloseCheck. execute stops at the first handler that returns a non-null context;
 * if none does, it returns a SUCCESS context with an empty message.
 */
package com.talvibex.laser.service.paytradeengine.check;

import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CheckChian {
	
	/**
	 * This is a static list filled by the private constructor. Since get builds only one instance,
	 * each handler is added once.
	 */
	private static List<CheckOrderHandler> checkOrderHanlders=new ArrayList<CheckOrderHandler>();
	
	private static volatile CheckChian checkChian=null;
	
	private  CheckChian() {
		checkOrderHanlders.add(new RepeatPayCheck());
		checkOrderHanlders.add(new OrderCloseCheck());
	}
	
	public CheckContext execute(PtePtrade ptePtrade,PtePtradeService ptePtradeService, Map<String, Object> callbackMap) {
		CheckContext checkDefault=new CheckContext("",CheckContext.SUCCESS); 
		for(CheckOrderHandler coh:checkOrderHanlders) {
			// Handler instances are shared across all executions, so the service is reassigned on
			// every run before check uses it.
			coh.ininHandler(ptePtradeService);
			
			CheckContext checkResult=coh.check(ptePtrade, callbackMap);
			
			if(null != checkResult)
			{
				return checkResult;
			}
		}
		
		return checkDefault;
		
	}
	
    private static Object metux=new Object();
	
	public static CheckChian get(){
		
		// Double-checked lazy init; the field is volatile.
		if(checkChian ==null) {
		    synchronized (metux) {
			     if(checkChian==null) {
			    	 checkChian = new CheckChian();
			     }
			}
		}
		return checkChian;
	}

}
