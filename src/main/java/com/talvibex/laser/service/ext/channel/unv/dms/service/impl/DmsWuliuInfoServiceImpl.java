/*
 * Checks each lookup key and delegates to DmsWuliuInfoMapper, which must be set through the setter
 * first. A blank key is logged and yields null rather than an empty list. The three DmsWuliuInfo
 * lookups log a mapper exception and rethrow it wrapped in RuntimeException, whereas the
 * batch-invoice lookup lets it propagate unchanged.
 */
package com.talvibex.laser.service.ext.channel.unv.dms.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.dms.dao.DmsWuliuInfoMapper;
import com.talvibex.laser.service.ext.channel.unv.dms.model.DmsBatchInvoice;
import com.talvibex.laser.service.ext.channel.unv.dms.model.DmsWuliuInfo;
import com.talvibex.laser.service.ext.channel.unv.dms.service.DmsWuliuInfoService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DmsWuliuInfoServiceImpl extends BaseServiceImpl implements DmsWuliuInfoService{

	/**
	 * Prefix for every log key here; each call appends the method name, plus .e for exception
	 * logs.
	 */
	private static final String SYS_CODE = "service.ext.channel.unv.dms.DmsWuliuInfoServiceImpl";
	/**
	 * Stays null until setDmsWuliuInfoMapper runs; a lookup called before then fails with
	 * NullPointerException, wrapped in RuntimeException except in getDmsBatchInvoice.
	 */
	private DmsWuliuInfoMapper dmsWuliuInfoMapper;

	public void setDmsWuliuInfoMapper(DmsWuliuInfoMapper dmsWuliuInfoMapper) {
		this.dmsWuliuInfoMapper = dmsWuliuInfoMapper;
	}
	/**
	 * 根据合同号获得物流信息
	 */
	@Override
	public List<DmsWuliuInfo> getdmsWuliuByContractNo( String contractNo) {
		// Blank input yields null, while a failed query is rethrown after logging.
		if(StringUtils.isBlank(contractNo)){
			logger.error(SYS_CODE+".getdmsWuliuByContractNo", "contractNo入参为空!");
			return null;
		}
		List<DmsWuliuInfo> dmsWuliuInfoList=new ArrayList<DmsWuliuInfo>();
		try {
			// On success the mapper's list replaces the empty default; if the mapper throws, the
			// error is logged and rethrown.
			dmsWuliuInfoList= dmsWuliuInfoMapper.getDmsWuliuByCode(contractNo);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getdmsWuliuByContractNo.e", "获得条码List数据出错",e);
			throw new RuntimeException(e);
		}
		// If the mapper returns null, null comes back here too, so callers see null both for a
		// blank key and for that case.
		return dmsWuliuInfoList;
	}
	/**
	 * 根据合同号获得DMS发票号
	 */
	@Override
	public List<DmsWuliuInfo> getDmsInvoiceCiqByContractNo(String contractNo) {
		if(StringUtils.isBlank(contractNo)){
			logger.error(SYS_CODE+".getDmsInvoiceCiqByContractNo", "contractNo入参为空!");
			return null;
		}
		List<DmsWuliuInfo> dmsWuliuInfoList=new ArrayList<DmsWuliuInfo>();
		try {
			// Same contract: null for blank input, rethrown after logging when the query throws.
			dmsWuliuInfoList= dmsWuliuInfoMapper.getDmsWuliuInvoiceCiqByCode(contractNo);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getDmsInvoiceCiqByContractNo.e", "出错",e);
			throw new RuntimeException(e);
		}
		return dmsWuliuInfoList;
	}
	
	@Override
	public List<DmsWuliuInfo> getDmsWuliuByInvoiceCiq(String invoiceCiq) {
		// A blank key returns null here as well, so callers must null-check before iterating.
		if(StringUtils.isBlank(invoiceCiq)){
			logger.error(SYS_CODE+".getDmsWuliuByInvoiceCiq", "invoiceCiq入参为空!");
			return null;
		}
		List<DmsWuliuInfo> dmsWuliuInfoList=new ArrayList<DmsWuliuInfo>();
		try {
			dmsWuliuInfoList= dmsWuliuInfoMapper.getDmsWuliuByInvoiceCiq(invoiceCiq);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getdmsWuliuByContractNo.e", "获得条码List数据出错",e);
			throw new RuntimeException(e);
		}
		return dmsWuliuInfoList;
	}
	
	
	/**
	 * 根据合同号获得DMSBatch
	 */
	@Override
	public List<DmsBatchInvoice> getDmsBatchInvoice(String contractNo) {
		if(StringUtils.isBlank(contractNo)){
			logger.error(SYS_CODE+".getDmsBatchInvoice", "contractNo入参为空!");
			return null;
		}
		// Unlike the other lookups there is no try block: mapper exceptions reach the caller
		// unlogged and unwrapped.
		List<DmsBatchInvoice> dmsBatchInvoices =  dmsWuliuInfoMapper.getDmsBatchInvoiceByContractNo(contractNo);
		return dmsBatchInvoices;
	}

}
