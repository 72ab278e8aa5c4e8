package com.talvibex.laser.service.potential.domain.margin;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 类MarginPolicySetting的功能描述: 保证金政策设置
 *
 */
@Data
public class MarginPolicySetting {
    /**
     * 主键
     */
    private Long id;

    /**
     * 渠道来源
     */
    private String channel;

    /**
     * 渠道来源名称
     */
    private String channelName;

    /**
     * 订购类型编码
     */
    private String orderTypeCode;

    /**
     * 订购类型名称
     */
    private String orderTypeName;

    /**
     * 享受政策起始期
     */
    private String quarterStart;

    /**
     * 享受政策结束期
     */
    private String quarterEnd;

    /**
     * 收取期数
     */
    private String collectTimes;

    /**
     * 比例
     */
    private BigDecimal ratio;

    /**
     * 额度上限
     */
    private BigDecimal capAmount;

    /**
     * 政策名称
     */
    private String name;

    /**
     * 最后操作人编码
     */
    private String lastModifyUserCode;

    /**
     * 最后操作人姓名
     */
    private String lastModifyUserName;

    /**
     * 最后操作时间
     */
    private Date lastModifyTime;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 临时字段，存订单数
     */
    private Integer tempOrderCount;

}
