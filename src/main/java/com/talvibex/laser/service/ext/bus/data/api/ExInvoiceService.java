package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 * @desc   开票发送接口地址
 *
 */

@ApiService(id = "exInvoice", name = "发票同步内部", description = "")
public interface ExInvoiceService {
	
	
	/**
	 * 开票申请结果返回
	 * @param invlistCode
	 * @param invlistNo
	 * @param status
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "busdata.exInvoice.reviewInvInvlistResults", name = "开票申请结果返回", paramStr = "invlistCode,invlistNo,status", description = "开票申请结果返回")
    String reviewInvInvlistResults(String invlistCode,String invlistNo,String status) throws ApiException;

	
	

	

}
