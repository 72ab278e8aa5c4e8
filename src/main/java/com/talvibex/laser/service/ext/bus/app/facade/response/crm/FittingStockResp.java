/*
 * Binds the XML reply of an accessory quota query through JAXB. The root n0:MT_FittingStockResp
 * holds one OT_FIT element, which is read into Fit with the accessory, shop, retailer and agent
 * identifiers plus the available quantity. Both classes override toString for logging, and the
 * outer one embeds the text of Fit.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.crm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * @desc 获取店点附件配额 出参
 *
 */
@XmlRootElement(name = "n0:MT_FittingStockResp")
@XmlAccessorType(XmlAccessType.FIELD)
public class FittingStockResp {

    /**
     * Only one OT_FIT element is bound, not a list; when none is present, fit is null and toString
     * prints fit=null.
     */
    @XmlElement(name = "OT_FIT")
    private Fit fit;

    public Fit getFit() {
        return fit;
    }

    public void setFit(Fit fit) {
        this.fit = fit;
    }

    /**
     * Marked as a root element too, so an OT_FIT document can be bound on its own.
     */
    @XmlRootElement(name = "OT_FIT")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Fit {

        /** 附件ID（CSTD_0034） */
        @XmlElement(name = "FIT_ID")
        private String fitId;

        /** 店点编码/店点账号 */
        @XmlElement(name = "SHOP_ID")
        private String shopId;

        /** 实体零售商（B线） */
        @XmlElement(name = "MERCHANT")
        private String merchantBank;

        /** 虚拟零售商（C线的售达方） */
        @XmlElement(name = "B2B_MERCHANT")
        private String b2bMerchantBank;

        /** 库存数量（该附件的可用量） */
        @XmlElement(name = "QUANTITY")
        private Double quantity;

        @XmlElement(name = "AGENT")
        private String agent;

        @XmlElement(name = "AGENT_DES")
        private String agentDes;


        public String getAgent() {
            return agent;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public String getAgentDes() {
            return agentDes;
        }

        public void setAgentDes(String agentDes) {
            this.agentDes = agentDes;
        }

        /**
         * The accessor is named after the Java field, but the element it reads is MERCHANT, so
         * trace data by element name.
         */
        public String getMerchantBank() {
            return merchantBank;
        }

        public void setMerchantBank(String merchantBank) {
            this.merchantBank = merchantBank;
        }

        public String getB2bMerchantBank() {
            return b2bMerchantBank;
        }

        public void setB2bMerchantBank(String b2bMerchantBank) {
            this.b2bMerchantBank = b2bMerchantBank;
        }

        public String getFitId() {
            return this.fitId;
        }

        public void setFitId(String fitId) {
            this.fitId = fitId;
        }

        public String getShopId() {
            return this.shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        /**
         * Quantity is a boxed Double, so a missing QUANTITY element leaves null rather than 0, and
         * unboxing that null into a double throws NullPointerException.
         */
        public Double getQuantity() {
            return this.quantity;
        }

        public void setQuantity(Double quantity) {
            this.quantity = quantity;
        }

        @Override
        public String toString() {
            // Prints only fitId, shopId and quantity and leaves out the retailer and agent fields;
            // for example, A1, S2 and 3.0 give Fit{fitId='A1', shopId='S2', quantity=3.0}.
            return "Fit{" +
                    "fitId='" + fitId + '\'' +
                    ", shopId='" + shopId + '\'' +
                    ", quantity=" + quantity +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "FittingStockResp{" +
                "fit=" + fit +
                '}';
    }
}
