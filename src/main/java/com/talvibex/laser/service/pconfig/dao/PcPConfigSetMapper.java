/*
 * Declares reads and writes on config items, addressed by id, by a condition map or by a whole
 * PcPConfigSet record; each write returns an int count.
 */
package com.talvibex.laser.service.pconfig.dao;

import com.talvibex.laser.service.pconfig.model.PcPConfigSet;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 个性化配置项的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface PcPConfigSetMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer pconfigsetId);

    int insert(PcPConfigSet record);

    List<PcPConfigSet> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    /**
     * Takes its arguments as untyped map entries, so a misspelt key is not caught at compile time.
     */
    int updateStateByPrimaryKey(Map<String, Object> map);

    PcPConfigSet selectByPrimaryKey(Integer pconfigsetId);

    int updateByPrimaryKeySelective(PcPConfigSet record);
}
