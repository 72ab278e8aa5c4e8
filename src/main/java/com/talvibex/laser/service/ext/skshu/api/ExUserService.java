/*
 * Declares user-related operations for the esb layer: user accounts, addresses, user projects,
 * contracts, surcharge rules for unmet contract volume, and address binding and unbinding results.
 * The first five account methods take either a domain object or a single Map named map. The add
 * takes a UmUserDomainBean, the update takes a UmUserinfoDomain, and delete, enable and disable
 * take the map. Most later methods take a resStream Map plus a tenantCode. The address, contract
 * and special-rule deletes take a code string and tenantCode instead of a payload, and the
 * contract delete also takes a contractType. Every method returns a String.
 */
package com.talvibex.laser.service.ext.skshu.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.ext.skshu.domain.um.UmUserinfoDomain;

import java.util.Map;

/**
 * Every method code here is skshu.exUser followed by the Java method name, including lowercase
 * forms such as sendSaveucase and the last two methods, whose names lack the send prefix. Each
 * paramStr lists the declared parameter names in order. For sendDeleteScontract it is
 * scontractCode,tenantCode,contractType, three entries for three String parameters, so adding or
 * reordering a parameter means editing that string as well. The user update takes a
 * UmUserinfoDomain from the ext.skshu domain package, not the UmUserDomainBean that the add takes.
 * The enable and disable methods are the only ones with a non-empty description.
 */
@ApiService(id = "exUser", name = "用户", description = "")
public interface ExUserService {
	/** 用户同步新增 */
	@ApiMethod(code = "skshu.exUser.sendSaveExUserUserinfo", name = "用户同步新增", paramStr = "umUserDomainBean", description = "")
	public String sendSaveExUserUserinfo(UmUserDomainBean umUserDomainBean);

	/** 用户同步更新 */
	@ApiMethod(code = "skshu.exUser.sendUpdateExUserUserinfo", name = "用户同步更新", paramStr = "umUserinfoDomain", description = "")
	public String sendUpdateExUserUserinfo(UmUserinfoDomain umUserinfoDomain);

	/** 用户同步删除 */
	@ApiMethod(code = "skshu.exUser.sendDelExUserUserinfo", name = "用户同步删除", paramStr = "map", description = "")
	public String sendDelExUserUserinfo(Map<String, Object> map);

	/** 启用用户 */
	@ApiMethod(code = "skshu.exUser.sendStarExUserUserinfo", name = "启用用户", paramStr = "map", description = "1029")
	public String sendStarExUserUserinfo(Map<String, Object> map);

	/** 停用用户 */
	@ApiMethod(code = "skshu.exUser.sendStopExUserUserinfo", name = "停用用户", paramStr = "map", description = "1029")
	public String sendStopExUserUserinfo(Map<String, Object> map);

	/** 同步用户 */
	@ApiMethod(code = "skshu.exUser.sendSaveUserinfo", name = "同步用户", paramStr = "resStream,tenantCode", description = "")
	public String sendSaveUserinfo(Map<String, Object> resStream, String tenantCode);

	/** 同步用户更新 */
	@ApiMethod(code = "skshu.exUser.sendUpdateUserinfo", name = "同步用户更新", paramStr = "resStream,tenantCode", description = "")
	public String sendUpdateUserinfo(Map<String, Object> resStream, String tenantCode);

	/** 同步地址同步 */
	@ApiMethod(code = "skshu.exUser.sendSaveAddress", name = "同步地址同步", paramStr = "resStream,tenantCode", description = "")
	public String sendSaveAddress(Map<String, Object> resStream, String tenantCode);

	/** 同步地址修改同步 */
	@ApiMethod(code = "skshu.exUser.sendUpdateAddress", name = "同步地址修改同步", paramStr = "resStream,tenantCode", description = "")
	public String sendUpdateAddress(Map<String, Object> resStream, String tenantCode);

	/** 同步地址删除 */
	@ApiMethod(code = "skshu.exUser.sendDeleteAddress", name = "同步地址删除", paramStr = "addressCode,tenantCode", description = "")
	public String sendDeleteAddress(String addressCode, String tenantCode);

	/** 同步用户项目 */
	@ApiMethod(code = "skshu.exUser.sendSaveucase", name = "同步用户项目", paramStr = "resStream,tenantCode", description = "")
	public String sendSaveucase(Map<String, Object> resStream, String tenantCode);

	/** 同步用户修改项目 */
	@ApiMethod(code = "skshu.exUser.sendUpdateucase", name = "同步用户修改项目", paramStr = "resStream,tenantCode", description = "")
	public String sendUpdateucase(Map<String, Object> resStream, String tenantCode);

	/** 同步用户合同 */
	@ApiMethod(code = "skshu.exUser.sendSaveScontract", name = "同步用户合同", paramStr = "resStream,tenantCode", description = "")
	public String sendSaveScontract(Map<String, Object> resStream, String tenantCode);

	/** 同步用户修改合同 */
	@ApiMethod(code = "skshu.exUser.sendUpdateScontract", name = "同步用户修改合同", paramStr = "resStream,tenantCode", description = "")
	public String sendUpdateScontract(Map<String, Object> resStream, String tenantCode);

	/** 同步用户删除合同 */
	@ApiMethod(code = "skshu.exUser.sendDeleteScontract", name = "同步用户删除合同", paramStr = "scontractCode,tenantCode,contractType", description = "")
	public String sendDeleteScontract(String scontractCode, String tenantCode,String contractType);

	/** 同步未达合同量加价特殊设置规则 */
	@ApiMethod(code = "skshu.exUser.sendSaveUfSpecialrules", name = "同步未达合同量加价特殊设置规则", paramStr = "resStream,tenantCode", description = "")
	public String sendSaveUfSpecialrules(Map<String, Object> resStream, String tenantCode);

	/** 删除未达合同量加价特殊设置规则 */
	@ApiMethod(code = "skshu.exUser.sendDeleteUfSpecialrules", name = "删除未达合同量加价特殊设置规则", paramStr = "specialrulesCode,tenantCode", description = "")
	public String sendDeleteUfSpecialrules(String specialrulesCode, String tenantCode);

	/** 地址申请解绑结果 */
	@ApiMethod(code = "skshu.exUser.addressUnbindingApplyResults", name = "地址申请解绑结果", paramStr = "resStream,tenantCode", description = "")
	public String addressUnbindingApplyResults(Map<String, Object> resStream, String tenantCode);

	/** 同步地址绑定 */
	@ApiMethod(code = "skshu.exUser.synchronousAddressBinding", name = "同步地址绑定", paramStr = "resStream,tenantCode", description = "")
	public String synchronousAddressBinding(Map<String, Object> resStream, String tenantCode);
	
}
