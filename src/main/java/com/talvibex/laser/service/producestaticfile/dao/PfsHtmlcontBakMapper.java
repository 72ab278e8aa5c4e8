/*
 * Declares data access for PfsHtmlcontBak records. Single records are fetched or removed by
 * Integer key or by a parameter map, and lists and counts are fetched by map. It has no batch
 * insert, so backup rows are written one insert call at a time.
 */
package com.talvibex.laser.service.producestaticfile.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmlcontBak;
import java.util.List;
import java.util.Map;

public interface PfsHtmlcontBakMapper extends BaseSupportDao {

    int insert(PfsHtmlcontBak record);

    PfsHtmlcontBak selectByPrimaryKey(Integer p0);

    /**
     * Criteria arrive as an untyped map, so a misspelled key is not caught at compile time.
     */
    PfsHtmlcontBak getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PfsHtmlcontBak record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    List<PfsHtmlcontBak> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
