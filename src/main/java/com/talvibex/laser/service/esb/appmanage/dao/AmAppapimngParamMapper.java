/*
 * Declares data-access operations on AmAppapimngParam records through BaseSupportDao: primary-key
 * reads, writes and deletes, and a delete by API code. It also has four list queries and a count
 * driven by a parameter map, and state and flag updates.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmAppapimngParam;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmAppapimngParamMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer appapimngParamId);

    int insert(AmAppapimngParam record);
    int deleteByApiCode(Map<String, Object> map);

    int insertSelective(AmAppapimngParam record);

    List<AmAppapimngParam> query(Map<String, Object> map);
    List<AmAppapimngParam> queryParamList(Map<String, Object> map);
    List<AmAppapimngParam> queryAppapimngList(Map<String, Object> map);
    List<AmAppapimngParam> queryAppparam(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    AmAppapimngParam selectByPrimaryKey(Integer appapimngParamId);

    int updateByPrimaryKeySelective(AmAppapimngParam record);

    int updateByPrimaryKey(AmAppapimngParam record);

    /**
     * Like updateApiFlag on AmAppapimngMapper, it takes only the key, so the caller cannot choose
     * the flag value.
     */
    int updateParamFlag(Integer appapimngParamId);

}
