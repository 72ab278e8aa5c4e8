/*
 * MyBatis mapper for FmMfile records: lookups by key or code, filtered query and count, single and
 * batch insert, and updates or deletes addressed by key or by code through a parameter map.
 */
package com.talvibex.laser.service.file.dao;

import com.talvibex.laser.service.file.model.FmMfile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface FmMfileMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer mfileId);

    int insert(FmMfile record);

    int insertSelective(FmMfile record);


    List<FmMfile> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    FmMfile getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

    /**
     * Returns void, so unlike insert it reports no count of rows written.
     */
    void insertBatch(List<FmMfile> list);

    FmMfile selectByPrimaryKey(Integer mfileId);

    int updateByPrimaryKeySelective(FmMfile record);

    int updateByPrimaryKeyWithBLOBs(FmMfile record);

    int updateByPrimaryKey(FmMfile record);
}
