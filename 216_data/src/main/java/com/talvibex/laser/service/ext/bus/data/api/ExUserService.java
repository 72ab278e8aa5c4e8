/*
 * Declares the user operations published on the service bus under id exUser, each bound to a
 * busdata.exUser.<methodName> code through @ApiMethod. Creation takes a UmUserDomainBean while
 * update takes a UmUserinfoDomain. The delete, enable, disable, write-back and employee calls take
 * a plain map, and every method except the query returns a String.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

@ApiService(id = "exUser", name = "用户", description = "")
public interface ExUserService {

    @ApiMethod(code = "busdata.exUser.sendSaveExUserUserinfo", name = "用户同步新增", paramStr = "umUserDomainBean", description = "")
    public String sendSaveExUserUserinfo(UmUserDomainBean umUserDomainBean);


    @ApiMethod(code = "busdata.exUser.sendUpdateExUserUserinfo", name = "用户同步更新", paramStr = "umUserinfoDomain", description = "")
    public String sendUpdateExUserUserinfo(UmUserinfoDomain umUserinfoDomain);

    @ApiMethod(code = "busdata.exUser.sendDelExUserUserinfo", name = "用户同步删除", paramStr = "map", description = "")
    public String sendDelExUserUserinfo(Map<String, Object> map);

    /**
     * The enable and disable methods carry the same description value in their annotations, and
     * both pass their map argument through untyped.
     */
    @ApiMethod(code = "busdata.exUser.sendStarExUserUserinfo", name = "启用用户", paramStr = "map", description = "1029")
    public String sendStarExUserUserinfo(Map<String, Object> map);

    @ApiMethod(code = "busdata.exUser.sendStopExUserUserinfo", name = "停用用户", paramStr = "map", description = "1029")
    public String sendStopExUserUserinfo(Map<String, Object> map);


    /**
     * This is the only method here with two arguments, and paramStr lists resStream before
     * tenantCode to match the parameter order.
     */
    @ApiMethod(code = "busdata.exUser.sendSaveUserinfo", name = "同步用户", paramStr = "resStream,tenantCode", description = "")
    public String sendSaveUserinfo(Map<String, Object> resStream, String tenantCode);

    /**
     * This is the only method in this interface that declares ApiException, and the only one that
     * returns a query-result wrapper instead of a String.
     */
    @ApiMethod(code = "busdata.exUser.queryExUserUserinfo", name = "查询供应商", paramStr = "map", description = "查询供应商")
    public SupQueryResult<UmUserinfoDomain> queryExUserUserinfo(Map<String, Object> map) throws ApiException;


    @ApiMethod(code = "busdata.exUser.sendUpdateUserUserinfoBack", name = "回写用户同步信息", paramStr = "map", description = "")
    public String sendUpdateUserUserinfoBack(Map<String, Object> map);

    @ApiMethod(code = "busdata.exUser.saveEmployeePlus", name = "获取企业微信用户数据并新增", paramStr = "map", description = "")
    public String saveEmployeePlus(Map<String, Object> map);

}
