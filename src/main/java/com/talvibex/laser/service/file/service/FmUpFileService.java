package com.talvibex.laser.service.file.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.file.domain.FmUpFileDomain;
import com.talvibex.laser.service.file.model.FmUpFile;

import java.util.List;
import java.util.Map;

/**
* 上传
* <p>Title: FmUpFileService</p>
* <p>Description: 上传接口</p>
 
*/
@ApiService(id="fmUpFileService",name="上传",description="上传服务")
public interface FmUpFileService extends BaseService {
	
		/**
	 * 保存上传
	 * 
	 * @param fmUpFileDomain
	 * @return String
	 */
	@ApiMethod(code = "fm.upFile.saveFmUpFile", name = "上传新增", paramStr = "fmUpFileDomain", description = "上传新增")
	String saveFmUpFile(FmUpFileDomain fmUpFileDomain) throws ApiException;
	/**
	 * 批量保存上传
	 * 
	 * @param fmUpFileDomainList
	 * @return String
	 */
	@ApiMethod(code = "fm.upFile.saveFmUpFileBatch", name = "上传批量新增", paramStr = "fmUpFileDomainList", description = "上传批量新增")
	String saveFmUpFileBatch(List<FmUpFileDomain> fmUpFileDomainList) throws ApiException;

	/**
	 * 根据id修改当前状态
	 * 
	 * @param upfileId
	 * @param dataState
	 *            新状态
	 * @param oldDataState
	 *            旧状态
	 * @param map
	 */
	@ApiMethod(code = "fm.upFile.updateFmUpFileState", name = "上传状态更新ID", paramStr = "upfileId,dataState,oldDataState,map", description = "上传状态更新ID")
	void updateFmUpFileState(Integer upfileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	/**
	 * 根据code修改数据状态
	 * 
	 * @param tenantCode
	 * @param upfileCode
	 * @param dataState
	 *            新状态
	 * @param oldDataState
	 *            旧状态
	 * @param map
	 */
	@ApiMethod(code = "fm.upFile.updateFmUpFileStateByCode", name = "上传状态更新CODE", paramStr = "tenantCode,upfileCode,dataState,oldDataState,map", description = "上传状态更新CODE")
	void updateFmUpFileStateByCode(String tenantCode, String upfileCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;
	/**
	 * 更新上传
	 * 
	 * @param fmUpFileDomain
	 */
	@ApiMethod(code = "fm.upFile.updateFmUpFile", name = "上传修改", paramStr = "fmUpFileDomain", description = "上传修改")
	void updateFmUpFile(FmUpFileDomain fmUpFileDomain) throws ApiException;

	/**
	 * 根据主键upfileId获取上传
	 * 
	 * @param upfileId
	 */
	@ApiMethod(code = "fm.upFile.getFmUpFile", name = "根据ID获取上传", paramStr = "upfileId", description = "根据ID获取上传")
	FmUpFile getFmUpFile(Integer upfileId);
	/**
	 * 根据主键upfileId删除上传
	 * 
	 * @param upfileId
	 */
	@ApiMethod(code = "fm.upFile.deleteFmUpFile", name = "根据ID删除上传", paramStr = "upfileId", description = "根据ID删除上传")
	void deleteFmUpFile(Integer upfileId) throws ApiException;
	/**
	 * 分页查询上传
	 * 
	 * @param map
	 *            查询条件
	 * @return 上传信息列表
	 */
	@ApiMethod(code = "fm.upFile.queryFmUpFilePage", name = "上传分页查询", paramStr = "map", description = "上传分页查询")
	QueryResult<FmUpFile> queryFmUpFilePage(Map<String, Object> map);
	/**
	 * 根据code获取上传
	 * 
	 * @param tenantCode
	 * @param upfileCode
	 */
	@ApiMethod(code = "fm.upFile.getFmUpFileByCode", name = "根据code获取上传", paramStr = "tenantCode,upfileCode", description = "根据code获取上传")
	FmUpFile getFmUpFileByCode(String tenantCode, String upfileCode) throws ApiException;
	/**
	 * 根据code删除上传
	 * 
	 * @param tenantCode
	 * @param upfileCode
	 */
	@ApiMethod(code = "fm.upFile.deleteFmUpFileByCode", name = "根据code删除上传", paramStr = "tenantCode,upfileCode", description = "根据code删除上传")
	void deleteFmUpFileByCode(String tenantCode, String upfileCode) throws ApiException;
	
	
}
