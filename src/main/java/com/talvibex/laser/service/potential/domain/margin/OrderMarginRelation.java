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
    private String channelCode;

    private String orderTypeCode;

    private Long settingId;

    private BigDecimal orderAmount;

    private String customerCode;

    private String orderTypeName;

    private String remark;

    private Integer status;

    private Date createdAt;

    private String createdBy;

    private String updatedBy;

    private Date updatedAt;

    private String marginNo;

    private String documentNo;

    private BigDecimal marginAmount;

    private String customerName;

    private String channelName;


}
