/*
 * Binds the XML reply that lists sales organizations through JAXB. Every IT_DATA element under the
 * root n0:MT_getsalesorganiz_Res becomes one SalesOrganization in the list, holding the code from
 * SALES_ORG and the name from STEXT.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.crm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * @desc 获取销售组织 出参
 *
 */
@XmlRootElement(name = "n0:MT_getsalesorganiz_Res")
@XmlAccessorType(XmlAccessType.FIELD)
public class SalesOrganizationResp {

    /**
     * Each IT_DATA element adds one entry, in the order the elements appear in the reply.
     */
    @XmlElement(name = "IT_DATA")
    private List<SalesOrganization> salesOrganizationList;

    public List<SalesOrganization> getSalesOrganizationList() {
        return salesOrganizationList;
    }

    public void setSalesOrganizationList(List<SalesOrganization> salesOrganizationList) {
        this.salesOrganizationList = salesOrganizationList;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class SalesOrganization {

        /** 销售组织代码 */
        @XmlElement(name = "SALES_ORG")
        private String salesOrgCodOe;

        /** 销售组织名称 */
        @XmlElement(name = "STEXT")
        private String salesOrgName;

        /**
         * The accessor pair is named after the field salesOrgCodOe, not after the SALES_ORG
         * element it reads.
         */
        public String getSalesOrgCodOe() {
            return this.salesOrgCodOe;
        }

        public void setSalesOrgCodOe(String salesOrgCodOe) {
            this.salesOrgCodOe = salesOrgCodOe;
        }

        public String getSalesOrgName() {
            return this.salesOrgName;
        }

        public void setSalesOrgName(String salesOrgName) {
            this.salesOrgName = salesOrgName;
        }
    }
}
