/*
 * Declares data access for RsSpecOption records. Select, delete and update of one row take the
 * Integer key soCode, while queries, counts, state changes, and lookups and deletes by code take a
 * parameter Map.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsSpecOption;

import java.util.List;
import java.util.Map;

public interface RsSpecOptionMapper extends BaseSupportDao{
	    int deleteByPrimaryKey(Integer soCode);

	    int insert(RsSpecOption record);

	    int insertSelective(RsSpecOption record);

	    List<RsSpecOption> query(Map<String, Object> map);

	    int count(Map<String, Object> map);
	    
	    int updateStateByCode(Map<String, Object> map);
	    
	    int updateStateByPrimaryKey(Map<String, Object> map);
	    
	    RsSpecOption getByCode(Map<String, Object> map);

	    int delByCode(Map<String, Object> map);

	    /**
	     * insertBatch returns nothing, so a caller gets no count of inserted rows.
	     */
	    void insertBatch(List<RsSpecOption> objects);
	    RsSpecOption selectByPrimaryKey(Integer soCode);

	    int updateByPrimaryKeySelective(RsSpecOption record);

	    int updateByPrimaryKey(RsSpecOption record);
	    
	    /**
	     * queryNotMark and countNotMark form a separate query and count pair beside query and
	     * count.
	     */
	    List<RsSpecOption> queryNotMark(Map<String, Object> map);
	    
	    int countNotMark(Map<String, Object> map);
}
