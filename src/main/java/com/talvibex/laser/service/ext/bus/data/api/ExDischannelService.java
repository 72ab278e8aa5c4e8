/*
 * Declares the exDis API service for channel settings, covering sellable scope and prices. Every
 * method takes a list or a channel domain and may throw ApiException. The scope and price methods
 * take whole lists, so one call can carry many entries.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.distribution.domain.DisChannelDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;

import java.util.List;

@ApiService(id = "exDis", name = "渠道设置",description = "渠道可售范围  价格")
public interface ExDischannelService {


	/**
	 * Saves the sellable goods scope for a channel from the given list of scope entries.
	 */
	@ApiMethod(code = "busdata.exDis.sendSaveDisScopelist", name = "可售范围", paramStr = "disDgoodsScopelistDomainList", description = "可售范围")
	String sendSaveDisScopelist(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList)throws ApiException;
	/**
	 * Saves channel goods prices in one batch from the list.
	 */
	@ApiMethod(code = "busdata.exDis.sendSaveDpriceBatch", name = "渠道商品价格设置批量新增", paramStr = "disDpriceDomainList", description = "渠道商品价格设置批量新增")
	String sendSaveDpriceBatch(List<DisDpriceDomain> disDpriceDomainList)throws ApiException;

	/**
	 * Takes the same scope list as sendSaveDisScopelist but covers both sellable scope and price,
	 * per its name.
	 */
	@ApiMethod(code = "busdata.exDis.sendSaveDisScopelistAndPrice", name = "可售范围和价格", paramStr = "disDgoodsScopelistDomainList", description = "可售范围")
	String sendSaveDisScopelistAndPrice(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList)throws ApiException;


	/**
	 * Despite the save prefix, it is labelled as a channel update and takes one channel domain
	 * object.
	 */
	@ApiMethod(code = "busdata.exDis.sendSaveExDisChannel", name = "更新渠道", paramStr = "disChannelDomain", description = "更新渠道")
	String sendSaveExDisChannel(DisChannelDomain disChannelDomain)throws ApiException;
}
