/*
 * Declares reads and writes on config values, addressed by id, by a condition map or by a whole
 * PcPConfigValue record.
 */
package com.talvibex.laser.service.pconfig.dao;

import com.talvibex.laser.service.pconfig.model.PcPConfigValue;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 个性化配置值的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface PcPConfigValueMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer pconfigvalueId);

    int insert(PcPConfigValue record);

    List<PcPConfigValue> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    PcPConfigValue selectByPrimaryKey(Integer pconfigvalueId);

    int updateByPrimaryKeySelective(PcPConfigValue record);

    /**
     * Unlike deleteByPrimaryKey, these two deletes take a condition map instead of one id, so
     * nothing in their signature limits a call to a single row.
     */
    int deleteByUserCode(Map<String, Object> map);

    int deleteByScope(Map<String, Object> map);
}
