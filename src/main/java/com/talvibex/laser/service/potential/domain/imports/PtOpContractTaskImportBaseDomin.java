/*
 * Holds one imported row of contract task data as a plain JavaBean. Three labelled text fields
 * name the contract and the customer, and a memo field holds free text. Thirty-six BigDecimal
 * fields hold monthly counts in three groups of twelve, with the field's numeric suffix matching
 * the month in its label. Each labelled field carries a @ColumnName with the Chinese header text
 * of its column. The five unlabelled String fields are filled only through their setters. Every
 * method reads or writes exactly one field, so there is no shared state beyond the fields and no
 * required call order.
 */
package com.talvibex.laser.service.potential.domain.imports;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implementing Serializable lets instances be written out by standard Java serialization. There is
 * no declared constructor, so only the implicit no-argument one exists, and every field starts as
 * null until its setter runs.
 */
public class PtOpContractTaskImportBaseDomin implements Serializable {

    private   String tenantCode;

    private   String channelCode;

    private   String channelName;

    private   String userCode;

    private   String userName;

    /**
     * Each label string is separate from the Java field name. Renaming the field leaves the label
     * as it is, and editing the label changes the header text the field carries without touching
     * any accessor.
     */
    @ColumnName("备注")
    private   String memo;

    /**
     * Contract code and name are Strings, so a code keeps its characters exactly as given. For
     * example, 007 stays 007, where a numeric type would reduce it to 7.
     */
    @ColumnName("合同编码")
    private String opcontractCode;
    @ColumnName("合同名称")
    private String opcontractName;
    /**
     * One field covers both the prospect and the customer name that its label joins with a slash.
     * Nothing in the class records which of the two a given row holds.
     */
    @ColumnName("潜客/客户名称")
    private String userinfoName;

    /**
     * The suffix is the month from the label, so newStoreCount3 belongs to the column labelled
     * with month 3. BigDecimal accepts fractions and negative values, and nothing here restricts
     * either, so a value of 2.5 is kept as 2.5.
     */
    @ColumnName("开新店数量（1月）")
    private   BigDecimal newStoreCount1;
    @ColumnName("开新店数量（2月）")
    private   BigDecimal newStoreCount2;
    @ColumnName("开新店数量（3月）")
    private   BigDecimal newStoreCount3;
    @ColumnName("开新店数量（4月）")
    private   BigDecimal newStoreCount4;
    @ColumnName("开新店数量（5月）")
    private   BigDecimal newStoreCount5;
    @ColumnName("开新店数量（6月）")
    private   BigDecimal newStoreCount6;
    @ColumnName("开新店数量（7月）")
    private   BigDecimal newStoreCount7;
    @ColumnName("开新店数量（8月）")
    private   BigDecimal newStoreCount8;
    @ColumnName("开新店数量（9月）")
    private   BigDecimal newStoreCount9;
    @ColumnName("开新店数量（10月）")
    private   BigDecimal newStoreCount10;
    @ColumnName("开新店数量（11月）")
    private   BigDecimal newStoreCount11;
    @ColumnName("开新店数量（12月）")
    private   BigDecimal newStoreCount12;
    /**
     * The second group of twelve uses the same month suffixes. A field that is never set stays
     * null rather than zero, so adding months together, for example
     * oldStoreRenovationCount1.add(oldStoreRenovationCount2), throws NullPointerException when
     * either is null.
     */
    @ColumnName("老店改造数量（1月）")
    private   BigDecimal oldStoreRenovationCount1;
    @ColumnName("老店改造数量（2月）")
    private   BigDecimal oldStoreRenovationCount2;
    @ColumnName("老店改造数量（3月）")
    private   BigDecimal oldStoreRenovationCount3;
    @ColumnName("老店改造数量（4月）")
    private   BigDecimal oldStoreRenovationCount4;
    @ColumnName("老店改造数量（5月）")
    private   BigDecimal oldStoreRenovationCount5;
    @ColumnName("老店改造数量（6月）")
    private   BigDecimal oldStoreRenovationCount6;
    @ColumnName("老店改造数量（7月）")
    private   BigDecimal oldStoreRenovationCount7;
    @ColumnName("老店改造数量（8月）")
    private   BigDecimal oldStoreRenovationCount8;
    @ColumnName("老店改造数量（9月）")
    private   BigDecimal oldStoreRenovationCount9;
    @ColumnName("老店改造数量（10月）")
    private   BigDecimal oldStoreRenovationCount10;
    @ColumnName("老店改造数量（11月）")
    private   BigDecimal oldStoreRenovationCount11;
    @ColumnName("老店改造数量（12月）")
    private   BigDecimal oldStoreRenovationCount12;
    /**
     * Suffixes line up across the three groups, so month 7 is newStoreCount7,
     * oldStoreRenovationCount7 and sinkStoreCount7. The months are separate fields, not an array
     * or map, so code that walks all twelve months must name each field or use reflection.
     */
    @ColumnName("下沉店数量（1月）")
    private   BigDecimal sinkStoreCount1;
    @ColumnName("下沉店数量（2月）")
    private   BigDecimal sinkStoreCount2;
    @ColumnName("下沉店数量（3月）")
    private   BigDecimal sinkStoreCount3;
    @ColumnName("下沉店数量（4月）")
    private   BigDecimal sinkStoreCount4;
    @ColumnName("下沉店数量（5月）")
    private   BigDecimal sinkStoreCount5;
    @ColumnName("下沉店数量（6月）")
    private   BigDecimal sinkStoreCount6;
    @ColumnName("下沉店数量（7月）")
    private   BigDecimal sinkStoreCount7;
    @ColumnName("下沉店数量（8月）")
    private   BigDecimal sinkStoreCount8;
    @ColumnName("下沉店数量（9月）")
    private   BigDecimal sinkStoreCount9;
    @ColumnName("下沉店数量（10月）")
    private   BigDecimal sinkStoreCount10;
    @ColumnName("下沉店数量（11月）")
    private   BigDecimal sinkStoreCount11;
    @ColumnName("下沉店数量（12月）")
    private   BigDecimal sinkStoreCount12;

