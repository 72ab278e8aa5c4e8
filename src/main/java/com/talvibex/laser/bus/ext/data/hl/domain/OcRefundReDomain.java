package com.talvibex.laser.bus.ext.data.hl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * 售后单（中台返回）: the platform's answer read by the hl bridge, with its id and state (the id names the refund
 * when the bridge sends it back to oc.refund.updateRefund).
 */
@Setter@Getter@ToString@EqualsAndHashCode(callSuper=false)
public class OcRefundReDomain extends OcRefundDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("ID")
    private Integer refundId;

    @ColumnName("创建时间")
    private Date gmtCreate;

    @ColumnName("修改时间")
    private Date gmtModified;

    @ColumnName("状态")
    private Integer dataState;

}
