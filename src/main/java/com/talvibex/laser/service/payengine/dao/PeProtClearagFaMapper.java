/*
 * Declares the operations on PeProtClearagFa records: the same set of insert, read, delete,
 * update, query and count calls offered for PeProtClearag.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PeProtClearagFa;
import java.util.List;
import java.util.Map;

public interface PeProtClearagFaMapper extends BaseSupportDao {

    int insert(PeProtClearagFa p0);

    PeProtClearagFa selectByPrimaryKey(Integer p0);

    PeProtClearagFa getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PeProtClearagFa p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    /**
     * query returns a List, while getByCode returns a single record for its map.
     */
    List<PeProtClearagFa> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
