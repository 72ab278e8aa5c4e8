package com.talvibex.laser.service.eq.service;

import com.talvibex.laser.service.eq.domain.EqAuctionFileDomain;
import com.talvibex.laser.service.eq.model.EqAuctionFile;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 询价需求附件接口
 *
 */
@ApiService(id = "eqAuctionFileService", name = "询价需求附件", description = "询价需求附件服务")
public interface EqAuctionFileService extends BaseService{
	
	/**
     * 询价需求附件新增
     * @param eqAuctionFileDomain
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionFile.saveAuctionFile", name = "询价需求附件新增", paramStr = "eqAuctionFileDomain", description = "询价需求附件新增")
    String saveAuctionFile(EqAuctionFileDomain eqAuctionFileDomain) throws ApiException;

    /**
     * 询价需求附件批量新增
     * @param eqAuctionFileDomainList
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionFile.saveAuctionFileBatch", name = "询价需求附件批量新增", paramStr = "eqAuctionFileDomainList", description = "询价需求附件批量新增")
    String saveAuctionFileBatch(List<EqAuctionFileDomain> eqAuctionFileDomainList) throws ApiException;

    /**
     * 询价需求附件状态更新ID
     * @param auctionFileId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "eq.eqAuctionFile.updateAuctionFileState", name = "询价需求附件状态更新ID", paramStr = "auctionFileId,dataState,oldDataState,map", description = "询价需求附件状态更新ID")
    void updateAuctionFileState(Integer auctionFileId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * 询价需求附件状态更新CODE
     * @param tenantCode
     * @param auctionFileCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "eq.eqAuctionFile.updateAuctionFileStateByCode", name = "询价需求附件状态更新CODE", paramStr = "tenantCode,auctionFileCode,dataState,oldDataState,map", description = "询价需求附件状态更新CODE")
    void updateAuctionFileStateByCode(String tenantCode, String auctionFileCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 询价需求附件修改
     * @param eqAuctionFileDomain
     */
    @ApiMethod(code = "eq.eqAuctionFile.updateAuctionFile", name = "询价需求附件修改", paramStr = "eqAuctionFileDomain", description = "询价需求附件修改")
    void updateAuctionFile(EqAuctionFileDomain eqAuctionFileDomain) throws ApiException;
    /**
     * 根据ID获取询价需求附件
     * @param auctionFileId
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionFile.getAuctionFile", name = "根据ID获取询价需求附件", paramStr = "auctionFileId", description = "根据ID获取询价需求附件")
    EqAuctionFile getAuctionFile(Integer auctionFileId);

    /**
     * 根据ID删除询价需求附件
     * @param auctionFileId
     */
    @ApiMethod(code = "eq.eqAuctionFile.deleteAuctionFile", name = "根据ID删除询价需求附件", paramStr = "auctionFileId", description = "根据ID删除询价需求附件")
    void deleteAuctionFile(Integer auctionFileId) throws ApiException;

    /***
     * 查询询价需求附件分页
     * @param map
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionFile.queryAuctionFilePage", name = "询价需求附件分页查询", paramStr = "map", description = "询价需求附件分页查询")
    public QueryResult<EqAuctionFile> queryAuctionFilePage(Map<String, Object> map);

    /**
     * 根据CODE获取询价需求附件
     * @param tenantCode
     * @param auctionFileCode
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionFile.getAuctionFileByCode", name = "根据code获取询价需求附件", paramStr = "tenantCode,auctionFileCode", description = "根据code获取询价需求附件")
    EqAuctionFile getAuctionFileByCode(String tenantCode, String auctionFileCode) throws ApiException;


    /**
     * 根据CODE删除询价需求附件
     * @param tenantCode
     * @param auctionFileCode
     */
    @ApiMethod(code = "eq.eqAuctionFile.deleteAuctionFileByCode", name = "根据code删除询价需求附件", paramStr = "tenantCode,auctionFileCode", description = "根据code删除询价需求附件")
    void deleteAuctionFileByCode(String tenantCode, String auctionFileCode) throws ApiException;

}
