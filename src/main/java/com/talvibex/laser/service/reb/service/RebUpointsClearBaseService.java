/*
 * Declares the service contract for pending-settlement rebates, registered through the ApiService
 * annotation under the id rebUpointsClearBaseService and extending BaseService. Every operation
 * except the last carries an ApiMethod annotation that binds it to a code of the form
 * reb.upointsClearBase plus the method name. The paramStr of each annotation names, in order, the
 * arguments a caller supplies, as the two-entry "tenantCode,dataState" list of the timer resend
 * shows. Inputs range from a pending-settlement domain or model, through order, shipment and
 * refund domains, to a points domain, a user operation record, or just a tenant code. Every
 * annotated method returns a String, and every declared method throws ApiException, so callers
 * must handle that checked exception on each call.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.reb.domain.OcContractReDomain;
import com.talvibex.laser.service.reb.domain.OcRefundReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.reb.model.RebUpointsClear;
import com.talvibex.laser.service.reb.model.RebUpointsOp;

/**
 * 待结算返利服务类
 *
 */
@ApiService(id = "rebUpointsClearBaseService", name = "待结算返利", description = "待结算返利服务")
public interface RebUpointsClearBaseService extends BaseService {
  
	
	/**
	 * 异步待结算返利新增
	 * @param rebUpointsClearDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClear", name = "异步待结算返利新增", paramStr = "rebUpointsClearDomain", description = "异步待结算返利新增")
    String sendUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;

    /**
     * 待结算返利量计算
     * @param rebUpointsClearDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClearByRatio", name = "待结算返利量计算", paramStr = "rebUpointsClearDomain", description = "待结算返利结算")
    String sendUpointsClearByRatio(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
    
    /**
	 * 待结算生成返利流水
	 * @param rebUpointsClear
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClearToPointsList", name = "待结算生成返利流水", paramStr = "rebUpointsClear", description = "待结算生成返利流水")
    String sendUpointsClearToPointsList(RebUpointsClear rebUpointsClear) throws ApiException;
    
    /**
     * 用户操作待结算返利结算
     * @param rebUpointsOp
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClearForOp", name = "用户操作待结算返利结算", paramStr = "rebUpointsOp", description = "待结算返利结算")
    String sendUpointsClearForOp(RebUpointsOp rebUpointsOp) throws ApiException;
    
    /**
     * 用户操作待结算返利结算
     * @param rebUpointsOp
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClearForOpToUpoints", name = "用户操作待结算返利结算", paramStr = "rebUpointsOp", description = "待结算返利结算")
    String sendUpointsClearForOpToUpoints(RebUpointsOp rebUpointsOp) throws ApiException;
    
    /**
	 * 异步待结算返利新增
	 * @param rebUpointsClearDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClearToUpoints", name = "异步待结算返利新增", paramStr = "rebUpointsClearDomain", description = "异步待结算返利新增")
    String sendUpointsClearToUpoints(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
    
    /**
     * 订单返利抵扣
     * @param rebUpointsClearDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClearToContract", name = "订单返利抵扣", paramStr = "rebUpointsClearDomain", description = "订单返利抵扣")
    String sendUpointsClearToContract(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
    
    /**
	 * 异步待结算返利新增（订单）
	 * @param ocContractDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "reb.upointsClearBase.sendSaveClearByContract", name = "异步待结算返利新增（订单）", paramStr = "ocContractDomain", description = "异步待结算返利新增")
    String sendSaveClearByContract(OcContractReDomain ocContractDomain) throws ApiException;
    
    /**
	 *异步待结算返利新增（发货单）
	 * @param sgSendgoodsDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "reb.upointsClearBase.sendSaveClearBySendgoods", name = "异步待结算返利新增（发货单）", paramStr = "sgSendgoodsDomain", description = "异步待结算返利新增")
    String sendSaveClearBySendgoods(SgSendgoodsReDomain sgSendgoodsDomain) throws ApiException;
    
    /**
	 * 异步待结算返利取消（售后）
	 * @param ocRefundDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "reb.upointsClearBase.sendSaveClearByRefund", name = "异步待结算返利取消（售后）", paramStr = "sgSendgoodsDomain", description = "异步待结算返利取消")
    String sendSaveClearByRefund(OcRefundReDomain ocRefundDomain) throws ApiException;
    
    /**
  	 * 待结算单重新发送(定时器)
  	 * @param tenantCode
  	 * @param dataState
  	 * @return
  	 * @throws ApiException
  	 */
    @ApiMethod(code = "reb.upointsClearBase.sendReUpointsClear", name = "待结算单重新发送(定时器)", paramStr = "tenantCode,dataState", description = "待结算单重新发送-定时器")
    String sendReUpointsClear(String tenantCode,Integer dataState) throws ApiException;
    
    /** 费用核销返利新增
     * @param rebPointsDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClearToFy", name = "费用核销返利新增", paramStr = "rebPointsDomain", description = "费用核销返利新增")
    String sendUpointsClearToFy(RebPointsDomain rebPointsDomain) throws ApiException;

    /**待结算返利结算
     * reb.upointsClearBase.sendUpointsClearToPoints
     * @param rebUpointsClear
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClearToPoints", name = "待结算返利结算", paramStr = "rebUpointsClear", description = "待结算返利结算")
    public String sendUpointsClearToPoints(RebUpointsClear rebUpointsClear)throws ApiException;

	/**
	 * Unlike every method above it, this one carries no ApiMethod annotation, so this interface
	 * gives it no API code or paramStr and it is reached only by calling the interface directly.
	 * It takes only a tenant code and returns nothing, so its effect can only be observed through
	 * later calls, and failure is signalled solely by ApiException.
	 */
	void loadRebClearBase(String tenantCode) throws ApiException;
}
