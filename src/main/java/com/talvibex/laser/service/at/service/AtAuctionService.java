/*
 * Declares the remote contract for an auction-style service whose rule and announcement records
 * are stored as five related record families: the main auction record, files, ginfo, goods and
 * mem. Most families get the same set of operations: single and batch save, state change by id or
 * by tenant plus code, update, get, delete, page query, and get or delete by code. Every method
 * carries an ApiMethod code, and callers reach it through that code, so the code string must stay
 * stable even when a Java method is renamed. After the family blocks come lookups scoped to a
 * member, refresh queries, state loading, a server clock read, an SMS reminder and timer-driven
 * start and end of auction sessions. The timer methods take the auction id as a String, while the
 * other id-based methods take an Integer.
 */
package com.talvibex.laser.service.at.service;

import com.talvibex.laser.service.at.domain.AtAuctionDomain;
import com.talvibex.laser.service.at.domain.AtAuctionFileDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGoodsDomain;
import com.talvibex.laser.service.at.domain.AtAuctionMemDomain;
import com.talvibex.laser.service.at.domain.AuctionGinfoBean;
import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.at.model.AtAuctionFile;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;
import com.talvibex.laser.service.at.model.AtAuctionGoods;
import com.talvibex.laser.service.at.model.AtAuctionMem;
import com.talvibex.laser.service.at.model.AtChannelsend;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the service id atAuctionService, and it inherits whatever
 * BaseService declares. Many ApiMethod name labels are repeated word for word across families. For
 * example, every single save is labelled "规则、公告新增", meaning "rules/announcement add". The code
 * attribute is therefore the only thing that tells one method from another. AtAuction is imported
 * from the auction.job.model package, while the other model types come from at.model. Keep this in
 * mind when adding imports or moving types.
 */
@ApiService(id = "atAuctionService", name = "规则、公告信息", description = "规则、公告信息服务")
public interface AtAuctionService extends BaseService {

	/**
	 * 
	 * @param atAuctionDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.saveatAuction", name = "规则、公告新增", paramStr = "atAuctionDomain", description = "规则、公告新增")
	public List<AtChannelsend> saveatAuction(AtAuctionDomain atAuctionDomain) throws ApiException;
    
	/**
	 * 
	 * @param atAuctionDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.saveatAuctionBatch", name = "规则、公告批量新增", paramStr = "atAuctionDomainList", description = "规则、公告批量新增")
    public List<AtChannelsend> saveatAuctionBatch(List<AtAuctionDomain> atAuctionDomainList) throws ApiException;

    /**
     * 
     * @param auctionId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "at.atAuction.updateatAuctionState", name = "规则、公告状态更新ID", paramStr = "auctionId,dataState,oldDataState,map", description = "规则、公告状态更新ID")
	public void updateatAuctionState(Integer auctionId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
	 * 
	 * @param tenantCode
	 * @param auctionCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.updateatAuctionStateByCode", name = "规则、公告状态更新CODE", paramStr = "tenantCode,auctionCode,dataState,oldDataState,map", description = "规则、公告状态更新CODE")
	public void updateatAuctionStateByCode(String tenantCode,String auctionCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 
	 * @param auctionId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.updateatAuctionStateNew", name = "规则、公告状态更新ID", paramStr = "auctionId,dataState,oldDataState,map", description = "规则、公告状态更新ID")
	public void updateatAuctionStateNew(Integer auctionId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
		
	/**
	 * 
	 * @param atAuctionDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.updateatAuction", name = "规则、公告修改", paramStr = "atAuctionDomain", description = "规则、公告修改")
	public List<AtChannelsend>  updateatAuction(AtAuctionDomain atAuctionDomain) throws ApiException;
	
	/**
	 * 
	 * @param auctionId
	 * @return
	 */
	@ApiMethod(code = "at.atAuction.getatAuction", name = "根据ID获取规则、公告", paramStr = "auctionId", description = "根据ID获取规则、公告")
	public AtAuctionDomain getatAuction(Integer auctionId);
	
