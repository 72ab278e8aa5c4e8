/*
 * Declares the database operations for PteMptradpdeInfo records, keyed by an Integer
 * mptradepdeInfoId. Filtering, counting, code lookup and code deletion take a string-keyed map
 * whose keys the compiler cannot verify.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteMptradpdeInfo;

import java.util.List;
import java.util.Map;

public interface PteMptradpdeInfoMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer mptradepdeInfoId);

    int insert(PteMptradpdeInfo record);

    int insertSelective(PteMptradpdeInfo record);

    List<PteMptradpdeInfo> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    /**
     * No updateStateByCode is declared in this interface, so state changes are available only
     * through this primary-key form.
     */
    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    PteMptradpdeInfo getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    /**
     * Returns void, so success is signalled only by the absence of an exception.
     */
    void insertBatch(List<PteMptradpdeInfo> record);

    PteMptradpdeInfo selectByPrimaryKey(Integer mptradepdeInfoId);

    int updateByPrimaryKeySelective(PteMptradpdeInfo record);

    int updateByPrimaryKey(PteMptradpdeInfo record);

}
