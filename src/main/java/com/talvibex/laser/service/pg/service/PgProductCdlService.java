package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgProductCdlDomain;
import com.talvibex.laser.service.pg.model.PgProductCdl;

import java.util.List;
import java.util.Map;

/**
 *
 * 功能：主档商品CDL
 * 
 */
@ApiService(id="pgProductCdlService",name="示例主档商品CDL",description="示例主档商品CDL服务")
public interface PgProductCdlService  extends BaseService {

    /**
     * 主档商品CDL新增
     * @param pgProductCdlDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgProductCdl.saveProductCdl", name = "示例主档商品CDL新增", paramStr = "pgProductCdlDomain", description = "示例主档商品CDL新增")
    String saveProductCdl(PgProductCdlDomain pgProductCdlDomain) throws ApiException;

    /**
     * 主档商品CDL批量新增
     * @param pgProductCdlDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgProductCdl.saveProductCdlBatch", name = "示例主档商品CDL批量新增", paramStr = "pgProductCdlDomainList", description = "示例主档商品CDL批量新增")
    String saveProductCdlBatch(List<PgProductCdlDomain> pgProductCdlDomainList )throws ApiException;

    /**
     * 主档商品CDL状态更新ID
     * @param id
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgProductCdl.updateProductCdlState", name = "示例主档商品CDL状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "示例主档商品CDL状态更新ID")
    void updateProductCdlState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 主档商品CDL状态更新CODE
     * @param tenantCode
     * @param code
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgProductCdl.updateProductCdlStateByCode", name = "示例主档商品CDL状态更新CODE", paramStr = "tenantCode,code,dataState,oldDataState,map", description = "示例主档商品CDL状态更新CODE")
    void updateProductCdlStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    /**
     * 主档商品CDL修改
     * @param pgProductCdlDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgProductCdl.updateProductCdl", name = "示例主档商品CDL修改", paramStr = "pgProductCdlDomain", description = "示例主档商品CDL修改")
    void updateProductCdl(PgProductCdlDomain pgProductCdlDomain) throws ApiException;

    /**
     * 根据ID获取主档商品CDL
     * @param id
     * @return PgProductCdl
     */
    @ApiMethod(code = "pg.pgProductCdl.getProductCdl", name = "根据ID获取示例主档商品CDL", paramStr = "id", description = "根据ID获取示例主档商品CDL")
    PgProductCdl getProductCdl(Integer id);

    /**
     * 根据ID删除主档商品CDL
     * @param id
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgProductCdl.deleteProductCdl", name = "根据ID删除示例主档商品CDL", paramStr = "id", description = "根据ID删除示例主档商品CDL")
    void deleteProductCdl(Integer id) throws ApiException;

    /**
     * 主档商品CDL分页查询
     * @param map
     * @return QueryResult<PgProductCdl>
     */
    @ApiMethod(code = "pg.pgProductCdl.queryProductCdlPage", name = "示例主档商品CDL分页查询", paramStr = "map", description = "示例主档商品CDL分页查询")
    QueryResult<PgProductCdl> queryProductCdlPage(Map<String, Object> map);

    /**
     * 根据code获取主档商品CDL
     * @param tenantCode
     * @param code
     * @return PgProductCdl
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgProductCdl.getProductCdlByCode", name = "根据code获取示例主档商品CDL", paramStr = "tenantCode,code", description = "根据code获取示例主档商品CDL")
    PgProductCdl getProductCdlByCode(String tenantCode, String code) throws ApiException;


    /**
     * 根据code删除主档商品CDL
     * @param tenantCode
     * @param code
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgProductCdl.deleteProductCdlByCode", name = "根据code删除示例主档商品CDL", paramStr = "tenantCode,code", description = "根据code删除示例主档商品CDL")
    void deleteProductCdlByCode(String tenantCode, String code) throws ApiException;

    /**
     * 根据CDL数据更新选品池商品
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgProductCdl.updatePgLabelByCdl", name = "根据CDL数据更新选品池商品", paramStr = "", description = "根据CDL数据更新选品池商品")
    void updatePgLabelByCdl()throws ApiException;
}
