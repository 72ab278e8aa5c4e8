/*
 * Declares the operations of the prbAuctionService API, each bound by @ApiMethod to a string code
 * under the prefix prb.prbAuction. Five record families get the same ten operations: PrbAuction,
 * PrbAuctionFile, PrbAuctionGinfo, PrbAuctionGoods and PrbAuctionGinfofile. Those operations are
 * single and batch save returning a String, a state change by id and by tenantCode plus record
 * code, a full update from a Domain object, get and delete by id or by code, and a paged query
 * driven by a Map. Seven more operations follow: an audit change by code, two map-only updates,
 * two special file saves, and two more state changes by code.
 */
package com.talvibex.laser.service.prb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.prb.domain.PrbAuctionDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionFileDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionGinfoDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionGinfofileDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionGoodsDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionReDomain;
import com.talvibex.laser.service.prb.model.PrbAuction;
import com.talvibex.laser.service.prb.model.PrbAuctionFile;
import com.talvibex.laser.service.prb.model.PrbAuctionGinfo;
import com.talvibex.laser.service.prb.model.PrbAuctionGinfofile;
import com.talvibex.laser.service.prb.model.PrbAuctionGoods;

import java.util.List;
import java.util.Map;

/**
 * Each code is a separate string from the Java method name, so the two can differ. The goods
 * operations use codes ending in Mapper, such as prb.prbAuction.getAuctionGoodsMapper, while their
 * methods are named getAuctionGoods. Each paramStr lists the parameters in declaration order, and
 * it names the trailing Map parameter "map". State methods take the new dataState and the expected
 * oldDataState. Getters by id and the paged queries declare no ApiException, while getters by code
 * do. getAuctionByCode returns a PrbAuctionReDomain, not the PrbAuction that getAuction returns.
 */
@ApiService(id = "prbAuctionService", name = "采购", description = "采购服务")
public interface PrbAuctionService extends BaseService {

    /**
     * 采购新增
     *
     * @param prbAuctionDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.saveAuction", name = "采购新增", paramStr = "prbAuctionDomain", description = "采购新增")
    public String saveAuction(PrbAuctionDomain prbAuctionDomain) throws ApiException;

    /**
     * 采购批量新增
     *
     * @param prbAuctionDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.saveAuctionBatch", name = "采购批量新增", paramStr = "prbAuctionDomainList", description = "采购批量新增")
    public String saveAuctionBatch(List<PrbAuctionDomain> prbAuctionDomainList) throws ApiException;

    /**
     * 采购状态更新ID
     *
     * @param auctionId
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updateAuctionState", name = "采购状态更新ID", paramStr = "auctionId,dataState,oldDataState,map", description = "采购状态更新ID")
    public void updateAuctionState(Integer auctionId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 采购状态更新CODE
     *
     * @param auctionCode
     * @param tenantCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updateAuctionStateByCode", name = "采购状态更新CODE", paramStr = "tenantCode,auctionCode,dataState,oldDataState,map", description = "采购状态更新CODE")
    public void updateAuctionStateByCode(String tenantCode, String auctionCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 采购修改
     *
     * @param prbAuctionDomain
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updateAuction", name = "采购修改", paramStr = "prbAuctionDomain", description = "采购修改")
    public void updateAuction(PrbAuctionDomain prbAuctionDomain) throws ApiException;

    /**
     * 根据ID获取采购
     *
     * @param auctionId
     * @return
     */
    @ApiMethod(code = "prb.prbAuction.getAuction", name = "根据ID获取采购", paramStr = "auctionId", description = "根据ID获取采购")
    public PrbAuction getAuction(Integer auctionId);

