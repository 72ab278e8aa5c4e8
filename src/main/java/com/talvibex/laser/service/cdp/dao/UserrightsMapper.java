/*
 * Declares the MyBatis statements that save, query and delete the user rights distribution and
 * range lists, keyed by userrightsCode.
 */
package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.domain.UserrightsDisDomain;
import com.talvibex.laser.service.cdp.domain.UserrightsRangelistDomain;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface UserrightsMapper extends BaseSupportDao {

	void saveUserrightsDis(List<UserrightsDisDomain> list);
	List<UserrightsDisDomain> queryUserrightsDis(Map<String, Object> map);
	void saveUserrightsRangelist(List<UserrightsRangelistDomain> list);
	List<UserrightsRangelistDomain> queryUserrightsRangelist(Map<String, Object> map);
	/**
	 * The two deletes are separate calls, so removing a rights entry fully takes both.
	 */
	void delUserrightsDis(String userrightsCode);
	void delUserrightsRangelist(String userrightsCode);
}
