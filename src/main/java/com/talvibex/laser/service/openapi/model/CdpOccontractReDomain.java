/*
 * Extends the contract domain with the member phone, member code, order source, source type and
 * departOcode, plus a list of contract goods, each kept as a plain field with a getter and setter.
 */
package com.talvibex.laser.service.openapi.model;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;

import java.util.List;

/**
* 商城订单对象
**/
public class CdpOccontractReDomain extends OcContractDomain {

    /** 商城订单-收件人电话号 **/
    private String memberBphone;

    /** 商城订单-会员号 **/
    private String memberOcode;

    /** 商城订单-订单来源 **/
    private String orderSource;

    /** 商城订单-订单来源类型 **/
    private String orderSourceType;

    /** 商城订单-发展人编号 **/
    private String departOcode;

    /**
     * Unlike the other fields it has no access modifier, so classes in this package can also read
     * and write it directly.
     */
    List<OcContractGoodsDomain> ocContractGoodsDomains;

    public String getMemberBphone() {
        return memberBphone;
    }

    public void setMemberBphone(String memberBphone) {
        this.memberBphone = memberBphone;
    }

    public String getMemberOcode() {
        return memberOcode;
    }

    public void setMemberOcode(String memberOcode) {
        this.memberOcode = memberOcode;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderSourceType() {
        return orderSourceType;
    }

    public void setOrderSourceType(String orderSourceType) {
        this.orderSourceType = orderSourceType;
    }

    public String getDepartOcode() {
        return departOcode;
    }

    public void setDepartOcode(String departOcode) {
        this.departOcode = departOcode;
    }

    /**
     * Returns the stored list reference itself, so changes made by the caller show up in this
     * object; the result is null until the list is set.
     */
    public List<OcContractGoodsDomain> getOcContractGoodsDomains() {
        return ocContractGoodsDomains;
    }

    /**
     * Stores the caller's list reference as given, without copying it.
     */
    public void setOcContractGoodsDomains(List<OcContractGoodsDomain> ocContractGoodsDomains) {
        this.ocContractGoodsDomains = ocContractGoodsDomains;
    }
}
