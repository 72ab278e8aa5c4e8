/*
 * JAXB-bound answer whose root element holds one ET_PRICE child, read through fields since access
 * type is FIELD; getters and setters play no part in binding.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.crm;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The CRM's answer to a MaterialPriceReq: the price of the asked product (ET_PRICE), none where the CRM
 * has no price for it.
 */
@XmlRootElement(name = "ns1:MT_getmaterialprice_Resp")
@XmlAccessorType(XmlAccessType.FIELD)
public class MaterialPriceResp {

    /**
     * Null after unmarshalling when the ET_PRICE element is absent.
     */
    @XmlElement(name = "ET_PRICE")
    private ProductPrice productPrice;

    public ProductPrice getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(ProductPrice productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * Static so JAXB can create it without an outer instance; it relies on the implicit
     * no-argument constructor.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class ProductPrice {

        @XmlElement(name = "PRODUCT_ID")
        private String productId;

        /**
         * BigDecimal keeps the price text's decimal digits exactly, with no binary rounding.
         */
        @XmlElement(name = "PRICE")
        private BigDecimal price;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }
    }
}
