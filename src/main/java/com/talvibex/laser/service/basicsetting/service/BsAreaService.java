package com.talvibex.laser.service.basicsetting.service;

import com.talvibex.laser.service.basicsetting.domain.BsAreaDomain;
import com.talvibex.laser.service.basicsetting.model.BsArea;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 地区服务
 */
@ApiService(id = "bsAreaService", name = "地区", description = "地区服务")
public interface BsAreaService extends BaseService {

    /**
     * 地区新增
     *
     * @param bsAreaDomain 域入参
     * @throws ApiException 异常
     */
    @ApiMethod(code = "bs.area.saveArea", name = "地区新增", paramStr = "bsAreaDomain", description = "")
    void saveArea(BsAreaDomain bsAreaDomain) throws ApiException;

    /**
     * 地区状态更新
     *
     * @param areaId 地区自增id
     * @param dataState   新状态
     * @param oldDataState   原状态
     * @throws ApiException 异常
     */
    @ApiMethod(code = "bs.area.updateAreaState", name = "地区状态更新", paramStr = "areaId,dataState,oldDataState", description = "")
    void updateAreaState(Integer areaId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 地区修改
     *
     * @param bsAreaDomain 域入参
     * @throws ApiException 异常
     */
    @ApiMethod(code = "bs.area.updateArea", name = "地区修改", paramStr = "bsAreaDomain", description = "")
    void updateArea(BsAreaDomain bsAreaDomain) throws ApiException;

    /**
     * 根据ID获取地区
     *
     * @param areaId 地区自增id
     * @return BsArea
     */
    @ApiMethod(code = "bs.area.getArea", name = "根据ID获取地区", paramStr = "areaId", description = "")
    BsArea getArea(Integer areaId) ;

    /**
     * 根据ID删除地区
     *
     * @param areaId 地区自增id
     * @throws ApiException 异常
     */
    @ApiMethod(code = "bs.area.deleteArea", name = "根据ID删除地区", paramStr = "areaId", description = "")
    void deleteArea(Integer areaId) throws ApiException;

    /**
     * 地区分页查询
     *
     * @param map mybatis查询map
     * @return 分页结果
     */
    @ApiMethod(code = "bs.area.queryAreaPage", name = "地区分页查询", paramStr = "map", description = "地区分页查询")
    QueryResult<BsArea> queryAreaPage(Map<String, Object> map);

    /**
     * 根据code获取地区
     *
     * @param map mybatis查询map
     * @return BsArea
     */
    @ApiMethod(code = "bs.area.getAreaByCode", name = "根据code获取地区", paramStr = "map", description = "根据code获取地区")
    BsArea getAreaByCode(Map<String, Object> map) ;

    /**
     * 根据code删除地区
     *
     * @param map mybatis查询map
     */
    @ApiMethod(code = "bs.area.delAreaByCode", name = "根据code删除地区", paramStr = "map", description = "根据code删除地区")
    void delAreaByCode(Map<String, Object> map);

    /**
     * 省份地区缓存加载
     *
     */
    @ApiMethod(code = "bs.province.queryProvinceAreaCache", name = "省份地区缓存加载", paramStr = "", description = "")
    public void queryProvinceAreaCache();

    /**
     * 省份地区缓存加载
     */
    @ApiMethod(code = "bs.province.queryAreaList", name = "省份地区缓存加载", paramStr = "map", description = "")
    public List<BsArea> queryAreaList(Map<String, Object> param);

    /**
     * 省份地区树形
     */
    @ApiMethod(code = "bs.province.queryAreaTree", name = "省份地区树形", paramStr = "", description = "")
    public Map<String, List<BsArea>> queryAreaTree();


    /**
     * 地区批量新增
     *
     * @param bsAreaDomains 域入参
     * @throws ApiException 异常
     */
    @ApiMethod(code = "bs.area.saveAreaList", name = "地区批量新增", paramStr = "bsAreaDomains", description = "")
    void saveAreaList(List<BsAreaDomain> bsAreaDomains) throws ApiException;

    /**
     * 地区修改标识
     *
     * @throws ApiException 异常
     */
    @ApiMethod(code = "bs.area.updateByAreaRemark", name = "地区修改标识", paramStr = "map", description = "")
    void updateByAreaRemark(Map<String, Object> param) throws ApiException;

}
