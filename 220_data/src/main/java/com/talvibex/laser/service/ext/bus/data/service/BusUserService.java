/*
 * Declares the remote operations a bus-data module exposes for users, seals, enterprise
 * transactors, seal authority, contracts and SMS signing. Each method's @ApiMethod annotation
 * binds it to an API code and, through paramStr, names its parameters in order. Every method
 * returns a String. Most operations take either a user-info/user pair plus an optype string, or a
 * tenant code plus a map of criteria.
 */
package com.talvibex.laser.service.ext.bus.data.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;

import java.util.Map;

/**
 * The service id "busUser" groups all of the method codes below, and every one of them shares the
 * "busdata.exUser." prefix.
 */
@ApiService(id = "busUser", name = "用户", description = "")
public interface BusUserService {

	/**
	 * 描述：用户同步新增
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfo", name = "用户同步新增", paramStr = "umUserinfo,umUser,optype", description = "")
	String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfoReDomain, UmUserReDomain umUserReDomain,String optype);

	/**
	 * 描述：用户同步新增印章
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoSeal", name = "用户同步新增印章", paramStr = "umUserinfo,umUser,optype", description = "")
	String sendSaveBusUserinfoSeal(UmUserinfo umUserinfo, UmUser umUser,String optype);


	/**
	 * 描述：用户同步查看印章
	 */
	@ApiMethod(code = "busdata.exUser.sendQueryBusUserinfoSeal", name = "用户同步查看印章", paramStr = "tenantCode,map", description = "")
	String sendQueryBusUserinfoSeal(String tenantCode,Map<String, Object> map);

	
	/**
	 * 描述：用户同步修改印章
	 */
	@ApiMethod(code = "busdata.exUser.sendUpdateBusUserinfoSeal", name = "用户同步修改印章", paramStr = "umUserinfo,umUser,optype", description = "")
	String sendUpdateBusUserinfoSeal(UmUserinfo umUserinfo, UmUser umUser,String optype);
	
	/**
	 * 描述：用户同步删除印章
	 */
	@ApiMethod(code = "busdata.exUser.sendDeleteBusUserinfoSeal", name = "用户同步删除印章", paramStr = "umUserinfo,umUser,optype", description = "")
	String sendDeleteBusUserinfoSeal(UmUserinfo umUserinfo, UmUser umUser,String optype);



	/**
	 * 描述：创建新增企业经办人
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoTransactor", name = "创建新增企业经办人", paramStr = "umUserinfo,umUser,optype", description = "")
	String sendSaveBusUserinfoTransactor(UmUserinfo umUserinfo, UmUser umUser,String optype);
	
	/**
	 * 描述：删除企业经办人
	 */
	@ApiMethod(code = "busdata.exUser.sendDeleteBusUserinfoTransactor", name = "删除企业经办人", paramStr = "umUserinfo,umUser,optype", description = "")
	String sendDeleteBusUserinfoTransactor(UmUserinfo umUserinfo, UmUser umUser,String optype);
	
	
	/**
	 * 描述：查询企业经办人
	 */
	@ApiMethod(code = "busdata.exUser.sendQueryBusUserinfoTransactor", name = "查询企业经办人", paramStr = "tenantCode,map", description = "")
	String sendQueryBusUserinfoTransactor(String tenantCode,Map<String, Object> map);
	
	/**
	 * 描述：修改企业经办人
	 */
	@ApiMethod(code = "busdata.exUser.sendUpdateBusUserinfoTransactor", name = "修改企业经办人", paramStr = "umUserinfo,umUser,optype", description = "")
	String sendUpdateBusUserinfoTransactor(UmUserinfo umUserinfo, UmUser umUser,String optype);
	
	
	/**
	 * 描述：用户同步新增开户 
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserRegisterEnterpriseNew", name = "用户同步新增开户", paramStr = "umUserinfo,umUser,optype", description = "用户同步渠道")
	String sendSaveBusUserRegisterEnterpriseNew(UmUserinfo umUserinfo, UmUser umUser,String optype);
	

    /**
     * 描述：修改联系方式
     */
    @ApiMethod(code = "busdata.exUser.sendSaveBusUserUpdateContact", name = "修改联系方式", paramStr = "umUserinfo,umUser,optype", description = "用户同步渠道")
    String sendSaveBusUserUpdateContact(UmUserinfo umUserinfo, UmUser umUser,String optype);


