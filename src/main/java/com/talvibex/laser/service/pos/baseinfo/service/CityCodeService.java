package com.talvibex.laser.service.pos.baseinfo.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.domain.PosCityCodeDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosCityCode;

import java.util.List;
import java.util.Map;

/**
 * 地区码管理
 *
 */
@ApiService(id = "cityCodeService", name = "地区码管理", description = "地区码管理")
public interface CityCodeService extends BaseService {
    /**
     * 地区码新增
     *
     * @param PosCityCodeDomain 地区码信息
     */
	@ApiMethod(code = "pb.baseinfo.saveCityCode", name = "地区码新增", paramStr = "posCityCodeDomain", description = "")
    void saveCityCode(PosCityCodeDomain PosCityCodeDomain) throws ApiException; 

    /**
     * 根据ID更新地区码
     *
     * @param cityCodeId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@ApiMethod(code = "pb.baseinfo.updateCityCodeState", name = "地区码状态更新", paramStr = "cityCodeId,dataState,oldDataState", description = "")
    void updateCityCodeState(Integer cityCodeId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 地区码修改
     *
     * @param posCityCodeDomain
     */
	@ApiMethod(code = "pb.baseinfo.updateCityCode", name = "地区码修改", paramStr = "posCityCodeDomain", description = "")
    void updateCityCode(PosCityCodeDomain posCityCodeDomain) throws ApiException;


    /**
     * 根据ID获取地区码
     *
     * @param id
     * @return
     */
	@ApiMethod(code = "pb.baseinfo.getCityCode", name = "根据ID获取地区码", paramStr = "cityCodeId", description = "")
    PosCityCode getCityCode(Integer id);


    /**
     * 根据ID删除地区码
     *
     * @param id
     */
	@ApiMethod(code = "pb.baseinfo.deleteCityCode", name = "根据ID删除地区码", paramStr = "cityCodeId", description = "")
    void deleteCityCode(Integer id) throws ApiException;

    /**
     * 地区码分页查询
     *
     * @param map（分页条件参数）
     * @return
     */
    @ApiMethod(code = "pb.baseinfo.queryCityCodePage", name = "地区码分页查询", paramStr = "map", description = "地区码分页查询")
    public QueryResult<PosCityCode> queryCityCodePage(Map<String, Object> map);


    /**
     * 地区码加载CACHE
     *
     */
	@ApiMethod(code = "pb.baseinfo.queryCityCodeLoadCache", name = "地区码加载CACHE", paramStr = "", description = "")
	public void queryCityCodeLoadCache();
    /**
     * 查询城市代码列表
     *
     * @param code
     * @param type
     */
	@ApiMethod(code = "pb.baseinfo.queryCityCodeList", name = "查询城市代码列表列表", paramStr = "code,type", description = "")
	List<PosCityCodeDomain> queryCityCodeList(String code,String type);
 
}