    /**
     * 根据ID删除采购
     *
     * @param auctionId
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.deleteAuction", name = "根据ID删除采购", paramStr = "auctionId", description = "根据ID删除采购")
    public void deleteAuction(Integer auctionId) throws ApiException;

    /**
     * 采购分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "prb.prbAuction.queryAuctionPage", name = "采购分页查询", paramStr = "map", description = "采购分页查询")
    public QueryResult<PrbAuction> queryAuctionPage(Map<String, Object> map);

    /**
     * 根据code获取采购
     *
     * @param tenantCode
     * @param auctionCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.getAuctionByCode", name = "根据code获取采购", paramStr = "tenantCode,auctionCode", description = "根据code获取采购")
    public PrbAuctionReDomain getAuctionByCode(String tenantCode, String auctionCode) throws ApiException;

    /**
     * 根据code删除采购
     *
     * @param tenantCode
     * @param auctionCode
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.deleteAuctionByCode", name = "根据code删除采购", paramStr = "tenantCode,auctionCode", description = "根据code删除采购")
    public void deleteAuctionByCode(String tenantCode, String auctionCode) throws ApiException;


    /**
     * 采购新增
     *
     * @param prbAuctionFileDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.saveAuctionFile", name = "采购新增", paramStr = "prbAuctionFileDomain", description = "采购新增")
    public String saveAuctionFile(PrbAuctionFileDomain prbAuctionFileDomain) throws ApiException;

    /**
     * 采购批量新增
     *
     * @param prbAuctionFileDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.saveAuctionFileBatch", name = "采购批量新增", paramStr = "prbAuctionFileDomainList", description = "采购批量新增")
    public String saveAuctionFileBatch(List<PrbAuctionFileDomain> prbAuctionFileDomainList) throws ApiException;

    /**
     * 采购状态更新ID
     *
     * @param auctionFileId
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updateAuctionFileState", name = "采购状态更新ID", paramStr = "auctionFileId,dataState,oldDataState,map", description = "采购状态更新ID")
    public void updateAuctionFileState(Integer auctionFileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 采购状态更新CODE
     *
     * @param tenantCode
     * @param auctionFileCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updateAuctionFileStateByCode", name = "采购状态更新CODE", paramStr = "tenantCode,auctionFileCode,dataState,oldDataState,map", description = "采购状态更新CODE")
    public void updateAuctionFileStateByCode(String tenantCode, String auctionFileCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 采购修改
     *
     * @param prbAuctionFileDomain
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updateAuctionFile", name = "采购修改", paramStr = "prbAuctionFileDomain", description = "采购修改")
    public void updateAuctionFile(PrbAuctionFileDomain prbAuctionFileDomain) throws ApiException;

    /**
     * 根据ID获取采购
     *
     * @param auctionFileId
     * @return
     */
    @ApiMethod(code = "prb.prbAuction.getAuctionFile", name = "根据ID获取采购", paramStr = "auctionFileId", description = "根据ID获取采购")
    public PrbAuctionFile getAuctionFile(Integer auctionFileId);

