/*
 * Builds the callback reply for this channel: it parses the resp_data JSON from the callback
 * parameters and returns RECV_ORD_ID_ followed by its req_seq_id.
 */
package com.talvibex.laser.service.ext.channel.huifu.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;

import java.util.Map;

public class ChannelCallServiceImpl extends ChannelBaseCallService {

    @Override
    public String getFchannelCode() {
        return "huifu";
    }

    /**
     * For resp_data {"req_seq_id":"A1"} the result is RECV_ORD_ID_A1; if the JSON has no
     * req_seq_id, getString returns null and the result is RECV_ORD_ID_null.
     */
    @Override
    protected Object retrunParam(ChannelRest channelRest, Map<String, String> param) {
        String respData = param.get("resp_data");
        JSONObject jsonObject= JSON.parseObject(respData);
        return  "RECV_ORD_ID_"+jsonObject.getString("req_seq_id");
    }
}