    /**
     * Accessors follow JavaBean get/set naming for each field, which is what property-based bean
     * tools look up by name. Renaming a field without renaming both of its methods breaks that
     * match.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Neither contract accessor trims, checks or converts its value, so a blank or null code comes
     * back exactly as stored.
     */
    public String getOpcontractCode() {
        return opcontractCode;
    }

    public void setOpcontractCode(String opcontractCode) {
        this.opcontractCode = opcontractCode;
    }

    public String getOpcontractName() {
        return opcontractName;
    }

    public void setOpcontractName(String opcontractName) {
        this.opcontractName = opcontractName;
    }

    public String getUserinfoName() {
        return userinfoName;
    }

    public void setUserinfoName(String userinfoName) {
        this.userinfoName = userinfoName;
    }

    /**
     * Every BigDecimal getter returns the stored reference, or null if the setter never ran. No
     * default such as BigDecimal.ZERO is substituted.
     */
    public BigDecimal getNewStoreCount1() {
        return newStoreCount1;
    }

    public void setNewStoreCount1(BigDecimal newStoreCount1) {
        this.newStoreCount1 = newStoreCount1;
    }

    public BigDecimal getNewStoreCount2() {
        return newStoreCount2;
    }

    public void setNewStoreCount2(BigDecimal newStoreCount2) {
        this.newStoreCount2 = newStoreCount2;
    }

    public BigDecimal getNewStoreCount3() {
        return newStoreCount3;
    }

    public void setNewStoreCount3(BigDecimal newStoreCount3) {
        this.newStoreCount3 = newStoreCount3;
    }

    public BigDecimal getNewStoreCount4() {
        return newStoreCount4;
    }

    public void setNewStoreCount4(BigDecimal newStoreCount4) {
        this.newStoreCount4 = newStoreCount4;
    }

    public BigDecimal getNewStoreCount5() {
        return newStoreCount5;
    }

    public void setNewStoreCount5(BigDecimal newStoreCount5) {
        this.newStoreCount5 = newStoreCount5;
    }

    public BigDecimal getNewStoreCount6() {
        return newStoreCount6;
    }

    public void setNewStoreCount6(BigDecimal newStoreCount6) {
        this.newStoreCount6 = newStoreCount6;
    }

