/*
 * Syncs a company and its operator to an outside system through RestTempfacade.
 * sendSaveBusUserinfo builds an UmUserinfoRequest from the company record and the tenant's
 * dictionary map, picks the add, edit or delete endpoint from optype and dataState, sends it, and
 * on success goes on to sendSaveBusUser. That step builds an UmUserRequest with a phone and a
 * fresh six-digit password and sends it the same way. Both report through the returned string:
 * error for local failures, the remote message for refusals, success otherwise.
 */
package com.talvibex.laser.service.ext.bus.finance.service.impl;

import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.bus.finance.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.bus.finance.facade.request.um.UmUserRequest;
import com.talvibex.laser.service.ext.bus.finance.facade.request.um.UmUserinfoRequest;
import com.talvibex.laser.service.ext.bus.finance.facade.response.um.UmUserResponse;
import com.talvibex.laser.service.ext.bus.finance.facade.response.um.UmUserinfoResponse;
import com.talvibex.laser.service.ext.bus.finance.service.BusUserService;
import com.talvibex.laser.service.ext.bus.finance.supbase.UserinfoBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;

import org.springframework.beans.factory.annotation.Autowired;

public class BusUserServiceImpl  extends UserinfoBaseService implements BusUserService {

    private String SYS_CODE = "extf.BusUserServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(BusUserServiceImpl.class);

    /**
     * Dictionary code passed to the inherited getDdMap with extf; the map it returns supplies the
     * dealer, supplier and coreCode values.
     */
    private String ddcode = "user";
    @Autowired
    RestTempfacade restTempfacade;


