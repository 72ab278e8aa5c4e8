/*
 * JAXB-bound price request with an IV_SALES_ORG string and one IT_PRODUCT element holding a
 * PRODUCT_ID.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.crm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ns1:MT_getmaterialprice_Req")
@XmlAccessorType(XmlAccessType.FIELD)
public class MaterialPriceReq {

    @XmlElement(name = "IV_SALES_ORG")
    private String salesOrg;

    /**
     * One Product, not a list, so each request asks about a single product id.
     */
    @XmlElement(name = "IT_PRODUCT")
    private Product product;

    public String getSalesOrg() {
        return salesOrg;
    }

    public void setSalesOrg(String salesOrg) {
        this.salesOrg = salesOrg;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Has no root annotation, so it is written only inside the outer request as IT_PRODUCT.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Product {

        @XmlElement(name = "PRODUCT_ID")
        private String productId;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
