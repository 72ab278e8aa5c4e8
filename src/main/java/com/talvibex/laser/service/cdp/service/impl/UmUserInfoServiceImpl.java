/*
 * Serves member-information queries and a password update by delegating every call to
 * UmUserInfoMapper, which must be injected through the setter before any method runs. Paged
 * queries make two mapper calls with the same parameter map, one for the rows and one for the
 * count, and pack both into a QueryResult. The code-list lookups split a comma-separated string
 * into a list for one batch query. The map variant then runs two more lookups for each returned
 * member to fill in extra names.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.UmUserInfoMapper;
import com.talvibex.laser.service.cdp.domain.UmUserinfoByOcodeDomain;
import com.talvibex.laser.service.cdp.model.UmUserInfo;
import com.talvibex.laser.service.cdp.model.UmUserinfoOrderDetailInfo;
import com.talvibex.laser.service.cdp.service.UmUserInfoService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 用户信息
 *
 */
public class UmUserInfoServiceImpl extends BaseServiceImpl implements UmUserInfoService {

    /**
     * Set through setUmUserInfoMapper; every method dereferences it, so any call made before
     * injection throws NullPointerException.
     */
    private UmUserInfoMapper umUserInfoMapper;

    public void setUmUserInfoMapper(UmUserInfoMapper umUserInfoMapper) {
        this.umUserInfoMapper = umUserInfoMapper;
    }

    /**
     * 查询用户信息
     * <p>
     *
     * @return
     */
    @Override
    public QueryResult<UmUserInfo> queryUserinfoPage(Map<String, Object> param) {
        logger.info("参数为::{}",JsonUtil.buildNormalBinder().toJson(param));
        QueryResult<UmUserInfo> result = new QueryResult<>();
        // The rows and the total come from two separate mapper calls given the same map, so the
        // total is not taken from the size of this list.
        List<UmUserInfo> umUserInfos = umUserInfoMapper.queryUserinfoList(param);
        // Logging is skipped for a null or empty list, where get(0) would fail.
        if (!CollectionUtils.isEmpty(umUserInfos)){
            logger.info("查询出的数据为umUserInfos::{}",umUserInfos.get(0));
            logger.info("查询出的条数为umUserInfos:::{}",umUserInfos.size());
        }
        result.setList(umUserInfos);
        // intValue narrows the count returned by userinfoCount to the int the result holds.
        result.setTotal(umUserInfoMapper.userinfoCount(param).intValue());
        return result;
    }

    /**
     * 根据会员ID（userinfocode）查询其订单明细
     * <p>
     *
     * @param param
     * @return
     */
    @Override
    public QueryResult<UmUserinfoOrderDetailInfo> getOrderDetailByUserinfoCode(Map<String, Object> param) throws ApiException {
        logger.info("参数为::{}",JsonUtil.buildNormalBinder().toJson(param));
        //判断参数
        if (Objects.isNull(param.get("userinfoCode"))){
            throw new ApiException("为获取到要查询的userinfoCode");
        }
        if (Objects.isNull(param.get("type"))){
            throw new ApiException("未获得要查询的类型");
        }
        QueryResult<UmUserinfoOrderDetailInfo> result = new QueryResult<>();
        List<UmUserinfoOrderDetailInfo> umUserinfoOrderDetailInfos = umUserInfoMapper.queryUserInfoOrderDetailList(param);
        if (!CollectionUtils.isEmpty(umUserinfoOrderDetailInfos)){
            logger.info("查询出的数据为umUserinfoOrderDetailInfos::{}",umUserinfoOrderDetailInfos.get(0));
            logger.info("查询出的条数为umUserinfoOrderDetailInfos:::{}",umUserinfoOrderDetailInfos.size());
        }
        result.setList(umUserinfoOrderDetailInfos);
        // As in queryUserinfoPage, the count is a separate query with the same map; the Integer is
        // logged and stored as it is.
        Integer integer = umUserInfoMapper.queryUserInfoOrderDetailCount(param);
        logger.info("查询的总条数::{}",integer);
        result.setTotal(integer);
        return result;
    }

    /***
     * 根据会员列表查询出userInfo信息
     * @param userinfoOcodeStr
     * @return
     */
    @Override
    public List<UmUserinfoByOcodeDomain> queryUserinfoByOcode(String userinfoOcodeStr) {
        logger.info("打印日志：{}",JsonUtil.buildNonDefaultBinder().toJson(userinfoOcodeStr));
        List<String> list=new ArrayList<>();
        // The string must not be null, since contains is called on it. Without a comma it becomes
        // a one-element list. Otherwise String.split keeps inner empty pieces and spaces but drops
        // trailing empty ones: "A1,B2," gives [A1, B2] and "A1,,B2" gives [A1, , B2].
        if (userinfoOcodeStr.contains(",")){
            String[] split = userinfoOcodeStr.split(",");
            list= Arrays.asList(split);
        }else {
            list.add(userinfoOcodeStr) ;
        }
        // All codes go to the mapper in a single query.
        return umUserInfoMapper.queryUserinfoByOcode(list);
    }     /***
     * 根据会员列表查询出userInfo信息
     * @param map
     * @return
     */
    @Override
    public List<UmUserinfoByOcodeDomain> queryUserinfoByOcode1(Map<String, Object> map) {
        // A value that is not a String throws ClassCastException here. A missing userinfoOcodeStr
        // fails at contains below.
        String userinfoOcodeStr =(String)map.get("userinfoOcodeStr");
        String channelCode =(String)map.get("channelCode");
        String channelCode2 =(String)map.get("channelCode2");
        logger.info("打印日志：{}",JsonUtil.buildNonDefaultBinder().toJson(userinfoOcodeStr));
        List<String> list=new ArrayList<>();
        // Splits the codes in the same way as queryUserinfoByOcode.
        if (userinfoOcodeStr.contains(",")){
            String[] split = userinfoOcodeStr.split(",");
            list= Arrays.asList(split);
        }else {
            list.add(userinfoOcodeStr) ;
        }
        List<UmUserinfoByOcodeDomain> umUserInfos = umUserInfoMapper.queryUserinfoByOcode(list);
        // Each member found costs two more mapper queries, both keyed by its userinfoCode, so n
        // members mean 2n extra round trips.
        for (UmUserinfoByOcodeDomain  UmUserinfoByOcodeDomains:umUserInfos) {
          // The channelCode2 lookup fills userLevelName and the channelCode lookup fills mdName.
          // The domain objects are changed in place and then returned.
          String mdName= umUserInfoMapper.queryUserinfoByOcode1(channelCode2,UmUserinfoByOcodeDomains.getUserinfoCode());
          UmUserinfoByOcodeDomains.setUserLevelName(mdName);
          String mdName1= umUserInfoMapper.queryUserinfoByOcode2(channelCode,UmUserinfoByOcodeDomains.getUserinfoCode());
          UmUserinfoByOcodeDomains.setMdName(mdName1);
        }
        logger.info("打印数据：{}",JsonUtil.buildNonDefaultBinder().toJson(umUserInfos));
        return umUserInfos;
    }
    /***
     * 根据手机号修改密码
     * @param map
     */
    @Override
    public void updatePassword(Map<String, Object> map) {
        logger.info("phone22",map.get("phone"));
         // Passes the new password and the phone straight to the mapper; non-String map values
         // throw ClassCastException at the casts.
         umUserInfoMapper.updatepas((String) map.get("newPassword"),(String) map.get("phone"));

     }
}
