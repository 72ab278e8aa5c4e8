/*
 * Runs MyBatis mapped statements for DisDgnumList rows, one per method and named after it. Its
 * methods match DisDgmcnumlistMapper's one for one.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgnumList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDgnumListMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer dgnumlistId);

    int insert(DisDgnumList record);

    int insertSelective(DisDgnumList record);

    List<DisDgnumList> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DisDgnumList getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisDgnumList> list);

    DisDgnumList selectByPrimaryKey(Integer dgnumlistId);

    int updateByPrimaryKeySelective(DisDgnumList record);

    int updateByPrimaryKey(DisDgnumList record);
    
    
    
    
    
    /**
     * Deletes by the keys in params and returns the affected row count; any key the statement
     * reads but the map lacks is bound as null.
     */
    int delByGnumCode(Map<String, Object> params);
}
