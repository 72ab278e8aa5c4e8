/*
 * Binds the XML reply of an agent account lookup through JAXB. The root n0:MT_AgentAccountResp
 * holds one ES_DETAIL element, which is read into EsDetail, and EsDetail takes its child elements
 * by name. Because fields are accessed directly, renaming a Java field leaves the XML mapping
 * unchanged, while changing an @XmlElement name changes which element is read.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.crm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * @desc 获取实体/虚拟经销商信息 出参
 *
 */
@XmlRootElement(name = "n0:MT_AgentAccountResp")
@XmlAccessorType(XmlAccessType.FIELD)
public class AgentAccountResp {

    /**
     * Holds the single ES_DETAIL element; it is null when the reply has none.
     */
    @XmlElement(name = "ES_DETAIL")
    private EsDetail esDetail;

    public EsDetail getEsDetail() {
        return this.esDetail;
    }

    public void setEsDetail(EsDetail esDetail) {
        this.esDetail = esDetail;
    }

    @XmlRootElement(name = "ES_DETAIL")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class EsDetail {

        /** 售业部编号 */
        @XmlElement(name = "SYBBH")
        private String sybbh;

        /** 经销商编码 */
        @XmlElement(name = "AGENT")
        private String agent;

        /** 售业部名称 */
        @XmlElement(name = "SYBBH_DESC")
        private String sybbhDesc;

        /** 经销商名称 */
        @XmlElement(name = "AGENT_DESC")
        private String agentDesc;

        /** 银行编码 */
        @XmlElement(name = "BANKN")
        private String bankn;

        /**
         * B2B_MERCHANT arrives as plain text with no conversion, like the other elements.
         */
        @XmlElement(name = "B2B_MERCHANT")
        private String b2bMerchant;


        public String getSybbh() {
            return this.sybbh;
        }

        public void setSybbh(String sybbh) {
            this.sybbh = sybbh;
        }

        public String getAgent() {
            return this.agent;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public String getSybbhDesc() {
            return this.sybbhDesc;
        }

        public void setSybbhDesc(String sybbhDesc) {
            this.sybbhDesc = sybbhDesc;
        }

        public String getAgentDesc() {
            return this.agentDesc;
        }

        public void setAgentDesc(String agentDesc) {
            this.agentDesc = agentDesc;
        }

        public String getBankn() {
            return this.bankn;
        }

        public void setBankn(String bankn) {
            this.bankn = bankn;
        }

        public String getB2bMerchant() {
            return this.b2bMerchant;
        }

        public void setB2bMerchant(String b2bMerchant) {
            this.b2bMerchant = b2bMerchant;
        }
    }
}
