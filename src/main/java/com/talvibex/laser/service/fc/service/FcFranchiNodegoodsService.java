/*
 * Declares the remote operations for this record type under the service id given in @ApiService.
 * Each @ApiMethod pairs a code string with a paramStr that lists the Java parameter names in
 * order. The methods come in two addressing styles: an Integer id, or a tenantCode plus a record
 * code. Create, state change, update, get, delete and page query are all offered in these forms.
 */
package com.talvibex.laser.service.fc.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.domain.FcFranchiNodegoodsDomain;
import com.talvibex.laser.service.fc.model.FcFranchiNodegoods;

import java.util.List;
import java.util.Map;

/**
 *
 * FcFranchiNodegoodsService接口
 * 处理  加盟节点商品
 *
 */
@ApiService(id="fcFranchiNodegoodsService",name="加盟节点商品",description="加盟节点商品服务")
public interface FcFranchiNodegoodsService extends BaseService {
	
	/**
	 * Takes the full domain object and returns a String rather than the stored model.
	 */
	@ApiMethod(code="fc.fcfranchinodegoods.saveFranchiNodegoods", name="加盟节点商品新增", paramStr="fcFranchiNodegoodsDomain", description="加盟节点商品新增")
	String saveFranchiNodegoods(FcFranchiNodegoodsDomain fcFranchiNodegoodsDomain) throws ApiException;

	/**
	 * The list form also returns a single String for all elements together.
	 */
	@ApiMethod(code="fc.fcfranchinodegoods.saveFranchiNodegoodsBatch", name="加盟节点商品批量新增", paramStr="fcFranchiNodegoodsDomainList", description="加盟节点商品批量新增")
	String saveFranchiNodegoodsBatch(List<FcFranchiNodegoodsDomain> fcFranchiNodegoodsDomainList) throws ApiException;

	/**
	 * The new dataState comes before the oldDataState, both as Integers that may be null at the
	 * call site.
	 */
	@ApiMethod(code="fc.fcfranchinodegoods.updateFranchiNodegoodsState", name="加盟节点商品状态更新ID", paramStr="franchiNodegoodsId,dataState,oldDataState", description="加盟节点商品状态更新ID")
	void updateFranchiNodegoodsState(Integer franchiNodegoodsId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * The code-based state change swaps the id for tenantCode and a code but keeps the same new
	 * and old state pair.
	 */
	@ApiMethod(code="fc.fcfranchinodegoods.updateFranchiNodegoodsStateByCode", name="加盟节点商品状态更新CODE", paramStr="tenantCode,franchiNodegoodsCode,dataState,oldDataState", description="加盟节点商品状态更新CODE")
	void updateFranchiNodegoodsStateByCode(String tenantCode,String franchiNodegoodsCode, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code="fc.fcfranchinodegoods.updateFranchiNodegoods", name="加盟节点商品修改", paramStr="fcFranchiNodegoodsDomain", description="加盟节点商品修改")
	void updateFranchiNodegoods(FcFranchiNodegoodsDomain fcFranchiNodegoodsDomain) throws ApiException;

    /**
     * Returns the model type, not the domain type used for saving, and declares no checked
     * ApiException.
     */
    @ApiMethod(code="fc.fcfranchinodegoods.getFranchiNodegoods", name="根据ID获取加盟节点商品", paramStr="franchiNodegoodsId", description="根据ID获取加盟节点商品")
	FcFranchiNodegoods getFranchiNodegoods(Integer franchiNodegoodsId);

	@ApiMethod(code="fc.fcfranchinodegoods.deleteFranchiNodegoods", name="根据ID删除加盟节点商品", paramStr="franchiNodegoodsId", description="根据ID删除加盟节点商品")
	void deleteFranchiNodegoods(Integer franchiNodegoodsId) throws ApiException;
	
	/**
	 * Paging input is an untyped Map, so callers must agree on key names elsewhere.
	 */
	@ApiMethod(code="fc.fcfranchinodegoods.queryFranchiNodegoodsPage", name="加盟节点商品分页查询", paramStr="map", description="加盟节点商品分页查询")
    QueryResult<FcFranchiNodegoods> queryFranchiNodegoodsPage(Map<String,Object> map);
    
    @ApiMethod(code="fc.fcfranchinodegoods.getFranchiNodegoodsByCode", name="根据code获取加盟节点商品", paramStr="tenantCode,franchiNodegoodsCode", description="根据code获取加盟节点商品")
    public FcFranchiNodegoods getFranchiNodegoodsByCode(String tenantCode, String franchiNodegoodsCode) throws ApiException;

    /**
     * Deleting by code needs both tenantCode and the code, in that order.
     */
    @ApiMethod(code="fc.fcfranchinodegoods.deleteFranchiNodegoodsByCode", name="根据code删除加盟节点商品", paramStr="tenantCode,franchiNodegoodsCode", description="根据code删除加盟节点商品")
    public void deleteFranchiNodegoodsByCode(String tenantCode, String franchiNodegoodsCode) throws ApiException;
}
