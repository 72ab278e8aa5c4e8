/*
 * Declares third-party member operations published under openapi codes without the member segment:
 * card creation, two member queries, profile modification and special discount rates. Each takes
 * the request as one string, resStream. Three of the five declare throws Exception, so callers of
 * those must handle any checked exception.
 */
package com.talvibex.laser.service.openapi.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.openapi.model.CdpQueryUserinfoTxtendDomain;
import com.talvibex.laser.service.openapi.model.cdpQueryMemberSpecialDiscountsCom;

import java.util.List;

/**
 * Description: 会员接口
 *
 */

@ApiService(id = "cdpUserinfoTxtend", name = "会员", description = "会员")
public interface  UserinfoTxtendService {

    @ApiMethod(code = "openapi.cdpCreateMember", name = "第三方会员开卡", paramStr = "resStream", description = "第三方会员开卡")
    String cdpCreateMember(String resStream);


    @ApiMethod(code = "openapi.cdpQueryMembers", name = "第三方会员查询", paramStr = "resStream", description = "第三方会员查询")
    CdpQueryUserinfoTxtendDomain cdpQueryMembers(String resStream) throws Exception;


    /**
     * Modification answers with an HtmlJsonReBean, whereas creation returns a plain String.
     */
    @ApiMethod(code = "openapi.cdpModifyMemberInfo", name = "第三方会员修改", paramStr = "resStream", description = "第三方会员修改")
    HtmlJsonReBean cdpModifyMemberInfo(String resStream) throws Exception;
    
    
    @ApiMethod(code = "openapi.cdpQueryMemberSpecialDiscounts", name = "会员获取会员的特殊折扣率", paramStr = "resStream", description = "会员获取会员的特殊折扣率")
    List<cdpQueryMemberSpecialDiscountsCom> cdpQueryMemberSpecialDiscounts(String resStream) throws Exception;

    /**
     * Returns the same CdpQueryUserinfoTxtendDomain as cdpQueryMembers but, unlike it, declares no
     * checked exception.
     */
    @ApiMethod(code = "openapi.cdpQueryMembers2", name = "第三方会员查询2", paramStr = "resStream", description = "第三方会员查询2")
    CdpQueryUserinfoTxtendDomain cdpQueryMembers2(String resStream);

}