	/**
	 * 
	 * @param auctionId
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.deleteatAuction", name = "根据ID删除规则、公告", paramStr = "auctionId", description = "根据ID删除规则、公告")
	public void deleteatAuction(Integer auctionId) throws ApiException;
	
	/**
	 * 
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "at.atAuction.queryatAuctionPage", name = "规则、公告分页查询", paramStr = "map", description = "规则、公告分页查询")
	public QueryResult<AtAuction> queryatAuctionPage(Map<String, Object> paramMap);
    
	/**
	 * 根据code获取数据
	 * @param tenantCode
	 * @param auctionCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.getatAuctionByCode", name = "根据code获取规则、公告", paramStr = "tenantCode,auctionCode", description = "根据code获取规则、公告")
	public AtAuctionDomain getatAuctionByCode(String tenantCode,String auctionCode)  throws ApiException;

	
	/**
	 * Has the same parameters, paramStr and return type as getatAuctionByCode, under a separate
	 * code ending in New. Its label adds "过滤字段", meaning "filtered fields", so callers can pick
	 * between the two lookups by code. It omits the public modifier, but interface methods are
	 * public anyway, so its visibility matches the other methods. It returns the domain type,
	 * while getatAuctionMoByCode returns the AtAuction model for the same tenant and code pair.
	 */
	@ApiMethod(code = "at.atAuction.getatAuctionByCodeNew", name = "根据code获取规则、公告(过滤字段)", paramStr = "tenantCode,auctionCode", description = "根据code获取规则、公告(过滤字段)")
	AtAuctionDomain getatAuctionByCodeNew(String tenantCode, String auctionCode) throws ApiException;
    
	/**
	 * 根据code获取对象
	 * @return
	 */
	@ApiMethod(code = "at.atAuction.getatAuctionMoByCode", name = "根据code获取规则、公告", paramStr = "tenantCode,auctionCode", description = "根据code获取规则、公告")
	public AtAuction getatAuctionMoByCode(String tenantCode,String auctionCode)  throws ApiException;
	
	/**
	 * 根据code删除
	 * @param tenantCode
	 * @param auctionCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.deleteatAuctionByCode", name = "根据code删除规则、公告", paramStr = "tenantCode,auctionCode", description = "根据code删除规则、公告")
	public void deleteatAuctionByCode(String tenantCode,String auctionCode)  throws ApiException;
    
	/**
	 * 
	 * @param atAuctionFileDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.saveatAuctionFile", name = "规则、公告新增", paramStr = "atAuctionFileDomain", description = "规则、公告新增")
	public String saveatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) throws ApiException;
    
	/**
	 * 
	 * @param atAuctionFileDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.saveatAuctionFileBatch", name = "规则、公告批量新增", paramStr = "atAuctionFileDomainList", description = "规则、公告批量新增")
    public String saveatAuctionFileBatch(List<AtAuctionFileDomain> atAuctionFileDomainList) throws ApiException;

    /**
     * 
     * @param auctionFileId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "at.atAuction.updateatAuctionFileState", name = "规则、公告状态更新ID", paramStr = "auctionFileId,dataState,oldDataState,map", description = "规则、公告状态更新ID")
	public void updateatAuctionFileState(Integer auctionFileId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
	 * 
	 * @param tenantCode
	 * @param auctionFileCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.updateatAuctionFileStateByCode", name = "规则、公告状态更新CODE", paramStr = "tenantCode,auctionFileCode,dataState,oldDataState,map", description = "规则、公告状态更新CODE")
	public void updateatAuctionFileStateByCode(String tenantCode,String auctionFileCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
		
	/**
	 * 
	 * @param atAuctionFileDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.updateatAuctionFile", name = "规则、公告修改", paramStr = "atAuctionFileDomain", description = "规则、公告修改")
	public void  updateatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) throws ApiException;
	
	/**
	 * 
	 * @param auctionFileId
	 * @return
	 */
	@ApiMethod(code = "at.atAuction.getatAuctionFile", name = "根据ID获取规则、公告", paramStr = "auctionFileId", description = "根据ID获取规则、公告")
	public AtAuctionFile getatAuctionFile(Integer auctionFileId);
	
