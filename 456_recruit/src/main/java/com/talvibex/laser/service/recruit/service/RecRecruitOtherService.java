package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecRecruitOtherDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitOther;

import java.util.List;
import java.util.Map;

/**
 * 其它服务接口
 *
 */
@ApiService(id = "recRecruitOtherService", name = "其它", description = "其它服务")
public interface RecRecruitOtherService extends BaseService {
        
	/**
     * 其它新增
     */
	@ApiMethod(code = "rec.recruitOther.saveRecruitOther", name = "其它新增", paramStr = "recRecruitOtherDomain", description = "其它新增")
    public String saveRecruitOther(RecRecruitOtherDomain recRecruitOtherDomain) throws ApiException;

    /**
     * 其它批量新增
     */
	@ApiMethod(code = "rec.recruitOther.saveRecruitOtherBatch", name = "其它批量新增", paramStr = "recRecruitOtherDomainList", description = "其它批量新增")
    public String saveRecruitOtherBatch(List<RecRecruitOtherDomain> recRecruitOtherDomainList) throws ApiException;

    /**
     * 其它状态更新ID
     */
	@ApiMethod(code = "rec.recruitOther.updateRecruitOtherState", name = "其它状态更新ID", paramStr = "recruitOtherId,dataState,oldDataState,map", description = "其它状态更新ID")
    public void updateRecruitOtherState(Integer recruitOtherId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 其它状态更新CODE
     */
	@ApiMethod(code = "rec.recruitOther.updateRecruitOtherStateByCode", name = "其它状态更新CODE", paramStr = "tenantCode,recruitOtherCode,dataState,oldDataState,map", description = "其它状态更新CODE")
    public void updateRecruitOtherStateByCode(String tenantCode, String recruitOtherCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 其它修改
     */
	@ApiMethod(code = "rec.recruitOther.updateRecruitOther", name = "其它修改", paramStr = "recRecruitOtherDomain", description = "其它修改")
    public void updateRecruitOther(RecRecruitOtherDomain recRecruitOtherDomain) throws ApiException;

    /**
     * 根据ID获取其它
     */
	@ApiMethod(code = "rec.recruitOther.getRecruitOther", name = "根据ID获取其它", paramStr = "recruitOtherId", description = "根据ID获取其它")
    public RecRecruitOther getRecruitOther(Integer recruitOtherId);

    /**
     * 根据ID删除其它
     */
	@ApiMethod(code = "rec.recruitOther.deleteRecruitOther", name = "根据ID删除其它", paramStr = "recruitOtherId", description = "根据ID删除其它")
    public void deleteRecruitOther(Integer recruitOtherId) throws ApiException;

    /**
     * 其它分页查询
     */
	@ApiMethod(code = "rec.recruitOther.queryRecruitOtherPage", name = "其它分页查询", paramStr = "map", description = "其它分页查询")
    public QueryResult<RecRecruitOther> queryRecruitOtherPage(Map<String, Object> paramMap);

    /**
     * 根据code获取其它
     */
	@ApiMethod(code = "rec.recruitOther.getRecruitOtherByCode", name = "根据code获取其它", paramStr = "tenantCode,recruitOtherCode", description = "根据code获取其它")
    public RecRecruitOther getRecruitOtherByCode(String tenantCode, String recruitOtherCode) throws ApiException;

    /**
     * 根据code删除其它
     */
	@ApiMethod(code = "rec.recruitOther.deleteRecruitOtherByCode", name = "根据code删除其它", paramStr = "tenantCode,recruitOtherCode", description = "根据code删除其它")
    public void deleteRecruitOtherByCode(String tenantCode, String recruitOtherCode) throws ApiException;
    
    
}
