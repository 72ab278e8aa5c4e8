/*
 * Mutable data holder for the settings and counters of one scheduled task, built on HtmlInBean. It
 * adds only private fields, each with a getter and setter pair. Every getter returns its field as
 * stored, and every setter stores the argument unchanged with no validation, conversion or default
 * value. The numeric fields are Integer rather than int, so an unset id or count stays null
 * instead of becoming zero. Callers must handle null before unboxing these values or doing
 * arithmetic with them.
 */
package com.talvibex.laser.html.schedule.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

/**
 * 定时任务Bean
 */
public class ScheduleBean extends HtmlInBean implements Serializable {

    /**
     * Fixed version number for Java serialization: keeping it unchanged lets streams written
     * before fields were added still deserialize, while changing it makes those older streams fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1768343000795162813L;
    /** 序号*/
    private Integer scheduleId;
    /** 名称*/
    private String scheduleName;
    /** 应用编号*/
    private String appmanageIcode;
    /** 调用接口标示*/
    private String scheduleTicode;
    /** 调用路径*/
    private String scheduleTappkey;
    /** 描述*/
    private String scheduleDes;
    /** 任务分组*/
    private String scheduleGroup;
    /** 计划表达式*/
    private String scheduleExp;
    /** 定时类型*/
    private String scheduleType;
    /** 类名*/
    private String scheduleJobclass;
    /** 调用方法*/
    private String scheduleMethod;
    /** 执行路径*/
    private String scheduleUrl;
    /** 执行参数*/
    private String scheduleParam;
    /** 外部任务ID*/
    private String scheduleExjobId;
    /** 消息*/
    private String scheduleMsg;
    /** 同步标识*/
    private String scheduleSync;
    /** 执行数量*/
    private Integer scheduleNum;
    /** 暂停数量*/
    private Integer scheduleStopnum;
    /** 租户*/
    private String tenantCode;

    /**
     * Returns null until setScheduleId has been called; assigning that null to an int throws
     * NullPointerException.
     */
    public Integer getScheduleId() {
        return scheduleId;
    }

    /**
     * Accepts null, zero or negative values alike, since nothing here checks the id.
     */
    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }
    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
    public String getScheduleTicode() {
        return scheduleTicode;
    }

    public void setScheduleTicode(String scheduleTicode) {
        this.scheduleTicode = scheduleTicode;
    }
    public String getScheduleTappkey() {
        return scheduleTappkey;
    }

    public void setScheduleTappkey(String scheduleTappkey) {
        this.scheduleTappkey = scheduleTappkey;
    }
    public String getScheduleDes() {
        return scheduleDes;
    }

    public void setScheduleDes(String scheduleDes) {
        this.scheduleDes = scheduleDes;
    }
    public String getScheduleGroup() {
        return scheduleGroup;
    }

    public void setScheduleGroup(String scheduleGroup) {
        this.scheduleGroup = scheduleGroup;
    }
    /**
     * Kept as raw text; nothing in this class checks that the expression is well formed.
     */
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
    public String getScheduleJobclass() {
        return scheduleJobclass;
    }

    public void setScheduleJobclass(String scheduleJobclass) {
        this.scheduleJobclass = scheduleJobclass;
    }
    public String getScheduleMethod() {
        return scheduleMethod;
    }

    public void setScheduleMethod(String scheduleMethod) {
        this.scheduleMethod = scheduleMethod;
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
    public String getScheduleExjobId() {
        return scheduleExjobId;
    }

    public void setScheduleExjobId(String scheduleExjobId) {
        this.scheduleExjobId = scheduleExjobId;
    }
    public String getScheduleMsg() {
        return scheduleMsg;
    }

    public void setScheduleMsg(String scheduleMsg) {
        this.scheduleMsg = scheduleMsg;
    }
    public String getScheduleSync() {
        return scheduleSync;
    }

    public void setScheduleSync(String scheduleSync) {
        this.scheduleSync = scheduleSync;
    }
    /**
     * Null unless set, so code that adds to this count must treat null separately from zero.
     */
    public Integer getScheduleNum() {
        return scheduleNum;
    }

    public void setScheduleNum(Integer scheduleNum) {
        this.scheduleNum = scheduleNum;
    }
    /**
     * Same null rule as the execution count: an unset value is null, not zero.
     */
    public Integer getScheduleStopnum() {
        return scheduleStopnum;
    }

    public void setScheduleStopnum(Integer scheduleStopnum) {
        this.scheduleStopnum = scheduleStopnum;
    }
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Stored as given, with no trimming or case change, so values that differ only in spacing or
     * case stay distinct.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
