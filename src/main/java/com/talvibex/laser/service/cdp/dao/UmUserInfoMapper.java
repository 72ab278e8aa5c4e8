/*
 * Declares the MyBatis member queries: a member list with its count, and order details with their
 * count. It also covers lookups by code and a password update.
 */
package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.domain.UmUserinfoByOcodeDomain;
import com.talvibex.laser.service.cdp.model.UmUserInfo;
import com.talvibex.laser.service.cdp.model.UmUserinfoOrderDetailInfo;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface UmUserInfoMapper extends BaseSupportDao {

	List<UmUserInfo> queryUserinfoList(Map<String, Object> map);
	Long userinfoCount(Map<String, Object> map);
	List<UmUserinfoOrderDetailInfo> queryUserInfoOrderDetailList(Map<String, Object> map);
	Integer queryUserInfoOrderDetailCount(Map<String, Object> map);
	/**
	 * Takes a bare list of codes rather than a map, so the statement iterates over the list
	 * itself.
	 */
	List<UmUserinfoByOcodeDomain> queryUserinfoByOcode(List<String> list);
	String queryUserinfoByOcode1(@Param("channelCode") String channelCode, @Param("userinfoCode") String userinfoCode);
	String queryUserinfoByOcode2(@Param("channelCode") String channelCode, @Param("userinfoCode") String userinfoCode);
	void updatepas(@Param("newPassword") String newPassword, @Param("phone") String phone);
}
