/*
 * Plain data holder for one list record: a numeric id, a code, channel type, code and name,
 * business type and name, an API code and version, subject, active id, send date, content, an
 * extra text field, a source number, tenant code and data state. Each property has a getter and a
 * setter that store the value unchanged, except the tenant code setter, which trims. No field has
 * a default, so unset wrappers and Strings read as null, and the class is not Serializable.
 */
package com.talvibex.laser.html.est.main.bean;

import java.util.Date;

public class MnsMnslistBean {
    /**
     * The Integer wrappers here (id, channel type, source, data state) can hold null, which is
     * distinct from zero, so callers that unbox them must handle an unset value.
     */
    private Integer mnslistId;

    private String mnslistCode;

    private Integer mnschannelType;

    private String mnslistBusType;

    private String mnslistBusName;

    private String mnschannelCode;

    private String mnschannelName;

    private String appapiCode;

    private String appapiVersion;

    private String mnslistSubject;

    private String mnslistActiveid;

    /**
     * The Date is kept by reference: the getter returns the same object the setter received, so
     * mutating it elsewhere changes this record too.
     */
    private Date mnslistSenddate;

    private String mnslistContent;

    private String mnslistExp;

    private Integer mnslistSource;

    private String tenantCode;

    private Integer dataState;

    public Integer getMnslistId() {
        return mnslistId;
    }

    public void setMnslistId(Integer mnslistId) {
        this.mnslistId = mnslistId;
    }

    public String getMnslistCode() {
        return mnslistCode;
    }

    public void setMnslistCode(String mnslistCode) {
        this.mnslistCode = mnslistCode;
    }

    public Integer getMnschannelType() {
        return mnschannelType;
    }

    public void setMnschannelType(Integer mnschannelType) {
        this.mnschannelType = mnschannelType;
    }

    public String getMnslistBusType() {
        return mnslistBusType;
    }

    public void setMnslistBusType(String mnslistBusType) {
        this.mnslistBusType = mnslistBusType;
    }

    public String getMnslistBusName() {
        return mnslistBusName;
    }

    public void setMnslistBusName(String mnslistBusName) {
        this.mnslistBusName = mnslistBusName;
    }

    public String getMnschannelCode() {
        return mnschannelCode;
    }

    public void setMnschannelCode(String mnschannelCode) {
        this.mnschannelCode = mnschannelCode;
    }

    public String getMnschannelName() {
        return mnschannelName;
    }

    public void setMnschannelName(String mnschannelName) {
        this.mnschannelName = mnschannelName;
    }

    public String getAppapiCode() {
        return appapiCode;
    }

    public void setAppapiCode(String appapiCode) {
        this.appapiCode = appapiCode;
    }

    public String getAppapiVersion() {
        return appapiVersion;
    }

    public void setAppapiVersion(String appapiVersion) {
        this.appapiVersion = appapiVersion;
    }

    public String getMnslistSubject() {
        return mnslistSubject;
    }

    public void setMnslistSubject(String mnslistSubject) {
        this.mnslistSubject = mnslistSubject;
    }

    public String getMnslistActiveid() {
        return mnslistActiveid;
    }

    public void setMnslistActiveid(String mnslistActiveid) {
        this.mnslistActiveid = mnslistActiveid;
    }

    public Date getMnslistSenddate() {
        return mnslistSenddate;
    }

    public void setMnslistSenddate(Date mnslistSenddate) {
        this.mnslistSenddate = mnslistSenddate;
    }

    public String getMnslistContent() {
        return mnslistContent;
    }

    public void setMnslistContent(String mnslistContent) {
        this.mnslistContent = mnslistContent;
    }

    public String getMnslistExp() {
        return mnslistExp;
    }

    public void setMnslistExp(String mnslistExp) {
        this.mnslistExp = mnslistExp;
    }

    public Integer getMnslistSource() {
        return mnslistSource;
    }

    public void setMnslistSource(Integer mnslistSource) {
        this.mnslistSource = mnslistSource;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Strips leading and trailing whitespace, so " T01 " is stored as "T01", while null stays
        // null instead of throwing.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
