/*
 * Fetches user profiles from tenant-configured app endpoints and maps each reply onto AppUser.
 * Each method builds an AppRequest, sends it through a new Facade and, when the code is 200, turns
 * the result into AppUser by writing it to JSON and reading it back. Any other code returns null.
 * getUser sends a token to the "AppUserUrl" value, and getUserById appends the id to the
 * "AppUserIdUrl" value. main runs one lookup against a fixed address and prints the mapped user.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.service.impl;

import com.talvibex.laser.bus.ext.data.baizhishan.common.request.app.AppRequest;
import com.talvibex.laser.bus.ext.data.baizhishan.common.respone.Facade;
import com.talvibex.laser.bus.ext.data.baizhishan.common.respone.app.AppResponse;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.AppUser;
import com.talvibex.laser.bus.ext.data.baizhishan.service.BusUserService;
import com.talvibex.laser.bus.ext.data.baizhishan.supbase.BusBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;

public class BusUserServiceImpl extends BusBaseService implements BusUserService {

    @Override
    public AppUser getUser(String token, String tenantCode){
        Facade facade = new Facade();
        AppRequest appRequest  = new AppRequest();
        appRequest.setUrl(getDdFlag(tenantCode,"AppUserUrl","AppUserUrl"));
        // No HTTP method is set here, so the request goes out with whatever AppRequest carries by
        // default.
        appRequest.setToken(token);
        AppResponse execute = facade.execute(appRequest);
        if(200 == execute.getCode()){
            // getResult has no fixed type, so serialising it and parsing the JSON back is how it
            // becomes the typed AppUser bean.
            AppUser appUser = (AppUser) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(execute.getResult()), AppUser.class);
            return appUser;
        }
        return null;
    }
    /***
     * @description  根据会员id获取会员信息
     * @param userId
     * @return
     */
    @Override
    public AppUser getUserById(String userId, String tenantCode){
        Facade facade = new Facade();
        AppRequest appRequest  = new AppRequest();
        // The id is concatenated with nothing in between. For example, a configured value ending
        // in "id=" and the userId 42 give a URL ending in "id=42".
        String url = getDdFlag(tenantCode,"AppUserIdUrl","AppUserIdUrl")+userId;
        // The resolved URL is logged so that lookups returning null can be traced.
        logger.error("busdata.BusBaseService.getUserById.url",url);
        appRequest.setUrl(url);
        AppResponse execute = facade.execute(appRequest);
        if(200 == execute.getCode()){
            AppUser appUser = (AppUser) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(execute.getResult()), AppUser.class);
            return appUser;
        }
        return null;
    }

    /**
     * Runs one lookup by hand with a fixed id and prints the user as JSON.
     */
    public static void main(String[] args) {
        Facade facade = new Facade();
        AppRequest appRequest  = new AppRequest();
        appRequest.setUrl("http://app.uat.example/mall-system/app/v1/user/mall/getUserInfo?id=1552844261827887105");
        AppResponse execute = facade.execute(appRequest);
        if(200 == execute.getCode()){
            AppUser appUser = (AppUser) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(execute.getResult()), AppUser.class);
            System.out.println(JsonUtil.buildNormalBinder().toJson(appUser));
        }
    }
}
