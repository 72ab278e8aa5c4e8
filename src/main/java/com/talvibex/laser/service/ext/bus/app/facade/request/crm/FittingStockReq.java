/*
 * JAXB-bound stock request whose ns1:MT_FittingStockReq root wraps one IT_FIT element. That
 * element gives a fitting id, a shop, and province, city and district codes, all as strings.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.crm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ns1:MT_FittingStockReq")
@XmlAccessorType(XmlAccessType.FIELD)
public class FittingStockReq {

    /**
     * A single object rather than a list, so at most one IT_FIT element is written; it is omitted
     * while null.
     */
    @XmlElement(name = "IT_FIT")
    private Fit fit;


    public Fit getFit() {
        return fit;
    }

    public void setFit(Fit fit) {
        this.fit = fit;
    }

    /**
     * Also carries its own root annotation, so it can be marshalled alone as IT_FIT; when nested,
     * the field annotation supplies the same name.
     */
    @XmlRootElement(name = "IT_FIT")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Fit {

        @XmlElement(name = "FIT_ID")
        private String fitId;

        @XmlElement(name = "SHOP_ID")
        private String shopId;

        /**
         * Region codes are strings and are sent exactly as given; this class does not look them up
         * or check them.
         */
        @XmlElement(name = "PROVINCE_CODE")
        private String provinceCode;

        @XmlElement(name = "CITY_CODE")
        private String cityCode;

        @XmlElement(name = "DISTRICT_CODE")
        private String districtCode;

        public String getFitId() {
            return fitId;
        }

        public void setFitId(String fitId) {
            this.fitId = fitId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }
    }
}
