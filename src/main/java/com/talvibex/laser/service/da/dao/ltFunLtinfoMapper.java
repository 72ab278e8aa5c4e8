/*
 * Declares the MyBatis mapper for the lt data: MyBatis builds the implementation at runtime and
 * binds each method to the mapped statement with the same name, so renaming a method here means
 * renaming that statement too. Methods that return boolean report whether any row was affected.
 * Methods that take a raw Map read their filter keys from that map. The List and int pairs that
 * take the same Map, such as LtInfoList and LtInfoListNum, return the rows and a count for the
 * same criteria.
 */
package com.talvibex.laser.service.da.dao;

import com.talvibex.laser.service.cdp.domain.UmUserinfoByOcodeDomain;
import com.talvibex.laser.service.da.domain.lt.ltFunAreaDomain;
import com.talvibex.laser.service.da.domain.lt.ltFunLtinfoDomain;
import com.talvibex.laser.service.da.domain.lt.ltFunLtinfoReDomain;
import com.talvibex.laser.service.da.domain.lt.ltFunPicturesDomain;
import com.talvibex.laser.service.da.domain.lt.ltFunPrizesDomain;
import com.talvibex.laser.service.da.domain.lt.ltFunUserPrizesDomain;
import com.talvibex.laser.service.da.domain.lt.ltFunUsersDomain;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The annotation lets mapper scanning register this interface as a bean without an XML mapper
 * entry.
 */
@Mapper
public interface ltFunLtinfoMapper {
    /**
     * An insert or update row count is turned into a boolean, so true means at least one row
     * changed and false means none did.
     */
    boolean newLtInfo(ltFunLtinfoDomain ltFunLtinfoDomain);
    boolean newLtArea(ltFunAreaDomain ltFunAreaDomain);
    boolean newLtUser(ltFunUsersDomain ltFunUsersDomain);
    boolean newLtPrize(ltFunPrizesDomain ltFunPrizesDomain);
    /**
     * The raw Map carries any keys the statement reads. Both calls of a list/count pair need the
     * same map so that the count matches the list.
     */
    List<ltFunLtinfoDomain> LtInfoList(Map map);
    int LtInfoListNum(Map map);
    List<ltFunAreaDomain> areaList(@Param("ltId") String ltId);
    List<ltFunPrizesDomain> prizesList(@Param("ltId") String ltId);
    BigDecimal AllProbabilityById(@Param("ltId")String ltId);
    List<ltFunUsersDomain> usersList(@Param("ltId") String ltId);
    boolean LtInfoState(@Param("id") String id);
    boolean NewLtfiles(Map map);
    List<ltFunPicturesDomain> LtfilesList(Map map);
    int LtfilesListNum(Map map);
    boolean LtfilesDel(String id);
    boolean LtfilesUp(Map map);
    boolean LtFunExamine(Map map);
    boolean upLtInfo(ltFunLtinfoDomain ltFunLtinfoDomain);
    boolean uparea(@Param("ltId") String ltId);
    boolean upprizes(@Param("ltId") String ltId);
    boolean upusers(@Param("ltId") String ltId);
    String AllUpointsByUser(String userId);
    List<String> ltIdByUserinfoCode(String unionid);
    List<String> ltIdByUserinfoCode1(String mdCode);

    List<ltFunLtinfoDomain> LtInfoList1(Map map);

    ltFunPrizesDomain syPrizes(String id);

    boolean syPrizes1(@Param("prizeRnum") int prizeRnum, @Param("id")String id);

    boolean newUserPrizes(ltFunUserPrizesDomain ltFunPrizesDomain);

    UmUserinfoByOcodeDomain queryUserinfoByOcode(@Param("hykh")String hykh);

    String queryUserinfoByOcode1(@Param("channelCode2")String channelCode2,@Param("userInfoCode") String userInfoCode);

    String queryUserinfoByOcode2(@Param("channelCode") String channelCode,@Param("userInfoCode") String userInfoCode);

    /**
     * Only the first argument is named. With several arguments MyBatis exposes the unnamed one as
     * param2 or arg1.
     */
    String queryUserinfoByOcode3(@Param("channelCode")String channelCode, String userInfoCode);

    List<ltFunUserPrizesDomain> prizeList(@Param("userinfoCode") String userinfoCode,@Param("channelCode") String channelCode);

    String datastate3(@Param("ltId") String ltId);

    ltFunPrizesDomain datastate31(@Param("ltId") String ltId);

    ltFunLtinfoDomain funInfoOne(String ltId);

    int useTimes(@Param("userinfoCode") String userinfoCode,@Param("id") String id);

    int useTimesToday(@Param("userinfoCode") String userinfoCode,@Param("id") String id, @Param("startTime")String startTime, @Param("endTime")String endTime);

    String getPromotionCode(String ltId);

    List<ltFunLtinfoReDomain> prizeTjList(Map map);

    int prizeTjListNum(Map map);

    UmUserinfoByOcodeDomain queryUserinfoByOcodee(@Param("userinfoCode") String userinfoCode);

    String mdCode(@Param("channelCode") String channelCode, @Param("userInfoCode") String userInfoCode);

    String qy1(String ltId);

    Map qy2(String ltId);

    int allPrizesNumber(String ltId);

    String lastPm(String ltId);

    boolean yhqUp(@Param("yhqCode") String yhqCode, @Param("id") String id);

    List<ltFunLtinfoDomain> LtInfoListAll();

    List<ltFunLtinfoDomain> LtInfoListAll1();

    List<ltFunLtinfoDomain> LtInfoListAll2();

    /**
     * Takes no arguments, so the statement acts on rows picked by its own conditions.
     */
    boolean prizeTimeUp();

    int isExist(@Param("id") String id, @Param("code") String code);

    boolean inserShop(@Param("ddh") String ddh, @Param("id") String id);

    String funInfoOneName(String id);
}
