/*
 * Holds one authorised sales zone of a contract as a plain mutable bean. It stores an id, a zone
 * code, the contract code, a sales task text and a four-level location as name/code pairs. It also
 * carries the same channel, goods, member, operator and tenant fields as PtOpContractTaskDomain.
 * Only the implicit no-argument constructor exists, so every field starts null and is filled
 * through setters. No accessor validates or derives anything.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Each getter returns its field and each setter overwrites it without checks.
 */
public class PtOpContractZoneDomain  extends BaseDomain implements Serializable {



    /**
     * Labelled as the auto-increment column; it remains null until setOpcontractZoId is called.
     */
    @ColumnName("自增列")
    private Integer  opcontractZoId ;
    /**
     * Labelled as the contract's authorised region code.
     */
    @ColumnName("合同授权区域编码")
    private String  opcontractZoCode ;
    /**
     * Matches opcontractCode in PtOpContractTaskDomain when the zone and task belong to the same
     * contract.
     */
    @ColumnName("合同编码")
    private String  opcontractCode ;
    /**
     * The regional sales task is a String here, unlike the BigDecimal time values in
     * PtOpContractTaskDomain, so parsing or summing it is left to callers.
     */
    @ColumnName("区域销售任务")
    private String  opcontractZoSalestask ;

    private String channelCode;

    private String channelName;

    private String goodsClass;

    private String memberMcode;

    private String memberMname;

    /**
     * Holds the operator code. userEcode and userEname below are labelled as the modifying
     * operator.
     */
    @ColumnName("操作员CODE")
    private String  userCode ;

    @ColumnName("操作员名称")
    private String  userName ;

    @ColumnName("修改操作员代码")
    private String  userEcode ;

    @ColumnName("修改操作员名称")
    private String  userEname ;

    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Location of the zone itself, in four levels with a name and code each. The labels drop the
     * shop wording used for the task's address, and each name is independent of its code.
     */
    @ColumnName("省")
    private String  opcontractZoProvince ;
    @ColumnName("省code")
    private String  opcontractZoProvincecode ;
    @ColumnName("市")
    private String  opcontractZoCity ;
    @ColumnName("市code")
    private String  opcontractZoCitycode ;
    @ColumnName("区/县")
    private String  opcontractZoArea ;
    @ColumnName("区/县code")
    private String  opcontractZoAreacode ;
    @ColumnName("乡/镇")
    private String  opcontractZoVillage ;
    @ColumnName("乡/镇code")
    private String  opcontractZoVillagecode ;

    public Integer getOpcontractZoId() {
        return opcontractZoId;
    }

    public void setOpcontractZoId(Integer opcontractZoId) {
        this.opcontractZoId = opcontractZoId;
    }

    public String getOpcontractZoCode() {
        return opcontractZoCode;
    }

    public void setOpcontractZoCode(String opcontractZoCode) {
        this.opcontractZoCode = opcontractZoCode;
    }

    public String getOpcontractCode() {
        return opcontractCode;
    }

    public void setOpcontractCode(String opcontractCode) {
        this.opcontractCode = opcontractCode;
    }

    public String getOpcontractZoSalestask() {
        return opcontractZoSalestask;
    }

    /**
     * Stores the text as given; an empty string and null are both accepted.
     */
    public void setOpcontractZoSalestask(String opcontractZoSalestask) {
        this.opcontractZoSalestask = opcontractZoSalestask;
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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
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

    public String getUserEcode() {
        return userEcode;
    }

    public void setUserEcode(String userEcode) {
        this.userEcode = userEcode;
    }

    public String getUserEname() {
        return userEname;
    }

    public void setUserEname(String userEname) {
        this.userEname = userEname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getOpcontractZoProvince() {
        return opcontractZoProvince;
    }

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

    public void setOpcontractZoVillage(String opcontractZoVillage) {
        this.opcontractZoVillage = opcontractZoVillage;
    }

    public String getOpcontractZoVillagecode() {
        return opcontractZoVillagecode;
    }

    /**
     * Last of the location pairs; like the others, it is not checked against the township name.
     */
    public void setOpcontractZoVillagecode(String opcontractZoVillagecode) {
        this.opcontractZoVillagecode = opcontractZoVillagecode;
    }
}
