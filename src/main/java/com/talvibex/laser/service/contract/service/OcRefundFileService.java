package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcRefundFileDomain;
import com.talvibex.laser.service.contract.model.OcRefundFile;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 退款结算附件
 */
@ApiService(id="ocRefundFileService",name="退款结算附件服务",description="退款结算附件服务服务")
public interface OcRefundFileService extends BaseService {

	/**
	* 退款结算附件服务新增
	* @param ocRefundFileDomain
	* @throws ApiException
	*
	*/
	@ApiMethod(code = "oc.refundFile.saveRefundFile", name = "退款结算附件服务新增", paramStr = "ocRefundFileDomain", description = "退款结算附件服务新增")
	String saveRefundFile(OcRefundFileDomain ocRefundFileDomain) throws ApiException;

		/**
		* 退款结算附件服务批量新增
		* @param ocRefundFileDomainList
		* @throws ApiException
		*
		*/
		@ApiMethod(code = "oc.refundFile.saveRefundFileBatch", name = "退款结算附件服务批量新增", paramStr = "ocRefundFileDomainList", description = "退款结算附件服务批量新增")
	String saveRefundFileBatch(List<OcRefundFileDomain> ocRefundFileDomainList) throws ApiException;

	/**
	* 退款结算附件服务状态更新ID
	* @param refundFileId,dataState,oldDataState
	* @throws ApiException
	*
	*/
	@ApiMethod(code = "oc.refundFile.updateRefundFileState", name = "退款结算附件服务状态更新ID", paramStr = "refundFileId,dataState,oldDataState", description = "退款结算附件服务状态更新ID")
	void updateRefundFileState(Integer refundFileId, Integer dataState, Integer oldDataState
						) throws ApiException;

	/**
	* 退款结算附件服务状态更新CODE
	* @param tenantCode,refundFileCode,dataState,oldDataState
	* @throws ApiException
	*
	*/
	@ApiMethod(code = "oc.refundFile.updateRefundFileStateByCode", name = "退款结算附件服务状态更新CODE", paramStr = "tenantCode,refundFileCode,dataState,oldDataState", description = "退款结算附件服务状态更新CODE")
	void updateRefundFileStateByCode(String tenantCode, String refundFileCode, Integer dataState, Integer oldDataState
						) throws ApiException;

	/**
	* 退款结算附件服务修改
	* @param ocRefundFileDomain
	* @throws ApiException
	*
	*/
	@ApiMethod(code = "oc.refundFile.updateRefundFile", name = "退款结算附件服务修改", paramStr = "ocRefundFileDomain", description = "退款结算附件服务修改")
	void updateRefundFile(OcRefundFileDomain ocRefundFileDomain) throws ApiException;

	/**
	* 退款结算附件服务查询
	* @param refundFileId
	* @return OcRefundFile
	*
	*/
	@ApiMethod(code = "oc.refundFile.getRefundFile", name = "根据ID获取退款结算附件服务", paramStr = "refundFileId", description = "根据ID获取退款结算附件服务")
	OcRefundFile getRefundFile(Integer refundFileId);

	/**
	* 退款结算附件服务删除
	* @param refundFileId
	* @throws ApiException
	*
	*/
	@ApiMethod(code = "oc.refundFile.deleteRefundFile", name = "根据ID删除退款结算附件服务", paramStr = "refundFileId", description = "根据ID删除退款结算附件服务")
	void deleteRefundFile(Integer refundFileId) throws ApiException;

	/**
	* 退款结算附件服务数据查询
	* @param map
	* @return QueryResult<OcRefundFile>
	*
	*/
	@ApiMethod(code = "oc.refundFile.queryRefundFilePage", name = "退款结算附件服务分页查询", paramStr = "map", description = "退款结算附件服务分页查询")
	QueryResult<OcRefundFile> queryRefundFilePage(Map<String, Object> map);

	/**
	* 退款结算附件服务查询
	* @param tenantCode,refundFileCode
	* @return OcRefundFile
	*
	*/
	@ApiMethod(code = "oc.refundFile.getRefundFileByCode", name = "根据code获取退款结算附件服务", paramStr = "tenantCode,refundFileCode", description = "根据code获取退款结算附件服务")
	OcRefundFile getRefundFileByCode(String tenantCode, String refundFileCode) throws ApiException;

	/**
	* 退款结算附件服务删除
	* @param tenantCode,refundFileCode
	* @throws ApiException
	*
	*/
	@ApiMethod(code = "oc.refundFile.deleteRefundFileByCode", name = "根据code删除退款结算附件服务", paramStr = "tenantCode,refundFileCode", description = "根据code删除退款结算附件服务")
	void deleteRefundFileByCode(String tenantCode, String refundFileCode) throws ApiException;


}
