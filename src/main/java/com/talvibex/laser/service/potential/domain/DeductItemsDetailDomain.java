/*
 * Holds one deduction entry as a serializable bean: a name, a BigDecimal amount and an attachment
 * string, each labelled with @ColumnName, set and read through plain accessors that do no checks.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class DeductItemsDetailDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    @ColumnName("扣除项目名称")
    private String deductItemName;
    @ColumnName("扣除金额")
    private java.math.BigDecimal deductAmount;
    @ColumnName("附件")
    private String attachment;

    public String getDeductItemName() {
        return deductItemName;
    }

    public void setDeductItemName(String deductItemName) {
        this.deductItemName = deductItemName;
    }

    public java.math.BigDecimal getDeductAmount() {
        // Null until set; compare amounts with compareTo, since BigDecimal equals treats 5.0 and
        // 5.00 as unequal.
        return deductAmount;
    }

    public void setDeductAmount(java.math.BigDecimal deductAmount) {
        this.deductAmount = deductAmount;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

}
