package com.talvibex.laser.service.ext.skshu.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.domain.dis.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;

import java.util.List;

/**
 * 渠道设置接口
 */
@ApiService(id = "exDis", name = "渠道设置", description = "渠道可售范围  价格")
public interface ExDischannelService {

	/**
	 * 渠道可售范围
	 * 
	 */
	@ApiMethod(code = "skshu.exDis.sendSaveDisScopelist", name = "可售范围", paramStr = "disDgoodsScopelistDomainList", description = "可售范围")
	public String sendSaveDisScopelist(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) throws ApiException;

	/***
	 * 渠道商品价格设置批量新增
	 * 
	 */
	@ApiMethod(code = "skshu.exDis.sendSaveDpriceBatch", name = "渠道商品价格设置批量新增", paramStr = "disDpriceDomainList", description = "渠道商品价格设置批量新增")
	public String sendSaveDpriceBatch(List<DisDpriceDomain> disDpriceDomainList) throws ApiException;
	
	
	
	/**
	 * 渠道可售范围和价格
	 * 
	 * @param disDgoodsScopelistDomainList
	 */
	@ApiMethod(code = "skshu.exDis.sendSaveDisScopelistAndPrice", name = "可售范围和价格", paramStr = "disDgoodsScopelistDomainList", description = "可售范围")
	public String sendSaveDisScopelistAndPrice(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) throws ApiException;

}
