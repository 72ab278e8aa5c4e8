/*
 * Declares the remote service contract for auctions, which the service describes as rules and
 * announcements, and for four related record kinds: file, ginfo, goods and mem. It is one
 * interface extending BaseService. Each method carries an @ApiMethod whose code string is the name
 * under which it is exposed, and whose paramStr lists one name per argument, in argument order.
 * The auction record and each related kind get the same set of calls: single and batch save, state
 * change by id or by tenant plus code (passing both the new and an old dataState), update, fetch
 * and delete by id or code, and paged query by a filter map. Further methods cover audit,
 * member-scoped ginfo lookups, refresh beans, timer-driven start and settlement, server time and
 * reminders.
 */
package com.talvibex.laser.service.ats.service;

import com.talvibex.laser.service.ats.domain.AtAuctionDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionFileDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGoodsDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionMemDomain;
import com.talvibex.laser.service.ats.domain.AuctionGinfoBean;
import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.model.AtSingleAuctionFile;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGinfo;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGoods;
import com.talvibex.laser.service.ats.model.AtSingleAuctionMem;
import com.talvibex.laser.service.ats.model.AtSingleChannelsend;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The interface is registered under the id atsAuctionService, yet every method code below starts
 * with ats.atAuction., so the prefix does not repeat the service id. The name attribute is reused
 * across groups: "规则、公告新增" labels the save of the auction and of each of the four related kinds.
 * That makes the code string, which differs for each method, the only thing that tells two calls
 * apart. Saves and updates of the auction itself return a List of AtSingleChannelsend, while saves
 * of the related kinds return a String and their updates return nothing. Callers must expect
 * different shapes depending on the group.
 */
@ApiService(id = "atsAuctionService", name = "规则、公告信息", description = "规则、公告信息服务")
public interface AtsAuctionService extends BaseService {

    /**
     * 规则、公告新增
     * 
     * @param atAuctionDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.saveatAuction", name = "规则、公告新增", paramStr = "atAuctionDomain", description = "规则、公告新增")
    public List<AtSingleChannelsend> saveatAuction(AtAuctionDomain atAuctionDomain) throws ApiException;

    /**
     * 规则、公告批量新增
     * 
     * @param atAuctionDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.saveatAuctionBatch", name = "规则、公告批量新增", paramStr = "atAuctionDomainList", description = "规则、公告批量新增")
    public List<AtSingleChannelsend> saveatAuctionBatch(List<AtAuctionDomain> atAuctionDomainList) throws ApiException;

    /**
     * 规则、公告状态更新ID
     * 
     * @param auctionId
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.updateatAuctionState", name = "规则、公告状态更新ID", paramStr = "auctionId,dataState,oldDataState,map", description = "规则、公告状态更新ID")
    public void updateatAuctionState(Integer auctionId, Integer dataState, Integer oldDataState, Map<String, Object> param) throws ApiException;

    /**
     * 规则、公告状态更新CODE
     * 
     * @param auctionCode
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.updateatAuctionStateByCode", name = "规则、公告状态更新CODE", paramStr = "tenantCode,auctionCode,dataState,oldDataState,map", description = "规则、公告状态更新CODE")
    public void updateatAuctionStateByCode(String tenantCode, String auctionCode, Integer dataState, Integer oldDataState, Map<String, Object> param)
	    throws ApiException;

    /**
     * 规则、公告修改
     * 
     * @param atAuctionDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.updateatAuction", name = "规则、公告修改", paramStr = "atAuctionDomain", description = "规则、公告修改")
    public List<AtSingleChannelsend> updateatAuction(AtAuctionDomain atAuctionDomain) throws ApiException;

    /**
     * 根据ID获取规则、公告
     * 
     * @param auctionId
     * @return
     */
    @ApiMethod(code = "ats.atAuction.getatAuction", name = "根据ID获取规则、公告", paramStr = "auctionId", description = "根据ID获取规则、公告")
    public AtAuctionDomain getatAuction(Integer auctionId);

