/*
 * Declares the ESB contract for links between goods and tags, published as service
 * rsGoodsRtagService under rs.goodsRtag codes. Links are saved singly or in batch, updated,
 * switched between data states by id, by tenant and link code or by tenant alone, fetched, paged,
 * and deleted singly or as a list. Unlike the price service, every write here returns a list of
 * RsSenddata records, while the reads return the RsGoodsRtag model.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsGoodsRtagDomain;
import com.talvibex.laser.service.resources.model.RsGoodsRtag;
import com.talvibex.laser.service.resources.model.RsSenddata;

import java.util.List;
import java.util.Map;

/**
 * 商品标签关联
 */
@ApiService(id="rsGoodsRtagService",name="商品标签关联",description="商品标签关联服务")
public interface RsGoodsRtagService extends BaseService {
	
	
	@ApiMethod(code = "rs.goodsRtag.saveGoodsRtag", name = "商品标签关联新增", paramStr = "rsGoodsRtagDomain", description = "商品标签关联新增")
	public List<RsSenddata>  saveGoodsRtag(RsGoodsRtagDomain rsGoodsRtagDomain) throws ApiException;
	
	
	@ApiMethod(code = "rs.goodsRtag.saveGoodsRtagBatch", name = "商品标签关联批量新增", paramStr = "rsGoodsRtagDomainList", description = "商品标签关联批量新增")
	public List<RsSenddata>  saveGoodsRtagBatch(List<RsGoodsRtagDomain> rsGoodsRtagDomainList) throws ApiException;
	
	/**
	 * State changes take the target dataState, oldDataState and a map of extra values; the ByCode
	 * form swaps the numeric id for tenantCode plus goodsRtagCode.
	 */
	@ApiMethod(code = "rs.goodsRtag.updateGoodsRtagState", name = "商品标签关联状态更新ID", paramStr = "goodsRtagId,dataState,oldDataState,map", description = "商品标签关联状态更新ID")
	public List<RsSenddata> updateGoodsRtagState(Integer goodsRtagId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	@ApiMethod(code = "rs.goodsRtag.updateGoodsRtagStateByCode", name = "商品标签关联状态更新CODE", paramStr = "tenantCode,goodsRtagCode,dataState,oldDataState,map", description = "商品标签关联状态更新CODE")
	public List<RsSenddata>  updateGoodsRtagStateByCode(String tenantCode, String goodsRtagCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	@ApiMethod(code = "rs.goodsRtag.updateGoodsRtag", name = "商品标签关联修改", paramStr = "rsGoodsRtagDomain", description = "商品标签关联修改")
	public List<RsSenddata>  updateGoodsRtag(RsGoodsRtagDomain rsGoodsRtagDomain) throws ApiException;
	
	/**
	 * The id lookup and the paged query declare no ApiException, while getGoodsRtagByCode does, so
	 * only the code form forces callers to catch it.
	 */
	@ApiMethod(code = "rs.goodsRtag.getGoodsRtag", name = "根据ID获取商品标签关联", paramStr = "goodsRtagId", description = "根据ID获取商品标签关联")
	public RsGoodsRtag getGoodsRtag(Integer goodsRtagId);
	
	@ApiMethod(code = "rs.goodsRtag.deleteGoodsRtag", name = "根据ID删除商品标签关联", paramStr = "goodsRtagId", description = "根据ID删除商品标签关联")
	public List<RsSenddata> deleteGoodsRtag(Integer goodsRtagId) throws ApiException;
	
	@ApiMethod(code = "rs.goodsRtag.queryGoodsRtagPage", name = "商品标签关联分页查询", paramStr = "map", description = "商品标签关联分页查询")
	public QueryResult<RsGoodsRtag> queryGoodsRtagPage(Map<String, Object> map);
	
	@ApiMethod(code = "rs.goodsRtag.getGoodsRtagByCode", name = "根据code获取商品标签关联", paramStr = "tenantCode,goodsRtagCode", description = "根据code获取商品标签关联")
	public RsGoodsRtag getGoodsRtagByCode(String tenantCode, String goodsRtagCode) throws ApiException;
	
	@ApiMethod(code = "rs.goodsRtag.deleteGoodsRtagByCode", name = "根据code删除商品标签关联", paramStr = "tenantCode,goodsRtagCode", description = "根据code删除商品标签关联")
	public List<RsSenddata> deleteGoodsRtagByCode(String tenantCode, String goodsRtagCode) throws ApiException;
	
	/**
	 * Annotated as updating links by tag code, yet it takes only one domain object, so the tag
	 * code and the new values must both travel inside it.
	 */
	@ApiMethod(code = "rs.goodsRtag.updateByRtagCode", name = "根据标签code修改标签关联", paramStr = "rsGoodsRtagDomain", description = "根据标签code修改标签关联")
	public List<RsSenddata>  updateByRtagCode(RsGoodsRtagDomain rsGoodsRtagDomain) throws ApiException;
	
	/**
	 * Removes the links described by a list of domain objects in one call and, like the single
	 * deletes, returns RsSenddata records.
	 */
	@ApiMethod(code = "rs.goodsRtag.deleteGoodsRtagList", name = "批量删除商品标签关联", paramStr = "rsGoodsRtagDomain", description = "批量删除商品标签关联")
	public List<RsSenddata>  deleteGoodsRtagList(List<RsGoodsRtagDomain> rsGoodsRtagDomainList) throws ApiException;
	
	/**
	 * Identifies its targets by tenantCode alone with the new and old state, and unlike the
	 * single-link state updates it takes no map argument.
	 */
	@ApiMethod(code = "rs.goodsRtag.updateStateList", name = "批量修改商品标签关联状态", paramStr = "tenantCode,dataState,oldDataState", description = "批量修改商品标签关联状态")
	public List<RsSenddata>  updateStateList(String tenantCode,Integer dataState,Integer oldDataState) throws ApiException;
		 
}
