/*
 * Sends SMS verification codes through an HTTP endpoint and publishes app messages to a RabbitMQ
 * queue. sendSmsService renames the caller's phone, accessKeyId, random and mnslistCode entries to
 * mobile, template code, a JSON mapStr holding verificationCode, and requestNo. sendAppService
 * opens a new connection for each call, declares the durable queue and publishes the whole map as
 * JSON.
 */
package com.talvibex.laser.bus.ext.data.gst.service.impl;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.talvibex.laser.bus.ext.data.gst.service.GstSmsService;
import com.talvibex.laser.bus.ext.data.gst.util.HttpClientUtil;
import com.talvibex.laser.bus.ext.data.gst.util.JsonUtil;
import com.talvibex.laser.bus.ext.data.gst.util.RequestUrl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;

public class GstSmsServiceImpl extends BaseServiceImpl implements GstSmsService{

    private static final String SYS_CODE = "GstSmsServiceImpl";

    @Override
    public String sendSmsService(Map<String,String> param) {
        // An empty parameter map is rejected with an ApiException, whereas sendAppService answers
        // the same case with "error".
        if(MapUtil.isEmpty(param)){
            throw new ApiException(SYS_CODE+".sendSmsService.param is null","参数错误");
        }
        Map<String,String> map = new HashMap<>();
        // 手机号
        map.put("mobile",param.get("phone"));
        // 短信模板编码
        map.put("code",param.get("accessKeyId"));
        Map<String,String> mapStr = new HashMap<>();
        // The template takes one variable, verificationCode, filled from the caller's random
        // value.
        mapStr.put("verificationCode",param.get("random"));
        // 短信模板参数
        map.put("mapStr", JsonUtil.object2Json(mapStr));
        // 请求流水号
        map.put("requestNo",param.get("mnslistCode"));
        return HttpClientUtil.postSms(RequestUrl.sendSmsServicerURL,map);
    }

    @Override
    public String sendAppService(Map<String,String> param,String queueName){
        if(MapUtil.isEmpty(param)){
            logger.error(SYS_CODE+".sendAppService.param is null:"+queueName);
            return "error";
        }
        // Connection settings come from RequestUrl. The connection and channel are closed by
        // try-with-resources after each publish.
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(RequestUrl.SERVER_ADDRESS);
        factory.setPort(Integer.parseInt(RequestUrl.PORT));
        factory.setUsername(RequestUrl.USERNAME);
        factory.setPassword(RequestUrl.PASSWORD);
        try (Connection connection = factory.newConnection();
             Channel channel = connection.createChannel()){
            // 声明队列，不存在则创建；durable = true 队列持久化
            channel.queueDeclare(queueName, true, false, false, null);
            // The JSON is published through the default exchange with the queue name as routing
            // key and no message properties. getBytes uses the platform default charset.
            String messageContent = JsonUtil.object2Json(param);
            logger.error(SYS_CODE+".sendAppService.messageContent:"+messageContent);
            // 发送消息
            channel.basicPublish("", queueName, null, messageContent.getBytes());
        } catch (Exception e) {
            // Any failure while connecting, declaring or publishing is logged and reported as
            // "error"; success is reported only after the publish returns.
            e.printStackTrace();
            logger.error(SYS_CODE+".sendAppService.channel e:"+ JsonUtil.object2Json(e));
            return "error";
        }

        return "success";
    }
}
