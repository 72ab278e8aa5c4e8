/*
 * Declares the operations on PeClearCtrl records: single and batch insert, plus keyed and
 * map-based reads, deletes, updates, queries and counts.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PeClearCtrl;
import java.util.List;
import java.util.Map;

public interface PeClearCtrlMapper extends BaseSupportDao {

    int insert(PeClearCtrl p0);

    /**
     * This returns nothing, so the caller is not told how many records from the list were written.
     */
    void insertBatch(List<PeClearCtrl> p0);

    PeClearCtrl selectByPrimaryKey(Integer p0);

    PeClearCtrl getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PeClearCtrl p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    List<PeClearCtrl> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
