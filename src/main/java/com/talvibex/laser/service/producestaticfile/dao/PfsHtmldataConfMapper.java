/*
 * Declares data access for PfsHtmldataConf records, with a batch insert. State can be changed in
 * two ways: by Integer primary key or by code, each with its criteria in a map.
 */
package com.talvibex.laser.service.producestaticfile.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmldataConf;
import java.util.List;
import java.util.Map;

public interface PfsHtmldataConfMapper extends BaseSupportDao {

    int insert(PfsHtmldataConf record);

    void insertBatch(List<PfsHtmldataConf> list);

    PfsHtmldataConf selectByPrimaryKey(Integer p0);

    PfsHtmldataConf getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PfsHtmldataConf record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    /**
     * Chooses its target by a code held in the map rather than by primary key. The returned int is
     * whatever count the bound statement reports.
     */
    int updateStateByCode(Map<String,Object> params);

    List<PfsHtmldataConf> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
