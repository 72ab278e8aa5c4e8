package com.talvibex.laser.service.paytradeengine.check;

import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.Map;

public class OrderCloseCheck extends BaseCheckOrder {

	@Override
	public CheckContext check(PtePtrade ptePtrade, Map<String, Object> callbackMap) {
		
		// A missing or blank paymentstate skips this check; a non-numeric one throws
		// NumberFormatException.
		String paymentstate=(String)callbackMap.get("paymentstate");
		
		if(StringUtils.isBlank(paymentstate))
		{
			return null;
		}
		
		CheckContext checkContext=null;
		
		Integer callbackState=Integer.valueOf(paymentstate);
		
		// Applies when the trade failed (-1) or gmtPayout has already passed. Callback success
		// then maps to BACK, anything else to ERROR.
		if (ptePtrade.getDataState()==-1 || checkTimeOut(ptePtrade.getGmtPayout()))
        {
			checkContext=new CheckContext();
			
			if (successStatus(callbackState)) {
				checkContext.setStatus(CheckContext.BACK);
			} else {
				checkContext.setStatus(CheckContext.ERROR);
			}
        }
		
		return checkContext;
	}
	
	/**
	 * Returns true only when the payout time is earlier than now; null means no limit.
	 */
	private boolean checkTimeOut(Date gmtPayout) {
		
		if(null == gmtPayout)
		{
			return false;
		}
		
		Long payout=gmtPayout.getTime();
		
		Long nowtime=new Date().getTime();
		
		if(payout < nowtime)
		{
			return true;
		}
		return false;
	}

	
}
