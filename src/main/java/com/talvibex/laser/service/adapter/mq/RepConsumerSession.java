/*
 * Consumes reply messages. For an ObjectMessage, it casts the payload to OutMessage and passes it
 * to ProducerCall.call with the JMS correlation id, which completes the locally registered waiter.
 * Text messages are accepted but do nothing.
 */
package com.talvibex.laser.service.adapter.mq;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.suppercore.core.OutMessage;

import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.TextMessage;

/**
 * 方法描述: 反向调用超类
 **/

public class RepConsumerSession extends SupperConsumerSession {

    private final static String sys_code = "amq.ADAPTER.MQ.RepConsumerSession";

    public RepConsumerSession(){
        super();
    }

    public RepConsumerSession(int corePoolSize, int maximumPoolSize, long keepAliveTime, String replyType) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, replyType);
    }

    protected final OpenLogUtil logger = new OpenLogUtil(this.getClass());


    @Override
    public boolean onMessageDo(final Message message) {
        try {
            if (message instanceof TextMessage) {
                
            } else if (message instanceof ObjectMessage) {
                logger.debug("mq.repConsumerSession", "id:"+message.getJMSCorrelationID()+ "==start==" );
                ObjectMessage oabjectMsg = (ObjectMessage) message;
                OutMessage outMessage = (OutMessage) oabjectMsg.getObject();
                ProducerCall.call(message.getJMSCorrelationID(), outMessage);
                logger.debug("mq.repConsumerSession", "id:"+message.getJMSCorrelationID()+ "==end==" );
            }
        } catch (Exception e) {
            logger.error(sys_code + ".invoke", e);
        }
        // Returns true whatever happened, and the base class's onMessage ignores the result
        // anyway.
        return true;
    }

  
}
