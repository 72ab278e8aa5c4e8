/*
 * Declares data access for RebUpoints records with the same key-based, code-based, query, count
 * and batch operations as the RebPoints mapper, plus two map-driven updates, one of point amounts
 * and one of extra quota.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebUpoints;

import java.util.List;
import java.util.Map;

public interface RebUpointsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(RebUpoints record);

    int insertSelective(RebUpoints record);

    List<RebUpoints> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    RebUpoints getByCode(Map<String, Object> paramMap);

    int delByCode(Map<String, Object> paramMap);

    void insertBatch(List<RebUpoints> recordList);

    RebUpoints selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(RebUpoints record);

    int updateByPrimaryKey(RebUpoints record);

    /**
     * 更新积分，limit判断
     * @param rebUpoints
     * @return
     */
    int updateNumByCodeAndModified(Map<String, Object> rebUpoints);

    /**
     * The only method here that selects by member code rather than by id or code; like the other
     * map-based updates, it returns an int count.
     */
    int updateExtraQuotaByMemberCode(Map<String, Object> paramMap);

}
