/*
 * Binds the XML reply of an accessory order query through JAXB. It reads a result type from
 * EV_MTYPE, a message from EV_MSG, and one es_zsrvs0564 block into ES, which holds the pickup
 * location and retailer details. Callers look at mtype to decide whether msg or es carries the
 * useful data.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.crm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * @desc 获取附件订单详情 出参
 *
 */
@XmlRootElement(name = "n0:MT_FittingOrderResp")
@XmlAccessorType(XmlAccessType.FIELD)
public class FittingOrderResp {

    /** CRM处理结果 */
    @XmlElement(name = "EV_MTYPE")
    private String mtype;

    /** 用于接收MTYPE E返回的提示消息 */
    @XmlElement(name = "EV_MSG")
    private String msg;

    /**
     * Unlike its siblings this element name is lower case, and XML names match case-sensitively,
     * so the reply must use es_zsrvs0564 exactly or es stays null.
     */
    @XmlElement(name = "es_zsrvs0564")
    private ES es;

    /**
     * Has no root annotation, so it is bound only as the es_zsrvs0564 child of the response.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class ES {
        /** 提货物流地址代码 */
        @XmlElement(name = "LGORT_RESP")
        private String lgortResp;

        /** 提货零售商名称 */
        @XmlElement(name = "BP_NAME")
        private String bpName;

        /** 提货物流地址名称 */
        @XmlElement(name = "LGORT_ADDR")
        private String lgortAddr;

        /** 零售商电话 */
        @XmlElement(name = "TELPHONE")
        private String telphone;

        public String getLgortResp() {
            return lgortResp;
        }

        public void setLgortResp(String lgortResp) {
            this.lgortResp = lgortResp;
        }

        public String getBpName() {
            return bpName;
        }

        public void setBpName(String bpName) {
            this.bpName = bpName;
        }

        public String getLgortAddr() {
            return lgortAddr;
        }

        public void setLgortAddr(String lgortAddr) {
            this.lgortAddr = lgortAddr;
        }

        /**
         * TELPHONE is copied as text, with no check on the phone number format.
         */
        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }
    }


    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ES getEs() {
        return es;
    }

    public void setEs(ES es) {
        this.es = es;
    }
}
