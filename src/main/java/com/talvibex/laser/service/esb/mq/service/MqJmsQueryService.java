/*
 * Declares the service contract for reading run-time information from message brokers: queue and
 * topic statistics, connection details and the set of known broker names. Each method carries an
 * ApiMethod code under which it is exposed. Each per-broker query takes the broker name as its
 * only parameter. Of the four methods, only queryQueues declares ApiException.
 */
package com.talvibex.laser.service.esb.mq.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.mq.domain.ConnetMqQueryBean;
import com.talvibex.laser.service.esb.mq.domain.MqQueryBean;

import java.util.Collection;
import java.util.List;

@ApiService(id = "mqJmsQueryService", name = "mq运行信息查看", description = "mq队列状态、消息数目查询"
)
public interface MqJmsQueryService extends BaseService {
  
    @ApiMethod(code = "mq.mq.queryQueues", name = "mq队列信息查询", paramStr = "brokerName", description = "")
    List<MqQueryBean> queryQueues(String brokerName) throws ApiException;
    
    @ApiMethod(code = "mq.mq.queryTopics", name = "mq公告查询", paramStr = "brokerName", description = "")
    List<MqQueryBean> queryTopics(String brokerName);
    
    @ApiMethod(code = "mq.mq.queryConnections", name = "mq连接数查询", paramStr = "brokerName", description = "")
    List<ConnetMqQueryBean> queryConnections(String brokerName);
    
    /**
     * Takes no parameter, so its paramStr is empty.
     */
    @ApiMethod(code = "mq.mq.queryAllBrokerName", name = "所有broker查询", paramStr = "", description = "")
    public Collection<String> queryAllBrokerName();
}
