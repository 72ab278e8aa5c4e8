/*
 * Declares the operations on UmCompany records: counting, single lookup and listing by a map of
 * criteria, select and delete by integer id, insert, an update taking the whole record, and a
 * map-driven state change.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmCompany;
import java.util.List;
import java.util.Map;

public interface UmCompanyMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmCompany getByCode(Map<String, Object> map);

	int insert(UmCompany record);

	List<UmCompany> query(Map<String, Object> map);

	UmCompany selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UmCompany record);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
