/*
 * Receives order-finish, order-delivered and sku-price messages from three RabbitMQ queues, logs
 * each raw JSON payload, rebuilds it as a JCQ Message and hands it on. Order events go to the
 * refund service and price events go to the goods service, all under the same fixed tenant code
 * literal.
 */
package com.talvibex.laser.service.ext.channel.jdjos.message;

import com.jcloud.jcq.protocol.Message;
import com.talvibex.laser.service.ext.channel.jdjos.goods.EsGoodsService;
import com.talvibex.laser.service.ext.channel.jdjos.order.service.DisRefundServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.stereotype.Service;

@Service
public class QueueConsumer {

    private static final Logger logger = LoggerFactory.getLogger(QueueConsumer.class);

    @Autowired
    private EsGoodsService esGoodsService;

    @Autowired
    private DisRefundServiceImpl disRefundService;

    /**
     * 订单完成通知接口队列
     * @param msg
     */
    @RabbitListener(queues = "jdSaasOrderFinishQueue")
    public void receiveOrderFinish(@Payload String msg) {
        // 入参输出
        logger.info("订单完成消息入参{}",msg);
        // Rebinds the JSON text to a JCQ Message, which is the type the refund and goods services
        // take.
        Message message = (Message)JsonUtil.buildNormalBinder().getJsonToObject(msg,Message.class);;
        disRefundService.ctOrderFinish(message,"00000000");
    }

    /**
     * 订单发货通知接口队列
     * @param msg
     */
    @RabbitListener(queues = "jdSaasOrderDeliveredQueue")
    public void receiveOrderDelivered(@Payload String msg) {
        // 入参输出
        logger.info("订单发货消息入参{}",msg);
        Message message = (Message)JsonUtil.buildNormalBinder().getJsonToObject(msg,Message.class);;
        // This passes the same fixed tenant code as the finish listener.
        disRefundService.ctOrderDelivered(message,"00000000");
    }

    /**
     * 商品价格变更接口队列
     * @param msg
     */
    @RabbitListener(queues = "jdSaasSkuPriceQueue")
    public void receiveSkuPrice(@Payload String msg) throws UnsupportedEncodingException {
        // 入参输出
        logger.info("商品价格变更消息入参{}",msg);
        Message message = (Message)JsonUtil.buildNormalBinder().getJsonToObject(msg,Message.class);;
        // The status string returned by the goods service is discarded, and an
        // UnsupportedEncodingException from it propagates out of the listener.
        esGoodsService.updateJcqGoodsPrice(message,"00000000");
    }

}
