package com.talvibex.laser.service.pos.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * Exposed as "jbsPosFinanceService": the payable bills POS sends back, as a JSON string, named
 * as the part's other receiving codes (jbsPos.warehouse.receive*, paramStr dataStr).
 */
@ApiService(id="jbsPosFinanceService",name="JBS Pos结算对接",description="JBS Pos结算对接服务")
public interface JbsPosFinanceService extends BaseService{
	/**
	 * 保存结算单接口，对接POS
	 * @param dataStr
	 * @return
	 * @throws ApiException 
	 */
	@ApiMethod(code = "jbsPos.finance.receivePayableBill", name = "结算单接收", paramStr = "dataStr", description = "")
	String receivePayableBill(String dataStr) throws ApiException;
}
