/*
 * Declares two member-data operations that take a raw dataStr string. One receives member data;
 * the other queries member info pages and declares IOException. The first method's code ends in
 * sendUserInfo rather than in its Java name.
 */
package com.talvibex.laser.service.pos.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.io.IOException;

@ApiService(id="userService",name="会员数据",description="接收POS数据")
public interface UserService {
	
	/**
	 * 接收会员数据
	 * @param dataStr
	 * @return
	 */
	@ApiMethod(code = "jbsPos.pos.sendUserInfo", name = "接收会员数据", paramStr = "dataStr", description = "推送会员数据")
    String sendUserInfoFrom(String dataStr);

	/**
     * 推送会员数据
	 * @param dataStr
	 * @return
	 */
	@ApiMethod(code = "jbsPos.pos.queryUserInfoPage", name = "推送会员数据", paramStr = "dataStr", description = "推送会员数据")
    String queryUserInfoPageFrom(String dataStr)throws IOException;
}
