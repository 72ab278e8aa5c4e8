/*
 * Declares the virtual goods-class operations of the resources module as a service contract. Each
 * method is bound through @ApiMethod to a dotted code under rs.goodsClass, with a paramStr that
 * lists its argument names in declaration order. Most writes (save, update, delete, reorder, init
 * and the batch channel calls) return a list of RsSenddata or RsSenddataDomain records. Reads
 * return the RsGoodsClass model, RsGoodsClassReDomain, RsGoodsClassDomain or a paged QueryResult.
 * Classes are addressed by an Integer id, by a criteria Map, or by code or no together with
 * channelCode and tenantCode strings.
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
 * The id rsGoodsClassService is the key the service is exposed under, and each method's code must
 * stay distinct within it. When a parameter is renamed, added or reordered, its paramStr has to be
 * edited to match, because the strings repeat the Java parameter names exactly, for example
 * "goodsClassId,dataState,oldDataState" below.
 */
@ApiService(id = "rsGoodsClassService", name = "虚拟分类", description = "虚拟分类服务")
public interface RsGoodsClassService extends BaseService {

    /**
     * 推送
     *
     * @param rsGoodsClassDomain
     */
    @ApiMethod(code = "rs.goodsClass.saveGoodsClass", name = "虚拟分类新增", paramStr = "rsGoodsClassDomain", description = "虚拟分类新增")
    List<RsSenddata> saveGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException;

    /**
     * 虚拟分类新增
     *
     * @param rsGoodsClassDomain
     * @return
     */
    @ApiMethod(code = "rs.goodsClass.saveRsGoodsClass", name = "虚拟分类新增", paramStr = "rsGoodsClassDomain", description = "虚拟分类新增")
    RsGoodsClass saveRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException;

