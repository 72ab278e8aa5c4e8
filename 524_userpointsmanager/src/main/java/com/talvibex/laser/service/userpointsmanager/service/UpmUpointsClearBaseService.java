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
 * 待结算积分
 *
 */
@ApiService(id = "upmUpointsClearBaseService", name = "待结算积分", description = "待结算积分服务")
public interface UpmUpointsClearBaseService extends BaseService {
	
	/**
     * 待结算积分结算
     */
    @ApiMethod(code = "upm.upointsClearBase.sendUpointsClearToPoints", name = "待结算积分结算", paramStr = "upmUpointsClear", description = "待结算积分结算")
    String sendUpointsClearToPoints(UpmUpointsClear upmUpointsClear) throws ApiException;

    /*
     * 异步待结算积分新增
     */
    @ApiMethod(code = "upm.upointsClearBase.sendUpointsClear", name = "异步待结算积分新增", paramStr = "upmUpointsClearDomain", description = "异步待结算积分新增")
    String sendUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException ;
    
    /*
     * 同步待结算积分新增
     */
    @ApiMethod(code = "upm.upointsClearBase.sendUpointsClearOne", name = "同步待结算积分新增", paramStr = "upmUpointsClearDomain", description = "异步待结算积分新增")
    String sendUpointsClearOne(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException ;
    
    /**
     * 同步待结算积分新增
     */
    @ApiMethod(code = "upm.upointsClearBase.sendUpointsClearOneRF", name = "同步待结算积分新增(青禾)", paramStr = "upmUpointsClearDomain", description = "异步待结算积分新增")
    String sendUpointsClearOneRF(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException ;

    /*
     * 同步待结算积分新增扣减多渠道
     */
    @ApiMethod(code = "upm.upointsClearBase.sendUserPointsClearForChannel", name = "同步待结算积分新增扣减多渠道", paramStr = "upmUpointsClearDomain", description = "同步待结算积分新增扣减多渠道")
    String sendUserPointsClearForChannel(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException;
    
    /**
     * 用户推送积分结算
     */
    @ApiMethod(code = "upm.upointsClearBase.sendUserUpm", name = "用户推送积分结算", paramStr = "umUserinfo,umUser,optype", description = "注册有礼推送")
    String sendUserUpm(UmUserinfo umUserinfo,UmUser umUser,String optype) throws ApiException ;
    
}
