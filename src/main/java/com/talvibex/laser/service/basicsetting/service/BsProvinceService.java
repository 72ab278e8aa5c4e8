/*
 * Declares the province service contract. Each method is published through @ApiMethod under a
 * "bs.province.*" code, and paramStr lists its parameter names in order. The operations cover
 * creating a province, changing its state, editing it, fetching or deleting it by id or by a code
 * map, and paged querying. It also declares cache loading for provinces, cities and provinces with
 * their areas, and an import of administrative division data from a JSON string. Several methods
 * declare no checked exception, yet the area implementation throws ApiException from undeclared
 * methods, so callers can still receive it.
 */
package com.talvibex.laser.service.basicsetting.service;

import com.talvibex.laser.service.basicsetting.domain.BsProvinceDomain;
import com.talvibex.laser.service.basicsetting.model.BsProvince;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.io.IOException;
import java.util.Map;

/**
 * 省份服务层接口
 */
@ApiService(id = "bsProvinceService", name = "省份", description = "省份服务")
public interface BsProvinceService  extends BaseService {

    /**
     * 省份新增
     */
    @ApiMethod(code = "bs.province.saveProvince", name = "省份新增", paramStr = "bsProvinceDomain", description = "")
    void saveProvince(BsProvinceDomain bsProvinceDomain) throws ApiException;

    /**
     * 省份状态更新
     */
    @ApiMethod(code = "bs.province.updateProvinceState", name = "省份状态更新", paramStr = "provinceId,dataState,oldDataState", description = "")
    void updateProvinceState(Integer provinceId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 省份修改
     */
    @ApiMethod(code = "bs.province.updateProvince", name = "省份修改", paramStr = "bsProvinceDomain", description = "")
    void updateProvince(BsProvinceDomain bsProvinceDomain) throws ApiException;

    /**
     * 根据ID获取省份
     */
    @ApiMethod(code = "bs.province.getProvince", name = "根据ID获取省份", paramStr = "provinceId", description = "")
    BsProvince getProvince(Integer provinceId);

    /**
     * 根据ID删除省份
     */
    @ApiMethod(code = "bs.province.deleteProvince", name = "根据ID删除省份", paramStr = "provinceId", description = "")
    void deleteProvince(Integer provinceId) throws ApiException;

    /**
    * 省份分页查询
    */
    @ApiMethod(code = "bs.province.queryProvincePage", name = "省份分页查询", paramStr = "map", description = "省份分页查询")
    public QueryResult<BsProvince> queryProvincePage(Map<String, Object> map);


    /**
     * 根据code获取省份
     */
    @ApiMethod(code = "bs.province.getProvinceByCode", name = "根据code获取省份", paramStr = "map", description = "根据code获取省份")
    BsProvince getProvinceByCode(Map<String, Object> map);

    /**
     * 根据code删除省份
     */
    @ApiMethod(code = "bs.province.delProvinceByCode", name = "根据code删除省份", paramStr = "map", description = "根据code删除省份")
    void delProvinceByCode(Map<String, Object> map);

    /**
     * 省份缓存加载
     */
    @ApiMethod(code = "bs.province.queryProvinceCache", name = "省份缓存加载", paramStr = "", description = "")
    void queryProvinceCache();

    /**
     * Loads provinces with their areas. It takes no parameters (paramStr is empty) and returns
     * nothing, so its only result is the cache it fills.
     */
    @ApiMethod(code = "bs.province.queryProvinceAndAreaCache", name = "省份城市缓存加载", paramStr = "", description = "")
    void queryProvinceAndAreaCache();

    /**
     * 城市缓存加载
     */
    @ApiMethod(code = "bs.province.queryCityCache", name = "城市缓存加载", paramStr = "", description = "")
    void queryCityCache();

    /**
     * Receives the whole division document as one string under the parameter name "json". It is
     * the only method here that declares IOException rather than ApiException.
     */
    @ApiMethod(code = "bs.province.saveAdministrativeDivisions", name = "通过.json文件导入中国行政区域划分数据", paramStr = "json", description = "通过.json文件导入中国行政区域划分数据")
    void saveAdministrativeDivisions(String json) throws IOException;
}
