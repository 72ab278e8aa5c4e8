package com.talvibex.laser.service.ifb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ifb.domain.IfbTemplateFileDomain;
import com.talvibex.laser.service.ifb.model.IfbTemplateFile;

import java.util.List;
import java.util.Map;

/**
 * 文件模板接口
 *
 */
@ApiService(id="ifbTemplateFileService",name="文件模板",description="文件模板服务")
public interface IfbTemplateFileService extends BaseService {

	/**
	 * 文件模板新增
	 * 
	 * @param ifbTemplateFileDomain
	 * @return String
	 */
	@ApiMethod(code="ifb.ifbTemplateFile.savebTemplateFile",name="文件模板新增",paramStr="ifbTemplateFileDomain",description="文件模板新增")
	String savebTemplateFile(IfbTemplateFileDomain ifbTemplateFileDomain) throws ApiException;

	/**
	 * 文件模板批量新增
	 * 
	 * @param ifbTemplateFileDomainList
	 * @return String
	 */
	@ApiMethod(code="ifb.ifbTemplateFile.savebTemplateFileBatch",name="文件模板批量新增",paramStr="ifbTemplateFileDomainList",description="文件模板批量新增")
	String savebTemplateFileBatch(List<IfbTemplateFileDomain> ifbTemplateFileDomainList) throws ApiException;

	/**
	 * 文件模板状态更新ID
	 * 
	 * @param tefiId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code="ifb.ifbTemplateFile.updatebTemplateFileState",name="文件模板状态更新ID",paramStr="tefiId,dataState,oldDataState,map",description="文件模板状态更新ID")
	void updatebTemplateFileState(Integer tefiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 文件模板状态更新CODE
	 * 
	 * @param tenantCode
	 * @param tefiCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code="ifb.ifbTemplateFile.updatebTemplateFileStateByCode",name="文件模板状态更新CODE",paramStr="tenantCode,tefiCode,dataState,oldDataState,map",description="文件模板状态更新CODE")
	void updatebTemplateFileStateByCode(String tenantCode, String tefiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 文件模板修改
	 * 
	 * @param ifbTemplateFileDomain
	 */
	@ApiMethod(code="ifb.ifbTemplateFile.updatebTemplateFile",name="文件模板修改",paramStr="ifbTemplateFileDomain",description="文件模板修改")
	void updatebTemplateFile(IfbTemplateFileDomain ifbTemplateFileDomain) throws ApiException;

	/**
	 * 根据ID获取文件模板
	 * 
	 * @param tefiId
	 * @return IfbTemplateFile
	 */
	@ApiMethod(code="ifb.ifbTemplateFile.getbTemplateFile",name="根据ID获取文件模板",paramStr="tefiId",description="根据ID获取文件模板")
	IfbTemplateFile getbTemplateFile(Integer tefiId);

	/**
	 * 根据ID删除文件模板
	 * 
	 * @param tefiId
	 */
	@ApiMethod(code="ifb.ifbTemplateFile.deletebTemplateFile",name="根据ID删除文件模板",paramStr="tefiId",description="根据ID删除文件模板")
	void deletebTemplateFile(Integer tefiId) throws ApiException;

	/**
	 * 文件模板分页查询
	 * 
	 * @param map
	 * @return QueryResult<IfbTemplateFile>
	 */
	@ApiMethod(code="ifb.ifbTemplateFile.querybTemplateFilePage",name="文件模板分页查询",paramStr="map",description="文件模板分页查询")
	QueryResult<IfbTemplateFile> querybTemplateFilePage(Map<String, Object> map);

	/**
	 * 根据CODE获取文件模板
	 * 
	 * @param tenantCode
	 * @param tefiCode
	 * @return IfbTemplateFile
	 */
	@ApiMethod(code="ifb.ifbTemplateFile.getbTemplateFileByCode",name="根据code获取文件模板",paramStr="tenantCode,tefiCode",description="根据code获取文件模板")
	IfbTemplateFile getbTemplateFileByCode(String tenantCode, String tefiCode) throws ApiException;

	/**
	 * 根据CODE删除文件模板
	 * 
	 * @param tenantCode
	 * @param tefiCode
	 */
	@ApiMethod(code="ifb.ifbTemplateFile.deletebTemplateFileByCode",name="根据code删除文件模板",paramStr="tenantCode,tefiCode",description="根据code删除文件模板")
	void deletebTemplateFileByCode(String tenantCode, String tefiCode) throws ApiException;

}
