package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecRecruitDomain;
import com.talvibex.laser.service.recruit.model.RecRecruit;

import java.util.List;
import java.util.Map;

/**
 * 招募设置服务接口
 *
 */
@ApiService(id = "recRecruitService", name = "招募设置", description = "招募设置服务")
public interface RecRecruitService extends BaseService {
        
	/**
     * 招募设置新增
     */
	@ApiMethod(code = "rec.recruit.saveRecruit", name = "招募设置新增", paramStr = "recRecruitDomain", description = "招募设置新增")
    public String saveRecruit(RecRecruitDomain recRecruitDomain) throws ApiException;

    /**
     * 招募设置批量新增
     */
	@ApiMethod(code = "rec.recruit.saveRecruitBatch", name = "招募设置批量新增", paramStr = "recRecruitDomainList", description = "招募设置批量新增")
    public String saveRecruitBatch(List<RecRecruitDomain> recRecruitDomainList) throws ApiException;

    /**
     * 招募设置状态更新ID
     */
	@ApiMethod(code = "rec.recruit.updateRecruitState", name = "招募设置状态更新ID", paramStr = "recruitId,dataState,oldDataState,map", description = "招募设置状态更新ID")
    public void updateRecruitState(Integer recruitId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 招募设置状态更新CODE
     */
	@ApiMethod(code = "rec.recruit.updateRecruitStateByCode", name = "招募设置状态更新CODE", paramStr = "tenantCode,recruitCode,dataState,oldDataState,map", description = "招募设置状态更新CODE")
    public void updateRecruitStateByCode(String tenantCode, String recruitCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 招募设置修改
     */
	@ApiMethod(code = "rec.recruit.updateRecruit", name = "招募设置修改", paramStr = "recRecruitDomain", description = "招募设置修改")
    public void updateRecruit(RecRecruitDomain recRecruitDomain) throws ApiException;

    /**
     * 根据ID获取招募设置
     */
	@ApiMethod(code = "rec.recruit.getRecruit", name = "根据ID获取招募设置", paramStr = "recruitId", description = "根据ID获取招募设置")
    public RecRecruit getRecruit(Integer recruitId);

    /**
     * 根据ID删除招募设置
     */
	@ApiMethod(code = "rec.recruit.deleteRecruit", name = "根据ID删除招募设置", paramStr = "recruitId", description = "根据ID删除招募设置")
    public void deleteRecruit(Integer recruitId) throws ApiException;

    /**
     * 招募设置分页查询
     */
	@ApiMethod(code = "rec.recruit.queryRecruitPage", name = "招募设置分页查询", paramStr = "map", description = "招募设置分页查询")
    public QueryResult<RecRecruit> queryRecruitPage(Map<String, Object> paramMap);

    /**
     * 根据code获取招募设置
     */
	@ApiMethod(code = "rec.recruit.getRecruitByCode", name = "根据code获取招募设置", paramStr = "tenantCode,recruitCode", description = "根据code获取招募设置")
    public RecRecruit getRecruitByCode(String tenantCode, String recruitCode) throws ApiException;

    /**
     * 根据code删除招募设置
     */
	@ApiMethod(code = "rec.recruit.deleteRecruitByCode", name = "根据code删除招募设置", paramStr = "tenantCode,recruitCode", description = "根据code删除招募设置")
    public void deleteRecruitByCode(String tenantCode, String recruitCode) throws ApiException;
    
    
}
