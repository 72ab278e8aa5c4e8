/*
 * Declares single and batch SMS push calls, each taking its whole payload as one dataStr string
 * and returning a String. The single call is exposed as sendMns, while its Java name is sendMsn.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id = "cdpMnsService", name = "短信推送", description = "短信推送")
public interface CdpMnsService {

	@ApiMethod(code = "zyCdp.mns.sendMns", name = "短信推送", paramStr = "dataStr", description = "短信推送")
	String sendMsn(String dataStr);
	
	@ApiMethod(code = "zyCdp.mns.sendBatchMsn", name = "批量短信推送", paramStr = "dataStr", description = "批量短信推送")
	String sendBatchMsn(String dataStr);
}
