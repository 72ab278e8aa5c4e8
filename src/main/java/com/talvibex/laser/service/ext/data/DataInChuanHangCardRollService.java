package com.talvibex.laser.service.ext.data;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcContractDomain;

 /** @ClassName: DataInChuanHangCardRollService
 * @Description: 对接川航卡卷
 */
@ApiService(id = "dataInChuanHangCardRollService", name = "对接川航卡卷", description = "")
public interface DataInChuanHangCardRollService {

	
	/** 通知发卷
	 * 
	 * @param ocContractDomain
	 */
	@ApiMethod(code = "data.dataInYoutuService.couponActivitySend", name = "通知川航发卷", paramStr = "ocContractDomain", description = "通知川航发卷")
	String couponActivitySend(OcContractDomain ocContractDomain);
	
}
