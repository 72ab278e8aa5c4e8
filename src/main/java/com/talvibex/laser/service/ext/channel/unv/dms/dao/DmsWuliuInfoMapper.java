/*
 * Declares four lookups that each take one string key and return a list of DmsWuliuInfo or
 * DmsBatchInvoice rows; DmsWuliuInfoServiceImpl calls them after rejecting blank keys.
 */
package com.talvibex.laser.service.ext.channel.unv.dms.dao;

import com.talvibex.laser.service.ext.channel.unv.dms.model.DmsBatchInvoice;
import com.talvibex.laser.service.ext.channel.unv.dms.model.DmsWuliuInfo;

import java.util.List;

/**
 * 物流
 *
 */
public interface DmsWuliuInfoMapper {
	
	List<DmsWuliuInfo> getDmsWuliuByCode( String dmsNo);
	
	List<DmsWuliuInfo> getDmsWuliuInvoiceCiqByCode( String dmsNo);
	
	List<DmsWuliuInfo> getDmsWuliuByInvoiceCiq( String invoiceCiq);
	
	List<DmsBatchInvoice> getDmsBatchInvoiceByContractNo( String contractNo);
}
