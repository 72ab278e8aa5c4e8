package com.talvibex.laser.service.quest.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.domain.QtRecruitDomain;
import com.talvibex.laser.service.quest.model.QtRecruit;

import java.util.List;
import java.util.Map;

/**
 * QtRecruit接口类
 */
@ApiService(id = "qtRecruitService", name = "招聘信息", description = "招聘信息服务")
public interface QtRecruitService extends BaseService {

    /**
     * 保存QtRecruit数据
     * 
     * @exception ApiException
     * @param qtRecruitDomain
     */
    @ApiMethod(code = "qt.recruit.saverecruit", name = "招聘信息新增", paramStr = "qtRecruitDomain", description = "招聘信息新增")
    public String saverecruit(QtRecruitDomain qtRecruitDomain) throws ApiException;

    /**
     * 保存QtRecruit批量数据
     * 
     * @exception ApiException
     * @param qtRecruitDomainList
     */
    @ApiMethod(code = "qt.recruit.saverecruitBatch", name = "招聘信息批量新增", paramStr = "qtRecruitDomainList", description = "招聘信息批量新增")
    public String saverecruitBatch(List<QtRecruitDomain> qtRecruitDomainList) throws ApiException;

    /**
     * 根据ID更新QtRecruit状态数据
     * 
     * @exception ApiException
     * @param recruitId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "qt.recruit.updaterecruitState", name = "招聘信息状态更新ID", paramStr = "recruitId,dataState,oldDataState,map", description = "招聘信息状态更新ID")
    public void updaterecruitState(Integer recruitId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据CODE跟新QtRecruit状态数据
     * 
     * @exception ApiException
     * @param tenantCode
     * @param recruitCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "qt.recruit.updaterecruitStateByCode", name = "招聘信息状态更新CODE", paramStr = "tenantCode,recruitCode,dataState,oldDataState,map", description = "招聘信息状态更新CODE")
    public void updaterecruitStateByCode(String tenantCode, String recruitCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据ID更新QtRecruit数据
     * 
     * @param qtRecruitDomain
     * @exception ApiException
     */
    @ApiMethod(code = "qt.recruit.updaterecruit", name = "招聘信息修改", paramStr = "qtRecruitDomain", description = "招聘信息修改")
    public void updaterecruit(QtRecruitDomain qtRecruitDomain) throws ApiException;

    /**
     * 根据ID获取QtRecruit数据
     * 
     * @param recruitId
     * @return QtRecruit
     */
    @ApiMethod(code = "qt.recruit.getrecruit", name = "根据ID获取招聘信息", paramStr = "recruitId", description = "根据ID获取招聘信息")
    public QtRecruit getrecruit(Integer recruitId);

    /**
     * 根据ID删除QtRecruit数据
     * 
     * @param recruitId
     * @exception ApiException
     */
    @ApiMethod(code = "qt.recruit.deleterecruit", name = "根据ID删除招聘信息", paramStr = "recruitId", description = "根据ID删除招聘信息")
    void deleterecruit(Integer recruitId) throws ApiException;

    /**
     * 获取QtRecruit分页数据
     * 
     * @param map
     * @return  QueryResult<QtRecruit>
     */
    @ApiMethod(code = "qt.recruit.queryrecruitPage", name = "招聘信息分页查询", paramStr = "map", description = "招聘信息分页查询")
    QueryResult<QtRecruit> queryrecruitPage(Map<String, Object> map);

	/**
     * 根据Code获取QtRecruit数据
     * 
     * @param tenantCode
     * @param  recruitCode
     * @return QtRecruit
     * @exception ApiException
     */
	@ApiMethod(code = "qt.recruit.getrecruitByCode", name = "根据code获取招聘信息", paramStr = "tenantCode,recruitCode", description = "根据code获取招聘信息")
	QtRecruit getrecruitByCode(String tenantCode, String recruitCode) throws ApiException;

	/**
     * 根据Code删除QtRecruit数据
     * 
     * @param  recruitCode
     * @param tenantCode
     * @exception ApiException
     */
	@ApiMethod(code = "qt.recruit.deleterecruitByCode", name = "根据code删除招聘信息", paramStr = "tenantCode,recruitCode", description = "根据code删除招聘信息")
	void deleterecruitByCode(String tenantCode, String recruitCode) throws ApiException;


	//查询发布的招聘城市列表
	@ApiMethod(code = "qt.recruit.getQtRecruitCityList", name = "查询发布的招聘城市列表", paramStr = "map", description = "查询发布的招聘城市列表")
	Map<String,Object> getQtRecruitCityList(Map<String, Object> map);
}
