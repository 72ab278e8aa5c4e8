/*
 * Declares the operations on UmMemoauth records: map-driven count, lookup, listing, delete and
 * state updates, select and delete by integer id, single and batch insert, and an update from a
 * whole record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmMemoauth;
import java.util.List;
import java.util.Map;

public interface UmMemoauthMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmMemoauth getByCode(Map<String, Object> map);

	int insert(UmMemoauth record);

	int insertBatch(List<UmMemoauth> list);

	List<UmMemoauth> query(Map<String, Object> map);

	UmMemoauth selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmMemoauth record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