    /**
     * 根据ID删除规则、公告
     * 
     * @param auctionId
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.deleteatAuction", name = "根据ID删除规则、公告", paramStr = "auctionId", description = "根据ID删除规则、公告")
    public void deleteatAuction(Integer auctionId) throws ApiException;

    /**
     * 规则、公告分页查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "ats.atAuction.queryatAuctionPage", name = "规则、公告分页查询", paramStr = "map", description = "规则、公告分页查询")
    public QueryResult<AtSingleAuction> queryatAuctionPage(Map<String, Object> map);

    /**
     * 根据code获取规则、公告
     * 
     * @param auctionCode
     * @return
     */
    @ApiMethod(code = "ats.atAuction.getatAuctionByCode", name = "根据code获取规则、公告", paramStr = "tenantCode,auctionCode", description = "根据code获取规则、公告")
    public AtAuctionDomain getatAuctionByCode(String tenantCode, String auctionCode) throws ApiException;

    /**
     * 根据code获取规则、公告（过滤字段）
     * 
     * @param tenantCode
     * @param auctionCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.getatAuctionByCodeNew", name = "根据code获取规则、公告(过滤字段)", paramStr = "tenantCode,auctionCode", description = "根据code获取规则、公告(过滤字段)")
    public AtAuctionDomain getatAuctionByCodeNew(String tenantCode, String auctionCode) throws ApiException;

    /**
     * 根据code获取规则、公告 主体
     * 
     * @param auctionCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.getatAuctionMoByCode", name = "根据code获取规则、公告", paramStr = "tenantCode,auctionCode", description = "根据code获取规则、公告")
    public AtSingleAuction getatAuctionMoByCode(String tenantCode, String auctionCode) throws ApiException;

    /**
     * 根据code删除规则、公告
     * 
     * @param auctionCode
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.deleteatAuctionByCode", name = "根据code删除规则、公告", paramStr = "tenantCode,auctionCode", description = "根据code删除规则、公告")
    public void deleteatAuctionByCode(String tenantCode, String auctionCode) throws ApiException;

    /**
     * 规则、公告新增
     * 
     * @param atAuctionFileDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.saveatAuctionFile", name = "规则、公告新增", paramStr = "atAuctionFileDomain", description = "规则、公告新增")
    public String saveatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) throws ApiException;

    /**
     * 规则、公告批量新增
     * 
     * @param atAuctionFileDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.saveatAuctionFileBatch", name = "规则、公告批量新增", paramStr = "atAuctionFileDomainList", description = "规则、公告批量新增")
    public String saveatAuctionFileBatch(List<AtAuctionFileDomain> atAuctionFileDomainList) throws ApiException;

    /**
     * 规则、公告状态更新ID
     * 
     * @param auctionFileId
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.updateatAuctionFileState", name = "规则、公告状态更新ID", paramStr = "auctionFileId,dataState,oldDataState,map", description = "规则、公告状态更新ID")
    public void updateatAuctionFileState(Integer auctionFileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 规则、公告状态更新CODE
     * 
     * @param auctionFileCode
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.updateatAuctionFileStateByCode", name = "规则、公告状态更新CODE", paramStr = "tenantCode,auctionFileCode,dataState,oldDataState,map", description = "规则、公告状态更新CODE")
    public void updateatAuctionFileStateByCode(String tenantCode, String auctionFileCode, Integer dataState, Integer oldDataState,
	    Map<String, Object> map) throws ApiException;

    /**
     * 规则、公告修改
     * 
     * @param atAuctionFileDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.updateatAuctionFile", name = "规则、公告修改", paramStr = "atAuctionFileDomain", description = "规则、公告修改")
    public void updateatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) throws ApiException;

    /**
     * 根据ID获取规则、公告
     * 
     * @param auctionFileId
     * @return
     */
    @ApiMethod(code = "ats.atAuction.getatAuctionFile", name = "根据ID获取规则、公告", paramStr = "auctionFileId", description = "根据ID获取规则、公告")
    public AtSingleAuctionFile getatAuctionFile(Integer auctionFileId);

