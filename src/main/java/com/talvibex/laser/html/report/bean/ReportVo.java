/*
 * A view object that adds display fields to the inherited EstReport record: phone, an intention
 * map, an intention grade with a separate text tag, follow-up counters, and follow and reception
 * times kept as strings. All members are plain getters and setters with no derivation. The
 * counters are primitive longs, so an unset count reads as 0 rather than null.
 */
package com.talvibex.laser.html.report.bean;

import com.talvibex.laser.html.facade.est.bean.EstReport;

import java.util.Map;

public class ReportVo extends EstReport{

    private String memberPhone; //电话
    /**
     * Both keys and values are Strings, and the map reference is stored without copying.
     */
    private Map<String, String> intentionMap; //意向
    /**
     * A wrapper Integer, so an unset grade is null and must be checked before it is unboxed.
     */
    private Integer intentionGrade; //意向等级
    /**
     * Not derived from intentionGrade here; a caller that changes the grade has to set this tag as
     * well or the two fall out of step.
     */
    private String intentionGradeTag;
    /**
     * Primitive long, so it defaults to 0 and can never be null.
     */
    private long followTotal; //跟进次数
    private long stateTotal; //报备状态
    private long overdueFollowDay; //逾期跟踪 天数
    /**
     * Stored as text, so no date parsing or format check takes place in this class.
     */
    private String latestFollowDate; //最近跟进时间
    private String followUserName; //跟进人员
    private String transitTime; //接待时间

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }
    public Map<String, String> getIntentionMap() {
        return intentionMap;
    }

    public void setIntentionMap(Map<String, String> intentionMap) {
        this.intentionMap = intentionMap;
    }

    public Integer getIntentionGrade() {
        return intentionGrade;
    }

    public void setIntentionGrade(Integer intentionGrade) {
        this.intentionGrade = intentionGrade;
    }

    public long getFollowTotal() {
        return followTotal;
    }

    public void setFollowTotal(long followTotal) {
        this.followTotal = followTotal;
    }

    public long getStateTotal() {
        return stateTotal;
    }

    public void setStateTotal(long stateTotal) {
        this.stateTotal = stateTotal;
    }

    public long getOverdueFollowDay() {
        return overdueFollowDay;
    }

    public void setOverdueFollowDay(long overdueFollowDay) {
        this.overdueFollowDay = overdueFollowDay;
    }

    public String getLatestFollowDate() {
        return latestFollowDate;
    }

    public void setLatestFollowDate(String latestFollowDate) {
        this.latestFollowDate = latestFollowDate;
    }

    public String getFollowUserName() {
        return followUserName;
    }

    public void setFollowUserName(String followUserName) {
        this.followUserName = followUserName;
    }

    public String getTransitTime() {
        return transitTime;
    }

    public void setTransitTime(String transitTime) {
        this.transitTime = transitTime;
    }

    /**
     * Returns exactly what was set, with no mapping from intentionGrade.
     */
    public String getIntentionGradeTag() {
        return intentionGradeTag;
    }

    public void setIntentionGradeTag(String intentionGradeTag) {
        this.intentionGradeTag = intentionGradeTag;
    }
}
