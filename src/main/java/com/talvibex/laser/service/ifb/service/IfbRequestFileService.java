package com.talvibex.laser.service.ifb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ifb.domain.IfbRequestFileDomain;
import com.talvibex.laser.service.ifb.model.IfbRequestFile;

import java.util.List;
import java.util.Map;

/**
 * 招标申请文件接口
 *
 */
@ApiService(id="ifbRequestFileService",name="招标申请文件",description="招标申请文件服务")
public interface IfbRequestFileService extends BaseService {

	/**
	 * 招标申请文件新增
	 * 
	 * @param ifbRequestFileDomain
	 * @return String
	 */
	@ApiMethod(code="ifb.ifbRequestFile.savebRequestFile",name="招标申请文件新增",paramStr="ifbRequestFileDomain",description="招标申请文件新增")
	String savebRequestFile(IfbRequestFileDomain ifbRequestFileDomain) throws ApiException;

	/**
	 * 招标申请文件批量新增
	 * 
	 * @param ifbRequestFileDomainList
	 * @return String
	 */
	@ApiMethod(code="ifb.ifbRequestFile.savebRequestFileBatch",name="招标申请文件批量新增",paramStr="ifbRequestFileDomainList",description="招标申请文件批量新增")
	String savebRequestFileBatch(List<IfbRequestFileDomain> ifbRequestFileDomainList) throws ApiException;

	/**
	 * 招标申请文件状态更新ID
	 * 
	 * @param refiId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code="ifb.ifbRequestFile.updatebRequestFileState",name="招标申请文件状态更新ID",paramStr="refiId,dataState,oldDataState,map",description="招标申请文件状态更新ID")
	void updatebRequestFileState(Integer refiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 招标申请文件状态更新CODE
	 * 
	 * @param tenantCode
	 * @param refiCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code="ifb.ifbRequestFile.updatebRequestFileStateByCode",name="招标申请文件状态更新CODE",paramStr="tenantCode,refiCode,dataState,oldDataState,map",description="招标申请文件状态更新CODE")
	void updatebRequestFileStateByCode(String tenantCode, String refiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 招标申请文件修改
	 * 
	 * @param ifbRequestFileDomain
	 */
	@ApiMethod(code="ifb.ifbRequestFile.updatebRequestFile",name="招标申请文件修改",paramStr="ifbRequestFileDomain",description="招标申请文件修改")
	void updatebRequestFile(IfbRequestFileDomain ifbRequestFileDomain) throws ApiException;

	/**
	 * 根据ID获取招标申请文件
	 * 
	 * @param refiId
	 * @return IfbRequestFile
	 */
	@ApiMethod(code="ifb.ifbRequestFile.getbRequestFile",name="根据ID获取招标申请文件",paramStr="refiId",description="根据ID获取招标申请文件")
	IfbRequestFile getbRequestFile(Integer refiId);

	/**
	 * 根据ID删除招标申请文件
	 * 
	 * @param refiId
	 */
	@ApiMethod(code="ifb.ifbRequestFile.deletebRequestFile",name="根据ID删除招标申请文件",paramStr="refiId",description="根据ID删除招标申请文件")
	void deletebRequestFile(Integer refiId) throws ApiException;

	/**
	 * 招标申请文件分页查询
	 * 
	 * @param map
	 * @return QueryResult<IfbRequestFile>
	 */
	@ApiMethod(code="ifb.ifbRequestFile.querybRequestFilePage",name="招标申请文件分页查询",paramStr="map",description="招标申请文件分页查询")
	QueryResult<IfbRequestFile> querybRequestFilePage(Map<String, Object> map);

	/**
	 * 根据CODE获取招标申请文件
	 * 
	 * @param tenantCode
	 * @param refiCode
	 * @return IfbRequestFile
	 */
	@ApiMethod(code="ifb.ifbRequestFile.getbRequestFileByCode",name="根据code获取招标申请文件",paramStr="tenantCode,refiCode",description="根据code获取招标申请文件")
	IfbRequestFile getbRequestFileByCode(String tenantCode, String refiCode) throws ApiException;

	/**
	 * 根据CODE删除招标申请文件
	 * 
	 * @param tenantCode
	 * @param refiCode
	 */
	@ApiMethod(code="ifb.ifbRequestFile.deletebRequestFileByCode",name="根据code删除招标申请文件",paramStr="tenantCode,refiCode",description="根据code删除招标申请文件")
	void deletebRequestFileByCode(String tenantCode, String refiCode) throws ApiException;

}
