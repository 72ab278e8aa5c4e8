/*
 * Declares the remote contract for virtual goods classes (虚拟分类). It covers single and batch save,
 * update, reorder, state change, deletion by ID, code or number, lookups, tree queries by parent
 * code, tenant- or channel-wide initialisation, and static-page processing for a tenant. Most
 * changing calls return a list of RsSenddata, or RsSenddataDomain for a few, instead of void.
 * Reads return RsGoodsClassReDomain, RsGoodsClassDomain or a QueryResult<RsGoodsClass> page.
 * Deletion by code exists twice: delGoodsClassByCode takes a map, while deleteGoodsClassByCode
 * takes explicit goodsClassCode, channelCode and tenantCode.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassReDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.model.RsSenddata;

import java.util.List;
import java.util.Map;

/**
 * The service id "rsGoodsClassService" and the "rs.goodsClass." code strings are fixed annotation
 * values that are independent of the Java method names. Where paramStr says "map" or "param", the
 * single parameter is a Map<String, Object>. saveGoodsClass and saveRsGoodsClass take the same
 * RsGoodsClassDomain but differ in what they return: a list of RsSenddata versus the saved
 * RsGoodsClass.
 */
@ApiService(id = "rsGoodsClassService", name = "虚拟分类", description = "虚拟分类服务")
public interface RsGoodsClassService extends BaseService {

	/**
	 * 虚拟分类新增
	 *
	 * @param rsGoodsClassDomain
	 */
	@ApiMethod(code = "rs.goodsClass.saveGoodsClass", name = "虚拟分类新增", paramStr = "rsGoodsClassDomain", description = "虚拟分类新增")
	List<RsSenddata> saveGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException;

	/**
	 * 虚拟分类新增
	 *
	 * @param rsGoodsClassDomain
	 */
	@ApiMethod(code = "rs.goodsClass.saveRsGoodsClass", name = "虚拟分类新增", paramStr = "rsGoodsClassDomain", description = "虚拟分类新增")
	RsGoodsClass saveRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException;

	/**
	 * 虚拟分类状态更新
	 *
	 * @param goodsClassId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "rs.goodsClass.updateGoodsClassState", name = "虚拟分类状态更新", paramStr = "goodsClassId,dataState,oldDataState", description = "虚拟分类状态更新")
	void updateGoodsClassState(Integer goodsClassId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 虚拟分类修改
	 *
	 * @param rsGoodsClassDomain
	 */
	@ApiMethod(code = "rs.goodsClass.updateGoodsClass", name = "虚拟分类修改", paramStr = "rsGoodsClassDomain", description = "虚拟分类修改")
	List<RsSenddata> updateGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException;

	/**
	 * 根据ID获取虚拟分类
	 *
	 * @param rsGoodsClassId
	 * @return
	 */
	@ApiMethod(code = "rs.goodsClass.getGoodsClass", name = "根据ID获取虚拟分类", paramStr = "goodsClassId", description = "根据ID获取虚拟分类")
	RsGoodsClassReDomain getGoodsClass(Integer rsGoodsClassId);

	/**
	 * 根据ID删除虚拟分类
	 *
	 * @param rsGoodsClassId
	 */
	@ApiMethod(code = "rs.goodsClass.deleteGoodsClass", name = "根据ID删除虚拟分类", paramStr = "goodsClassId", description = "根据ID删除虚拟分类")
	List<RsSenddata> deleteGoodsClass(Integer rsGoodsClassId) throws ApiException;

	/**
	 * 虚拟分类分页查询
	 *
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "rs.goodsClass.queryGoodsClassPage", name = "虚拟分类分页查询", paramStr = "map", description = "虚拟分类分页查询")
	QueryResult<RsGoodsClass> queryGoodsClassPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取虚拟分类
	 *
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "rs.goodsClass.getGoodsClassByCode", name = "根据code获取虚拟分类", paramStr = "map", description = "根据code获取虚拟分类")
	RsGoodsClassReDomain getGoodsClassByCode(Map<String, Object> paramMap);

	/**
	 * 删除虚拟分类（根据code）
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rs.goodsClass.delGoodsClassByCode", name = "根据code删除虚拟分类", paramStr = "map", description = "根据code删除虚拟分类")
	List<RsSenddata> delGoodsClassByCode(Map<String, Object> map);

	/**
	 * 根据tenantCode处理静态页
	 *
	 * @param tenantCode
	 */
	@ApiMethod(code = "rs.goodsClass.processFLowDataForHtml", name = "根据tenantCode处理静态页", paramStr = "tenantCode", description = "根据tenantCode处理静态页")
	void processFLowDataForHtml(String tenantCode);

	/**
	 * Changes state across a whole tenant rather than one ID. Like updateGoodsClassState, it takes
	 * both the new dataState and the previous oldDataState, plus a goodsClassHide string; it
	 * returns nothing.
	 */
	@ApiMethod(code = "rs.goodsClass.updateStateList", name = "虚拟分类状态修改", paramStr = "tenantCode,dataState,oldDataState,goodsClassHide", description = "虚拟分类状态修改")
	void updateStateList(String tenantCode, Integer dataState, Integer oldDataState, String goodsClassHide) throws ApiException;

	/**
	 * Takes a list of RsGoodsClassDomain and returns RsSenddataDomain objects, whereas the other
	 * batch calls such as saveBatchDisGoodsClass return RsSenddata models.
	 */
	@ApiMethod(code = "rs.goodsClass.saveGoodsClassList", name = "虚拟分类状态修改", paramStr = "rsGoodsClassDomainList", description = "虚拟分类状态修改")
	List<RsSenddataDomain> saveGoodsClassList(List<RsGoodsClassDomain> rsGoodsClassDomainList) throws ApiException;

