package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDpriceConfDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceConfbakDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisDprice;
import com.talvibex.laser.service.distribution.model.DisDpriceConf;
import com.talvibex.laser.service.distribution.model.DisDpriceConfbak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
* 渠道商品价格设置接口
* <p>Title: DisDpriceService接口</p>
* <p>Description: 渠道商品价格设置管理接口类</p>
 */
@ApiService(id = "disDpriceService", name = "渠道商品价格设置", description = "渠道商品价格设置服务")
 public interface DisDpriceService  extends BaseService {
		/**
		* 渠道商品价格设置新增
		* @param disDpriceDomain
		* @throws ApiException
		 */
    @ApiMethod(code = "dis.dprice.saveDprice", name = "渠道商品价格设置新增", paramStr = "disDpriceDomain", description = "渠道商品价格设置新增")
    public String saveDprice(DisDpriceDomain disDpriceDomain) throws ApiException;
    
   /**
		 * 渠道商品价格设置批量新增
		 * @param disDpriceDomainList
		 * @throws ApiException
		 */
    @ApiMethod(code = "dis.dprice.saveDpriceBatch", name = "渠道商品价格设置批量新增", paramStr = "disDpriceDomainList", description = "渠道商品价格设置批量新增")
    public String saveDpriceBatch(List<DisDpriceDomain> disDpriceDomainList) throws ApiException;
    /**
     * 渠道商品价格设置状态更新ID
     * @param dpriceId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dprice.updateDpriceState", name = "渠道商品价格设置状态更新ID", paramStr = "dpriceId,dataState,oldDataState", description = "渠道商品价格设置状态更新ID")
    public void updateDpriceState(Integer dpriceId,Integer dataState,Integer oldDataState) throws ApiException;
   
    /**
		 * 渠道商品价格设置状态更新CODE
		 * @param dpriceCode
		 * @param dataState
		 * @param oldDataState
		 * @throws ApiException
		 */
    @ApiMethod(code = "dis.dprice.updateDpriceStateByCode", name = "渠道商品价格设置状态更新CODE", paramStr = "tenantCode,dpriceCode,dataState,oldDataState", description = "渠道商品价格设置状态更新CODE")
    public void updateDpriceStateByCode(String tenantCode,String dpriceCode, Integer dataState, Integer oldDataState) throws ApiException;
    
    /**
		 * 渠道商品价格设置修改
		 * @param disDpriceDomain
		 * @throws ApiException
		 */
    @ApiMethod(code = "dis.dprice.updateDprice", name = "渠道商品价格设置修改", paramStr = "disDpriceDomain", description = "渠道商品价格设置修改")
    public void updateDprice(DisDpriceDomain disDpriceDomain) throws ApiException;

    /**
		 * 根据ID获取
		 * @param dpriceId
		 */
    @ApiMethod(code = "dis.dprice.getDprice", name = "根据ID获取渠道商品价格设置", paramStr = "dpriceId", description = "根据ID获取渠道商品价格设置")
    public DisDprice getDprice(Integer dpriceId);
    
      /**
		 * 根据ID删除
		 * @param dpriceId
		 * @throws ApiException
		 */
    @ApiMethod(code = "dis.dprice.deleteDprice", name = "根据ID删除渠道商品价格设置", paramStr = "dpriceId", description = "根据ID删除渠道商品价格设置")
    public void deleteDprice(Integer dpriceId) throws ApiException ;

    
    /**
			 * 渠道商品价格设置分页查询
			 * @param map
			 * @return QueryResult<DisDprice>
			 */
    @ApiMethod(code = "dis.dprice.queryDpricePage", name = "渠道商品价格设置分页查询", paramStr = "map", description = "渠道商品价格设置分页查询")
		public QueryResult<DisDprice> queryDpricePage(Map<String, Object> map);

    /**
				 * 根据code获取
				 * @param dpriceCode
				 */
		@ApiMethod(code = "dis.dprice.getDpriceByCode", name = "根据code获取渠道商品价格设置", paramStr = "tenantCode,dpriceCode", description = "根据code获取渠道商品价格设置")
		public DisDprice getDpriceByCode(String tenantCode, String dpriceCode) throws ApiException;


    
		
		/**
				 * 根据code删除
				 * @param dpriceCode
				 * @throws ApiException
				 */
		@ApiMethod(code = "dis.dprice.deleteDpriceByCode", name = "根据code删除渠道商品价格设置", paramStr = "tenantCode,dpriceCode", description = "根据code删除渠道商品价格设置")
		public void deleteDpriceByCode(String tenantCode, String dpriceCode) throws ApiException;

    /**
	 * 渠道商品价格设置新增
	 * @param disDpriceConfDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "dis.dprice.saveDpriceConf", name = "渠道商品价格设置新增", paramStr = "disDpriceConfDomain", description = "渠道商品价格设置新增")
    public String saveDpriceConf(DisDpriceConfDomain disDpriceConfDomain) throws ApiException;
    
   /**
	 * 渠道商品价格设置批量新增
	 * @param disDpriceConfDomainList
	 * @throws ApiException
	 */
    @ApiMethod(code = "dis.dprice.saveDpriceConfBatch", name = "渠道商品价格设置批量新增", paramStr = "disDpriceConfDomainList", description = "渠道商品价格设置批量新增")
    public String saveDpriceConfBatch(List<DisDpriceConfDomain> disDpriceConfDomainList) throws ApiException;
    /**
     * 渠道商品价格设置状态更新ID
     * @param dpriceConfId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dprice.updateDpriceConfState", name = "渠道商品价格设置状态更新ID", paramStr = "dpriceConfId,dataState,oldDataState", description = "渠道商品价格设置状态更新ID")
    public void updateDpriceConfState(Integer dpriceConfId,Integer dataState,Integer oldDataState) throws ApiException;
   
    /**
	 * 渠道商品价格设置状态更新CODE
	 * @param dpriceConfCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
    @ApiMethod(code = "dis.dprice.updateDpriceConfStateByCode", name = "渠道商品价格设置状态更新CODE", paramStr = "tenantCode,dpriceConfCode,dataState,oldDataState", description = "渠道商品价格设置状态更新CODE")
    public void updateDpriceConfStateByCode(String tenantCode,String dpriceConfCode, Integer dataState, Integer oldDataState) throws ApiException;
    
    /**
	 * 渠道商品价格设置修改
	 * @param disDpriceConfDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "dis.dprice.updateDpriceConf", name = "渠道商品价格设置修改", paramStr = "disDpriceConfDomain", description = "渠道商品价格设置修改")
    public void updateDpriceConf(DisDpriceConfDomain disDpriceConfDomain) throws ApiException;

    /**
	 * 根据ID获取
	 * @param dpriceConfId
	 */
    @ApiMethod(code = "dis.dprice.getDpriceConf", name = "根据ID获取渠道商品价格设置", paramStr = "dpriceConfId", description = "根据ID获取渠道商品价格设置")
    public DisDpriceConf getDpriceConf(Integer dpriceConfId);
    
      /**
	 * 根据ID删除
	 * @param dpriceConfId
	 * @throws ApiException
	 */
    @ApiMethod(code = "dis.dprice.deleteDpriceConf", name = "根据ID删除渠道商品价格设置", paramStr = "dpriceConfId", description = "根据ID删除渠道商品价格设置")
    public void deleteDpriceConf(Integer dpriceConfId) throws ApiException ;

  
	/**
	 * Batch form of deleteDpriceConf that takes DisDpriceConf ids as a List of Integer instead of
	 * one id, with dpriceConfIdList as its only paramStr entry. Only the conf family has a batch
	 * delete by id; DisDprice and DisDpriceConfbak rows are removed one id, or one tenantCode and
	 * code pair, per call. The signature sets no rule for an empty list, a null entry or a
	 * repeated id, so a caller cannot rely on any of those from the contract alone. Failures
	 * surface as ApiException, like the single-id delete.
	 */
	@ApiMethod(code = "dis.dprice.deleteBatchDpriceConf", name = "根据ID批量删除渠道商品价格设置", paramStr = "dpriceConfIdList", description = "根据ID删除渠道商品价格设置")
	public void deleteBatchDpriceConf(List<Integer> dpriceConfIdList) throws ApiException;
    
    /**
		 * 渠道商品价格设置分页查询
		 * @param map
		 * @return QueryResult<DisDpriceConf>
		 */
    @ApiMethod(code = "dis.dprice.queryDpriceConfPage", name = "渠道商品价格设置分页查询", paramStr = "map", description = "渠道商品价格设置分页查询")
	public QueryResult<DisDpriceConf> queryDpriceConfPage(Map<String, Object> map);

    /**
		 * 根据code获取
		 * @param dpriceConfCode
		 */
	@ApiMethod(code = "dis.dprice.getDpriceConfByCode", name = "根据code获取渠道商品价格设置", paramStr = "tenantCode,dpriceConfCode", description = "根据code获取渠道商品价格设置")
	public DisDpriceConf getDpriceConfByCode(String tenantCode, String dpriceConfCode) throws ApiException;

		
	/**
		 * 根据code删除
		 * @param dpriceConfCode
		 * @throws ApiException
		 */
	@ApiMethod(code = "dis.dprice.deleteDpriceConfByCode", name = "根据code删除渠道商品价格设置", paramStr = "tenantCode,dpriceConfCode", description = "根据code删除渠道商品价格设置")
	public void deleteDpriceConfByCode(String tenantCode, String dpriceConfCode) throws ApiException;
    /**
	 * 渠道商品价格设置新增
	 * @param disDpriceConfbakDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "dis.dprice.saveDpriceConfbak", name = "渠道商品价格设置新增", paramStr = "disDpriceConfbakDomain", description = "渠道商品价格设置新增")
    public String saveDpriceConfbak(DisDpriceConfbakDomain disDpriceConfbakDomain) throws ApiException;
    
   /**
	 * 渠道商品价格设置批量新增
	 * @param disDpriceConfbakDomainList
	 * @throws ApiException
	 */
    @ApiMethod(code = "dis.dprice.saveDpriceConfbakBatch", name = "渠道商品价格设置批量新增", paramStr = "disDpriceConfbakDomainList", description = "渠道商品价格设置批量新增")
    public String saveDpriceConfbakBatch(List<DisDpriceConfbakDomain> disDpriceConfbakDomainList) throws ApiException;
    /**
     * 渠道商品价格设置状态更新ID
     * @param dpriceConfbakId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dprice.updateDpriceConfbakState", name = "渠道商品价格设置状态更新ID", paramStr = "dpriceConfbakId,dataState,oldDataState", description = "渠道商品价格设置状态更新ID")
    public void updateDpriceConfbakState(Integer dpriceConfbakId,Integer dataState,Integer oldDataState) throws ApiException;
   
    /**
	 * 渠道商品价格设置状态更新CODE
	 * @param dpriceConfbakCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
    @ApiMethod(code = "dis.dprice.updateDpriceConfbakStateByCode", name = "渠道商品价格设置状态更新CODE", paramStr = "tenantCode,dpriceConfbakCode,dataState,oldDataState", description = "渠道商品价格设置状态更新CODE")
    public void updateDpriceConfbakStateByCode(String tenantCode,String dpriceConfbakCode, Integer dataState, Integer oldDataState) throws ApiException;
    
    /**
	 * 渠道商品价格设置修改
	 * @param disDpriceConfbakDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "dis.dprice.updateDpriceConfbak", name = "渠道商品价格设置修改", paramStr = "disDpriceConfbakDomain", description = "渠道商品价格设置修改")
    public void updateDpriceConfbak(DisDpriceConfbakDomain disDpriceConfbakDomain) throws ApiException;

    /**
	 * 根据ID获取
	 * @param dpriceConfbakId
	 */
    @ApiMethod(code = "dis.dprice.getDpriceConfbak", name = "根据ID获取渠道商品价格设置", paramStr = "dpriceConfbakId", description = "根据ID获取渠道商品价格设置")
    public DisDpriceConfbak getDpriceConfbak(Integer dpriceConfbakId);
    
      /**
	 * 根据ID删除
	 * @param dpriceConfbakId
	 * @throws ApiException
	 */
    @ApiMethod(code = "dis.dprice.deleteDpriceConfbak", name = "根据ID删除渠道商品价格设置", paramStr = "dpriceConfbakId", description = "根据ID删除渠道商品价格设置")
    public void deleteDpriceConfbak(Integer dpriceConfbakId) throws ApiException ;

    
    /**
		 * 渠道商品价格设置分页查询
		 * @param map
		 * @return QueryResult<DisDpriceConfbak>
		 */
    @ApiMethod(code = "dis.dprice.queryDpriceConfbakPage", name = "渠道商品价格设置分页查询", paramStr = "map", description = "渠道商品价格设置分页查询")
	public QueryResult<DisDpriceConfbak> queryDpriceConfbakPage(Map<String, Object> map);

    /**
		 * 根据code获取
		 * @param dpriceConfbakCode
		 */
	@ApiMethod(code = "dis.dprice.getDpriceConfbakByCode", name = "根据code获取渠道商品价格设置", paramStr = "tenantCode,dpriceConfbakCode", description = "根据code获取渠道商品价格设置")
	public DisDpriceConfbak getDpriceConfbakByCode(String tenantCode, String dpriceConfbakCode) throws ApiException;

		
	/**
		 * 根据code删除
		 * @param dpriceConfbakCode
		 * @throws ApiException
		 */
	@ApiMethod(code = "dis.dprice.deleteDpriceConfbakByCode", name = "根据code删除渠道商品价格设置", paramStr = "tenantCode,dpriceConfbakCode", description = "根据code删除渠道商品价格设置")
	public void deleteDpriceConfbakByCode(String tenantCode, String dpriceConfbakCode) throws ApiException;

	
	/**
	 * Takes no arguments and returns nothing, which matches its empty paramStr, and its annotation
	 * labels it as loading prices. Its code equals the Java method name, as with
	 * makeDpriceLoadCacheDataState and updateDpriceLoadCacheDataState but unlike
	 * saveDpriceLoadCache, so callers can address it by either. It declares no throws clause, so
	 * the checked ApiException cannot leave it; a caller only sees failure through an unchecked
	 * exception, and only success or that exception tells the caller anything, since there is no
	 * return value to inspect.
	 */
	@ApiMethod(code = "dis.dprice.queryDpriceLoadCache", name = "加载价格", paramStr = "", description = "加载价格")
	public void queryDpriceLoadCache() ;
	
	/**
	 * The Java name saveDpriceLoadCache and the published code dis.dprice.makeDpriceLoadCache
	 * differ, so a caller going through the code must use makeDpriceLoadCache while code calling
	 * the interface directly uses saveDpriceLoadCache; renaming either one affects only the
	 * callers that use that name. The annotation labels the operation as cancelling price settings
	 * that have expired. Like the other cache methods it takes no arguments, returns nothing and
	 * declares no ApiException, so any failure can only reach the caller as an unchecked
	 * exception.
	 */
	@ApiMethod(code = "dis.dprice.makeDpriceLoadCache", name = "取消已过期的价格设置", paramStr = "", description = "取消已过期的价格设置")
	public void saveDpriceLoadCache() ;
	
	/**
	 * Labelled as handling price settings taking effect and lapsing, and it shares that exact name
	 * and description text with updateDpriceLoadCacheDataState. The two can therefore be told
	 * apart only by their codes and return types: this one returns nothing, while the other hands
	 * back a List of DisChannelsend. Anyone choosing between them by the human-readable label
	 * alone would not see a difference, so the code string is what selects the intended behaviour.
	 * It takes no arguments, has an empty paramStr and declares no ApiException.
	 */
	@ApiMethod(code = "dis.dprice.makeDpriceLoadCacheDataState", name = "价格设置生效失效处理", paramStr = "", description = "价格设置生效失效处理")
	public void makeDpriceLoadCacheDataState() ;
	
	/**
	 * Carries the same name and description as makeDpriceLoadCacheDataState but is the only
	 * no-argument cache method that gives its caller a result, a List of DisChannelsend. Because
	 * the element type differs from the three dprice record types used elsewhere in this
	 * interface, the result comes from a type outside those families rather than from any of the
	 * DisDprice, DisDpriceConf or DisDpriceConfbak reads. The declaration does not rule out an
	 * empty list or null, so code iterating the result has nothing in the contract to lean on for
	 * either case. No ApiException is declared, so failures can only reach the caller as unchecked
	 * exceptions.
	 */
	@ApiMethod(code = "dis.dprice.updateDpriceLoadCacheDataState", name = "价格设置生效失效处理", paramStr = "", description = "价格设置生效失效处理")
	public List<DisChannelsend> updateDpriceLoadCacheDataState() ;
	
	/**
	 * 根据dpriceCode删除渠道商品价格设置
	 * @param tenantCode
	 * @param dpriceCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dprice.deleteDpriceConfByPriceCode", name = "根据dpriceCode删除渠道商品价格设置", paramStr = "tenantCode,dpriceCode", description = "根据dpriceCode删除渠道商品价格设置")
	public void deleteDpriceConfByPriceCode(String tenantCode, String dpriceCode) throws ApiException;
	
	/**
	 *设置商品同步渠道商品价格设置批量新增
	 * @param disDpriceConfDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dprice.saveDpriceConfBatchByGoods", name = "设置商品同步渠道商品价格设置批量新增", paramStr = "disDpriceConfDomainList", description = "设置商品同步渠道商品价格设置批量新增")
	public String saveDpriceConfBatchByGoods(List<DisDpriceConfDomain> disDpriceConfDomainList) throws ApiException; 
	
	/**
	 *设置商品同步渠道商品价格设置批量新增
	 * @param disDpriceConfDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dprice.delDpriceConfByGoods", name = "设置商品同步渠道商品价格设置批量新增", paramStr = "disDpriceConfDomain", description = "设置商品同步渠道商品价格设置批量新增")
	public void delDpriceConfByGoods(DisDpriceConfDomain disDpriceConfDomain) throws ApiException;
	
	/**
	 * 新增或修改
	 * @param disDpriceDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dprice.saveOrUpdateDpriceBatch", name = "新增或修改", paramStr = "disDpriceDomainList", description = "新增或修改")
	public void saveOrUpdateDpriceBatch(List<DisDpriceDomain> disDpriceDomainList) throws ApiException;
	
	/**
	 * 审核回调
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dprice.updateAuditCall", name = "审核回调", paramStr = "map", description = "审核回调")
	public void updateAuditCall(Map<String, Object> map) throws ApiException;
	
	
	/**
	 *设置商品同步渠道商品价格设置加入进审批流
	 * @param disDpriceConfDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dprice.saveDpriceToApprovalProcess", name = "设置商品同步渠道商品价格设置加入进审批流", paramStr = "disDpriceConfDomainList", description = "设置商品同步渠道商品价格设置加入进审批流")
	public void saveDpriceToApprovalProcess(List<DisDpriceConfDomain> disDpriceConfDomainList) throws ApiException; 
	
	/**
	 * 获取缓存
	 * @param key
	 * @param field
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dprice.getLoadCache", name = "获取缓存", paramStr = "key,field", description = "获取缓存")
	public String getLoadCache(String key,String field) throws ApiException;

	
	/**
	 * 渠道商品价格设置状态更新ID
	 * @param dpriceId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dprice.updateDpriceStateNew", name = "渠道商品价格设置状态更新ID", paramStr = "dpriceId,dataState,oldDataState,map", description = "渠道商品价格设置状态更新ID")
	public void updateDpriceStateNew(Integer dpriceId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * 渠道商品价格设置状态更新CODE
	 * @param tenantCode
	 * @param dpriceCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dprice.updateDpriceStateByCodeNew", name = "渠道商品价格设置状态更新CODE", paramStr = "tenantCode,dpriceCode,dataState,oldDataState,map", description = "渠道商品价格设置状态更新CODE")
	public void updateDpriceStateByCodeNew(String tenantCode,String dpriceCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;
}
