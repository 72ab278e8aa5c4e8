/*
 * Declares the product category service contract, named bsPntreeService, with each method bound to
 * a bs.pntree.* code and its parameter names given in paramStr. It follows the same create, state
 * update, update, get, delete, paged query and code-based pattern as the brand service, with
 * domain objects going in and BsPntree models coming back. Four extra read methods return plain
 * Lists and not paged results, for tree and child queries and lookup by name. Methods that take a
 * Map leave the expected keys to the implementation.
 */
package com.talvibex.laser.service.basicsetting.service;

import com.talvibex.laser.service.basicsetting.domain.BsPntreeDomain;
import com.talvibex.laser.service.basicsetting.model.BsPntree;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * @Function: 商品大类接口
 */
@ApiService(id = "bsPntreeService", name = "商品大类", description = "商品大类服务")
public interface BsPntreeService extends BaseService {

    /**
     * 方法：新增商品大类
     */
    @ApiMethod(code = "bs.pntree.savePntree", name = "商品大类新增", paramStr = "bsPntreeDomain", description = "")
    public void savePntree(BsPntreeDomain bsPntreeDomain) throws ApiException;

    /**
     * 方法：更新商品大类状态
     */
    @ApiMethod(code = "bs.pntree.updatePntreeState", name = "商品大类状态更新", paramStr = "pntreeId,dataState,oldDataState", description = "")
    public void updatePntreeState(Integer pntreeId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 方法：更新商品大类
     */
    @ApiMethod(code = "bs.pntree.updatePntree", name = "商品大类修改", paramStr = "bsPntreeDomain", description = "")
    public void updatePntree(BsPntreeDomain bsPntreeDomain) throws ApiException;

    /**
     * 方法：根据ID获取商品大类
     */
    @ApiMethod(code = "bs.pntree.getPntree", name = "根据ID获取商品大类", paramStr = "pntreeId", description = "")
    public BsPntree getPntree(Integer pntreeId);

    /**
     * 方法：根据ID删除商品大类
     */
    @ApiMethod(code = "bs.pntree.deletePntree", name = "根据ID删除商品大类", paramStr = "pntreeId", description = "")
    public void deletePntree(Integer pntreeId) throws ApiException;

    /**
     * 方法：商品大类分页查询
     */
    @ApiMethod(code = "bs.pntree.queryPntreePage", name = "商品大类分页查询", paramStr = "map", description = "商品大类分页查询")
    public QueryResult<BsPntree> queryPntreePage(Map<String, Object> map);

    /**
     * 方法：根据code获取商品大类
     */
    @ApiMethod(code = "bs.pntree.getPntreeByCode", name = "根据code获取商品大类", paramStr = "map", description = "根据code获取商品大类")
    public BsPntree getPntreeByCode(Map<String, Object> map);

    /**
     * 方法：根据code删除商品大类
     */
    @ApiMethod(code = "bs.pntree.delPntreeByCode", name = "根据code删除商品大类", paramStr = "map", description = "根据code删除商品大类")
    public void delPntreeByCode(Map<String, Object> map);

    /**
     * Takes appmanageIcode and pntreeType as separate strings, listed in paramStr in the same
     * order as the Java parameters, and returns a plain List with no paging wrapper.
     */
    @ApiMethod(code = "bs.pntree.queryPntreeList", name = "根据appid查询分类树", paramStr = "appmanageIcode,pntreeType", description = "")
    public List<BsPntree> queryPntreeList(String appmanageIcode,String pntreeType);

    /**
     * Takes a Map like queryPntreePage does, but returns an unpaged List, so the result size is
     * bounded only by the query criteria.
     */
    @ApiMethod(code = "bs.pntree.queryPntreeTree", name = "查询分类树", paramStr = "map", description = "")
    public List<BsPntree> queryPntreeTree(Map<String, Object> map);

    /**
     * Looks up one category by name within a tenant, in the same way getBrandByName does for
     * brands, and declares no checked ApiException.
     */
    @ApiMethod(code = "bs.pntree.getPntreeByName", name = "根据大类名称获取", paramStr = "pntreeName,tenantCode", description = "")
    public BsPntree getPntreeByName(String pntreeName,String tenantCode);

    /**
     * Returns a List, not a single BsPntree, so a caller should handle both an empty result and
     * several children; which parent is meant comes from the Map keys the implementation reads.
     */
    @ApiMethod(code = "bs.pntree.getChildByPntree", name = "根据大类获取子集", paramStr = "map", description = "")
    public List<BsPntree> getChildByPntree(Map<String, Object> map);
}
