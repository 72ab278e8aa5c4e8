/*
 * Mutable holder for one schedule entry's settings: seventeen fields, fifteen strings and two
 * boxed integers, each with a plain getter and setter and no logic between them. Values pass
 * through unchanged, so any check on a field's format or range has to happen where the object is
 * filled or read. Unset fields are null, the Integer ones included, so callers must check for null
 * before unboxing them.
 */
package com.talvibex.laser.service.payengine.domain;

public class JobScheduleDomain {
    private String appmanageIcode;
    /**
     * Boxed Integer rather than int, so it is null until set; assigning getScheduleLevel() to an
     * int while it is unset throws NullPointerException.
     */
    private Integer scheduleLevel;
    private String scheduleApicode;
    /**
     * Also boxed and null by default; the same unboxing rule as for scheduleLevel applies to
     * getDataState().
     */
    private Integer dataState;
    private String scheduleDes;
    private String scheduleExjobId;
    private String scheduleGroup;
    private String scheduleMethod;
    private String scheduleName;
    /**
     * Held as a String, not a boolean, so whatever text the caller stores is kept as is; any
     * meaning of its values is decided outside this class.
     */
    private String scheduleSync;
    private String scheduleTappkey;
    private String scheduleTicode;
    /**
     * Stored as plain text with no parsing here, so a malformed value is only noticed by whatever
     * code reads it back.
     */
    private String scheduleExp;
    private String scheduleType;
    private String scheduleUrl;
    /**
     * A single String with no splitting or parsing here, so any structure inside it is handled by
     * the code that writes and reads it.
     */
    private String scheduleParam;
    private String tenantCode;

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public Integer getScheduleLevel() {
        return scheduleLevel;
    }

    public void setScheduleLevel(Integer scheduleLevel) {
        this.scheduleLevel = scheduleLevel;
    }

    public String getScheduleApicode() {
        return scheduleApicode;
    }

    public void setScheduleApicode(String scheduleApicode) {
        this.scheduleApicode = scheduleApicode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getScheduleDes() {
        return scheduleDes;
    }

    public void setScheduleDes(String scheduleDes) {
        this.scheduleDes = scheduleDes;
    }

    public String getScheduleExjobId() {
        return scheduleExjobId;
    }

    public void setScheduleExjobId(String scheduleExjobId) {
        this.scheduleExjobId = scheduleExjobId;
    }

    public String getScheduleGroup() {
        return scheduleGroup;
    }

    public void setScheduleGroup(String scheduleGroup) {
        this.scheduleGroup = scheduleGroup;
    }

    public String getScheduleMethod() {
        return scheduleMethod;
    }

    public void setScheduleMethod(String scheduleMethod) {
        this.scheduleMethod = scheduleMethod;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public String getScheduleSync() {
        return scheduleSync;
    }

    public void setScheduleSync(String scheduleSync) {
        this.scheduleSync = scheduleSync;
    }

    public String getScheduleTappkey() {
        return scheduleTappkey;
    }

    public void setScheduleTappkey(String scheduleTappkey) {
        this.scheduleTappkey = scheduleTappkey;
    }

    public String getScheduleTicode() {
        return scheduleTicode;
    }

    public void setScheduleTicode(String scheduleTicode) {
        this.scheduleTicode = scheduleTicode;
    }

    public String getScheduleExp() {
        return scheduleExp;
    }

    public void setScheduleExp(String scheduleExp) {
        this.scheduleExp = scheduleExp;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getScheduleUrl() {
        return scheduleUrl;
    }

    public void setScheduleUrl(String scheduleUrl) {
        this.scheduleUrl = scheduleUrl;
    }

    public String getScheduleParam() {
        return scheduleParam;
    }

    public void setScheduleParam(String scheduleParam) {
        this.scheduleParam = scheduleParam;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