    /**
     * Takes the target dataState paired with oldDataState for a single class id and returns
     * nothing. Unlike updateGoodsClass, this path yields no send records to the caller.
     */
    @ApiMethod(code = "rs.goodsClass.updateGoodsClassState", name = "虚拟分类状态更新", paramStr = "goodsClassId,dataState,oldDataState", description = "虚拟分类状态更新")
    void updateGoodsClassState(Integer goodsClassId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * The full update returns the same List<RsSenddata> shape as saveGoodsClass. In contrast,
     * saveRsGoodsClass returns the stored RsGoodsClass model rather than send records.
     */
    @ApiMethod(code = "rs.goodsClass.updateGoodsClass", name = "虚拟分类修改", paramStr = "rsGoodsClassDomain", description = "虚拟分类修改")
    List<RsSenddata> updateGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException;

    /**
     * Lookup by id returns the RsGoodsClassReDomain view, not the RsGoodsClass model that
     * queryGoodsClassPage yields. Unlike the delete beside it, it declares no ApiException.
     */
    @ApiMethod(code = "rs.goodsClass.getGoodsClass", name = "根据ID获取虚拟分类", paramStr = "goodsClassId", description = "根据ID获取虚拟分类")
    RsGoodsClassReDomain getGoodsClass(Integer goodsClassId);

    /**
     * Deletion has four routes: this one by Integer id, delGoodsClassByCode by Map, and
     * deleteGoodsClassByNo and deleteGoodsClassByCode by a string key plus channelCode and
     * tenantCode. Only deleteGoodsClassByNo returns RsSenddataDomain instead of RsSenddata.
     */
    @ApiMethod(code = "rs.goodsClass.deleteGoodsClass", name = "根据ID删除虚拟分类", paramStr = "goodsClassId", description = "根据ID删除虚拟分类")
    List<RsSenddata> deleteGoodsClass(Integer goodsClassId) throws ApiException;

    /**
     * Filters and paging arrive together in one Map under the single paramStr "map". Which keys
     * are read is left to the implementation, so callers and implementation must agree on them.
     */
    @ApiMethod(code = "rs.goodsClass.queryGoodsClassPage", name = "虚拟分类分页查询", paramStr = "map", description = "虚拟分类分页查询")
    QueryResult<RsGoodsClass> queryGoodsClassPage(Map<String, Object> map);

    /**
     * Like the page query, this lookup takes its criteria as a Map rather than as named arguments,
     * and it throws no checked exception.
     */
    @ApiMethod(code = "rs.goodsClass.getGoodsClassByCode", name = "根据code获取虚拟分类", paramStr = "map", description = "根据code获取虚拟分类")
    RsGoodsClassReDomain getGoodsClassByCode(Map<String, Object> map);

    /**
     * This method is distinct from deleteGoodsClassByCode further down. It has its own code, takes
     * a Map instead of three strings, and declares no ApiException.
     */
    @ApiMethod(code = "rs.goodsClass.delGoodsClassByCode", name = "根据code删除虚拟分类", paramStr = "map", description = "根据code删除虚拟分类")
    List<RsSenddata> delGoodsClassByCode(Map<String, Object> map);

    /**
     * 根据tenantCode处理静态页
     * @param tenantCode
     */
    @ApiMethod(code = "rs.goodsClass.processFLowDataForHtml", name = "根据tenantCode处理静态页", paramStr = "tenantCode", description = "根据tenantCode处理静态页")
    void processFLowDataForHtml(String tenantCode);

    /**
     * 批量更新状态
     * @param tenantCode 租户
     * @param dataState  更改状态
     * @param oldDataState 旧状态
     * @param goodsClassHide  是否隐藏
     * @throws ApiException
     */
    @ApiMethod(code = "rs.goodsClass.updateStateList", name = "虚拟分类状态修改", paramStr = "tenantCode,dataState,oldDataState,goodsClassHide", description = "虚拟分类状态修改")
    void updateStateList(String tenantCode,Integer dataState,Integer oldDataState,String goodsClassHide) throws ApiException;

    /**
     * The batch save returns List<RsSenddataDomain>, whereas the single saveGoodsClass returns
     * List<RsSenddata>. Callers switching between the two must handle the different element type.
     */
    @ApiMethod(code = "rs.goodsClass.saveGoodsClassList", name = "虚拟分类状态修改", paramStr = "rsGoodsClassDomainList", description = "虚拟分类状态修改")
	List<RsSenddataDomain> saveGoodsClassList(List<RsGoodsClassDomain> rsGoodsClassDomainList)throws ApiException;
    /**
     * 虚拟分类初始化
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "rs.goodsClass.saveGoodsClassInit", name = "虚拟分类初始化", paramStr = "tenantCode", description = "初始化")
    List<RsSenddata> saveGoodsClassInit(String tenantCode) throws ApiException;

	/**
	 * 三方渠道虚拟分类初始化
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "rs.goodsClass.updateGoodsClassChannelInit", name = "三方渠道虚拟分类初始化", paramStr = "tenantCode", description = "三方渠道虚拟分类初始化")
	List<RsSenddata> updateGoodsClassChannelInit(String tenantCode);

	/**
	 * Five positional strings must be passed in the paramStr order: parent code, class type,
	 * channel, tenant, member. The result is a list of RsGoodsClassReDomain built for that parent.
	 */
	@ApiMethod(code = "rs.goodsClass.queryGoodsClassByParent", name = "根据父code获取虚拟分类树", paramStr = "goodsClassParentcode,goodsClassType,channelCode,tenantCode,memberCode", description = "获取虚拟分类树")
	List<RsGoodsClassReDomain> queryGoodsClassByParent(String goodsClassParentcode, String goodsClassType,String channelCode,String tenantCode,String memberCode);

	/**
	 * 根据no删除虚拟分类
	 * @param goodsClassNo
	 * @param channelCode
	 * @param tenantCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.goodsClass.deleteGoodsClassByNo", name = "根据ID删除虚拟分类", paramStr = "goodsClassNo,channelCode,tenantCode", description = "根据ID删除虚拟分类")
	List<RsSenddataDomain> deleteGoodsClassByNo(String goodsClassNo, String channelCode,String tenantCode) throws ApiException;

	/**
	 * 渠道分类新增推送
	 * @param rsGoodsClassDomains
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.goodsClass.saveBatchDisGoodsClass",name="渠道分类新增推送",paramStr = "rsGoodsClassDomains",description = "")
	List<RsSenddata> saveBatchDisGoodsClass(List<RsGoodsClassDomain> rsGoodsClassDomains) throws ApiException;

	/**
	 * 根据no获取分类
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rs.goodsClass.getBrandByNo", name = "根据no获取分类", paramStr = "map", description = "根据no获取分类")
	RsGoodsClassDomain getGoodsClassByNo(Map<String, Object> map) throws ApiException;

	/**
	 * 渠道分类修改
	 * @param rsBrandDomain
	 */
	@ApiMethod(code = "rs.goodsClass.updateBatchDisGoodsClass",name="渠道分类修改推送",paramStr = "rsBrandDomain",description = "")
	List<RsSenddata> updateBatchDisGoodsClass(List<RsGoodsClassDomain> rsBrandDomain) throws ApiException;

	/**
	 * Reordering takes the whole list of domains in one call and returns send records, like the
	 * other batch writes.
	 */
	@ApiMethod(code = "rs.goodsClass.updateOrderBatch",name="虚拟分类排序",paramStr = "rsGoodsClassDomains",description = "虚拟分类排序")
	List<RsSenddata> updateOrderBatch(List<RsGoodsClassDomain> rsGoodsClassDomains) throws ApiException;

    /**
     * Addresses a class by code within a channel and tenant. The argument order is goodsClassCode,
     * channelCode, tenantCode, which matches deleteGoodsClassByNo.
     */
    @ApiMethod(code = "rs.goodsClass.deleteGoodsClassByCode", name = "根据Code删除虚拟分类", paramStr = "goodsClassCode,channelCode,tenantCode", description = "根据Code删除虚拟分类")
    List<RsSenddata> deleteGoodsClassByCode(String goodsClassCode, String channelCode,String tenantCode) throws ApiException;

}
