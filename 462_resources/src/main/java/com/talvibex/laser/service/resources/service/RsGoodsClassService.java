/*
 * Declares the ESB contract for virtual goods classes, registered as service rsGoodsClassService,
 * with each method published under the rs.goodsClass code in its @ApiMethod annotation. It covers
 * creating, updating, changing state, deleting by id, code, number or map, paged and tree queries,
 * batch pushes for channel classes, reordering and tenant-level initialisation. Most write methods
 * hand back a list of RsSenddata or RsSenddataDomain records rather than the changed class. Reads
 * return the RsGoodsClassReDomain or RsGoodsClassDomain form, or RsGoodsClass models inside a
 * QueryResult page.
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
 * 虚拟分类
 */
@ApiService(id="rsGoodsClassService",name="虚拟分类",description="虚拟分类服务")
public interface RsGoodsClassService extends BaseService {
	
	
	/**
	 * Creates a class from the domain object and returns RsSenddata records; saveRsGoodsClass
	 * below takes the same parameter type but returns the RsGoodsClass model, so callers choose by
	 * which result they need.
	 */
	@ApiMethod(code = "rs.goodsClass.saveGoodsClass", name = "虚拟分类新增", paramStr = "rsGoodsClassDomain", description = "虚拟分类新增")
	public List<RsSenddata> saveGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException;
	
	@ApiMethod(code = "rs.goodsClass.saveRsGoodsClass", name = "虚拟分类新增", paramStr = "rsGoodsClassDomain", description = "虚拟分类新增")
	public RsGoodsClass saveRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException;
	
	
	/**
	 * Finds the class by numeric id and passes the target dataState together with oldDataState; it
	 * returns nothing, so a caller sees failure through ApiException rather than a result.
	 */
	@ApiMethod(code = "rs.goodsClass.updateGoodsClassState", name = "虚拟分类状态更新", paramStr = "goodsClassId,dataState,oldDataState", description = "虚拟分类状态更新")
	public void updateGoodsClassState(Integer goodsClassId, Integer dataState, Integer oldDataState) throws ApiException;
	 
	@ApiMethod(code = "rs.goodsClass.updateGoodsClass", name = "虚拟分类修改", paramStr = "rsGoodsClassDomain", description = "虚拟分类修改")
	public List<RsSenddata> updateGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException;
	
	/**
	 * This lookup declares no checked ApiException, so callers need no catch, and it returns the
	 * RsGoodsClassReDomain form rather than the RsGoodsClass model used by the paged query.
	 */
	@ApiMethod(code = "rs.goodsClass.getGoodsClass", name = "根据ID获取虚拟分类", paramStr = "goodsClassId", description = "根据ID获取虚拟分类")
	public RsGoodsClassReDomain getGoodsClass(Integer goodsClassId);
	
	@ApiMethod(code = "rs.goodsClass.deleteGoodsClass", name = "根据ID删除虚拟分类", paramStr = "goodsClassId", description = "根据ID删除虚拟分类")
	public List<RsSenddata> deleteGoodsClass(Integer goodsClassId) throws ApiException;
	
	@ApiMethod(code = "rs.goodsClass.queryGoodsClassPage", name = "虚拟分类分页查询", paramStr = "map", description = "虚拟分类分页查询")
	public QueryResult<RsGoodsClass> queryGoodsClassPage(Map<String, Object> map);
	
	/**
	 * Lookup and delete by code take a loose map whose keys the implementation reads, so the
	 * caller must supply those keys; deleteGoodsClassByCode further down takes code, channel and
	 * tenant as separate arguments instead.
	 */
	@ApiMethod(code = "rs.goodsClass.getGoodsClassByCode", name = "根据code获取虚拟分类", paramStr = "map", description = "根据code获取虚拟分类")
	public RsGoodsClassReDomain getGoodsClassByCode(Map<String, Object> map);
	
	@ApiMethod(code = "rs.goodsClass.delGoodsClassByCode", name = "根据code删除虚拟分类", paramStr = "map", description = "根据code删除虚拟分类")
    public List<RsSenddata> delGoodsClassByCode(Map<String, Object> map);
	
	@ApiMethod(code = "rs.goodsClass.processFLowDataForHtml", name = "根据tenantCode处理静态页", paramStr = "tenantCode", description = "根据tenantCode处理静态页")
	public void processFLowDataForHtml(String tenantCode);
	
	/**
	 * Identifies its targets by tenantCode alone rather than one class id, and passes
	 * goodsClassHide as a String alongside the new and old state values.
	 */
	@ApiMethod(code = "rs.goodsClass.updateStateList", name = "虚拟分类状态修改", paramStr = "tenantCode,dataState,oldDataState,goodsClassHide", description = "虚拟分类状态修改")
	public void updateStateList(String tenantCode, Integer dataState,Integer oldDataState,String goodsClassHide) throws ApiException;
	
