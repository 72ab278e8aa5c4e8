/*
 * Goods class relations handled as sets: counted, queried and deleted by map filters, and inserted
 * in batches, with no id-keyed or single-record method.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsGoodsClassRel;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsGoodsClassRelMapper.xml.
 */
public interface RsGoodsClassRelMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int insertBatch(List<RsGoodsClassRel> list);

	List<RsGoodsClassRel> query(Map<String, Object> map);
}
