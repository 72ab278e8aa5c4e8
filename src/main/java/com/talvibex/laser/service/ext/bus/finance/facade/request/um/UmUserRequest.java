/*
 * Carries one operator's supplier code, phone and password to the outbound user call. The service
 * fills the fields through the setters, getTextParams packs them into a fresh map under the same
 * key names, and getResponseClass tells the caller to parse the reply as UmUserResponse.
 */
package com.talvibex.laser.service.ext.bus.finance.facade.request.um;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.finance.facade.response.um.UmUserResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.Map;

public class UmUserRequest   extends SupperRequest< UmUserResponse> {
    private static String SYS_CODE = "UmUserRequest";
    private static final SupperLogUtil logger = new SupperLogUtil(UmUserRequest.class);

    String supplierCode;// 供应商编码
    String phone;// 手机号
    String pwd;// 密码

    /**
     * Default endpoint name; BusUserServiceImpl overwrites it after init with registerUser or
     * editUserPhone.
     */
    public void intOutsideApiUrl() {
        setOutsideApiUrl("sendSaveBusUser");
    }
    /**
     * Builds a new map on every call, and HashMap accepts null values, so an unset field is sent
     * as a null entry rather than left out.
     */
    public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParams = new HashMap<String,Object>();

        bodyParams.put("supplierCode", getSupplierCode());
        bodyParams.put("phone", getPhone());
        bodyParams.put("pwd", getPwd());
        return bodyParams;
    }

    public Class<UmUserResponse> getResponseClass() {
        return UmUserResponse.class;
    }
    /**
     * Accepts any field values, so an empty phone or pwd reaches the remote side as is.
     */
    public void check() throws ApiException {
    }
    public String getSupplierCode() {
        return supplierCode;
    }
    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getPwd() {
        return pwd;
    }
    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

}
