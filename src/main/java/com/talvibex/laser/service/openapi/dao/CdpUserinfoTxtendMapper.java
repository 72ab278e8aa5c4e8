/*
 * MyBatis mapper interface of read-only lookups. Results come back as UmUserDomainBeans, as lists
 * of cdpQueryMemberSpecialDiscountsCom or String, as a single String, or as
 * CdpQueryUserinfoTxtendDomain. Callers pass either a parameter map whose keys the bound statement
 * reads by name, or plain values.
 */
package com.talvibex.laser.service.openapi.dao;

import com.talvibex.laser.service.openapi.domain.UmUserDomainBeans;
import com.talvibex.laser.service.openapi.model.CdpQueryUserinfoTxtendDomain;
import com.talvibex.laser.service.openapi.model.cdpQueryMemberSpecialDiscountsCom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface CdpUserinfoTxtendMapper {
    UmUserDomainBeans queryBrandInfo(Map<String,Object> map);

    UmUserDomainBeans queryUserCardNo(Map<String,Object> params);

    UmUserDomainBeans queryUserInfoCodeByShopCode(Map<String,Object> params);

    /**
     * The parameter is declared as HashMap, so a caller holding another Map type must copy it into
     * a HashMap first.
     */
    UmUserDomainBeans queryUserInfoCodeBymembercode(HashMap<String,Object> params);

    List<cdpQueryMemberSpecialDiscountsCom> queryMemberSpecialDiscounts(Map memberSpecialDiscounts);

    List<cdpQueryMemberSpecialDiscountsCom> queryHasSpecialDiscount(String memberCode, String shopCode);

    /**
     * 查询会员有效性
     * @param code
     * @return
     */
    List<String> queryUserrightsRangelist(@Param("code") String code);

    String queryDgName(Map<String, Object> params);

    CdpQueryUserinfoTxtendDomain queryUserInfoQueryPage(Map<String, Object> params);
}
