/*
 * Declares reads and writes on input-mode records, addressed by settypeId, by a condition map or
 * by a whole PcPConfigSetType.
 */
package com.talvibex.laser.service.pconfig.dao;

import com.talvibex.laser.service.pconfig.model.PcPConfigSetType;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 输入方式控制的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface PcPConfigSetTypeMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer settypeId);

    int insert(PcPConfigSetType record);

    List<PcPConfigSetType> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * As a MyBatis single-result select, this gives null when no row has that id.
     */
    PcPConfigSetType selectByPrimaryKey(Integer settypeId);

    int updateByPrimaryKeySelective(PcPConfigSetType record);
}
