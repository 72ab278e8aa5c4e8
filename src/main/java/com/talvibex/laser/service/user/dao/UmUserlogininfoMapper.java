/*
 * Declares the data operations on UmUserlogininfo records: map-driven count and query, lookup by
 * primary key or by two code strings, insert, selective update, and state change or deletion by
 * primary key, with no batch or code-based writes.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUserlogininfo;
import java.util.List;
import java.util.Map;

public interface UmUserlogininfoMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmUserlogininfo getUserlogininfoByUserCode(String code, String code1);

	int insert(UmUserlogininfo record);

	List<UmUserlogininfo> query(Map<String, Object> map);

	UmUserlogininfo selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UmUserlogininfo record);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
