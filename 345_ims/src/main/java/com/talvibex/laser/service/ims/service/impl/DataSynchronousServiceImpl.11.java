package com.talvibex.laser.service.ims.service.impl;

import com.google.common.collect.ImmutableMap;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ims.common.enums.BrandEnumFour;
import com.talvibex.laser.service.ims.common.enums.BrandEnumTwo;
import com.talvibex.laser.service.ims.dao.UmUserinfoMapper;
import com.talvibex.laser.service.ims.domain.DisChannelDomain;
import com.talvibex.laser.service.ims.domain.ShShsettlUserDomain;
import com.talvibex.laser.service.ims.domain.UmUserDomainBean;
import com.talvibex.laser.service.ims.domain.UmUserinfo;
import com.talvibex.laser.service.ims.domain.UmUserinfoChannel;
import com.talvibex.laser.service.ims.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.ims.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ims.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.ims.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.ims.entity.SalesmanEntity;
import com.talvibex.laser.service.ims.model.UmUserinfoModel;
import com.talvibex.laser.service.ims.service.DataSynchronousService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

public class DataSynchronousServiceImpl extends BaseServiceImpl implements DataSynchronousService {
    @Autowired
    private UmUserinfoMapper umUserinfoMapper;
    private static Logger log = LoggerFactory.getLogger(DataSynchronousServiceImpl.class);

