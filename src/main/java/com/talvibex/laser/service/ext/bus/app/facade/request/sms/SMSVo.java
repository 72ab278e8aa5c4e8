/*
 * Holds one text message to send: account fields, encoding, signature, recipients, report flag and
 * content. The account, encoding, sp_code and report fields start with preset values, so a caller
 * normally sets only the signature, recipients and content. Those three stay null until set.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.sms;

/**
 * @desc CRM短信信息
 *
 */
public class SMSVo {

    /** 用户名 */
    private String uid = "YOUR_SMS_UID";

    /** 用户密钥 */
    private String cust_code = "YOUR_SMS_CUST_CODE";

    /** 短信编码 */
    private String msgFmt = "8";

    /** 短信签名 */
    private String sign;

    /** 收件人号码 */
    private String destMobiles;

    private String sp_code = "";

    /** 是否需要状态报告 */
    private String need_report = "yes";

    /** 短信内容 */
    private String content;


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCust_code() {
        return cust_code;
    }

    public void setCust_code(String cust_code) {
        this.cust_code = cust_code;
    }

    public String getMsgFmt() {
        return msgFmt;
    }

    public void setMsgFmt(String msgFmt) {
        this.msgFmt = msgFmt;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getDestMobiles() {
        return destMobiles;
    }

    /**
     * Takes all recipients as one string; this class neither splits nor checks the numbers.
     */
    public void setDestMobiles(String destMobiles) {
        this.destMobiles = destMobiles;
    }

    public String getSp_code() {
        return sp_code;
    }

    public void setSp_code(String sp_code) {
        this.sp_code = sp_code;
    }

    public String getNeed_report() {
        return need_report;
    }

    public void setNeed_report(String need_report) {
        // Overwrites the preset report flag; the field is a free string rather than a boolean, so
        // any value passes through unchanged.
        this.need_report = need_report;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
