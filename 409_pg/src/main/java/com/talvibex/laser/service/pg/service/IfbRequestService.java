/*
 * Defines the API service contract for bid request records. Input arrives as IfbRequestDomain and
 * results come back as IfbRequest. Records can be added singly or in a batch, with each add
 * returning a String. They can be replaced whole or moved between states, where the call carries
 * the new dataState, the previous oldDataState and a map of other values. Each record is addressed
 * either by an Integer ID or by a tenantCode paired with a string code, and pages are queried
 * through a parameter map. Only getbRequest and querybRequestPage omit throws ApiException.
 */
package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.IfbRequestDomain;
import com.talvibex.laser.service.pg.model.IfbRequest;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface through ApiService under the id ifbRequestService, and it inherits from
 * BaseService. Each method's ApiMethod code is pg.ifbRequest. plus its Java method name. Its
 * paramStr names the parameters left to right, one name each. For example,
 * updatebRequestStateByCode lists tenantCode,bRequestCode,dataState,oldDataState,map against its
 * five parameters. The listed names do not always match the Java parameter names. A signature
 * change therefore needs a matching edit to both the paramStr count and its order.
 */
@ApiService(id="ifbRequestService",name="招标申请",description="招标申请服务")
public interface IfbRequestService extends BaseService {
    /**
     * 保存招标申请信息
     * @param ifbRequestDomain 实体对象
     */
    @ApiMethod(code = "pg.ifbRequest.savebRequest", name = "招标申请新增", paramStr = "ifbRequestDomain", description = "招标申请新增")
    public String savebRequest(IfbRequestDomain ifbRequestDomain) throws ApiException;
    /**
     * 保存招标申请信息
     * @param ifbRequestDomainList 实体对象
     */
    @ApiMethod(code = "pg.ifbRequest.savebRequestBatch", name = "招标申请批量新增", paramStr = "ifbRequestDomainList", description = "招标申请批量新增")
    public String savebRequestBatch(List<IfbRequestDomain> ifbRequestDomainList) throws ApiException;

    /**
     * 修改招标申请状态
     * @param ifbRequestId 服务对象ID
     * @param dataState 数据状态
     * @param oldDataState 旧的数据状态
     * @param map 参数集合
     */
    @ApiMethod(code = "pg.ifbRequest.updatebRequestState", name = "招标申请状态更新ID", paramStr = "bRequestId,dataState,oldDataState,map", description = "招标申请状态更新ID")
    public void updatebRequestState(Integer ifbRequestId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改招标申请状态
     * @param tenantCode 租户
     * @param ifbRequestCode 服务对象编码
     * @param dataState 数据状态
     * @param oldDataState 旧的数据状态
     * @param map 需要更新的其他信息
     */
    @ApiMethod(code = "pg.ifbRequest.updatebRequestStateByCode", name = "招标申请状态更新CODE", paramStr = "tenantCode,bRequestCode,dataState,oldDataState,map", description = "招标申请状态更新CODE")
    public void updatebRequestStateByCode(String tenantCode, String ifbRequestCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改招标申请信息
     * @param ifbRequestDomain 实体对象
     */
    @ApiMethod(code = "pg.ifbRequest.updatebRequest", name = "招标申请修改", paramStr = "ifbRequestDomain", description = "招标申请修改")
    public void updatebRequest(IfbRequestDomain ifbRequestDomain) throws ApiException;

    /**
     * 获取招标申请信息
     * @param ifbRequestId 服务对象ID
     * @return IfbRequest
     */
    @ApiMethod(code = "pg.ifbRequest.getbRequest", name = "根据ID获取招标申请", paramStr = "bRequestId", description = "根据ID获取招标申请")
    public IfbRequest getbRequest(Integer ifbRequestId);

    /**
     * 删除招标申请信息
     * @param ifbRequestId 服务对象ID
     */
    @ApiMethod(code = "pg.ifbRequest.deletebRequest", name = "根据ID删除招标申请", paramStr = "bRequestId", description = "根据ID删除招标申请")
    public void deletebRequest(Integer ifbRequestId) throws ApiException;

    /**
     * 分页查询招标申请信息
     * @param paramMap 查询条件
     * @return QueryResult
     */
    @ApiMethod(code = "pg.ifbRequest.querybRequestPage", name = "招标申请分页查询", paramStr = "map", description = "招标申请分页查询")
    public QueryResult<IfbRequest> querybRequestPage(Map<String, Object> paramMap);
    /**
     * 获取招标申请信息
     * @param tenantCode 租户
     * @param ifbRequestCode 招标申请code
     * @return IfbRequest
     */
    @ApiMethod(code = "pg.ifbRequest.getbRequestByCode", name = "根据code获取招标申请", paramStr = "tenantCode,requestCode", description = "根据code获取招标申请")
    public IfbRequest getbRequestByCode(String tenantCode, String ifbRequestCode) throws ApiException;

    /**
     * 删除招标申请信息
     * @param tenantCode 租户
     * @param ifbRequestCode 招标申请code
     */
    @ApiMethod(code = "pg.ifbRequest.deletebRequestByCode", name = "根据code删除招标申请", paramStr = "tenantCode,bRequestCode", description = "根据code删除招标申请")
    public void deletebRequestByCode(String tenantCode, String ifbRequestCode) throws ApiException;

}
