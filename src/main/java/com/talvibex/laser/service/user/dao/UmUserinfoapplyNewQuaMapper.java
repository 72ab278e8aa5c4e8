/*
 * Declares the operations on UmUserinfoapplyNewQua records: map-driven count, lookup, listing,
 * delete and state updates, select and delete by integer id, single and batch insert, and an
 * update from a whole record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUserinfoapplyNewQua;
import java.util.List;
import java.util.Map;

public interface UmUserinfoapplyNewQuaMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmUserinfoapplyNewQua getByCode(Map<String, Object> map);

	int insert(UmUserinfoapplyNewQua record);

	int insertBatch(List<UmUserinfoapplyNewQua> list);

	List<UmUserinfoapplyNewQua> query(Map<String, Object> map);

	UmUserinfoapplyNewQua selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmUserinfoapplyNewQua record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
