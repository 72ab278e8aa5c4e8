package com.talvibex.laser.service.pos.others.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 交易类型管理(PosTxnName) 
 */
public class PosTxnNameDomain extends BaseDomain  implements Serializable{
  
    /**
     * Fixed version id, so serialized forms stay compatible while fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 自增列
     */
    @ColumnName("自增列")
    private Integer txnNameId;

    /**
     * 交易代码
     */
    @ColumnName("交易代码")
    private String txnNum;

    /**
     * 交易名称
     */
    @ColumnName("交易名称")
    private String txnName;

    /**
     * 交易描述
     */
    @ColumnName("交易描述")
    private String txnDsp;

    /**
     * 借贷标志
     */
    @ColumnName("借贷标志")
    private String dcFlag;

    /**
     * 输出自增列
     * @return txnNameId 自增列
     */
    public Integer getTxnNameId() {
        // May be null on a new record; updateTxnName uses it to find the stored row.
        return txnNameId;
    }

    /**
     * 输入自增列
     * @param txnNameId 自增列
     */
    public void setTxnNameId(Integer txnNameId) {
        this.txnNameId = txnNameId;
    }

    /**
     * 输出交易代码
     * @return txn_num 交易代码
     */
    public String getTxnNum() {
        return txnNum;
    }

    /**
     * 输入交易代码
     * @param txnNum 交易代码
     */
    public void setTxnNum(String txnNum) {
        this.txnNum = txnNum;
    }

    /**
     * 输出交易名称
     * @return txn_name 交易名称
     */
    public String getTxnName() {
        return txnName;
    }

    /**
     * 输入交易名称
     * @param txnName 交易名称
     */
    public void setTxnName(String txnName) {
        this.txnName = txnName;
    }

    /**
     * 输出交易描述
     * @return txn_dsp 交易描述
     */
    public String getTxnDsp() {
        return txnDsp;
    }

    /**
     * 输入交易描述
     * @param txnDsp 交易描述
     */
    public void setTxnDsp(String txnDsp) {
        this.txnDsp = txnDsp;
    }

    /**
     * 输出借贷标志
     * @return dc_flag 借贷标志
     */
    public String getDcFlag() {
        return dcFlag;
    }

    /**
     * 输入借贷标志
     * @param dcFlag 借贷标志
     */
    public void setDcFlag(String dcFlag) {
        this.dcFlag = dcFlag;
    }
}
