/*
 * Declares data access for PfsHtmltag records: insert, key- and map-based lookup and delete,
 * selective and state-only updates, and map-driven list and count queries.
 */
package com.talvibex.laser.service.producestaticfile.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmltag;
import java.util.List;
import java.util.Map;

public interface PfsHtmltagMapper extends BaseSupportDao {

    int insert(PfsHtmltag record);

    PfsHtmltag selectByPrimaryKey(Integer p0);

    PfsHtmltag getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PfsHtmltag record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    List<PfsHtmltag> query(Map<String,Object> params);

    /**
     * Uses the same map criteria as query, so it can give the total size behind a filtered list.
     */
    int count(Map<String,Object> params);
}