    public BigDecimal getNewStoreCount7() {
        return newStoreCount7;
    }

    public void setNewStoreCount7(BigDecimal newStoreCount7) {
        this.newStoreCount7 = newStoreCount7;
    }

    public BigDecimal getNewStoreCount8() {
        return newStoreCount8;
    }

    public void setNewStoreCount8(BigDecimal newStoreCount8) {
        this.newStoreCount8 = newStoreCount8;
    }

    public BigDecimal getNewStoreCount9() {
        return newStoreCount9;
    }

    public void setNewStoreCount9(BigDecimal newStoreCount9) {
        this.newStoreCount9 = newStoreCount9;
    }

    public BigDecimal getNewStoreCount10() {
        return newStoreCount10;
    }

    public void setNewStoreCount10(BigDecimal newStoreCount10) {
        this.newStoreCount10 = newStoreCount10;
    }

    public BigDecimal getNewStoreCount11() {
        return newStoreCount11;
    }

    public void setNewStoreCount11(BigDecimal newStoreCount11) {
        this.newStoreCount11 = newStoreCount11;
    }

    public BigDecimal getNewStoreCount12() {
        return newStoreCount12;
    }

    public void setNewStoreCount12(BigDecimal newStoreCount12) {
        this.newStoreCount12 = newStoreCount12;
    }

    /**
     * Setters store the argument reference as passed, and passing null clears the month.
     * BigDecimal is immutable, so keeping the caller's instance does not let the caller change the
     * stored value later.
     */
    public BigDecimal getOldStoreRenovationCount1() {
        return oldStoreRenovationCount1;
    }

    public void setOldStoreRenovationCount1(BigDecimal oldStoreRenovationCount1) {
        this.oldStoreRenovationCount1 = oldStoreRenovationCount1;
    }

    public BigDecimal getOldStoreRenovationCount2() {
        return oldStoreRenovationCount2;
    }

    public void setOldStoreRenovationCount2(BigDecimal oldStoreRenovationCount2) {
        this.oldStoreRenovationCount2 = oldStoreRenovationCount2;
    }

    public BigDecimal getOldStoreRenovationCount3() {
        return oldStoreRenovationCount3;
    }

    public void setOldStoreRenovationCount3(BigDecimal oldStoreRenovationCount3) {
        this.oldStoreRenovationCount3 = oldStoreRenovationCount3;
    }

    public BigDecimal getOldStoreRenovationCount4() {
        return oldStoreRenovationCount4;
    }

    public void setOldStoreRenovationCount4(BigDecimal oldStoreRenovationCount4) {
        this.oldStoreRenovationCount4 = oldStoreRenovationCount4;
    }

    public BigDecimal getOldStoreRenovationCount5() {
        return oldStoreRenovationCount5;
    }

    public void setOldStoreRenovationCount5(BigDecimal oldStoreRenovationCount5) {
        this.oldStoreRenovationCount5 = oldStoreRenovationCount5;
    }

    public BigDecimal getOldStoreRenovationCount6() {
        return oldStoreRenovationCount6;
    }

    public void setOldStoreRenovationCount6(BigDecimal oldStoreRenovationCount6) {
        this.oldStoreRenovationCount6 = oldStoreRenovationCount6;
    }

    public BigDecimal getOldStoreRenovationCount7() {
        return oldStoreRenovationCount7;
    }

    public void setOldStoreRenovationCount7(BigDecimal oldStoreRenovationCount7) {
        this.oldStoreRenovationCount7 = oldStoreRenovationCount7;
    }

    public BigDecimal getOldStoreRenovationCount8() {
        return oldStoreRenovationCount8;
    }

    public void setOldStoreRenovationCount8(BigDecimal oldStoreRenovationCount8) {
        this.oldStoreRenovationCount8 = oldStoreRenovationCount8;
    }

    public BigDecimal getOldStoreRenovationCount9() {
        return oldStoreRenovationCount9;
    }

    public void setOldStoreRenovationCount9(BigDecimal oldStoreRenovationCount9) {
        this.oldStoreRenovationCount9 = oldStoreRenovationCount9;
    }

