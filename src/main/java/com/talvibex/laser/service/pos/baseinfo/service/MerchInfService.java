package com.talvibex.laser.service.pos.baseinfo.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.domain.PosMerchInfDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosMerchInf;

import java.util.Map;

/**
 * 授权商户映射管理
 *
 */
@ApiService(id = "merchInfService", name = "授权商户映射管理", description = "授权商户映射管理")
public interface MerchInfService extends BaseService {
    /**
     * 授权商户映射新增
     *
     * @param PosMerchInfDomain 授权商户映射信息
     */
	@ApiMethod(code = "pb.baseinfo.saveMerchInf", name = "授权商户映射新增", paramStr = "posMerchInfDomain", description = "")
    void saveMerchInf(PosMerchInfDomain PosMerchInfDomain) throws ApiException; 

    /**
     * 根据ID更新授权商户映射
     *
     * @param merchId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@ApiMethod(code = "pb.baseinfo.updateMerchInfState", name = "授权商户映射状态更新", paramStr = "merchId,dataState,oldDataState", description = "")
    void updateMerchInfState(Integer merchId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 授权商户映射修改
     *
     * @param posMerchInfDomain
     */
	@ApiMethod(code = "pb.baseinfo.updateMerchInf", name = "授权商户映射修改", paramStr = "posMerchInfDomain", description = "")
    void updateMerchInf(PosMerchInfDomain posMerchInfDomain) throws ApiException;


    /**
     * 根据ID获取授权商户映射
     *
     * @param id
     * @return
     */
	@ApiMethod(code = "pb.baseinfo.getMerchInf", name = "根据ID获取授权商户映射", paramStr = "merchId", description = "")
    PosMerchInf getMerchInf(Integer id);


    /**
     * 根据ID删除授权商户映射
     *
     * @param id
     */
	@ApiMethod(code = "pb.baseinfo.deleteMerchInf", name = "根据ID删除授权商户映射", paramStr = "merchId", description = "")
    void deleteMerchInf(Integer id) throws ApiException;

    /**
     * 授权商户映射分页查询
     *
     * @param map（分页条件参数）
     * @return
     */
    @ApiMethod(code = "pb.baseinfo.queryMerchInfPage", name = "授权商户映射分页查询", paramStr = "map", description = "授权商户映射分页查询")
    public QueryResult<PosMerchInf> queryMerchInfPage(Map<String, Object> map);
    /**
     * 刷新授权商户信息缓存 
     *
     */
    @ApiMethod(code = "pb.baseinfo.queryMerchInfCache", name = "刷新授权商户信息缓存", paramStr = "map", description = "刷新授权商户信息缓存")
    void  queryMerchInfCache();
}
