/*
 * Reads and writes SksComboConfig rows keyed by a String comboConfigId, with MyBatis supplying
 * each method from the statement of the same name; it adds a second list query beside query.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksComboConfig;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksComboConfigMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String comboConfigId);

    int insert(SksComboConfig record);

    int insertSelective(SksComboConfig record);

    List<SksComboConfig> query(Map<String, Object> map);
    /**
     * Runs a separate mapped statement from query with its own map filters, and also returns an
     * empty list rather than null on no match.
     */
    List<SksComboConfig> queryRelevantComboConfigList(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SksComboConfig getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SksComboConfig> list);
    
    SksComboConfig selectByPrimaryKey(String comboConfigId);

    int updateByPrimaryKeySelective(SksComboConfig record);

    int updateByPrimaryKey(SksComboConfig record);
}
