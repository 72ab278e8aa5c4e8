/*
 * Adds creation time, modification time and a numeric state to the contract record, each with a
 * ColumnName label; Lombok writes accessors and toString, and equals/hashCode ignore the inherited
 * fields because callSuper=false.
 */
package com.talvibex.laser.bus.ext.data.hl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单（中台返回）: the platform's answer read by the hl bridge, with its state.
 */
@Setter@Getter@ToString@EqualsAndHashCode(callSuper=false)
public class OcContractReDomain extends OcContractDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("创建时间")
    private Date gmtCreate;

    @ColumnName("修改时间")
    private Date gmtModified;

    @ColumnName("状态")
    private Integer dataState;

}
