/*
 * Declares member operations under the service id cdpUmUserInfoService: a paged member query, a
 * member's order details, two lookups by ocode and a password change. The lookups return lists of
 * UmUserinfoByOcodeDomain, and the paged calls return QueryResult.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.domain.UmUserinfoByOcodeDomain;
import com.talvibex.laser.service.cdp.model.UmUserInfo;
import com.talvibex.laser.service.cdp.model.UmUserinfoOrderDetailInfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Members; zyCdp.userInfo.userInfoQueryPage is the code the open api calls.
 */
@ApiService(id = "cdpUmUserInfoService", name = "会员信息", description = "会员信息")
public interface UmUserInfoService {

	/**
	 * The Java name queryUserinfoPage differs from its code, so callers going through the router
	 * must use zyCdp.userInfo.userInfoQueryPage.
	 */
	@ApiMethod(code = "zyCdp.userInfo.userInfoQueryPage", name = "会员分页查询", paramStr = "map", description = "会员分页查询")
	QueryResult<UmUserInfo> queryUserinfoPage(Map<String, Object> param);

	@ApiMethod(code = "zyCdp.userInfo.getOrderDetailByUserinfoCode", name = "会员订单明细", paramStr = "param", description = "会员订单明细")
	QueryResult<UmUserinfoOrderDetailInfo> getOrderDetailByUserinfoCode(Map<String, Object> param) throws ApiException;

	/**
	 * Takes the ocodes as one String, while queryUserinfoByOcode1 below takes a Map; both share
	 * one display name and one return type.
	 */
	@ApiMethod(code = "zyCdp.userInfo.queryUserinfoByOcode", name = "按外部编码查会员", paramStr = "userinfoOcodeStr", description = "按外部编码查会员")
	List<UmUserinfoByOcodeDomain> queryUserinfoByOcode(String userinfoOcodeStr);

	@ApiMethod(code = "zyCdp.userInfo.queryUserinfoByOcode1", name = "按外部编码查会员", paramStr = "map", description = "按外部编码查会员")
	List<UmUserinfoByOcodeDomain> queryUserinfoByOcode1(Map<String, Object> map);

	/**
	 * Returns nothing and declares no exception, so a caller learns of a failure only from an
	 * unchecked exception.
	 */
	@ApiMethod(code = "zyCdp.userInfo.updatePassword", name = "修改密码", paramStr = "map", description = "修改密码")
	void updatePassword(Map<String, Object> map);
}
