package com.talvibex.laser.service.ims.dao;

import com.talvibex.laser.service.ims.model.DisChannel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * The brand channels (dis_channel) an order's store company belongs to.
 */
public interface DisChannelMapper extends BaseSupportDao {

	List<DisChannel> query(Map<String, Object> map);

	DisChannel getByCode(Map<String, Object> map);
}
