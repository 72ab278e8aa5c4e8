/*
 * Declares the data operations for MnsMnslist records on top of BaseSupportDao. Beyond id-based
 * access it offers two list reads, a per-tenant count, and code-keyed delete and state updates,
 * all driven by a String-keyed parameter map.
 */
package com.talvibex.laser.service.mns.dao;

import com.talvibex.laser.service.mns.model.MnsMnslist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MnsMnslistMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(MnsMnslist record);

    int insertSelective(MnsMnslist record);

    List<MnsMnslist> query(Map<String, Object> paraMap);

    /**
     * Shares query's signature, so only the statement bound to each name separates the two.
     */
    List<MnsMnslist> queryList(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    MnsMnslist selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MnsMnslist record);

    int updateByPrimaryKeyWithBLOBs(MnsMnslist record);

    int updateByPrimaryKey(MnsMnslist record);
    
    /**
     * Returns each result row as a column-keyed map rather than an MnsMnslist.
     */
    List<Map<String, Object>> queryNumByTenantCode(Map<String, Object> paraMap);

    //删除短信信息by流水
	int deleteByCode(Map<String, Object> paraMap);

    /**
     * Same map-in, count-out signature as deleteByCode.
     */
    int delByCode(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);

    /**
     * Takes its criteria from the map and returns an int.
     */
    int updateMnslistFail(Map<String, Object> paraMap);
}
