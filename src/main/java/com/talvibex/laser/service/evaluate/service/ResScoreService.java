/*
 * Declares the service contract for shop and goods scores, covering a score record (ResScore) and
 * its detail record (ResScoreDetail) through two parallel sets of operations. Each set saves from
 * a domain object and returns a String, updates from a domain object, and changes a record's state
 * given its Integer id, the new dataState and the old dataState. Each set also gets or deletes by
 * Integer id, and pages, gets or deletes by code using a Map of criteria. Two further operations,
 * updateScoresShop and updateScoresGoods, return nothing and take evaluation domain objects for a
 * shop or for goods.
 */
package com.talvibex.laser.service.evaluate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsReDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateShopReDomain;
import com.talvibex.laser.service.evaluate.domain.ResScoreDetailDomain;
import com.talvibex.laser.service.evaluate.domain.ResScoreDomain;
import com.talvibex.laser.service.evaluate.model.ResScore;
import com.talvibex.laser.service.evaluate.model.ResScoreDetail;

import java.util.Map;

/**
 * The service id resScoreService and each method's code, all prefixed res.resScore, identify the
 * operations. paramStr lists the argument names in declared order, so a state change is described
 * as scoreId, dataState, oldDataState. The detail operations use codes with Scope where the others
 * have Score, but reuse the score operations' name and description text, so only the code tells
 * them apart. Only the saves, the plain updates, the state updates and the deletes by id declare
 * ApiException. Reads, page queries, by-code operations and both score assessments declare no
 * checked exception.
 */
@ApiService(id="resScoreService",name="商家、商品评分服务",description="商家、商品评分服务服务")
public interface ResScoreService extends BaseService {

	/**
	 * 商家、商品评分服务新增
	 * 
	 * @param resScoreDomain
	 * @return String
	 */ 
	@ApiMethod(code = "res.resScore.saveScore", name = "商家、商品评分服务新增", paramStr = "resScoreDomain", description = "商家、商品评分服务新增")
	public String saveScore(ResScoreDomain resScoreDomain)
			throws ApiException;

	/**
	 * 商家、商品评分服务状态更新
	 * 
	 * @param scoreId, dataState,oldDataState
	 * @return void
	 */ 
	@ApiMethod(code = "res.resScore.updateScoreState", name = "商家、商品评分服务状态更新", paramStr = "scoreId,dataState,oldDataState", description = "商家、商品评分服务状态更新")
	public void updateScoreState(Integer scoreId, Integer dataState, Integer oldDataState)
			throws ApiException;

	/**
	 * 商家、商品评分服务修改
	 * 
	 * @param resScoreDomain
	 * @return void
	 */ 
	@ApiMethod(code = "res.resScore.updateScore", name = "商家、商品评分服务修改", paramStr = "resScoreDomain", description = "商家、商品评分服务修改")
	public void updateScore(ResScoreDomain resScoreDomain)
			throws ApiException;

	/**
	 * 根据ID获取商家、商品评分服务
	 * @param scoreId
	 * @return ResScore
	 */ 
	@ApiMethod(code = "res.resScore.getScore", name = "根据ID获取商家、商品评分服务", paramStr = "scoreId", description = "根据ID获取商家、商品评分服务")
	public ResScore getScore(Integer scoreId);

    /**
	 * 根据ID删除商家、商品评分服务
	 * 
	 * @param scoreId
	 * @return void
	 */ 
	@ApiMethod(code = "res.resScore.deleteScore", name = "根据ID删除商家、商品评分服务", paramStr = "scoreId", description = "根据ID删除商家、商品评分服务")
	public void deleteScore(Integer scoreId)
			throws ApiException;

	/**
	 * 商家、商品评分服务分页查询
	 * 
	 * @param map
	 * @return QueryResult<ResScore>
	 */ 
	@ApiMethod(code = "res.resScore.queryScorePage", name = "商家、商品评分服务分页查询", paramStr = "map", description = "商家、商品评分服务分页查询")
	public QueryResult<ResScore> queryScorePage(Map<String, Object> map);

	/**
	 * 根据code获取商家、商品评分服务
	 * @param map
	 * @return ResScore
	 */
	@ApiMethod(code = "res.resScore.getScoreByCode", name = "根据code获取商家、商品评分服务", paramStr = "map", description = "根据code获取商家、商品评分服务")
	public ResScore getScoreByCode(Map<String, Object> map);

