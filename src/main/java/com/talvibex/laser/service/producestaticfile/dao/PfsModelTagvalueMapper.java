package com.talvibex.laser.service.producestaticfile.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.producestaticfile.model.PfsModelTagvalue;
import java.util.List;
import java.util.Map;

/**
 * Declares data access for PfsModelTagvalue records. It has the usual operations, a lookup by menu
 * code held in a map, and two model-code deletes: one taking a map, one taking a bare String.
 */
public interface PfsModelTagvalueMapper extends BaseSupportDao {

    int insert(PfsModelTagvalue record);

    void insertBatch(List<PfsModelTagvalue> list);

    PfsModelTagvalue selectByPrimaryKey(Integer p0);

    PfsModelTagvalue getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int delByModelCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PfsModelTagvalue record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    List<PfsModelTagvalue> query(Map<String,Object> params);

    int count(Map<String,Object> params);

    /**
     * Returns a single record, so its map criteria must match at most one row.
     */
    PfsModelTagvalue getModelTagvalueByMenuPCode(Map<String,Object> params);

    /**
     * Takes a bare String p0, unlike delByModelCode, which reads its criteria from a map.
     */
    int delByByMmodelCode(String p0);
}
