package com.talvibex.laser.service.potential.message;

import lombok.Data;

/**
 * 消息模板, as msg.template.getTemplates answers it.
 */
@Data
public class MessageTemplateDomain {

    /** 模板编码 */
    private String templateCode;

    /** 模板名称 */
    private String name;

    /** 模板内容, 占位符 ${key} */
    private String content;
}