	/**
	 * 根据code删除商家、商品评分服务
	 * 
	 * @param map
	 * @return void
	 */ 
	@ApiMethod(code = "res.resScore.deleteScoreByCode", name = "根据code删除商家、商品评分服务", paramStr = "map", description = "根据code删除商家、商品评分服务")
	public void deleteScoreByCode(Map<String, Object> map);

	/**
	 * 分值评定，商家
	 * @param resEvaluateShopReDomain
	 */
	@ApiMethod(code = "res.resScore.updateScoresShop", name = "分值评定，商家", paramStr = "resEvaluateShopReDomain", description = "分值评定，商家")
	public void updateScoresShop(ResEvaluateShopReDomain resEvaluateShopReDomain);

	/**
	 * 分值评定，商品
	 * @param resEvaluateGoodsReDomain
	 */
	@ApiMethod(code = "res.resScore.updateScoresGoods", name = "分值评定，商品", paramStr = "resEvaluateGoodsReDomain", description = "分值评定，商品")
	public void updateScoresGoods(ResEvaluateGoodsReDomain resEvaluateGoodsReDomain);
	
	/**
	 * 商家、商品评分服务的slave新增
	 * 
	 * @param resScoreDetailDomain
	 * @return String
	 */ 
	@ApiMethod(code = "res.resScore.saveScopeDetail", name = "商家、商品评分服务新增", paramStr = "resScoreDetailDomain", description = "商家、商品评分服务新增")
	public String saveScopeDetail(ResScoreDetailDomain resScoreDetailDomain)
			throws ApiException;

	/**
	 * 商家、商品评分服务的slave状态更新
	 * 
	 * @param scoreDetailId, dataState,oldDataState
	 * @return void
	 */ 
	@ApiMethod(code = "res.resScore.updateScopeDetailState", name = "商家、商品评分服务状态更新", paramStr = "scoreDetailId,dataState,oldDataState", description = "商家、商品评分服务状态更新")
	public void updateScopeDetailState(Integer scoreDetailId, Integer dataState, Integer oldDataState)
			throws ApiException;

	/**
	 * 商家、商品评分服务的slave修改
	 * 
	 * @param resScoreDetailDomain
	 * @return void
	 */ 
	@ApiMethod(code = "res.resScore.updateScopeDetail", name = "商家、商品评分服务修改", paramStr = "resScoreDetailDomain", description = "商家、商品评分服务修改")
	public void updateScopeDetail(ResScoreDetailDomain resScoreDetailDomain)
			throws ApiException;

	/**
	 * 根据ID获取商家、商品评分服务的slave
	 * @param scoreDetailId
	 * @return ResScoreDetail
	 */ 
	@ApiMethod(code = "res.resScore.getScopeDetail", name = "根据ID获取商家、商品评分服务", paramStr = "scoreDetailId", description = "根据ID获取商家、商品评分服务")
	public ResScoreDetail getScopeDetail(Integer scoreDetailId);

    /**
	 * 根据ID删除商家、商品评分服务的slave
	 * 
	 * @param scoreDetailId
	 * @return void
	 */ 
	@ApiMethod(code = "res.resScore.deleteScopeDetail", name = "根据ID删除商家、商品评分服务", paramStr = "scoreDetailId", description = "根据ID删除商家、商品评分服务")
	public void deleteScopeDetail(Integer scoreDetailId)
			throws ApiException;

	/**
	 * 商家、商品评分服务的slave分页查询
	 * 
	 * @param map
	 * @return  QueryResult<ResScoreDetail>
	 */ 
	@ApiMethod(code = "res.resScore.queryScopeDetailPage", name = "商家、商品评分服务分页查询", paramStr = "map", description = "商家、商品评分服务分页查询")
	public QueryResult<ResScoreDetail> queryScopeDetailPage(Map<String, Object> map);

	/**
	 * 根据code获取商家、商品评分服务的slave
	 * @param map
	 * @return ResScoreDetail
	 */
	@ApiMethod(code = "res.resScore.getScopeDetailByCode", name = "根据code获取商家、商品评分服务", paramStr = "map", description = "根据code获取商家、商品评分服务")
	public ResScoreDetail getScopeDetailByCode(Map<String, Object> map);

	/**
	 * 根据code删除商家、商品评分服务
	 * 
	 * @param map
	 * @return void
	 */ 
	@ApiMethod(code = "res.resScore.deleteScopeDetailByCode", name = "根据code删除商家、商品评分服务", paramStr = "map", description = "根据code删除商家、商品评分服务")
	public void deleteScopeDetailByCode(Map<String, Object> map);
	
}
