/*
 * Declares the remote operations for NVR type selections (NVR类型选择), registered as ocNvrService
 * under the oc.nvr method-code prefix. It follows the same layout as the contract extension
 * service. There are single and batch saves returning String, state updates carrying an extra
 * paramMap, update, get, delete and paged query. Records are addressed either by Integer nvrId or
 * by tenantCode plus nvrCode, with tenantCode first. Each paramStr names the arguments in
 * signature order.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcNvrDomain;
import com.talvibex.laser.service.contract.model.OcNvr;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * NVR类型选择接口
 */
@ApiService(id = "ocNvrService", name = "NVR类型选择", description = "NVR类型选择服务")
public interface OcNvrService extends BaseService {
       /**
      * 保存NVR类型选择信息
      * @param ocNvrDomain
      * @return String
      */
    @ApiMethod(code = "oc.nvr.savenvr", name = "NVR类型选择新增", paramStr = "ocNvrDomain", description = "NVR类型选择新增")
    public String savenvr(OcNvrDomain ocNvrDomain) throws ApiException;
    /**
     * Accepts the full list in one call and returns one String for the batch, not one per element.
     */
    @ApiMethod(code = "oc.nvr.savenvrBatch", name = "NVR类型选择批量新增", paramStr = "ocNvrDomainList", description = "NVR类型选择批量新增")
    public String savenvrBatch(List<OcNvrDomain> ocNvrDomainList) throws ApiException;

    /**
     * Takes the new dataState with oldDataState plus a paramMap for extra values, addressing the
     * record by numeric id.
     */
    @ApiMethod(code = "oc.nvr.updatenvrState", name = "NVR类型选择状态更新ID", paramStr = "nvrId,dataState,oldDataState,map", description = "NVR类型选择状态更新ID")
    public void updatenvrState(Integer nvrId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Locates the record by tenantCode and nvrCode together, so the same nvrCode under another
     * tenant is a different record.
     */
    @ApiMethod(code = "oc.nvr.updatenvrStateByCode", name = "NVR类型选择状态更新CODE", paramStr = "tenantCode,nvrCode,dataState,oldDataState,map", description = "NVR类型选择状态更新CODE")
    public void updatenvrStateByCode(String tenantCode, String nvrCode,
			Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    

    @ApiMethod(code = "oc.nvr.updatenvr", name = "NVR类型选择修改", paramStr = "ocNvrDomain", description = "NVR类型选择修改")
    public void updatenvr(OcNvrDomain ocNvrDomain) throws ApiException;
      
    /**
     * The id-based get and the paged query declare no checked ApiException, unlike the save,
     * update and delete methods.
     */
    @ApiMethod(code = "oc.nvr.getnvr", name = "根据ID获取NVR类型选择", paramStr = "nvrId", description = "根据ID获取NVR类型选择")
    public OcNvr getnvr(Integer nvrId);

    @ApiMethod(code = "oc.nvr.deletenvr", name = "根据ID删除NVR类型选择", paramStr = "nvrId", description = "根据ID删除NVR类型选择")
    public void deletenvr(Integer nvrId) throws ApiException;

    @ApiMethod(code = "oc.nvr.querynvrPage", name = "NVR类型选择分页查询", paramStr = "map", description = "NVR类型选择分页查询")
    public QueryResult<OcNvr> querynvrPage(Map<String, Object> map);


	/**
	 * By-code lookup that, unlike getnvr, declares ApiException.
	 */
	@ApiMethod(code = "oc.nvr.getnvrByCode", name = "根据code获取NVR类型选择", paramStr = "tenantCode,nvrCode", description = "根据code获取NVR类型选择")
	OcNvr getnvrByCode(String tenantCode, String nvrCode) throws ApiException;

	@ApiMethod(code = "oc.nvr.deletenvrByCode", name = "根据code删除NVR类型选择", paramStr = "tenantCode,nvrCode", description = "根据code删除NVR类型选择")
	void deletenvrByCode(String tenantCode, String nvrCode) throws ApiException;

  
}
