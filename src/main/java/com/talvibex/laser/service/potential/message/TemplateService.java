/*
 * Fetches the message template list from a remote action and parses the JSON reply into
 * MessageTemplateDomain objects.
 */
package com.talvibex.laser.service.potential.message;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class TemplateService extends BaseServiceImpl {

    /** 获取消息模板列表 */
    public List<MessageTemplateDomain> getTemplates() {
        // No parameters are passed, so the call requests no filter.
        String result = internalInvoke("msg.template.getTemplates", null);
        return JSONObject.parseArray(result, MessageTemplateDomain.class);
    }
}
