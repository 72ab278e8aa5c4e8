/*
 * Lombok @Data bean for one product line of a report, so accessors, equals, hashCode and toString
 * are generated from these fields; it extends BaseDomain and is Serializable, and its orders list
 * nests ProjectReportItemOrderDomain records.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 项目报备商品明细数据实体对象
 */
@Data
public class ProjectReportItemDomain extends BaseDomain implements Serializable {

    @ColumnName("主键ID")
    private Long id;

    @ColumnName("报备单ID")
    private Long reportId;

    @ColumnName("SPU编码")
    private String spuCode;

    @ColumnName("SKU编码")
    private String skuCode;

    @ColumnName("销售编码")
    private String salesCode;

    @ColumnName("商品名称")
    private String productName;

    @ColumnName("规格")
    private String spec;

    @ColumnName("系列")
    private String series;

    @ColumnName("品类名称")
    private String categoryName;

    @ColumnName("颜色")
    private String color;

    @ColumnName("支持渠道：1-平台；2-零售(项目支持)")
    private Byte supportChannel;

    @ColumnName("出厂价")
    private BigDecimal exFactoryPrice;

    @ColumnName("合同价")
    private BigDecimal contractPrice;

    @ColumnName("报备数量")
    private Integer qty;

    @ColumnName("已转订单数量")
    private Integer orderedQty;

    @ColumnName("创建时间")
    private Date createdAt;

    @ColumnName("更新时间")
    private Date updatedAt;

    @ColumnName("版本号（乐观锁）")
    private Integer version;


    private Integer isQuoted;
    /** 折扣率 */
    private BigDecimal discountRate;
    /** 折后单价 */
    private BigDecimal discountedPrice;

    /** 备注 */

    private String remark;
    /** 合同生效日期 */

    private Date contractEffective;
    /** 合同到期日期 */
    private Date contractExpire;

    private Integer fromReplenish;


    /**
     * Primitive int, so it reads 0 when never set, whereas Integer fields such as qty and
     * orderedQty read null.
     */
    private int requestQty;

    /**
     * Starts as an empty ArrayList so callers can add to it without a null check, though the
     * generated setter can still replace it with null.
     */
    private List<ProjectReportItemOrderDomain> orders = new ArrayList<>();



}
