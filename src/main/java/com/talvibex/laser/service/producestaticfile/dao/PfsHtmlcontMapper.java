/*
 * Declares data access for PfsHtmlcont records. It has the same operations as the PfsHtmlcontBak
 * mapper, plus a batch insert for writing many records in one call.
 */
package com.talvibex.laser.service.producestaticfile.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlcont;
import java.util.List;
import java.util.Map;

public interface PfsHtmlcontMapper extends BaseSupportDao {

    int insert(PfsHtmlcont record);

    /**
     * Returns void, so unlike insert it gives the caller no int result to check how many records
     * were stored.
     */
    void insertBatch(List<PfsHtmlcont> list);

    PfsHtmlcont selectByPrimaryKey(Integer p0);

    PfsHtmlcont getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PfsHtmlcont record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    List<PfsHtmlcont> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
