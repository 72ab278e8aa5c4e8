package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuNumDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuNumskuDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPriceDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPricelistDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPriceskuDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuRemDomain;
import com.talvibex.laser.service.resources.domain.RsChannlGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsChannlSkuDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsFile;
import com.talvibex.laser.service.resources.model.RsChannelgoodsRel;
import com.talvibex.laser.service.resources.model.RsChannelgoodsShop;
import com.talvibex.laser.service.resources.model.RsChannelgoodsWh;
import com.talvibex.laser.service.resources.model.RsChannelskuNum;
import com.talvibex.laser.service.resources.model.RsChannelskuNumsku;
import com.talvibex.laser.service.resources.model.RsChannelskuPrice;
import com.talvibex.laser.service.resources.model.RsChannelskuPricelist;
import com.talvibex.laser.service.resources.model.RsChannelskuPricesku;
import com.talvibex.laser.service.resources.model.RsChannelskuRem;
import com.talvibex.laser.service.resources.model.RsChannlGoods;
import com.talvibex.laser.service.resources.model.RsChannlSku;

import java.util.List;
import java.util.Map;

/**
 * 渠道商品
 *
 */
@ApiService(id="rsChannelgoodsService",name="渠道商品",description="渠道商品服务")
public interface RsChannelgoodsService extends BaseService {
    