	/**
	 * Initialisation keyed only by tenantCode; it returns the resulting RsSenddata list and can
	 * throw ApiException.
	 */
	@ApiMethod(code = "rs.goodsClass.saveGoodsClassInit", name = "虚拟分类初始化", paramStr = "tenantCode", description = "初始化")
	List<RsSenddata> saveGoodsClassInit(String tenantCode) throws ApiException;

	/**
	 * Channel-split variant of initialisation: all inputs arrive in one map, listed in paramStr as
	 * "param", instead of a lone tenantCode.
	 */
	@ApiMethod(code = "rs.goodsClass.saveGoodsClassByChannelInit", name = "虚拟分类初始化分渠道", paramStr = "param", description = "初始化")
	List<RsSenddata> saveGoodsClassByChannelInit(Map<String, Object> param) throws ApiException;

	/**
	 * Like saveGoodsClassInit, it takes only tenantCode and returns a list of RsSenddata, but it
	 * declares no ApiException.
	 */
	@ApiMethod(code = "rs.goodsClass.updateGoodsClassChannelInit", name = "三方渠道虚拟分类初始化", paramStr = "tenantCode", description = "三方渠道虚拟分类初始化")
	List<RsSenddata> updateGoodsClassChannelInit(String tenantCode);

	/**
	 * Takes five strings in this order: parent code, class type, channel, tenant and member. It
	 * returns a list of RsGoodsClassReDomain trees; argument order matters because all five are
	 * plain Strings.
	 */
	@ApiMethod(code = "rs.goodsClass.queryGoodsClassByParent", name = "根据父code获取虚拟分类树", paramStr = "goodsClassParentcode,goodsClassType,channelCode,tenantCode,memberCode", description = "获取虚拟分类树")
	List<RsGoodsClassReDomain> queryGoodsClassByParent(String goodsClassParentcode,String goodsClassType,String channelCode,String tenantCode,String memberCode);

	/**
	 * Takes the same five strings in the same order and has the same display name and description
	 * as queryGoodsClassByParent; the two differ only in method name and code.
	 */
	@ApiMethod(code = "rs.goodsClass.queryGoodsClassByParentAndChild", name = "根据父code获取虚拟分类树", paramStr = "goodsClassParentcode,goodsClassType,channelCode,tenantCode,memberCode", description = "获取虚拟分类树")
	List<RsGoodsClassReDomain> queryGoodsClassByParentAndChild(String goodsClassParentcode,String goodsClassType,String channelCode,String tenantCode,String memberCode);

	/**
	 * 根据ID删除虚拟分类
	 *
	 * @param goodsClassNo
	 */
	@ApiMethod(code = "rs.goodsClass.deleteGoodsClassByNo", name = "根据ID删除虚拟分类", paramStr = "goodsClassNo,channelCode,tenantCode", description = "根据ID删除虚拟分类")
	List<RsSenddataDomain> deleteGoodsClassByNo(String goodsClassNo,String channelCode,String tenantCode) throws ApiException;

	/**
	 * 渠道分类新增推送
	 * @param rsGoodsClassDomains
	 */
	@ApiMethod(code = "rs.goodsClass.saveBatchDisGoodsClass", name = "渠道分类新增推送", paramStr = "rsGoodsClassDomains", description = "")
	List<RsSenddata> saveBatchDisGoodsClass(List<RsGoodsClassDomain> rsGoodsClassDomains) throws ApiException;

	/**
	 * The exposed code is "rs.goodsClass.getBrandByNo", so callers reach getGoodsClassByNo through
	 * that string. Lookup keys arrive in a map, and the result is an RsGoodsClassDomain rather
	 * than the RsGoodsClassReDomain returned by the other getters.
	 */
	@ApiMethod(code = "rs.goodsClass.getBrandByNo", name = "根据no获取分类", paramStr = "map", description = "根据no获取分类")
	RsGoodsClassDomain getGoodsClassByNo(Map<String, Object> map)throws ApiException;

	/**
	 * 渠道分类修改推送
	 * @param rsGoodsClassDomains
	 */
	@ApiMethod(code = "rs.goodsClass.updateBatchDisGoodsClass", name = "渠道分类修改推送", paramStr = "rsBrandDomain", description = "")
	List<RsSenddata> updateBatchDisGoodsClass(List<RsGoodsClassDomain> rsGoodsClassDomains) throws ApiException;

	/**
	 * 虚拟分类排序
	 * @param rsGoodsClassDomains
	 * @return
	 */
	@ApiMethod(code = "rs.goodsClass.updateOrderBatch", name = "虚拟分类排序", paramStr = "rsGoodsClassDomains", description = "虚拟分类排序")
	List<RsSenddata> updateOrderBatch(List<RsGoodsClassDomain> rsGoodsClassDomains)throws ApiException;

	/**
	 * 根据Code删除虚拟分类
	 *
	 * @param goodsClassCode
	 */
	@ApiMethod(code = "rs.goodsClass.deleteGoodsClassByCode", name = "根据Code删除虚拟分类", paramStr = "goodsClassCode,channelCode,tenantCode", description = "根据Code删除虚拟分类")
	List<RsSenddata> deleteGoodsClassByCode(String goodsClassCode,String channelCode,String tenantCode)throws ApiException;

}
