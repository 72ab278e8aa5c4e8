/*
 * Pushes pending send records through RsGoodsSendService. When the push reports "success", the
 * pending record is deleted by its code and tenant, and any other result leaves it in place. Work
 * items are keyed by code and tenant, and the constructor sets up the base class's worker pool.
 */
package com.talvibex.laser.service.resources.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsGoodsSendService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 
 * Description: 推送待发送数据，成功后删除待发送记录
 *
 */
public class OpSendService extends BaseProcessService<RsSenddata>{
	
	
	private RsGoodsSendService rsGoodsSendService;

	public OpSendService(RsGoodsSendService rsGoodsSendService) {
		pollExecutor(50, 50, 30, TimeUnit.SECONDS);
		this.rsGoodsSendService = rsGoodsSendService;
	}

	protected void updateEnd() {
		
	}


	public void doStart(RsSenddata rsSenddata) {
		if (null == rsSenddata) {
			return;
		}
		String msg =rsGoodsSendService.sendSaveRsSenddata(rsSenddata);
		// Only the exact string "success" counts, so a null, blank or any other message keeps the
		// record for a later attempt.
		if(StringUtils.isNotBlank(msg)&&"success".equals(msg)){
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("memo",msg);
			rsGoodsSendService.deleteStateSenddata(rsSenddata.getSenddataCode(), rsSenddata.getTenantCode());
		}
	}
	@Override
	protected String getKey(RsSenddata t) {
		if (null == t) {
			return "";
		}
		// Example: code "S1" and tenant "T1" give the key "S1-T1", and a null item gives an empty
		// key.
		return t.getSenddataCode() + "-" + t.getTenantCode();
	}
	
	@Override
	protected boolean checkErrorEx(RsSenddata t) {
		return true;
	}

}
