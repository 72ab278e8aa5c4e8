/*
 * Declares a single job-loading operation, exposed under the channelJobService id.
 */
package com.talvibex.laser.service.esb.channel.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * 管道任务调度接口
 */
@ApiService(id = "channelJobService", name = "管道任务管理", description = "管道任务调度")
public interface ChannelJobService {

    /**
     * Takes no input and returns nothing, so any effect happens only as a side effect.
     */
    @ApiMethod(code = "mc.channel.queryChannelJobLoad", name = "管道任务调度", paramStr = "", description = "")
    public void queryChannelJobLoad();
}
