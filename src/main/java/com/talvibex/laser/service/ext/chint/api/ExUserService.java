package com.talvibex.laser.service.ext.chint.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;

import java.util.Map;

/**
 * 用户同步
 */
@ApiService(id = "exUser",name = "用户",description = "")
public interface ExUserService {


    /****************************************用户******************************************************************/

    /**
     * 用户同步-新增
     */
    @ApiMethod(code = "zt.exUser.sendSaveExUserUserinfo", name = "用户同步新增", paramStr = "umUserDomainBean", description = "")
    String sendSaveExUserUserinfo(UmUserDomainBean umUserDomainBean);

    /**
     * 用户同步-更新
     */
    @ApiMethod(code = "zt.exUser.sendUpdateExUserUserinfo", name = "用户同步更新", paramStr = "umUserinfoDomain", description = "")
    String sendUpdateExUserUserinfo(UmUserinfoDomain umUserinfoDomain);

    /**
     * 用户同步-删除
     */
    @ApiMethod(code = "zt.exUser.sendDelExUserUserinfo", name = "用户同步删除", paramStr = "map", description = "")
    String sendDelExUserUserinfo(Map<String, Object> param);

    /**
     * 启用用户
     */
    @ApiMethod(code = "zt.exUser.sendStarExUserUserinfo", name = "启用用户", paramStr = "map", description = "1029")
    String sendStarExUserUserinfo(Map<String, Object> param);

    /**
     * 停用用户
     */
    @ApiMethod(code = "zt.exUser.sendStopExUserUserinfo", name = "停用用户", paramStr = "map", description = "1029")
    String sendStopExUserUserinfo(Map<String, Object> param);

    /**
     * 同步用户
     */
    @ApiMethod(code = "zt.exUser.sendSaveUserinfo", name = "同步用户", paramStr = "resStream,tenantCode", description = "")
    String sendSaveUserinfo(Map<String, Object> resStream, String tenantCode);

    /**
     * 同步用户更新
     */
    @ApiMethod(code = "zt.exUser.sendUpdateUserinfo", name = "同步用户更新", paramStr = "resStream,tenantCode", description = "")
    String sendUpdateUserinfo(Map<String, Object> resStream, String tenantCode);

    /*******************************************地址******************************************************************/

    /**
     * 同步地址同步
     */
    @ApiMethod(code = "zt.exUser.sendSaveAddress", name = "同步地址同步", paramStr = "resStream,tenantCode", description = "")
    String sendSaveAddress(Map<String, Object> resStream, String tenantCode);

    /**
     * 同步地址修改同步
     */
    @ApiMethod(code = "zt.exUser.sendUpdateAddress", name = "同步地址修改同步", paramStr = "resStream,tenantCode", description = "")
    String sendUpdateAddress(Map<String, Object> resStream, String tenantCode);

    /**
     * 同步地址删除
     * @param addressCode 地址编码
     * @param tenantCode 租户编码
     */
    @ApiMethod(code = "zt.exUser.sendDeleteAddress", name = "同步地址删除", paramStr = "addressCode,tenantCode", description = "")
    String sendDeleteAddress(String addressCode, String tenantCode);


    /*******************************************项目******************************************************************/
    /**
     * 同步用户项目
     */
    @ApiMethod(code = "zt.exUser.sendSaveucase", name = "同步用户项目", paramStr = "resStream,tenantCode", description = "")
    String sendSaveucase(Map<String, Object> resStream, String tenantCode);

    /**
     * 同步用户修改项目
     */
    @ApiMethod(code = "zt.exUser.sendUpdateucase", name = "同步用户修改项目", paramStr = "resStream,tenantCode", description = "")
    String sendUpdateucase(Map<String, Object> resStream, String tenantCode);

    /*******************************************合同******************************************************************/

    /**
     * 同步用户合同
     */
    @ApiMethod(code = "zt.exUser.sendSaveScontract", name = "同步用户合同", paramStr = "resStream,tenantCode", description = "")
    String sendSaveScontract(Map<String, Object> resStream, String tenantCode);

    /**
     * 同步用户更新合同
     */
    @ApiMethod(code = "zt.exUser.sendUpdateScontract", name = "同步用户修改合同", paramStr = "resStream,tenantCode", description = "")
    String sendUpdateScontract(Map<String, Object> resStream, String tenantCode);

    /**
     * 同步用户删除合同
     */
    @ApiMethod(code = "zt.exUser.sendDeleteScontract", name = "同步用户删除合同", paramStr = "scontractCode,tenantCode,contractType", description = "")
    String sendDeleteScontract(String scontractCode, String tenantCode,String contractType);


    /**
     *客户档案
     *
     */
    @ApiMethod(code = "zt.exUser.saveSyncCust", name = "客户档案", paramStr = "map", description = "")
    public String saveSyncCust(Map<String, Object> param);

    /**
     * 一缤云价格
     *
     */
    @ApiMethod(code = "zt.exUser.sendQueryrice", name = "一缤云价格", paramStr = "map", description = "")
    public String sendQueryrice(Map<String, Object> param);


    /*******************************************经销商客户******************************************************************/

    /**
     * 同步经销商客户
     */
    @ApiMethod(code = "zt.exUser.sendSaveUserCuster", name = "同步同步经销商客户", paramStr = "resStream,tenantCode", description = "")
    String sendSaveUserCuster(Map<String, Object> resStream, String tenantCode);


    /**
     * 入驻客户档案同步
     *
     */
    @ApiMethod(code = "zt.exUser.sendSaveBindingSyncCust", name = "入驻客户档案", paramStr = "map", description = "")
    public String sendSaveBindingSyncCust(Map<String, Object> param);
}
