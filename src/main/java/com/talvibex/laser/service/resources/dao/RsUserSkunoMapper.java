/*
 * Declares data access for RsUserSkuno records on the same pattern as the spec option mapper,
 * minus its NotMark pair. The Integer key usoCode selects, deletes and updates one row, and Map
 * parameters drive queries, counts, state updates, and code-based lookups and deletes.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsUserSkuno;

import java.util.List;
import java.util.Map;

public interface RsUserSkunoMapper extends BaseSupportDao{
	    int deleteByPrimaryKey(Integer usoCode);

	    int insert(RsUserSkuno record);

	    int insertSelective(RsUserSkuno record);

	    List<RsUserSkuno> query(Map<String, Object> map);

	    int count(Map<String, Object> map);
	    
	    int updateStateByCode(Map<String, Object> map);
	    
	    int updateStateByPrimaryKey(Map<String, Object> map);
	    
	    RsUserSkuno getByCode(Map<String, Object> map);

	    int delByCode(Map<String, Object> map);

	    /**
	     * Unlike the int-returning writes, insertBatch returns void, so no row count comes back.
	     */
	    void insertBatch(List<RsUserSkuno> objects);
	    RsUserSkuno selectByPrimaryKey(Integer usoCode);

	    int updateByPrimaryKeySelective(RsUserSkuno record);

	    int updateByPrimaryKey(RsUserSkuno record);
}
