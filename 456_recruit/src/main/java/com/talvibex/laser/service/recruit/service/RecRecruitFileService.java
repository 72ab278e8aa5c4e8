package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecRecruitFileDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitFile;

import java.util.List;
import java.util.Map;

/**
 * 招募附件服务接口
 *
 */
@ApiService(id = "recRecruitFileService", name = "招募附件", description = "招募附件服务")
public interface RecRecruitFileService extends BaseService {
        
	/**
     * 招募附件新增
     */
	@ApiMethod(code = "rec.recRecruitFile.saveRecruitFile", name = "招募附件新增", paramStr = "recRecruitFileDomain", description = "招募附件新增")
    public String saveRecruitFile(RecRecruitFileDomain recRecruitFileDomain) throws ApiException;

    /**
     * 招募附件批量新增
     */
	@ApiMethod(code = "rec.recRecruitFile.saveRecruitFileBatch", name = "招募附件批量新增", paramStr = "recRecruitFileDomainList", description = "招募附件批量新增")
    public String saveRecruitFileBatch(List<RecRecruitFileDomain> recRecruitFileDomainList) throws ApiException;

    /**
     * 招募附件状态更新ID
     */
	@ApiMethod(code = "rec.recRecruitFile.updateRecruitFileState", name = "招募附件状态更新ID", paramStr = "recruitFileId,dataState,oldDataState,map", description = "招募附件状态更新ID")
    public void updateRecruitFileState(Integer recruitFileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 招募附件状态更新CODE
     */
	@ApiMethod(code = "rec.recRecruitFile.updateRecruitFileStateByCode", name = "招募附件状态更新CODE", paramStr = "tenantCode,recruitFilecode,dataState,oldDataState,map", description = "招募附件状态更新CODE")
    public void updateRecruitFileStateByCode(String tenantCode, String recruitFilecode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 招募附件修改
     */
	@ApiMethod(code = "rec.recRecruitFile.updateRecruitFile", name = "招募附件修改", paramStr = "recRecruitFileDomain", description = "招募附件修改")
    public void updateRecruitFile(RecRecruitFileDomain recRecruitFileDomain) throws ApiException;

    /**
     * 根据ID获取招募附件
     */
	@ApiMethod(code = "rec.recRecruitFile.getRecruitFile", name = "根据ID获取招募附件", paramStr = "recruitFileId", description = "根据ID获取招募附件")
    public RecRecruitFile getRecruitFile(Integer recruitFileId);

    /**
     * 根据ID删除招募附件
     */
	@ApiMethod(code = "rec.recRecruitFile.deleteRecruitFile", name = "根据ID删除招募附件", paramStr = "recruitFileId", description = "根据ID删除招募附件")
    public void deleteRecruitFile(Integer recruitFileId) throws ApiException;

    /**
     * 招募附件分页查询
     */
	@ApiMethod(code = "rec.recRecruitFile.queryRecruitFilePage", name = "招募附件分页查询", paramStr = "map", description = "招募附件分页查询")
    public QueryResult<RecRecruitFile> queryRecruitFilePage(Map<String, Object> paramMap);

    /**
     * 根据code获取招募附件
     */
	@ApiMethod(code = "rec.recRecruitFile.getRecruitFileByCode", name = "根据code获取招募附件", paramStr = "tenantCode,recruitFilecode", description = "根据code获取招募附件")
    public RecRecruitFile getRecruitFileByCode(String tenantCode, String recruitFilecode) throws ApiException;

    /**
     * 根据code删除招募附件
     */
	@ApiMethod(code = "rec.recRecruitFile.deleteRecruitFileByCode", name = "根据code删除招募附件", paramStr = "tenantCode,recruitFilecode", description = "根据code删除招募附件")
    public void deleteRecruitFileByCode(String tenantCode, String recruitFilecode) throws ApiException;
    
    
}
