/*
 * Declares data access for PfsHtmlreleaseBak records, with the same single-record operation set as
 * the other backup mapper and no batch insert.
 */
package com.talvibex.laser.service.producestaticfile.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlreleaseBak;
import java.util.List;
import java.util.Map;

public interface PfsHtmlreleaseBakMapper extends BaseSupportDao {

    int insert(PfsHtmlreleaseBak record);

    PfsHtmlreleaseBak selectByPrimaryKey(Integer p0);

    /**
     * Returns one record rather than a list, so its map criteria must identify at most one row.
     */
    PfsHtmlreleaseBak getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PfsHtmlreleaseBak record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    List<PfsHtmlreleaseBak> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
