/*
 * Declares the MyBatis mapper calls for MpMpriceConflist rows, with the same set of operations as
 * the other mapper interfaces here: single-row insert, select, update and delete by integer id,
 * map-driven query, count, state change and deletes by code or main code, plus batch insert.
 */
package com.talvibex.laser.service.memberprice.dao;

import com.talvibex.laser.service.memberprice.model.MpMpriceConflist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MpMpriceConflistMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(MpMpriceConflist record);

    int insertSelective(MpMpriceConflist record);

    List<MpMpriceConflist> query(Map<String, Object> paraMap);

    /**
     * Returns a count, not rows.
     */
    int count(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    MpMpriceConflist getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

    void insertBatch(List<MpMpriceConflist> list);

    MpMpriceConflist selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MpMpriceConflist record);

    int updateByPrimaryKey(MpMpriceConflist record);
    int delByMainCode(Map<String, Object> paraMap);
}
