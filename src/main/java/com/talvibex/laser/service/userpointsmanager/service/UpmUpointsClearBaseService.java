/*
 * Declares a second remote API, registered under the id "upmUpointsClearBaseService" with codes
 * beginning "upm.upointsClearBase.", most of whose methods send pending-settlement points and
 * return a String. Its send methods take the same UpmUpointsClear or UpmUpointsClearDomain inputs
 * as the save-send methods of UpmUpointsClearService, which return UpmChannelsend lists instead.
 */
package com.talvibex.laser.service.userpointsmanager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.userpointsmanager.model.UmUser;
import com.talvibex.laser.service.userpointsmanager.model.UmUserinfo;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsClear;

/**
 * Shares its name and description with UpmUpointsClearService; only the id distinguishes the two
 * services.
 */
@ApiService(id = "upmUpointsClearBaseService", name = "待结算积分", description = "待结算积分服务")
public interface UpmUpointsClearBaseService extends BaseService{
    /**
     * 将待结算积分同步至积分信息
     */
    @ApiMethod(code = "upm.upointsClearBase.sendUpointsClearToPoints", name = "待结算积分结算", paramStr = "upmUpointsClear", description = "待结算积分结算")
    public  String sendUpointsClearToPoints(UpmUpointsClear upmUpointsClear) throws ApiException;

    @ApiMethod(code = "upm.upointsClearBase.sendUpointsClear", name = "异步待结算积分新增", paramStr = "upmUpointsClearDomain", description = "异步待结算积分新增")
    public String sendUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException;

    /**
     * The 青禾 variant sendUpointsClearOneRF below has this same signature under its own code.
     */
    @ApiMethod(code = "upm.upointsClearBase.sendUpointsClearOne", name = "同步待结算积分新增", paramStr = "upmUpointsClearDomain", description = "异步待结算积分新增")
    public String sendUpointsClearOne(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException;

    @ApiMethod(code = "upm.upointsClearBase.sendUserPointsClearForChannel", name = "同步待结算积分新增扣减多渠道", paramStr = "upmUpointsClearDomain", description = "同步待结算积分新增扣减多渠道")
    public String sendUserPointsClearForChannel(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException;

    /**
     * Unlike the other send methods this takes user records, UmUserinfo and UmUser, plus an optype
     * string, listed in that order in paramStr.
     */
    @ApiMethod(code = "upm.upointsClearBase.sendUserUpm", name = "用户推送积分结算", paramStr = "umUserinfo,umUser,optype", description = "注册有礼推送")
    public String sendUserUpm(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException;

    
    /**
     * 同步待结算积分新增
     */
    @ApiMethod(code = "upm.upointsClearBase.sendUpointsClearOneRF", name = "同步待结算积分新增(青禾)", paramStr = "upmUpointsClearDomain", description = "异步待结算积分新增")
    String sendUpointsClearOneRF(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException ;

	void sendUpdateEdate();
}
