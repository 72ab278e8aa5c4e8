package com.talvibex.laser.service.ext.maihe.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * Exposes user and supplier sync as ESB operations under service id "exUser". Callers bind by the
 * "mh.exUser." codes. Arguments bind by the names in paramStr, and several of those names differ
 * from the Java parameter names. sendDelExUserUserinfo, queryExUserUserinfo and
 * sendUpdateUserUserinfoBack declare "map", and sendUpdateExUserUserinfo declares "umUserinfoDomain"
 * while its parameter is the OA callback's JSON text. Callers must send the paramStr name, so
 * changing it is a breaking change for them even when the Java signature stays the same. Only
 * queryExUserUserinfo declares ApiException. It returns a QueryResult rather than a single record.
 * Create takes a typed UmUserDomainBean, while delete, enable and disable take untyped maps whose
 * keys are not checked at compile time.
 */
@ApiService(id = "exUser", name = "用户", description = "")
public interface ExUserService {

    /****
     * 用户同步新增
     * @param umUserDomainBean
     * @return
     */
    @ApiMethod(code = "mh.exUser.sendSaveExUserUserinfo", name = "用户同步新增", paramStr = "umUserDomainBean", description = "")
    String sendSaveExUserUserinfo(UmUserDomainBean umUserDomainBean);


    /***
     * 用户同步更新
     * @param umUserinfoDomain
     * @return
     */

    @ApiMethod(code = "mh.exUser.sendUpdateExUserUserinfo", name = "用户同步更新", paramStr = "umUserinfoDomain", description = "")
    String sendUpdateExUserUserinfo(String umUserinfoDomain);


    /***
     * 用户同步删除
     * @param umUserinfoDomain
     * @return
     */

    @ApiMethod(code = "mh.exUser.sendDelExUserUserinfo", name = "用户同步删除", paramStr = "map", description = "")
    String sendDelExUserUserinfo(Map<String, Object> umUserinfoDomain);

    /***
     * 启用用户
     * @param map
     * @return
     */
    @ApiMethod(code = "mh.exUser.sendStarExUserUserinfo", name = "启用用户", paramStr = "map", description = "1029")
    String sendStarExUserUserinfo(Map<String, Object> map);


    /***
     * 停用用户
     * @param map
     * @return
     */

    @ApiMethod(code = "mh.exUser.sendStopExUserUserinfo", name = "停用用户", paramStr = "map", description = "1029")
    String sendStopExUserUserinfo(Map<String, Object> map);


    /***
     * 同步用户
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "mh.exUser.sendSaveUserinfo", name = "同步用户", paramStr = "resStream,tenantCode", description = "")
    String sendSaveUserinfo(Map<String, Object> resStream, String tenantCode);

    /****
     * 查询供应商
     *  @param map
     * @return
     */
    @ApiMethod(code = "mh.exUser.queryExUserUserinfo", name = "查询供应商", paramStr = "map", description = "查询供应商")
    QueryResult<UmUserinfoDomainBean> queryExUserUserinfo(Map<String, Object> map) throws ApiException;

    /***
     * 回写用户同步信息
     * @param param
     * @return
     */
    @ApiMethod(code = "mh.exUser.sendUpdateUserUserinfoBack", name = "回写用户同步信息", paramStr = "map", description = "")
    String sendUpdateUserUserinfoBack(Map<String, Object> param);
}
