/*
 * Declares the MyBatis operations on QtRecruitCompany rows by integer primary key or condition
 * map: count, query, lookup, insert, batch insert, update and state changes.
 */
package com.talvibex.laser.service.quest.dao;

import com.talvibex.laser.service.quest.model.QtRecruitCompany;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * QtRecruitCompany 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface QtRecruitCompanyMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	QtRecruitCompany getByCode(Map<String, Object> map);

	int insert(QtRecruitCompany record);

	int insertBatch(List<QtRecruitCompany> list);

	List<QtRecruitCompany> query(Map<String, Object> map);

	QtRecruitCompany selectByPrimaryKey(Integer id);

	/**
	 * For update, insert and delete statements, MyBatis returns the affected row count as this
	 * int.
	 */
	int updateByPrimaryKey(QtRecruitCompany record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
