/*
 * Declares data access for PfsHtmldata records: insert, fetch and delete by Integer key or map,
 * selective and state-only updates, and map-driven list and count queries.
 */
package com.talvibex.laser.service.producestaticfile.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmldata;
import java.util.List;
import java.util.Map;

public interface PfsHtmldataMapper extends BaseSupportDao {

    int insert(PfsHtmldata record);

    PfsHtmldata selectByPrimaryKey(Integer p0);

    PfsHtmldata getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PfsHtmldata record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    /**
     * Takes the same kind of map as count, so a list and its matching total can be built from one
     * set of criteria.
     */
    List<PfsHtmldata> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
