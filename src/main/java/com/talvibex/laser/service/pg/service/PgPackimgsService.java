package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgPackimgsDomain;
import com.talvibex.laser.service.pg.model.PgPackimgs;

import java.util.List;
import java.util.Map;

/**
 *
 * 功能：选品推荐包装图
 * 
 */
@ApiService(id="pgPackimgsService",name="选品推荐包装图",description="选品推荐包装图服务")
public interface PgPackimgsService  extends BaseService {

    /**
     * 选品推荐包装图新增
     * @param pgPackimgsDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgPackimgs.savePackimgs", name = "选品推荐包装图新增", paramStr = "pgPackimgsDomain", description = "选品推荐包装图新增")
    String savePackimgs(PgPackimgsDomain pgPackimgsDomain) throws ApiException;

    /**
     * 选品推荐包装图批量新增
     * @param pgPackimgsDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgPackimgs.savePackimgsBatch", name = "选品推荐包装图批量新增", paramStr = "pgPackimgsDomainList", description = "选品推荐包装图批量新增")
    String savePackimgsBatch(List<PgPackimgsDomain> pgPackimgsDomainList )throws ApiException;

    /**
     * 选品推荐包装图状态更新ID
     * @param packimgsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgPackimgs.updatePackimgsState", name = "选品推荐包装图状态更新ID", paramStr = "packimgsId,dataState,oldDataState,map", description = "选品推荐包装图状态更新ID")
    void updatePackimgsState(Integer packimgsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 选品推荐包装图状态更新CODE
     * @param tenantCode
     * @param packimgsCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgPackimgs.updatePackimgsStateByCode", name = "选品推荐包装图状态更新CODE", paramStr = "tenantCode,packimgsCode,dataState,oldDataState,map", description = "选品推荐包装图状态更新CODE")
    void updatePackimgsStateByCode(String tenantCode, String packimgsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    /**
     * 选品推荐包装图修改
     * @param pgPackimgsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgPackimgs.updatePackimgs", name = "选品推荐包装图修改", paramStr = "pgPackimgsDomain", description = "选品推荐包装图修改")
    void updatePackimgs(PgPackimgsDomain pgPackimgsDomain) throws ApiException;

    /**
     * 根据ID获取选品推荐包装图
     * @param packimgsId
     * @return PgPackimgs
     */
    @ApiMethod(code = "pg.pgPackimgs.getPackimgs", name = "根据ID获取选品推荐包装图", paramStr = "packimgsId", description = "根据ID获取选品推荐包装图")
    PgPackimgs getPackimgs(Integer packimgsId);

    /**
     * 根据ID删除选品推荐包装图
     * @param packimgsId
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgPackimgs.deletePackimgs", name = "根据ID删除选品推荐包装图", paramStr = "packimgsId", description = "根据ID删除选品推荐包装图")
    void deletePackimgs(Integer packimgsId) throws ApiException;

    /**
     * 选品推荐包装图分页查询
     * @param map
     * @return QueryResult<PgPackimgs>
     */
    @ApiMethod(code = "pg.pgPackimgs.queryPackimgsPage", name = "选品推荐包装图分页查询", paramStr = "map", description = "选品推荐包装图分页查询")
    QueryResult<PgPackimgs> queryPackimgsPage(Map<String, Object> map);

    /**
     * 根据code获取选品推荐包装图
     * @param tenantCode
     * @param packimgsCode
     * @return PgPackimgs
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgPackimgs.getPackimgsByCode", name = "根据code获取选品推荐包装图", paramStr = "tenantCode,packimgsCode", description = "根据code获取选品推荐包装图")
    PgPackimgs getPackimgsByCode(String tenantCode, String packimgsCode) throws ApiException;


    /**
     * 根据code删除选品推荐包装图
     * @param tenantCode
     * @param packimgsCode
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgPackimgs.deletePackimgsByCode", name = "根据code删除选品推荐包装图", paramStr = "tenantCode,packimgsCode", description = "根据code删除选品推荐包装图")
    void deletePackimgsByCode(String tenantCode, String packimgsCode) throws ApiException;

}
