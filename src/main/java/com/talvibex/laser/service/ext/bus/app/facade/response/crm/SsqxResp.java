/*
 * Binds the XML reply of region data through JAXB. Each ET_PROVINCE element under the root
 * n0:MT_getssqx_Res becomes one Ssqx entry, holding the id, parent id, name, level, address code
 * and pinyin name.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.crm;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * @desc 获取省市区域信息 出参
 *
 */
@XmlRootElement(name = "n0:MT_getssqx_Res")
@XmlAccessorType(XmlAccessType.FIELD)
public class SsqxResp {

    /**
     * The field name starts with a capital letter, but JAXB binds it through the annotation, so
     * ET_PROVINCE is the name that matters.
     */
    @XmlElement(name = "ET_PROVINCE")
    private List<Ssqx> SsqxList;

    public List<Ssqx> getSsqxList() {
        return this.SsqxList;
    }

    public void setSsqxList(List<Ssqx> ssqxList) {
        this.SsqxList = ssqxList;
    }

    /**
     * Has no accessors; with field access JAXB fills its fields directly.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    private static class Ssqx {

        /** 区域ID */
        @XmlElement(name = "ID")
        private String provinceId;

        /** 上级区域ID */
        @XmlElement(name = "PARENT_ID")
        private String parentId;

        /** 区域名称 */
        @XmlElement(name = "ID_NAME")
        private String provinceName;

        /** 级别 */
        @XmlElement(name = "ID_LEVEL")
        private String provinceLevel;

        /** 地址码 */
        @XmlElement(name = "PROVINCE")
        private String provinceNum;

        /** 名称拼音 */
        @XmlElement(name = "PROVINCE_T")
        private String provinceCode;
    }
}
