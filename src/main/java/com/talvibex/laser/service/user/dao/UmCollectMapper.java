/*
 * Declares the operations on UmCollect records: count, lookup and listing by a map of criteria,
 * single and batch inserts, updates, and deletes. It also has a paired count and list whose rows
 * come back as UmUserinfoDataModel.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmCollect;
import com.talvibex.laser.service.user.model.UmUserinfoDataModel;
import java.util.List;
import java.util.Map;

public interface UmCollectMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int countCollectTypeBigData(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmCollect getByCode(Map<String, Object> map);

	int insert(UmCollect record);

	int insertBatch(List<UmCollect> list);

	List<UmCollect> query(Map<String, Object> map);

	/**
	 * Rows come back as UmUserinfoDataModel, not UmCollect. The same map can be passed here and to
	 * countCollectTypeBigData.
	 */
	List<UmUserinfoDataModel> queryCollectTypeBigData(Map<String, Object> map);

	UmCollect selectByPrimaryKey(Integer id);

	int updateByOpCode(Map<String, Object> map);

	int updateByPrimaryKeySelective(UmCollect record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