    /**
     * A failure message is returned for the company step or for the operator step; "success"
     * comes back only when both succeed, except on a deletion, where only the company step counts.
     */
    public String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo,UmUserReDomain umUser,
                                      String optype){
        if (null == umUserinfo) {
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfo");
            return "error";
        }
        String tenantCode = umUserinfo.getTenantCode() ;
        UmUserinfoRequest umUserinfoRequest = new UmUserinfoRequest();
        Map<String, Object> ddmap =  getDdMap(tenantCode,ddcode,"extf");
        umUserinfoRequest.init(ddmap);
        umUserinfoRequest.setOrgTenantCode(umUserinfo.getTenantCode());
        try {
            umUserinfoRequest.setSupplierCode(umUserinfo.getUserinfoCode());//  编码
            umUserinfoRequest.setName(umUserinfo.getUserinfoCompname());//  名称
            umUserinfoRequest.setCode31(umUserinfo.getUserinfoCertNo());//  31编码
            umUserinfoRequest.setType("dealer");//  dealer/supplier 经销商dealer/供应商supplier
            // The default is a dealer with the dealer project code; the quality check below can
            // only switch it to supplier.
            umUserinfoRequest.setProjectCode( (String)ddmap.get("dealer"));//  项目code

            if(StringUtils.isNotBlank( umUserinfo.getUserinfoQuality())){

                // retailer is tested first, so quality text holding both words stays a dealer;
                // text holding neither keeps the default.
                if(umUserinfo.getUserinfoQuality().indexOf("retailer") >=0){
                    umUserinfoRequest.setType("dealer");//  dealer/supplier 经销商dealer/供应商supplier
                }else if (umUserinfo.getUserinfoQuality().indexOf("supplier") >=0){
                    umUserinfoRequest.setType("supplier");//  dealer/supplier 经销商dealer/供应商supplier
                    umUserinfoRequest.setProjectCode((String)ddmap.get("supplier"));//  项目code

                }

            }

            umUserinfoRequest.setCoreCode((String)ddmap.get("coreCode"));//  核心编码

            umUserinfoRequest.setLegalPerson(umUserinfo.getUserinfoCorp());//  法人
            umUserinfoRequest.setContactsPhone(umUserinfo.getUserinfoConPhone());//  联系方式
            umUserinfoRequest.setAddress(umUserinfo.getCompanyAddress());//  地址
            // insert or any other optype gives addCustomer; update with a negative dataState, e.g.
            // -1, gives delCustomer, and update with 0 or more gives editCustomer.
            String apiCode = "addCustomer";
            if("insert".equals(optype)){
                apiCode = "addCustomer";
            }else if ("update".equals(optype)){
                if (0>umUserinfo.getDataState()) {
                    apiCode = "delCustomer";
                } else {
                    apiCode = "editCustomer";
                }
            }
            umUserinfoRequest.setOutsideApiUrl(apiCode);

        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.e", e);
            return "error";
        }

        UmUserinfoResponse umUserinfoResponse = restTempfacade.execute(umUserinfoRequest);
        if (null ==umUserinfoResponse ){
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse");
            return "error";
        }

        // A refused company call returns the remote message and stops, so the operator is never
        // synced without its company.
        if (!umUserinfoResponse.getSuccess()){
            logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse",umUserinfoResponse.getMsg());
            return umUserinfoResponse.getMsg();
        }

        //操作员同步新增
        String userResult = sendSaveBusUser( umUserinfo,umUser, optype);
        // After delCustomer the platform refuses the operator edit, so a deletion reports the company step.
        return "delCustomer".equals(umUserinfoRequest.getOutsideApiUrl()) ? "success" : userResult;
    }



    public String sendSaveBusUser(UmUserinfoReDomain umUserinfo,UmUserReDomain umUser,
                                  String optype){
        // Every field sent comes from the company record; a null in either argument returns error
        // before any request is built.
        if (null == umUserinfo ||null  == umUser) {
            logger.error(SYS_CODE + ".sendSaveBusUser.umUserinfo");
            return "error";
        }
        String tenantCode = umUserinfo.getTenantCode() ;
        UmUserRequest umUserRequest = new UmUserRequest();
        Map<String, Object> ddmap =  getDdMap(tenantCode,ddcode,"extf");
        umUserRequest.init(ddmap);
        umUserRequest.setOrgTenantCode(umUserinfo.getTenantCode());
        try {
            umUserRequest.setSupplierCode(umUserinfo.getUserinfoCode());//  供应商编码
           // Uses the company's own phone, falling back to the contact phone when it is null,
           // empty or whitespace.
           if( StringUtils.isNotBlank( umUserinfo.getUserinfoPhone())){
               umUserRequest.setPhone(umUserinfo.getUserinfoPhone());//  手机号
           }else {
               umUserRequest.setPhone(umUserinfo.getUserinfoConPhone());//  手机号
           }

            // Each call draws a new password, so an edit sends a different pwd than the earlier
            // registration.
            umUserRequest.setPwd(String.valueOf(getPwdDef()));

            // Unlike the company step this matches substrings: insert anywhere in optype gives
            // registerUser, update anywhere gives editUserPhone whatever dataState is, and insert
            // wins when both appear.
            String apiCode = "registerUser";
            if(optype.indexOf("insert") >=0){
                apiCode = "registerUser";
            }else if (optype.indexOf("update") >=0){
                if (0>umUserinfo.getDataState()) {
                    apiCode = "editUserPhone";
                } else {
                    apiCode = "editUserPhone";
                }
            }
            umUserRequest.setOutsideApiUrl(apiCode);

        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveBusUser.e", e);
            return "error";
        }

        // Same reply handling as the company step: a null response gives error, a refusal gives
        // the remote message.
        UmUserResponse umUserResponse = restTempfacade.execute(umUserRequest);
        if (null == umUserResponse ){
            logger.error(SYS_CODE + ".sendSaveBusUser.umUserResponse");
            return "error";
        }

        if (!umUserResponse.getSuccess()){
            logger.error(SYS_CODE + ".sendSaveBusUser.umUserResponse",umUserResponse.getMsg());
            return umUserResponse.getMsg();
        }

        return "success";
    }


    /**
     * nextInt(900000) yields 0 to 899999; adding 100000 gives 100000 to 999999, so the value
     * always has six digits, e.g. 0 becomes 100000.
     */
    public static int getPwdDef()
    {
        Random random = new SecureRandom();

      return   random.nextInt(900000)+100000;

    }

    /**
     * Prints one sample password to standard output.
     */
    public static void main(String args[]) {
        System.out.println(getPwdDef());
    }

}
