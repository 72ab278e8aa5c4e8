/*
 * Lombok @Data makes a mutable request holder with accessors, equals, hashCode and toString for
 * the definition key, form variables, business key, submitter and channel.
 */
package com.talvibex.laser.service.pm.domain;

import java.util.Map;

import lombok.Data;

/**
 *
 * BpmProcessInstanceCreateReqDTO
 * 流程实例的请求
 */

@Data
public class BpmProcessInstanceCreateReqDTO {
    /*
    * 流程
    * */
    private String processDefinitionKey;

    /*
     * 流程表单具体数据
     * */
    private Map<String, Object> variables;


    /**
     * No default value, so it stays null unless a caller sets it.
     */
    private String businessKey;

    /**
     * 提交人代码
     */
    private String memberCode;

    /**
     * 提交前台路由
     */
    private String channelCode;


}
