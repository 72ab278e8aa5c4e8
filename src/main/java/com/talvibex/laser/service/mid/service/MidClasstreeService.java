package com.talvibex.laser.service.mid.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.domain.MidClasstreeDomain;
import com.talvibex.laser.service.mid.model.MidClasstree;

import java.util.List;
import java.util.Map;

/**
 * 商品分类
 */
@ApiService(id = "midClasstreeService", name = "商品分类", description = "商品分类服务")
public interface MidClasstreeService extends BaseService {

    /**
     * 商品分类新增
     */
    @ApiMethod(code = "mid.classtree.saveclasstree", name = "商品分类新增", paramStr = "midClasstreeDomain", description = "商品分类新增")
    String saveclasstree(MidClasstreeDomain midClasstreeDomain) throws ApiException;

    /**
     * 商品分类批量新增
     */
    @ApiMethod(code = "mid.classtree.saveclasstreeBatch", name = "商品分类批量新增", paramStr = "midClasstreeDomainList", description = "商品分类批量新增")
    String saveclasstreeBatch(List<MidClasstreeDomain> midClasstreeDomainList) throws ApiException;

    /**
     * 商品分类状态更新ID
     */
    @ApiMethod(code = "mid.classtree.updateclasstreeState", name = "商品分类状态更新ID", paramStr = "classtreeId,dataState,oldDataState,map", description = "商品分类状态更新ID")
    void updateclasstreeState(Integer classtreeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品分类状态更新CODE
     */
    @ApiMethod(code = "mid.classtree.updateclasstreeStateByCode", name = "商品分类状态更新CODE", paramStr = "tenantCode,classtreeNo,dataState,oldDataState,map", description = "商品分类状态更新CODE")
    void updateclasstreeStateByCode(String tenantCode, String classtreeNo, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品分类修改
     */
    @ApiMethod(code = "mid.classtree.updateclasstree", name = "商品分类修改", paramStr = "midClasstreeDomain", description = "商品分类修改")
    void updateclasstree(MidClasstreeDomain midClasstreeDomain) throws ApiException;

    /**
     * 根据ID获取商品分类
     */
    @ApiMethod(code = "mid.classtree.getclasstree", name = "根据ID获取商品分类", paramStr = "classtreeId", description = "根据ID获取商品分类")
    MidClasstree getclasstree(Integer classtreeId);

    /**
     * 根据ID删除商品分类
     */
    @ApiMethod(code = "mid.classtree.deleteclasstree", name = "根据ID删除商品分类", paramStr = "classtreeId", description = "根据ID删除商品分类")
    void deleteclasstree(Integer classtreeId) throws ApiException;

    /**
     * 商品分类分页查询
     */
    @ApiMethod(code = "mid.classtree.queryclasstreePage", name = "商品分类分页查询", paramStr = "map", description = "商品分类分页查询")
    QueryResult<MidClasstree> queryclasstreePage(Map<String, Object> map);

    /**
     * 根据code获取商品分类
     */
    @ApiMethod(code = "mid.classtree.getclasstreeByCode", name = "根据code获取商品分类", paramStr = "tenantCode,classtreeNo", description = "根据code获取商品分类")
    MidClasstree getclasstreeByCode(String tenantCode, String classtreeNo) throws ApiException;

    /**
     * 根据code删除商品分类
     */
    @ApiMethod(code = "mid.classtree.deleteclasstreeByCode", name = "根据code删除商品分类", paramStr = "tenantCode,classtreeNo", description = "根据code删除商品分类")
    void deleteclasstreeByCode(String tenantCode, String classtreeNo) throws ApiException;

}
