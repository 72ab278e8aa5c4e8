package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgGcfmpackimgsDomain;
import com.talvibex.laser.service.pg.model.PgGcfmpackimgs;

import java.util.List;
import java.util.Map;

/**
 * 选品组套包装图确认接口
 */
@ApiService(id = "pgGcfmpackimgsService", name = "选品组套包装图确认", description = "选品组套包装图确认服务")
public interface PgGcfmpackimgsService extends BaseService {


    /**
     * 
     * @Description: 选品组套包装图确认新增
     *
     * @param: pgGcfmpackimgsDomain
     * @return: String
     *
     * @despraram: pgGcfmpackimgsDomain():选品组套包装图确认domain
     */
    @ApiMethod(code = "pg.pgGcfmpackimgs.saveGcfmpackimgs", name = "选品组套包装图确认新增", paramStr = "pgGcfmpackimgsDomain", description = "选品组套包装图确认新增")
    String saveGcfmpackimgs(PgGcfmpackimgsDomain pgGcfmpackimgsDomain) throws ApiException;
    /**
     * 
     * @Description: 选品组套包装图确认数组新增
     *
     * @param: List<pgGcfmpackimgsDomain>
     * @return: String
     *
     * @despraram: pgGcfmpackimgsDomain():选品组套包装图确认domain
     */
    @ApiMethod(code = "pg.pgGcfmpackimgs.saveGcfmpackimgsBatch", name = "选品组套包装图确认批量新增", paramStr = "pgGcfmpackimgsDomainList", description = "选品组套包装图确认批量新增")
    String saveGcfmpackimgsBatch(List<PgGcfmpackimgsDomain> pgGcfmpackimgsDomainList) throws ApiException;
    /**
     * 
     * @Description: 选品组套包装图确认状态更新ID
     *
     * @param: gcfmpackimgsId,dataState,oldDataState,map
     * @return: void
     *
     */
    @ApiMethod(code = "pg.pgGcfmpackimgs.updateGcfmpackimgsState", name = "选品组套包装图确认状态更新ID", paramStr = "gcfmpackimgsId,dataState,oldDataState,map" , description = "选品组套包装图确认状态更新ID")
    void updateGcfmpackimgsState(Integer gcfmpackimgsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 
     * @Description: 选品组套包装图确认状态更新CODE
     *
     * @param: tenantCode,gcfmpackimgsCode,dataState,oldDataState,map
     * @return: void
     *
     */
    @ApiMethod(code = "pg.pgGcfmpackimgs.updateGcfmpackimgsStateByCode", name = "选品组套包装图确认状态更新CODE", paramStr = "tenantCode,gcfmpackimgsCode,dataState,oldDataState,map" , description = "选品组套包装图确认状态更新CODE")
    void updateGcfmpackimgsStateByCode(String tenantCode, String gcfmpackimgsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 
     * @Description: 选品组套包装图确认修改
     *
     * @param: pgGcfmpackimgsDomain
     * @return: void
     *
     * @despraram: pgGcfmpackimgsDomain():选品组套包装图确认domain
     */
    @ApiMethod(code = "pg.pgGcfmpackimgs.updateGcfmpackimgs", name = "选品组套包装图确认修改", paramStr = "pgGcfmpackimgsDomain", description = "选品组套包装图确认修改")
    void updateGcfmpackimgs(PgGcfmpackimgsDomain pgGcfmpackimgsDomain) throws ApiException;

    /**
     * 
     * @Description: 根据ID获取选品组套包装图确认
     *
     * @param: gcfmpackimgsId
     * @return: PgGcfmpackimgs
     *
     */
    @ApiMethod(code = "pg.pgGcfmpackimgs.getGcfmpackimgs", name = "根据ID获取选品组套包装图确认", paramStr = "gcfmpackimgsId", description = "根据ID获取选品组套包装图确认")
    PgGcfmpackimgs getGcfmpackimgs(Integer gcfmpackimgsId);

    /**
     * 
     * @Description: 根据ID删除选品组套包装图确认
     *
     * @param: gcfmpackimgsId
     * @return: void
     *
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgGcfmpackimgs.deleteGcfmpackimgs", name = "根据ID删除选品组套包装图确认", paramStr = "gcfmpackimgsId", description = "根据ID删除选品组套包装图确认")
    void deleteGcfmpackimgs(Integer gcfmpackimgsId) throws ApiException;
    /**
     * 
     * @Description: 选品组套包装图确认分页查询
     *
     * @param: map
     * @return: QueryResult<PgGcfmpackimgs>
     *
     */
    @ApiMethod(code = "pg.pgGcfmpackimgs.queryGcfmpackimgsPage", name = "选品组套包装图确认分页查询", paramStr = "map", description = "选品组套包装图确认分页查询")
    QueryResult<PgGcfmpackimgs> queryGcfmpackimgsPage(Map<String, Object> map);
    
    /**
     * 
     * @Description: 根据code获取选品组套包装图确认
     *
     * @param: tenantCode,gcfmpackimgsCode
     * @return: PgGcfmpackimgs
     *
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgGcfmpackimgs.getGcfmpackimgsByCode", name = "根据code获取选品组套包装图确认", paramStr = "tenantCode,gcfmpackimgsCode" , description = "根据code获取选品组套包装图确认")
    PgGcfmpackimgs getGcfmpackimgsByCode(String tenantCode, String gcfmpackimgsCode) throws ApiException;
    /**
     * 
     * @Description: 根据code删除选品组套包装图确认
     *
     * @param: tenantCode,gcfmpackimgsCode
     * @return: void
     *
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgGcfmpackimgs.deleteGcfmpackimgsByCode", name = "根据code删除选品组套包装图确认", paramStr = "tenantCode,gcfmpackimgsCode" , description = "根据code删除选品组套包装图确认")
    void deleteGcfmpackimgsByCode(String tenantCode, String gcfmpackimgsCode) throws ApiException;

}
