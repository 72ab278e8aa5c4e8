/*
 * Holds one imported row of a contract's regional sales task as a plain serializable bean that
 * extends no base class. It ties a contract code and name, a prospect or customer name and a
 * third-party customer name to one place, given as name and code pairs for province, city,
 * district or county and township, plus the sales task and a memo. Five fields (tenant, channel
 * code and name, user code and name) carry no @ColumnName label, unlike every other field. The
 * accessors store and return values with no checks.
 */
package com.talvibex.laser.service.potential.domain.imports;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/*****
  区域销售任务实体 Domin
 */

public class PtOpContractZoneImportDomin implements Serializable {

    /**
     * 商户
     **/
    private String tenantCode;

    /**
     * 渠道编码
     **/
    private String channelCode;

    /**
     * 渠道名称
     **/
    private String channelName;

    /**
     * 员工编码
     **/
    private String userCode;

    /**
     * 员工名称
     **/
    private String userName;

    /**
     *  备注
     **/
    @ColumnName("备注")
    private String memo;

    /**
     *  合同编码
     **/
    @ColumnName("合同编码")
    private String opcontractCode;

    /**
     *  合同名称
     **/
    @ColumnName("合同名称")
    private String opcontractName;

    /**
     * 潜客/客户名称
     **/
    @ColumnName("潜客/客户名称")
    private String userinfoName;

    /**
     * 三方客户名称
     **/
    @ColumnName("三方客户名称")
    private String thirdUserinfoName;

    /**
     *  省
     **/
    @ColumnName("省")
    private String opcontractZoProvince;

    /**
     *  省code
     **/
    @ColumnName("省code")
    private String opcontractZoProvincecode;

    /**
     *  市
     **/
    @ColumnName("市")
    private String opcontractZoCity;

    /**
     *  市code
     **/
    @ColumnName("市code")
    private String opcontractZoCitycode;

    /**
     *  区/县
     **/
    @ColumnName("区/县")
    private String opcontractZoArea;

    /**
     *  区/县code
     **/
    @ColumnName("区/县code")
    private String opcontractZoAreacode;

    /**
     *  乡/镇
     **/
    @ColumnName("乡/镇")
    private String opcontractZoVillage;

    /**
     *  乡/镇code
     **/
    @ColumnName("乡/镇code")
    private String opcontractZoVillagecode;

    /**
     *  区域销售任务
     **/
    @ColumnName("区域销售任务")
    private String opcontractZoSalestask;

    /**
     * tenantCode is one of the five unlabelled fields, and no code in this class fills it, so it
     * stays null until setTenantCode runs.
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

    /**
     * Channel code and channel name are set through separate setters, so nothing here keeps the
     * two matched.
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * User code and user name, like the channel pair, are independent fields that may be set one
     * without the other.
     */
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
     * The contract code and the contract name are stored separately and are not resolved against
     * each other.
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
     * Uses the same 三方客户名称 label as the third-party task entity, but is declared here directly
     * because this class does not extend the task base class.
     */
    public String getThirdUserinfoName() {
        return thirdUserinfoName;
    }

    public void setThirdUserinfoName(String thirdUserinfoName) {
        this.thirdUserinfoName = thirdUserinfoName;
    }

    public String getOpcontractZoProvince() {
        return opcontractZoProvince;
    }

    /**
     * Each place level holds a name and a code in separate fields, here the province and
     * opcontractZoProvincecode; changing one leaves the other as it was.
     */
    public void setOpcontractZoProvince(String opcontractZoProvince) {
        this.opcontractZoProvince = opcontractZoProvince;
    }

    public String getOpcontractZoProvincecode() {
        return opcontractZoProvincecode;
    }

    public void setOpcontractZoProvincecode(String opcontractZoProvincecode) {
        this.opcontractZoProvincecode = opcontractZoProvincecode;
    }

    public String getOpcontractZoCity() {
        return opcontractZoCity;
    }

    public void setOpcontractZoCity(String opcontractZoCity) {
        this.opcontractZoCity = opcontractZoCity;
    }

    public String getOpcontractZoCitycode() {
        return opcontractZoCitycode;
    }

    public void setOpcontractZoCitycode(String opcontractZoCitycode) {
        this.opcontractZoCitycode = opcontractZoCitycode;
    }

    public String getOpcontractZoArea() {
        return opcontractZoArea;
    }

    public void setOpcontractZoArea(String opcontractZoArea) {
        this.opcontractZoArea = opcontractZoArea;
    }

    public String getOpcontractZoAreacode() {
        return opcontractZoAreacode;
    }

    public void setOpcontractZoAreacode(String opcontractZoAreacode) {
        this.opcontractZoAreacode = opcontractZoAreacode;
    }

    public String getOpcontractZoVillage() {
        return opcontractZoVillage;
    }

    /**
     * Township is the finest place level here, and its name and code follow the same unlinked
     * pattern as province, city and district.
     */
    public void setOpcontractZoVillage(String opcontractZoVillage) {
        this.opcontractZoVillage = opcontractZoVillage;
    }

    public String getOpcontractZoVillagecode() {
        return opcontractZoVillagecode;
    }

    public void setOpcontractZoVillagecode(String opcontractZoVillagecode) {
        this.opcontractZoVillagecode = opcontractZoVillagecode;
    }

    /**
     * The regional sales task is a String, whereas the third-party task entity holds its monthly
     * tasks as BigDecimal, so a value read here must be parsed before arithmetic and may be any
     * text, since the setter accepts it unchecked.
     */
    public String getOpcontractZoSalestask() {
        return opcontractZoSalestask;
    }

    public void setOpcontractZoSalestask(String opcontractZoSalestask) {
        this.opcontractZoSalestask = opcontractZoSalestask;
    }
}
