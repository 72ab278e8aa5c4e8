package com.talvibex.laser.service.tenantmanag.model;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * Serializable carrier for one internal reconciliation record. Unlike the model class above, its
 * setters store strings exactly as given, with no trimming and no null handling, so whitespace in
 * codes is kept.
 */
public class VdFaccountInnerCtrlDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serial id; change it and previously serialized instances no longer deserialize into
     * this class.
     */
    private static final long serialVersionUID = 1170345463885341705L;
    
    /**
     * Field names say "Outer" while their comments say internal; the getters and setters follow
     * the field names, so use those names as they stand.
     */
    private Integer faccountOuterCtrlId;//内部对账id
    private String faccountOuterCtrlNo;//内部对账号
    private String faccountDefBatchcode;//定义批次号
    private Integer faccountOuterCtrlState;//内部对账状态
    private String faccountOuterCtrlCallurl;//对账调用url
    private String faccountOuterCtrlExno;//外部唯一码
    private String merchantCode;//商家编码
    private String faccountTitileCode;//账户编码
    private String faccountReqno;//对账请求号
    private String fchannelCode;//渠道编码
    private String fchannelClassifyCode;//渠道类别编码
    private String tenantCode;//租户码
    private String faccountOuterCtrlCalltxt;//调用报文
    /**
     * 内部对账id
     * @return faccount_outer_ctrl_id 内部对账id
     */
    public Integer getFaccountOuterCtrlId() {
        return faccountOuterCtrlId;
    }
    /**
     * 内部对账id
     * @param faccountOuterCtrlId 内部对账id
     */
    public void setFaccountOuterCtrlId(Integer faccountOuterCtrlId) {
        this.faccountOuterCtrlId = faccountOuterCtrlId;
    }
    /**
     * 内部对账号
     * @return faccount_outer_ctrl_no 内部对账号
     */
    public String getFaccountOuterCtrlNo() {
        return faccountOuterCtrlNo;
    }
    /**
     * 内部对账号
     * @param faccountOuterCtrlNo 内部对账号
     */
    public void setFaccountOuterCtrlNo(String faccountOuterCtrlNo) {
        // Stored untrimmed; " X" and "X" stay distinct values here.
        this.faccountOuterCtrlNo = faccountOuterCtrlNo;
    }
    /**
     * 定义批次号
     * @return faccount_def_batchcode 定义批次号
     */
    public String getFaccountDefBatchcode() {
        return faccountDefBatchcode;
    }
    /**
     * 定义批次号
     * @param faccountDefBatchcode 定义批次号
     */
    public void setFaccountDefBatchcode(String faccountDefBatchcode) {
        this.faccountDefBatchcode = faccountDefBatchcode;
    }
    /**
     * 内部对账状态
     * @return faccount_outer_ctrl_state 内部对账状态
     */
    public Integer getFaccountOuterCtrlState() {
        return faccountOuterCtrlState;
    }
    /**
     * 内部对账状态
     * @param faccountOuterCtrlState 内部对账状态
     */
    public void setFaccountOuterCtrlState(Integer faccountOuterCtrlState) {
        // Integer, so null stands apart from any numeric state; no range is checked.
        this.faccountOuterCtrlState = faccountOuterCtrlState;
    }
    /**
     * 对账调用url
     * @return faccount_outer_ctrl_callurl 对账调用url
     */
    public String getFaccountOuterCtrlCallurl() {
        return faccountOuterCtrlCallurl;
    }
    /**
     * 对账调用url
     * @param faccountOuterCtrlCallurl 对账调用url
     */
    public void setFaccountOuterCtrlCallurl(String faccountOuterCtrlCallurl) {
        // Kept as a raw string; nothing here checks that it is a well-formed URL.
        this.faccountOuterCtrlCallurl = faccountOuterCtrlCallurl;
    }
    /**
     * 外部唯一码
     * @return faccount_outer_ctrl_exno 外部唯一码
     */
    public String getFaccountOuterCtrlExno() {
        return faccountOuterCtrlExno;
    }
    /**
     * 外部唯一码
     * @param faccountOuterCtrlExno 外部唯一码
     */
    public void setFaccountOuterCtrlExno(String faccountOuterCtrlExno) {
        this.faccountOuterCtrlExno = faccountOuterCtrlExno;
    }
    /**
     * 商家编码
     * @return merchant_code 商家编码
     */
    public String getMerchantCode() {
        return merchantCode;
    }
    /**
     * 商家编码
     * @param merchantCode 商家编码
     */
    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }
    /**
     * 账户编码
     * @return faccount_titile_code 账户编码
     */
    public String getFaccountTitileCode() {
        return faccountTitileCode;
    }
    /**
     * 账户编码
     * @param faccountTitileCode 账户编码
     */
    public void setFaccountTitileCode(String faccountTitileCode) {
        // The accessor spelling "Titile" matches the field name, and callers depend on that exact
        // name.
        this.faccountTitileCode = faccountTitileCode;
    }
    /**
     * 对账请求号
     * @return faccount_reqno 对账请求号
     */
    public String getFaccountReqno() {
        return faccountReqno;
    }
    /**
     * 对账请求号
     * @param faccountReqno 对账请求号
     */
    public void setFaccountReqno(String faccountReqno) {
        this.faccountReqno = faccountReqno;
    }
    /**
     * 渠道编码
     * @return fchannel_code 渠道编码
     */
    public String getFchannelCode() {
        return fchannelCode;
    }
    /**
     * 渠道编码
     * @param fchannelCode 渠道编码
     */
    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }
    /**
     * 渠道类别编码
     * @return fchannel_classify_code 渠道类别编码
     */
    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }
    /**
     * 渠道类别编码
     * @param fchannelClassifyCode 渠道类别编码
     */
    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }
    /**
     * 租户码
     * @return tenant_code 租户码
     */
    public String getTenantCode() {
        return tenantCode;
    }
    /**
     * 租户码
     * @param tenantCode 租户码
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
    /**
     * 调用报文
     * @return faccount_outer_ctrl_calltxt 调用报文
     */
    public String getFaccountOuterCtrlCalltxt() {
        return faccountOuterCtrlCalltxt;
    }
    /**
     * 调用报文
     * @param faccountOuterCtrlCalltxt 调用报文
     */
    public void setFaccountOuterCtrlCalltxt(String faccountOuterCtrlCalltxt) {
        // The message text is stored whole, with no length limit and no trimming.
        this.faccountOuterCtrlCalltxt = faccountOuterCtrlCalltxt;
    }

    
}
