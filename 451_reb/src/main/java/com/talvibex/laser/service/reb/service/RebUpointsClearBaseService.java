/*
 * Declares a remote service contract with three operations. Each takes one rebate object (a
 * RebUpointsClearDomain, a RebUpointsClear or a RebUpointsOp), returns a String and may throw
 * ApiException. The first two take the same types as savesendUpointsClear and
 * saveSendUpointsClearToPoints in RebUpointsClearService, which return lists of RebChannelsend
 * instead.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.model.RebUpointsClear;
import com.talvibex.laser.service.reb.model.RebUpointsOp;

@ApiService(id="rebUpointsClearBaseService",name="待结算返利",description="待结算返利服务")
public interface RebUpointsClearBaseService extends BaseService{
	/**
	 * 异步待结算返利新增
	 * @param rebUpointsClearDomain 待结算返利Domain
	 * @return 待结算返利
	 */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClear", name = "异步待结算返利新增", paramStr = "rebUpointsClearDomain", description = "异步待结算返利新增")
    public String sendUpointsClear(RebUpointsClearDomain rebUpointsClearDomain)throws ApiException;
    /**待结算返利结算
     * reb.upointsClearBase.sendUpointsClearToPoints
     * @param rebUpointsClear
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClearToPoints", name = "待结算返利结算", paramStr = "rebUpointsClear", description = "待结算返利结算")
    public String sendUpointsClearToPoints(RebUpointsClear rebUpointsClear)throws ApiException;
    /**用户操作待结算返利结算
     * reb.upointsClearBase.sendUpointsClearForOp
     * @param rebUpointsOp
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsClearBase.sendUpointsClearForOp", name = "用户操作待结算返利结算", paramStr = "rebUpointsOp", description = "待结算返利结算")
    public String sendUpointsClearForOp(RebUpointsOp rebUpointsOp)throws ApiException;
}
