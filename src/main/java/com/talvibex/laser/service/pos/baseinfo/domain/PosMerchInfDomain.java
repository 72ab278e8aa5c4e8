/*
 * Carries one merchant record as a serializable bean extending BaseDomain: an Integer id, an
 * authorized merchant number and terminal number, a POS-side merchant number and an institution
 * code. Each field is labeled by @ColumnName and exposed through plain getters and setters that do
 * no validation.
 */
package com.talvibex.laser.service.pos.baseinfo.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PosMerchInfDomain extends BaseDomain implements Serializable {
    /**
     * 序列
     */
    private static final long serialVersionUID = -477586251078173943L;
    @ColumnName("自增列")
    private Integer merchId;
    /**
     * Separate from mchtNo below; this class never derives one merchant number from the other, so
     * each is set on its own.
     */
    @ColumnName("授权商户号")
    private String merchNo;
    @ColumnName("授权终端号")
    private String merchTerm;

    /**
     * pos侧商户号
     */
    @ColumnName("商户号")
    private String mchtNo;

    /**
     * Institution code as text, unchecked.
     */
    @ColumnName("机构代码")
    private String instId;

    public Integer getMerchId() {
        return merchId;
    }

    public void setMerchId(Integer merchId) {
        this.merchId = merchId;
    }

    public String getMerchNo() {
        return merchNo;
    }

    public void setMerchNo(String merchNo) {
        this.merchNo = merchNo;
    }

    public String getMerchTerm() {
        return merchTerm;
    }

    public void setMerchTerm(String merchTerm) {
        this.merchTerm = merchTerm;
    }

    public String getMchtNo() {
        return mchtNo;
    }

    public void setMchtNo(String mchtNo) {
        this.mchtNo = mchtNo;
    }

    public String getInstId() {
        return instId;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }
}
