package com.talvibex.laser.service.da.dao;

import com.talvibex.laser.service.da.domain.DaVipUserinfoDomain;
import com.talvibex.laser.service.da.domain.DisUmUserinfoDomain;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * The vip summary (da_vip_userinfo) and the channel members it is synced from.
 */
public interface VipCurrencyMapper extends BaseSupportDao {

    List<DaVipUserinfoDomain> queryVipList(Map<String, Object> map);

    Long queryVipCount(Map<String, Object> map);

    DaVipUserinfoDomain getVipInfoBydaUserinfoId(Object daUserinfoId);

    /** the brand channels' users (dis_channel) */
    List<DisUmUserinfoDomain> queryDisUserInfoList();

    /** the members of one channel (channelCode, memberCode) in the summary's shape */
    List<DaVipUserinfoDomain> queryVipListForBigTable(Map<String, Object> map);

    Integer updateVipUserInfo(DaVipUserinfoDomain daVipUserinfoDomain);

    Integer syncVipInfo1(DaVipUserinfoDomain daVipUserinfoDomain);
}
