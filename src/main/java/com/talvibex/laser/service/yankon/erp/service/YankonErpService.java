package com.talvibex.laser.service.yankon.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.yankon.pms.model.HtmlJsonReBean;

/**
 * Written for 544_yankon's YankonErpServiceImpl (the interface is in no part): the ERP's calls into the DMS, each with
 * the request body as the one "data" string, like yankonCrpService's; the id is the bean name its setters use for its
 * neighbours (yankonCrpService, yankonOcContractService), the codes in the pattern of yankon.sap.* (guessed).
 */
@ApiService(id = "yankonErpService", name = "ERP对接", description = "ERP对接")
public interface YankonErpService {

	@ApiMethod(code = "yankon.erp.appFaccountDt", name = "对接ERP资金日志接口", paramStr = "data", description = "对接ERP资金日志接口")
	HtmlJsonReBean appFaccountDt(String data) throws Exception;

	@ApiMethod(code = "yankon.erp.appContract", name = "对接ERP销售订单接口", paramStr = "data", description = "对接ERP销售订单接口")
	HtmlJsonReBean appContract(String data) throws Exception;

	@ApiMethod(code = "yankon.erp.appInnerContract", name = "对接ERP对内接口", paramStr = "data", description = "对接ERP对内接口")
	HtmlJsonReBean appInnerContract(String data) throws Exception;
}