    /**
     * 渠道商品新增
     * @param rsChannelgoodsFileDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelgoodsFile", name = "渠道商品新增", paramStr = "rsChannelgoodsFileDomain", description = "渠道商品新增")
	public String saveChannelgoodsFile(RsChannelgoodsFileDomain rsChannelgoodsFileDomain) throws ApiException;

    /**
     * 渠道商品批量新增
     * @param rsChannelgoodsFileDomainList
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelgoodsFileBatch", name = "渠道商品批量新增", paramStr = "rsChannelgoodsFileDomainList", description = "渠道商品批量新增")
	public String saveChannelgoodsFileBatch(List<RsChannelgoodsFileDomain> rsChannelgoodsFileDomainList) throws ApiException;
		
    /**
     * 渠道商品状态更新ID
     * @param channelgoodsFileId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsChannlGoods.updateChannelgoodsFileState", name = "渠道商品状态更新ID", paramStr = "channelgoodsFileId,dataState,oldDataState,map", description = "渠道商品状态更新ID")
	public void updateChannelgoodsFileState(Integer channelgoodsFileId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;
	

	/**
	 * 渠道商品状态更新CODE
	 * @param tenantCode
	 * @param channelgoodsFileCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelgoodsFileStateByCode", name = "渠道商品状态更新CODE", paramStr = "tenantCode,channelgoodsFileCode,dataState,oldDataState,map", description = "渠道商品状态更新CODE")
	public void updateChannelgoodsFileStateByCode(String tenantCode, String channelgoodsFileCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	

    /**
     * 渠道商品修改
     * @param rsChannelgoodsFileDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelgoodsFile", name = "渠道商品修改", paramStr = "rsChannelgoodsFileDomain", description = "渠道商品修改")
	public void updateChannelgoodsFile(RsChannelgoodsFileDomain rsChannelgoodsFileDomain) throws ApiException;
		
	/**
	 * 根据ID获取渠道商品
	 */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelgoodsFile", name = "根据ID获取渠道商品", paramStr = "channelgoodsFileId", description = "根据ID获取渠道商品")
	public RsChannelgoodsFile getChannelgoodsFile(Integer channelgoodsFileId);
	
	
    /**
     * 根据ID删除渠道商品
     * @param channelgoodsFileId
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelgoodsFile", name = "根据ID删除渠道商品", paramStr = "channelgoodsFileId", description = "根据ID删除渠道商品")
	public void deleteChannelgoodsFile(Integer channelgoodsFileId) throws ApiException;
	
	
    /**
     * 渠道商品分页查询
     * @param paramMap
     * @return
     */
   	@ApiMethod(code = "rs.rsChannlGoods.queryChannelgoodsFilePage", name = "渠道商品分页查询", paramStr = "map", description = "渠道商品分页查询")
	public QueryResult<RsChannelgoodsFile> queryChannelgoodsFilePage(Map<String, Object> paramMap);
	
	
    /**
     * 根据code获取渠道商品
     * @param tenantCode
     * @param channelgoodsFileCode
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelgoodsFileByCode", name = "根据code获取渠道商品", paramStr = "tenantCode,channelgoodsFileCode", description = "根据code获取渠道商品")
	public RsChannelgoodsFile getChannelgoodsFileByCode(String tenantCode, String channelgoodsFileCode) throws ApiException;

	/**
	 * 根据code删除渠道商品
	 * @param tenantCode
	 * @param channelgoodsFileCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelgoodsFileByCode", name = "根据code删除渠道商品", paramStr = "tenantCode,channelgoodsFileCode", description = "根据code删除渠道商品")
	public void deleteChannelgoodsFileByCode(String tenantCode, String channelgoodsFileCode) throws ApiException;

	

         
    /**
     * 渠道商品新增
     * @param rsChannelgoodsRelDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelgoodsRel", name = "渠道商品新增", paramStr = "rsChannelgoodsRelDomain", description = "渠道商品新增")
	public String saveChannelgoodsRel(RsChannelgoodsRelDomain rsChannelgoodsRelDomain) throws ApiException;

    /**
     * 渠道商品批量新增
     * @param rsChannelgoodsRelDomainList
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelgoodsRelBatch", name = "渠道商品批量新增", paramStr = "rsChannelgoodsRelDomainList", description = "渠道商品批量新增")
	public String saveChannelgoodsRelBatch(List<RsChannelgoodsRelDomain> rsChannelgoodsRelDomainList) throws ApiException;
		
    /**
     * 渠道商品状态更新ID
     * @param channelgoodsRelId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsChannlGoods.updateChannelgoodsRelState", name = "渠道商品状态更新ID", paramStr = "channelgoodsRelId,dataState,oldDataState,map", description = "渠道商品状态更新ID")
	public void updateChannelgoodsRelState(Integer channelgoodsRelId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;
	

	/**
	 * 渠道商品状态更新CODE
	 * @param tenantCode
	 * @param channelgoodsRelCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelgoodsRelStateByCode", name = "渠道商品状态更新CODE", paramStr = "tenantCode,channelgoodsRelCode,dataState,oldDataState,map", description = "渠道商品状态更新CODE")
	public void updateChannelgoodsRelStateByCode(String tenantCode, String channelgoodsRelCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	

    /**
     * 渠道商品修改
     * @param rsChannelgoodsRelDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelgoodsRel", name = "渠道商品修改", paramStr = "rsChannelgoodsRelDomain", description = "渠道商品修改")
	public void updateChannelgoodsRel(RsChannelgoodsRelDomain rsChannelgoodsRelDomain) throws ApiException;
		
	/**
	 * 根据ID获取渠道商品
	 */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelgoodsRel", name = "根据ID获取渠道商品", paramStr = "channelgoodsRelId", description = "根据ID获取渠道商品")
	public RsChannelgoodsRel getChannelgoodsRel(Integer channelgoodsRelId);
	
	
    /**
     * 根据ID删除渠道商品
     * @param channelgoodsRelId
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelgoodsRel", name = "根据ID删除渠道商品", paramStr = "channelgoodsRelId", description = "根据ID删除渠道商品")
	public void deleteChannelgoodsRel(Integer channelgoodsRelId) throws ApiException;
	
	
    /**
     * 渠道商品分页查询
     * @param paramMap
     * @return
     */
   	@ApiMethod(code = "rs.rsChannlGoods.queryChannelgoodsRelPage", name = "渠道商品分页查询", paramStr = "map", description = "渠道商品分页查询")
	public QueryResult<RsChannelgoodsRel> queryChannelgoodsRelPage(Map<String, Object> paramMap);
	
	
    /**
     * 根据code获取渠道商品
     * @param tenantCode
     * @param channelgoodsRelCode
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelgoodsRelByCode", name = "根据code获取渠道商品", paramStr = "tenantCode,channelgoodsRelCode", description = "根据code获取渠道商品")
	public RsChannelgoodsRel getChannelgoodsRelByCode(String tenantCode, String channelgoodsRelCode) throws ApiException;

	/**
	 * 根据code删除渠道商品
	 * @param tenantCode
	 * @param channelgoodsRelCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelgoodsRelByCode", name = "根据code删除渠道商品", paramStr = "tenantCode,channelgoodsRelCode", description = "根据code删除渠道商品")
	public void deleteChannelgoodsRelByCode(String tenantCode, String channelgoodsRelCode) throws ApiException;

	

         
    /**
     * 渠道商品新增
     * @param rsChannelgoodsShopDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelgoodsShop", name = "渠道商品新增", paramStr = "rsChannelgoodsShopDomain", description = "渠道商品新增")
	public String saveChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain) throws ApiException;

    /**
     * 渠道商品批量新增
     * @param rsChannelgoodsShopDomainList
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelgoodsShopBatch", name = "渠道商品批量新增", paramStr = "rsChannelgoodsShopDomainList", description = "渠道商品批量新增")
	public String saveChannelgoodsShopBatch(List<RsChannelgoodsShopDomain> rsChannelgoodsShopDomainList) throws ApiException;
		
    /**
     * 渠道商品状态更新ID
     * @param channelgoodsShopId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsChannlGoods.updateChannelgoodsShopState", name = "渠道商品状态更新ID", paramStr = "channelgoodsShopId,dataState,oldDataState,map", description = "渠道商品状态更新ID")
	public void updateChannelgoodsShopState(Integer channelgoodsShopId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;
	

	/**
	 * 渠道商品状态更新CODE
	 * @param tenantCode
	 * @param channelgoodsShopCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelgoodsShopStateByCode", name = "渠道商品状态更新CODE", paramStr = "tenantCode,channelgoodsShopCode,dataState,oldDataState,map", description = "渠道商品状态更新CODE")
	public void updateChannelgoodsShopStateByCode(String tenantCode, String channelgoodsShopCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	

    /**
     * 渠道商品修改
     * @param rsChannelgoodsShopDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelgoodsShop", name = "渠道商品修改", paramStr = "rsChannelgoodsShopDomain", description = "渠道商品修改")
	public void updateChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain) throws ApiException;
		
	/**
	 * 根据ID获取渠道商品
	 */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelgoodsShop", name = "根据ID获取渠道商品", paramStr = "channelgoodsShopId", description = "根据ID获取渠道商品")
	public RsChannelgoodsShop getChannelgoodsShop(Integer channelgoodsShopId);
	
	
    /**
     * 根据ID删除渠道商品
     * @param channelgoodsShopId
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelgoodsShop", name = "根据ID删除渠道商品", paramStr = "channelgoodsShopId", description = "根据ID删除渠道商品")
	public void deleteChannelgoodsShop(Integer channelgoodsShopId) throws ApiException;
	
	
    /**
     * 渠道商品分页查询
     * @param paramMap
     * @return
     */
   	@ApiMethod(code = "rs.rsChannlGoods.queryChannelgoodsShopPage", name = "渠道商品分页查询", paramStr = "map", description = "渠道商品分页查询")
	public QueryResult<RsChannelgoodsShop> queryChannelgoodsShopPage(Map<String, Object> paramMap);
	
	
    /**
     * 根据code获取渠道商品
     * @param tenantCode
     * @param channelgoodsShopCode
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelgoodsShopByCode", name = "根据code获取渠道商品", paramStr = "tenantCode,channelgoodsShopCode", description = "根据code获取渠道商品")
	public RsChannelgoodsShop getChannelgoodsShopByCode(String tenantCode, String channelgoodsShopCode) throws ApiException;

	/**
	 * 根据code删除渠道商品
	 * @param tenantCode
	 * @param channelgoodsShopCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelgoodsShopByCode", name = "根据code删除渠道商品", paramStr = "tenantCode,channelgoodsShopCode", description = "根据code删除渠道商品")
	public void deleteChannelgoodsShopByCode(String tenantCode, String channelgoodsShopCode) throws ApiException;

	

         
    /**
     * 渠道商品新增
     * @param rsChannelgoodsWhDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelgoodsWh", name = "渠道商品新增", paramStr = "rsChannelgoodsWhDomain", description = "渠道商品新增")
	public String saveChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain) throws ApiException;

    /**
     * 渠道商品批量新增
     * @param rsChannelgoodsWhDomainList
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelgoodsWhBatch", name = "渠道商品批量新增", paramStr = "rsChannelgoodsWhDomainList", description = "渠道商品批量新增")
	public String saveChannelgoodsWhBatch(List<RsChannelgoodsWhDomain> rsChannelgoodsWhDomainList) throws ApiException;
		
    /**
     * 渠道商品状态更新ID
     * @param channelgoodsWhId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsChannlGoods.updateChannelgoodsWhState", name = "渠道商品状态更新ID", paramStr = "channelgoodsWhId,dataState,oldDataState,map", description = "渠道商品状态更新ID")
	public void updateChannelgoodsWhState(Integer channelgoodsWhId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;
	

	/**
	 * 渠道商品状态更新CODE
	 * @param tenantCode
	 * @param channelgoodsWhCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelgoodsWhStateByCode", name = "渠道商品状态更新CODE", paramStr = "tenantCode,channelgoodsWhCode,dataState,oldDataState,map", description = "渠道商品状态更新CODE")
	public void updateChannelgoodsWhStateByCode(String tenantCode, String channelgoodsWhCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	

    /**
     * 渠道商品修改
     * @param rsChannelgoodsWhDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelgoodsWh", name = "渠道商品修改", paramStr = "rsChannelgoodsWhDomain", description = "渠道商品修改")
	public void updateChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain) throws ApiException;
		
	/**
	 * 根据ID获取渠道商品
	 */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelgoodsWh", name = "根据ID获取渠道商品", paramStr = "channelgoodsWhId", description = "根据ID获取渠道商品")
	public RsChannelgoodsWh getChannelgoodsWh(Integer channelgoodsWhId);
	
	
    /**
     * 根据ID删除渠道商品
     * @param channelgoodsWhId
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelgoodsWh", name = "根据ID删除渠道商品", paramStr = "channelgoodsWhId", description = "根据ID删除渠道商品")
	public void deleteChannelgoodsWh(Integer channelgoodsWhId) throws ApiException;
	
	
    /**
     * 渠道商品分页查询
     * @param paramMap
     * @return
     */
   	@ApiMethod(code = "rs.rsChannlGoods.queryChannelgoodsWhPage", name = "渠道商品分页查询", paramStr = "map", description = "渠道商品分页查询")
	public QueryResult<RsChannelgoodsWh> queryChannelgoodsWhPage(Map<String, Object> paramMap);
	
	
    /**
     * 根据code获取渠道商品
     * @param tenantCode
     * @param channelgoodsWhCode
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelgoodsWhByCode", name = "根据code获取渠道商品", paramStr = "tenantCode,channelgoodsWhCode", description = "根据code获取渠道商品")
	public RsChannelgoodsWh getChannelgoodsWhByCode(String tenantCode, String channelgoodsWhCode) throws ApiException;

	/**
	 * 根据code删除渠道商品
	 * @param tenantCode
	 * @param channelgoodsWhCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelgoodsWhByCode", name = "根据code删除渠道商品", paramStr = "tenantCode,channelgoodsWhCode", description = "根据code删除渠道商品")
	public void deleteChannelgoodsWhByCode(String tenantCode, String channelgoodsWhCode) throws ApiException;

	

         
    /**
     * 渠道商品新增
     * @param rsChannelskuNumDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelskuNum", name = "渠道商品新增", paramStr = "rsChannelskuNumDomain", description = "渠道商品新增")
	public String saveChannelskuNum(RsChannelskuNumDomain rsChannelskuNumDomain) throws ApiException;

    /**
     * 渠道商品批量新增
     * @param rsChannelskuNumDomainList
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelskuNumBatch", name = "渠道商品批量新增", paramStr = "rsChannelskuNumDomainList", description = "渠道商品批量新增")
	public String saveChannelskuNumBatch(List<RsChannelskuNumDomain> rsChannelskuNumDomainList) throws ApiException;
		
    /**
     * 渠道商品状态更新ID
     * @param channelskuNumId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsChannlGoods.updateChannelskuNumState", name = "渠道商品状态更新ID", paramStr = "channelskuNumId,dataState,oldDataState,map", description = "渠道商品状态更新ID")
	public void updateChannelskuNumState(Integer channelskuNumId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;
	

	/**
	 * 渠道商品状态更新CODE
	 * @param tenantCode
	 * @param channelskuNumCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelskuNumStateByCode", name = "渠道商品状态更新CODE", paramStr = "tenantCode,channelskuNumCode,dataState,oldDataState,map", description = "渠道商品状态更新CODE")
	public void updateChannelskuNumStateByCode(String tenantCode, String channelskuNumCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	

    /**
     * 渠道商品修改
     * @param rsChannelskuNumDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelskuNum", name = "渠道商品修改", paramStr = "rsChannelskuNumDomain", description = "渠道商品修改")
	public void updateChannelskuNum(RsChannelskuNumDomain rsChannelskuNumDomain) throws ApiException;
		
	/**
	 * 根据ID获取渠道商品
	 */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelskuNum", name = "根据ID获取渠道商品", paramStr = "channelskuNumId", description = "根据ID获取渠道商品")
	public RsChannelskuNum getChannelskuNum(Integer channelskuNumId);
	
	
    /**
     * 根据ID删除渠道商品
     * @param channelskuNumId
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelskuNum", name = "根据ID删除渠道商品", paramStr = "channelskuNumId", description = "根据ID删除渠道商品")
	public void deleteChannelskuNum(Integer channelskuNumId) throws ApiException;
	
	
    /**
     * 渠道商品分页查询
     * @param paramMap
     * @return
     */
   	@ApiMethod(code = "rs.rsChannlGoods.queryChannelskuNumPage", name = "渠道商品分页查询", paramStr = "map", description = "渠道商品分页查询")
	public QueryResult<RsChannelskuNum> queryChannelskuNumPage(Map<String, Object> paramMap);
	
	
    /**
     * 根据code获取渠道商品
     * @param tenantCode
     * @param channelskuNumCode
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelskuNumByCode", name = "根据code获取渠道商品", paramStr = "tenantCode,channelskuNumCode", description = "根据code获取渠道商品")
	public RsChannelskuNum getChannelskuNumByCode(String tenantCode, String channelskuNumCode) throws ApiException;

	/**
	 * 根据code删除渠道商品
	 * @param tenantCode
	 * @param channelskuNumCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelskuNumByCode", name = "根据code删除渠道商品", paramStr = "tenantCode,channelskuNumCode", description = "根据code删除渠道商品")
	public void deleteChannelskuNumByCode(String tenantCode, String channelskuNumCode) throws ApiException;

	

         
    /**
     * 渠道商品新增
     * @param rsChannelskuNumskuDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelskuNumsku", name = "渠道商品新增", paramStr = "rsChannelskuNumskuDomain", description = "渠道商品新增")
	public String saveChannelskuNumsku(RsChannelskuNumskuDomain rsChannelskuNumskuDomain) throws ApiException;

    /**
     * 渠道商品批量新增
     * @param rsChannelskuNumskuDomainList
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelskuNumskuBatch", name = "渠道商品批量新增", paramStr = "rsChannelskuNumskuDomainList", description = "渠道商品批量新增")
	public String saveChannelskuNumskuBatch(List<RsChannelskuNumskuDomain> rsChannelskuNumskuDomainList) throws ApiException;
		
    /**
     * 渠道商品状态更新ID
     * @param channelskuNumskuId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsChannlGoods.updateChannelskuNumskuState", name = "渠道商品状态更新ID", paramStr = "channelskuNumskuId,dataState,oldDataState,map", description = "渠道商品状态更新ID")
	public void updateChannelskuNumskuState(Integer channelskuNumskuId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;
	

	/**
	 * 渠道商品状态更新CODE
	 * @param tenantCode
	 * @param channelskuNumskuCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelskuNumskuStateByCode", name = "渠道商品状态更新CODE", paramStr = "tenantCode,channelskuNumskuCode,dataState,oldDataState,map", description = "渠道商品状态更新CODE")
	public void updateChannelskuNumskuStateByCode(String tenantCode, String channelskuNumskuCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	

    /**
     * 渠道商品修改
     * @param rsChannelskuNumskuDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelskuNumsku", name = "渠道商品修改", paramStr = "rsChannelskuNumskuDomain", description = "渠道商品修改")
	public void updateChannelskuNumsku(RsChannelskuNumskuDomain rsChannelskuNumskuDomain) throws ApiException;
		
	/**
	 * 根据ID获取渠道商品
	 */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelskuNumsku", name = "根据ID获取渠道商品", paramStr = "channelskuNumskuId", description = "根据ID获取渠道商品")
	public RsChannelskuNumsku getChannelskuNumsku(Integer channelskuNumskuId);
	
	
    /**
     * 根据ID删除渠道商品
     * @param channelskuNumskuId
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelskuNumsku", name = "根据ID删除渠道商品", paramStr = "channelskuNumskuId", description = "根据ID删除渠道商品")
	public void deleteChannelskuNumsku(Integer channelskuNumskuId) throws ApiException;
	
	
    /**
     * 渠道商品分页查询
     * @param paramMap
     * @return
     */
   	@ApiMethod(code = "rs.rsChannlGoods.queryChannelskuNumskuPage", name = "渠道商品分页查询", paramStr = "map", description = "渠道商品分页查询")
	public QueryResult<RsChannelskuNumsku> queryChannelskuNumskuPage(Map<String, Object> paramMap);
	
	
    /**
     * 根据code获取渠道商品
     * @param tenantCode
     * @param channelskuNumskuCode
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelskuNumskuByCode", name = "根据code获取渠道商品", paramStr = "tenantCode,channelskuNumskuCode", description = "根据code获取渠道商品")
	public RsChannelskuNumsku getChannelskuNumskuByCode(String tenantCode, String channelskuNumskuCode) throws ApiException;

	/**
	 * 根据code删除渠道商品
	 * @param tenantCode
	 * @param channelskuNumskuCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelskuNumskuByCode", name = "根据code删除渠道商品", paramStr = "tenantCode,channelskuNumskuCode", description = "根据code删除渠道商品")
	public void deleteChannelskuNumskuByCode(String tenantCode, String channelskuNumskuCode) throws ApiException;

	

         
    /**
     * 渠道商品新增
     * @param rsChannelskuPricelistDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelskuPricelist", name = "渠道商品新增", paramStr = "rsChannelskuPricelistDomain", description = "渠道商品新增")
	public String saveChannelskuPricelist(RsChannelskuPricelistDomain rsChannelskuPricelistDomain) throws ApiException;

    /**
     * 渠道商品批量新增
     * @param rsChannelskuPricelistDomainList
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelskuPricelistBatch", name = "渠道商品批量新增", paramStr = "rsChannelskuPricelistDomainList", description = "渠道商品批量新增")
	public String saveChannelskuPricelistBatch(List<RsChannelskuPricelistDomain> rsChannelskuPricelistDomainList) throws ApiException;
		
    /**
     * 渠道商品状态更新ID
     * @param channelskuPricelistId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsChannlGoods.updateChannelskuPricelistState", name = "渠道商品状态更新ID", paramStr = "channelskuPricelistId,dataState,oldDataState,map", description = "渠道商品状态更新ID")
	public void updateChannelskuPricelistState(Integer channelskuPricelistId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;
	

	/**
	 * 渠道商品状态更新CODE
	 * @param tenantCode
	 * @param channelskuPricelistCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelskuPricelistStateByCode", name = "渠道商品状态更新CODE", paramStr = "tenantCode,channelskuPricelistCode,dataState,oldDataState,map", description = "渠道商品状态更新CODE")
	public void updateChannelskuPricelistStateByCode(String tenantCode, String channelskuPricelistCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	

    /**
     * 渠道商品修改
     * @param rsChannelskuPricelistDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelskuPricelist", name = "渠道商品修改", paramStr = "rsChannelskuPricelistDomain", description = "渠道商品修改")
	public void updateChannelskuPricelist(RsChannelskuPricelistDomain rsChannelskuPricelistDomain) throws ApiException;
		
	/**
	 * 根据ID获取渠道商品
	 */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelskuPricelist", name = "根据ID获取渠道商品", paramStr = "channelskuPricelistId", description = "根据ID获取渠道商品")
	public RsChannelskuPricelist getChannelskuPricelist(Integer channelskuPricelistId);
	
	
    /**
     * 根据ID删除渠道商品
     * @param channelskuPricelistId
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelskuPricelist", name = "根据ID删除渠道商品", paramStr = "channelskuPricelistId", description = "根据ID删除渠道商品")
	public void deleteChannelskuPricelist(Integer channelskuPricelistId) throws ApiException;
	
	
    /**
     * 渠道商品分页查询
     * @param paramMap
     * @return
     */
   	@ApiMethod(code = "rs.rsChannlGoods.queryChannelskuPricelistPage", name = "渠道商品分页查询", paramStr = "map", description = "渠道商品分页查询")
	public QueryResult<RsChannelskuPricelist> queryChannelskuPricelistPage(Map<String, Object> paramMap);
	
	
    /**
     * 根据code获取渠道商品
     * @param tenantCode
     * @param channelskuPricelistCode
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelskuPricelistByCode", name = "根据code获取渠道商品", paramStr = "tenantCode,channelskuPricelistCode", description = "根据code获取渠道商品")
	public RsChannelskuPricelist getChannelskuPricelistByCode(String tenantCode, String channelskuPricelistCode) throws ApiException;

	/**
	 * 根据code删除渠道商品
	 * @param tenantCode
	 * @param channelskuPricelistCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelskuPricelistByCode", name = "根据code删除渠道商品", paramStr = "tenantCode,channelskuPricelistCode", description = "根据code删除渠道商品")
	public void deleteChannelskuPricelistByCode(String tenantCode, String channelskuPricelistCode) throws ApiException;

	

         
    /**
     * 渠道商品新增
     * @param rsChannelskuPriceDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelskuPrice", name = "渠道商品新增", paramStr = "rsChannelskuPriceDomain", description = "渠道商品新增")
	public String saveChannelskuPrice(RsChannelskuPriceDomain rsChannelskuPriceDomain) throws ApiException;

    /**
     * 渠道商品批量新增
     * @param rsChannelskuPriceDomainList
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelskuPriceBatch", name = "渠道商品批量新增", paramStr = "rsChannelskuPriceDomainList", description = "渠道商品批量新增")
	public String saveChannelskuPriceBatch(List<RsChannelskuPriceDomain> rsChannelskuPriceDomainList) throws ApiException;
		
    /**
     * 渠道商品状态更新ID
     * @param channelskuPriceId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsChannlGoods.updateChannelskuPriceState", name = "渠道商品状态更新ID", paramStr = "channelskuPriceId,dataState,oldDataState,map", description = "渠道商品状态更新ID")
	public void updateChannelskuPriceState(Integer channelskuPriceId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;
	

	/**
	 * 渠道商品状态更新CODE
	 * @param tenantCode
	 * @param channelskuPriceCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelskuPriceStateByCode", name = "渠道商品状态更新CODE", paramStr = "tenantCode,channelskuPriceCode,dataState,oldDataState,map", description = "渠道商品状态更新CODE")
	public void updateChannelskuPriceStateByCode(String tenantCode, String channelskuPriceCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	

    /**
     * 渠道商品修改
     * @param rsChannelskuPriceDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelskuPrice", name = "渠道商品修改", paramStr = "rsChannelskuPriceDomain", description = "渠道商品修改")
	public void updateChannelskuPrice(RsChannelskuPriceDomain rsChannelskuPriceDomain) throws ApiException;
		
	/**
	 * 根据ID获取渠道商品
	 */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelskuPrice", name = "根据ID获取渠道商品", paramStr = "channelskuPriceId", description = "根据ID获取渠道商品")
	public RsChannelskuPrice getChannelskuPrice(Integer channelskuPriceId);
	
	
    /**
     * 根据ID删除渠道商品
     * @param channelskuPriceId
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelskuPrice", name = "根据ID删除渠道商品", paramStr = "channelskuPriceId", description = "根据ID删除渠道商品")
	public void deleteChannelskuPrice(Integer channelskuPriceId) throws ApiException;
	
	
    /**
     * 渠道商品分页查询
     * @param paramMap
     * @return
     */
   	@ApiMethod(code = "rs.rsChannlGoods.queryChannelskuPricePage", name = "渠道商品分页查询", paramStr = "map", description = "渠道商品分页查询")
	public QueryResult<RsChannelskuPrice> queryChannelskuPricePage(Map<String, Object> paramMap);
	
	
    /**
     * 根据code获取渠道商品
     * @param tenantCode
     * @param channelskuPriceCode
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelskuPriceByCode", name = "根据code获取渠道商品", paramStr = "tenantCode,channelskuPriceCode", description = "根据code获取渠道商品")
	public RsChannelskuPrice getChannelskuPriceByCode(String tenantCode, String channelskuPriceCode) throws ApiException;

	/**
	 * 根据code删除渠道商品
	 * @param tenantCode
	 * @param channelskuPriceCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelskuPriceByCode", name = "根据code删除渠道商品", paramStr = "tenantCode,channelskuPriceCode", description = "根据code删除渠道商品")
	public void deleteChannelskuPriceByCode(String tenantCode, String channelskuPriceCode) throws ApiException;

	

         
    /**
     * 渠道商品新增
     * @param rsChannelskuPriceskuDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelskuPricesku", name = "渠道商品新增", paramStr = "rsChannelskuPriceskuDomain", description = "渠道商品新增")
	public String saveChannelskuPricesku(RsChannelskuPriceskuDomain rsChannelskuPriceskuDomain) throws ApiException;

    /**
     * 渠道商品批量新增
     * @param rsChannelskuPriceskuDomainList
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelskuPriceskuBatch", name = "渠道商品批量新增", paramStr = "rsChannelskuPriceskuDomainList", description = "渠道商品批量新增")
	public String saveChannelskuPriceskuBatch(List<RsChannelskuPriceskuDomain> rsChannelskuPriceskuDomainList) throws ApiException;
		
    /**
     * 渠道商品状态更新ID
     * @param channelskuPriceskuId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsChannlGoods.updateChannelskuPriceskuState", name = "渠道商品状态更新ID", paramStr = "channelskuPriceskuId,dataState,oldDataState,map", description = "渠道商品状态更新ID")
	public void updateChannelskuPriceskuState(Integer channelskuPriceskuId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;
	

	/**
	 * 渠道商品状态更新CODE
	 * @param tenantCode
	 * @param channelskuPriceskuCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelskuPriceskuStateByCode", name = "渠道商品状态更新CODE", paramStr = "tenantCode,channelskuPriceskuCode,dataState,oldDataState,map", description = "渠道商品状态更新CODE")
	public void updateChannelskuPriceskuStateByCode(String tenantCode, String channelskuPriceskuCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	

    /**
     * 渠道商品修改
     * @param rsChannelskuPriceskuDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelskuPricesku", name = "渠道商品修改", paramStr = "rsChannelskuPriceskuDomain", description = "渠道商品修改")
	public void updateChannelskuPricesku(RsChannelskuPriceskuDomain rsChannelskuPriceskuDomain) throws ApiException;
		
	/**
	 * 根据ID获取渠道商品
	 */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelskuPricesku", name = "根据ID获取渠道商品", paramStr = "channelskuPriceskuId", description = "根据ID获取渠道商品")
	public RsChannelskuPricesku getChannelskuPricesku(Integer channelskuPriceskuId);
	
	
    /**
     * 根据ID删除渠道商品
     * @param channelskuPriceskuId
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelskuPricesku", name = "根据ID删除渠道商品", paramStr = "channelskuPriceskuId", description = "根据ID删除渠道商品")
	public void deleteChannelskuPricesku(Integer channelskuPriceskuId) throws ApiException;
	
	
    /**
     * 渠道商品分页查询
     * @param paramMap
     * @return
     */
   	@ApiMethod(code = "rs.rsChannlGoods.queryChannelskuPriceskuPage", name = "渠道商品分页查询", paramStr = "map", description = "渠道商品分页查询")
	public QueryResult<RsChannelskuPricesku> queryChannelskuPriceskuPage(Map<String, Object> paramMap);
	
	
    /**
     * 根据code获取渠道商品
     * @param tenantCode
     * @param channelskuPriceskuCode
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelskuPriceskuByCode", name = "根据code获取渠道商品", paramStr = "tenantCode,channelskuPriceskuCode", description = "根据code获取渠道商品")
	public RsChannelskuPricesku getChannelskuPriceskuByCode(String tenantCode, String channelskuPriceskuCode) throws ApiException;

	/**
	 * 根据code删除渠道商品
	 * @param tenantCode
	 * @param channelskuPriceskuCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelskuPriceskuByCode", name = "根据code删除渠道商品", paramStr = "tenantCode,channelskuPriceskuCode", description = "根据code删除渠道商品")
	public void deleteChannelskuPriceskuByCode(String tenantCode, String channelskuPriceskuCode) throws ApiException;

	

         
    /**
     * 渠道商品新增
     * @param rsChannelskuRemDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelskuRem", name = "渠道商品新增", paramStr = "rsChannelskuRemDomain", description = "渠道商品新增")
	public String saveChannelskuRem(RsChannelskuRemDomain rsChannelskuRemDomain) throws ApiException;

    /**
     * 渠道商品批量新增
     * @param rsChannelskuRemDomainList
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannelskuRemBatch", name = "渠道商品批量新增", paramStr = "rsChannelskuRemDomainList", description = "渠道商品批量新增")
	public String saveChannelskuRemBatch(List<RsChannelskuRemDomain> rsChannelskuRemDomainList) throws ApiException;
		
    /**
     * 渠道商品状态更新ID
     * @param channelskuRemId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsChannlGoods.updateChannelskuRemState", name = "渠道商品状态更新ID", paramStr = "channelskuRemId,dataState,oldDataState,map", description = "渠道商品状态更新ID")
	public void updateChannelskuRemState(Integer channelskuRemId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;
	

	/**
	 * 渠道商品状态更新CODE
	 * @param tenantCode
	 * @param channelskuRemCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelskuRemStateByCode", name = "渠道商品状态更新CODE", paramStr = "tenantCode,channelskuRemCode,dataState,oldDataState,map", description = "渠道商品状态更新CODE")
	public void updateChannelskuRemStateByCode(String tenantCode, String channelskuRemCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	

    /**
     * 渠道商品修改
     * @param rsChannelskuRemDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannelskuRem", name = "渠道商品修改", paramStr = "rsChannelskuRemDomain", description = "渠道商品修改")
	public void updateChannelskuRem(RsChannelskuRemDomain rsChannelskuRemDomain) throws ApiException;
		
	/**
	 * 根据ID获取渠道商品
	 */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelskuRem", name = "根据ID获取渠道商品", paramStr = "channelskuRemId", description = "根据ID获取渠道商品")
	public RsChannelskuRem getChannelskuRem(Integer channelskuRemId);
	
	
    /**
     * 根据ID删除渠道商品
     * @param channelskuRemId
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelskuRem", name = "根据ID删除渠道商品", paramStr = "channelskuRemId", description = "根据ID删除渠道商品")
	public void deleteChannelskuRem(Integer channelskuRemId) throws ApiException;
	
	
    /**
     * 渠道商品分页查询
     * @param paramMap
     * @return
     */
   	@ApiMethod(code = "rs.rsChannlGoods.queryChannelskuRemPage", name = "渠道商品分页查询", paramStr = "map", description = "渠道商品分页查询")
	public QueryResult<RsChannelskuRem> queryChannelskuRemPage(Map<String, Object> paramMap);
	
	
    /**
     * 根据code获取渠道商品
     * @param tenantCode
     * @param channelskuRemCode
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.getChannelskuRemByCode", name = "根据code获取渠道商品", paramStr = "tenantCode,channelskuRemCode", description = "根据code获取渠道商品")
	public RsChannelskuRem getChannelskuRemByCode(String tenantCode, String channelskuRemCode) throws ApiException;

	/**
	 * 根据code删除渠道商品
	 * @param tenantCode
	 * @param channelskuRemCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannelskuRemByCode", name = "根据code删除渠道商品", paramStr = "tenantCode,channelskuRemCode", description = "根据code删除渠道商品")
	public void deleteChannelskuRemByCode(String tenantCode, String channelskuRemCode) throws ApiException;

	

         
    /**
     * 渠道商品新增
     * @param rsChannlGoodsDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannlGoods", name = "渠道商品新增", paramStr = "rsChannlGoodsDomain", description = "渠道商品新增")
	public String saveChannlGoods(RsChannlGoodsDomain rsChannlGoodsDomain) throws ApiException;

    /**
     * 渠道商品批量新增
     * @param rsChannlGoodsDomainList
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannlGoodsBatch", name = "渠道商品批量新增", paramStr = "rsChannlGoodsDomainList", description = "渠道商品批量新增")
	public String saveChannlGoodsBatch(List<RsChannlGoodsDomain> rsChannlGoodsDomainList) throws ApiException;
		
    /**
     * 渠道商品状态更新ID
     * @param channlGoodsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsChannlGoods.updateChannlGoodsState", name = "渠道商品状态更新ID", paramStr = "channlGoodsId,dataState,oldDataState,map", description = "渠道商品状态更新ID")
	public void updateChannlGoodsState(Integer channlGoodsId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;
	

	/**
	 * 渠道商品状态更新CODE
	 * @param tenantCode
	 * @param channlGoodsCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannlGoodsStateByCode", name = "渠道商品状态更新CODE", paramStr = "tenantCode,channlGoodsCode,dataState,oldDataState,map", description = "渠道商品状态更新CODE")
	public void updateChannlGoodsStateByCode(String tenantCode, String channlGoodsCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	

    /**
     * 渠道商品修改
     * @param rsChannlGoodsDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannlGoods", name = "渠道商品修改", paramStr = "rsChannlGoodsDomain", description = "渠道商品修改")
	public void updateChannlGoods(RsChannlGoodsDomain rsChannlGoodsDomain) throws ApiException;
		
	/**
	 * 根据ID获取渠道商品
	 */
	@ApiMethod(code = "rs.rsChannlGoods.getChannlGoods", name = "根据ID获取渠道商品", paramStr = "channlGoodsId", description = "根据ID获取渠道商品")
	public RsChannlGoods getChannlGoods(Integer channlGoodsId);
	
	
    /**
     * 根据ID删除渠道商品
     * @param channlGoodsId
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannlGoods", name = "根据ID删除渠道商品", paramStr = "channlGoodsId", description = "根据ID删除渠道商品")
	public void deleteChannlGoods(Integer channlGoodsId) throws ApiException;
	
	
    /**
     * 渠道商品分页查询
     * @param paramMap
     * @return
     */
   	@ApiMethod(code = "rs.rsChannlGoods.queryChannlGoodsPage", name = "渠道商品分页查询", paramStr = "map", description = "渠道商品分页查询")
	public QueryResult<RsChannlGoods> queryChannlGoodsPage(Map<String, Object> paramMap);
	
	
    /**
     * 根据code获取渠道商品
     * @param tenantCode
     * @param channlGoodsCode
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.getChannlGoodsByCode", name = "根据code获取渠道商品", paramStr = "tenantCode,channlGoodsCode", description = "根据code获取渠道商品")
	public RsChannlGoods getChannlGoodsByCode(String tenantCode, String channlGoodsCode) throws ApiException;

	/**
	 * 根据code删除渠道商品
	 * @param tenantCode
	 * @param channlGoodsCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannlGoodsByCode", name = "根据code删除渠道商品", paramStr = "tenantCode,channlGoodsCode", description = "根据code删除渠道商品")
	public void deleteChannlGoodsByCode(String tenantCode, String channlGoodsCode) throws ApiException;

	

         
    /**
     * 渠道商品新增
     * @param rsChannlSkuDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannlSku", name = "渠道商品新增", paramStr = "rsChannlSkuDomain", description = "渠道商品新增")
	public String saveChannlSku(RsChannlSkuDomain rsChannlSkuDomain) throws ApiException;

    /**
     * 渠道商品批量新增
     * @param rsChannlSkuDomainList
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.saveChannlSkuBatch", name = "渠道商品批量新增", paramStr = "rsChannlSkuDomainList", description = "渠道商品批量新增")
	public String saveChannlSkuBatch(List<RsChannlSkuDomain> rsChannlSkuDomainList) throws ApiException;
		
    /**
     * 渠道商品状态更新ID
     * @param channlSkuId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsChannlGoods.updateChannlSkuState", name = "渠道商品状态更新ID", paramStr = "channlSkuId,dataState,oldDataState,map", description = "渠道商品状态更新ID")
	public void updateChannlSkuState(Integer channlSkuId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;
	

	/**
	 * 渠道商品状态更新CODE
	 * @param tenantCode
	 * @param channlSkuCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannlSkuStateByCode", name = "渠道商品状态更新CODE", paramStr = "tenantCode,channlSkuCode,dataState,oldDataState,map", description = "渠道商品状态更新CODE")
	public void updateChannlSkuStateByCode(String tenantCode, String channlSkuCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	

    /**
     * 渠道商品修改
     * @param rsChannlSkuDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.updateChannlSku", name = "渠道商品修改", paramStr = "rsChannlSkuDomain", description = "渠道商品修改")
	public void updateChannlSku(RsChannlSkuDomain rsChannlSkuDomain) throws ApiException;
		
	/**
	 * 根据ID获取渠道商品
	 */
	@ApiMethod(code = "rs.rsChannlGoods.getChannlSku", name = "根据ID获取渠道商品", paramStr = "channlSkuId", description = "根据ID获取渠道商品")
	public RsChannlSku getChannlSku(Integer channlSkuId);
	
	
    /**
     * 根据ID删除渠道商品
     * @param channlSkuId
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannlSku", name = "根据ID删除渠道商品", paramStr = "channlSkuId", description = "根据ID删除渠道商品")
	public void deleteChannlSku(Integer channlSkuId) throws ApiException;
	
	
    /**
     * 渠道商品分页查询
     * @param paramMap
     * @return
     */
   	@ApiMethod(code = "rs.rsChannlGoods.queryChannlSkuPage", name = "渠道商品分页查询", paramStr = "map", description = "渠道商品分页查询")
	public QueryResult<RsChannlSku> queryChannlSkuPage(Map<String, Object> paramMap);
	
	
    /**
     * 根据code获取渠道商品
     * @param tenantCode
     * @param channlSkuCode
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsChannlGoods.getChannlSkuByCode", name = "根据code获取渠道商品", paramStr = "tenantCode,channlSkuCode", description = "根据code获取渠道商品")
	public RsChannlSku getChannlSkuByCode(String tenantCode, String channlSkuCode) throws ApiException;

	/**
	 * 根据code删除渠道商品
	 * @param tenantCode
	 * @param channlSkuCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsChannlGoods.deleteChannlSkuByCode", name = "根据code删除渠道商品", paramStr = "tenantCode,channlSkuCode", description = "根据code删除渠道商品")
	public void deleteChannlSkuByCode(String tenantCode, String channlSkuCode) throws ApiException;

	
	/**
	 *  渠道3.0根据条件查询商品
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "rs.rsChannlGoods.querySkuByRule", name = "渠道3.0根据条件查询商品", paramStr = "map", description = "渠道3.0根据条件查询商品")
	public List<String> querySkuByRule(Map<String, Object> paramMap);
}
