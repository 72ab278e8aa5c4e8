/*
 * Declares data-access calls for ResEvaluateReply records: map-filtered query and count, single
 * reads, insert, update and delete, and a targeted updateReplyDel.
 */
package com.talvibex.laser.service.evaluate.dao;

import com.talvibex.laser.service.evaluate.model.ResEvaluateReply;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * ResEvaluateReply 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface ResEvaluateReplyMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	ResEvaluateReply getByCode(Map<String, Object> map);

	int insert(ResEvaluateReply record);

	List<ResEvaluateReply> query(Map<String, Object> map);

	ResEvaluateReply selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ResEvaluateReply record);

	int updateReplyDel(@Param("replyId") Integer replyId, @Param("del") Boolean del);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
