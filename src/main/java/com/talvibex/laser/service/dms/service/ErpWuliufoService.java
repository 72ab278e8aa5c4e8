/*
 * Declares four logistics calls on a BaseService interface, each tagged with an ApiMethod code.
 * Two take a contactNo and return a String. The other two return the ERP look-up beans, with the
 * same signatures as ErpOverseasStorageService and ErpProductInfoService.
 */
package com.talvibex.laser.service.dms.service;

import com.talvibex.laser.service.dms.model.ErpOverseasStorageInfo;
import com.talvibex.laser.service.dms.model.ErpProductInfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * 物流信息推送服务; the methods its implementation serves.
 */
@ApiService(id = "erpWuliufoService", name = "物流信息推送", description = "物流信息推送服务")
public interface ErpWuliufoService extends BaseService {

	/**
	 * Each ApiMethod code is dms.erpWuliufo. followed by the method name, and paramStr lists the
	 * Java parameter names in order, comma-separated.
	 */
	@ApiMethod(code = "dms.erpWuliufo.getdmsWuliu", name = "getdmsWuliu", paramStr = "contactNo", description = "getdmsWuliu")
	String getdmsWuliu(String contactNo);

	@ApiMethod(code = "dms.erpWuliufo.getdmsWuliuBycontactNo", name = "getdmsWuliuBycontactNo", paramStr = "contactNo", description = "getdmsWuliuBycontactNo")
	String getdmsWuliuBycontactNo(String contactNo);

	/**
	 * Here paramStr is itemCode,warehouse, matching the two parameters left to right.
	 */
	@ApiMethod(code = "dms.erpWuliufo.getErpOverseasStorageByCode", name = "getErpOverseasStorageByCode", paramStr = "itemCode,warehouse", description = "getErpOverseasStorageByCode")
	ErpOverseasStorageInfo getErpOverseasStorageByCode(String itemCode, String warehouse);

	@ApiMethod(code = "dms.erpWuliufo.getErpProductByCode", name = "getErpProductByCode", paramStr = "productCode", description = "getErpProductByCode")
	ErpProductInfo getErpProductByCode(String productCode);
}