    /**
     * 根据ID删除采购
     *
     * @param auctionFileId
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.deleteAuctionFile", name = "根据ID删除采购", paramStr = "auctionFileId", description = "根据ID删除采购")
    public void deleteAuctionFile(Integer auctionFileId) throws ApiException;

    /**
     * 采购分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "prb.prbAuction.queryAuctionFilePage", name = "采购分页查询", paramStr = "map", description = "采购分页查询")
    public QueryResult<PrbAuctionFile> queryAuctionFilePage(Map<String, Object> map);

    /**
     * 根据code获取采购
     *
     * @param tenantCode
     * @param auctionFileCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.getAuctionFileByCode", name = "根据code获取采购", paramStr = "tenantCode,auctionFileCode", description = "根据code获取采购")
    public PrbAuctionFile getAuctionFileByCode(String tenantCode, String auctionFileCode) throws ApiException;

    /**
     * 根据code删除采购
     *
     * @param tenantCode
     * @param auctionFileCode
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.deleteAuctionFileByCode", name = "根据code删除采购", paramStr = "tenantCode,auctionFileCode", description = "根据code删除采购")
    public void deleteAuctionFileByCode(String tenantCode, String auctionFileCode) throws ApiException;


    /**
     * 采购新增
     *
     * @param prbAuctionGinfoDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.saveAuctionGinfo", name = "采购新增", paramStr = "prbAuctionGinfoDomain", description = "采购新增")
    public String saveAuctionGinfo(PrbAuctionGinfoDomain prbAuctionGinfoDomain) throws ApiException;

    /**
     * 采购批量新增
     *
     * @param prbAuctionGinfoDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.saveAuctionGinfoBatch", name = "采购批量新增", paramStr = "prbAuctionGinfoDomainList", description = "采购批量新增")
    public String saveAuctionGinfoBatch(List<PrbAuctionGinfoDomain> prbAuctionGinfoDomainList) throws ApiException;

    /**
     * 采购状态更新ID
     *
     * @param auctionGinfoId
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updateAuctionGinfoState", name = "采购状态更新ID", paramStr = "auctionGinfoId,dataState,oldDataState,map", description = "采购状态更新ID")
    public void updateAuctionGinfoState(Integer auctionGinfoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 采购状态更新CODE
     *
     * @param tenantCode
     * @param auctionGinfoCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updateAuctionGinfoStateByCode", name = "采购状态更新CODE", paramStr = "tenantCode,auctionGinfoCode,dataState,oldDataState,map", description = "采购状态更新CODE")
    public void updateAuctionGinfoStateByCode(String tenantCode, String auctionGinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 采购修改
     *
     * @param prbAuctionGinfoDomain
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updateAuctionGinfo", name = "采购修改", paramStr = "prbAuctionGinfoDomain", description = "采购修改")
    public void updateAuctionGinfo(PrbAuctionGinfoDomain prbAuctionGinfoDomain) throws ApiException;

    /**
     * 根据ID获取采购
     *
     * @param auctionGinfoId
     * @return
     */
    @ApiMethod(code = "prb.prbAuction.getAuctionGinfo", name = "根据ID获取采购", paramStr = "auctionGinfoId", description = "根据ID获取采购")
    public PrbAuctionGinfo getAuctionGinfo(Integer auctionGinfoId);

    /**
     * 根据ID删除采购
     *
     * @param auctionGinfoId
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.deleteAuctionGinfo", name = "根据ID删除采购", paramStr = "auctionGinfoId", description = "根据ID删除采购")
    public void deleteAuctionGinfo(Integer auctionGinfoId) throws ApiException;

    /**
     * 采购分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "prb.prbAuction.queryAuctionGinfoPage", name = "采购分页查询", paramStr = "map", description = "采购分页查询")
    public QueryResult<PrbAuctionGinfo> queryAuctionGinfoPage(Map<String, Object> map);

    /**
     * 根据code获取采购
     *
     * @param tenantCode
     * @param auctionGinfoCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.getAuctionGinfoByCode", name = "根据code获取采购", paramStr = "tenantCode,auctionGinfoCode", description = "根据code获取采购")
    public PrbAuctionGinfo getAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException;

    /**
     * 根据code删除采购
     *
     * @param tenantCode
     * @param auctionGinfoCode
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.deleteAuctionGinfoByCode", name = "根据code删除采购", paramStr = "tenantCode,auctionGinfoCode", description = "根据code删除采购")
    public void deleteAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException;


    /**
     * 采购新增
     *
     * @param prbAuctionGoodsDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.saveAuctionGoodsMapper", name = "采购新增", paramStr = "prbAuctionGoodsDomain", description = "采购新增")
    public String saveAuctionGoods(PrbAuctionGoodsDomain prbAuctionGoodsDomain) throws ApiException;

    /**
     * 采购批量新增
     *
     * @param prbAuctionGoodsDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.saveAuctionGoodsMapperBatch", name = "采购批量新增", paramStr = "prbAuctionGoodsDomainList", description = "采购批量新增")
    public String saveAuctionGoodsBatch(List<PrbAuctionGoodsDomain> prbAuctionGoodsDomainList) throws ApiException;

    /**
     * 采购状态更新ID
     *
     * @param auctionGoodsId
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updateAuctionGoodsMapperState", name = "采购状态更新ID", paramStr = "auctionGoodsId,dataState,oldDataState,map", description = "采购状态更新ID")
    public void updateAuctionGoodsState(Integer auctionGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 采购状态更新CODE
     *
     * @param tenantCode
     * @param auctionGoodsCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updateAuctionGoodsMapperStateByCode", name = "采购状态更新CODE", paramStr = "tenantCode,auctionGoodsCode,dataState,oldDataState,map", description = "采购状态更新CODE")
    public void updateAuctionGoodsStateByCode(String tenantCode, String auctionGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 采购修改
     *
     * @param prbAuctionGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updateAuctionGoodsMapper", name = "采购修改", paramStr = "prbAuctionGoodsDomain", description = "采购修改")
    public void updateAuctionGoods(PrbAuctionGoodsDomain prbAuctionGoodsDomain) throws ApiException;

    /**
     * 根据ID获取采购
     *
     * @param auctionGoodsId
     * @return
     */
    @ApiMethod(code = "prb.prbAuction.getAuctionGoodsMapper", name = "根据ID获取采购", paramStr = "auctionGoodsId", description = "根据ID获取采购")
    public PrbAuctionGoods getAuctionGoods(Integer auctionGoodsId);

