/*
 * Declares the operations on PeProtClearinfo records: single and batch insert, reads and deletes.
 * It also offers four updates: by primary key, by the whole object, through updateStateCode and
 * through updateStateByEtc.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PeProtClearinfo;
import java.util.List;
import java.util.Map;

public interface PeProtClearinfoMapper extends BaseSupportDao {

    List<PeProtClearinfo> query(Map<String,Object> p0);

    int insert(PeProtClearinfo p0);

    /**
     * Unlike insert, this returns void, so it reports no count for the list.
     */
    void insertBatch(List<PeProtClearinfo> p0);

    PeProtClearinfo selectByPrimaryKey(Integer p0);

    PeProtClearinfo getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PeProtClearinfo p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    int updateStateCode(Map<String,Object> p0);

    int updateStateByEtc(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