	/**
	 * 
	 * @param auctionFileId
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.deleteatAuctionFile", name = "根据ID删除规则、公告", paramStr = "auctionFileId", description = "根据ID删除规则、公告")
	public void deleteatAuctionFile(Integer auctionFileId) throws ApiException;
	
	/**
	 * 
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "at.atAuction.queryatAuctionFilePage", name = "规则、公告分页查询", paramStr = "map", description = "规则、公告分页查询")
	public QueryResult<AtAuctionFile> queryatAuctionFilePage(Map<String, Object> paramMap);
    
	/**
	 * 根据code获取数据
	 * @param tenantCode
	 * @param auctionFileCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.getatAuctionFileByCode", name = "根据code获取规则、公告", paramStr = "tenantCode,auctionFileCode", description = "根据code获取规则、公告")
	public AtAuctionFile getatAuctionFileByCode(String tenantCode,String auctionFileCode)  throws ApiException;
    
	/**
	 * 根据code删除
	 * @param tenantCode
	 * @param auctionFileCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.deleteatAuctionFileByCode", name = "根据code删除规则、公告", paramStr = "tenantCode,auctionFileCode", description = "根据code删除规则、公告")
	public void deleteatAuctionFileByCode(String tenantCode,String auctionFileCode)  throws ApiException;


	/**
	 * 
	 * @param atAuctionGinfoDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.saveatAuctionGinfo", name = "规则、公告新增", paramStr = "atAuctionGinfoDomain", description = "规则、公告新增")
	public String saveatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException;
    
	/**
	 * 
	 * @param atAuctionGinfoDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.saveatAuctionGinfoBatch", name = "规则、公告批量新增", paramStr = "atAuctionGinfoDomainList", description = "规则、公告批量新增")
    public String saveatAuctionGinfoBatch(List<AtAuctionGinfoDomain> atAuctionGinfoDomainList) throws ApiException;

    /**
     * 
     * @param auctionGinfoId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "at.atAuction.updateatAuctionGinfoState", name = "规则、公告状态更新ID", paramStr = "auctionGinfoId,dataState,oldDataState,map", description = "规则、公告状态更新ID")
	public void updateatAuctionGinfoState(Integer auctionGinfoId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
	 * 
	 * @param tenantCode
	 * @param auctionGinfoCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.updateatAuctionGinfoStateByCode", name = "规则、公告状态更新CODE", paramStr = "tenantCode,auctionGinfoCode,dataState,oldDataState,map", description = "规则、公告状态更新CODE")
	public void updateatAuctionGinfoStateByCode(String tenantCode,String auctionGinfoCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
		
	/**
	 * 
	 * @param atAuctionGinfoDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.updateatAuctionGinfo", name = "规则、公告修改", paramStr = "atAuctionGinfoDomain", description = "规则、公告修改")
	public void  updateatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException;
	
	/**
	 * 
	 * @param auctionGinfoId
	 * @return
	 */
	@ApiMethod(code = "at.atAuction.getatAuctionGinfo", name = "根据ID获取规则、公告", paramStr = "auctionGinfoId", description = "根据ID获取规则、公告")
	public AtAuctionGinfo getatAuctionGinfo(Integer auctionGinfoId);
	
	/**
	 * 
	 * @param auctionGinfoId
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.deleteatAuctionGinfo", name = "根据ID删除规则、公告", paramStr = "auctionGinfoId", description = "根据ID删除规则、公告")
	public void deleteatAuctionGinfo(Integer auctionGinfoId) throws ApiException;
	
	/**
	 * 
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "at.atAuction.queryatAuctionGinfoPage", name = "规则、公告分页查询", paramStr = "map", description = "规则、公告分页查询")
	public QueryResult<AtAuctionGinfo> queryatAuctionGinfoPage(Map<String, Object> paramMap);
    
	/**
	 * 根据code获取数据
	 * @param tenantCode
	 * @param auctionGinfoCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.getatAuctionGinfoByCode", name = "根据code获取规则、公告", paramStr = "tenantCode,auctionGinfoCode", description = "根据code获取规则、公告")
	public AtAuctionGinfo getatAuctionGinfoByCode(String tenantCode,String auctionGinfoCode)  throws ApiException;
    
	/**
	 * 根据code删除
	 * @param tenantCode
	 * @param auctionGinfoCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.deleteatAuctionGinfoByCode", name = "根据code删除规则、公告", paramStr = "tenantCode,auctionGinfoCode", description = "根据code删除规则、公告")
	public void deleteatAuctionGinfoByCode(String tenantCode,String auctionGinfoCode)  throws ApiException;


	/**
	 * 
	 * @param atAuctionGoodsDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.saveatAuctionGoods", name = "规则、公告新增", paramStr = "atAuctionGoodsDomain", description = "规则、公告新增")
	public String saveatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) throws ApiException;
    
	/**
	 * 
	 * @param atAuctionGoodsDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.saveatAuctionGoodsBatch", name = "规则、公告批量新增", paramStr = "atAuctionGoodsDomainList", description = "规则、公告批量新增")
    public String saveatAuctionGoodsBatch(List<AtAuctionGoodsDomain> atAuctionGoodsDomainList) throws ApiException;

    /**
     * 
     * @param auctionGoodsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "at.atAuction.updateatAuctionGoodsState", name = "规则、公告状态更新ID", paramStr = "auctionGoodsId,dataState,oldDataState,map", description = "规则、公告状态更新ID")
	public void updateatAuctionGoodsState(Integer auctionGoodsId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
	 * 
	 * @param tenantCode
	 * @param auctionGoodsCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.updateatAuctionGoodsStateByCode", name = "规则、公告状态更新CODE", paramStr = "tenantCode,auctionGoodsCode,dataState,oldDataState,map", description = "规则、公告状态更新CODE")
	public void updateatAuctionGoodsStateByCode(String tenantCode,String auctionGoodsCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
		
	/**
	 * 
	 * @param atAuctionGoodsDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.updateatAuctionGoods", name = "规则、公告修改", paramStr = "atAuctionGoodsDomain", description = "规则、公告修改")
	public void  updateatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) throws ApiException;
	
	/**
	 * 
	 * @param auctionGoodsId
	 * @return
	 */
	@ApiMethod(code = "at.atAuction.getatAuctionGoods", name = "根据ID获取规则、公告", paramStr = "auctionGoodsId", description = "根据ID获取规则、公告")
	public AtAuctionGoods getatAuctionGoods(Integer auctionGoodsId);
	
