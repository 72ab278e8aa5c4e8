/*
 * Declares the contract for channel payment records with the same eight operations as the summary
 * service. Writes take a domain object. Reads return the CmChannelPay model, wrapped in
 * QueryResult for paged lists. Code-based lookups and deletes take a Map. Here paramStr calls the
 * key id, the same name as the Java parameter.
 */
package com.talvibex.laser.service.channelmanage.service;

import com.talvibex.laser.service.channelmanage.domain.CmChannelPayDomain;
import com.talvibex.laser.service.channelmanage.model.CmChannelPay;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import java.util.Map;

/**
 * 渠道支付: the methods of its implementation, each served under cm.channelPay.<method>.
 */
@ApiService(id = "cmChannelPayService", name = "渠道支付", description = "渠道支付")
public interface CmChannelPayService extends BaseService {

	@ApiMethod(code = "cm.channelPay.saveChannelPay", name = "saveChannelPay", paramStr = "cmChannelPayDomain", description = "")
	void saveChannelPay(CmChannelPayDomain cmChannelPayDomain) throws ApiException;

	/**
	 * Arguments arrive as id, then the new state, then the old state, which is the order both the
	 * signature and paramStr give.
	 */
	@ApiMethod(code = "cm.channelPay.updateChannelPayState", name = "updateChannelPayState", paramStr = "id,dataState,oldDataState", description = "")
	void updateChannelPayState(Integer id, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "cm.channelPay.updateChannelPay", name = "updateChannelPay", paramStr = "cmChannelPayDomain", description = "")
	void updateChannelPay(CmChannelPayDomain cmChannelPayDomain) throws ApiException;

	@ApiMethod(code = "cm.channelPay.getChannelPay", name = "getChannelPay", paramStr = "id", description = "")
	CmChannelPay getChannelPay(Integer id);

	@ApiMethod(code = "cm.channelPay.deleteChannelPay", name = "deleteChannelPay", paramStr = "id", description = "")
	void deleteChannelPay(Integer id) throws ApiException;

	/**
	 * The Map passes through unchanged. This interface fixes none of its filter keys.
	 */
	@ApiMethod(code = "cm.channelPay.queryChannelPayPage", name = "queryChannelPayPage", paramStr = "map", description = "")
	QueryResult<CmChannelPay> queryChannelPayPage(Map<String, Object> map);

	@ApiMethod(code = "cm.channelPay.getChannelPayByCode", name = "getChannelPayByCode", paramStr = "map", description = "")
	CmChannelPay getChannelPayByCode(Map<String, Object> map);

	/**
	 * Deletes by Map keys. Unlike getChannelPayByCode, it declares ApiException.
	 */
	@ApiMethod(code = "cm.channelPay.delChannelPayByCode", name = "delChannelPayByCode", paramStr = "map", description = "")
	void delChannelPayByCode(Map<String, Object> map) throws ApiException;
}
