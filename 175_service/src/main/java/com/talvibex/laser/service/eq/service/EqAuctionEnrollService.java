/*
 * Declares the remote contract for enquiry-quotation user records, published under the service id
 * "eqAuctionEnrollService" and extending BaseService. Every method carries an ApiMethod code of
 * the form "eq.eqAuctionEnroll.<name>", and its paramStr lists the parameter names in declaration
 * order. Records are reached either by an Integer id or by a tenantCode plus record code pair.
 * State changes take the new dataState, the expected oldDataState and an extra map. Paging takes a
 * criteria map and returns a QueryResult of EqAuctionEnroll. The single and batch saves return a
 * String.
 */
package com.talvibex.laser.service.eq.service;

import com.talvibex.laser.service.eq.domain.EqAuctionEnrollDomain;
import com.talvibex.laser.service.eq.domain.EqAuctionEnrollReDomain;
import com.talvibex.laser.service.eq.model.EqAuctionEnroll;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 询价报价用户接口
 *
 */
@ApiService(id = "eqAuctionEnrollService", name = "询价报价用户", description = "询价报价用户服务")
public interface EqAuctionEnrollService extends BaseService{
	
	/**
     * 询价报价用户新增
     * @param eqAuctionEnrollReDomain
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionEnroll.saveAuctionEnroll", name = "询价报价用户新增", paramStr = "eqAuctionEnrollReDomain", description = "询价报价用户新增")
    String saveAuctionEnroll(EqAuctionEnrollReDomain eqAuctionEnrollReDomain) throws ApiException;

    /**
     * Takes the same EqAuctionEnrollReDomain as saveAuctionEnroll, with the same paramStr, name
     * and description. Only the method name and the trailing "1" in its code tell the two apart. A
     * caller picks this variant by that exact code string, so renaming either code changes which
     * method a request reaches.
     */
    @ApiMethod(code = "eq.eqAuctionEnroll.saveAuctionEnroll1", name = "询价报价用户新增", paramStr="eqAuctionEnrollReDomain", description = "询价报价用户新增")
    String saveAuctionEnroll1(EqAuctionEnrollReDomain eqAuctionEnrollReDomain) throws ApiException;
	
	/**
	 * 询价报价用户批量新增
	 * @param eqAuctionEnrollDomainList
	 * @return
	 */
	@ApiMethod(code = "eq.eqAuctionEnroll.saveAuctionEnrollBatch", name = "询价报价用户批量新增", paramStr = "eqAuctionEnrollDomainList", description = "询价报价用户批量新增")
    String saveAuctionEnrollBatch(List<EqAuctionEnrollDomain> eqAuctionEnrollDomainList) throws ApiException;
    /**
     * 询价报价用户状态更新ID
     * @param auctionEnrollId
     * @param dataState 
     * @param oldDataState
     * @param map
     */
	@ApiMethod(code = "eq.eqAuctionEnroll.updateAuctionEnrollState", name = "询价报价用户状态更新ID", paramStr = "auctionEnrollId,dataState,oldDataState,map", description = "询价报价用户状态更新ID")
    void updateAuctionEnrollState(Integer auctionEnrollId,Integer dataState,Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * 询价报价用户状态更新CODE
     * @param tenantCode 
     * @param auctionEnrollCode 
     * @param dataState 
     * @param oldDataState
     * @param map
     */
	@ApiMethod(code = "eq.eqAuctionEnroll.updateAuctionEnrollStateByCode", name = "询价报价用户状态更新CODE", paramStr = "tenantCode,auctionEnrollCode,dataState,oldDataState,map", description = "询价报价用户状态更新CODE")
    void updateAuctionEnrollStateByCode(String tenantCode, String auctionEnrollCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
	 * 询价报价用户修改
	 * @param eqAuctionEnrollDomain
	 */
	@ApiMethod(code = "eq.eqAuctionEnroll.updateAuctionEnroll", name = "询价报价用户修改", paramStr = "eqAuctionEnrollDomain", description = "询价报价用户修改")
    void updateAuctionEnroll(EqAuctionEnrollDomain eqAuctionEnrollDomain) throws ApiException;
    /**
     * 根据ID获取询价报价用户
     * @param auctionEnrollId
     * @return
     */
	@ApiMethod(code = "eq.eqAuctionEnroll.getAuctionEnroll", name = "根据ID获取询价报价用户", paramStr = "auctionEnrollId", description = "根据ID获取询价报价用户")
    EqAuctionEnroll getAuctionEnroll(Integer auctionEnrollId);

    /**
     * 根据ID删除询价报价用户
     * @param auctionEnrollId
     */
	@ApiMethod(code = "eq.eqAuctionEnroll.deleteAuctionEnroll", name = "根据ID删除询价报价用户", paramStr = "auctionEnrollId", description = "根据ID删除询价报价用户")
    void deleteAuctionEnroll(Integer auctionEnrollId) throws ApiException;

    /***
     * 查询询价报价用户分页
     * @param map
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionEnroll.queryAuctionEnrollPage", name = "询价报价用户分页查询", paramStr = "map", description = "询价报价用户分页查询")
    public QueryResult<EqAuctionEnroll> queryAuctionEnrollPage(Map<String, Object> map);
    
    /**
     * 根据CODE获取询价报价用户
     * @param tenantCode 
     * @param auctionEnrollCode 
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionEnroll.getAuctionEnrollByCode", name = "根据code获取询价报价用户", paramStr = "tenantCode,auctionEnrollCode", description = "根据code获取询价报价用户")
    EqAuctionEnroll getAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) throws ApiException;


    /**
     * 根据CODE删除询价报价用户
     * @param tenantCode 
     * @param auctionEnrollCode 
     */
    @ApiMethod(code = "eq.eqAuctionEnroll.deleteAuctionEnrollByCode", name = "根据code删除询价报价用户", paramStr = "tenantCode,auctionEnrollCode", description = "根据code删除询价报价用户")
    void deleteAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) throws ApiException;
        
}
