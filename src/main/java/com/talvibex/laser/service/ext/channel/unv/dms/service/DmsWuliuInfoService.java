/*
 * Declares the service contract for four DMS lookups, three keyed by contract number and one by
 * invoice number, each returning a list; DmsWuliuInfoServiceImpl implements it by checking the key
 * and delegating to DmsWuliuInfoMapper.
 */
package com.talvibex.laser.service.ext.channel.unv.dms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ext.channel.unv.dms.model.DmsBatchInvoice;
import com.talvibex.laser.service.ext.channel.unv.dms.model.DmsWuliuInfo;

import java.util.List;

@ApiService(id = "dmsWuliuInfoService", name = "物流", description = "物流")
public interface DmsWuliuInfoService extends BaseService{

	/**
	 * The ApiMethod code ends in getDmsWuliuByCode rather than the Java method name, so callers
	 * going through the code string must use that text.
	 */
	@ApiMethod(code = "unvdms.dmsWuliu.getDmsWuliuByCode", name = "根据合同号获取DMS物流信息", paramStr = "contractNo", description = "根据合同号获取DMS物流信息")
	List<DmsWuliuInfo> getdmsWuliuByContractNo( String contractNo);
	
	@ApiMethod(code = "unvdms.dmsWuliu.getDmsInvoiceCiqByContractNo", name = "根据合同号获取DMS发票号", paramStr = "contractNo", description = "根据合同号获取DMS发票号")
	List<DmsWuliuInfo> getDmsInvoiceCiqByContractNo( String contractNo);
	
	@ApiMethod(code = "unvdms.dmsWuliu.getDmsWuliuByInvoiceCiq", name = "根据发票号获取DMS物流信息", paramStr = "invoiceCiq", description = "根据发票号获取DMS物流信息")
	List<DmsWuliuInfo> getDmsWuliuByInvoiceCiq( String invoiceCiq);
	
	@ApiMethod(code = "unvdms.dmsWuliu.getDmsBatchInvoice", name = "根据合同号获取DmsBatch", paramStr = "contractNo", description = "根据合同号获取DmsBatch")
	List<DmsBatchInvoice> getDmsBatchInvoice( String contractNo);
}
