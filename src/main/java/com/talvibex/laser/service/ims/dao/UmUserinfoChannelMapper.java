package com.talvibex.laser.service.ims.dao;

import com.talvibex.laser.service.ims.domain.TimingPushUserDomain;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ims.domain.UmUserinfoChannel;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * The brand members and guides (um_userinfo_channel): guides by their number, members by brand,
 * and the members changed in a time window for the push to CDP.
 */
public interface UmUserinfoChannelMapper extends BaseSupportDao {

	List<UmUserinfoChannel> query(Map<String, Object> map);

	List<TimingPushUserDomain> pushUser(@Param("startDate") String startDate, @Param("endDate") String endDate);
}
