/*
 * Carries one company's profile to the outbound customer call. BusUserServiceImpl fills the nine
 * fields through the setters, taking type, project code and core code from the tenant's dictionary
 * map. getTextParams then copies each field into a new map under the key of the same name, and
 * getResponseClass names UmUserinfoResponse as the reply type. check accepts anything, so empty
 * fields pass through to the remote side.
 */
package com.talvibex.laser.service.ext.bus.finance.facade.request.um;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.finance.facade.response.um.UmUserinfoResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.Map;

public class UmUserinfoRequest   extends SupperRequest< UmUserinfoResponse> {
    private static String SYS_CODE = "UmUserinfoRequest";
    private static final SupperLogUtil logger = new SupperLogUtil(UmUserinfoRequest.class);


        String supplierCode;//  编码
        String name;//  名称
        String code31;//  31编码
        /**
         * BusUserServiceImpl sets only dealer or supplier here: dealer by default, and supplier
         * when the quality text contains supplier but not retailer.
         */
        String type;//  dealer/supplier 经销商dealer/供应商supplier
        String coreCode;//  核心编码
        /**
         * Filled from the dictionary entry named dealer or supplier to match type, so a missing
         * entry leaves it null.
         */
        String projectCode;//  项目code
        String legalPerson;//  法人

        String contactsPhone;//  联系方式
        String address;//  地址


    /**
     * Default endpoint name; BusUserServiceImpl replaces it after init with addCustomer,
     * editCustomer or delCustomer.
     */
    public void intOutsideApiUrl() {
        setOutsideApiUrl("sendSaveBusUserinfo");
    }
    /**
     * The keys are the names the remote side reads, so renaming a key changes the request; null
     * fields are still put in as null values.
     */
    public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParams = new HashMap<String,Object>();

        bodyParams.put("supplierCode", getSupplierCode());
        bodyParams.put("name", getName());
        bodyParams.put("code31", getCode31());
        bodyParams.put("type", getType());
        bodyParams.put("coreCode", getCoreCode());
        bodyParams.put("projectCode", getProjectCode());
        bodyParams.put("legalPerson", getLegalPerson());
        bodyParams.put("contactsPhone", getContactsPhone());
        bodyParams.put("address", getAddress());
        return bodyParams;
    }

    public Class<UmUserinfoResponse> getResponseClass() {
        return UmUserinfoResponse.class;
    }
    public void check() throws ApiException {
    }
    public String getSupplierCode() {
        return supplierCode;
    }
    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getCode31() {
        return code31;
    }
    public void setCode31(String code31) {
        this.code31 = code31;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getCoreCode() {
        return coreCode;
    }
    public void setCoreCode(String coreCode) {
        this.coreCode = coreCode;
    }
    public String getProjectCode() {
        return projectCode;
    }
    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }
    public String getLegalPerson() {
        return legalPerson;
    }
    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }
    public String getContactsPhone() {
        return contactsPhone;
    }
    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }

 

}