    /**
     * 根据ID删除规则、公告
     * 
     * @param auctionFileId
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.deleteatAuctionFile", name = "根据ID删除规则、公告", paramStr = "auctionFileId", description = "根据ID删除规则、公告")
    public void deleteatAuctionFile(Integer auctionFileId) throws ApiException;

    /**
     * 规则、公告分页查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "ats.atAuction.queryatAuctionFilePage", name = "规则、公告分页查询", paramStr = "map", description = "规则、公告分页查询")
    public QueryResult<AtSingleAuctionFile> queryatAuctionFilePage(Map<String, Object> map);

    /**
     * 根据code获取规则、公告
     * 
     * @param auctionFileCode
     * @return
     */
    @ApiMethod(code = "ats.atAuction.getatAuctionFileByCode", name = "根据code获取规则、公告", paramStr = "tenantCode,auctionFileCode", description = "根据code获取规则、公告")
    public AtSingleAuctionFile getatAuctionFileByCode(String tenantCode, String auctionFileCode) throws ApiException;

    /**
     * 根据code删除规则、公告
     * 
     * @param auctionFileCode
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.deleteatAuctionFileByCode", name = "根据code删除规则、公告", paramStr = "tenantCode,auctionFileCode", description = "根据code删除规则、公告")
    public void deleteatAuctionFileByCode(String tenantCode, String auctionFileCode) throws ApiException;

    /**
     * 规则、公告新增
     * 
     * @param atAuctionGinfoDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.saveatAuctionGinfo", name = "规则、公告新增", paramStr = "atAuctionGinfoDomain", description = "规则、公告新增")
    public String saveatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException;

    /**
     * 规则、公告批量新增
     * 
     * @param atAuctionGinfoDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.saveatAuctionGinfoBatch", name = "规则、公告批量新增", paramStr = "atAuctionGinfoDomainList", description = "规则、公告批量新增")
    public String saveatAuctionGinfoBatch(List<AtAuctionGinfoDomain> atAuctionGinfoDomainList) throws ApiException;

    /**
     * 规则、公告状态更新ID
     * 
     * @param auctionGinfoId
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.updateatAuctionGinfoState", name = "规则、公告状态更新ID", paramStr = "auctionGinfoId,dataState,oldDataState,map", description = "规则、公告状态更新ID")
    public void updateatAuctionGinfoState(Integer auctionGinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map)
	    throws ApiException;

    /**
     * 规则、公告状态更新CODE
     * 
     * @param auctionGinfoCode
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.updateatAuctionGinfoStateByCode", name = "规则、公告状态更新CODE", paramStr = "tenantCode,auctionGinfoCode,dataState,oldDataState,map", description = "规则、公告状态更新CODE")
    public void updateatAuctionGinfoStateByCode(String tenantCode, String auctionGinfoCode, Integer dataState, Integer oldDataState,
	    Map<String, Object> map) throws ApiException;

    /**
     * 规则、公告修改
     * 
     * @param atAuctionGinfoDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.updateatAuctionGinfo", name = "规则、公告修改", paramStr = "atAuctionGinfoDomain", description = "规则、公告修改")
    public void updateatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException;

    /**
     * 根据ID获取规则、公告
     * 
     * @param auctionGinfoId
     * @return
     */
    @ApiMethod(code = "ats.atAuction.getatAuctionGinfo", name = "根据ID获取规则、公告", paramStr = "auctionGinfoId", description = "根据ID获取规则、公告")
    public AtSingleAuctionGinfo getatAuctionGinfo(Integer auctionGinfoId);

    /**
     * 根据ID删除规则、公告
     * 
     * @param auctionGinfoId
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.deleteatAuctionGinfo", name = "根据ID删除规则、公告", paramStr = "auctionGinfoId", description = "根据ID删除规则、公告")
    public void deleteatAuctionGinfo(Integer auctionGinfoId) throws ApiException;

    /**
     * 规则、公告分页查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "ats.atAuction.queryatAuctionGinfoPage", name = "规则、公告分页查询", paramStr = "map", description = "规则、公告分页查询")
    public QueryResult<AtSingleAuctionGinfo> queryatAuctionGinfoPage(Map<String, Object> map);

    /**
     * 根据code获取规则、公告
     * 
     * @param auctionGinfoCode
     * @return
     */
    @ApiMethod(code = "ats.atAuction.getatAuctionGinfoByCode", name = "根据code获取规则、公告", paramStr = "tenantCode,auctionGinfoCode", description = "根据code获取规则、公告")
    public AtSingleAuctionGinfo getatAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException;

