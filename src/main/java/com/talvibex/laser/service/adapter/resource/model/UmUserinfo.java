/*
 * Mutable data holder with one private field per attribute and no logic of its own; Lombok's @Data
 * generates the getters, setters, constructor, equals, hashCode and toString that callers use to
 * fill and read it.
 */
package com.talvibex.laser.service.adapter.resource.model;

import java.util.Date;

import lombok.Data;

/**
 * Generated equals and hashCode cover every field, so changing any field of an instance used as a
 * hash map key or set element breaks later lookups.
 */
@Data
public class UmUserinfo {
    /**
     * Integer and other wrapper fields start as null, and unboxing an unset one into an int throws
     * NullPointerException.
     */
    private Integer userinfoId;
    private String userCode;
    private String userinfoCode;
    private String userinfoCompname;
    private Integer userinfoType;
    private String userinfoTel;
    private String userinfoQuality;
    private String userinfoPhone;
    private String userinfoCorp;
    private String userinfoCoid;
    private String userinfoEmail;
    private String userinfoTaun;
    private String userinfoCon;
    private String userinfoConPhone;
    private String userinfoConQq;
    private String userinfoCertNo;
    private String userinfoCert1No;
    private String userinfoCert2No;
    private String userinfoCertUrl;
    private String userinfoCert1Url;
    private String userinfoCert2Url;
    private String userinfoRemark;
    /**
     * Date is mutable, and Lombok's accessors pass the same reference through without copying, so
     * editing a returned Date alters this object.
     */
    private Date userinfoEdate;
    private Integer userinfoTestsync;
    private Integer userinfoProdsync;
    private Integer userinfoFeestatus;
    private Date userinfoFeeedate;
    private Date gmtCreate;
    private Date gmtModified;
    private String memo;
    private Integer dataState;
    private String tenantCode;
    private String webSiteUrl;
    private String companyCode;
    private Integer companyType;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String companyAddress;
    private String appmanageIcode;
    private String fax;
    private String roleCode;
    private String roadCode;
    private String roadName;
    private Integer userinfoLevel;
    private Integer partnerType;
    private String userinfoInvite;
    private String userinfoDiscode;
    private String partnerCode;
    private Integer userinfoState;
    private String userinfoParentCode;

}
