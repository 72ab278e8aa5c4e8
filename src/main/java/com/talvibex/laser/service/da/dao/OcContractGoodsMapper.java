package com.talvibex.laser.service.da.dao;

import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * The goods lines of the orders (contract core's oc_contract_goods) and the store performance
 * reads: a store (mdCode) holds its members (um_userinfo of parent code mdCode); a member's guide
 * is its employee_code.
 */
public interface OcContractGoodsMapper extends BaseSupportDao {

    List<OcContractGoods> query(Map<String, Object> map);

    /** the user's store (mdCode) and role name (isDz) */
    Map isDz(String userinfoCode);

    Set<String> allmInMd(String mdCode);

    Integer hyslInMd(String mdCode);

    Integer hyslInMdToday(String mdCode);

    /** the orders (dds) and their money (ddje) of the members */
    Map ddsAndDdje(@Param("codes") Set<String> codes);

    /** the refunds (tds) and their money (tdje) of the members */
    Map tdsAndTdje(@Param("codes") Set<String> codes);

    Map ddsAndDdjeToday(@Param("codes") Set<String> codes);

    Map tdsAndTdjeToday(@Param("codes") Set<String> codes);

    /** the members that have a guide */
    Set<String> codeHasDg(@Param("codes") Set<String> codes);

    Integer slHasDg(@Param("codes") Set<String> codes);

    Integer slHasDgToday(@Param("codes") Set<String> codes);

    /** the members without a guide */
    Set<String> codeHasNoDg(@Param("codes") Set<String> codes);

    Integer slHasNoDg(@Param("codes") Set<String> codes);

    Integer slHasNoDgToday(@Param("codes") Set<String> codes);

    /** the guides (employees) of the store */
    Set<Map> userinfoCodeByYggh(String mdCode);

    /** the member of a card number */
    String hyCodeByHykh(String hykh);

    /** the members of a guide */
    Set<String> HyByUserinfoCode(String userinfoCode);

    Map ddsAndDdjeDate(@Param("codes") Set<String> codes, @Param("startTime") String startTime, @Param("endTime") String endTime, @Param("hyCode") String hyCode);

    Map tdsAndTdjeDate(@Param("codes") Set<String> codes, @Param("startTime") String startTime, @Param("endTime") String endTime, @Param("hyCode") String hyCode);

    /** the orders (ddh) with their member (hyCode) */
    List<Map> ddbyDd(@Param("codes") Set<String> codes, @Param("startTime") String startTime, @Param("endTime") String endTime, @Param("hyCode") String hyCode);

    /** the guide of a member */
    String ddbySh(String hyCode);

    /** a user's name, card number (hykh) and phone */
    Map ddbyUserinfo(String userinfoCode);

    /** a paid order's pay time (times) and trade number (jybm) */
    Map ddbyClear(String contractBillcode);

    /** an order's goods: picture, name, num, types, dj (price), zj (money) */
    List<Map> ddByGoods(String contractBillcode);
}
