package com.talvibex.laser.service.financialvoucher.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsGoodsDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoods;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsData;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsGoods;

import java.util.List;
import java.util.Map;

/**
 * 凭证单
 */
@ApiService(id = "fvSendgoodsService", name = "凭证单", description = "凭证单服务")
public interface FvSendgoodsService extends BaseService
{
	
	    /**
	     * 凭证单新增
	     */
	    @ApiMethod(code = "fv.fvSendgoods.saveSendgoods", name = "凭证单新增", paramStr = "fvSendgoodsDomain",description = "凭证单新增")
		List<FvSendgoodsData> saveSendgoods(FvSendgoodsDomain fvSendgoodsDomain) throws ApiException;
		
		/**
		 * 凭证单批量新增
		 */
		@ApiMethod(code = "fv.fvSendgoods.saveSendgoodsBatch", name = "凭证单批量新增", paramStr = "fvSendgoodsDomainList",description = "凭证单批量新增")
		List<FvSendgoodsData> saveSendgoodsBatch(List<FvSendgoodsDomain> fvSendgoodsDomainList) throws ApiException;
		
		/**
		 * 凭证单状态更新ID
		 */
		@ApiMethod(code = "fv.fvSendgoods.updateSendgoodsState", name = "凭证单状态更新ID", paramStr = "sendgoodsId,dataState,oldDataState,map",description = "凭证单状态更新ID")
		List<FvSendgoodsData> updateSendgoodsState(Integer sendgoodsId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	    
	    /**
	     * 凭证单状态更新CODE
	     */
	    @ApiMethod(code = "fv.fvSendgoods.updateSendgoodsStateByCode", name = "凭证单状态更新CODE", paramStr = "tenantCode,sendgoodsCode,dataState,oldDataState,map",description = "凭证单状态更新CODE")
	    List<FvSendgoodsData> updateSendgoodsStateByCode(String tenantCode,String sendgoodsCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
		
		/**
		 * 凭证单修改
		 */
	    @ApiMethod(code = "fv.fvSendgoods.updateSendgoods", name = "凭证单修改", paramStr = "fvSendgoodsDomain",description = "凭证单修改")
		List<FvSendgoodsData> updateSendgoods(FvSendgoodsDomain fvSendgoodsDomain) throws ApiException;
		
		/**
		 * 根据ID获取
		 */
		@ApiMethod(code = "fv.fvSendgoods.getSendgoods", name = "根据ID获取凭证单", paramStr = "sendgoodsId",description = "根据ID获取凭证单")
		FvSendgoods getSendgoods(Integer sendgoodsId);
		
		/**
		 * 根据ID删除
		 */
		@ApiMethod(code = "fv.fvSendgoods.deleteSendgoods", name = "根据ID删除凭证单", paramStr = "sendgoodsId",description = "根据ID删除凭证单")
		List<FvSendgoodsData> deleteSendgoods(Integer sendgoodsId) throws ApiException;
		
		/**
		 * 凭证单条件查询(总数，分页数据)
		 */
		@ApiMethod(code = "fv.fvSendgoods.querySendgoodsPage", name = "凭证单分页查询", paramStr = "map", description = "凭证单分页查询")
		QueryResult<FvSendgoods> querySendgoodsPage(Map<String, Object> paramMap);
		
		

		
		
		/**
		 * 根据CODE获取
		 */
	    @ApiMethod(code = "fv.fvSendgoods.getSendgoodsByCode", name = "根据code获取凭证单", paramStr = "tenantCode,sendgoodsCode", description = "根据code获取凭证单")
	    FvSendgoods getSendgoodsByCode( String tenantCode,String sendgoodsCode) throws ApiException;
		
	    /**
	     * 根据CODE删除
	     */
	    @ApiMethod(code = "fv.fvSendgoods.deleteSendgoodsByCode", name = "根据code删除凭证单", paramStr = "tenantCode,sendgoodsCode", description = "根据code删除凭证单")
	    List<FvSendgoodsData> deleteSendgoodsByCode( String tenantCode,String sendgoodsCode) throws ApiException;
	    
	    /**
	     * 凭证单新增
	     */
	    @ApiMethod(code = "fv.fvSendgoods.savesendgoodsGoods", name = "凭证单新增", paramStr = "fvSendgoodsGoodsDomain", description = "凭证单新增")
	    String savesendgoodsGoods(FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain) throws ApiException;

	    /**
	     * 凭证单批量新增
	     */
	    @ApiMethod(code = "fv.fvSendgoods.savesendgoodsGoodsBatch", name = "凭证单批量新增", paramStr = "fvSendgoodsGoodsDomainList", description = "凭证单批量新增")
	    String savesendgoodsGoodsBatch(List<FvSendgoodsGoodsDomain> fvSendgoodsGoodsDomainList) throws ApiException;

	    /**
	     * 凭证单状态更新ID
	     */
	    @ApiMethod(code = "fv.fvSendgoods.updatesendgoodsGoodsState", name = "凭证单状态更新ID", paramStr = "sendgoodsGoodsId,dataState,oldDataState,map", description = "凭证单状态更新ID")
	    void updatesendgoodsGoodsState(Integer sendgoodsGoodsId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	    /**
	     * 凭证单状态更新CODE
	     */
	    @ApiMethod(code = "fv.fvSendgoods.updatesendgoodsGoodsStateByCode", name = "凭证单状态更新CODE", paramStr = "tenantCode,sendgoodsGoodsCode,dataState,oldDataState,map", description = "凭证单状态更新CODE")
	    void updatesendgoodsGoodsStateByCode(String tenantCode,String sendgoodsGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	    /**
	     * 凭证单修改
	     */
	    @ApiMethod(code = "fv.fvSendgoods.updatesendgoodsGoods", name = "凭证单修改", paramStr = "fvSendgoodsGoodsDomain", description = "凭证单修改")
	    void updatesendgoodsGoods(FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain) throws ApiException;

	    /**
	     * 根据ID获取
	     */
	    @ApiMethod(code = "fv.fvSendgoods.getsendgoodsGoods", name = "根据ID获取凭证单", paramStr = "sendgoodsGoodsId", description = "根据ID获取凭证单")
	    FvSendgoodsGoods getsendgoodsGoods(Integer sendgoodsGoodsId);

	    /**
	     * 根据ID删除
	     */
	    @ApiMethod(code = "fv.fvSendgoods.deletesendgoodsGoods", name = "根据ID删除凭证单", paramStr = "sendgoodsGoodsId", description = "根据ID删除凭证单")
	    void deletesendgoodsGoods(Integer sendgoodsGoodsId) throws ApiException;

	    /**
	     * 凭证单条件查询(总数，分页数据)
	     */
	    @ApiMethod(code = "fv.fvSendgoods.querysendgoodsGoodsPage", name = "凭证单分页查询", paramStr = "map", description = "凭证单分页查询")
	    QueryResult<FvSendgoodsGoods> querysendgoodsGoodsPage(Map<String, Object> paramMap);

	    /**
	     * 根据CODE获取
	     */
	    @ApiMethod(code = "fv.fvSendgoods.getsendgoodsGoodsByCode", name = "根据code获取凭证单", paramStr = "tenantCode,sendgoodsGoodsCode", description = "根据code获取凭证单")
	    FvSendgoodsGoods getsendgoodsGoodsByCode( String tenantCode,String sendgoodsGoodsCode) throws ApiException;

	    /**
	     * 根据CODE删除
	     */
	    @ApiMethod(code = "fv.fvSendgoods.deletesendgoodsGoodsByCode", name = "根据code删除凭证单", paramStr = "tenantCode,sendgoodsGoodsCode", description = "根据code删除凭证单")
	    void deletesendgoodsGoodsByCode( String tenantCode,String sendgoodsGoodsCode) throws ApiException;

	  
}
