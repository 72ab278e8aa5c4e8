package com.talvibex.laser.service.eq.service;

import com.talvibex.laser.service.eq.domain.EqAuctionEnrollfileDomain;
import com.talvibex.laser.service.eq.model.EqAuctionEnrollfile;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 询价报名附件接口
 *
 */
@ApiService(id = "eqAuctionEnrollfileService", name = "询价报名附件", description = "询价报名附件服务")
public interface EqAuctionEnrollfileService extends BaseService{
	
	/**
     * 询价报名附件新增
     * @param eqAuctionEnrollfileDomain
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionEnrollfile.saveAuctionEnrollfile", name = "询价报名附件新增", paramStr = "eqAuctionEnrollfileDomain", description = "询价报名附件新增")
    String saveAuctionEnrollfile(EqAuctionEnrollfileDomain eqAuctionEnrollfileDomain) throws ApiException;

    /**
     * 询价报名附件批量新增
     * @param eqAuctionEnrollfileDomainList
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionEnrollfile.saveAuctionEnrollfileBatch", name = "询价报名附件批量新增", paramStr = "eqAuctionEnrollfileDomainList", description = "询价报名附件批量新增")
    String saveAuctionEnrollfileBatch(List<EqAuctionEnrollfileDomain> eqAuctionEnrollfileDomainList) throws ApiException;

    /**
     * 询价报名附件状态更新ID
     * @param auctionEnrollfileId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "eq.eqAuctionEnrollfile.updateAuctionEnrollfileState", name = "询价报名附件状态更新ID", paramStr = "auctionEnrollfileId,dataState,oldDataState,map", description = "询价报名附件状态更新ID")
    void updateAuctionEnrollfileState(Integer auctionEnrollfileId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * 询价报名附件状态更新CODE
     * @param tenantCode
     * @param auctionEnrollfileCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "eq.eqAuctionEnrollfile.updateAuctionEnrollfileStateByCode", name = "询价报名附件状态更新CODE", paramStr = "tenantCode,auctionEnrollfileCode,dataState,oldDataState,map", description = "询价报名附件状态更新CODE")
    void updateAuctionEnrollfileStateByCode(String tenantCode, String auctionEnrollfileCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 询价报名附件修改
     * @param eqAuctionEnrollfileDomain
     */
    @ApiMethod(code = "eq.eqAuctionEnrollfile.updateAuctionEnrollfile", name = "询价报名附件修改", paramStr = "eqAuctionEnrollfileDomain", description = "询价报名附件修改")
    void updateAuctionEnrollfile(EqAuctionEnrollfileDomain eqAuctionEnrollfileDomain) throws ApiException;
    /**
     * 根据ID获取询价报名附件
     * @param auctionEnrollfileId
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionEnrollfile.getAuctionEnrollfile", name = "根据ID获取询价报名附件", paramStr = "auctionEnrollfileId", description = "根据ID获取询价报名附件")
    EqAuctionEnrollfile getAuctionEnrollfile(Integer auctionEnrollfileId);

    /**
     * 根据ID删除询价报名附件
     * @param auctionEnrollfileId
     */
    @ApiMethod(code = "eq.eqAuctionEnrollfile.deleteAuctionEnrollfile", name = "根据ID删除询价报名附件", paramStr = "auctionEnrollfileId", description = "根据ID删除询价报名附件")
    void deleteAuctionEnrollfile(Integer auctionEnrollfileId) throws ApiException;

    /***
     * 查询询价报名附件分页
     * @param map
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionEnrollfile.queryAuctionEnrollfilePage", name = "询价报名附件分页查询", paramStr = "map", description = "询价报名附件分页查询")
    public QueryResult<EqAuctionEnrollfile> queryAuctionEnrollfilePage(Map<String, Object> map);

    /**
     * 根据CODE获取询价报名附件
     * @param tenantCode
     * @param auctionEnrollfileCode
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionEnrollfile.getAuctionEnrollfileByCode", name = "根据code获取询价报名附件", paramStr = "tenantCode,auctionEnrollfileCode", description = "根据code获取询价报名附件")
    EqAuctionEnrollfile getAuctionEnrollfileByCode(String tenantCode, String auctionEnrollfileCode) throws ApiException;


    /**
     * 根据CODE删除询价报名附件
     * @param tenantCode
     * @param auctionEnrollfileCode
     */
    @ApiMethod(code = "eq.eqAuctionEnrollfile.deleteAuctionEnrollfileByCode", name = "根据code删除询价报名附件", paramStr = "tenantCode,auctionEnrollfileCode", description = "根据code删除询价报名附件")
    void deleteAuctionEnrollfileByCode(String tenantCode, String auctionEnrollfileCode) throws ApiException;

}
