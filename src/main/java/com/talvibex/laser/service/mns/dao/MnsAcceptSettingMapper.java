/*
 * Declares the data operations for MnsAcceptSetting records on top of BaseSupportDao. Lookups,
 * counts, state updates and code-based deletes take their criteria in a String-keyed parameter
 * map, while inserts and key-based updates take a whole record.
 */
package com.talvibex.laser.service.mns.dao;

import com.talvibex.laser.service.mns.model.MnsAcceptSetting;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MnsAcceptSettingMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MnsAcceptSetting record);

    int insertSelective(MnsAcceptSetting record);

    List<MnsAcceptSetting> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    /**
     * Returns a single record rather than a list, so the map's criteria should match at most one
     * row.
     */
    MnsAcceptSetting getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

    /**
     * Void return, so callers get no count of inserted rows.
     */
    void insertBatch(List<MnsAcceptSetting> acceptSettingList);

    MnsAcceptSetting selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MnsAcceptSetting record);

    int updateByPrimaryKeyWithBLOBs(MnsAcceptSetting record);

    int updateByPrimaryKey(MnsAcceptSetting record);
    
    /**
     * Another single-record lookup.
     */
    MnsAcceptSetting getAcceptSettingByATMCode(Map<String, Object> paraMap);
}
