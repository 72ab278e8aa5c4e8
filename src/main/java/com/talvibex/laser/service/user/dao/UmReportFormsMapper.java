/*
 * Declares the operations on UmReportForms records: map-driven count, lookup, listing, delete and
 * state updates, select and delete by integer id, single and batch insert, and an update from a
 * whole record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmReportForms;
import java.util.List;
import java.util.Map;

public interface UmReportFormsMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmReportForms getByCode(Map<String, Object> map);

	int insert(UmReportForms record);

	int insertBatch(List<UmReportForms> list);

	List<UmReportForms> query(Map<String, Object> map);

	UmReportForms selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmReportForms record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
