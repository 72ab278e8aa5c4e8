/*
 * Declares the database calls for CmFchannelReparse records: the same operations as
 * CmFchannelMapper, without insertBatch and updateCallStateByCode.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmFchannelReparse;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmFchannelReparse: the statements its service calls (SQL in mapper XML).
 */
public interface CmFchannelReparseMapper extends BaseSupportDao {

	int insert(CmFchannelReparse record);
	CmFchannelReparse selectByPrimaryKey(Integer id);
	/**
	 * The code to look up travels inside a map, so the caller must use the key names that the
	 * mapped statement reads.
	 */
	CmFchannelReparse getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmFchannelReparse record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	List<CmFchannelReparse> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