    /**
     * 根据code删除规则、公告
     * 
     * @param auctionGinfoCode
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.deleteatAuctionGinfoByCode", name = "根据code删除规则、公告", paramStr = "tenantCode,auctionGinfoCode", description = "根据code删除规则、公告")
    public void deleteatAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException;

    /**
     * 规则、公告新增
     * 
     * @param atAuctionGoodsDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.saveatAuctionGoods", name = "规则、公告新增", paramStr = "atAuctionGoodsDomain", description = "规则、公告新增")
    public String saveatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) throws ApiException;

    /**
     * 规则、公告批量新增
     * 
     * @param atAuctionGoodsDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.saveatAuctionGoodsBatch", name = "规则、公告批量新增", paramStr = "atAuctionGoodsDomainList", description = "规则、公告批量新增")
    public String saveatAuctionGoodsBatch(List<AtAuctionGoodsDomain> atAuctionGoodsDomainList) throws ApiException;

    /**
     * 规则、公告状态更新ID
     * 
     * @param auctionGoodsId
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.updateatAuctionGoodsState", name = "规则、公告状态更新ID", paramStr = "auctionGoodsId,dataState,oldDataState,map", description = "规则、公告状态更新ID")
    public void updateatAuctionGoodsState(Integer auctionGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map)
	    throws ApiException;

    /**
     * 规则、公告状态更新CODE
     * 
     * @param auctionGoodsCode
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.updateatAuctionGoodsStateByCode", name = "规则、公告状态更新CODE", paramStr = "tenantCode,auctionGoodsCode,dataState,oldDataState,map", description = "规则、公告状态更新CODE")
    public void updateatAuctionGoodsStateByCode(String tenantCode, String auctionGoodsCode, Integer dataState, Integer oldDataState,
	    Map<String, Object> map) throws ApiException;

    /**
     * 规则、公告修改
     * 
     * @param atAuctionGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.updateatAuctionGoods", name = "规则、公告修改", paramStr = "atAuctionGoodsDomain", description = "规则、公告修改")
    public void updateatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) throws ApiException;

    /**
     * 根据ID获取规则、公告
     * 
     * @param auctionGoodsId
     * @return
     */
    @ApiMethod(code = "ats.atAuction.getatAuctionGoods", name = "根据ID获取规则、公告", paramStr = "auctionGoodsId", description = "根据ID获取规则、公告")
    public AtSingleAuctionGoods getatAuctionGoods(Integer auctionGoodsId);