	/**
	 * Batch save returns RsSenddataDomain objects, not the RsSenddata models that the single-item
	 * writes return, so callers must handle the domain type.
	 */
	@ApiMethod(code = "rs.goodsClass.saveGoodsClassList", name = "虚拟分类状态修改", paramStr = "rsGoodsClassDomainList", description = "虚拟分类状态修改")
	public List<RsSenddataDomain> saveGoodsClassList(List<RsGoodsClassDomain> rsGoodsClassDomainList) throws ApiException;
	
	
	@ApiMethod(code = "rs.goodsClass.saveGoodsClassInit", name = "虚拟分类初始化", paramStr = "tenantCode", description = "初始化")
	public List<RsSenddata>  saveGoodsClassInit(String tenantCode) throws ApiException;;;
	
	@ApiMethod(code = "rs.goodsClass.updateGoodsClassChannelInit", name = "三方渠道虚拟分类初始化", paramStr = "tenantCode", description = "三方渠道虚拟分类初始化")
	public List<RsSenddata> updateGoodsClassChannelInit(String tenantCode);
	
	
	/**
	 * Both tree queries take the same five string arguments and carry the same annotation name and
	 * description, so any difference in what they return comes from the implementation alone.
	 */
	@ApiMethod(code = "rs.goodsClass.queryGoodsClassByParent", name = "根据父code获取虚拟分类树", paramStr = "goodsClassParentcode,goodsClassType,channelCode,tenantCode,memberCode", description = "获取虚拟分类树")
	public List<RsGoodsClassReDomain> queryGoodsClassByParent(String goodsClassParentCode,String goodsClassType,String channelCode,String tenantCode, String memberCode);
	
	@ApiMethod(code = "rs.goodsClass.queryGoodsClassByParentAndChild", name = "根据父code获取虚拟分类树", paramStr = "goodsClassParentcode,goodsClassType,channelCode,tenantCode,memberCode", description = "获取虚拟分类树")
	public List<RsGoodsClassReDomain> queryGoodsClassByParentAndChild(String goodsClassParentCode,String goodsClassType,String channelCode,String tenantCode, String memberCode);
	
	@ApiMethod(code = "rs.goodsClass.deleteGoodsClassByNo", name = "根据ID删除虚拟分类", paramStr = "goodsClassNo,channelCode,tenantCode", description = "根据ID删除虚拟分类")
	public List<RsSenddataDomain> deleteGoodsClassByNo(String goodsClassNo,String channelCode,String tenantCode) throws ApiException;
	
	@ApiMethod(code = "rs.goodsClass.saveBatchDisGoodsClass", name = "渠道分类新增推送", paramStr = "rsGoodsClassDomains", description = "")
	public List<RsSenddata> saveBatchDisGoodsClass(List<RsGoodsClassDomain> rsGoodsClassDomains) throws ApiException;
	
	/**
	 * Looks a class up by number from a map and returns RsGoodsClassDomain, the input type of the
	 * save and update methods, rather than the RsGoodsClassReDomain form returned by the other
	 * lookups.
	 */
	@ApiMethod(code = "rs.goodsClass.getBrandByNo", name = "根据no获取分类", paramStr = "map", description = "根据no获取分类")
	public RsGoodsClassDomain getGoodsClassByNo(Map<String, Object> map) throws ApiException;
	
	@ApiMethod(code = "rs.goodsClass.updateBatchDisGoodsClass", name = "渠道分类修改推送", paramStr = "rsBrandDomain", description = "")
	public List<RsSenddata> updateBatchDisGoodsClass(List<RsGoodsClassDomain> rsGoodsClassDomains) throws ApiException;
	
	/**
	 * Reordering takes a list of domain objects in one call and returns RsSenddata records, like
	 * the other batch writes.
	 */
	@ApiMethod(code = "rs.goodsClass.updateOrderBatch", name = "虚拟分类排序", paramStr = "rsGoodsClassDomains", description = "虚拟分类排序")
	public List<RsSenddata> updateOrderBatch(List<RsGoodsClassDomain> rsGoodsClassDomains) throws ApiException;
	
	@ApiMethod(code = "rs.goodsClass.deleteGoodsClassByCode", name = "根据Code删除虚拟分类", paramStr = "goodsClassCode,channelCode,tenantCode", description = "根据Code删除虚拟分类")
	public List<RsSenddata> deleteGoodsClassByCode(String goodsClassCode,String channelCode,String tenantCode) throws ApiException;
	
}
