package com.talvibex.laser.service.potential.query.margin;

import lombok.Data;

/**
 * 政策保证金设置分页查询条件: page is 1-based, rows the page size; the other fields filter when set.
 */
@Data
public class MarginPolicySettingPageQuery {

    /** 页码 */
    private Integer page;

    /** 每页条数 */
    private Integer rows;

    /** 渠道来源 */
    private String channel;

    /** 订购类型编码 */
    private String orderTypeCode;

    /** 政策名称 (模糊) */
    private String name;

    /** 状态 */
    private Integer status;
}
