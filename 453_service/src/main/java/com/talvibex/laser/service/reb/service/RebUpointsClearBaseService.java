/*
 * Declares the remote contract for settling pending rebates, which callers reach through the ESB
 * annotations rather than a direct implementation reference. Each of the six operations takes one
 * input object and returns a String result, and any failure surfaces as ApiException. Three
 * operations take a RebUpointsClearDomain, one takes a persisted RebUpointsClear model, and two
 * take a RebUpointsOp user-operation object. Each method's paramStr matches its Java parameter
 * name, which is how the framework binds incoming arguments.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.model.RebUpointsClear;
import com.talvibex.laser.service.reb.model.RebUpointsOp;

/**
 * The id "rebUpointsClearBaseService" registers this contract, and every method code starts with
 * "reb.upointsClearBase.". Two pairs of methods share the same display name: sendUpointsClear with
 * sendUpointsClearToUpoints, and sendUpointsClearForOp with sendUpointsClearForOpToUpoints. Only
 * the code value tells them apart, so keep each code unique when adding or renaming methods.
 */
@ApiService(id = "rebUpointsClearBaseService", name = "待结算返利", description = "待结算返利服务")
public interface RebUpointsClearBaseService extends BaseService{
	
	/**
     * 异步待结算返利新增
     * @param rebUpointsClearDomain 待结算返利对象
     * @return 结果
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClear", name = "异步待结算返利新增", paramStr = "rebUpointsClearDomain", description = "异步待结算返利新增")
    public String sendUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
    
    /**
     * 通过 rebUpointsClear 结算
     * @param rebUpointsClear 待结算返利
     * @return 结果
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClearToPoints", name = "待结算返利结算", paramStr = "rebUpointsClear", description = "待结算返利结算")
    public String sendUpointsClearToPoints(RebUpointsClear rebUpointsClear) throws ApiException;
    
    /**
     * 用户操作待结算返利结算
     * @param rebUpointsOp 用户操作对象
     * @return 结果
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClearForOp", name = "用户操作待结算返利结算", paramStr = "rebUpointsOp", description = "待结算返利结算")
    public String sendUpointsClearForOp(RebUpointsOp rebUpointsOp) throws ApiException;
    
    /**
     * 用户操作待结算返利结算
     * @param rebUpointsOp 用户操作对象
     * @return 结果
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClearForOpToUpoints", name = "用户操作待结算返利结算", paramStr = "rebUpointsOp", description = "待结算返利结算")
    public String sendUpointsClearForOpToUpoints(RebUpointsOp rebUpointsOp) throws ApiException;
    
    /**
     * 异步待结算返利新增
     * @param rebUpointsClearDomain 待结算返利对象
     * @return 结果
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClearToUpoints", name = "异步待结算返利新增", paramStr = "rebUpointsClearDomain", description = "异步待结算返利新增")
    public String sendUpointsClearToUpoints(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
    
    /**
     * 订单返利抵扣
     * @param rebUpointsClearDomain 待结算返利对象
     * @return 结果
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClearToContract", name = "订单返利抵扣", paramStr = "rebUpointsClearDomain", description = "订单返利抵扣")
    public String sendUpointsClearToContract(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;
    
}
