/*
 * JAXB-bound request body whose root element is ns1:MT_AgentAccountReq, carrying four strings as
 * IV_ elements. With field access, JAXB reads the fields directly, so the XML names come from the
 * annotations and not from the getters.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.crm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The ns1: prefix is written into the element name itself; the annotation sets no namespace.
 */
@XmlRootElement(name = "ns1:MT_AgentAccountReq")
@XmlAccessorType(XmlAccessType.FIELD)
public class AgentAccountReq {

    @XmlElement(name = "IV_CITY_ID")
    private String cityId;

    @XmlElement(name = "IV_REGION_ID")
    private String regionId;

    @XmlElement(name = "IV_SYBBH")
    private String sybbh;

    @XmlElement(name = "IV_CATEGORY_ID")
    private String categoryId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getSybbh() {
        return sybbh;
    }

    public void setSybbh(String sybbh) {
        this.sybbh = sybbh;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
