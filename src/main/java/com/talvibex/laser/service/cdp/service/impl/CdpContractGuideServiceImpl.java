/*
 * Serves member-profile, openid, order and notification data for a mini-program channel by passing
 * a parameter map to OcContractGuideMapper, and most methods return the mapper result as it comes.
 * insertOpenId and insertImsgNum look up a row before they decide to write. queryUserDetails
 * builds one UserDetailsDomian from several queries and derives a level expiry date and a
 * birthday-change date. updateUserDetails applies profile edits and runs a two-step SMS check for
 * phone changes, using DisUtil keys made from userinfoCode. It also records before/after snapshots
 * through cdpLog, then writes a summary map. queryImsgList pages notification rows, and queryUser
 * expands each row's list of user codes into user records.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.OcContractGuideMapper;
import com.talvibex.laser.service.cdp.domain.ActivityDomian;
import com.talvibex.laser.service.cdp.domain.GoodsDomian;
import com.talvibex.laser.service.cdp.domain.ImsgListDomian;
import com.talvibex.laser.service.cdp.domain.MessageDomian;
import com.talvibex.laser.service.cdp.domain.UserDetailsDomian;
import com.talvibex.laser.service.cdp.domain.UserinfoDomian;
import com.talvibex.laser.service.cdp.model.CdpUserInfoTxtend;
import com.talvibex.laser.service.cdp.model.OcContractGuide;
import com.talvibex.laser.service.cdp.service.CdpContractGuideService;
import com.talvibex.laser.service.cdp.service.CdpModifyLogsService;
import com.talvibex.laser.service.cdp.service.CdpUserInfoTxtendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

public class CdpContractGuideServiceImpl extends BaseServiceImpl implements CdpContractGuideService {
	
	@Autowired
	private OcContractGuideMapper ocContractGuideMapper;
	
	/**
	 * Used only in updateUserDetails, to send the verification SMS texts, each given as a JSON
	 * string.
	 */
	@Autowired
	private CdpMnsServiceImpl cdpMnsService;
	@Autowired
	private RedisTemplate redisTemplate;
	/**
	 * Queried in updateUserDetails to find the user's extended records that each need a change-log
	 * entry.
	 */
	@Autowired
	private CdpUserInfoTxtendService cdpUserInfoTxtendService;
	/**
	 * Receives a before-JSON and after-JSON pair from cdpLog for every logged record.
	 */
	@Autowired
	private CdpModifyLogsService cdpModifyLogsService;
	
    @Override
    public List<OcContractGuide> queryContractGuide(Map<String, Object> map) {
        return ocContractGuideMapper.query(map);
    }

    @Override
    public void updateOrderBlank(Map<String, Object> map) {
        logger.info("map", JsonUtil.buildNormalBinder().toJson(map));
        ocContractGuideMapper.update(map);
    }

    @Override
    public String queryOrderBlank(Map<String, Object> map) {
        return ocContractGuideMapper.queryOrder(map);
    }

    @Override
    public void updateRefundOdd(Map<String, Object> map) {
        ocContractGuideMapper.updateRefundOdd(map);
    }

    @Override
    public String queryRefundOdd(Map<String, Object> map) {
        return ocContractGuideMapper.queryRefundOdd(map);
    }

    @Override
    public String queryOpenId(Map<String, Object> map) {
        return ocContractGuideMapper.queryOpenId(map);
    }

    @Override
    public void updateChargeBack(Map<String, Object> map) {
        ocContractGuideMapper.updateChargeBack(map);
    }

    @Override
    public String queryTwoOpenId(Map<String, Object> map) {
        return ocContractGuideMapper.queryTwoOpenId(map);
    }

    @Override
    public String querySphOpenId(Map<String, Object> map) {
        return ocContractGuideMapper.querySphOpenId(map);
    }

    @Override
    public String querySphOrderBlank(Map<String, Object> map) {
        return ocContractGuideMapper.querySphOrderBlank(map);
    }

    @Override
    public String querySecret(Map<String, Object> map) {
        return ocContractGuideMapper.querySecret(map);
    }

    /**
     * The mapper can return several rows but only the first is returned; CollectionUtils.isEmpty
     * also covers a null list, so no rows gives null.
     */
    @Override
    public MessageDomian queryMessage(Map<String, Object> map) {
        List<MessageDomian> messageDomians = ocContractGuideMapper.queryMessage(map);
        if (!CollectionUtils.isEmpty(messageDomians)) {
            return messageDomians.get(0);

        }
        return null;
    }

    /**
     * Stores an openid only when none is found for the phone and channelCode pair; the lookup
     * ignores the openid value, so an existing different openid also blocks the insert.
     */
    @Override
    public void insertOpenId(Map<String, Object> map) {
        logger.info("接收到参数", JsonUtil.buildNormalBinder().toJson(map));
        // channelCode must be present: unlike phone and openid it has no null check, so a missing
        // key ends the call with a NullPointerException from toString.
        String channelCode = map.get("channelCode").toString();
        String phone = map.get("phone") == null ? null : map.get("phone").toString();
        String openid1 = map.get("openid") == null ? null : map.get("openid").toString();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("phone", phone);
        hashMap.put("channelCode", channelCode);
        // A blank phone or openid throws ApiException before any database access.
        if (StringUtils.isBlank(phone) || StringUtils.isBlank(openid1)) {
            throw new ApiException("手机号或者openid为空,请重试!!!");

        } else {
            String openid = ocContractGuideMapper.queryMessageOpenId(hashMap);
            if (StringUtils.isBlank(openid)) {
                // The caller's full map, not the two-key lookup map, goes to the insert, so every
                // key the caller sent reaches the mapper.
                ocContractGuideMapper.insertOpenId(map);
            }
            return;
        }
    }

    @Override
    public String queryRefundOpenId(Map<String, Object> map) {
        return ocContractGuideMapper.queryRefundOpenId(map);
    }

    @Override
    public String queryPhoneOpenId(Map<String, Object> map) {
        return ocContractGuideMapper.queryPhoneOpenId(map);
    }

    /**
     * 小程序用户活动弹框
     *
     * @param map
     * @return
     */
    @Override
    public List<ActivityDomian> queryUserActivity(Map<String, Object> map) {
        logger.info("接受的数据", JsonUtil.buildNormalBinder().toJson(map));
        List<ActivityDomian> activityDomians = ocContractGuideMapper.queryActivity(map);
        logger.info("接受的数据", JsonUtil.buildNormalBinder().toJson(activityDomians));
        return activityDomians;
    }

    /**
     * 查询openid list
     *
     * @param map
     * @return
     */
    @Override
    public List<ActivityDomian> queryOpenIdList(Map<String, Object> map) {
        return ocContractGuideMapper.queryOpenIdList(map);
    }

    @Override
    public String queryOrderMessage(Map<String, Object> map) {
        return ocContractGuideMapper.queryOrderMessage(map);
    }

    /**
     * 查询UserPhone
     *
     * @param map
     * @return
     */
    @Override
    public String queryPhone(Map<String, Object> map) {
        return ocContractGuideMapper.queryPhone(map);
    }

    /**
     * 查询Userinfocode
     *
     * @param map
     * @return
     */
    @Override
    public String queryUserinfoCode(Map<String, Object> map) {
        return ocContractGuideMapper.queryUserinfoCode(map);
    }

    /**
     * 查询商品图片
     *
     * @param map
     * @return
     */
    @Override
    public List<GoodsDomian> queryGoodsList(Map<String, Object> map) {
        return ocContractGuideMapper.queryGoodsList(map);
    }

    /**
     * 查询商品图片
     *
     * @param map
     * @return
     */
    @Override
    public List<GoodsDomian> queryOrderGoodsList(Map<String, Object> map) {
        return ocContractGuideMapper.queryOrderGoodsList(map);
    }

    /**
     * 查询通知条数是否存在
     *
     * @param map
     * @return
     */
    @Override
    public String queryImsgNum(Map<String, Object> map) {
        return ocContractGuideMapper.queryImsgNum(map);
    }

    /**
     * 加入通知条数
     *
     * @param map
     */
    @Override
    public void insertImsgNum(Map<String, Object> map) {
        // Works as an upsert: a blank count from queryImsgNum means no row exists yet, so one is
        // inserted; otherwise the same map updates the existing row.
        String num = ocContractGuideMapper.queryImsgNum(map);
        if (StringUtils.isBlank(num)) {
            ocContractGuideMapper.insertImsgNum(map);
        } else {
            ocContractGuideMapper.updateImsgNum(map);
        }
    }

    /**
     * 查询但前用户有多少活动
     *
     * @param map
     * @return
     */
    @Override
    public int queryUserActivityNum(Map<String, Object> map) {
        return ocContractGuideMapper.queryUserActivityNum(map);
    }

    /**
     * 查询用户信息
     *
     * @param map
     * @return
     */
    @Override
    public UserDetailsDomian queryUserDetails(Map<String, Object> map) {
        logger.info("map", JsonUtil.buildNormalBinder().toJson(map));
        // userCode is used only as a membership check; a blank result throws ApiException and no
        // further query runs.
        String userCode = ocContractGuideMapper.queryUserCode(map);
        if (StringUtils.isBlank(userCode)) {
            throw new ApiException("请确定是否是会员");
        }
        UserDetailsDomian userDetailsDomian = ocContractGuideMapper.queryUserDetails(map);
        // Turns stored sex text into codes: "男" becomes "1" and "女" becomes "2"; any other text is
        // returned unchanged.
        if(StringUtils.isNotBlank(userDetailsDomian.getSex())){
            if(userDetailsDomian.getSex().equals("男")){
                userDetailsDomian.setSex("1");
            }
            if(userDetailsDomian.getSex().equals("女")){
                userDetailsDomian.setSex("2");
            }
        }
        logger.info("姓名性别生日手机号", JsonUtil.buildNormalBinder().toJson(userDetailsDomian));
        // Only the first level row is used; an empty or null list leaves the level fields unset.
        List<UserDetailsDomian> userlevelList = ocContractGuideMapper.queryUserlevel(map);
        logger.info("会员等级 有效期 注册时间", JsonUtil.buildNormalBinder().toJson(userlevelList));
        if(!CollectionUtils.isEmpty(userlevelList)){
            UserDetailsDomian userDetail = userlevelList.get(0);
            // Level expiry is createDay plus levelDay months: levelDay "12" moves the date one
            // year on, and Calendar moves the day back to the month's last day when the target
            // month is shorter. A non-numeric levelDay makes Integer.valueOf throw
            // NumberFormatException.
            if (StringUtils.isNotBlank(userDetail.getCreateDay()) &&StringUtils.isNotBlank(userDetail.getLevelDay())) {
                Integer integer = Integer.valueOf(userDetail.getLevelDay());
                Date date = DateUtils.getDateToString(userDetail.getCreateDay(), "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.MONTH, integer);
                date = calendar.getTime();
                String dateString = DateUtils.getDateString(date, "yyyy年MM月dd日");
                userDetailsDomian.setUserLevelDay(dateString);
                userDetailsDomian.setLevelDay(userDetail.getLevelDay());
                userDetailsDomian.setLevelName(userDetail.getLevelName());
            }
        }
        logger.info("123");
        // Store name and code are copied only when a row comes back; null leaves them unset.
        UserDetailsDomian userDetails = ocContractGuideMapper.queryUserinfoDisCode(map);
        logger.info("门店和门店编码", JsonUtil.buildNormalBinder().toJson(userDetails));
        if (userDetails != null) {
            userDetailsDomian.setStoreName(userDetails.getStoreName());
            userDetailsDomian.setStoreCode(userDetails.getStoreCode());
        }
        // Guide name and code follow the same rule: they are copied only when the lookup returns a
        // row.
        UserDetailsDomian userDetail = ocContractGuideMapper.queryUserStoreCode(map);
        logger.info("导购和导购编码", JsonUtil.buildNormalBinder().toJson(userDetail));
        if (userDetail!=null){
            userDetailsDomian.setDisName(userDetail.getDisName());
            userDetailsDomian.setDisCode(userDetail.getDisCode());
        }
        logger.info("userDetailsDomian", JsonUtil.buildNormalBinder().toJson(userDetailsDomian));
        // createDay is reused to carry birthday-change availability under the same twelve-month
        // rule that updateUserDetails enforces. With no date, or once the queried date plus twelve
        // months is at or before now, it is "1". Otherwise it holds that future date formatted as
        // yyyy年MM月dd日.
        String userBirthday = ocContractGuideMapper.queryUserBirthday(map);
      if(StringUtils.isNotBlank(userBirthday)){
          Date date = DateUtils.getDateToString(userBirthday, "yyyy-MM-dd");
          Calendar calendar = Calendar.getInstance();
          calendar.setTime(date);
          calendar.add(Calendar.MONTH,12);
          date = calendar.getTime();
          String dateString = DateUtils.getDateString(date, "yyyy年MM月dd日");
          if (date.getTime() <= new Date().getTime()) {
              userDetailsDomian.setCreateDay("1");
          } else {
              userDetailsDomian.setCreateDay(dateString);
          }
      }else {
          userDetailsDomian.setCreateDay("1");
      }
        return userDetailsDomian;
    }

    /**
     * 修改生日,发送验证码
     *
     * @param map
     */
    @Override
    @Transactional
    public String updateUserDetails(Map<String, Object> map) {
        // Returns null on success or after an SMS is sent, and a message string when a check
        // fails. Each early return skips every later step, including change logs and the summary
        // write. Mapper updates already run stay in the transaction, because @Transactional rolls
        // back by default only on runtime exceptions.
        logger.info("map", JsonUtil.buildNormalBinder().toJson(map));
        // Each value is cast to String, so a non-String value under any of these keys throws
        // ClassCastException.
        String name = (String) map.get("name");
        String sex = (String) map.get("sex");
        String birthday = (String) map.get("birthday");
        String phone = (String) map.get("phone");
        String phoneNum = (String) map.get("phoneNum");
        String userinfoCode = (String) map.get("userinfoCode");
        String channelCode = (String) map.get("channelCode");
        String verificationCode = (String) map.get("verificationCode");
        String twoVerificationCode = (String) map.get("twoVerificationCode");
        String userName = (String) map.get("userName");
        String disCode = (String) map.get("disCode");
        String storeCode = (String) map.get("storeCode");
        // hashMap gathers fields for the final updateCdpUserinfo or updateCdpPersonality write.
        // Its keys (userName, sex, csrq, userPhone, store and guide keys) differ from the request
        // map's keys.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("userinfoCode", userinfoCode);
       if (StringUtils.isNotBlank(name)){
           hashMap.put("userName",name);
           // The request map goes to the mapper unchanged; only hashMap takes the name, under
           // userName, together with channelCode.
           ocContractGuideMapper.updateUserName(map);
           hashMap.put("channelCode",channelCode);
       }
        if (StringUtils.isNotBlank(sex)) {
            // Only hashMap gets the text form: "1" becomes "男" and any other non-blank code
            // becomes "女". updateUserSex receives the original code in map.
            if (sex.equals("1")) {
                hashMap.put("sex", "男");
            } else {
                hashMap.put("sex", "女");
            }
            ocContractGuideMapper.updateUserSex(map);
        }
        if (StringUtils.isNotBlank(birthday)) {
            // Birthday changes are refused while now is at or before the queried date plus twelve
            // months. Name and sex updates already run in this call are kept.
            String userBirthday = ocContractGuideMapper.queryUserBirthday(map);
            if (StringUtils.isNotBlank(userBirthday)) {
                Date date = DateUtils.getDateToString(userBirthday, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.MONTH, 12);
                date = calendar.getTime();
                if (new Date().getTime() <= date.getTime()) {
                    return "一年只能修改一次生日";
                }
            }

            hashMap.put("csrq", birthday);
            // The mapper receives today's date, formatted yyyy-MM-dd, as dateChanged along with
            // the new birthday.
            map.put("dateChanged", DateUtils.getDateString(new Date(), "yyyy-MM-dd"));
            ocContractGuideMapper.updateUserBirthday(map);
        }
        // A phone change takes four calls. phoneNum "1" sends a code to the current phone.
        // verificationCode checks it and sets the yzm1ok flag. phoneNum "2" sends a code to the
        // new phone only when that flag exists and the number is unused. twoVerificationCode
        // checks the second code and updates the phone. Every code and the flag are stored with a
        // lifetime of 120.
        if (StringUtils.isNotBlank(phone) && StringUtils.isNotBlank(phoneNum) && phoneNum.equals("1")) {//修改手机号验证码第一次发送
            logger.info("5");
            String queryphone = ocContractGuideMapper.queryUserPhone(map);
            // The first code is sent only when the supplied phone equals the stored phone;
            // otherwise a message is returned.
            if (phone.equals(queryphone)) {
                // nextInt(10000) gives 0 to 9999 and %04d pads it to four digits, e.g. 42 becomes
                // "0042".
                String yzmm = String.format("%04d", new SecureRandom().nextInt(10000));
                logger.info("第一次发送短信验证码");
                DisUtil.set(userinfoCode + "yzm1", yzmm, 120);
                String dx = "您的验证码为:" + yzmm + "[二分钟后过期]";
                // The SMS body is a JSON object with mobile and content fields, built by string
                // concatenation.
                String fdx = "{\"mobile\":\"" + map.get("phone") + "\",\n" + "\"content\":\"" + dx + "\"}";
                String s = cdpMnsService.sendMsn(fdx);
                logger.info("第一次发送短信验证码", s);
                return null;
            } else {
                return "请输入原来的手机号";
            }
        } else if (StringUtils.isNotBlank(phone) && StringUtils.isNotBlank(phoneNum)) {
            logger.info("6");
            if (phoneNum.equals("2")) {//修改手机号第二次发送
                logger.info("7");
                // Without the yzm1ok flag, which is set only after the old-phone code matched and
                // lasts for the lifetime of 120, no code is sent to the new number.
                if (!"1".equals(DisUtil.get(userinfoCode + "yzm1ok"))) {
                    return "请先验证原来的手机号";
                }
                // A count above zero means another member already uses the new number.
                int num = ocContractGuideMapper.queryPhoneNum(map);
                if (num > 0) {
                    return "手机号已存在";
                }
                String yzmm = String.format("%04d", new SecureRandom().nextInt(10000));
                logger.info("第二次发送的验证码");
                DisUtil.set(userinfoCode + "yzm2", yzmm, 120);
                String dx = "您的验证码为:" + yzmm + "[二分钟后过期]";
                // Backslashes are escaped before double quotes, so the new phone cannot end the
                // JSON string early.
                String fdx = "{\"mobile\":\"" + phone.replace("\\", "\\\\").replace("\"", "\\\"") + "\",\n" + "\"content\":\"" + dx + "\"}";
                String s = cdpMnsService.sendMsn(fdx);
                logger.info("第二次发送验证码", s);
                return null;
            }
        }
        // The stored first code is deleted whether it matches or not, so a wrong guess needs a new
        // send; an expired key returns null and never matches.
        if (StringUtils.isNotBlank(verificationCode) && StringUtils.isNotBlank(phone)) {//第一次做验证
            logger.info("8");

            String rids = DisUtil.get(userinfoCode + "yzm1");
            logger.info("第一次redis的验证码");
            if (verificationCode.equals(rids)) {
                DisUtil.del(userinfoCode + "yzm1");
                // The yzm1ok flag is what the phoneNum "2" step checks before it sends the second
                // code.
                DisUtil.set(userinfoCode + "yzm1ok", "1", 120);
                return null;
            }
            DisUtil.del(userinfoCode + "yzm1");
            return "验证码错误";
        } else if (StringUtils.isNotBlank(twoVerificationCode) && StringUtils.isNotBlank(phone)) {//第二次做验证
            logger.info("9");

            String rids = DisUtil.get(userinfoCode + "yzm2");
            logger.info("第二次redis的验证码");
            if (twoVerificationCode.equals(rids)) {
                hashMap.put("userPhone", phone);
                DisUtil.del(userinfoCode + "yzm2");
                DisUtil.del(userinfoCode + "yzm1ok");
                ocContractGuideMapper.updateUserPhone(map);
            } else {
                DisUtil.del(userinfoCode + "yzm2");
                return "验证码错误";
            }
        }
        // Changing store together with guide: the guide name lookup must succeed. The store row
        // then supplies storeName and code for queryStoreCode, whose result is written through
        // updateStoreCode. The guide from queryUmDisCode is then written through updateUmDisCode.
        if (StringUtils.isNotBlank(storeCode)&& StringUtils.isNotBlank(disCode)){
            String disName = ocContractGuideMapper.queryUserDisName(map);
            if (StringUtils.isBlank(disName)){
                return "请确认门店下导购是否存在";
            }
            UserDetailsDomian userDisCode = ocContractGuideMapper.queryUserDisCode(map);
            logger.info("门店名称", JsonUtil.buildNormalBinder().toJson(userDisCode));
            map.put("storeName",userDisCode.getStoreName());
            map.put("disName",disName);
            map.put("code",userDisCode.getStoreCode());
            String storeCode1 = ocContractGuideMapper.queryStoreCode(map);
            if (StringUtils.isBlank(storeCode1)){
                return "会员信息有误";
            }
            // updateStoreCode receives this value as userinfoChannelCode, together with storeName
            // and code set above.
            map.put("userinfoChannelCode",storeCode1);
            logger.info("入参", JsonUtil.buildNormalBinder().toJson(map));
            ocContractGuideMapper.updateStoreCode(map);
            hashMap.put("storeName",userDisCode.getStoreName());
            hashMap.put("storeCode",storeCode);
            hashMap.put("code",userDisCode.getStoreCode());
            UserDetailsDomian umDisCode = ocContractGuideMapper.queryUmDisCode(map);
            map.put("umDisCode",umDisCode.getDisCode());
            map.put("umDisName",umDisCode.getDisName());
            ocContractGuideMapper.updateUmDisCode(map);
            hashMap.put("umdisName",umDisCode.getDisName());
            hashMap.put("disCode",disCode);
            hashMap.put("channelCode",channelCode);
            hashMap.put("isDg","有");
        }
          // Changing store without a guide: the store must exist. updateUmDisCode runs with
          // whatever guide keys the map already holds, since this branch adds none. The guide
          // fields in hashMap become empty strings, and isDg, first set to "无", ends as "".
          if (StringUtils.isNotBlank(storeCode)&& StringUtils.isBlank(disCode)){
              logger.info("11");
              UserDetailsDomian userDisCode = ocContractGuideMapper.queryUserDisCode(map);
              logger.info("门店名称", JsonUtil.buildNormalBinder().toJson(userDisCode));
              if (userDisCode == null){
                  return "请确认门店是否存在";
              }
              map.put("storeName",userDisCode.getStoreName());
              map.put("code",userDisCode.getStoreCode());
              String storeCode1 = ocContractGuideMapper.queryStoreCode(map);
              if (StringUtils.isBlank(storeCode1)){
                  return "会员信息有误";
              }
              map.put("userinfoChannelCode",storeCode1);
              logger.info("入参", JsonUtil.buildNormalBinder().toJson(map));
              ocContractGuideMapper.updateStoreCode(map);
              hashMap.put("storeName",userDisCode.getStoreName());
              hashMap.put("storeCode",storeCode);
              hashMap.put("channelCode",channelCode);
              hashMap.put("isDg","无");
              hashMap.put("code",userDisCode.getStoreCode());
              ocContractGuideMapper.updateUmDisCode(map);
              hashMap.put("umdisName","");
              hashMap.put("disCode","");
              hashMap.put("isDg","");
          }
          // When birthday, sex or phone is given, the channelCode filter is dropped so the user's
          // records from every channel are logged; otherwise only records of the current channel
          // are fetched.
          Map<String,Object> pMap=new HashMap<String,Object>();
          pMap.put("userInfoCode",userinfoCode);
          pMap.put("channelCode",channelCode);
          if (StringUtils.isNotBlank(birthday)||StringUtils.isNotBlank(sex)||StringUtils.isNotBlank(phone)) {
              pMap.remove("channelCode");
          }
          QueryResult<CdpUserInfoTxtend> umBrandList = cdpUserInfoTxtendService.queryPage(pMap);
          logger.info("打印查询出的umBrandList数据：{}", JsonUtil.buildNonDefaultBinder().toJson(umBrandList));
          if (org.apache.commons.collections.CollectionUtils.isNotEmpty(umBrandList.getList())){
              // With none of birthday, sex or phone, only the first record gets a log entry;
              // otherwise each record does.
              if (StringUtils.isBlank(birthday)&&StringUtils.isBlank(sex)&&StringUtils.isBlank(phone)){
                  String user =JsonUtil.buildNonDefaultBinder().toJson(umBrandList.getList().get(0));
                  cdpLog(user,name,sex,phone,birthday,channelCode,map,umBrandList.getList().get(0).getUserinfoCompname());
              }else {
                  for (CdpUserInfoTxtend cdpUserInfo : umBrandList.getList()) {
                      String user =JsonUtil.buildNonDefaultBinder().toJson(cdpUserInfo);
                      cdpLog(user,name,sex,phone,birthday,channelCode,map,cdpUserInfo.getUserinfoCompname());
                  }
              }
          }
        // Store-only changes (store without guide) go to updateCdpUserinfo; every other case,
        // including calls that change no store, goes to updateCdpPersonality.
        if (StringUtils.isNotBlank(storeCode)&& StringUtils.isBlank(disCode)){
            logger.info("12", JsonUtil.buildNormalBinder().toJson(hashMap));
            ocContractGuideMapper.updateCdpUserinfo(hashMap);
        }else {
            logger.info("13", JsonUtil.buildNormalBinder().toJson(hashMap));
            ocContractGuideMapper.updateCdpPersonality(hashMap);
        }
        return null;
    }

    /**
     * Builds the after-snapshot from request values, while user is the before-snapshot already
     * serialized to JSON, and passes both to edit with type 2. Guide and store names come from map
     * keys set by the store branches, or "" when absent, and userName is the existing record's
     * company name, stored as rzczr.
     */
    private void cdpLog(String user,String name, String sex, String phone,  String birthday, String channelCode, Map<String, Object> map,String userName) {
        CdpUserInfoTxtend cdpUserInfoTxtend = new CdpUserInfoTxtend();
        cdpUserInfoTxtend.setUserinfoCompname(name);
        // Uses the same code mapping as updateUserDetails; a blank sex is copied unchanged.
        if(StringUtils.isNotBlank(sex)){
            if (sex.equals("1")) {
                cdpUserInfoTxtend.setUserSex("男");
            } else {
                cdpUserInfoTxtend.setUserSex("女");
            }
        }else {
            cdpUserInfoTxtend.setUserSex(sex);
        }
        cdpUserInfoTxtend.setCsrq(birthday);
        cdpUserInfoTxtend.setUserinfoPhone(phone);
        cdpUserInfoTxtend.setUserPhone(phone);
        cdpUserInfoTxtend.setChannelCode(channelCode);
        cdpUserInfoTxtend.setDgName(map.get("disName")==null?"":map.get("disName").toString());
        cdpUserInfoTxtend.setMd(map.get("storeName")==null?"":map.get("storeName").toString());
        cdpUserInfoTxtend.setRzczr(userName);
        // The operation channel is always this fixed label.
        cdpUserInfoTxtend.setRzqd("微商城小程序");
        String user1 =JsonUtil.buildNonDefaultBinder().toJson(cdpUserInfoTxtend);
        logger.info("打印user：{}", JsonUtil.buildNonDefaultBinder().toJson(user));
        logger.info("打印user1：{}", JsonUtil.buildNonDefaultBinder().toJson(user1));
        cdpModifyLogsService.edit(user,user1, 2);
    }

    @Override
    public void insertImsgList(Map<String, Object> map) {
        logger.info("接受到底参数map", JsonUtil.buildNormalBinder().toJson(map));
        ocContractGuideMapper.insertImsgList(map);
    }

    @Override
    public QueryResult<ImsgListDomian> queryImsgList(Map<String, Object> map) {
        logger.info("map", JsonUtil.buildNormalBinder().toJson(map));
        // The page rows and the total come from two separate queries run with the same map;
        // queryUser then fills in user records for each row.
        List<ImsgListDomian> imsgListDomians = ocContractGuideMapper.queryImsgList(map);
        int num = ocContractGuideMapper.queryImsgListNum(map);
        logger.info("数量", num);
        QueryResult<ImsgListDomian> queryResult = new QueryResult<>();
        queryResult.setTotal(num);
        queryResult.setList(imsgListDomians);
        return queryUser(queryResult);
    }

    /**
     * 查询改变用户的userinfocode
     *
     * @param map
     * @return
     */
    @Override
    public String queryUserifcode(Map<String, Object> map) {
        return ocContractGuideMapper.queryUserinfoCodePhone(map);
    }

    /**
     * Each notification row carries its own channelCode for its user lookups. Rows with a blank
     * userinfoCode are left as they are.
     */
    private QueryResult<ImsgListDomian> queryUser(QueryResult<ImsgListDomian> imsgListDomians) {
        List<ImsgListDomian> list = imsgListDomians.getList();
        String channelCode = null;
        if (!CollectionUtils.isEmpty(list)) {
            for (ImsgListDomian imsgListDomian : list) {
                channelCode = imsgListDomian.getChannelCode();
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("channelCode", channelCode);
                String userinfoCode = imsgListDomian.getUserinfoCode();
                if (StringUtils.isBlank(userinfoCode)) {
                    continue;
                }
                // userinfoCode holds a JSON string array such as ["a","b"]; strip the brackets and quotes
                String[] split = userinfoCode.substring(2).substring(0, userinfoCode.substring(2).length() - 2).split("\",\"");
                List<UserinfoDomian> arrayList = new ArrayList<>();
                for (String userinfocode : split) {
                    // The "all" entry sets the row's date to "all" and stops the loop; users found
                    // before it stay in the list.
                    if (userinfocode.equals("all")) {
                        imsgListDomian.setDate("all");
                        break;
                    }
                    hashMap.put("userinfoCode", userinfocode);
                    // Each lookup result is added as it comes back, including null when no user
                    // matches.
                    UserinfoDomian userinfoDomian = ocContractGuideMapper.queryUserList(hashMap);
                    arrayList.add(userinfoDomian);
                }
                imsgListDomian.setUserinfoDomian(arrayList);
            }
        }
        return imsgListDomians;
    }
}
