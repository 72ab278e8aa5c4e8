/*
 * Declares the remote contract for member-rights data, published through @ApiService with one
 * @ApiMethod code per operation. Three record kinds share one set of operations: UrUserrights,
 * UrUserrightsList and UrUserrightsGoods. Each kind can be saved singly or in batch from domain
 * objects, updated, and read or deleted by id or by tenant plus code. Each can also have its state
 * changed by id or by tenant plus code, with both the new and the old dataState passed in, and can
 * be paged through with a free-form map that returns a QueryResult. The rest of the interface
 * covers the order side: a UrOrderDomain lookup, a price calculation and an order commit, both
 * taking a UrOrderUserDomain and a list of RsSkuDomain, plus tenant-wide load calls and a default
 * save built from level lists. Every method except queryUserinfo carries an @ApiMethod whose
 * paramStr lists its argument names in the same order as the Java parameters.
 */
package com.talvibex.laser.service.userrights.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.userrights.domain.RsSkuDomain;
import com.talvibex.laser.service.userrights.domain.UmUserinfoDomain;
import com.talvibex.laser.service.userrights.domain.UrDiscountPriceResDomain;
import com.talvibex.laser.service.userrights.domain.UrOrderDomain;
import com.talvibex.laser.service.userrights.domain.UrOrderUserDomain;
import com.talvibex.laser.service.userrights.domain.UrReOrderDomain;
import com.talvibex.laser.service.userrights.domain.UrUserrightsDomain;
import com.talvibex.laser.service.userrights.domain.UrUserrightsGoodsDomain;
import com.talvibex.laser.service.userrights.domain.UrUserrightsListDomain;
import com.talvibex.laser.service.userrights.domain.UrUserrightsOplistDomain;
import com.talvibex.laser.service.userrights.model.UlLevelList;
import com.talvibex.laser.service.userrights.model.UrUserrights;
import com.talvibex.laser.service.userrights.model.UrUserrightsGoods;
import com.talvibex.laser.service.userrights.model.UrUserrightsList;

import java.util.List;
import java.util.Map;

/**
 * 用户权益设置服务接口
 *
 *
 */
