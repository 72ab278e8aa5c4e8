/*
 * Declares the callable contract for the records served under service id eqAuctionEnrollService:
 * creation, single and batch saves, state changes, edits, lookups, paged queries and deletes. No
 * method has a body, so all behaviour lives in whatever class implements the interface. The
 * annotations attach the service id and a code to each method. A record is addressed either by a
 * numeric auctionEnrollId or by the pair tenantCode plus auctionEnrollCode, and state update,
 * lookup and delete each come in both forms. The single saves and create take
 * EqAuctionEnrollReDomain, the batch save and the edit take EqAuctionEnrollDomain, and reads
 * return the EqAuctionEnroll model.
 */
package com.talvibex.laser.service.eq.service;

import com.talvibex.laser.service.eq.bo.HtmlJsonReBean;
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
 * This annotation, together with extending BaseService, places the interface in the esb service
 * layer. Every ApiMethod code below is eq.eqAuctionEnroll. followed by the Java method name. Each
 * paramStr lists the Java parameter names in declaration order, except that both state updates
 * write map for their trailing paramMap. Each state update passes the new dataState and the prior
 * oldDataState side by side.
 */
@ApiService(id="eqAuctionEnrollService", name="询价报价用户", description="询价报价用户服务")
public  interface EqAuctionEnrollService extends BaseService {
	
    
    /**
     * Only this entry has no Javadoc and returns an HtmlJsonReBean. saveAuctionEnroll and
     * saveAuctionEnroll1 take the same EqAuctionEnrollReDomain and return a String. Those two
     * saves share name and description and differ only in the code suffix 1, so the code alone
     * tells the three entry points apart. getAuctionEnroll and queryAuctionEnrollPage are the only
     * methods here that declare no ApiException; every other method, getAuctionEnrollByCode
     * included, does.
     */
    @ApiMethod(code = "eq.eqAuctionEnroll.createAuctionEnroll", name = "询价报价用户新建", paramStr = "eqAuctionEnrollReDomain", description = "询价报价用户新建")
    public  HtmlJsonReBean  createAuctionEnroll(EqAuctionEnrollReDomain eqAuctionEnrollReDomain) throws ApiException ;


    /**
     * 保存 询价报价用户表信息
     * 
     * @param eqAuctionEnrollReDomain
     * @throws ApiException
     */
    @ApiMethod(code = "eq.eqAuctionEnroll.saveAuctionEnroll", name = "询价报价用户新增", paramStr = "eqAuctionEnrollReDomain", description = "询价报价用户新增")
    public String saveAuctionEnroll(EqAuctionEnrollReDomain eqAuctionEnrollReDomain) throws ApiException;
    
    /**
     * 保存 询价报价用户表信息
     * 
     * @param eqAuctionEnrollReDomain
     * @throws ApiException
     */
    @ApiMethod(code = "eq.eqAuctionEnroll.saveAuctionEnroll1", name = "询价报价用户新增", paramStr = "eqAuctionEnrollReDomain", description = "询价报价用户新增")
    public String saveAuctionEnroll1(EqAuctionEnrollReDomain eqAuctionEnrollReDomain) throws ApiException;
    
    

    /**
     * 批量保存 询价报价用户表信息
     * 
     * @param eqAuctionEnrollDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "eq.eqAuctionEnroll.saveAuctionEnrollBatch", name = "询价报价用户批量新增", paramStr = "eqAuctionEnrollDomainList", description = "询价报价用户批量新增")
    public String saveAuctionEnrollBatch(List<EqAuctionEnrollDomain> eqAuctionEnrollDomainList) throws ApiException;



    /**
     * 根据ID更新 询价报价用户表信息状态
     * 
     * @param auctionEnrollId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "eq.eqAuctionEnroll.updateAuctionEnrollState", name = "询价报价用户状态更新ID", paramStr = "auctionEnrollId,dataState,oldDataState,map", description = "询价报价用户状态更新ID")
    public void updateAuctionEnrollState(Integer auctionEnrollId, Integer dataState, Integer oldDataState ,Map<String, Object> paramMap)  throws ApiException;
	/**
     * 根据 CODE更新 询价报价用户表信息状态
     * 
     * @param tenantCode, auctionEnrollCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "eq.eqAuctionEnroll.updateAuctionEnrollStateByCode", name = "询价报价用户状态更新CODE", paramStr = "tenantCode,auctionEnrollCode,dataState,oldDataState,map", description = "询价报价用户状态更新CODE")
    public void updateAuctionEnrollStateByCode(String tenantCode,String auctionEnrollCode, Integer dataState, Integer oldDataState  ,Map<String, Object> paramMap) throws ApiException;

    /**
	 * 根据ID 修改 询价报价用户表信息
	 *
	 * @param eqAuctionEnrollDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "eq.eqAuctionEnroll.updateAuctionEnroll", name = "询价报价用户修改", paramStr = "eqAuctionEnrollDomain", description = "询价报价用户修改")
	public void updateAuctionEnroll(EqAuctionEnrollDomain eqAuctionEnrollDomain) throws ApiException;

	/**
     * 获取 询价报价用户表信息
     * 
     * @param auctionEnrollId
     */
    @ApiMethod(code = "eq.eqAuctionEnroll.getAuctionEnroll", name = "根据ID获取询价报价用户", paramStr = "auctionEnrollId", description = "根据ID获取询价报价用户")
    public EqAuctionEnroll getAuctionEnroll(Integer auctionEnrollId) ;


    /**
     * 删除 询价报价用户表信息
     * 
     * @param auctionEnrollId
     * @throws ApiException
     */
    @ApiMethod(code = "eq.eqAuctionEnroll.deleteAuctionEnroll", name = "根据ID删除询价报价用户", paramStr = "auctionEnrollId", description = "根据ID删除询价报价用户")
    public void deleteAuctionEnroll(Integer auctionEnrollId)
            throws ApiException;

    /**
	 * 分页查询询价报价用户表信息，返回QueryResult<EqAuctionEnroll>
	 *
	 * @param map
	 */
	@ApiMethod(code = "eq.eqAuctionEnroll.queryAuctionEnrollPage", name = "询价报价用户分页查询", paramStr = "map", description = "询价报价用户分页查询")
	public QueryResult<EqAuctionEnroll> queryAuctionEnrollPage(Map<String, Object> map);
	/**
     * 获取 询价报价用户表信息
     * 
     * @param tenantCode, auctionEnrollCode
     * @throws ApiException
     */
    @ApiMethod(code = "eq.eqAuctionEnroll.getAuctionEnrollByCode", name = "根据code获取询价报价用户", paramStr = "tenantCode,auctionEnrollCode", description = "根据code获取询价报价用户")
    public EqAuctionEnroll getAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) throws ApiException;


    /**
     * 删除 询价报价用户表信息
     * 
     * @param tenantCode, auctionEnrollCode
     * @throws ApiException
     */
    @ApiMethod(code = "eq.eqAuctionEnroll.deleteAuctionEnrollByCode", name = "根据code删除询价报价用户", paramStr = "tenantCode,auctionEnrollCode", description = "根据code删除询价报价用户")
    public void deleteAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) throws ApiException;
}