    /**
     * 根据ID删除采购
     *
     * @param auctionGoodsId
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.deleteAuctionGoodsMapper", name = "根据ID删除采购", paramStr = "auctionGoodsId", description = "根据ID删除采购")
    public void deleteAuctionGoods(Integer auctionGoodsId) throws ApiException;

    /**
     * 采购分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "prb.prbAuction.queryAuctionGoodsMapperPage", name = "采购分页查询", paramStr = "map", description = "采购分页查询")
    public QueryResult<PrbAuctionGoods> queryAuctionGoodsPage(Map<String, Object> map);

    /**
     * 根据code获取采购
     *
     * @param tenantCode
     * @param auctionGoodsCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.getAuctionGoodsMapperByCode", name = "根据code获取采购", paramStr = "tenantCode,auctionGoodsCode", description = "根据code获取采购")
    public PrbAuctionGoods getAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) throws ApiException;

    /**
     * 根据code删除采购
     *
     * @param tenantCode
     * @param auctionGoodsCode
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.deleteAuctionGoodsMapperByCode", name = "根据code删除采购", paramStr = "tenantCode,auctionGoodsCode", description = "根据code删除采购")
    public void deleteAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) throws ApiException;


    /**
     * 采购新增
     *
     * @param prbAuctionGinfofileDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.saveAuctionGinfofile", name = "采购新增", paramStr = "prbAuctionGinfofileDomain", description = "采购新增")
    public String saveAuctionGinfofile(PrbAuctionGinfofileDomain prbAuctionGinfofileDomain) throws ApiException;

    /**
     * 采购批量新增
     *
     * @param prbAuctionGinfofileDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.saveAuctionGinfofileBatch", name = "采购批量新增", paramStr = "prbAuctionGinfofileDomainList", description = "采购批量新增")
    public String saveAuctionGinfofileBatch(List<PrbAuctionGinfofileDomain> prbAuctionGinfofileDomainList) throws ApiException;

    /**
     * 采购状态更新ID
     *
     * @param auctionGinfofileId
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updateAuctionGinfofileState", name = "采购状态更新ID", paramStr = "auctionGinfofileId,dataState,oldDataState,map", description = "采购状态更新ID")
    public void updateAuctionGinfofileState(Integer auctionGinfofileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 采购状态更新CODE
     *
     * @param tenantCode
     * @param auctionGinfofileCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updateAuctionGinfofileStateByCode", name = "采购状态更新CODE", paramStr = "tenantCode,auctionGinfofileCode,dataState,oldDataState,map", description = "采购状态更新CODE")
    public void updateAuctionGinfofileStateByCode(String tenantCode, String auctionGinfofileCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 采购修改
     *
     * @param prbAuctionGinfofileDomain
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updateAuctionGinfofile", name = "采购修改", paramStr = "prbAuctionGinfofileDomain", description = "采购修改")
    public void updateAuctionGinfofile(PrbAuctionGinfofileDomain prbAuctionGinfofileDomain) throws ApiException;

    /**
     * 根据ID获取采购
     *
     * @param auctionGinfofileId
     * @return
     */
    @ApiMethod(code = "prb.prbAuction.getAuctionGinfofile", name = "根据ID获取采购", paramStr = "auctionGinfofileId", description = "根据ID获取采购")
    public PrbAuctionGinfofile getAuctionGinfofile(Integer auctionGinfofileId);

