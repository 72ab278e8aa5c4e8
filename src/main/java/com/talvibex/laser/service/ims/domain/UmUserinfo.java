/*
 * Carries one user-info record as plain state with no behaviour of its own: every field is
 * private, and Lombok's @Data generates the getters, setters, equals, hashCode and toString that
 * callers use. Nothing here validates or links fields, so keeping related codes and names
 * consistent is up to the code that fills the object.
 */
package com.talvibex.laser.service.ims.domain;

import java.util.Date;

import lombok.Data;

@Data
public class UmUserinfo {
    /**
     * Boxed Integer rather than int, so an unset value stays null instead of 0, as for each
     * Integer field below; unboxing a null one throws NullPointerException.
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
     * java.util.Date is mutable and the generated getter and setter pass the same reference
     * through, so changing a returned Date changes this object too.
     */
    private Date userinfoEdate;

    private Integer userinfoTestsync;

    private Integer userinfoProdsync;

    private Integer userinfoFeestatus;

    private Date userinfoFeeedate;

    private String userinfoOcode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private String mschannelCode;

    private String mschannelName;

    private Integer userinfoBtate;

    private Integer dataState;

    private String tenantCode;

    private String userinfoScope;

    private Integer userinfoOrder;

    private String webSiteUrl;

    private String companyCode;

    private Integer companyType;

    private String userinfoMap;

    private String provinceName;

    private String perganaCode;

    private String perganaName;

    private String areaName;

    private String cityName;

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

    private String userinfoCacode;

    private String userinfoDiscode;

    private String userinfoDisname;

    private String partnerCode;

    private Integer userinfoState;

    private String userinfoUcode;

    private String userinfoParentName;

    private String userinfoParentCode;

    private String userinfoChannelcode;

    private String userinfoChannelname;

    private String proappCode;

    private String qualityQtypeCode;

    private String qualityQtypeName;

    /**
     * Held as a String, so comparing values orders them as text: "10" sorts before "9".
     */
    private String userinfoSort;

    private String userinfoDischannelcode;

    private String userinfoDischannelname;

    private String departCode;

    private String departName;

    private String employeeCode;

    private String employeeName;

    private Date userinfoLoginf;

    private Date userinfoLoginl;

    private String userinfoOpcode;

    private String userinfoOpcode1;

    private String userinfoOpcode2;

    private String userinfoInv;

    private String userinfoGroup;

    /**
     * Stored as text, not a number, so any arithmetic on it needs parsing first.
     */
    private String userinfoPaybalance;

    private String companyShortname;

    private String memberMcode;

}