	/**
	 * 
	 * @param auctionGoodsId
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.deleteatAuctionGoods", name = "根据ID删除规则、公告", paramStr = "auctionGoodsId", description = "根据ID删除规则、公告")
	public void deleteatAuctionGoods(Integer auctionGoodsId) throws ApiException;
	
	/**
	 * 
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "at.atAuction.queryatAuctionGoodsPage", name = "规则、公告分页查询", paramStr = "map", description = "规则、公告分页查询")
	public QueryResult<AtAuctionGoods> queryatAuctionGoodsPage(Map<String, Object> paramMap);
    
	/**
	 * 根据code获取数据
	 * @param tenantCode
	 * @param auctionGoodsCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.getatAuctionGoodsByCode", name = "根据code获取规则、公告", paramStr = "tenantCode,auctionGoodsCode", description = "根据code获取规则、公告")
	public AtAuctionGoods getatAuctionGoodsByCode(String tenantCode,String auctionGoodsCode)  throws ApiException;
    
	/**
	 * 根据code删除
	 * @param tenantCode
	 * @param auctionGoodsCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.deleteatAuctionGoodsByCode", name = "根据code删除规则、公告", paramStr = "tenantCode,auctionGoodsCode", description = "根据code删除规则、公告")
	public void deleteatAuctionGoodsByCode(String tenantCode,String auctionGoodsCode)  throws ApiException;


	/**
	 * 
	 * @param atAuctionMemDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.saveatAuctionMem", name = "规则、公告新增", paramStr = "atAuctionMemDomain", description = "规则、公告新增")
	public String saveatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) throws ApiException;
    
	/**
	 * 
	 * @param atAuctionMemDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.saveatAuctionMemBatch", name = "规则、公告批量新增", paramStr = "atAuctionMemDomainList", description = "规则、公告批量新增")
    public String saveatAuctionMemBatch(List<AtAuctionMemDomain> atAuctionMemDomainList) throws ApiException;

    /**
     * 
     * @param auctionMemId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "at.atAuction.updateatAuctionMemState", name = "规则、公告状态更新ID", paramStr = "auctionMemId,dataState,oldDataState,map", description = "规则、公告状态更新ID")
	public void updateatAuctionMemState(Integer auctionMemId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
	 * 
	 * @param tenantCode
	 * @param auctionMemCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.updateatAuctionMemStateByCode", name = "规则、公告状态更新CODE", paramStr = "tenantCode,auctionMemCode,dataState,oldDataState,map", description = "规则、公告状态更新CODE")
	public void updateatAuctionMemStateByCode(String tenantCode,String auctionMemCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 
	 * @param atAuctionMemDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.updateatAuctionMem", name = "规则、公告修改", paramStr = "atAuctionMemDomain", description = "规则、公告修改")
	public void  updateatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) throws ApiException;
	
	/**
	 * 
	 * @param auctionMemId
	 * @return
	 */
	@ApiMethod(code = "at.atAuction.getatAuctionMem", name = "根据ID获取规则、公告", paramStr = "auctionMemId", description = "根据ID获取规则、公告")
	public AtAuctionMem getatAuctionMem(Integer auctionMemId);
	
