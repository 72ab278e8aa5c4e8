/*
 * Maps the XML reply of an agent lookup onto Java objects through JAXB. The root element
 * n0:MT_acquireagents_Res holds one ES_AGENT_INFO element, which is read into AgentInfo. Each
 * field of AgentInfo takes one child element by name, such as SHOP_ID or LGORT. Field access lets
 * JAXB fill the fields directly, so the getters and setters serve only Java callers.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.crm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * @desc 获取经销商相关信息 出参
 *
 */
@XmlRootElement(name = "n0:MT_acquireagents_Res")
@XmlAccessorType(XmlAccessType.FIELD)
public class AcquireAgentResp {

    /**
     * A single element is bound here, not a list; when the reply has no ES_AGENT_INFO, agentInfo
     * stays null and callers must check it before reading its fields.
     */
    @XmlElement(name = "ES_AGENT_INFO")
    private AgentInfo agentInfo;

    public AgentInfo getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(AgentInfo agentInfo) {
        this.agentInfo = agentInfo;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class AgentInfo {

        /** 店点账号（下线店点） */
        @XmlElement(name = "SHOP_ID")
        private String shopId;

        /** 工厂 */
        @XmlElement(name = "PLANT")
        private String plant;

        /** 经销商 */
        @XmlElement(name = "AGENT")
        private String agent;

        /** 售达方 */
        @XmlElement(name = "MERCHANT")
        private String merchant;

        /** 销售组织 */
        @XmlElement(name = "SALES_ORG")
        private String salesOrg;

        /** 渠道模式 */
        @XmlElement(name = "SALES_MODEL")
        private String salesModel;

        /** 分销物流码 */
        @XmlElement(name = "LGORT")
        private String lgort;

        /**
         * Maps B2B_MERCHANT; like every field here, it stays null when its element is missing from
         * the reply.
         */
        @XmlElement(name = "B2B_MERCHANT")
        private String b2bMerchant;


        public String getShopId() {
            return this.shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getPlant() {
            return this.plant;
        }

        public void setPlant(String plant) {
            this.plant = plant;
        }

        public String getAgent() {
            return this.agent;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public String getMerchant() {
            return this.merchant;
        }

        public void setMerchant(String merchant) {
            this.merchant = merchant;
        }

        public String getSalesOrg() {
            return this.salesOrg;
        }

        public void setSalesOrg(String salesOrg) {
            this.salesOrg = salesOrg;
        }

        public String getSalesModel() {
            return this.salesModel;
        }

        public void setSalesModel(String salesModel) {
            this.salesModel = salesModel;
        }

        public String getLgort() {
            return this.lgort;
        }

        public void setLgort(String lgort) {
            this.lgort = lgort;
        }

        public String getB2bMerchant() {
            return this.b2bMerchant;
        }

        public void setB2bMerchant(String b2bMerchant) {
            this.b2bMerchant = b2bMerchant;
        }
    }
}
