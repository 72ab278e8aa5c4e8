package com.talvibex.laser.service.ext.chint.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * 发票 (chint). Written from its implementation 306_chint ExInvoiceServiceImpl (no part holds it);
 * codes zt.exInvoice.*, as the implementation's own sendSaveInvlist annotation.
 */
@ApiService(id = "exInvoice", name = "发票", description = "")
public interface ExInvoiceService {

	/**
	 * 同步-发票发放开票人
	 */
	@ApiMethod(code = "zt.exInvoice.sendSaveUserinv", name = "同步开票人", paramStr = "resStream,tenantCode", description = "")
	String sendSaveUserinv(Map<String, Object> resStream, String tenantCode);

	/**
	 * 同步-发货单开票
	 */
	@ApiMethod(code = "zt.exInvoice.sendSaveInvlist", name = "同步发货开票信息", paramStr = "resStream,tenantCode", description = "")
	String sendSaveInvlist(Map<String, Object> resStream, String tenantCode);

	/**
	 * 维护发票
	 */
	@ApiMethod(code = "zt.exInvoice.sendMaintainInvoices", name = "维护发票", paramStr = "map", description = "")
	String sendMaintainInvoices(Map<String, Object> map);
}
