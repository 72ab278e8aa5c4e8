package com.talvibex.laser.service.potential.domain.margin;

import java.util.Date;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 订单与保证金的关联。
 */
@Data
public class OrderMarginRelation {

    /** 主键ID */
    private Long id;

    /** 渠道编码 */
    private String channelCode;

    /** 订购类型编码 */
    private String orderTypeCode;

    /** 政策保证金设置ID */
    private Long settingId;

    /** 订单金额 */
    private BigDecimal orderAmount;

    /** 客户编码 */
    private String customerCode;

    /** 订购类型名称 */
    private String orderTypeName;

    /** 备注 */
    private String remark;

    /** 状态: 0 未关联保证金单, 1 已关联 */
    private Integer status;

    /** 创建时间 */
    private Date createdAt;

    /** 创建人 */
    private String createdBy;

    /** 更新人 */
    private String updatedBy;

    /** 更新时间 */
    private Date updatedAt;

    /** 保证金单号 */
    private String marginNo;

    /** 订单单号 */
    private String documentNo;

    /** 保证金金额 */
    private BigDecimal marginAmount;

    /** 客户名称 */
    private String customerName;

    /** 渠道名称 */
    private String channelName;
}
