/*
 * Holds one member's yearly sales figures: a user code, the year as a string, four quarterly
 * amounts and a year total. All the amounts are BigDecimal, and the accessors only set and return
 * fields.
 */
package com.talvibex.laser.service.yankon.pms.domain;

import java.math.BigDecimal;

public class ResUserTaskDomain {
    //会员编码
    private String userCode;
    //年度
    private String year;
    //第一季度销售额
    private BigDecimal taskQ1;
    //第2季度销售额
    private BigDecimal taskQ2;
    //第3季度销售额
    private BigDecimal taskQ3;
    //第4季度销售额
    private BigDecimal taskQ4;
    //年度总销售额
    private BigDecimal taskYear;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * The year is a String, so ordering years or doing arithmetic on them needs parsing first.
     */
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public BigDecimal getTaskQ1() {
        return taskQ1;
    }

    public void setTaskQ1(BigDecimal taskQ1) {
        this.taskQ1 = taskQ1;
    }

    public BigDecimal getTaskQ2() {
        return taskQ2;
    }

    public void setTaskQ2(BigDecimal taskQ2) {
        this.taskQ2 = taskQ2;
    }

    public BigDecimal getTaskQ3() {
        return taskQ3;
    }

    public void setTaskQ3(BigDecimal taskQ3) {
        this.taskQ3 = taskQ3;
    }

    public BigDecimal getTaskQ4() {
        return taskQ4;
    }

    public void setTaskQ4(BigDecimal taskQ4) {
        this.taskQ4 = taskQ4;
    }

    /**
     * taskYear is a field of its own; nothing in this class sums taskQ1 to taskQ4, so the total
     * agrees with the quarters only if whoever fills the object sets it that way.
     */
    public BigDecimal getTaskYear() {
        return taskYear;
    }

    public void setTaskYear(BigDecimal taskYear) {
        this.taskYear = taskYear;
    }
}
