/*
 * Supplies the AlipaypcConstants channel code to the inherited ChannelBaseOutService logic and
 * adds no other behaviour.
 */
package com.talvibex.laser.service.ext.channel.alipaypc.service;

import com.talvibex.laser.service.ext.channel.alipaypc.AlipaypcConstants;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;

/**
 * 描述：支付宝调用服务接口实现类
 */
public class ChannelOutServiceImpl extends ChannelBaseOutService {

    public String getFchannelCode() {
        return AlipaypcConstants.channelCode;
    }
}
