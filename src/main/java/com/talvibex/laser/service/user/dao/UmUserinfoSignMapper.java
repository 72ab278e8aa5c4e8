/*
 * Declares the MyBatis mapper for UmUserinfoSign rows, addressed by an Integer umusId or by
 * code-keyed Map parameters that must match the mapped SQL. Writes returning int report affected
 * rows.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUserinfoSign;

import java.util.List;
import java.util.Map;

/**
* 用户签点
*/
public interface UmUserinfoSignMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer umusId);
    
    int insert(UmUserinfoSign record);

    int insertSelective(UmUserinfoSign record);

    List<UmUserinfoSign> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    UmUserinfoSign getByCode(Map<String, Object> paramMap);

    int delByCode(Map<String, Object> paramMap);

    /**
     * The unannotated list is exposed to the statement as list. The void return gives no count.
     */
    void insertBatch(List<UmUserinfoSign> umUserinfoSigns);

    UmUserinfoSign selectByPrimaryKey(Integer umusId);

    int updateByPrimaryKeySelective(UmUserinfoSign record);

    int updateByPrimaryKey(UmUserinfoSign record);

	int UserinfoSignBuyOcode(Map<String, Object> updateMap);

    int updateUserinfoSignByCode(Map<String, Object> map);
}
