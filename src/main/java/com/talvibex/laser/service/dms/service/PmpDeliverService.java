/*
 * Declares two delivery look-ups keyed by a contactNo string. Each is tagged with an ApiMethod
 * code under dms.pmpDeliver. and returns a list of delivery beans.
 */
package com.talvibex.laser.service.dms.service;

import com.talvibex.laser.service.dms.model.PmpDeliverInfo;
import com.talvibex.laser.service.dms.model.PmpDeliverWuliuInfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import java.util.List;

/**
 * 交货信息服务; the methods its implementation serves.
 */
@ApiService(id = "pmpDeliverService", name = "交货信息", description = "交货信息服务")
public interface PmpDeliverService extends BaseService {

	/**
	 * Shares its name with DmsWuliuInfoService.getdmsWuliuByContractNo, but returns PmpDeliverInfo
	 * rather than DmsWuliuInfo, and its paramStr is contactNo.
	 */
	@ApiMethod(code = "dms.pmpDeliver.getdmsWuliuByContractNo", name = "getdmsWuliuByContractNo", paramStr = "contactNo", description = "getdmsWuliuByContractNo")
	List<PmpDeliverInfo> getdmsWuliuByContractNo(String contactNo);

	/**
	 * Returns PmpDeliverWuliuInfo rows, each pairing a contactNo with a pmpInstockId.
	 */
	@ApiMethod(code = "dms.pmpDeliver.getPmpDeliverWuliuByContactNo", name = "getPmpDeliverWuliuByContactNo", paramStr = "contactNo", description = "getPmpDeliverWuliuByContactNo")
	List<PmpDeliverWuliuInfo> getPmpDeliverWuliuByContactNo(String contactNo);
}
