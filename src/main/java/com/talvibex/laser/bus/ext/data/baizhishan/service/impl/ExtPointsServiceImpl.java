/*
 * Handles member points requests that arrive as raw maps: adding or deducting points, reading a
 * balance, and paging the point history. Each public method rejects an empty map or a blank tenant
 * and converts the map into a typed bean through a JSON round trip. It then turns the app user id
 * into a local user through getUserDamein. That method first tries the inherited getUmUser and, on
 * a miss, fetches the profile from BusUserService and registers a new user with sendOpenUserinfo.
 * The points work is done by the inherited sendUpointsClear, getUpointsByUser and
 * queryUpointsListPage. Failures come back as a ReturnBean holding "-1" and a message.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.service.impl;

import com.talvibex.laser.bus.ext.data.baizhishan.common.respone.ReturnBean;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.AppUser;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.upm.AppUpoints;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.upm.QueryUpoints;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.upm.UpmUpoints;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.upm.UpmUpointsClearDomain;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.upm.UpmUpointsList;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserDomainBean;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserReDomain;
import com.talvibex.laser.bus.ext.data.baizhishan.service.BusUserService;
import com.talvibex.laser.bus.ext.data.baizhishan.service.ExtPointsService;
import com.talvibex.laser.bus.ext.data.baizhishan.supbase.BusBaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult2;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Map;

import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;

public class ExtPointsServiceImpl extends BusBaseService  implements ExtPointsService {

    /**
     * Injected; used only by getUserDamein, to fetch the app profile when no local user exists.
     */
    @Autowired
    private BusUserService busUser;

    /***
     * @description 会员积分
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public ReturnBean savePoints(Map<String, Object> resStream, String tenantCode){
        if (MapUtil.isEmpty(resStream) || StringUtil.isBlank(tenantCode)) {
            return new ReturnBean("-1","参数错误");
        }
        // The map is written to JSON and parsed back, so its keys land on the matching AppUpoints
        // fields.
        AppUpoints appUpoints=(AppUpoints) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),AppUpoints.class);
        if(StringUtils.isBlank(appUpoints.getUserId())){
            logger.error("busdata.BusBaseService.savePoints appUpoints is null",JsonUtil.buildNormalBinder().toJson(resStream));
            return new ReturnBean("-1","用户信息为空");
        }
        // This lookup sits outside the try, so an ApiException raised while creating the user
        // reaches the caller instead of becoming "-1".
        UmUserReDomain user = getUserDamein(appUpoints.getUserId(),tenantCode);
        if(null == user){
            logger.error("busdata.BusBaseService.savePoints user is null",JsonUtil.buildNormalBinder().toJson(resStream));
            return new ReturnBean("-1","用户信息为空");
        }
        try{
            //积分
            UpmUpointsClearDomain upointsClearDomain=new UpmUpointsClearDomain();
            // For a user created by getUserDamein this value is always "buy".
            upointsClearDomain.setLevelUserqua(user.getUserinfoQuality());
            upointsClearDomain.setTenantCode(tenantCode);
            upointsClearDomain.setUpointsType(appUpoints.getUpointsType());
            upointsClearDomain.setUpointsOpType(appUpoints.getUpointsOpType());
            upointsClearDomain.setUpointsClearOpmark(appUpoints.getUpointsOpmark());
            // The sign of the amount picks the direction. For example, 30 gives direction "0" and
            // amount 30, while -30 gives "2" and amount 30. A null amount throws inside the try
            // and returns "操作失败".
            if (appUpoints.getUpointsNum().compareTo(BigDecimal.ZERO) >= 0) {
                upointsClearDomain.setUpointsClearDirection("0");
            }else{
                upointsClearDomain.setUpointsClearDirection("2");
                // The bean itself is changed, so the next step reads the absolute value.
                appUpoints.setUpointsNum(BigDecimal.ZERO.subtract(appUpoints.getUpointsNum()));
            }
            upointsClearDomain.setUpointsClearNum(appUpoints.getUpointsNum());
            upointsClearDomain.setPointsRuleApi("app");
            upointsClearDomain.setMemberCode(user.getUserPcode());
            upointsClearDomain.setMemberName(user.getUserNickname());
            // For a user created here, the ocode is the app user id.
            upointsClearDomain.setUpointsListExcode(user.getUserOcode());
            sendUpointsClear(upointsClearDomain);
        }catch (Exception e) {
            logger.error("busdata.BusBaseService.queryPoints.e", JsonUtil.buildNormalBinder().toJson(e));
            return new ReturnBean("-1","操作失败");
        }
        // Success carries no payload.
        return new ReturnBean(null);
    }




    @Override
    public ReturnBean getPoints(Map<String, Object> resStream, String tenantCode) {
        if (MapUtil.isEmpty(resStream) || StringUtil.isBlank(tenantCode)) {
            return new ReturnBean("-1","参数错误");
        }
        AppUpoints appUpoints=(AppUpoints) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),AppUpoints.class);
        if(StringUtils.isBlank(appUpoints.getUserId())){
            return new ReturnBean("-1","用户信息为空");
        }
        // getPoints has no try, so exceptions from getUserDamein or the balance lookup reach the
        // caller.
        UmUserReDomain user = getUserDamein(appUpoints.getUserId(),tenantCode);
        if(null == user){
            logger.error("busdata.BusBaseService.getPoints user is null",JsonUtil.buildNormalBinder().toJson(resStream));
            return new ReturnBean("-1","用户信息为空");
        }
        // The balance is looked up by the local user's pcode, not by the app user id.
        UpmUpoints upoint = getUpointsByUser(user.getUserPcode(),appUpoints.getUpointsType(),tenantCode);
        // A missing record gives a successful reply with an empty UpmUpoints rather than an error.
        if(null == upoint){
            return new ReturnBean(new UpmUpoints());
        }
        return new ReturnBean(upoint);
    }

    /***
     * @description 查询积分流水
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public ReturnBean queryPoints(Map<String, Object> resStream, String tenantCode) {
        if (MapUtil.isEmpty(resStream) || StringUtil.isBlank(tenantCode)) {
            return new ReturnBean("-1","参数错误");
        }
        // QueryUpoints also carries the direction, rows and page fields that drive paging.
        QueryUpoints appUpoints=(QueryUpoints) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),QueryUpoints.class);
        if(StringUtils.isBlank(appUpoints.getUserId())){
            return new ReturnBean("-1","用户信息为空");
        }
        UmUserReDomain user = getUserDamein(appUpoints.getUserId(),tenantCode);
        if(null == user){
            logger.error("busdata.BusBaseService.queryPoints user is null",JsonUtil.buildNormalBinder().toJson(resStream));
            return new ReturnBean("-1","用户信息为空");
        }
        try{
            // Only this paging call is covered by the try. A failed user lookup or creation
            // happens earlier and is not caught here.
            QueryResult<UpmUpointsList> upmUpointsListQueryResult = queryUpointsListPage(user.getUserPcode(), appUpoints.getUpointsType(), appUpoints.getUpointsListDirection(), tenantCode, appUpoints.getRows(), appUpoints.getPage());
            // Only the page info and the rows are copied into the returned result.
            SupQueryResult2<UpmUpointsList> queryResult=new SupQueryResult2();
            queryResult.setPageTools(upmUpointsListQueryResult.getPageTools());
            queryResult.setRows(upmUpointsListQueryResult.getRows());
            return new ReturnBean(queryResult);
        }catch (Exception e) {
            logger.error("busdata.BusBaseService.queryPoints.e", JsonUtil.buildNormalBinder().toJson(e));
            return new ReturnBean("-1","操作失败");
        }
    }

    /***
     * @description 获取用户信息
     * @param appUserId
     * @param tenantCode
     * @return
     */
    private UmUserReDomain getUserDamein(String appUserId, String tenantCode) {
        // A local user is tried first, so the remote fetch and the creation run only on the first
        // request for an app user.
        UmUserReDomain user = getUmUser(appUserId,tenantCode);
        if(null == user){
            AppUser userById = busUser.getUserById(appUserId,tenantCode);
            if(null == userById){
                // A missing app profile makes every caller answer "用户信息为空".
                logger.error("busdata.BusBaseService.savePoints user is null", appUserId);
                return null;
            }
            try{
                //创建用户
                UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
                umUserDomainBean.setTenantCode(tenantCode);
                umUserDomainBean.setUserTel(userById.getPhone());
                umUserDomainBean.setUserNickname(userById.getNickname());
                umUserDomainBean.setUserImgurl(userById.getHeadPic());
                // The app user id fills the info ocode, the company name, the user ocode and the
                // user name.
                umUserDomainBean.setUserinfoOcode(userById.getId());
                umUserDomainBean.setUserinfoCompname(userById.getId());
                umUserDomainBean.setUserOcode(userById.getId());
                umUserDomainBean.setUserName(userById.getId());
                // Every user created here gets type 1 and quality "buy".
                umUserDomainBean.setUserinfoType(1);
                umUserDomainBean.setUserinfoQuality("buy");
                // A blank create time leaves gmtValid unset. Otherwise it must match the pattern,
                // as in "2024-03-22 10:15:00"; any other format throws and is wrapped below.
                if(StringUtils.isNotBlank(userById.getCreateTime())){
                    SimpleDateFormat dateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    umUserDomainBean.setGmtValid(dateFormat.parse(userById.getCreateTime()));
                }
                // The returned code becomes the user's pcode, which the points calls key on. A
                // blank code is treated as a failed creation.
                String userinfoCode = sendOpenUserinfo(umUserDomainBean);
                if(StringUtil.isBlank( userinfoCode)) {
                    logger.error("busdata.BusBaseService.savePoints user is eror", appUserId);
                    return null;
                }
                // The result is built from the values just sent rather than read back, and holds
                // only the fields the points methods use.
                user = new UmUserReDomain();
                user.setUserPcode(userinfoCode);
                user.setUserNickname(userById.getNickname());
                user.setUserTel(userById.getPhone());
                user.setUserinfoQuality(umUserDomainBean.getUserinfoQuality());
                user.setUserOcode(umUserDomainBean.getUserOcode());
            }catch (Exception e) {
                // Any failure while creating the user, including a date parse error, is raised as
                // an ApiException instead of returning null.
                throw new ApiException("busdata.BusBaseService.execute.post", e);
            }
        }
        return user;
    }
}
