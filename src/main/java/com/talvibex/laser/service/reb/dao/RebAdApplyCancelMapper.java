/*
 * Declares data access for ad-apply cancel records. It writes through RebAdApplyCancelReq objects
 * and reads back RebAdApplyCancelResp objects, with Long keys, a map-filtered query and count, and
 * state updates by code or by primary key.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.vo.req.RebAdApplyCancelReq;
import com.talvibex.laser.service.reb.vo.resp.RebAdApplyCancelResp;

import java.util.List;
import java.util.Map;

public interface RebAdApplyCancelMapper extends BaseSupportDao {

	int insert(RebAdApplyCancelReq rebAdApplyCancelReq);

	RebAdApplyCancelResp selectByPrimaryKey(Long id);

	List<RebAdApplyCancelResp> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> params);

	RebAdApplyCancelResp getByCode(Map<String, Object> params);

    int updateByPrimaryKey(RebAdApplyCancelReq rebAdApplyCancelReq);

	int updateStateByPrimaryKey(Map<String, Object> params);

}
