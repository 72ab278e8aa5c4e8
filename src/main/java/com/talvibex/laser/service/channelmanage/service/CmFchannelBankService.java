/*
 * Declares the bank maintenance contract registered as cmFchannelBankService, built on the same
 * pattern as the channel configuration contract. Save and update take a CmFchannelBankDomain, and
 * reads return the CmFchannelBank model by integer id, by a key map, or as a QueryResult page.
 * Unlike that contract, it has no list or batch save, no tenant initialisation, and a single cache
 * load.
 */
package com.talvibex.laser.service.channelmanage.service;

import com.talvibex.laser.service.channelmanage.domain.CmFchannelBankDomain;
import com.talvibex.laser.service.channelmanage.model.CmFchannelBank;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

@ApiService(id = "cmFchannelBankService", name = "银行维护", description = "银行维护服务")
public interface CmFchannelBankService extends BaseService {

	@ApiMethod(code = "cm.fchannelBank.saveFchannelBank", name = "银行维护新增", paramStr = "cmFchannelBankDomain", description = "")
	void saveFchannelBank(CmFchannelBankDomain cmFchannelBankDomain) throws ApiException;

	/**
	 * The new dataState and the previous oldDataState travel together with the bank id, all as
	 * Integer values.
	 */
	@ApiMethod(code = "cm.fchannelBank.updateFchannelBankState", name = "银行维护状态更新", paramStr = "fchannelBankId,dataState,oldDataState", description = "")
	void updateFchannelBankState(Integer fchannelBankId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "cm.fchannelBank.updateFchannelBank", name = "银行维护修改", paramStr = "cmFchannelBankDomain", description = "")
	void updateFchannelBank(CmFchannelBankDomain cmFchannelBankDomain) throws ApiException;

	@ApiMethod(code = "cm.fchannelBank.getFchannelBank", name = "根据ID获取银行维护", paramStr = "fchannelBankId", description = "")
	CmFchannelBank getFchannelBank(Integer fchannelBankId);

	@ApiMethod(code = "cm.fchannelBank.deleteFchannelBank", name = "根据ID删除银行维护", paramStr = "fchannelBankId", description = "")
	void deleteFchannelBank(Integer fchannelBankId) throws ApiException;
	
	/**
	 * The page filters live in a map whose keys the compiler cannot check.
	 */
	@ApiMethod(code = "cm.fchannelBank.queryFchannelBankPage", name = "银行维护分页查询", paramStr = "map", description = "银行维护分页查询")
	public QueryResult<CmFchannelBank> queryFchannelBankPage(Map<String, Object> map);
	
	/**
	 * Code lookup and code deletion both take a map rather than typed codes, and neither declares
	 * ApiException.
	 */
	@ApiMethod(code = "cm.fchannelBank.getFchannelBankByCode", name = "根据code获取银行维护", paramStr = "map", description = "根据code获取银行维护")
	CmFchannelBank getFchannelBankByCode(Map<String, Object> map);
	
	@ApiMethod(code = "cm.fchannelBank.delFchannelBankByCode", name = "根据code删除银行维护", paramStr = "map", description = "根据code删除银行维护")
	void delFchannelBankByCode(Map<String, Object> map);
	
	/**
	 * Takes no arguments, as its empty paramStr shows, and returns void.
	 */
	@ApiMethod(code = "cm.fchannelBank.queryFchannelBankCache", name = "加载CACHE", paramStr = "", description = "加载缓存")
	void queryFchannelBankCache();
}
