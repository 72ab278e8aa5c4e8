package com.talvibex.laser.service.potential.domain.margin;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 保证金转移记录。
 */
@Data
public class MarginTransferRecord {

    /** 主键ID */
    private Long id;

    /** 保证金单号 */
    private String marginNo;

    /** 保证金类型 */
    private String marginType;

    /** 项目ID */
    private Long projectId;

    /** 项目名称 */
    private String projectName;

    /** 客户编码 */
    private String customerCode;

    /** 客户名称 */
    private String customerName;

    /** 创建时间 */
    private Date createdAt;

    /** 状态 */
    private String status;

    /** 转货款单号 */
    private String transferNo;

    /** 申请时间 */
    private Date applyTime;

    /** 创建人 */
    private String createdBy;

    /** 已付金额 */
    private BigDecimal amountPaid;
}
