package com.talvibex.laser.service.quest.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.domain.QtRecruitCompanyDomain;
import com.talvibex.laser.service.quest.model.QtRecruitCompany;

import java.util.List;
import java.util.Map;

/**
 * QtRecruitCompany接口类
 */
@ApiService(id = "qtRecruitCompanyService", name = "招聘公司", description = "招聘公司服务")
public interface QtRecruitCompanyService extends BaseService {

    /**
     * 保存QtRecruitCompany数据
     * 
     * @exception ApiException
     * @param qtRecruitCompanyDomain
     */
    @ApiMethod(code = "qt.recruitCompany.saverecruitCompany", name = "招聘公司新增", paramStr = "qtRecruitCompanyDomain", description = "招聘公司新增")
    public String saverecruitCompany(QtRecruitCompanyDomain qtRecruitCompanyDomain) throws ApiException;

    /**
     * 保存QtRecruitCompany批量数据
     * 
     * @exception ApiException
     * @param qtRecruitCompanyDomainList
     */
    @ApiMethod(code = "qt.recruitCompany.saverecruitCompanyBatch", name = "招聘公司批量新增", paramStr = "qtRecruitCompanyDomainList", description = "招聘公司批量新增")
    public String saverecruitCompanyBatch(List<QtRecruitCompanyDomain> qtRecruitCompanyDomainList) throws ApiException;

    /**
     * 根据ID更新QtRecruitCompany状态数据
     * 
     * @exception ApiException
     * @param recruitCompanyId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "qt.recruitCompany.updaterecruitCompanyState", name = "招聘公司状态更新ID", paramStr = "recruitCompanyId,dataState,oldDataState,map", description = "招聘公司状态更新ID")
    public void updaterecruitCompanyState(Integer recruitCompanyId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据CODE跟新QtRecruitCompany状态数据
     * 
     * @exception ApiException
     * @param tenantCode
     * @param recruitCompanyCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "qt.recruitCompany.updaterecruitCompanyStateByCode", name = "招聘公司状态更新CODE", paramStr = "tenantCode,recruitCompanyCode,dataState,oldDataState,map", description = "招聘公司状态更新CODE")
    public void updaterecruitCompanyStateByCode(String tenantCode, String recruitCompanyCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据ID更新QtRecruitCompany数据
     * 
     * @param qtRecruitCompanyDomain
     * @exception ApiException
     */
    @ApiMethod(code = "qt.recruitCompany.updaterecruitCompany", name = "招聘公司修改", paramStr = "qtRecruitCompanyDomain", description = "招聘公司修改")
    public void updaterecruitCompany(QtRecruitCompanyDomain qtRecruitCompanyDomain) throws ApiException;

    /**
     * 根据ID获取QtRecruitCompany数据
     * 
     * @param recruitCompanyId
     * @return QtRecruitCompany
     */
    @ApiMethod(code = "qt.recruitCompany.getrecruitCompany", name = "根据ID获取招聘公司", paramStr = "recruitCompanyId", description = "根据ID获取招聘公司")
    public QtRecruitCompany getrecruitCompany(Integer recruitCompanyId);

    /**
     * 根据ID删除QtRecruitCompany数据
     * 
     * @param recruitCompanyId
     * @exception ApiException
     */
    @ApiMethod(code = "qt.recruitCompany.deleterecruitCompany", name = "根据ID删除招聘公司", paramStr = "recruitCompanyId", description = "根据ID删除招聘公司")
    void deleterecruitCompany(Integer recruitCompanyId) throws ApiException;

    /**
     * 获取QtRecruitCompany分页数据
     * 
     * @param map
     * @return  QueryResult<QtRecruitCompany>
     */
    @ApiMethod(code = "qt.recruitCompany.queryrecruitCompanyPage", name = "招聘公司分页查询", paramStr = "map", description = "招聘公司分页查询")
    QueryResult<QtRecruitCompany> queryrecruitCompanyPage(Map<String, Object> map);

	/**
     * 根据Code获取QtRecruitCompany数据
     * 
     * @param tenantCode
     * @param  recruitCompanyCode
     * @return QtRecruitCompany
     * @exception ApiException
     */
	@ApiMethod(code = "qt.recruitCompany.getrecruitCompanyByCode", name = "根据code获取招聘公司", paramStr = "tenantCode,recruitCompanyCode", description = "根据code获取招聘公司")
	QtRecruitCompany getrecruitCompanyByCode(String tenantCode, String recruitCompanyCode) throws ApiException;

	/**
     * 根据Code删除QtRecruitCompany数据
     * 
     * @param  recruitCompanyCode
     * @param tenantCode
     * @exception ApiException
     */
	@ApiMethod(code = "qt.recruitCompany.deleterecruitCompanyByCode", name = "根据code删除招聘公司", paramStr = "tenantCode,recruitCompanyCode", description = "根据code删除招聘公司")
	void deleterecruitCompanyByCode(String tenantCode, String recruitCompanyCode) throws ApiException;

}
