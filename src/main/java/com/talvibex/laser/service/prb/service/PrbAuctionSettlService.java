/*
 * Declares the remote contract for settlement records. Each method is bound through @ApiMethod to
 * a dotted code under prb.auctionSettl, and its paramStr repeats the parameter names in the same
 * order as the Java signature. Writes accept PrbAuctionSettlDomain objects, singly or as a List,
 * and return a String. Reads return the PrbAuctionSettl model, or a QueryResult page for a map of
 * conditions. A record is addressed either by an Integer id or by a tenantCode plus settlement
 * code pair, so get, delete and state update each come in one form per key.
 */
package com.talvibex.laser.service.prb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.prb.domain.PrbAuctionSettlDomain;
import com.talvibex.laser.service.prb.model.PrbAuctionSettl;

import java.util.List;
import java.util.Map;

/**
 * The service id and each method code are string literals kept apart from the Java names, so
 * renaming a Java method leaves its published code unchanged. Both state updates pass the target
 * dataState, the expected oldDataState and a map of other fields to write in the same update.
 * saveEnquiryAuctionSettl has the same parameter and return type as saveAuctionSettl but its own
 * code, so a caller picks the enquiry path by the code it calls. Only getAuctionSettl and
 * queryAuctionSettlPage declare no ApiException.
 */
@ApiService(id="prbAuctionSettlService",name="结算信息",description="结算信息服务")
public interface   PrbAuctionSettlService extends BaseService{

    /**
     * 保存结算信息
     * @param prbAuctionSettlDomain
     * @return String
     */
    @ApiMethod(code = "prb.auctionSettl.saveAuctionSettl", name = "结算信息新增", paramStr = "prbAuctionSettlDomain", description = "结算信息新增")
    public String saveAuctionSettl(PrbAuctionSettlDomain prbAuctionSettlDomain) throws ApiException;

    /**
     * 批量新增结算信息
     * @param prbAuctionSettlDomainList
     * @return String
     */
    @ApiMethod(code = "prb.auctionSettl.saveAuctionSettlBatch", name = "结算信息批量新增", paramStr = "prbAuctionSettlDomainList", description = "结算信息批量新增")
    public String saveAuctionSettlBatch(List<PrbAuctionSettlDomain> prbAuctionSettlDomainList) throws ApiException;

    /**
     * 根据主键及dataState更新状态
     *
     * @param auctionSettlId
     * @param dataState        状态
     * @param oldDataState     旧状态
     * @param map              一起更新的其他信息
     */
    @ApiMethod(code = "prb.auctionSettl.updateAuctionSettlState", name = "结算信息状态更新ID", paramStr = "auctionSettlId,dataState,oldDataState,map", description = "结算信息状态更新ID")
    public void updateAuctionSettlState(Integer auctionSettlId, Integer dataState, Integer oldDataState,  Map<String, Object> map) throws ApiException;

    /**
     * 根据code及dataState更新状态
     *
     * @param tenantCode
     * @param auctionSettlCode
     * @param dataState        状态
     * @param oldDataState     旧状态
     * @param map              一起更新的其他信息
     */
    @ApiMethod(code = "prb.auctionSettl.updateAuctionSettlStateByCode", name = "结算信息状态更新CODE", paramStr = "tenantCode,auctionSettlCode,dataState,oldDataState,map", description = "结算信息状态更新CODE")
    public void updateAuctionSettlStateByCode(String tenantCode, String auctionSettlCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 结算信息修改
     * @param prbAuctionSettlDomain
     * @throws ApiException
     * @return void
     */
    @ApiMethod(code = "prb.auctionSettl.updateAuctionSettl", name = "结算信息修改", paramStr = "prbAuctionSettlDomain", description = "结算信息修改")
    public void updateAuctionSettl(PrbAuctionSettlDomain prbAuctionSettlDomain) throws ApiException;

    /**
     * 根据ID获取结算信息
     * @param auctionSettlId
     * @return PrbAuctionSettl
     */
    @ApiMethod(code = "prb.auctionSettl.getAuctionSettl", name = "根据ID获取结算信息", paramStr = "auctionSettlId", description = "根据ID获取结算信息")
    public PrbAuctionSettl getAuctionSettl(Integer auctionSettlId);

    /**
     * 根据ID删除结算信息
     * @param auctionSettlId
     */
    @ApiMethod(code = "prb.auctionSettl.deleteAuctionSettl", name = "根据ID删除结算信息", paramStr = "auctionSettlId", description = "根据ID删除结算信息")
    public void deleteAuctionSettl(Integer auctionSettlId) throws ApiException;

    /**
     * 条件查询结算信息
     * @param map
     * @return QueryResult<PrbAuctionSettl>
     */
    @ApiMethod(code = "prb.auctionSettl.queryAuctionSettlPage", name = "结算信息分页查询", paramStr = "map", description = "结算信息分页查询")
    public QueryResult<PrbAuctionSettl> queryAuctionSettlPage(Map<String, Object> map);

    /**
     * 根据code获取结算信息
     * @param tenantCode
     * @param auctionSettlCode
     * @return PrbAuctionSettl
     * @throws ApiException 
     */
    @ApiMethod(code = "prb.auctionSettl.getAuctionSettlByCode", name = "根据code获取结算信息", paramStr = "tenantCode,auctionSettlCode", description = "根据code获取结算信息")
    public PrbAuctionSettl getAuctionSettlByCode(String tenantCode,String auctionSettlCode) throws ApiException;

    /**
     * 根据code删除结算信息
     * @param tenantCode
     * @param auctionSettlCode
     */
    @ApiMethod(code = "prb.auctionSettl.deleteAuctionSettlByCode", name = "根据code删除结算信息", paramStr = "tenantCode,auctionSettlCode", description = "根据code删除结算信息")
    public void deleteAuctionSettlByCode(String tenantCode,String auctionSettlCode) throws ApiException;

    /**
     * 询价结算信息新增
     * @param prbAuctionSettlDomain
     * @return String
     */
    @ApiMethod(code = "prb.auctionSettl.saveEnquiryAuctionSettl", name = "询价结算信息新增", paramStr = "prbAuctionSettlDomain", description = "结算信息新增")
    public String saveEnquiryAuctionSettl(PrbAuctionSettlDomain prbAuctionSettlDomain) throws ApiException;
    
}