    @Override
    public List<UmUserinfoReDomainBean> queryUserinfoPage(String userinfoQuality) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", "2022012800000001");
            map.put("childFlag", false);
            map.put("userinfoQuality", userinfoQuality);
            map.put("fuzzy", true);
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
            QueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanQueryResult = getQueryResutl("um.user.queryUserinfoPage", pmap, UmUserinfoReDomainBean.class);
            return umUserinfoReDomainBeanQueryResult.getList() == null ? new ArrayList<>() : umUserinfoReDomainBeanQueryResult.getList();
        } catch(Throwable e){
            throw e;
        }
    }

    @Override
    public List<UmUserinfoChannel> queryUserinfoChannelList() {
        try {
            int rows = 500;
            long total = 0;
            int index = 0;
            // Offset and row count start at 0 and 500, so the first request reads rows 0..499.
            int page = index * rows;
            List<UmUserinfoChannel> userinfoChannelList = new ArrayList<>();
            // The loop runs while the offset is at most the total. Total is 0 before the first
            // call, so one request always goes out. With a total of 1200, offsets 0, 500 and 1000
            // are read, and then 1500 ends the loop. A total that is an exact multiple, such as
            // 1000, also requests offset 1000 and gets an empty page.
            while (page <= total) {
                logger.info("打印page：" + page + " total:" + total);
                QueryResult<UmUserinfoChannel> channelRs = getUmUserinfoChannelQueryResult(page, rows);
                // A null result from any page returns null rather than the rows gathered so far,
                // so callers must handle null as well as an empty list.
                if (null == channelRs) {
                    return null;
                }
                log.info("用户渠道信息::{}", channelRs.getTotal());
                // Total is read only from the first page. Rows added or removed while paging do
                // not change how many pages are read.
                if (page == 0) {
                    total = channelRs.getTotal();
                }
                index++;
                page = index * rows;
                // This throws NullPointerException if a page comes back with a null list.
                userinfoChannelList.addAll(channelRs.getList());
            }
            return userinfoChannelList;
        } catch(Throwable e){
            throw e;
        }
    }

    /**
     * Builds one page query for channel rows of quality "dis" in the fixed tenant. startRow is a
     * row offset, not a page number.
     */
    private QueryResult<UmUserinfoChannel> getUmUserinfoChannelQueryResult(int page, int rows) {
        Map<String, Object> map = new HashMap<>();
        map.put("fuzzy", false);
        map.put("qualityCode", "dis");
        map.put("tenantCode", "2022012800000001");
        map.put("startRow", page);
        map.put("rows", rows);

        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return getQueryResutl("um.umUserinfoChannel.queryUserinfoChannelPage", pmap, UmUserinfoChannel.class);
    }

    @Override
    public List<UmUserinfoChannel> queryUserinfoChannelList(Map<String, Object> map) {
        try {
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            QueryResult<UmUserinfoChannel> channelRs = getQueryResutl("um.umUserinfoChannel.queryUserinfoChannelPage", pmap, UmUserinfoChannel.class);
            // A null result becomes a checked Exception, which rethrow$ passes on to the caller.
            if (null == channelRs) {
                throw new Exception("为获取到用户渠道");
            }
            log.info("用户渠道信息::{}", channelRs.getList().size());
            return channelRs.getList();
        } catch(Throwable e){
            throw rethrow$(e);
        }
    }

    @Override
    public List<UmUserinfoQuaDomain> queryUserinfoQuaRe() {
        try {
            int rows = 5000;
            long total = 0;
            int index = 0;
            int page = index * rows;
            List<UmUserinfoQuaDomain> userinfoQuaList = new ArrayList<>();
            // Same paging rule as the channel list, with pages of 5000. A total of 12000 reads
            // offsets 0, 5000 and 10000, and 15000 stops the loop.
            while (page <= total) {
                Map<String, Object> pmap = new HashMap<>();
                // ImmutableMap.of rejects null values. page and rows are never null here, so the
                // map can always be built.
                pmap.put("map", JsonUtil.buildNormalBinder().toJson(ImmutableMap.of("tenantCode", "2022012800000001", "fuzzy", false,
                        "startRow", page, "rows", rows)));
                QueryResult<UmUserinfoQuaDomain> quaRs = getQueryResutl("um.userinfoQua.queryUserinfoQuaPage", pmap, UmUserinfoQuaDomain.class);
                if (null == quaRs) {
                    return null;
                }
                log.info("用户渠道信息扩展表::{}", quaRs.getTotal());
                if (page == 0) {
                    total = quaRs.getTotal();
                }
                index++;
                page = index * rows;
                userinfoQuaList.addAll(quaRs.getList());
            }
            return userinfoQuaList;
        } catch(Throwable e){
            throw e;
        }
    }

    @Override
    public UmUserDomainBean structureUserData(SalesmanEntity salesmanEntity, DisChannelDomain disChannelDomain) {
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        umUserDomainBean.setUserRelname(salesmanEntity.getName());//真实姓名
        umUserDomainBean.setUserName(salesmanEntity.getMobile());//帐号名称
        umUserDomainBean.setUserNickname(salesmanEntity.getName());//用户昵称
        umUserDomainBean.setUserPhone(salesmanEntity.getMobile());//用户手机
        umUserDomainBean.setUserSex(salesmanEntity.getGender());//性别
        umUserDomainBean.setUserEmial(salesmanEntity.getEmail());//邮箱
        umUserDomainBean.setUserinfoQuality("buy");//用户质量
        umUserDomainBean.setUserinfoChannelcode(disChannelDomain.getChannelCode());//渠道编码
        umUserDomainBean.setUserinfoChannelname(disChannelDomain.getChannelName());//渠道名称
        umUserDomainBean.setTenantCode("2022012800000001");
        umUserDomainBean.setCompanyAddress(salesmanEntity.getAddress());//用户地址
        // The birth date is copied as a string. structureUserInfoQua later parses the same value
        // as ISO yyyy-MM-dd.
        umUserDomainBean.setUserBirthday(salesmanEntity.getGbDat());//用户出生日期
        return umUserDomainBean;
    }


    @Override
    public List<UmUserinfoQuaDomain> structureUserInfoQua(SalesmanEntity salesmanEntity, String userinfoChannelCode) {
        // getByValue must find a match for the brand value. If it returns null, the getCode call
        // throws NullPointerException before any row is built.
        String appIcode = BrandEnumTwo.getByValue(salesmanEntity.getZZHR_SUPPT()).getCode();
        UmUserinfoQuaDomain umUserinfoQuaDomain1 = new UmUserinfoQuaDomain();
        umUserinfoQuaDomain1.setTenantCode("2022012800000001");
        umUserinfoQuaDomain1.setUserinfoCode(userinfoChannelCode); // 用户编号
        umUserinfoQuaDomain1.setUserinfoQuaKey("emplyee");
        umUserinfoQuaDomain1.setUserinfoQuaVaule(salesmanEntity.getJoin_time()); // 入职时间对应userinfoQuaVaule
        umUserinfoQuaDomain1.setUserinfoQuaVaule1(salesmanEntity.getStat2());
        umUserinfoQuaDomain1.setUserinfoQuaVaule2(salesmanEntity.getStext()); // Stext品牌岗位USerInfoQuaVaule2
        umUserinfoQuaDomain1.setUserinfoQuaUrl(salesmanEntity.getZZHR_SUPPT());//ZZHR_SUPPT;设置品牌
        umUserinfoQuaDomain1.setUserinfoQuaUrl1(salesmanEntity.getZZHR_PSBH()); //平台编号
        umUserinfoQuaDomain1.setAppmanageIcode(appIcode);//增加应用编号

        // The second row gets no AppmanageIcode, unlike the first.
        UmUserinfoQuaDomain umUserinfoQuaDomain2 = new UmUserinfoQuaDomain();
        umUserinfoQuaDomain2.setUserinfoQuaKey("basic");
        // The age is only set when a birth date is present. Otherwise UserinfoQuaVaule stays unset
        // on the "basic" row.
        if (StringUtils.isNotBlank(salesmanEntity.getGbDat())) {
            // The age is the difference in calendar years, ignoring month and day. For example, a
            // birth date of 2000-12-31 gives 24 in any month of 2024. A value that is not ISO
            // yyyy-MM-dd throws DateTimeParseException.
            int i = LocalDate.now().getYear() - LocalDate.parse(salesmanEntity.getGbDat()).getYear();
            umUserinfoQuaDomain2.setUserinfoQuaVaule(String.valueOf(i)); //说明:UserinfoQuaVaule存放年龄
        }
        umUserinfoQuaDomain2.setUserinfoQuaUrl2(salesmanEntity.getStext()); //Stext职务描述对应USERINFOQUAURL2
        umUserinfoQuaDomain2.setUserinfoCode(userinfoChannelCode); //渠道会员编号
        umUserinfoQuaDomain2.setTenantCode("2022012800000001");

        // Arrays.asList gives a fixed-size list, so callers cannot add or remove rows.
        return Arrays.asList(umUserinfoQuaDomain1, umUserinfoQuaDomain2);
    }

    @Override
    public UmUserinfoChannelDomain structureUserChannel(SalesmanEntity salesmanEntity, String userinfoCode, DisChannelDomain disChannelDomain) {
        try {
            // This has the same requirement as structureUserInfoQua: the brand value must resolve
            // in BrandEnumTwo, or a NullPointerException is thrown.
            String appIcode = BrandEnumTwo.getByValue(salesmanEntity.getZZHR_SUPPT()).getCode();
            UmUserinfoChannelDomain umUserinfoChannelDomain = new UmUserinfoChannelDomain();
            umUserinfoChannelDomain.setChannelCode(disChannelDomain.getChannelCode());//渠道编码
            umUserinfoChannelDomain.setChannelName(disChannelDomain.getChannelName());//渠道名称
            umUserinfoChannelDomain.setUserinfoCode(userinfoCode);//渠道头编码
            umUserinfoChannelDomain.setUserinfoCompname(salesmanEntity.getName());//人员姓名
            umUserinfoChannelDomain.setQualityCode("dis"); //渠道类型
            umUserinfoChannelDomain.setUserinfoChannelVaule(salesmanEntity.getUserid());//UserInfoChannelVaule字段存导购推荐码
            umUserinfoChannelDomain.setTenantCode("2022012800000001");
            umUserinfoChannelDomain.setAppmanageIcode(appIcode);//增加应用编号
            return umUserinfoChannelDomain;
        } catch(Throwable e){
            throw e;
        }
}

    @Override
    public ShShsettlUserDomain structureUserShsettl(SalesmanEntity salesmanEntity, String userinfoCode) {
        ShShsettlUserDomain shShsettlUserDomain = new ShShsettlUserDomain();
        shShsettlUserDomain.setTenantCode("2022012800000001");
        // The member code comes from BrandEnumFour and the app code from BrandEnumTwo. Both
        // lookups must match the same brand value.
        shShsettlUserDomain.setMemberCode(BrandEnumFour.getByValue(salesmanEntity.getZZHR_SUPPT()).getCode());
        shShsettlUserDomain.setShsettlType("2"); //说明:2-供应商
        shShsettlUserDomain.setShsettlCode("1425fa81b2de44a491ec2d2769657186"); //供应商编码
        shShsettlUserDomain.setMemberBcode(userinfoCode); //说明:memberBcode存userInfoCode
        String appIcode = BrandEnumTwo.getByValue(salesmanEntity.getZZHR_SUPPT()).getCode();
        shShsettlUserDomain.setAppmanageIcode(appIcode);//应用编号
        shShsettlUserDomain.setShsettlUserInvite(salesmanEntity.getUserid());//UserID
        return shShsettlUserDomain;

    }

    @Override
    public String saveUser(UmUserDomainBean umUserDomainBean) {
        try {
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
            log.info("保存导购员会员信息：：{}", JsonUtil.buildNormalBinder().toJson(pmap));
            // A null reply is logged and turned into a RuntimeException with no message. The later
            // null check therefore never throws.
            Object inInvoke = getInternalRouter().inInvoke("um.user.sendOpenUserinfo", pmap);
            if (Objects.isNull(inInvoke)){
                logger.error("saveUser发生异常");
                throw new RuntimeException();
            }
            log.info("保存的导购会员信息::{}", inInvoke);
            if (inInvoke == null) {
                throw new Exception("保存user数据失败");
            }
            // The returned string is whatever the router's reply gives from toString.
            return inInvoke.toString();
        } catch(Throwable e){
            throw rethrow$(e);
        }
    }


    @Override
    public void updateUserinfoByUserinfoCode(UmUserinfoDomainBean umUserinfoDomainBean) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
        log.info("修改userinfo传参：：{}", JsonUtil.buildNormalBinder().toJson(pmap.get("umUserinfoDomainBean")));
        // The router's reply is ignored, so a failed update cannot be seen here.
        getInternalRouter().inInvoke("um.user.updateUserinfoByUserinfoCode", pmap);
    }

    @Override
    public String saveUserinfoChannel(UmUserinfoChannelDomain umUserinfoChannelDomain) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("umUserinfoChannelDomain", JsonUtil.buildNormalBinder().toJson(umUserinfoChannelDomain));
        log.info("保存用户渠道信息::{}", JsonUtil.buildNormalBinder().toJson(pmap));
        // A null reply from the router throws NullPointerException here, unlike
        // saveUserinfoQuaBatch, which returns null.
        return getInternalRouter().inInvoke("um.umUserinfoChannel.saveUserinfoChannel", pmap).toString();
    }

    @Override
    public void updateUserinfoChannelStateByCode(String userinfoChannelCode) {
        // One map serves as both the parameters and the source of its own "map" entry. The JSON is
        // built before "map" is added, so it holds only the four fields.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", "2022012800000001");
        map.put("userinfoChannelCode", userinfoChannelCode);
        // The channel row is moved from state 0 to -1. The old state is passed along with the new
        // one.
        map.put("dataState",-1);
        map.put("oldDataState",0);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        log.info("pmap修改渠道状态传参::{}", map);
        getInternalRouter().inInvoke("um.umUserinfoChannel.updateUserinfoChannelStateByCode", map);
    }


    @Override
    public String saveUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("umUserinfoQuaDomainList", JsonUtil.buildNormalBinder().toJson(umUserinfoQuaDomainList));
        log.info("保存用户扩展信息数据::{}", pmap);
        Object saveUserinfoQuaBatch = getInternalRouter().inInvoke("um.userinfoQua.saveUserinfoQuaBatch", pmap);
        // A null reply is passed on as null instead of failing.
        return saveUserinfoQuaBatch == null ? null : saveUserinfoQuaBatch.toString();
    }

    public void updateUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain){
        // The message pattern "{::}" contains "{}" inside it, so the argument is inserted between
        // the braces of that text.
        log.info("要修改的pua数据为:{::}", JsonUtil.buildNormalBinder().toJson(umUserinfoQuaDomain));
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("umUserinfoQuaDomain",JsonUtil.buildNormalBinder().toJson(umUserinfoQuaDomain));
        getInternalRouter().inInvoke("um.userinfoQua.updateUserinfoQua", pmap);
    }

    @Override
    public String saveShsettlUser(ShShsettlUserDomain shShsettlUserDomain) {
        try {
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("shShsettlUserDomain", JsonUtil.buildNormalBinder().toJson(shShsettlUserDomain));
            log.info("保存分销信息::{}", pmap);
            Object inInvoke = getInternalRouter().inInvoke("sh.shsettlUser.saveShsettlUser", pmap);
            log.info("分销保存返回信息2::{}", inInvoke);
            // A null reply is returned as null. The caller has to decide whether that means
            // failure.
            return inInvoke == null ? null : inInvoke.toString();
        } catch(Throwable e){
            throw e;
        }
    }

    @Override
    public List<UmUserDomainBean> queryUserPage() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("fuzzy", false);
            map.put("tenantCode", "2022012800000001");
            map.put("userinfoQuality", "buy"); // 当为导购码的时候
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            QueryResult<UmUserDomainBean> rs = getQueryResutl("um.user.queryUserPage", pmap, UmUserDomainBean.class);
            // This throws NullPointerException if the result or its list is null.
            return rs.getList().stream().filter(ele -> ele.getUserPhone() != null).collect(Collectors.toList());
        } catch(Throwable e){
            throw e;
        }
    }

    @Override
    public UmUserDomainBean getUserByUserPhone(String userPhone) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("userPhone",userPhone);
        pmap.put("tenantCode","2022012800000001");
        log.info("根据手机号查询user表传参信息::{}",JsonUtil.buildNormalBinder().toJson(pmap));
        // Returns null when no user matches the phone.
        Object object = readObj("um.user.getUserByUserPhone", pmap, "object", UmUserDomainBean.class);
        log.info("根据手机号获取user用户信息::{}",JsonUtil.buildNormalBinder().toJson(object));
        return object == null ? null : (UmUserDomainBean) object;
    }

    @Override
    public UmUserinfo getUserInfoByPhone(String userInfoPhone) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("userinfoPhone",userInfoPhone);
        pmap.put("userinfoQuality","buy");
        pmap.put("tenantCode","2022012800000001");
        log.info("根据手机号查询userInfo表传参信息::{}",JsonUtil.buildNormalBinder().toJson(pmap));
        List<UmUserinfoModel> query = umUserinfoMapper.query(pmap);
        logger.info("打印数据：{}", JsonUtil.buildNonDefaultBinder().toJson(query));
        // Returns null for no match. If several rows match, only the first is copied, in whatever
        // order the mapper returns them.
        if (CollectionUtils.isEmpty(query)){
            return null;
        }
        UmUserinfo umUserinfo = new UmUserinfo();
        // copyProperties copies only properties whose names and types match between the model and
        // UmUserinfo.
        BeanUtils.copyProperties(query.get(0),umUserinfo);
        return umUserinfo;
    }

    @Override
    public void updateUserinfoState(Integer userinfoId) {
        Map<String,Object> pmap = new HashMap<>();
        pmap.put("userinfoId",userinfoId);
        // Moves the userinfo from state 0 to -1. Unlike the other calls, no tenant code is sent.
        pmap.put("dataState",-1);
        pmap.put("oldDataState",0);
        log.info("停用门店传参：：{}", pmap);
        getInternalRouter().inInvoke("um.user.sendUpdateUserinfoState",pmap);
    }

}