    public BigDecimal getOldStoreRenovationCount10() {
        return oldStoreRenovationCount10;
    }

    public void setOldStoreRenovationCount10(BigDecimal oldStoreRenovationCount10) {
        this.oldStoreRenovationCount10 = oldStoreRenovationCount10;
    }

    public BigDecimal getOldStoreRenovationCount11() {
        return oldStoreRenovationCount11;
    }

    public void setOldStoreRenovationCount11(BigDecimal oldStoreRenovationCount11) {
        this.oldStoreRenovationCount11 = oldStoreRenovationCount11;
    }

    public BigDecimal getOldStoreRenovationCount12() {
        return oldStoreRenovationCount12;
    }

    public void setOldStoreRenovationCount12(BigDecimal oldStoreRenovationCount12) {
        this.oldStoreRenovationCount12 = oldStoreRenovationCount12;
    }

    /**
     * Scale is kept as passed. After setSinkStoreCount1(new BigDecimal("3.00")), equals against
     * new BigDecimal("3") returns false because the scales differ, while compareTo returns 0.
     * Compare month values with compareTo.
     */
    public BigDecimal getSinkStoreCount1() {
        return sinkStoreCount1;
    }

    public void setSinkStoreCount1(BigDecimal sinkStoreCount1) {
        this.sinkStoreCount1 = sinkStoreCount1;
    }

    public BigDecimal getSinkStoreCount2() {
        return sinkStoreCount2;
    }

    public void setSinkStoreCount2(BigDecimal sinkStoreCount2) {
        this.sinkStoreCount2 = sinkStoreCount2;
    }

    public BigDecimal getSinkStoreCount3() {
        return sinkStoreCount3;
    }

    public void setSinkStoreCount3(BigDecimal sinkStoreCount3) {
        this.sinkStoreCount3 = sinkStoreCount3;
    }

    public BigDecimal getSinkStoreCount4() {
        return sinkStoreCount4;
    }

    public void setSinkStoreCount4(BigDecimal sinkStoreCount4) {
        this.sinkStoreCount4 = sinkStoreCount4;
    }

    public BigDecimal getSinkStoreCount5() {
        return sinkStoreCount5;
    }

    public void setSinkStoreCount5(BigDecimal sinkStoreCount5) {
        this.sinkStoreCount5 = sinkStoreCount5;
    }

    public BigDecimal getSinkStoreCount6() {
        return sinkStoreCount6;
    }

    public void setSinkStoreCount6(BigDecimal sinkStoreCount6) {
        this.sinkStoreCount6 = sinkStoreCount6;
    }

    public BigDecimal getSinkStoreCount7() {
        return sinkStoreCount7;
    }

    public void setSinkStoreCount7(BigDecimal sinkStoreCount7) {
        this.sinkStoreCount7 = sinkStoreCount7;
    }

    public BigDecimal getSinkStoreCount8() {
        return sinkStoreCount8;
    }

    public void setSinkStoreCount8(BigDecimal sinkStoreCount8) {
        this.sinkStoreCount8 = sinkStoreCount8;
    }

    public BigDecimal getSinkStoreCount9() {
        return sinkStoreCount9;
    }

    public void setSinkStoreCount9(BigDecimal sinkStoreCount9) {
        this.sinkStoreCount9 = sinkStoreCount9;
    }

    public BigDecimal getSinkStoreCount10() {
        return sinkStoreCount10;
    }

    public void setSinkStoreCount10(BigDecimal sinkStoreCount10) {
        this.sinkStoreCount10 = sinkStoreCount10;
    }

    public BigDecimal getSinkStoreCount11() {
        return sinkStoreCount11;
    }

    public void setSinkStoreCount11(BigDecimal sinkStoreCount11) {
        this.sinkStoreCount11 = sinkStoreCount11;
    }

    /**
     * The getter for month 12 closes the last group. Like every other count getter, it can return
     * null and has no fallback to an earlier month.
     */
    public BigDecimal getSinkStoreCount12() {
        return sinkStoreCount12;
    }

    public void setSinkStoreCount12(BigDecimal sinkStoreCount12) {
        this.sinkStoreCount12 = sinkStoreCount12;
    }
}
