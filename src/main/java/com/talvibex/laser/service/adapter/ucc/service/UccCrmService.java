package com.talvibex.laser.service.adapter.ucc.service;

import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.Map;

/**
 *crm接口对接
 */
@ApiService(id = "uccCrmService", name = "电商CRM", description = "电商CRM")
public interface UccCrmService {
	/**
	 * 会员同步
	 * @param umUser
	 * @param umUserinfo
	 * @return
	 */
	@ApiMethod(code = "omns.ucc.userSynchronization", name = "会员同步", paramStr = "umUser,umUserinfo", description = "会员同步")
	String userSynchronization(UmUser umUser ,UmUserinfo umUserinfo)throws ApiException;
	
	
	/**
	 * 会员更新
	 * @param sign
	 * @param timestamp
	 * @param sign_type
	 * @param phone
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "omns.crm.memberUpdate", name = "会员更新", paramStr = "sign,timestamp,sign_type,phone,staff_name,staff_phone,staff_id,tenantCode", description = "会员更新")
	String userUpdate(String sign,String timestamp,String sign_type,String phone,String staff_name,String staff_phone,String staff_id,String tenantCode)throws ApiException;
	
	
	/**
	 * excel保存老客户数据
	 * @param map
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.ucc.saveExcelUser", name = "老客户数据会员同步", paramStr = "map",description = "excel保存老客户数据,客户编码，客户姓名，客户手机号，加盟顾问工号，加盟顾问姓名")
	String saveExcelUser(Map<String, Object> map)throws ApiException;
	
	

	
	
}