    /**
     * 根据ID删除采购
     *
     * @param auctionGinfofileId
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.deleteAuctionGinfofile", name = "根据ID删除采购", paramStr = "auctionGinfofileId", description = "根据ID删除采购")
    public void deleteAuctionGinfofile(Integer auctionGinfofileId) throws ApiException;

    /**
     * 采购分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "prb.prbAuction.queryAuctionGinfofilePage", name = "采购分页查询", paramStr = "map", description = "采购分页查询")
    public QueryResult<PrbAuctionGinfofile> queryAuctionGinfofilePage(Map<String, Object> map);

    /**
     * 根据code获取采购
     *
     * @param tenantCode
     * @param auctionGinfofileCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.getAuctionGinfofileByCode", name = "根据code获取采购", paramStr = "tenantCode,auctionGinfofileCode", description = "根据code获取采购")
    public PrbAuctionGinfofile getAuctionGinfofileByCode(String tenantCode, String auctionGinfofileCode) throws ApiException;

    /**
     * 根据code删除采购
     *
     * @param tenantCode
     * @param auctionGinfofileCode
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.deleteAuctionGinfofileByCode", name = "根据code删除采购", paramStr = "tenantCode,auctionGinfofileCode", description = "根据code删除采购")
    public void deleteAuctionGinfofileByCode(String tenantCode, String auctionGinfofileCode) throws ApiException;

    /**
     * 平台审核
     *
     * @param tenantCode
     * @param auctionCode
     * @param auctionAudit
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updatePrbAuctionAuditByCode", name = "平台审核", paramStr = "tenantCode,auctionCode,auctionAudit,oldauctionAudit,map", description = "平台审核")
    public void updatePrbAuctionAuditByCode(String tenantCode, String auctionCode, Integer auctionAudit, Integer oldAuctionAudit,Map<String, Object> paramMap) throws ApiException;


    /**
     * 进程添加模板信息
     *
     * @param paramMap
     */
    @ApiMethod(code = "prb.prbAuction.updateAuctionGinfoInfo", name = "进程添加模板信息", paramStr = "map", description = "进程添加模板信息")
    public void updateAuctionGinfoInfo(Map<String, Object> paramMap);


    /**
     * 更新修改金额和备注
     *
     * @param paramMap
     */
    @ApiMethod(code = "prb.prbAuction.updateAuctionPrice", name = "更新修改金额和备注", paramStr = "map", description = "更新修改金额和备注")
    public void updateAuctionPrice(Map<String, Object> paramMap);

    /**
     * 自动模流新增
     *
     * @param prbAuctionFileDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.saveAutomaticAuctionFile", name = "自动模流新增", paramStr = "prbAuctionFileDomain", description = "自动模流新增")
    String saveAutomaticAuctionFile(PrbAuctionFileDomain prbAuctionFileDomain) throws ApiException;


    /**
     * 平台产品交付新增新增
     *
     * @param prbAuctionFileDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.saveProductDeliveryAuctionFile", name = "平台产品交付新增新增", paramStr = "prbAuctionFileDomain", description = "平台产品交付新增新增")
    String saveProductDeliveryAuctionFile(PrbAuctionFileDomain prbAuctionFileDomain) throws ApiException;


    /**
     * 平台产品交付确认按钮
     *
     * @param tenantCode
     * @param auctionFileCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.upDateProductDeliveryStateByCode", name = "平台产品交付确认按钮", paramStr = "tenantCode,auctionFileCode,dataState,oldDataState,map", description = "平台产品交付确认按钮")
    public void upDateProductDeliveryStateByCode(String tenantCode, String auctionFileCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 进程取消模板信息
     *
     * @param tenantCode
     * @param auctionGinfoCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "prb.prbAuction.updateDataOpbillstateByCode", name = "进程取消模板信息", paramStr = "tenantCode,auctionGinfoCode,dataState,oldDataState,map", description = "进程取消模板信息")
    public void updateDataOpbillstateByCode(String tenantCode, String auctionGinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

}
