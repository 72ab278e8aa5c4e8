/*
 * Declares the remote contract for recruitment attachment records under call codes prefixed
 * rec.recruitFile. Writes take a RecRecruitFileDomain, singly or in a List for the batch insert.
 * Reads return the RecRecruitFile model or a QueryResult page filtered by a map. A row is
 * addressed by its Integer recruitFileId or by tenantCode with recruitFilecode, spelled with a
 * lowercase c throughout. A further delete is keyed by tenantCode plus recruitCode instead of the
 * row's own code. No state is held and no call sequence is required.
 */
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
 * The service id recRecruitFileService and all eleven method codes share the rec.recruitFile stem.
 * Each paramStr repeats the parameter names, in signature order, including the lowercase
 * recruitFilecode, so parameter edits must be mirrored there. The two state updates accept a
 * dataState, an oldDataState and a map, listed in paramStr as map. The single and batch saves
 * return a String rather than the saved row. Only getRecruitFile and queryRecruitFilePage declare
 * no ApiException, and the other nine methods all throw it.
 */
@ApiService(id = "recRecruitFileService", name = "招募附件", description = "招募附件服务")
public interface RecRecruitFileService extends BaseService {

	/**
	 * 招募附件新增
	 * 
	 * @param recRecruitFileDomain 招募附件
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.recruitFile.saveRecruitFile", name = "招募附件新增", paramStr = "recRecruitFileDomain", description = "招募附件新增")
	public String saveRecruitFile(RecRecruitFileDomain recRecruitFileDomain) throws ApiException;
	
	
	/**
	 * 招募附件批量新增
	 * 
	 * @param recRecruitFileDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.recruitFile.saveRecruitFileBatch", name = "招募附件批量新增", paramStr = "recRecruitFileDomainList", description = "招募附件批量新增")
	public String saveRecruitFileBatch(List<RecRecruitFileDomain> recRecruitFileDomainList) throws ApiException;
	
	
	/**
	 * 招募附件状态更新ID
	 * 
	 * @param recruitFileId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.recruitFile.updateRecruitFileState", name = "招募附件状态更新ID", paramStr = "recruitFileId,dataState,oldDataState,map", description = "招募附件状态更新ID")
	public void updateRecruitFileState(Integer recruitFileId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 招募附件状态更新CODE
	 * 
	 * @param recruitFilecode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.recruitFile.updateRecruitFileStateByCode", name = "招募附件状态更新CODE", paramStr = "tenantCode,recruitFilecode,dataState,oldDataState,map", description = "招募附件状态更新CODE")
	public void updateRecruitFileStateByCode(String tenantCode,String recruitFilecode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	
    /**
     * 招募附件修改
     * 
     * @param recRecruitFileDomain 招募附件
     * @throws ApiException
     */
	@ApiMethod(code = "rec.recruitFile.updateRecruitFile", name = "招募附件修改", paramStr = "recRecruitFileDomain", description = "招募附件修改")
	public void updateRecruitFile(RecRecruitFileDomain recRecruitFileDomain) throws ApiException;

	/**
	 * 根据ID获取招募附件
	 * 
	 * @param recruitFileId
	 * @return
	 */
	@ApiMethod(code = "rec.recruitFile.getRecruitFile", name = "根据ID获取招募附件", paramStr = "recruitFileId", description = "根据ID获取招募附件")
	public RecRecruitFile getRecruitFile(Integer recruitFileId);
	
	/**
	 * 根据ID删除招募附件
	 * 
	 * @param recruitFileId
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.recruitFile.deleteRecruitFile", name = "根据ID删除招募附件", paramStr = "recruitFileId", description = "根据ID删除招募附件")
	public void deleteRecruitFile(Integer recruitFileId) throws ApiException;
	
	/**
	 * 招募附件分页查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rec.recruitFile.queryRecruitFilePage", name = "招募附件分页查询", paramStr = "map", description = "招募附件分页查询")
	public QueryResult<RecRecruitFile> queryRecruitFilePage(Map<String, Object> map);
	
	/**
	 * 根据code获取招募附件
	 * 
	 * @param tenantCode
	 * @param recruitFilecode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.recruitFile.getRecruitFileByCode", name = "根据code获取招募附件", paramStr = "tenantCode,recruitFilecode", description = "根据code获取招募附件")
	public RecRecruitFile getRecruitFileByCode(String tenantCode,String recruitFilecode) throws ApiException;
	
	/**
	 * 根据code删除招募附件
	 * 
	 * @param tenantCode
	 * @param recruitFilecode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.recruitFile.deleteRecruitFileByCode", name = "根据code删除招募附件", paramStr = "tenantCode,recruitFilecode", description = "根据code删除招募附件")
	public void deleteRecruitFileByCode(String tenantCode,String recruitFilecode) throws ApiException;
	
	/**
	 * 根据recruitCode删除招募附件
	 * 
	 * @param tenantCode
	 * @param recruitCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.recruitFile.deleteRecruitFileByRecruitCode", name = "根据recruitCode删除招募附件", paramStr = "tenantCode,recruitCode", description = "根据recruitCode删除招募附件")
	public void deleteRecruitFileByRecruitCode(String tenantCode,String recruitCode) throws ApiException;
}
