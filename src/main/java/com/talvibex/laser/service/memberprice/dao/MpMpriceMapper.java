/*
 * Declares the MyBatis mapper calls for MpMprice rows, the widest set in this group: besides the
 * usual insert, select, update and delete by integer id, map-driven query and count, and state
 * change by code or id, it adds date-based and distinct queries, lookup by name and an update by
 * code.
 */
package com.talvibex.laser.service.memberprice.dao;

import com.talvibex.laser.service.memberprice.model.MpMprice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MpMpriceMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(MpMprice record);

    int insertSelective(MpMprice record);

    List<MpMprice> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);
    int updateStateMpMpriceModelByGoodsClass(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);
    int updateStateByPrimaryKeycode(Map<String, Object> paraMap);

    MpMprice getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

    void insertBatch(List<MpMprice> list);

    MpMprice selectByPrimaryKey(Integer id);
    
    /**
     * Looks a row up by a String argument, unlike selectByPrimaryKey, which takes the Integer id.
     */
    MpMprice selectByPrimaryKeyopcode(String ioppoint);
    
    int updateByPrimaryKeySelective(MpMprice record);

    int updateByPrimaryKey(MpMprice record);
    
    /**
     * Date-based listing; countDate is its matching count call.
     */
    List<MpMprice> queryByDate(Map<String, Object> paraMap);
    int countDate(Map<String, Object> paraMap);

    /**
     * Distinct listing; countDistinct is its matching count call.
     */
    List<MpMprice> queryDistinct(Map<String, Object> paraMap);

    int countDistinct(Map<String, Object> paraMap);

	MpMprice getByName(Map<String, Object> paraMap);
	
	int updateMpLockAmoutByCode(Map<String,Object> param);
}
