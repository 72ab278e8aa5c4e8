package com.talvibex.laser.service.imsg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 *
 * ImsgTaskService
 * 消息推送服务接口
 *
 */
@ApiService(id = "imsgTaskService", name = "消息推送", description = "消息推送")
public interface ImsgTaskService extends BaseService {

    //自动推送消息
    @ApiMethod(code = "imsg.imsg.autoSendPushmsg", name = "消息推送", paramStr = "", description = "")
     void autoSendPushmsg() throws ApiException;

    //批量转移消息至历史表
    @ApiMethod(code = "imsg.imsg.batchTransferToPushmsgHistory", name = "消息转移至历史表", paramStr = "", description = "")
     void batchTransferToPushmsgHistory() throws ApiException;



}
