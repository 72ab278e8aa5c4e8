package com.talvibex.laser.service.ifb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ifb.domain.IfbRequestDomain;
import com.talvibex.laser.service.ifb.model.IfbRequest;

import java.util.List;
import java.util.Map;

/**
 * 招标申请接口
 *
 */
@ApiService(id="ifbRequestService",name="招标申请",description="招标申请服务")
public interface IfbRequestService extends BaseService {

	/**
	 * 招标申请新增
	 * 
	 * @param ifbRequestDomain
	 * @return String
	 */
	@ApiMethod(code="ifb.ifbRequest.savebRequest",name="招标申请新增",paramStr="ifbRequestDomain",description="招标申请新增")
	String savebRequest(IfbRequestDomain ifbRequestDomain) throws ApiException;

	/**
	 * 招标申请批量新增
	 * 
	 * @param ifbRequestDomainList
	 * @return String
	 */
	@ApiMethod(code="ifb.ifbRequest.savebRequestBatch",name="招标申请批量新增",paramStr="ifbRequestDomainList",description="招标申请批量新增")
	String savebRequestBatch(List<IfbRequestDomain> ifbRequestDomainList) throws ApiException;

	/**
	 * 招标申请状态更新ID
	 * 
	 * @param requestId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code="ifb.ifbRequest.updatebRequestState",name="招标申请状态更新ID",paramStr="requestId,dataState,oldDataState,map",description="招标申请状态更新ID")
	void updatebRequestState(Integer requestId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 招标申请状态更新CODE
	 * 
	 * @param tenantCode
	 * @param requestCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code="ifb.ifbRequest.updatebRequestStateByCode",name="招标申请状态更新CODE",paramStr="tenantCode,requestCode,dataState,oldDataState,map",description="招标申请状态更新CODE")
	void updatebRequestStateByCode(String tenantCode, String requestCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 招标申请修改
	 * 
	 * @param ifbRequestDomain
	 */
	@ApiMethod(code="ifb.ifbRequest.updatebRequest",name="招标申请修改",paramStr="ifbRequestDomain",description="招标申请修改")
	void updatebRequest(IfbRequestDomain ifbRequestDomain) throws ApiException;

	/**
	 * 根据ID获取招标申请
	 * 
	 * @param requestId
	 * @return IfbRequest
	 */
	@ApiMethod(code="ifb.ifbRequest.getbRequest",name="根据ID获取招标申请",paramStr="requestId",description="根据ID获取招标申请")
	IfbRequest getbRequest(Integer requestId);

	/**
	 * 根据ID删除招标申请
	 * 
	 * @param requestId
	 */
	@ApiMethod(code="ifb.ifbRequest.deletebRequest",name="根据ID删除招标申请",paramStr="requestId",description="根据ID删除招标申请")
	void deletebRequest(Integer requestId) throws ApiException;

	/**
	 * 招标申请分页查询
	 * 
	 * @param map
	 * @return QueryResult<IfbRequest>
	 */
	@ApiMethod(code="ifb.ifbRequest.querybRequestPage",name="招标申请分页查询",paramStr="map",description="招标申请分页查询")
	QueryResult<IfbRequest> querybRequestPage(Map<String, Object> map);

	/**
	 * 根据CODE获取招标申请
	 * 
	 * @param tenantCode
	 * @param requestCode
	 * @return IfbRequest
	 */
	@ApiMethod(code="ifb.ifbRequest.getbRequestByCode",name="根据code获取招标申请",paramStr="tenantCode,requestCode",description="根据code获取招标申请")
	IfbRequest getbRequestByCode(String tenantCode, String requestCode) throws ApiException;

	/**
	 * 根据CODE删除招标申请
	 * 
	 * @param tenantCode
	 * @param requestCode
	 */
	@ApiMethod(code="ifb.ifbRequest.deletebRequestByCode",name="根据code删除招标申请",paramStr="tenantCode,requestCode",description="根据code删除招标申请")
	void deletebRequestByCode(String tenantCode, String requestCode) throws ApiException;

    /**
     * 导出Word文件
     *
     * @param ifbRequest
     * @throws ApiException
     */
    @ApiMethod(code="ifb.ifbRequest.exportWordByIfbRequest",name="导出Word文件",paramStr="ifbRequest",description="导出Word文件")
    void exportWordByIfbRequest(IfbRequest ifbRequest) throws ApiException;
    
    


    /**
     * 驳回后提交更新操作
     *
     * @param ifbRequestDomain
     * @throws ApiException
     */
    @ApiMethod(code="ifb.ifbRequest.restartIfbRequest",name="驳回后更新提交招标申请",paramStr="ifbRequestDomain",description="驳回后更新提交招标申请")
    void restartIfbRequest( IfbRequestDomain ifbRequestDomain ) throws ApiException;
}
