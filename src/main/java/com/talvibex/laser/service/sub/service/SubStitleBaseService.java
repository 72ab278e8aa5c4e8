package com.talvibex.laser.service.sub.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.sub.model.SubChannelsend;
import com.talvibex.laser.service.sub.model.SubUsersubList;

/**
 * 订阅服务
 *
 */
@ApiService(id="subStitleBaseService",name="订阅服务",description="订阅服务")
public interface SubStitleBaseService extends BaseService{


    /**
     * 保存发送信息
     *
     */
    @ApiMethod(code="sub.subStitleBase.sendSaveChannelsend", name="发送数据", paramStr="subChannelsend", description="发送数据")
    public void sendSaveChannelsend(SubChannelsend subChannelsend);

    /**
     * 轮询获取订阅任务
     * @param tenantCode 租户码
     */
    @ApiMethod(code="sub.subStitleBase.sendQuerySubuser", name="轮询订阅任务", paramStr="tenantCode", description="轮询订阅任务")
    public String sendQuerySubuser(String tenantCode);


    /**
     * 修改订阅任务
     *
     */
    @ApiMethod(code="sub.subStitleBase.sendUpdateSubUserListChannel", name="修改订阅任务", paramStr="subUsersubList", description="修改订阅任务")
    public String sendUpdateSubUserList(SubUsersubList subUsersubList);

    /**
     * 开始发送订阅任务
     *
     */
    @ApiMethod(code="sub.subStitleBase.startSendUpdateSubUserList", name="开始发送订阅任务", paramStr="subUsersubList", description="修改订阅任务")
    public String startSendUpdateSubUserList(SubUsersubList subUsersubList);


}
