/*
 * Declares the remote API for the goods lists of send-goods bills, registered as
 * sgSendgoodsGlistService with codes under sg.sendgoodsGlist. Lines can be saved one at a time or
 * in a batch, and updated. They can be state-changed, read and deleted by integer id or by tenant
 * code plus list code, and paged by a condition map. Unlike the flow services above, this one
 * offers no cache query. Every method declares ApiException.
 */
package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGlistDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGlist;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * 发货单商品清单: the interface of SgSendgoodsGlistServiceImpl, which is in 490_sendgoods (no part holds the interface).
 */
@ApiService(id = "sgSendgoodsGlistService", name = "发货单商品清单", description = "发货单商品清单服务")
public interface SgSendgoodsGlistService extends BaseService {

	/**
	 * Save answers a String; the batch form's list is named sgSendgoodsGlistDomainList in
	 * paramStr.
	 */
	@ApiMethod(code = "sg.sendgoodsGlist.saveSendgoodsGlist", name = "saveSendgoodsGlist", paramStr = "sgSendgoodsGlistDomain", description = "saveSendgoodsGlist")
	String saveSendgoodsGlist(SgSendgoodsGlistDomain sgSendgoodsGlistDomain) throws ApiException;

	@ApiMethod(code = "sg.sendgoodsGlist.saveSendgoodsGlistBatch", name = "saveSendgoodsGlistBatch", paramStr = "sgSendgoodsGlistDomainList", description = "saveSendgoodsGlistBatch")
	String saveSendgoodsGlistBatch(List<SgSendgoodsGlistDomain> sgSendgoodsGlistDomainList) throws ApiException;

	/**
	 * The state change takes the new state, an old state and an extra map after the id, exposed as
	 * sendgoodsGlistId, dataState, oldDataState and map.
	 */
	@ApiMethod(code = "sg.sendgoodsGlist.updateSendgoodsGlistState", name = "updateSendgoodsGlistState", paramStr = "sendgoodsGlistId,dataState,oldDataState,map", description = "updateSendgoodsGlistState")
	void updateSendgoodsGlistState(Integer sendgoodsGlistId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * By-code forms lead with tenantCode and expose the code as sendgoodsGlistCode; read and
	 * delete by code use the same pair.
	 */
	@ApiMethod(code = "sg.sendgoodsGlist.updateSendgoodsGlistStateByCode", name = "updateSendgoodsGlistStateByCode", paramStr = "tenantCode,sendgoodsGlistCode,dataState,oldDataState,map", description = "updateSendgoodsGlistStateByCode")
	void updateSendgoodsGlistStateByCode(String tenantCode, String sendgoodsGlistCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "sg.sendgoodsGlist.updateSendgoodsGlist", name = "updateSendgoodsGlist", paramStr = "sgSendgoodsGlistDomain", description = "updateSendgoodsGlist")
	void updateSendgoodsGlist(SgSendgoodsGlistDomain sgSendgoodsGlistDomain) throws ApiException;

	/**
	 * Reads answer the SgSendgoodsGlist model, not the domain class used on save.
	 */
	@ApiMethod(code = "sg.sendgoodsGlist.getSendgoodsGlist", name = "getSendgoodsGlist", paramStr = "sendgoodsGlistId", description = "getSendgoodsGlist")
	SgSendgoodsGlist getSendgoodsGlist(Integer sendgoodsGlistId) throws ApiException;

	@ApiMethod(code = "sg.sendgoodsGlist.deleteSendgoodsGlist", name = "deleteSendgoodsGlist", paramStr = "sendgoodsGlistId", description = "deleteSendgoodsGlist")
	void deleteSendgoodsGlist(Integer sendgoodsGlistId) throws ApiException;

	/**
	 * Paging answers a QueryResult of models for one condition map passed under the API name map.
	 */
	@ApiMethod(code = "sg.sendgoodsGlist.querySendgoodsGlistPage", name = "querySendgoodsGlistPage", paramStr = "map", description = "querySendgoodsGlistPage")
	QueryResult<SgSendgoodsGlist> querySendgoodsGlistPage(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "sg.sendgoodsGlist.getSendgoodsGlistByCode", name = "getSendgoodsGlistByCode", paramStr = "tenantCode,sendgoodsGlistCode", description = "getSendgoodsGlistByCode")
	SgSendgoodsGlist getSendgoodsGlistByCode(String tenantCode, String sendgoodsGlistCode) throws ApiException;

	@ApiMethod(code = "sg.sendgoodsGlist.deleteSendgoodsGlistByCode", name = "deleteSendgoodsGlistByCode", paramStr = "tenantCode,sendgoodsGlistCode", description = "deleteSendgoodsGlistByCode")
	void deleteSendgoodsGlistByCode(String tenantCode, String sendgoodsGlistCode) throws ApiException;

}
