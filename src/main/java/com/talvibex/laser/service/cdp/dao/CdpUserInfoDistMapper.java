/*
 * MyBatis mapper for user-info distribution data. query and count take a parameter map; the other
 * methods take single codes or several named values and return strings, raw maps, an int or a
 * boolean. Methods with several arguments mostly name each one with @Param so the mapping can
 * refer to it by that name.
 */
package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.model.CdpUserInfoDist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface CdpUserInfoDistMapper extends BaseSupportDao {

    /**
     * Takes the same kind of map as count below, so one filter can give both the rows and their
     * total.
     */
    List<CdpUserInfoDist> query(Map<String, Object> params);

    int count(Map<String, Object> params);


    /**
     * Raw Map rows, whose keys are the column names or aliases chosen in the mapping.
     */
    List<Map> wddg1(String tenantCode);

    String wddg2(String groupCode);

    String wddg3(String memberCode);

    Map xgdg1(String memberCode);

    Map xgdg2(String departCode);

    String xgdg3(String dgCode);

    String xgdg31(String memberCode);

    Map xgdg32(String memberCode);

    void xgdg4(@Param("dgName")String dgName,@Param("dgCode")String dgCode, @Param("md")String md,@Param("mdCode")String mdCode, @Param("userstoreCode")String userstoreCode,@Param("qyCode")String qyCode,@Param("qyName")String qyName,@Param("userinfoCode")String userinfoCode,@Param("channelCode")String channelCode);

    void xgdg5(@Param("dgCode")String dgCode,@Param("dgName")String dgName,@Param("memberCode")String memberCode,@Param("userInfoCode")String userInfoCode,@Param("gmtModified")String gmtModified);

    int xgdg6(@Param("memberCode")String memberCode,@Param("userInfoCode") String userInfoCode);

    void xgdg7(@Param("random")String random,@Param("memberCode")String memberCode,@Param("userInfoCode")String userInfoCode,@Param("memberName")String memberName,@Param("userinfoCoded")String userinfoCoded,@Param("dgName")String dgName,@Param("gmtCreate")String gmtCreate,@Param("gmtModified")String gmtModified);

    String xgdg8(@Param("userinfoCode")String userinfoCode,@Param("channelCode")String channelCode);

    String xgdg81(String userinfoCode);

    boolean xgdg82(String userCode, String mdName, String storeCode);
}