@ApiService(id="urUserrightsService",name="用户权益设置",description="用户权益设置服务")
public interface UrUserrightsService  extends BaseService{
    /**
     * 用户权益设置新增
     * @param urUserrightsDomain
     * @return String *
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.saveUserrights", name = "用户权益设置新增", paramStr = "urUserrightsDomain", description = "用户权益设置新增")
    String saveUserrights(UrUserrightsDomain urUserrightsDomain) throws ApiException;
    /**
     * 用户权益设置批量新增
     * @param urUserrightsDomainList
     * @return String *
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.saveUserrightsBatch", name = "用户权益设置批量新增", paramStr = "urUserrightsDomainList", description = "用户权益设置批量新增")
    String saveUserrightsBatch(List<UrUserrightsDomain> urUserrightsDomainList) throws ApiException;

    /**
     * 用户权益设置状态更新ID
     * @param userrightsId
     * @param dataState
     * @param oldDataState
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.updateUserrightsState", name = "用户权益设置状态更新ID", paramStr = "userrightsId,dataState,oldDataState", description = "用户权益设置状态更新ID")
    void updateUserrightsState(Integer userrightsId, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 用户权益设置状态更新CODE
     * @param tenantCode
     * @param userrightsCode
     * @param dataState
     * @param oldDataState
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.updateUserrightsStateByCode", name = "用户权益设置状态更新CODE", paramStr = "tenantCode,userrightsCode,dataState,oldDataState", description = "用户权益设置状态更新CODE")
    void updateUserrightsStateByCode(String tenantCode, String userrightsCode, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 用户权益设置修改
     * @param urUserrightsDomain
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.updateUserrights", name = "用户权益设置修改", paramStr = "urUserrightsDomain", description = "用户权益设置修改")
    void updateUserrights(UrUserrightsDomain urUserrightsDomain) throws ApiException;
    /**
     * 根据ID获取用户权益设置
     * @param userrightsId
     * @return UrUserrights
     */
    @ApiMethod(code = "ur.userrights.getUserrights", name = "根据ID获取用户权益设置", paramStr = "userrightsId", description = "根据ID获取用户权益设置")
    UrUserrights getUserrights(Integer userrightsId);
    /**
     * 根据ID删除用户权益设置
     * @param userrightsId
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.deleteUserrights", name = "根据ID删除用户权益设置", paramStr = "userrightsId", description = "根据ID删除用户权益设置")
    void deleteUserrights(Integer userrightsId) throws ApiException;
    /**
     * 用户权益设置分页查询
     * @param map
     * @return QueryResult<UrUserrights>
     */
    @ApiMethod(code = "ur.userrights.queryUserrightsPage", name = "用户权益设置分页查询", paramStr = "map", description = "用户权益设置分页查询")
    QueryResult<UrUserrights> queryUserrightsPage(Map<String, Object> map);
    /**
     * 根据code获取用户权益设置
     * @param tenantCode
     * @param userrightsCode
     * @return UrUserrights
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.getUserrightsByCode", name = "根据code获取用户权益设置", paramStr = "tenantCode,userrightsCode", description = "根据code获取用户权益设置")
    UrUserrights getUserrightsByCode(String tenantCode, String userrightsCode) throws ApiException;
    /**
     * 根据code删除用户权益设置
     * @param tenantCode
     * @param userrightsCode
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.deleteUserrightsByCode", name = "根据code删除用户权益设置", paramStr = "tenantCode,userrightsCode", description = "根据code删除用户权益设置")
    void deleteUserrightsByCode(String tenantCode, String userrightsCode) throws ApiException;

    /**
     * 用户权益设置新增
     * @param urUserrightsListDomain
     * @return String *
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.saveUserrightsList", name = "用户权益设置新增", paramStr = "urUserrightsListDomain", description = "用户权益设置新增")
    String saveUserrightsList(UrUserrightsListDomain urUserrightsListDomain) throws ApiException;
    /**
     * 用户权益设置批量新增
     * @param urUserrightsListDomainList
     * @return String *
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.saveUserrightsListBatch", name = "用户权益设置批量新增", paramStr = "urUserrightsListDomainList", description = "用户权益设置批量新增")
    String saveUserrightsListBatch(List<UrUserrightsListDomain> urUserrightsListDomainList) throws ApiException;

    /**
     * 用户权益设置状态更新ID
     * @param userrightsListId
     * @param dataState
     * @param oldDataState
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.updateUserrightsListState", name = "用户权益设置状态更新ID", paramStr = "userrightsListId,dataState,oldDataState", description = "用户权益设置状态更新ID")
    void updateUserrightsListState(Integer userrightsListId, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 用户权益设置状态更新CODE
     * @param tenantCode
     * @param userrightsListCode
     * @param dataState
     * @param oldDataState
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.updateUserrightsListStateByCode", name = "用户权益设置状态更新CODE", paramStr = "tenantCode,userrightsListCode,dataState,oldDataState", description = "用户权益设置状态更新CODE")
    void updateUserrightsListStateByCode(String tenantCode, String userrightsListCode, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 用户权益设置修改
     * @param urUserrightsListDomain
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.updateUserrightsList", name = "用户权益设置修改", paramStr = "urUserrightsListDomain", description = "用户权益设置修改")
    void updateUserrightsList(UrUserrightsListDomain urUserrightsListDomain) throws ApiException;
    /**
     * 根据ID获取用户权益设置
     * @param userrightsListId
     * @return UrUserrightsList
     */
    @ApiMethod(code = "ur.userrights.getUserrightsList", name = "根据ID获取用户权益设置", paramStr = "userrightsListId", description = "根据ID获取用户权益设置")
    UrUserrightsList getUserrightsList(Integer userrightsListId);
    /**
     * 根据ID删除用户权益设置
     * @param userrightsListId
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.deleteUserrightsList", name = "根据ID删除用户权益设置", paramStr = "userrightsListId", description = "根据ID删除用户权益设置")
    void deleteUserrightsList(Integer userrightsListId) throws ApiException;
    /**
     * 用户权益设置分页查询
     * @param map
     * @return QueryResult<UrUserrightsList>
     */
    @ApiMethod(code = "ur.userrights.queryUserrightsListPage", name = "用户权益设置分页查询", paramStr = "map", description = "用户权益设置分页查询")
    QueryResult<UrUserrightsList> queryUserrightsListPage(Map<String, Object> map);
    /**
     * 根据code获取用户权益设置
     * @param tenantCode
     * @param userrightsListCode
     * @return UrUserrightsList
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.getUserrightsListByCode", name = "根据code获取用户权益设置", paramStr = "tenantCode,userrightsListCode", description = "根据code获取用户权益设置")
    UrUserrightsList getUserrightsListByCode(String tenantCode, String userrightsListCode) throws ApiException;
    /**
     * 根据code删除用户权益设置
     * @param tenantCode
     * @param userrightsListCode
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.deleteUserrightsListByCode", name = "根据code删除用户权益设置", paramStr = "tenantCode,userrightsListCode", description = "根据code删除用户权益设置")
    void deleteUserrightsListByCode(String tenantCode, String userrightsListCode) throws ApiException;

    /**
     * 用户权益设置新增
     * @param urUserrightsGoodsDomain
     * @return String *
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.saveUserrightsGoods", name = "用户权益设置新增", paramStr = "urUserrightsGoodsDomain", description = "用户权益设置新增")
    String saveUserrightsGoods(UrUserrightsGoodsDomain urUserrightsGoodsDomain) throws ApiException;
    /**
     * 用户权益设置批量新增
     * @param urUserrightsGoodsDomainList
     * @return String *
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.saveUserrightsGoodsBatch", name = "用户权益设置批量新增", paramStr = "urUserrightsGoodsDomainList", description = "用户权益设置批量新增")
    String saveUserrightsGoodsBatch(List<UrUserrightsGoodsDomain> urUserrightsGoodsDomainList) throws ApiException;

    /**
     * 用户权益设置状态更新ID
     * @param userrightsGoodsId
     * @param dataState
     * @param oldDataState
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.updateUserrightsGoodsState", name = "用户权益设置状态更新ID", paramStr = "userrightsGoodsId,dataState,oldDataState", description = "用户权益设置状态更新ID")
    void updateUserrightsGoodsState(Integer userrightsGoodsId, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 用户权益设置状态更新CODE
     * @param tenantCode
     * @param userrightsGoodsCode
     * @param dataState
     * @param oldDataState
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.updateUserrightsGoodsStateByCode", name = "用户权益设置状态更新CODE", paramStr = "tenantCode,userrightsGoodsCode,dataState,oldDataState", description = "用户权益设置状态更新CODE")
    void updateUserrightsGoodsStateByCode(String tenantCode, String userrightsGoodsCode, Integer dataState,
                                          Integer oldDataState) throws ApiException;
    /**
     * 用户权益设置修改
     * @param urUserrightsGoodsDomain
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.updateUserrightsGoods", name = "用户权益设置修改", paramStr = "urUserrightsGoodsDomain", description = "用户权益设置修改")
    void updateUserrightsGoods(UrUserrightsGoodsDomain urUserrightsGoodsDomain) throws ApiException;
    /**
     * 根据ID获取用户权益设置
     * @param userrightsGoodsId
     * @return UrUserrightsGoods
     */
    @ApiMethod(code = "ur.userrights.getUserrightsGoods", name = "根据ID获取用户权益设置", paramStr = "userrightsGoodsId", description = "根据ID获取用户权益设置")
    UrUserrightsGoods getUserrightsGoods(Integer userrightsGoodsId);
    /**
     * 根据ID删除用户权益设置
     * @param userrightsGoodsId
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.deleteUserrightsGoods", name = "根据ID删除用户权益设置", paramStr = "userrightsGoodsId", description = "根据ID删除用户权益设置")
    void deleteUserrightsGoods(Integer userrightsGoodsId) throws ApiException;
    /**
     * 用户权益设置分页查询
     * @param map
     * @return QueryResult<UrUserrightsGoods>
     */
    @ApiMethod(code = "ur.userrights.queryUserrightsGoodsPage", name = "用户权益设置分页查询", paramStr = "map", description = "用户权益设置分页查询")
    QueryResult<UrUserrightsGoods> queryUserrightsGoodsPage(Map<String, Object> map);
    /**
     * 根据code获取用户权益设置
     * @param tenantCode
     * @param userrightsGoodsCode
     * @return UrUserrightsGoods
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.getUserrightsGoodsByCode", name = "根据code获取用户权益设置", paramStr = "tenantCode,userrightsGoodsCode", description = "根据code获取用户权益设置")
    UrUserrightsGoods getUserrightsGoodsByCode(String tenantCode, String userrightsGoodsCode) throws ApiException;
    /**
     * 根据code删除用户权益设置
     * @param tenantCode
     * @param userrightsGoodsCode
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrights.deleteUserrightsGoodsByCode", name = "根据code删除用户权益设置", paramStr = "tenantCode,userrightsGoodsCode", description = "根据code删除用户权益设置")
    void deleteUserrightsGoodsByCode(String tenantCode, String userrightsGoodsCode) throws ApiException;


    /**
     * Takes one UrOrderDomain and answers with a UrReOrderDomain. Unlike getTotalDiscountPrice and
     * commitOrder just below, it declares no ApiException, so its signature gives callers no
     * checked failure to handle.
     */
    @ApiMethod(code = "ur.userrights.queryOrder", name = "获取权益", paramStr = "urOrderDomain", description = "获取权益")
    UrReOrderDomain queryOrder(UrOrderDomain urOrderDomain) ;