	/**
	 * This is the first of the SMS signing and contract operations. It declares ApiException, as
	 * do the upload, send-code, confirm-code and seal-preview methods. The non-immediate signing
	 * and download methods do not declare it.
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoImmediateSignature", name = "短信立即盖章", paramStr = "tenantCode,map", description = "")
	String sendSaveBusUserinfoImmediateSignature(String tenantCode,Map<String, Object> map)throws ApiException;

	/**
	 * paramStr names only two parameters here, "umUserinfo,umUser". That matches the two domain
	 * arguments, and unlike the other user-pair operations no optype is taken.
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoNonImmediateSignature", name = "短信非立即盖章", paramStr = "umUserinfo,umUser", description = "")
	String sendSaveBusUserinfoNonImmediateSignature(UmUserinfoReDomain umUserinfoReDomain, UmUserReDomain umUserReDomain);

	/**
	 * This is the only operation whose sole input is a map. It has no tenant code argument, so
	 * anything tenant-specific has to travel inside the map.
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoBuyUploadContract", name = "上传合同", paramStr = "map", description = "")
	String sendSaveBusUserinfoBuyUploadContract(Map<String, Object> map)throws ApiException;


	/**
	 * paramStr lists four names in the same order as the signature. The contract number and user
	 * id are passed as separate arguments next to the map rather than inside it.
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoBuyDownloadContract", name = "下载合同", paramStr = "tenantCode,contractNo,userId,map", description = "")
	String sendSaveBusUserinfoBuyDownloadContract(String tenantCode,String contractNo,String userId,Map<String, Object> map);


	/**
	 * Sending the verification code has its own API code, separate from the confirmation operation
	 * declared next. Both take a tenant code and a criteria map.
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoBuySendVerificationCode", name = "发送验证码", paramStr = "tenantCode,map", description = "")
	String sendSaveBusUserinfoBuySendVerificationCode(String tenantCode,Map<String, Object> map)throws ApiException;



	/**
	 * This is the confirmation half of the SMS verification pair. It has the same
	 * tenant-code-plus-map shape and declared ApiException as the send operation.
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoBuyConfirmVerificationCode", name = "短信验证码确认", paramStr = "tenantCode,map", description = "")
	String sendSaveBusUserinfoBuyConfirmVerificationCode(String tenantCode,Map<String, Object> map)throws ApiException;


	/**
	 * Seal preview uses the same tenant-code-plus-map call shape as the verification-code
	 * operations.
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoBuyPreviewSeal", name = "印章预览", paramStr = "tenantCode,map", description = "")
	String sendSaveBusUserinfoBuyPreviewSeal(String tenantCode,Map<String, Object> map)throws ApiException;

    /**
     * 描述：授权印章
     */
    @ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoSealAuthority", name = "授权印章", paramStr = "umUserinfo,umUser,optype", description = "")
    String sendSaveBusUserinfoSealAuthority(UmUserinfo umUserinfo, UmUser umUser,String optype);

    /**
     * 描述：查看授权印章
     */
    @ApiMethod(code = "busdata.exUser.sendQueryBusUserinfoSealAuthority", name = "查看授权印章", paramStr = "tenantCode,map", description = "")
    String sendQueryBusUserinfoSealAuthority(String tenantCode,Map<String, Object> map);

    /**
     * 描述：撤销授权印章
     */
    @ApiMethod(code = "busdata.exUser.sendDeleteBusUserinfoSealAuthority", name = "撤销授权印章", paramStr = "umUserinfo,umUser,optype", description = "")
    String sendDeleteBusUserinfoSealAuthority(UmUserinfo umUserinfo, UmUser umUser,String optype);

    /**
     * 描述：用户信息查询
     */
    @ApiMethod(code = "busdata.exUser.sendQueryBusUserinfo", name = "用户信息查询", paramStr = "tenantCode,map", description = "")
    String sendQueryBusUserinfo(String tenantCode,Map<String, Object> map);

}
