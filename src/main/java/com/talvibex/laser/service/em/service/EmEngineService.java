/*
 * Exposes a single message-engine operation, coded evm.emEngineService.send, that takes an
 * EmChannelSendDomain and returns a String, without extending BaseService.
 */
package com.talvibex.laser.service.em.service;

import com.talvibex.laser.service.em.domain.EmChannelSendDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id = "emEngineService", name = "消息引擎", description = "消息引擎")
public interface EmEngineService {

    @ApiMethod(code = "evm.emEngineService.send", name = "发送", paramStr = "emChannelSendDomain",description = "发送消息")
    String send(EmChannelSendDomain domain);
}
