package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgDictDomain;
import com.talvibex.laser.service.pg.model.PgDict;

import java.util.List;
import java.util.Map;

/**
 * 选品字典接口
 */
@ApiService(id = "pgDictService", name = "选品字典", description = "选品字典服务")
public interface PgDictService extends BaseService {


    /**
     * 
     * @Description: 选品字典新增
     *
     * @param: pgDictDomain
     * @return: String
     *
     * @despraram: pgDictDomain():选品字典domain
     */
    @ApiMethod(code = "pg.pgDict.saveDict", name = "选品字典新增", paramStr = "pgDictDomain", description = "选品字典新增")
    String saveDict(PgDictDomain pgDictDomain) throws ApiException;
    /**
     * 
     * @Description: 选品字典数组新增
     *
     * @param: List<pgDictDomain>
     * @return: String
     *
     * @despraram: pgDictDomain():选品字典domain
     */
    @ApiMethod(code = "pg.pgDict.saveDictBatch", name = "选品字典批量新增", paramStr = "pgDictDomainList", description = "选品字典批量新增")
    String saveDictBatch(List<PgDictDomain>  pgDictDomainList) throws ApiException;
    /**
     * 
     * @Description: 选品字典状态更新ID
     *
     * @param: dictId,dataState,oldDataState,map
     * @return: void
     *
     */
    @ApiMethod(code = "pg.pgDict.updateDictState", name = "选品字典状态更新ID", paramStr = "dictId,dataState,oldDataState,map"  , description = "选品字典状态更新ID")
    void updateDictState(Integer dictId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 
     * @Description: 选品字典状态更新CODE
     *
     * @param: tenantCode,dictCode,dataState,oldDataState,map
     * @return: void
     *
     */
    @ApiMethod(code = "pg.pgDict.updateDictStateByCode", name = "选品字典状态更新CODE", paramStr = "tenantCode,dictCode,dataState,oldDataState,map"  , description = "选品字典状态更新CODE")
    void updateDictStateByCode(String tenantCode, String dictCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 
     * @Description: 选品字典修改
     *
     * @param: pgDictDomain
     * @return: void
     *
     * @despraram: pgDictDomain():选品字典domain
     */
    @ApiMethod(code = "pg.pgDict.updateDict", name = "选品字典修改", paramStr = "pgDictDomain" , description = "选品字典修改")
    void updateDict(PgDictDomain pgDictDomain) throws ApiException;

    /**
     * 
     * @Description: 根据ID获取选品字典
     *
     * @param: dictId
     * @return: PgDict
     *
     */
    @ApiMethod(code = "pg.pgDict.getDict", name = "根据ID获取选品字典", paramStr = "dictId" , description = "根据ID获取选品字典")
    PgDict getDict(Integer dictId);

    /**
     * 
     * @Description: 根据ID删除选品字典
     *
     * @param: dictId
     * @return: void
     *
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgDict.deleteDict", name = "根据ID删除选品字典", paramStr = "dictId" , description = "根据ID删除选品字典")
    void deleteDict(Integer dictId) throws ApiException;
    /**
     * 
     * @Description: 选品字典分页查询
     *
     * @param: map
     * @return: QueryResult<PgDict>
     *
     */
    @ApiMethod(code = "pg.pgDict.queryDictPage", name = "选品字典分页查询", paramStr = "map" , description = "选品字典分页查询")
    QueryResult<PgDict> queryDictPage(Map<String, Object> map);
    
    /**
     * 
     * @Description: 根据code获取选品字典
     *
     * @param: tenantCode,dictCode
     * @return: PgDict
     *
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgDict.getDictByCode", name = "根据code获取选品字典", paramStr = "tenantCode,dictCode" , description = "根据code获取选品字典")
    PgDict getDictByCode(String tenantCode, String dictCode) throws ApiException;
    /**
     * 
     * @Description: 根据code删除选品字典
     *
     * @param: tenantCode,dictCode
     * @return: void
     *
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgDict.deleteDictByCode", name = "根据code删除选品字典", paramStr = "tenantCode,dictCode" , description = "根据code删除选品字典")
    void deleteDictByCode(String tenantCode, String dictCode) throws ApiException;

}
