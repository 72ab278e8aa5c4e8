/*
 * Declares the MyBatis mapper calls for MpMpriceMem rows: insert, select, update and delete by
 * integer primary key, query and count from a parameter map, state change and delete by code or
 * main code, and batch insert.
 */
package com.talvibex.laser.service.memberprice.dao;

import com.talvibex.laser.service.memberprice.model.MpMpriceMem;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MpMpriceMemMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(MpMpriceMem record);

    int insertSelective(MpMpriceMem record);

    /**
     * Filter keys in paraMap are read by the mapper's statement, not by this interface.
     */
    List<MpMpriceMem> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    MpMpriceMem getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

    void insertBatch(List<MpMpriceMem> list);

    MpMpriceMem selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MpMpriceMem record);

    int updateByPrimaryKey(MpMpriceMem record);
    int delByMainCode(Map<String, Object> paraMap);
}