    /**
     * Shares its argument pair with commitOrder: a UrOrderUserDomain describing the user side and
     * a list of RsSkuDomain items. Here the result comes back as a UrDiscountPriceResDomain rather
     * than a plain String, and the method declares ApiException.
     */
    @ApiMethod(code = "ur.userrights.getTotalDiscountPrice", name = "用户权益差价计算", paramStr = "urOrderUserDomain,rsSkuList", description = "用户权益差价计算")
    UrDiscountPriceResDomain getTotalDiscountPrice(UrOrderUserDomain urOrderUserDomain, List<RsSkuDomain> rsskuList) throws ApiException;
    /**
     * Takes the same inputs as getTotalDiscountPrice but returns only a String. A caller that
     * needs the price breakdown as well as the commit result has to call both methods with the
     * same UrOrderUserDomain and list.
     */
    @ApiMethod(code = "ur.userrights.commitOrder", name = "用户确认下单操作", paramStr = "urOrderUserDomain,rsSkuList", description = "用户确认下单操作")
    String commitOrder(UrOrderUserDomain urOrderUserDomain, List<RsSkuDomain> rsskuList) throws ApiException;

    /**
     * Scoped only by tenantCode and returning void, so a caller gets no result back from this
     * call. Like loadCopyUserrights below, it declares no ApiException.
     */
    @ApiMethod(code = "ur.userrights.loadUserrightsProcess", name = "启动/关闭权益设置", paramStr = "tenantCode", description = "启动/关闭权益设置")
    void loadUserrightsProcess(String tenantCode) ;
    /**
     * Has the same tenantCode-only, void signature as loadUserrightsProcess. These two are the
     * tenant-wide entries in this interface that take no record id, code or domain object.
     */
    @ApiMethod(code = "ur.userrights.loadCopyUserrights", name = "copy权益设置", paramStr = "tenantCode", description = "copy权益设置")
    void loadCopyUserrights(String tenantCode) ;


    /**
     * Takes a list of UlLevelList models rather than a domain object and returns a String. Its
     * code begins with ur.userrule even though it is declared on this interface, so it is
     * addressed by that string and not under the ur.userrights prefix the other methods use.
     */
    @ApiMethod(code = "ur.userrule.saveUrByDefault", name = "默认权益", paramStr = "ulLevelListList", description = "默认权益")
    String saveUrByDefault(List<UlLevelList> ulLevelListList) throws ApiException;

    /** The trigger record of the first active right whose conditions the member meets, or null (ur.UrUserrightsBaseServiceImpl). */
    UrUserrightsOplistDomain queryUserinfo(UmUserinfoDomain umUserinfoDomain);

}