    /**
     * 根据ID删除规则、公告
     * 
     * @param auctionGoodsId
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.deleteatAuctionGoods", name = "根据ID删除规则、公告", paramStr = "auctionGoodsId", description = "根据ID删除规则、公告")
    public void deleteatAuctionGoods(Integer auctionGoodsId) throws ApiException;

    /**
     * 规则、公告分页查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "ats.atAuction.queryatAuctionGoodsPage", name = "规则、公告分页查询", paramStr = "map", description = "规则、公告分页查询")
    public QueryResult<AtSingleAuctionGoods> queryatAuctionGoodsPage(Map<String, Object> map);

    /**
     * 根据code获取规则、公告
     * 
     * @param auctionGoodsCode
     * @return
     */
    @ApiMethod(code = "ats.atAuction.getatAuctionGoodsByCode", name = "根据code获取规则、公告", paramStr = "tenantCode,auctionGoodsCode", description = "根据code获取规则、公告")
    public AtSingleAuctionGoods getatAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) throws ApiException;

    /**
     * 根据code删除规则、公告
     * 
     * @param auctionGoodsCode
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.deleteatAuctionGoodsByCode", name = "根据code删除规则、公告", paramStr = "tenantCode,auctionGoodsCode", description = "根据code删除规则、公告")
    public void deleteatAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) throws ApiException;

    /**
     * 规则、公告新增
     * 
     * @param atAuctionMemDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.saveatAuctionMem", name = "规则、公告新增", paramStr = "atAuctionMemDomain", description = "规则、公告新增")
    public String saveatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) throws ApiException;

    /**
     * 规则、公告批量新增
     * 
     * @param atAuctionMemDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.saveatAuctionMemBatch", name = "规则、公告批量新增", paramStr = "atAuctionMemDomainList", description = "规则、公告批量新增")
    public String saveatAuctionMemBatch(List<AtAuctionMemDomain> atAuctionMemDomainList) throws ApiException;

    /**
     * 规则、公告状态更新ID
     * 
     * @param auctionMemId
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.updateatAuctionMemState", name = "规则、公告状态更新ID", paramStr = "auctionMemId,dataState,oldDataState,map", description = "规则、公告状态更新ID")
    public void updateatAuctionMemState(Integer auctionMemId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 规则、公告状态更新CODE
     * 
     * @param auctionMemCode
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.updateatAuctionMemStateByCode", name = "规则、公告状态更新CODE", paramStr = "tenantCode,auctionMemCode,dataState,oldDataState,map", description = "规则、公告状态更新CODE")
    public void updateatAuctionMemStateByCode(String tenantCode, String auctionMemCode, Integer dataState, Integer oldDataState,
	    Map<String, Object> map) throws ApiException;

    /**
     * 规则、公告修改
     * 
     * @param atAuctionMemDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.updateatAuctionMem", name = "规则、公告修改", paramStr = "atAuctionMemDomain", description = "规则、公告修改")
    public void updateatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) throws ApiException;

    /**
     * 根据ID获取规则、公告
     * 
     * @param auctionMemId
     * @return
     */
    @ApiMethod(code = "ats.atAuction.getatAuctionMem", name = "根据ID获取规则、公告", paramStr = "auctionMemId", description = "根据ID获取规则、公告")
    public AtSingleAuctionMem getatAuctionMem(Integer auctionMemId);

    /**
     * 根据ID删除规则、公告
     * 
     * @param auctionMemId
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.deleteatAuctionMem", name = "根据ID删除规则、公告", paramStr = "auctionMemId", description = "根据ID删除规则、公告")
    public void deleteatAuctionMem(Integer auctionMemId) throws ApiException;

    /**
     * 规则、公告分页查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "ats.atAuction.queryatAuctionMemPage", name = "规则、公告分页查询", paramStr = "map", description = "规则、公告分页查询")
    public QueryResult<AtSingleAuctionMem> queryatAuctionMemPage(Map<String, Object> map);

    /**
     * 根据code获取规则、公告
     * 
     * @param auctionMemCode
     * @return
     */
    @ApiMethod(code = "ats.atAuction.getatAuctionMemByCode", name = "根据code获取规则、公告", paramStr = "tenantCode,auctionMemCode", description = "根据code获取规则、公告")
    public AtSingleAuctionMem getatAuctionMemByCode(String tenantCode, String auctionMemCode) throws ApiException;

    /**
     * 根据code删除规则、公告
     * 
     * @param auctionMemCode
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.deleteatAuctionMemByCode", name = "根据code删除规则、公告", paramStr = "tenantCode,auctionMemCode", description = "根据code删除规则、公告")
    public void deleteatAuctionMemByCode(String tenantCode, String auctionMemCode) throws ApiException;

	/**
	 * 审核
	 * @param auctionId
	 * @param auctionAudit
	 * @param oldauctionAudit
	 * @param param
	 * @throws ApiException
	 */
	@ApiMethod(code = "ats.atAuction.updateAuctionAuctionAudit", name = "审核", paramStr = "auctionId,auctionAudit,oldauctionAudit,map", description = "")
    public void updateAuctionAuctionAudit(Integer auctionId, Integer auctionAudit, Integer oldauctionAudit, Map<String, Object> param)throws ApiException;

    /**
     * 只查询场次的信息
     * @param auctionId
     * @return
     */
    @ApiMethod(code = "ats.atAuction.getatAuctionById", name = "只查询场次的信息", paramStr = "auctionId", description = "只查询场次的信息")
	public AtSingleAuction getatAuctionById(Integer auctionId);

    /**
     * 只查询当前登陆者参与包裹信息
     * @param auctionCode
     * @param tenantCode
     * @param memberCode
     * @return
     */
    @ApiMethod(code = "ats.atAuction.queryAuctionGinfoByCode", name = "只查询当前登陆者参与包裹信息", paramStr = "auctionCode,tenantCode,memberCode", description = "只查询当前登陆者参与包裹信息")
	public QueryResult<AtSingleAuctionGinfo> queryAuctionGinfoByCode(String auctionCode, String tenantCode, String memberCode);

    /**
     * 只查询当前登陆者参与包裹信息(分页新)
     * @param params
     * @return
     */
    @ApiMethod(code = "ats.atAuction.queryAuctionGinfoByCodePageNew", name = "只查询当前登陆者参与包裹信息(分页新)", paramStr = "map", description = "只查询当前登陆者参与包裹信息(分页新)")
	public QueryResult<AtSingleAuctionGinfo> queryAuctionGinfoByCodePageNew(Map<String, Object> params);

    /**
     * 只查询当前登陆者参与包裹信息(新)
     * @param auctionCode
     * @param tenantCode
     * @param memberCode
     * @param auctionEnrollType
     * @return
     */
    @ApiMethod(code = "ats.atAuction.queryAuctionGinfoByCodeNew", name = "只查询当前登陆者参与包裹信息(新)", paramStr = "auctionCode,tenantCode,memberCode,auctionEnrollType", description = "只查询当前登陆者参与包裹信息(新)")
	public QueryResult<AtSingleAuctionGinfo> queryAuctionGinfoByCodeNew(String auctionCode, String tenantCode, String memberCode,String auctionEnrollType);

    /**
     * 获取包裹刷新信息
     * @param map
     * @param param
     * @return
     */
    @ApiMethod(code = "ats.atAuction.queryAuctionGinfoBean", name = "获取包裹刷新信息", paramStr = "map,param", description = "获取包裹刷新信息")
	public List<AuctionGinfoBean> queryAuctionGinfoBean(Map<String, Object> map, Map<String,Object> param);

    /**
     * The exposed code is ats.atAuction.loadAuction, which does not match the Java name
     * loadAuctionState, so callers routing by code must use the shorter form. The method takes no
     * arguments, matching the empty paramStr, and returns nothing. Whatever it loads, by its label
     * the announcements and previews now in effect, can only show through state that the
     * implementation changes, not through a return value. Any scheduler or caller invoking it gets
     * no signal of what was loaded or whether anything was. A failure can only surface as a
     * runtime exception, since no ApiException is declared.
     */
    @ApiMethod(code = "ats.atAuction.loadAuction", name = "加载生效的公告/预告", paramStr = "", description = "加载生效的公告/预告")
	public void loadAuctionState();
    
    /**
     * Returns the auction's data state as an Integer, the same kind of value passed as dataState
     * to updateatAuctionState and updateatAuctionStateByCode. Note the argument order: auctionCode
     * comes first and tenantCode second, the reverse of the ByCode methods above, which take
     * tenantCode first. queryAuctionGinfoByCode uses the same auction-first order. Swapping the
     * two strings compiles without complaint, because both are String, so a caller must match the
     * order of the paramStr exactly. Unlike the other lookups by code, this one declares no
     * ApiException, so any failure can only surface as a runtime exception.
     */
    @ApiMethod(code = "ats.atAuction.getauctionDataState", name = "查询场次的状态", paramStr = "auctionCode,tenantCode", description = "查询场次的状态")
	public Integer getauctionDataState(String auctionCode, String tenantCode);

    /**
     * 规则、公告修改
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuction.updateatAuctionBean", name = "规则、公告修改", paramStr = "map", description = "规则、公告修改")
	public void updateatAuctionBean(Map<String, Object> map) throws ApiException;

    /**
     * Takes a ginfo id, not an auction id, so it works on the same records that getatAuctionGinfo
     * and updateatAuctionGinfoState address by id. The label reads as an update done under a lock.
     * Unlike updateatAuctionGinfo, it receives no domain object and no new or old state, so
     * whatever it changes is decided entirely inside the implementation from the id alone. Callers
     * cannot pass values to write through it. The method returns nothing and declares
     * ApiException, so an error reaches the caller only as that exception.
     */
    @ApiMethod(code = "ats.atAuction.updateatAuctionGinglock", name = "更新信息加锁", paramStr = "auctionGinfoId", description = "更新信息加锁")
    public void updateatAuctionGinglock(Integer auctionGinfoId) throws ApiException;

	/**
	 * Exposes the server's current time with no arguments, so clients can compare auction start
	 * and end moments against the server's clock rather than their own. The result is a
	 * java.util.Date, which holds a millisecond instant and carries no time zone. Any display or
	 * comparison against times kept as text, such as the endTime string taken by
	 * auctionEndWithTimer, needs a zone and format applied on the caller's side. No ApiException
	 * is declared, so a failure here can only arrive as a runtime exception.
	 */
	@ApiMethod(code = "ats.atAuction.getSysDate", name = "获取服务器时间", paramStr = "", description = "获取服务器时间")
	public Date getSysDate();

	/**
	 * Takes no arguments and returns nothing. By its label, it sends text-message reminders thirty
	 * minutes before an announcement starts. The set of auctions covered, and the time window,
	 * therefore come entirely from the implementation and the data it reads, not from the caller.
	 * Calling it twice within that window hands the same decision to the implementation twice.
	 * Nothing in this signature prevents a repeated run, and no result reports how many messages
	 * went out. No ApiException is declared.
	 */
	@ApiMethod(code = "ats.atAuction.sendMns", name = "公告开始前30分钟短信提醒", paramStr = "", description = "公告开始前30分钟短信提醒")
	public void sendMns();

    /**
     * Has exactly the same arguments (tenantCode, then auctionGinfoCode) and the same return type
     * as getatAuctionGinfoByCode, but is exposed under its own code. The code string is therefore
     * the only way a caller chooses between the two. Its label describes the main body of the
     * ginfo record. The method omits the public modifier that most methods here spell out, but
     * interface methods are implicitly public and abstract, so its visibility is the same as the
     * rest.
     */
    @ApiMethod(code = "ats.atAuction.getAtPlainGinfoByCode", name = "根据code包裹主体信息", paramStr = "tenantCode,auctionGinfoCode", description = "根据code包裹主体信息")
	AtSingleAuctionGinfo getAtPlainGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException;

	/**
	 * Takes the auction id as a String, while getatAuction, getatAuctionById, deleteatAuction and
	 * updateatAuctionState take it as an Integer. A caller holding an Integer id must convert it
	 * to its decimal text first; for example, id 42 is passed as "42". The code and label mark
	 * this as the timer-driven start of a bidding session. It returns a String, and its
	 * description matches auctionEndWithTimer word for word. The two calls are told apart only by
	 * their codes.
	 */
	@ApiMethod(code = "ats.atAuction.auctionStartWithTimer", name = "竞价场次开始", paramStr = "auctionId", description = "处理竞价")
	String auctionStartWithTimer(String auctionId) throws ApiException;

	/**
	 * The settlement counterpart of auctionStartWithTimer, again keyed by the auction id as a
	 * String. It also receives endTime as a String rather than a Date. The text layout of endTime
	 * is therefore fixed only by agreement between caller and implementation, and nothing in this
	 * signature checks it. Callers using getSysDate to decide when to settle must format that Date
	 * into the same layout before passing it.
	 */
	@ApiMethod(code = "ats.atAuction.auctionEndWithTimer", name = "竞价场次结算", paramStr = "auctionId,endTime", description = "处理竞价")
	String auctionEndWithTimer(String auctionId,String endTime) throws ApiException;

    /**
     * Takes two free-form strings and returns a string. It is exposed under
     * ats.atAuction.auctionTestApi with the same prefix as every other method, so it is reachable
     * like any other call. Its paramStr names the two arguments param1 and param2, in order.
     */
    @ApiMethod(code = "ats.atAuction.auctionTestApi", name = "测试", paramStr = "param1,param2", description = "测试")
    public String auctionTestApi(String param1,String param2) throws ApiException;


}
