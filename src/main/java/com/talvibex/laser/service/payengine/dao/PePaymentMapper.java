/*
 * Declares the operations on PePayment records. On top of the common set, it adds
 * updateStateByCode, updateFchannelByCode and updateLockByCode, each addressed through a criteria
 * map.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PePayment;
import java.util.List;
import java.util.Map;

public interface PePaymentMapper extends BaseSupportDao {

    int insert(PePayment p0);

    PePayment selectByPrimaryKey(Integer p0);

    PePayment getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PePayment p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    int updateStateByCode(Map<String,Object> p0);

    int updateFchannelByCode(Map<String,Object> p0);

    List<PePayment> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);

    /**
     * As with every Map-taking method here, the entries this method reads are not declared in the
     * signature.
     */
    int updateLockByCode(Map<String,Object> p0);
}
