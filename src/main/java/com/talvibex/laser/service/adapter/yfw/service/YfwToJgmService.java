/*
 * Declares a service contract registered through the ApiService annotation, with six operations
 * that each carry an ApiMethod code and a paramStr naming their arguments. Every operation
 * declares ApiException; the interface holds no state and sets no required call order.
 */
package com.talvibex.laser.service.adapter.yfw.service;

import com.talvibex.laser.service.adapter.yfw.domain.OrgEmployeeDomain;
import com.talvibex.laser.service.adapter.yfw.enetity.oc.VdFaccountInfo;
import com.talvibex.laser.service.adapter.yfw.enetity.order.OcContractDomain;
import com.talvibex.laser.service.adapter.yfw.enetity.user.UmUserBean;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;
import java.util.Map;

@ApiService(id = "yfwToJgmService", name = "yfw to jgm", description = "yfw to jgm")
public interface YfwToJgmService {

    /**
     * Both the page number and the tenant code arrive as strings, named in paramStr in the same
     * order as the parameters.
     */
    @ApiMethod(code = "omns.yfw.getUserByPage", name = "获取会员同步", paramStr = "pageNum,tenantCode", description = "获取会员同步")
    void getUserByPage(String pageNum,String tenantCode) throws ApiException;

    /**
     * The paramStr is empty because the method takes no arguments.
     */
    @ApiMethod(code = "omns.yfw.updateIntegral", name = "积分同步", paramStr = "", description = "积分同步")
    void updateIntegral() throws ApiException;

    /**
     * The one map argument carries the query criteria, and this signature places no limit on its
     * keys.
     */
    @ApiMethod(code = "omns.yfw.getUserCoin", name = "积分查询", paramStr = "map", description = "积分查询")
    List<VdFaccountInfo> getUserCoin(Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "omns.yfw.orderSame", name = "订单同步", paramStr = "ocContractDomain", description = "订单同步")
    String orderSame(OcContractDomain ocContractDomain) throws ApiException;


    /**
     * The paramStr lists all five string arguments in declaration order.
     */
    @ApiMethod(code = "omns.yfw.getLogin", name = "示例商户登陆", paramStr = "userName,password,appmanageIcode,tenantCode,isValid", description = "示例商户登陆")
    UmUserBean getLogin(String userName,String password,String appmanageIcode,String tenantCode,String isValid) throws ApiException;

    @ApiMethod(code = "omns.yfwSavemember", name = "保存会员同步", paramStr = "orgEmployeeDomain,employeeNo,username", description = "保存会员同步")
    void savemember(OrgEmployeeDomain orgEmployeeDomain,String employeeNo,String username) throws ApiException;

}
