/*
 * Declares data access for PfsHtmlrelease records. It offers single and batch inserts, key- or
 * map-based lookups and deletes, state updates, and list and count queries.
 */
package com.talvibex.laser.service.producestaticfile.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlrelease;
import java.util.List;
import java.util.Map;

public interface PfsHtmlreleaseMapper extends BaseSupportDao {

    int insert(PfsHtmlrelease record);

    /**
     * Returns void, so a caller that needs to confirm how many rows were written must count them
     * afterwards, for example through count.
     */
    void insertBatch(List<PfsHtmlrelease> list);

    PfsHtmlrelease selectByPrimaryKey(Integer p0);

    PfsHtmlrelease getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PfsHtmlrelease record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    List<PfsHtmlrelease> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