	/**
	 * 
	 * @param auctionMemId
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.deleteatAuctionMem", name = "根据ID删除规则、公告", paramStr = "auctionMemId", description = "根据ID删除规则、公告")
	public void deleteatAuctionMem(Integer auctionMemId) throws ApiException;
	
	/**
	 * 
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "at.atAuction.queryatAuctionMemPage", name = "规则、公告分页查询", paramStr = "map", description = "规则、公告分页查询")
	public QueryResult<AtAuctionMem> queryatAuctionMemPage(Map<String, Object> paramMap);
    
	/**
	 * 根据code获取数据
	 * @param tenantCode
	 * @param auctionMemCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.getatAuctionMemByCode", name = "根据code获取规则、公告", paramStr = "tenantCode,auctionMemCode", description = "根据code获取规则、公告")
	public AtAuctionMem getatAuctionMemByCode(String tenantCode,String auctionMemCode)  throws ApiException;
    
	/**
	 * 根据code删除
	 * @param tenantCode
	 * @param auctionMemCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.deleteatAuctionMemByCode", name = "根据code删除规则、公告", paramStr = "tenantCode,auctionMemCode", description = "根据code删除规则、公告")
	public void deleteatAuctionMemByCode(String tenantCode,String auctionMemCode)  throws ApiException;

  
    /**
     * 审核
     * @param auctionId
     * @param auctionAudit
     * @param oldauctionAudit
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuction.updateAuctionAuctionAudit", name = "审核", paramStr = "auctionId,auctionAudit,oldauctionAudit,map", description = "")
	void updateAuctionAuctionAudit(Integer auctionId, Integer auctionAudit, Integer oldauctionAudit,Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 只查询场次的信息
	 * @param auctionId
	 * @return
	 */
	@ApiMethod(code = "at.atAuction.getatAuctionById", name = "只查询场次的信息", paramStr = "auctionId", description = "只查询场次的信息")
	AtAuction getatAuctionById(Integer auctionId);
	
	
	/**
	 * The parameter order here is auctionCode, tenantCode, memberCode. This differs from the
	 * tenantCode-first order used by the by-code lookups above, and paramStr lists the names in
	 * this same order. A caller that copies the argument order from getatAuctionByCode would swap
	 * the tenant and auction codes. The result is wrapped in QueryResult even though the method
	 * takes no paging arguments. Its label says it returns only the ginfo records in which the
	 * logged-in member takes part.
	 */
	@ApiMethod(code = "at.atAuction.queryAuctionGinfoByCode", name = "只查询当前登陆者参与包裹信息", paramStr = "auctionCode,tenantCode,memberCode", description = "只查询当前登陆者参与包裹信息")
	QueryResult<AtAuctionGinfo> queryAuctionGinfoByCode(String auctionCode,String tenantCode,String memberCode);
	
	/**
	 * Takes every filter in a single map, declared in paramStr as "map" while the Java parameter
	 * is also named map. Its label marks it as the new paged form of the member-scoped ginfo
	 * query. Any paging or member keys therefore have to be placed in the map by the caller, not
	 * passed as separate arguments.
	 */
	@ApiMethod(code = "at.atAuction.queryAuctionGinfoByCodePageNew", name = "只查询当前登陆者参与包裹信息(分页新)", paramStr = "map", description = "只查询当前登陆者参与包裹信息(分页新)")
	QueryResult<AtAuctionGinfo> queryAuctionGinfoByCodePageNew(Map<String, Object> map);
	
	/**
	 * Extends the three-argument member-scoped query with a fourth String argument,
	 * auctionEnrollType. It keeps the same auctionCode, tenantCode, memberCode order for the first
	 * three. The extra argument is a String rather than an Integer, so callers pass its text form.
	 */
	@ApiMethod(code = "at.atAuction.queryAuctionGinfoByCodeNew", name = "只查询当前登陆者参与包裹信息(新)", paramStr = "auctionCode,tenantCode,memberCode,auctionEnrollType", description = "只查询当前登陆者参与包裹信息(新)")
	QueryResult<AtAuctionGinfo> queryAuctionGinfoByCodeNew(String auctionCode, String tenantCode, String memberCode, String auctionEnrollType);
    /**
     * 获取包裹刷新信息
     * @param paramMap
     * @param resultMap
     * @return
     */
	@ApiMethod(code = "at.atAuction.queryAuctionGinfoBean", name = "获取包裹刷新信息", paramStr = "map,param", description = "获取包裹刷新信息")
	List<AuctionGinfoBean> queryAuctionGinfoBean(Map<String, Object> paramMap,Map<String, Object> resultMap);
	
