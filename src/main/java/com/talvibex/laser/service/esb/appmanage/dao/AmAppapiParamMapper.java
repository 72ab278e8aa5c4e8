/*
 * Declares data-access operations on AmAppapiParam records through BaseSupportDao: reads and
 * writes by primary key or unique key, and a delete by API code. It also has several list queries
 * taking a parameter map, a count, state updates, and a lookup over several codes.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmAppapiParam;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmAppapiParamMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer appapiParamId);

    int insert(AmAppapiParam record);
    
    int deleteByApiCode(Map<String, Object> map);

    int insertSelective(AmAppapiParam record);

    AmAppapiParam selectByPrimaryKey(Integer appapiParamId);

    /**
     * The unique-key lookup takes a parameter map, while updateByUniqueKey takes a record, so the
     * key fields arrive in different forms.
     */
    AmAppapiParam selectByUniqueKey(Map<String, Object> map);

    int updateByPrimaryKeySelective(AmAppapiParam record);

    List<AmAppapiParam> queryAppapiList(Map<String, Object> map);

    List<AmAppapiParam> queryParamList(Map<String, Object> map);

    int updateByPrimaryKey(AmAppapiParam record);
    int updateByUniqueKey(AmAppapiParam record);
    List<AmAppapiParam> queryAppparam(Map<String, Object> map);
    List<AmAppapiParam> query(Map<String, Object> map);
    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
	int updateStateByUniqueKey(Map<String, Object> map);

    List<AmAppapiParam> queryByCodes(Map<String, Object> params);
}
