/*
 * Error catalogue for the promotion service, each constant holding a code, a message and a
 * suggested action, with the code's first letter grouping errors by source. No lookup by code is
 * defined, so callers read the getters from a chosen constant.
 */
package com.talvibex.laser.service.pm.enums;

/**
 * 营销中心错误枚举
 *
 */
@SuppressWarnings("all")
public enum MallPMErrorCodeEnum {

    /**
     * 通用出错
     */
    SYSTEM_ERROR("B002", "系统错误", "联系管理员"),

    PROMOTION_STATUS_ERROR("B003", "活动时间不正确", "请确认活动时间是否正确"),
    /*P开头,入参出错类型 */

    PARAM_ERROR("P002", "参数错误", "检查入参"),

    UPDATE_PRODUCT_EVENT_LINK_NO_ENV_PARAM_ERROR("P003", "更新产品与事件关系时必须指定环境标", "请输入环境标识后再进行操作"),

    UPDATE_PRODUCT_EVENT_LINK_EVENT_NOT_MATCH_ENV_ERROR("P004", "该环境下不存在该接口，不允许执行修改操作", "请确认该环境是否存在该接口"),
    /*R开头,RPC错误 */
    RPC_TIME_OUT("R002", "下游RPC调用超时", "下游RPC调用超时"),

    RPC_CALL_FAILED("R003", "RPC调用失败", "请检查下游服务返回日志是否正确"),

    /*D开头数据库类型错误*/

    SQL_RECORD_HAS_EXIT_ERROR("D002", "数据已存在", "请勿重复插入");


    /**
     * The errorCode argument is stored as innerErrorCode, which is what getInnerErrorCode returns.
     */
    MallPMErrorCodeEnum(String errorCode, String message, String suggest) {
        this.innerErrorCode = errorCode;
        this.message = message;
        this.suggest = suggest;
    }

    /**
     * Package-private and non-final, but within this enum only the constructor assigns these
     * fields.
     */
    String innerErrorCode;
    String message;
    String suggest;

    public String getInnerErrorCode() {
        return innerErrorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getSuggest() {
        return suggest;
    }

}
