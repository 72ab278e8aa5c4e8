/*
 * Carries one manual return record: a card transaction's identifying numbers and amount, the
 * amount returned, a state, and who created and updated it. ManualReturnService takes it when
 * saving or updating. All fields except the Integer key are Strings labelled in Chinese by
 * @ColumnName, and the accessors copy values in and out without checks or conversion.
 */
package com.talvibex.laser.service.pos.customization.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PosManualReturnDomain extends BaseDomain implements Serializable {
    /**
     * Fixed at 1, so serialized forms survive added fields, which then read back as null.
     */
    private static final long serialVersionUID = 1L;

        @ColumnName("自增列")
    private Integer manualReturnId;
        /**
         * A String id held apart from the Integer manualReturnId key; the two are never linked in
         * this class.
         */
        @ColumnName("ID值")
    private String id;
        @ColumnName("系统流水号")
    private String sysSsn;
        @ColumnName("交易代码")
    private String txnNum;
        /**
         * Named mchtno here but mchtId in PosAttendanceBrhDomain, so mapping code must use each
         * name as written.
         */
        @ColumnName("商户号")
    private String mchtno;
        @ColumnName("终端号")
    private String termId;
        @ColumnName("终端流水号")
    private String termSsn;
        @ColumnName("参考号")
    private String retrivlRef;
        /**
         * Dates are kept as plain strings with no format imposed, as are createDate and updDate.
         */
        @ColumnName("交易日期")
    private String instDate;
        /**
         * Held as a String, which keeps any leading zeros and card lengths beyond the range of a
         * long.
         */
        @ColumnName("卡号")
    private String pan;
        /**
         * Amounts are Strings, so compare them after parsing: as text, "9.00" sorts after "10.00"
         * because '9' follows '1'.
         */
        @ColumnName("交易金额")
    private String amtTrans;
        @ColumnName("退货金额")
    private String amtReturn;
        @ColumnName("状态")
    private String saState;
        /**
         * Labelled as a reserved field, so its content has no fixed shape here.
         */
        @ColumnName("保留域")
    private String txnInfo;
        /**
         * Creator and updater ids are set only by callers; nothing in this class stamps them.
         */
        @ColumnName("创建人")
    private String oprId;
        @ColumnName("更新人")
    private String updId;
        @ColumnName("创建日期")
    private String createDate;
        @ColumnName("更新日期")
    private String updDate;

    public Integer getManualReturnId() {
        return this.manualReturnId;
    }
    public void setManualReturnId(Integer manualReturnId) {
            this.manualReturnId = manualReturnId;
    }
    public String getId() {
        return this.id;
    }
    public void setId(String id) {
            this.id = id;
    }
    public String getSysSsn() {
        return this.sysSsn;
    }
    public void setSysSsn(String sysSsn) {
            this.sysSsn = sysSsn;
    }
    public String getTxnNum() {
        return this.txnNum;
    }
    public void setTxnNum(String txnNum) {
            this.txnNum = txnNum;
    }
    public String getMchtno() {
        return this.mchtno;
    }
    public void setMchtno(String mchtno) {
            this.mchtno = mchtno;
    }
    public String getTermId() {
        return this.termId;
    }
    public void setTermId(String termId) {
            this.termId = termId;
    }
    public String getTermSsn() {
        return this.termSsn;
    }
    public void setTermSsn(String termSsn) {
            this.termSsn = termSsn;
    }
    public String getRetrivlRef() {
        return this.retrivlRef;
    }
    public void setRetrivlRef(String retrivlRef) {
            this.retrivlRef = retrivlRef;
    }
    public String getInstDate() {
        return this.instDate;
    }
    public void setInstDate(String instDate) {
            this.instDate = instDate;
    }
    public String getPan() {
        return this.pan;
    }
    public void setPan(String pan) {
            this.pan = pan;
    }
    public String getAmtTrans() {
        return this.amtTrans;
    }
    public void setAmtTrans(String amtTrans) {
            this.amtTrans = amtTrans;
    }
    public String getAmtReturn() {
        return this.amtReturn;
    }
    public void setAmtReturn(String amtReturn) {
            this.amtReturn = amtReturn;
    }
    public String getSaState() {
        return this.saState;
    }
    public void setSaState(String saState) {
            this.saState = saState;
    }
    public String getTxnInfo() {
        return this.txnInfo;
    }
    public void setTxnInfo(String txnInfo) {
            this.txnInfo = txnInfo;
    }
    public String getOprId() {
        return this.oprId;
    }
    public void setOprId(String oprId) {
            this.oprId = oprId;
    }
    public String getUpdId() {
        return this.updId;
    }
    public void setUpdId(String updId) {
            this.updId = updId;
    }
    public String getCreateDate() {
        return this.createDate;
    }
    public void setCreateDate(String createDate) {
            this.createDate = createDate;
    }
    public String getUpdDate() {
        return this.updDate;
    }
    public void setUpdDate(String updDate) {
            this.updDate = updDate;
    }

}
