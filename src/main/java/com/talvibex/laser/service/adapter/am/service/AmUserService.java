/*
 * Declares the remote member operations that the ESB layer exposes under service id
 * "amUserService": creating or registering users, sending or binding open ids, fetching a member,
 * and reading or replacing their addresses. Each @ApiMethod code is the name by which an operation
 * is exposed. Each paramStr lists the Java parameter names in the same order as the signature, so
 * keep the two in step when a signature changes. Every method reports failure through
 * ApiException.
 */
package com.talvibex.laser.service.adapter.am.service;

import com.talvibex.laser.service.adapter.am.domain.AmAddress;
import com.talvibex.laser.service.user.domain.UmUserBean;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;

@ApiService(id = "amUserService", name = "Am会员服务", description = "Am会员服务")
public interface AmUserService {
	
	/**
	 * Same arguments and paramStr as sendAmUserUid; the two operations are told apart only by
	 * their code, and optype travels as a plain string.
	 */
	@ApiMethod(code = "extam.amUser.create", name = "am创建员工", paramStr = "umUserinfo,umUser,optype", description = "am创建员工")
	public String sendAmUser(UmUserinfo umUserinfo , UmUser umUser, String optype) throws ApiException;

	@ApiMethod(code = "extam.amUser.createUid", name = "am创建员工", paramStr = "umUserinfo,umUser,optype", description = "am创建员工")
	public String sendAmUserUid(UmUserinfo umUserinfo , UmUser umUser, String optype) throws ApiException;

	/**
	 * Takes bare identifiers rather than user models, and returns its result as a String.
	 */
	@ApiMethod(code = "extam.amUser.sendAmUserOpidcode", name = "am创建员工", paramStr = "unionId,openid,tenantCode", description = "am创建员工")
	public String sendAmUserOpid(String unionId, String openid, String tenantCode) throws ApiException;

	/**
	 * Same identifier trio as sendAmUserOpid, with memberId as the fourth argument.
	 */
	@ApiMethod(code = "extam.amUser.updateBindingCode", name = "am绑定", paramStr = "unionId,openid,tenantCode,memberId", description = "am创建员工")
	public String updateBinding(String unionId, String openid, String tenantCode, String memberId) throws ApiException;

	/**
	 * Same identifier trio again, with phone as the fourth argument.
	 */
	@ApiMethod(code = "extam.amUser.insertAmuserCode", name = "am用户注册", paramStr = "unionId,openid,tenantCode,phone", description = "am创建员工")
	public String insertAmuser(String unionId, String openid, String tenantCode, String phone) throws ApiException;

	/**
	 * The paramStr here separates tenantCode and isValid with a plain comma, so it splits the
	 * same way as the other entries.
	 */
	@ApiMethod(code = "extam.amUser.getAmopensIdCode", name = "根据openid获取个人资料", paramStr = "userName,password,appmanageIcode,tenantCode,isValid", description = "am创建员工")
	public UmUserBean getAmopenid(String userName, String password, String appmanageIcode, String tenantCode, String isValid) throws ApiException;

	/**
	 * Returns the full UmUserinfo model, unlike the String-returning lookups.
	 */
	@ApiMethod(code = "extam.amUser.getAmUserByCode", name = "am获取会员信息", paramStr = "userinfoCode,tenantCode", description = "am获取会员信息")
	public UmUserinfo getAmUserByCode(String userinfoCode, String tenantCode) throws ApiException;
	
	/**
	 * bindId is the second argument, and the result comes back as a String rather than a
	 * UmUserinfo.
	 */
	@ApiMethod(code = "extam.amUser.getAmUserByUid", name = "am获取会员信息", paramStr = "unionId,bindId,tenantCode", description = "am获取会员信息")
	public String getAmUserByUid(String unionId,String bindId, String tenantCode) throws ApiException;
	
	@ApiMethod(code = "extam.amUser.queryAmUserAddressByCode", name = "am获取地址信息", paramStr = "userinfoCode,tenantCode", description = "am获取地址信息")
	public List<AmAddress> queryAmUserAddressByCode(String userinfoCode, String tenantCode)
			throws ApiException;
	
	/**
	 * paramStr names memberId and tenantCode, and toCode as the third argument.
	 */
	@ApiMethod(code = "extam.amUser.queryAmUserAddressByUid", name = "am获取地址信息", paramStr = "memberId,tenantCode,toCode", description = "am获取地址信息")
	public List<AmAddress> queryAmUserAddressByUid(String memberId, String tenantCode,String toCode)
			throws ApiException;
	
	/**
	 * Takes the address list first, then the same userinfoCode and tenantCode key that
	 * queryAmUserAddressByCode uses; it returns nothing, so failure shows only as ApiException.
	 */
	@ApiMethod(code = "extam.amUser.updateAmUserAddressByCode", name = "am更新地址信息", paramStr = "amAddresses,userinfoCode,tenantCode", description = "am更新地址信息")
	public void updateAmUserAddressByCode(List<AmAddress> amAddresses, String userinfoCode, String tenantCode)
			throws ApiException;
}
