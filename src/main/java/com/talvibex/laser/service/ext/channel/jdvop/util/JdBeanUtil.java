/*
 * Converts lists of VopBizTransMessage into JdResponseMessageContentDomain objects tagged with a
 * DisChannel, and parses message content JSON into a map. Both methods return null instead of
 * throwing when conversion fails.
 */
package com.talvibex.laser.service.ext.channel.jdvop.util;

import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.VopBizTransMessage;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JdBeanUtil {
    /**
     * 转换成京东对象
     */
    public static List<JdResponseMessageContentDomain> VopBizTransMessageToJdResponseMessageContentDomain(List<VopBizTransMessage> vopBizTransMessageList, DisChannel disChannel) {
        List<JdResponseMessageContentDomain> jdResponseMessageContentDomainList = new ArrayList<>();
        // A null list throws here, and an empty list gives an empty result.
        for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
            JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
            try {
                // Copies every non-null property onto the fresh domain, then sets content and
                // disChannel, so every result refers to the same DisChannel passed in.
                BeanUtils.copyAllPropertysNotNull(jdResponseMessageContentDomain, vopBizTransMessage);
                String content = vopBizTransMessage.getContent();
                jdResponseMessageContentDomain.setContent(content);
                jdResponseMessageContentDomain.setDisChannel(disChannel);
                jdResponseMessageContentDomainList.add(jdResponseMessageContentDomain);
            } catch (Exception e) {
                // One failed copy discards every item already converted and makes the whole call
                // return null.
                return null;
            }

        }
        return jdResponseMessageContentDomainList;
    }

    /**
     * Parses content as a JSON object into a String-keyed map, and any parse exception yields
     * null.
     */
    public static Map<String, Object> getJdContentMap(String content) {
        Map<String, Object> jsonToMap = null;
        try {
            jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(content, String.class, Object.class);
            return jsonToMap;
        } catch (Exception e) {
            return null;
        }
    }
}
