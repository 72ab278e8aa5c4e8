/*
 * Binds DisOauthToken reads and writes to the MyBatis mapped statement named after each method.
 * Beside the standard statements it has one query that takes no arguments.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisOauthToken;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisOauthTokenMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer oauthTokenId);

    int insert(DisOauthToken record);

    int insertSelective(DisOauthToken record);

    List<DisOauthToken> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DisOauthToken getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisOauthToken> list);

    DisOauthToken selectByPrimaryKey(Integer oauthTokenId);

    int updateByPrimaryKeySelective(DisOauthToken record);

    int updateByPrimaryKey(DisOauthToken record);
    /**
     * Takes no arguments, so its statement cannot be narrowed per call; it returns an empty list
     * when no row qualifies.
     */
    List<DisOauthToken> queryExt();
}
