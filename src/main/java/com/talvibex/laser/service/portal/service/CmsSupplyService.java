/*
 * Declares the supply-and-demand information service through the ApiService and ApiMethod
 * annotations, giving each method a code such as cms.supply.saveSupply and naming its parameter in
 * paramStr. Records are created with saveSupply and edited with updateSupply. saveApplySupply
 * writes only the apply state and apply description. Records are read one at a time by id or page
 * by page with a map of query parameters.
 */
package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsSupplyApplyDomain;
import com.talvibex.laser.service.portal.domain.CmsSupplyDomain;
import com.talvibex.laser.service.portal.model.CmsSupply;

import java.util.Map;

/**
 * In CmsSupplyServiceImpl, saveSupply and updateSupply both set the apply state to
 * PortalConstants.APPLYSTATE_1 after copying the input, so callers of those methods cannot choose
 * it; only saveApplySupply takes the state from its input.
 */
@ApiService(id = "cmsSupplyService", name = "供求信息服务", description = "门户供求信息服务")
public interface CmsSupplyService extends BaseService{
	
	
	 /**
     * 保存供求信息
     *
     * @param cmsSupplyDomain
     * @return 
     * @throws ApiException
     */
	@ApiMethod(code = "cms.supply.saveSupply", name = "保存供求信息", paramStr = "cmsSupplyDomain", description = "")
	Integer saveSupply(CmsSupplyDomain cmsSupplyDomain)throws ApiException;

	/**
	 * 根据ID获取供求信息
	 * 
	 * @param supplyId
	 * @return
	 */
	@ApiMethod(code = "cms.supply.getSupply", name = "根据ID获取供求信息", paramStr = "supplyId", description = "")
	CmsSupply getSupply(Integer supplyId);
	
	 /**
     * 修改供求信息
     *
     * @param cmsSupplyDomain
     * @return 
     * @throws ApiException
     */
	@ApiMethod(code = "cms.supply.updateSupply", name = "修改供求信息", paramStr = "cmsSupplyDomain", description = "")
	Integer updateSupply(CmsSupplyDomain cmsSupplyDomain)throws ApiException;
	
	 /**
     * 修改供求信息
     *
     * @param cmsSupplyApplyDomain
     * @return 
     * @throws ApiException
     */
	@ApiMethod(code = "cms.supply.saveApplySupply", name = "修改供求信息", paramStr = "cmsSupplyApplyDomain", description = "")
	Integer saveApplySupply(CmsSupplyApplyDomain cmsSupplyApplyDomain)throws ApiException;
	   
    /**
     * 查询供求信息列表分页
     * 
     * @param map
     *            接受参数
     * @return
     */
	@ApiMethod(code = "cms.supply.querySupplyListPage", name = "查询供求信息列表分页", paramStr = "map", description = "")
    public QueryResult<CmsSupply> querySupplyListPage(Map<String, Object> map);

}
