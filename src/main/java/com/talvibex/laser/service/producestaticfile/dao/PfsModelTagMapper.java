package com.talvibex.laser.service.producestaticfile.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.producestaticfile.model.PfsModelTag;
import java.util.List;
import java.util.Map;

/**
 * Declares data access for PfsModelTag records. It offers single and batch inserts, lookups and
 * deletes by key or map, delete by model code, and list and count queries.
 */
public interface PfsModelTagMapper extends BaseSupportDao {

    int insert(PfsModelTag record);

    void insertBatch(List<PfsModelTag> list);

    PfsModelTag selectByPrimaryKey(Integer p0);

    PfsModelTag getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    /**
     * Deletes by a model code in the map, unlike delByCode, so a single call may remove several
     * records.
     */
    int delByModelCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PfsModelTag record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    List<PfsModelTag> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
