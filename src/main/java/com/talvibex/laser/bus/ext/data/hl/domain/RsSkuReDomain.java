/*
 * Extends the SKU record with creation time, modification time and a state value. Because
 * callSuper is false, equals and hashCode compare only these three fields, so two records that
 * differ only in inherited SKU fields count as equal.
 */
package com.talvibex.laser.bus.ext.data.hl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

@Setter@Getter@ToString@EqualsAndHashCode(callSuper=false)
public class RsSkuReDomain extends RsSkuDomain implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -1362618095823758034L;

    @ColumnName("创建时间")
    private Date gmtCreate;

    @ColumnName("修改时间")
    private Date gmtModified;

    @ColumnName("状态")
    private Integer dataState;


}
