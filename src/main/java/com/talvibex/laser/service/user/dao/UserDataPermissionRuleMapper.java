/*
 * Declares the MyBatis mapper for UserDataPermissionRule rows with the standard CRUD, query and
 * count methods. Map parameters must carry the keys named in the mapped SQL, and int-returning
 * writes give the affected row count.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UserDataPermissionRule;

import java.util.List;
import java.util.Map;

public interface UserDataPermissionRuleMapper extends BaseSupportDao {
 int deleteByPrimaryKey(Long id);

 int insert(UserDataPermissionRule record);

 int insertSelective(UserDataPermissionRule record);

 List<UserDataPermissionRule> query(Map<String, Object> param);

 int count(Map<String, Object> param);

 int updateStateByCode(Map<String, Object> paramMap);

 int updateStateByPrimaryKey(Map<String, Object> paramMap);

 UserDataPermissionRule getByCode(Map<String, Object> paramMap);

 int delByCode(Map<String, Object> paramMap);

 void insertBatch(List<UserDataPermissionRule> userDataPermissionRules);

 /**
  * Primary keys here are Long, unlike the Integer keys of the Um* mappers, so callers must pass a
  * Long.
  */
 UserDataPermissionRule selectByPrimaryKey(Long id);

 int updateByPrimaryKeySelective(UserDataPermissionRule record);

 int updateByPrimaryKeyWithBLOBs(UserDataPermissionRule record);

 int updateByPrimaryKey(UserDataPermissionRule record);

 /**
  * The rows removed are chosen by whatever keys the map carries. The result is how many were
  * deleted.
  */
 int deleteByParams(Map<String, Object> queryParam);
}
