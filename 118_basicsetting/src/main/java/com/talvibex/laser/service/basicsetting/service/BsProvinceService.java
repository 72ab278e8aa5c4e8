package com.talvibex.laser.service.basicsetting.service;

import com.talvibex.laser.service.basicsetting.domain.BsProvinceDomain;
import com.talvibex.laser.service.basicsetting.model.BsProvince;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * 省份服务
 */
@ApiService(id = "bsProvinceService", name = "省份", description = "省份服务")
public interface BsProvinceService extends BaseService {

    /**
     * 省份新增
     *
     * @param bsProvinceDomain 域入参
     * @throws ApiException 异常
     */
    @ApiMethod(code = "bs.province.saveProvince", name = "省份新增", paramStr = "bsProvinceDomain", description = "")
    void saveProvince(BsProvinceDomain bsProvinceDomain) throws ApiException;

    /**
     * 省份状态更新
     *
     * @param provinceId 省份自增id
     * @param dataState   新状态
     * @param oldDataState   原状态
     * @throws ApiException 异常
     */
    @ApiMethod(code = "bs.province.updateProvinceState", name = "省份状态更新", paramStr = "provinceId,dataState,oldDataState", description = "")
    void updateProvinceState(Integer provinceId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 省份修改
     *
     * @param bsProvinceDomain 域入参
     * @throws ApiException 异常
     */
    @ApiMethod(code = "bs.province.updateProvince", name = "省份修改", paramStr = "bsProvinceDomain", description = "")
    void updateProvince(BsProvinceDomain bsProvinceDomain) throws ApiException;

    /**
     * 根据ID获取省份
     *
     * @param provinceId 省份自增id
     * @return BsProvince
     */
    @ApiMethod(code = "bs.province.getProvince", name = "根据ID获取省份", paramStr = "provinceId", description = "")
    BsProvince getProvince(Integer provinceId) ;

    /**
     * 根据ID删除省份
     *
     * @param provinceId 省份自增id
     * @throws ApiException 异常
     */
    @ApiMethod(code = "bs.province.deleteProvince", name = "根据ID删除省份", paramStr = "provinceId", description = "")
    void deleteProvince(Integer provinceId) throws ApiException;

    /**
     * 省份分页查询
     *
     * @param map mybatis查询map
     * @return 分页结果
     */
    @ApiMethod(code = "bs.province.queryProvincePage", name = "省份分页查询", paramStr = "map", description = "省份分页查询")
    QueryResult<BsProvince> queryProvincePage(Map<String, Object> map);

    /**
     * 根据code获取省份
     *
     * @param map mybatis查询map
     * @return BsProvince
     */
    @ApiMethod(code = "bs.province.getProvinceByCode", name = "根据code获取省份", paramStr = "map", description = "根据code获取省份")
    BsProvince getProvinceByCode(Map<String, Object> map) ;

    /**
     * 根据code删除省份
     *
     * @param map mybatis查询map
     */
    @ApiMethod(code = "bs.province.delProvinceByCode", name = "根据code删除省份", paramStr = "map", description = "根据code删除省份")
    void delProvinceByCode(Map<String, Object> map);

    /**
     * 省份缓存加载
     *
     */
    @ApiMethod(code = "bs.province.queryProvinceCache", name = "省份缓存加载", paramStr = "", description = "")
    public void queryProvinceCache();

}