	/**
	 * The ApiMethod code is at.atAuction.loadAuction, which does not match the Java name
	 * loadAuctionState. Remote callers must use the code, not the method name. It takes no
	 * arguments, so paramStr is empty, and it returns nothing. Its label describes loading the
	 * announcements and previews that are in effect.
	 */
	@ApiMethod(code = "at.atAuction.loadAuction", name = "加载生效的公告/预告", paramStr = "", description = "加载生效的公告/预告")
	void loadAuctionState();
	
	/**
	 * 查询场次的状态
	 * @param auctionCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "at.atAuction.getauctionDataState", name = "查询场次的状态", paramStr = "auctionCode,tenantCode", description = "查询场次的状态")
	Integer getauctionDataState(String auctionCode,String tenantCode);
	
	/**
	 * Its label, "规则、公告修改", is the same one used by updateatAuction. However, it takes a loose map
	 * instead of an AtAuctionDomain and returns nothing, where updateatAuction returns a list of
	 * AtChannelsend. Which map keys are read is left to the implementing class. Callers should use
	 * the code at.atAuction.updateatAuctionBean to tell it apart from the domain-based update.
	 */
	@ApiMethod(code = "at.atAuction.updateatAuctionBean", name = "规则、公告修改", paramStr = "map", description = "规则、公告修改")
	void updateatAuctionBean(Map<String, Object> map) throws ApiException;
	
		
	/**
	 * 更新信息加锁
	 * @param auctionGinfoId
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.updateatAuctionGinglock", name = "更新信息加锁", paramStr = "auctionGinfoId", description = "更新信息加锁")
	void updateatAuctionGinglock(Integer auctionGinfoId)throws ApiException;
	
	
	/**
	 * Takes no arguments and returns a java.util.Date. Its label says the value is the server
	 * time. Callers on other machines can use it as a shared clock, rather than their own, when
	 * comparing against auction times.
	 */
	@ApiMethod(code = "at.atAuction.getSysDate", name = "获取服务器时间", paramStr = "", description = "获取服务器时间")
	Date getSysDate();


	/**
	 * Takes no arguments and returns nothing, so it is a fire-and-forget trigger. Its label
	 * describes an SMS reminder sent thirty minutes before an announcement starts. The
	 * thirty-minute window is not a parameter, so changing it means changing the implementing
	 * class, not the call.
	 */
	@ApiMethod(code = "at.atAuction.sendMns", name = "公告开始前30分钟短信提醒", paramStr = "", description = "公告开始前30分钟短信提醒")
	void sendMns();
	/**
	 * Takes the AtAuction model from the job model package, named atAuction in paramStr, rather
	 * than a domain object or an id. Its label says it handles the bidding state, covering both
	 * start and end, for the session described by that object.
	 */
	@ApiMethod(code = "at.atAuction.saveStartOrEnd", name = "处理竞价状态", paramStr = "atAuction", description = "处理竞价")
	void saveStartOrEnd(AtAuction atAuction);
	
	/**
	 * Same shape as saveStartOrEnd, with a single AtAuction argument and no return value, under a
	 * separate code. Its label adds "单品", meaning "single item". The caller therefore chooses
	 * between the two by the kind of session, not by any flag in the arguments.
	 */
	@ApiMethod(code = "at.atAuction.saveSignStartOrEnd", name = "处理(单品)竞价状态", paramStr = "atAuction", description = "处理(单品)竞价")
    void saveSignStartOrEnd(AtAuction atAuction);
	
	/**
	 * 场次开始
	 * @param auctionId
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.auctionStartWithTimer", name = "竞价场次开始", paramStr = "auctionId", description = "处理竞价")
	String auctionStartWithTimer(String auctionId)throws ApiException;
	
	/**
	 * 场次结束
	 * @param auctionId
	 * @param endTime
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuction.auctionEndWithTimer", name = "竞价场次结算", paramStr = "auctionId,endTime", description = "处理竞价")
	String auctionEndWithTimer(String auctionId, String endTime)throws ApiException;
}
