/*
 * Opens member cards, reads member profiles, merges profile edits and lists special discounts for
 * an open API that hands in JSON text. Each public entry point parses the text into a raw Map and
 * checks its required keys. It then combines local mapper lookups with remote calls dispatched by
 * service name through getInternalRouter().inInvoke, and those calls carry the fixed tenant held
 * in saasTenantcode. Card creation runs cdpCreateMember into saveOperatorByDealerYunying, which
 * takes normalSaveUserinfo2 for an unknown phone or saveUserinfoChannel for a known one;
 * afterwards the card number is read back by mobile and a recalculation is requested. The edit
 * flow first runs cdpQueryMembers, whose parameterTranslation rewrites brand codes, source codes
 * and percentage strings in place, and then lays request values over that translated record before
 * sending one merged bean to the edit service.
 */
package com.talvibex.laser.service.openapi.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.openapi.core.enums.BrandToEnum;
import com.talvibex.laser.service.openapi.core.enums.ChannelEnum;
import com.talvibex.laser.service.openapi.core.enums.ChannelSwEnum;
import com.talvibex.laser.service.openapi.core.enums.RegisteredSourceEnum;
import com.talvibex.laser.service.openapi.core.utils.GenerateMemberCodeUtil;
import com.talvibex.laser.service.openapi.dao.CdpUserinfoTxtendMapper;
import com.talvibex.laser.service.openapi.dao.um.UmUserinfoMapper;
import com.talvibex.laser.service.openapi.domain.UmUserDomainBean;
import com.talvibex.laser.service.openapi.domain.UmUserDomainBeans;
import com.talvibex.laser.service.openapi.domain.UmUserDomainBeans2;
import com.talvibex.laser.service.openapi.model.CdpQueryUserinfoTxtendDomain;
import com.talvibex.laser.service.cdp.model.CdpUserInfoTxtend;
import com.talvibex.laser.service.openapi.model.CdpUserInfoTxtends;
import com.talvibex.laser.service.organize.domain.OrgDepartReDomain;
import com.talvibex.laser.service.share.domain.ShShsettlReDomain;
import com.talvibex.laser.service.openapi.model.ShShsettlUserDomain;
import com.talvibex.laser.service.openapi.model.ShShsettlUserReDomain;
import com.talvibex.laser.service.ul.domain.UlLevelListReDomain;
import com.talvibex.laser.service.ul.domain.UlLevelReDomain;
import com.talvibex.laser.service.ul.domain.UlLevelUpointsDomain;
import com.talvibex.laser.service.organize.domain.UmUserReDomainBean;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.cdp.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.openapi.domain.UmUserinfoChannelReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsReDomain;
import com.talvibex.laser.service.openapi.model.cdpQueryMemberSpecialDiscountsCom;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.cdp.model.UmBrand;
import com.talvibex.laser.service.openapi.service.UserinfoTxtendService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

public  class UserinfoTxtendServicelmpl extends BaseServiceImpl implements UserinfoTxtendService {
    /**
     * Produces new card numbers through generateMemberCode2. Both save paths call it inside a
     * try/catch and turn any exception into an error bean before any write that depends on the
     * number.
     */
    @Autowired
    private GenerateMemberCodeUtil generateMemberCodeUtil;
    /**
     * Local mapper behind the brand, store, card-number, guide-name and discount lookups. Several
     * callers call getters on its single-row results straight away, so an absent row surfaces as a
     * NullPointerException unless the call sits inside a try block, as the brand lookup does.
     */
    @Autowired
    private CdpUserinfoTxtendMapper cdpUserinfoTxtendMapper;
    /**
     * Local mapper used to resolve a store ocode to its internal store code in
     * cdpQueryMemberSpecialDiscounts, and for the filtered userinfo query in getUmUserinfos.
     */
    @Autowired
    private UmUserinfoMapper umUserinfoMapper;

    /**
     * Returns the card number (USERINFO_OCODE) of the member that the request creates or
     * registers. The steps are: validate the six required keys, resolve brand and store from
     * shop_code, map plat_code to the setQd/setZycj pair, copy the optional keys, save through
     * saveOperatorByDealerYunying, then read the card back by mobile. Rejections reach the caller
     * as ApiException with a message, never as a special return value.
     */
    @Override
    public String cdpCreateMember(String resStream) {
        logger.info("openapi.cdpCreateMember打印入参：{}",JsonUtil.buildNonDefaultBinder().toJson(resStream));
        // parseObject with Map.class yields an untyped map, so values keep their JSON types:
        // numbers arrive as Integer, Long or BigDecimal and nested objects as maps. For that
        // reason every read below goes through String.valueOf.
        Map map=JSONObject.parseObject(resStream,Map.class);
        // Every key is read the same way. An absent key or JSON null gives null, and anything else
        // becomes its String.valueOf text. So {"sex":1} yields "1", and {"sex":""} yields "",
        // which the required-key check below still rejects.
        String plat_code=map.get("plat_code")==null?null:String.valueOf(map.get("plat_code"));
        String name=map.get("name")==null?null:String.valueOf(map.get("name"));
        String mobile=map.get("mobile")==null?null:String.valueOf(map.get("mobile"));
        String sex=map.get("sex")==null?null:String.valueOf(map.get("sex"));
        String birthday=map.get("birthday")==null?null:String.valueOf(map.get("birthday"));
        String shop_code=map.get("shop_code")==null?null:String.valueOf(map.get("shop_code"));
        // Missing and empty-string values are both rejected. Whitespace-only values pass this
        // check.
        if ( plat_code==null || name==null || mobile==null ||sex==null || birthday==null  || shop_code==null || "".equals(plat_code) || "".equals(name) || "".equals(mobile) || "".equals(sex) || "".equals(birthday) || "".equals(shop_code)){
            throw new ApiException("必要参数为空");
        }
        // The optional keys are read only after validation has passed. Unlike the required ones,
        // an empty string is accepted here and is later dropped by the isNotBlank guard in front
        // of each setter.
        String height=map.get("height")==null?null:String.valueOf(map.get("height"));
        String weight=map.get("weight")==null?null:String.valueOf(map.get("weight"));
        String married=map.get("married")==null?null:String.valueOf(map.get("married"));
        String marry_day=map.get("marry_day")==null?null:String.valueOf(map.get("marry_day"));
        String profession=map.get("profession")==null?null:String.valueOf(map.get("profession"));
        String position=map.get("position")==null?null:String.valueOf(map.get("position"));
        String photo=map.get("photo")==null?null:String.valueOf(map.get("photo"));
        String referee=map.get("referee")==null?null:String.valueOf(map.get("referee"));
        String referee_phone=map.get("referee_phone")==null?null:String.valueOf(map.get("referee_phone"));
        String top_size=map.get("top_size")==null?null:String.valueOf(map.get("top_size"));
        String bottom_size=map.get("bottom_size")==null?null:String.valueOf(map.get("bottom_size"));
        String guide_code=map.get("guide_code")==null?null:String.valueOf(map.get("guide_code"));
        String province=map.get("province")==null?null:String.valueOf(map.get("province"));
        String city=map.get("city")==null?null:String.valueOf(map.get("city"));
        String county=map.get("county")==null?null:String.valueOf(map.get("county"));
        String address=map.get("address")==null?null:String.valueOf(map.get("address"));
        String child1_sex=map.get("child1_sex")==null?null:String.valueOf(map.get("child1_sex"));
        String child1_birthday=map.get("child1_birthday")==null?null:String.valueOf(map.get("child1_birthday"));
        String child2_sex=map.get("child2_sex")==null?null:String.valueOf(map.get("child2_sex"));
        String child2_birthday=map.get("child2_birthday")==null?null:String.valueOf(map.get("child2_birthday"));
        String best_contact_time=map.get("best_contact_time")==null?null:String.valueOf(map.get("best_contact_time"));
        String accept_contact_way=map.get("accept_contact_way")==null?null:String.valueOf(map.get("accept_contact_way"));
        String shopping_character=map.get("shopping_character")==null?null:String.valueOf(map.get("shopping_character"));
        String access_channel=map.get("access_channel")==null?null:String.valueOf(map.get("access_channel"));
        String favors_color=map.get("favors_color")==null?null:String.valueOf(map.get("favors_color"));
        String favors_brand=map.get("favors_brand")==null?null:String.valueOf(map.get("favors_brand"));
        String favors_buytime=map.get("favors_buytime")==null?null:String.valueOf(map.get("favors_buytime"));
        String introduction=map.get("introduction")==null?null:String.valueOf(map.get("introduction"));

        // map1 holds only shop_code. It is reused unchanged for queryBrandInfo and for
        // queryUserInfoCodeByShopCode further down.
        Map<String,Object> map1=new HashMap<>();
        map1.put("shop_code",shop_code);
        // brandCode and md start as null and stay null when the row exists but lacks those
        // columns. A null brandCode skips setBrandCode and setChannel_code and is passed on as
        // null into saveOperatorByDealerYunying.
        String brandCode=null;
        String md=null;
        // Any failure in the store lookup, including no row (the null bean's getter throws), is
        // reported as 门店不存在.
        try {
            UmUserDomainBeans umUserDomainBeans =  cdpUserinfoTxtendMapper.queryBrandInfo(map1);
            brandCode= umUserDomainBeans.getBrandCode();
            md=umUserDomainBeans.getMd();
        }catch (Exception e){
            throw  new ApiException("门店不存在");
        }
        // Filled here and serialised to JSON before the save, then read back in
        // saveOperatorByDealerYunying as both UmUserDomainBean and CdpUserInfoTxtend. Which values
        // reach each record therefore depends on property names matching between these types.
        UmUserDomainBeans2 umUserDomainBean=new UmUserDomainBeans2();
        // After the check above, plat_code is never blank, so this branch always runs. Any
        // platform outside the five listed is rejected.
        if (StringUtils.isNotBlank(plat_code)){
            // Matching is exact and case-sensitive. pos and pm both give setZycj "01", mall gives
            // "03", mp "07" and scrm "08". A value such as "POS" falls through to the final else
            // and is rejected.
            if (plat_code.equals("pos")){
                umUserDomainBean.setQd("POS系统");
                umUserDomainBean.setZycj("01");
            }else if (plat_code.equals("mall")){
                umUserDomainBean.setQd("微商城");
                umUserDomainBean.setZycj("03");
            }else if (plat_code.equals("mp")){
                umUserDomainBean.setQd("会员中心小程序");
                umUserDomainBean.setZycj("07");
            }else if (plat_code.equals("pm")){
                umUserDomainBean.setQd("积分商城");
                umUserDomainBean.setZycj("01");
            }else if (plat_code.equals("scrm")){
                umUserDomainBean.setQd("企业微信scrm");
                umUserDomainBean.setZycj("08");
            }else {
                throw  new ApiException("必要参数为错误");
            }
        }
        // Each optional copy is guarded by StringUtils.isNotBlank, so a key sent as an empty
        // string leaves the field unset on the payload rather than set to "".
        if ( StringUtils.isNotBlank(mobile)){
            umUserDomainBean.setUserPhone( mobile);
        }
        if ( StringUtils.isNotBlank(name)){
            umUserDomainBean.setUserinfoCompname(name);
        }
        if ( StringUtils.isNotBlank(sex)){
            umUserDomainBean.setUserSex(sex);
        }
        if ( StringUtils.isNotBlank(birthday)){
            umUserDomainBean.setCsrq(birthday);
        }
        if ( StringUtils.isNotBlank(height)){
            umUserDomainBean.setSg(height);
        }
        if ( StringUtils.isNotBlank(weight)){
            umUserDomainBean.setTz(weight);
        }
        if ( StringUtils.isNotBlank(married)){
            umUserDomainBean.setHy_type(married);
        }
        if ( StringUtils.isNotBlank(marry_day)){
            umUserDomainBean.setJh_rz(marry_day);
        }
        if ( StringUtils.isNotBlank(profession)){
            umUserDomainBean.setHy(profession);
        }
        if ( StringUtils.isNotBlank(position)){
            umUserDomainBean.setZw(position);
        }
        if ( StringUtils.isNotBlank(photo)){
            umUserDomainBean.setUserImgurl(photo);
        }
        if ( StringUtils.isNotBlank(referee)){
            umUserDomainBean.setTjr_name(referee);
        }
        if ( StringUtils.isNotBlank(referee_phone)){
            umUserDomainBean.setTjr_phone(referee_phone);
        }
        if ( StringUtils.isNotBlank(top_size)){
            umUserDomainBean.setSscm(top_size);
        }
        if ( StringUtils.isNotBlank(bottom_size)){
            umUserDomainBean.setXscm(bottom_size);
        }
        if ( StringUtils.isNotBlank(province)){
            umUserDomainBean.setSheng(province);
        }
        if ( StringUtils.isNotBlank(city)){
            umUserDomainBean.setShi(city);
        }
        if ( StringUtils.isNotBlank(county)){
            umUserDomainBean.setQu(county);
        }
        if ( StringUtils.isNotBlank(address)){
            umUserDomainBean.setDz(address);
        }
        if ( StringUtils.isNotBlank(child1_sex)){
            umUserDomainBean.setChild1_sex(child1_sex);
        }
        if ( StringUtils.isNotBlank(child1_birthday)){
            umUserDomainBean.setChild1_birthday(child1_birthday);
        }
        if ( StringUtils.isNotBlank(child2_sex)){
            umUserDomainBean.setChild2_sex(child2_sex);
        }
        if ( StringUtils.isNotBlank(child2_birthday)){
            umUserDomainBean.setChild2_birthday(child2_birthday);
        }
        if ( StringUtils.isNotBlank(best_contact_time)){
            umUserDomainBean.setZjlxsj(best_contact_time);
        }
        if ( StringUtils.isNotBlank(accept_contact_way)){
            umUserDomainBean.setGtfs(accept_contact_way);
        }
        if ( StringUtils.isNotBlank(shopping_character)){
            umUserDomainBean.setGwxg(shopping_character);
        }
        if ( StringUtils.isNotBlank(access_channel)){
            umUserDomainBean.setAccess_channel(access_channel);
        }
        // guide_code becomes userinfoDiscode. That value is what turns on checkStoreConsistent2,
        // checkShsettlExist and the guide relation saves further down the chain. Without a guide
        // code none of them runs.
        if ( StringUtils.isNotBlank(guide_code)){
            umUserDomainBean.setUserinfoDiscode(guide_code);
        }
        if ( StringUtils.isNotBlank(favors_color)){
            umUserDomainBean.setXhys(favors_color);
        }
        if ( StringUtils.isNotBlank(favors_brand)){
            umUserDomainBean.setXhpl(favors_brand);
        }
        if ( StringUtils.isNotBlank(favors_buytime)){
            umUserDomainBean.setFavors_buytime(favors_buytime);
        }
        if ( StringUtils.isNotBlank(introduction)){
            umUserDomainBean.setGrjj(introduction);
        }
        // The brand code fills both the brand field and the channel field.
        if ( StringUtils.isNotBlank(brandCode)){
            umUserDomainBean.setBrandCode(brandCode);
            umUserDomainBean.setChannel_code(brandCode);
        }
        // The store's own userinfo code is fetched with the same shop_code map. This call is
        // outside the try block, so a missing row fails on the getter call below instead of
        // producing the 门店不存在 message.
        UmUserDomainBeans shopUserInfoBean = cdpUserinfoTxtendMapper.queryUserInfoCodeByShopCode(map1);
        logger.info("查门店code", JsonUtil.buildNonDefaultBinder().toJson(shopUserInfoBean));
        // The parent code is set even when null. In that case, saveOperatorByDealerYunying answers
        // 门店不能为空.
        umUserDomainBean.setUserinfoParentCode(shopUserInfoBean.getUserinfo_code());
        // mdCode is set only for a non-blank code, whereas the parent code above is copied even
        // when it is null.
        if ( StringUtils.isNotBlank(shopUserInfoBean.getUserinfo_code())){
            umUserDomainBean.setMdCode(shopUserInfoBean.getUserinfo_code());
        }

        // md from the brand lookup is copied only when non-blank, so a store row without it leaves
        // the field unset.
        if ( StringUtils.isNotBlank(md)){
            umUserDomainBean.setMd(md);
        }
        // This JSON text and brandCode are the only things handed to the save step. Anything not
        // serialised here does not reach saveOperatorByDealerYunying.
        String params = JsonUtil.buildNormalBinder().toJson(umUserDomainBean);
        // The bean comes from one of the two save paths, or from an early check in
        // saveOperatorByDealerYunying that returned an error bean with a message.
        HtmlJsonReBean htmlJsonReBean = saveOperatorByDealerYunying(params,brandCode);
        logger.info("会员开卡的结果",htmlJsonReBean);
        // Only the exact code "success" counts as saved. Any other result throws with the returned
        // message.
        if (!htmlJsonReBean.getSysRecode().equals("success")){
          throw  new ApiException(htmlJsonReBean.getMsg());
        }

        // map2 holds only the mobile, so the card lookup is keyed by phone alone. It relies on
        // that phone being the one just saved.
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("mobile",mobile);
        // The card number is read back by mobile after saving, because the save result does not
        // carry it.
        UmUserDomainBeans umUserDomainBeans2 = cdpUserinfoTxtendMapper.queryUserCardNo(map2);
        // If queryUserCardNo finds no row, the getter call on the null result throws before the
        // blank check below.
        String userinfo_ocode = umUserDomainBeans2.getUSERINFO_OCODE();
        String userinfo_code = umUserDomainBeans2.getUserinfo_code();
        logger.info("查询到的userinfocode",userinfo_code);

        // A blank card number throws even though the member rows were already written.
        if ( StringUtils.isBlank(userinfo_ocode)){
            throw  new ApiException("userinfocode不能为空");
        }
        // Derived data is recalculated only when a userinfo code came back.
        if (StringUtils.isNotBlank(userinfo_code)){
            // infoCalculation requires exactly the key "userInfoCode". Under any other key name it
            // throws ApiException.
            Map<String, Object> infoCalculationMap = new HashMap<>();
            infoCalculationMap.put("userInfoCode",userinfo_code);
            infoCalculation(infoCalculationMap);

        }



        logger.info("会员卡号查询结果",userinfo_ocode);
        // The value returned is the card number, not the internal userinfo code that was used for
        // the recalculation.
        return userinfo_ocode;
    }


    /**
     * This is the save flow for the create call. If the phone already belongs to a user, only a
     * brand channel registration is added. Otherwise, a new user is opened. In both cases the
     * extension record is stored afterwards from the same JSON, unless the save is rejected.
     */
    public  HtmlJsonReBean saveOperatorByDealerYunying(String params,String brandCode) {
        // The JSON from cdpCreateMember is bound to UmUserDomainBean. A null binding result ends
        // with 参数错误 before any lookup or write.
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(params, UmUserDomainBean.class);
        if (null == umUserDomainBean) {
            return new HtmlJsonReBean( HtmlJsonReBean.ERRORCODE,"参数错误");
        }
        // The phone lookup runs before the store check. Its result decides which of the two save
        // paths is taken.
        UmUserinfoReDomainBean umUserinfoReDomainBean =checkNewUserRegisterInfo2(umUserDomainBean, saasTenantcode);
        // The parent code is the store's userinfo code, filled by the caller. Without it neither
        // path can attach the member to a store.
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoParentCode())){
            return new HtmlJsonReBean( HtmlJsonReBean.ERRORCODE,"门店不能为空");
        }
        // The guide is checked only when a guide code was sent. A non-null result is an error
        // response, and it is returned before anything is saved.
        if (!StringUtils.isBlank(umUserDomainBean.getUserinfoDiscode())){
            // Runs only when a guide code was sent. Both save paths later call checkShsettlExist,
            // which looks the guide up again with a dataState 0 filter, so a guide that passes
            // here can still be refused there with 导购不存在.
            HtmlJsonReBean htmlJsonReBean = checkStoreConsistent2(umUserDomainBean.getUserinfoParentCode(),umUserDomainBean.getUserinfoDiscode(),brandCode);
            if (!Objects.isNull(htmlJsonReBean)){
                return htmlJsonReBean;
            }

        }

        // A null lookup result means no userinfo in the tenant holds this phone, so the new-user
        // path opens a user from scratch.
        if (Objects.isNull(umUserinfoReDomainBean)){
            HtmlJsonReBean jsonReBean = normalSaveUserinfo2(umUserDomainBean, saasTenantcode,brandCode);
            // The extension record is bound from the same params JSON, so it carries every request
            // value whose property name matches one on CdpUserInfoTxtend.
            CdpUserInfoTxtend cdpUserInfoTxtend = JsonUtil.buildNormalBinder().getJsonToObject(params, CdpUserInfoTxtend.class);
            // A null binding result also skips the extension save, while the save result is still
            // returned to the caller.
            if (cdpUserInfoTxtend!=null && !HtmlJsonReBean.ERRORCODE.equals(jsonReBean.getSysRecode())){
                // The userinfo code is set inside normalSaveUserinfo2 only after the user is
                // opened. A rejected save writes no extension row.
                cdpUserInfoTxtend.setUserInfoCode(umUserDomainBean.getUserinfoCode());
                logger.info("保存扩展表的信息",JsonUtil.buildNonDefaultBinder().toJson(cdpUserInfoTxtend));
               // The result of saveCdpTxtendInfo is not inspected, so a failed extension save does
               // not change the bean returned here.
               saveCdpTxtendInfo(cdpUserInfoTxtend);
            }
            return jsonReBean;
        }
        // This is the existing-user path. The channel registration is tied to the found user's
        // code.
        HtmlJsonReBean jsonReBean = saveUserinfoChannel(umUserDomainBean, saasTenantcode, umUserinfoReDomainBean,brandCode);
        // Bound again from params, exactly as on the new-user path.
        CdpUserInfoTxtend cdpUserInfoTxtend = JsonUtil.buildNormalBinder().getJsonToObject(params, CdpUserInfoTxtend.class);
        if (cdpUserInfoTxtend!=null && !HtmlJsonReBean.ERRORCODE.equals(jsonReBean.getSysRecode())){
            // On this path the userinfo code comes from the found user record, because
            // normalSaveUserinfo2, which sets it on the bean, does not run.
            cdpUserInfoTxtend.setUserInfoCode(umUserinfoReDomainBean.getUserinfoCode());
           saveCdpTxtendInfo(cdpUserInfoTxtend);
        }
        // On this path the returned bean is the level-save bean from saveLevelUpoint, unless an
        // earlier check in saveUserinfoChannel returned an error bean.
        return jsonReBean;
    }


    /**
     * The channel cache is keyed as brand code + "-0-" + tenant. For example, brand "B" gives
     * "B-0-" followed by the tenant code. This returns null when the cache has no entry.
     */
    protected String getChannelCodeMcode(String memeberCode, String saasTenantcode) {
        // The cast relies on getMapJson returning an object of the requested DisChannel class.
        // getChannelCodeMname reads the same key, so the code and name for one brand come from the
        // same cached entry.
        DisChannel mapObject = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode", memeberCode + "-0-" + saasTenantcode, DisChannel.class);
        return null == mapObject ? null : mapObject.getChannelCode();
    }

    /**
     * Reads the same cache entry as getChannelCodeMcode but returns the channel name. It returns
     * null when the cache holds nothing for that brand and tenant.
     */
    protected String getChannelCodeMname(String memeberCode, String saasTenantcode) {
        DisChannel mapObject = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode", memeberCode + "-0-" + saasTenantcode, DisChannel.class);
        return null == mapObject ? null : mapObject.getChannelName();
    }
    /**
     * This tenant code is used by every lookup and save in this class. Method parameters named the
     * same way receive this same value.
     */
    String saasTenantcode = "2022012800000001";
    /**
     * Returns null when the guide and store are consistent. Otherwise it returns an error bean.
     * The guide must exist under the brand's channel, have an "emplyee" qualification entry, and
     * the store must resolve to a department.
     */
    private HtmlJsonReBean checkStoreConsistent2(String userinfoParentCode,String userinfoDiscode,String brandCode) {
        // The guide is matched by its channel value under the brand channel code read from the
        // cache. When the cache has no entry, that code is null and goes into the query map as a
        // null value.
        HashMap<String, Object> umchannelMap = new HashMap<>();
        umchannelMap.put("userinfoChannelVaule", userinfoDiscode);
        umchannelMap.put("channelCode", getChannelCodeMcode(brandCode, saasTenantcode));
        SupQueryResult<UmUserinfoChannelReDomain> result = queryUserinfoChannelPage(umchannelMap);
        List<UmUserinfoChannelReDomain> umChannelList = result.getList();
        logger.info("umChannelList:{}", JsonUtil.buildNonDefaultBinder().toJson(umChannelList));
        if (CollectionUtils.isEmpty(umChannelList)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "导购不存在");
        }
        // Only the first match is used. If several channel rows share the guide code, the order
        // returned by the query decides which one is checked.
        UmUserinfoChannelReDomain umUserinfoChannelReDomain = umChannelList.get(0);


        HashMap<String, Object> hashMap2 = new HashMap<>();
        // The qualification lookup is keyed by the guide's channel code, not by the guide's
        // userinfo code.
        hashMap2.put("userinfoCode",umUserinfoChannelReDomain.getUserinfoChannelCode());
        // The key "emplyee" is compared as written, so the stored qualification key must carry
        // exactly this text for the guide to pass.
        hashMap2.put("userinfoQuaKey","emplyee");
        SupQueryResult<UmUserinfoQuaReDomain> umUserinfoQuaReDomainSupQueryResult = queryUserinfoQuaPage(hashMap2);
        List<UmUserinfoQuaReDomain> list2 = umUserinfoQuaReDomainSupQueryResult.getList();
        logger.info("UmUserinfoQuaReDomain:{}", JsonUtil.buildNonDefaultBinder().toJson(list2));
        if (CollectionUtils.isEmpty(list2)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "导购信息不完善");
        }
        UmUserinfoQuaReDomain umUserinfoQuaReDomain = list2.get(0);
        umUserinfoQuaReDomain.getUserinfoQuaUrl1();


        // The store must exist both as a userinfo and through its department. If either is
        // missing, the result is 门店不存在.
        UmUserinfoReDomainBean  userinfoByCode= getUserinfoByCode(userinfoParentCode,saasTenantcode);
        logger.info("userinfoByCode:{}", JsonUtil.buildNonDefaultBinder().toJson(userinfoByCode));
        // A null store record and a null department give the same 门店不存在 message, so the caller
        // cannot tell which of the two checks failed.
        if(Objects.isNull(userinfoByCode)){
            return new HtmlJsonReBean( HtmlJsonReBean.ERRORCODE,"门店不存在");
        }
        // The department code comes from the store record, so the department check can run only
        // after the store record was found.
        String departCode = userinfoByCode.getDepartCode();
        OrgDepartReDomain orgDepartReDomain=getDepartByCode(saasTenantcode,departCode);
        if(Objects.isNull(orgDepartReDomain)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"门店不存在");
        }
        // null is the success signal. saveOperatorByDealerYunying continues to the save paths only
        // when it receives null.
        return null;
    }


    /**
     * This registers an already existing user under the brand's channel. A user who has no card
     * number is given one and saved first, so the card exists even if the registration is rejected
     * below.
     */
    private HtmlJsonReBean saveUserinfoChannel(UmUserDomainBean umUserDomainBean,String saasTenantcode,UmUserinfoReDomainBean umUserinfoReDomainBean,String brandCode) {
        // Checked on the found userinfo record. A blank card number means this existing user never
        // received one, so a new number is generated and written before the channel checks.
        if (  StringUtils.isBlank(umUserinfoReDomainBean.getUserinfoOcode())){
            String memberCode=null;
            try {
                // Uses the same generator as the new-user path. A thrown exception is printed and
                // answered with 新增用户失败，请重试 before any write.
                memberCode =  generateMemberCodeUtil.generateMemberCode2();
            }catch (Exception e){
                e.printStackTrace();
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "新增用户失败，请重试");
            }
            // The number is set on the found record itself, and that whole record is sent as the
            // update body. The update therefore carries every other field exactly as it was read.
            umUserinfoReDomainBean.setUserinfoOcode(memberCode);
            // The update's return value is only logged. A failed update does not stop the
            // registration that follows.
            Object o = updateUserinfo(umUserinfoReDomainBean);
            logger.info("修改userinfo保存卡号：{}",JsonUtil.buildNonDefaultBinder().toJson(o));
        }
        // Looks for an existing "buy" channel row for this user under brandCode, using the
        // exact-match query in getUserinfoChannel.
        UmUserinfoChannelReDomain umUserinfoChannelReDomain = getUserinfoChannel(saasTenantcode, umUserinfoReDomainBean.getUserinfoCode(),brandCode);
        logger.info("获取渠道用户：{}", JsonUtil.buildNonDefaultBinder().toJson(umUserinfoChannelReDomain));
        // A user may hold only one "buy" registration per brand channel. A second one is refused.
        if( !Objects.isNull(umUserinfoChannelReDomain)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该用户已被注册");
        }
        // The store is matched with fuzzy on, and the first match supplies the store name and code
        // written to the "store" entry.
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoResult = getStore(umUserDomainBean, saasTenantcode);
        if(null == umUserinfoResult || CollectionUtils.isEmpty(umUserinfoResult.getList())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "门店不存在");
        }
        // Starts empty. checkShsettlExist fills its guide fields, and
        // saveShsettlUserByUserInfoChannelCode later adds the member and scheme fields before
        // saving it.
        ShShsettlUserDomain shShsettlUserDomain = new ShShsettlUserDomain();
        // This fills shShsettlUserDomain with the guide's code and name as a side effect. The
        // guide relation saved further down depends on it.
        HtmlJsonReBean x = checkShsettlExist(umUserDomainBean, saasTenantcode, shShsettlUserDomain,brandCode);
        // A non-null bean here is the 导购不存在 error. The card number may already have been written
        // above, but no channel row has been written yet.
        if (x != null) return x;
        // The registration copies the real name, so it is set from the company name just before
        // the save.
        umUserDomainBean.setUserRelname(umUserDomainBean.getUserinfoCompname());
        HtmlJsonReBean htmlJsonReBean = saveUserInfoChannel(saasTenantcode, umUserDomainBean, umUserinfoReDomainBean.getUserinfoCode());

        // A null data object means the registration save returned nothing. That bean is returned
        // without writing the store or guide entries.
        if (Objects.isNull(htmlJsonReBean.getDataObj())) return htmlJsonReBean;

        UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
        // The data object from the channel save is the new channel code. The store and guide
        // entries hang off that code, not off the userinfo code.
        umUserinfoQuaDomain.setUserinfoCode((String) htmlJsonReBean.getDataObj());
        umUserinfoQuaDomain.setUserinfoQuaKey("store");
        umUserinfoQuaDomain.setTenantCode(saasTenantcode);
        umUserinfoQuaDomain.setUserinfoQuaVaule(umUserinfoResult.getList().get(0).getUserinfoCompname());
        umUserinfoQuaDomain.setUserinfoQuaVaule1(umUserinfoResult.getList().get(0).getUserinfoCode());
        // On this path the store entry is saved on its own through saveUserinfoQua.
        // normalSaveUserinfo2 instead puts it into one batch with the guide entries.
        saveUserinfoQua(umUserinfoQuaDomain);

        if (!StringUtils.isBlank(umUserDomainBean.getUserinfoDiscode())){
            // The found user's userinfo code becomes the member code of the guide relation, while
            // the guide entries built next are keyed by the channel code.
            saveShsettlUserByUserInfoChannelCode(umUserDomainBean, shShsettlUserDomain, umUserinfoReDomainBean.getUserinfoCode(),brandCode);
            ArrayList<UmUserinfoQuaDomain> list = new ArrayList<>();
            // The guide name comes from the domain filled by checkShsettlExist, so this call
            // depends on that check having run first.
            invitationHandleParam1(list, umUserDomainBean.getUserinfoDiscode(), shShsettlUserDomain.getMemberDisname(), (String) htmlJsonReBean.getDataObj());
            if (!CollectionUtils.isEmpty(list)){
                // invitationHandleParam1 adds two entries each time, so the list is not empty here
                // and the emptiness test does not skip the batch on this path.
                saveUserinfoQuaBatch(list);
            }
        }
        // The level save's bean replaces the registration result, so the caller receives the level
        // save output.
        htmlJsonReBean = saveLevelUpoint(umUserinfoReDomainBean.getUserinfoCode(),umUserDomainBean.getUserinfoCompname(),brandCode);
        return   htmlJsonReBean;
    }

    /**
     * fuzzy is true here, so a partial userinfo code can match several stores. Only the first one
     * is used.
     */
    private SupQueryResult<UmUserinfoReDomainBean> getStore(UmUserDomainBean umUserDomainBean, String saasTenantcode) {
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode",saasTenantcode );
        param.put("userinfoCode", umUserDomainBean.getUserinfoParentCode());
        param.put("fuzzy", true);
        // queryUserinfoPagel, ending in a lowercase l, binds items as UmUserinfoReDomainBean.
        // queryUserinfoPage without the l binds them as channel rows.
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoResult = queryUserinfoPagel(param);
        logger.info("保存会员，获取的门店：{}",JsonUtil.buildNormalBinder().toJson(umUserinfoResult));
        return umUserinfoResult;
    }


    /**
     * This adds two entries with the same guide code, guide name and today's date (yyyy-MM-dd):
     * one under "privateguide" and one under "initguide". Both are keyed by the member's channel
     * code.
     */
    private void invitationHandleParam1(ArrayList<UmUserinfoQuaDomain> list, String invitationCode, String invitationName, String channelCode) {
        // Both entries are UmUserinfoQuaReDomain objects placed into a list of
        // UmUserinfoQuaDomain, which compiles only because the first is a subtype of the second.
        UmUserinfoQuaReDomain privateguide = new UmUserinfoQuaReDomain();
        privateguide.setUserinfoQuaKey("privateguide");
        privateguide.setUserinfoCode(channelCode);
        privateguide.setTenantCode(saasTenantcode);
        privateguide.setUserinfoQuaVaule1(invitationCode);
        privateguide.setUserinfoQuaVaule2(invitationName);
        // Each entry reads the clock through its own new Date(). A call made right at midnight can
        // therefore give the two entries different dates.
        privateguide.setUserinfoQuaUrl(DateUtils.getDateString(new Date(), "yyyy-MM-dd"));
        list.add(privateguide);

        UmUserinfoQuaReDomain initguide = new UmUserinfoQuaReDomain();
        initguide.setUserinfoQuaKey("initguide");
        initguide.setUserinfoCode(channelCode);
        initguide.setTenantCode(saasTenantcode);
        initguide.setUserinfoQuaVaule1(invitationCode);
        initguide.setUserinfoQuaVaule2(invitationName);
        initguide.setUserinfoQuaUrl(DateUtils.getDateString(new Date(), "yyyy-MM-dd"));
        list.add(initguide);

    }


    /**
     * This writes the initial level and points row for a member, with all three counters at zero
     * and quality "buy". The returned bean wraps whatever the save call returned.
     */
    private HtmlJsonReBean saveLevelUpoint(String userinfoCode,String memberName,String brandCode) {
        logger.info("会员等级新增");
        UlLevelUpointsDomain ulLevelUpointsDomain = new UlLevelUpointsDomain();
        ulLevelUpointsDomain.setTenantCode(saasTenantcode);
        ulLevelUpointsDomain.setMemberCode(userinfoCode);
        ulLevelUpointsDomain.setMemberName(memberName);
        // "buy" is the same quality used by getUserInfoLevel and by the channel rows, so the level
        // row matches the member's channel registration.
        ulLevelUpointsDomain.setLevelUserqua("buy");

        // With a non-null brandCode, both the channel code and the channel name are simply the
        // brand code. The cache is consulted only when brandCode is null.
        ulLevelUpointsDomain.setChannelCode(brandCode==null?getChannelCodeMcode(brandCode,saasTenantcode):brandCode);
        ulLevelUpointsDomain.setChannelName(brandCode==null? getChannelCodeMcode(brandCode,saasTenantcode):brandCode);
        // ChannelSwEnum maps the brand code to the name used here as member mcode and in
        // getUserInfoLevel as memberCode, so both agree for the same brand.
        ChannelSwEnum channelSwEnum = ChannelSwEnum.getByCode(brandCode);
        // An unknown brand code writes an empty member mcode instead of null.
        ulLevelUpointsDomain.setMemberMcode(channelSwEnum==null?"":channelSwEnum.getName());
        // The same brand code drives the level lookup. An unknown code widens that lookup, as
        // described in getUserInfoLevel.
        List<UlLevelListReDomain> userInfoLevelList = getUserInfoLevel(brandCode);
        // getUserInfoLevel returns null rather than an empty list, so a non-null list always has a
        // first element. That first element is the level given to a new member.
        UlLevelListReDomain userInfoLevel=userInfoLevelList!=null? userInfoLevelList.get(0) : null;
        logger.info("查询会员等级数据为：{}",JsonUtil.buildNonDefaultBinder().toJson(userInfoLevel));
        // Both branches write datatype "levelListCode" and three zero counters. Only the level
        // number, level name and datavalue depend on whether a level was found.
        if (!Objects.isNull(userInfoLevel)){
            ulLevelUpointsDomain.setLevelListLevel(userInfoLevel.getLevelListLevel());
            ulLevelUpointsDomain.setLevelListName(userInfoLevel.getLevelListName());
            ulLevelUpointsDomain.setLevelDatatype("levelListCode");
            ulLevelUpointsDomain.setLevelDatavalue(userInfoLevel.getLevelDatavalue());
            ulLevelUpointsDomain.setLevelLnum(new BigDecimal(0));
            ulLevelUpointsDomain.setLevelNum(new BigDecimal(0));
            ulLevelUpointsDomain.setLevelOnum(new BigDecimal(0));
        }else {
            ulLevelUpointsDomain.setLevelListLevel(null);
            ulLevelUpointsDomain.setLevelListName(null);
            ulLevelUpointsDomain.setLevelDatatype("levelListCode");
            ulLevelUpointsDomain.setLevelDatavalue( null);
            ulLevelUpointsDomain.setLevelLnum(new BigDecimal(0));
            ulLevelUpointsDomain.setLevelNum(new BigDecimal(0));
            ulLevelUpointsDomain.setLevelOnum(new BigDecimal(0));
        }

        // The saved object becomes the bean's data object. The new-user path ignores this bean,
        // while the existing-user path returns it to the caller.
        Object o = saveUlLevelUpoints(ulLevelUpointsDomain);
        logger.info("会员等级新增：{}",JsonUtil.buildNonDefaultBinder().toJson(o));
        // The bean uses the no-argument constructor, so its result code is whatever that
        // constructor sets and not a value chosen here.
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        htmlJsonReBean.setDataObj(o);
        return htmlJsonReBean;
    }


    /**
     * This is an exact match (fuzzy off) on user, brand channel, tenant and "buy" quality. It
     * returns the first match, or null when there is none.
     */
    private UmUserinfoChannelReDomain getUserinfoChannel(String saasTenantcode, String umUserinfoReDomainBean,String brandCode) {
        // The second parameter carries a userinfo code string, and it is put under "userinfoCode".
        HashMap<String, Object> channelMap = new HashMap<>();
        channelMap.put("userinfoCode", umUserinfoReDomainBean);
        channelMap.put("channelCode", brandCode);
        channelMap.put("tenantCode", saasTenantcode);
        channelMap.put("qualityCode", "buy");
        channelMap.put("fuzzy",false);
        SupQueryResult<UmUserinfoChannelReDomain> umUserinfoChannelReDomainSupQueryResult = queryUserinfoChannelPage(channelMap);
        logger.info("判断有这个用户的渠道用户：{}",JsonUtil.buildNonDefaultBinder().toJson(umUserinfoChannelReDomainSupQueryResult));
        List<UmUserinfoChannelReDomain> list = umUserinfoChannelReDomainSupQueryResult.getList();
        if (CollectionUtils.isEmpty(list)){
            return null;
        }
        // Only the first row is returned. More than one match is not treated as an error.
        return list.get(0);
    }


    /**
     * Level lookup is done in two steps. The first query finds the level definition for the
     * brand's member code with levelType "0" and levelSort "0". The second query lists that
     * definition's levels. The method returns null when either step finds nothing.
     */
    private List<UlLevelListReDomain> getUserInfoLevel(String brandCode) {
        // One map serves both queries. After the first query, its type and sort filters are
        // removed and levelCode is added.
        Map<String, Object> map = new HashMap<>();
        map.put("fuzzy", false);
        map.put("tenantCode", saasTenantcode);
        map.put("levelType", "0");
        map.put("levelSort", "0");
        map.put("levelUserqua", "buy");
        ChannelSwEnum channelSwEnum = ChannelSwEnum.getByCode(brandCode);
        // An unknown brand code leaves memberCode null, so the level query is not narrowed to a
        // brand.
        map.put("memberCode",channelSwEnum==null?null:channelSwEnum.getName());

        UlLevelReDomain ulLevelReDomain = null;
        SupQueryResult<UlLevelReDomain> ulLevelReDomainList = queryUlLevelPage(map);
        logger.info("获取的会员等级数据为：{}", JsonUtil.buildNonDefaultBinder().toJson(ulLevelReDomainList));
        // A null result or an empty list leaves ulLevelReDomain null and ends the lookup with
        // null.
        if (null != ulLevelReDomainList && ListUtil.isNotEmpty(ulLevelReDomainList.getList())) {
            // Only the first level definition is used when several match the brand and quality
            // filters.
            ulLevelReDomain = ulLevelReDomainList.getList().get(0);
        }
        if (null == ulLevelReDomain) {
            return null;
        }
        // The type and sort filters are dropped so that the list query matches on levelCode and
        // the remaining tenant, quality and member code filters.
        map.remove("levelType");
        map.remove("levelSort");
        map.put("levelCode", ulLevelReDomain.getLevelCode());
        // The service's list is returned as given. saveLevelUpoint takes its first element as the
        // starting level, so the service's ordering decides which level a new member receives.
        SupQueryResult<UlLevelListReDomain> ulLevelList = queryUlLevelListPage(map);
        if (null != ulLevelList && !ListUtil.isEmpty(ulLevelList.getList())) {
            return ulLevelList.getList();
        }
        return null;
    }






    /**
     * Order matters in this method. The store and guide checks run first. The card number is
     * generated next, then the user is opened. Only then are the channel registration, the guide
     * relation, the level and the store entry saved, because each of these needs the code produced
     * by the step before it.
     */
    private HtmlJsonReBean normalSaveUserinfo2(UmUserDomainBean umUserDomainBean,String saasTenantcode,String brandCode) {


        // This domain collects the guide data from checkShsettlExist.
        // saveShsettlUserByUserInfoChannelCode later completes it with member and scheme fields
        // and saves it.
        ShShsettlUserDomain shShsettlUserDomain = new ShShsettlUserDomain();
        // The store must resolve before anything is written. Its first match later supplies the
        // name and code for the store entry.
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoResult = getStore2(umUserDomainBean, saasTenantcode);

        if(null == umUserinfoResult || CollectionUtils.isEmpty(umUserinfoResult.getList())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "门店不存在");
        }
        // A non-null bean means the guide was not found as an active channel user. Nothing has
        // been written yet on this path.
        HtmlJsonReBean x = checkShsettlExist(umUserDomainBean, saasTenantcode, shShsettlUserDomain,brandCode);
        if (x != null) return x;
        // New users are created as "buy" quality with user type 0 under this tenant.
        umUserDomainBean.setUserinfoQuality("buy");
        umUserDomainBean.setUserType(0);
        umUserDomainBean.setTenantCode(saasTenantcode);
        String memberCode=null;
        try {
            // If card number generation fails, the request is abandoned before any user is
            // written.
            memberCode =  generateMemberCodeUtil.generateMemberCode2();
        }catch (Exception e){
            e.printStackTrace();
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "新增会员失败，请重试");
        }
        // The generated number becomes the card number that cdpCreateMember later reads back by
        // mobile.
        umUserDomainBean.setUserinfoOcode(memberCode);
        umUserDomainBean.setUserRelname(umUserDomainBean.getUserinfoCompname());

        // The display name is copied into the real name and nickname, and the phone becomes the
        // login name. This happens before the company name is cleared below.
        umUserDomainBean.setUserNickname(umUserDomainBean.getUserinfoCompname());
        // The login name is the phone. The setUserPhone call that follows passes the phone its own
        // value, so the phone stays as it was.
        umUserDomainBean.setUserName(umUserDomainBean.getUserPhone());
        umUserDomainBean.setUserPhone(umUserDomainBean.getUserPhone());
        // Parent code and company name are cleared before opening the user, so the user record
        // carries neither. The company name is restored from the real name once the user is opened.
        umUserDomainBean.setUserinfoParentCode(null);
        umUserDomainBean.setUserinfoCompname(null);
        // The birthday given as csrq is copied into the user's birthday field.
        umUserDomainBean.setUserBirthday(umUserDomainBean.getCsrq());
        // sendOpenUserinfo returns the router's answer as text, and that text is used directly as
        // the new userinfo code.
        String result = sendOpenUserinfo(umUserDomainBean);
        logger.info("返回的参数：{}",JsonUtil.buildNormalBinder().toJson(result));
        if (Objects.isNull(result)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "保存失败");
        }
        String userInfoCode = result;


        // This is stored on the bean so the caller can attach the extension record to the new
        // user.
        umUserDomainBean.setUserinfoCode(userInfoCode);
        umUserDomainBean.setUserinfoCompname(umUserDomainBean.getUserRelname());
        // The channel row is written under the new userinfo code. Its data object is the channel
        // code used by the store and guide entries below.
        HtmlJsonReBean htmlJsonReBean1 = saveUserInfoChannel(saasTenantcode, umUserDomainBean, userInfoCode);
        logger.info("会员新增保存会员：{}",JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean1));
        // Without a channel code, nothing below can be linked, so the registration result is
        // returned as it is.
        if ( Objects.isNull(htmlJsonReBean1.getDataObj())) return htmlJsonReBean1;
        // The guide entries and the store entry share this list so that they are saved in a single
        // call.
        ArrayList<UmUserinfoQuaDomain> list = new ArrayList<>();
        if ( !StringUtils.isBlank(umUserDomainBean.getUserinfoDiscode())){
            // Uses the company name restored above as the member name, and the new userinfo code
            // as the member code of the guide relation. It saves only when a settlement scheme
            // exists for the tenant.
            saveShsettlUserByUserInfoChannelCode(umUserDomainBean, shShsettlUserDomain, userInfoCode,brandCode);
            invitationHandleParam1(list, umUserDomainBean.getUserinfoDiscode(), shShsettlUserDomain.getMemberDisname(), (String) htmlJsonReBean1.getDataObj());
        }
        // The level save's result is not kept. This method returns the channel-save bean, unlike
        // saveUserinfoChannel, which returns the level-save bean.
        saveLevelUpoint(userInfoCode,umUserDomainBean.getUserinfoCompname(),brandCode);
        UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
        umUserinfoQuaDomain.setUserinfoQuaKey("store");
        umUserinfoQuaDomain.setUserinfoCode((String) htmlJsonReBean1.getDataObj());
        umUserinfoQuaDomain.setTenantCode(saasTenantcode);
        // The first store match supplies the name for value and the userinfo code for value1, the
        // same layout as on the existing-user path.
        umUserinfoQuaDomain.setUserinfoQuaVaule(umUserinfoResult.getList().get(0).getUserinfoCompname());
        umUserinfoQuaDomain.setUserinfoQuaVaule1(umUserinfoResult.getList().get(0).getUserinfoCode());
        list.add(umUserinfoQuaDomain);
        // The store entry and the optional guide entries are written in a single batch.
        saveUserinfoQuaBatch(list);

        return htmlJsonReBean1;
    }

    /**
     * Builds the same tenant, parent-code and fuzzy query as getStore. The result is used by
     * normalSaveUserinfo2 for the store check and the store entry.
     */
    private SupQueryResult<UmUserinfoReDomainBean> getStore2(UmUserDomainBean umUserDomainBean, String saasTenantcode) {
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode",saasTenantcode );
        param.put("userinfoCode", umUserDomainBean.getUserinfoParentCode());
        param.put("fuzzy", true);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoResult = queryUserinfoPagel(param);
        logger.info("保存会员，获取的门店：{}",JsonUtil.buildNormalBinder().toJson(umUserinfoResult));
        return umUserinfoResult;
    }

    /**
     * Returns null when no guide code is sent or when the guide is found. The guide must be an
     * active channel user (dataState 0) under the brand's channel. When found, the guide's code,
     * name and invite code are filled into the passed domain for later saves.
     */
    private HtmlJsonReBean checkShsettlExist(UmUserDomainBean umUserDomainBean, String saasTenantcode, ShShsettlUserDomain shShsettlUserDomain,String brandCode) {
        if (!StringUtils.isBlank(umUserDomainBean.getUserinfoDiscode())) {
            HashMap<String, Object> umchannelMap = new HashMap<>();
            umchannelMap.put("userinfoChannelVaule", umUserDomainBean.getUserinfoDiscode());
            // The dataState 0 filter sets this check apart from checkStoreConsistent2, which
            // queries the same guide value without a state filter.
            umchannelMap.put("dataState", 0);
            umchannelMap.put("channelCode", getChannelCodeMcode(brandCode, saasTenantcode));
            SupQueryResult<UmUserinfoChannelReDomain> result = queryUserinfoChannelPage(umchannelMap);
            List<UmUserinfoChannelReDomain> umChannelList = result.getList();
            logger.info("umChannelList:{}", JsonUtil.buildNonDefaultBinder().toJson(umChannelList));
            if (CollectionUtils.isEmpty(umChannelList)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "导购不存在");
            }
            UmUserinfoChannelReDomain umUserinfoChannelReDomain = umChannelList.get(0);
            // The guide's own userinfo code becomes memberDiscode, and the guide's company name
            // becomes memberDisname. The invite is the raw guide code from the request.
            shShsettlUserDomain.setMemberDiscode(umUserinfoChannelReDomain.getUserinfoCode());
            shShsettlUserDomain.setMemberDisname(umUserinfoChannelReDomain.getUserinfoCompname());
            shShsettlUserDomain.setShsettlUserInvite(umUserDomainBean.getUserinfoDiscode());
        }
        return null;
    }

    /**
     * This looks up a user account by phone within the tenant and returns the first match or null.
     */
    private UmUserReDomainBean  checkUserRegisterInfo(UmUserDomainBean umUserDomainBean, String saasTenantcode) {
        // Queries user accounts through queryUserPage on the userPhone key.
        // checkNewUserRegisterInfo2 instead searches userinfo records on the userinfoPhone key.
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", saasTenantcode);
        param.put("fuzzy", false);
        param.put("userPhone",umUserDomainBean.getUserPhone());
        SupQueryResult<UmUserReDomainBean> umUserinfoResult = queryUserPage(param);
        List<UmUserReDomainBean> list = umUserinfoResult.getList();
        logger.info("如果判断用户是否存在，存在-判断用户是否在这个渠道下注册过，未注册则执行新增渠道用户，存在则无法注册 :{}",JsonUtil.buildNonDefaultBinder().toJson(list));
        if (CollectionUtils.isEmpty(list)){
            return null;
        }
        logger.info("222");
        return list.get(0);
    }

    /**
     * The certificate number is matched against the card number (ocode) field.
     */
    private UmUserinfoReDomainBean checkUserInfoByOcode(UmUserDomainBean umUserDomainBean, String saasTenantcode) {
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", saasTenantcode);
        param.put("fuzzy", false);
        param.put("userinfoOcode",umUserDomainBean.getUserinfoCertNo());
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoResult = queryUserinfoPagel(param);
        List<UmUserinfoReDomainBean> list = umUserinfoResult.getList();
        logger.info("如果判断用户是否存在，存在-判断用户是否在这个渠道下注册过，未注册则执行新增渠道用户，存在则无法注册 :{}",JsonUtil.buildNonDefaultBinder().toJson(list));
        if (CollectionUtils.isEmpty(list)){
            return null;
        }
        // Returns the first match or null, the same shape as checkNewUserRegisterInfo2.
        return list.get(0);
    }


    /**
     * The existing member is found by userinfo phone within the tenant. The first match is
     * returned, and null means the phone is new.
     */
    private UmUserinfoReDomainBean checkNewUserRegisterInfo2(UmUserDomainBean umUserDomainBean, String saasTenantcode) {
        // Exact matching (fuzzy false) keeps a partial phone from selecting some other member.
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode",saasTenantcode );
        param.put("fuzzy", false);
        param.put("userinfoPhone",umUserDomainBean.getUserPhone());
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoResult = queryUserinfoPagel(param);
        logger.info("umUserinfoResult", JsonUtil.buildNonDefaultBinder().toJson(umUserinfoResult));
        List<UmUserinfoReDomainBean> list = umUserinfoResult.getList();
        logger.info("如果判断用户是否存在，存在-判断用户是否在这个渠道下注册过，未注册则执行新增渠道用户，存在则无法注册 :{}",JsonUtil.buildNonDefaultBinder().toJson(list));
        // CollectionUtils.isEmpty treats a null list as empty, so a result without a list also
        // counts as a new phone.
        if (CollectionUtils.isEmpty(list)){
            return null;
        }
        return list.get(0);
    }

    /**
     * The relation is saved only when the tenant has at least one settlement scheme, and it uses
     * the first one. Type "3" is fixed here. An unknown brand name writes an empty member code.
     */
    private void saveShsettlUserByUserInfoChannelCode(UmUserDomainBean umUserDomainBean, ShShsettlUserDomain shShsettlUserDomain, String userInfoCode, String brandCode) {
        // Runs after checkShsettlExist has filled the guide side. Here the member side is added:
        // the member's company name and the userinfo code passed in.
        shShsettlUserDomain.setMemberBname(umUserDomainBean.getUserinfoCompname());
        shShsettlUserDomain.setMemberBcode(userInfoCode);
        shShsettlUserDomain.setTenantCode(saasTenantcode);
        shShsettlUserDomain.setShsettlType("3");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("tenantCode", saasTenantcode);
        // Only the tenant filters the scheme query, so when there are several schemes, whichever
        // the service returns first is used.
        SupQueryResult<ShShsettlReDomain> shShsettlReDomainSupQueryResult = queryShsettlPage(hashMap);
        List<ShShsettlReDomain> list = shShsettlReDomainSupQueryResult.getList();
        logger.info("添加会员和导购管理表:{}", JsonUtil.buildNormalBinder().toJson(list));
        if (!CollectionUtils.isEmpty(list)) {
            ShShsettlReDomain shShsettlReDomain = list.get(0);
            String shsettlCode = shShsettlReDomain.getShsettlCode();
            shShsettlUserDomain.setShsettlCode(shsettlCode);
            // The brand code is looked up as a BrandToEnum name, not as a code, and the enum's
            // code becomes memberCode.
            BrandToEnum brandToEnum = BrandToEnum.getByName(brandCode);
            shShsettlUserDomain.setMemberCode(brandToEnum == null?"":brandToEnum.getCode());
            // The save result is not inspected, so the calling save path continues whatever it
            // returns.
            saveShsettlUser(shShsettlUserDomain);
        }
    }

    /**
     * The brand code serves as both channel code and channel name. The registration source is
     * always the background card-opening code.
     */
    private HtmlJsonReBean saveUserInfoChannel(String saasTenantcode, UmUserDomainBean umUserDomainBean, String userCode) {

        UmUserinfoChannelDomain userinfoChannelDomain = new UmUserinfoChannelDomain();
        userinfoChannelDomain.setTenantCode(saasTenantcode);
        // The channel code comes from the bean's brandCode. cdpCreateMember sets that only when
        // the store lookup returned a non-blank brand code; otherwise the row is written without
        // one.
        userinfoChannelDomain.setChannelCode(umUserDomainBean.getBrandCode());
        userinfoChannelDomain.setChannelName(umUserDomainBean.getBrandCode());
        userinfoChannelDomain.setUserinfoCode(userCode);
        userinfoChannelDomain.setQualityCode("buy");
        // userRelname feeds both the company name and the nickname, which is why both callers set
        // it just before calling.
        userinfoChannelDomain.setUserinfoCompname(umUserDomainBean.getUserRelname());
        userinfoChannelDomain.setUserNickname(umUserDomainBean.getUserRelname());
        userinfoChannelDomain.setUserinfoChannelVaule1(RegisteredSourceEnum.BACKGROUND_OPEN_CARD.getCode());
        Object o = saveUserinfoChannelCon(userinfoChannelDomain);
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        // The raw service result becomes the data object. Both callers cast it to String and treat
        // it as the new channel code, so a non-String result fails that cast.
        htmlJsonReBean.setDataObj(o);
        return htmlJsonReBean;
    }

    /**
     * Results come back as JSON with untyped list items. The list is serialised again and read as
     * the target class so that callers get typed elements.
     */
    public SupQueryResult queryUserinfoPage(Map<String, Object> param) {
        // The filter map is sent as JSON text under "map" to "zyCdp.userInfo.userInfoQueryPage".
        // The answer is cast to String before binding, so a non-String answer fails with
        // ClassCastException.
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        Object result=getInternalRouter().inInvoke("zyCdp.userInfo.userInfoQueryPage",pmap);
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject((String) result, SupQueryResult.class);
        // Items here are bound as UmUserinfoChannelReDomain, even though the service is the
        // user-info page query.
        List list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmUserinfoChannelReDomain.class);
        supQueryResult.setList(list);
        return supQueryResult;
    }

    /**
     * This uses the same double conversion, producing UmUserinfoReDomainBean items.
     */
    public SupQueryResult queryUserinfoPagel(Map<String, Object> param) {
        // Serves getStore, getStore2, checkUserInfoByOcode and checkNewUserRegisterInfo2 through
        // "um.user.queryUserinfoPage". The filter map goes out as JSON text under "map".
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        Object result=getInternalRouter().inInvoke("um.user.queryUserinfoPage",pmap);
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject((String) result, SupQueryResult.class);
        List list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmUserinfoReDomainBean.class);
        supQueryResult.setList(list);
        return supQueryResult;

    }

    /**
     * Shared by checkStoreConsistent2, checkShsettlExist and getUserinfoChannel. Each of them
     * reads only the first item of the typed list.
     */
    public SupQueryResult queryUserinfoChannelPage(Map<String, Object> param) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        Object result=getInternalRouter().inInvoke("um.umUserinfoChannel.queryUserinfoChannelPage",pmap);
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject((String) result, SupQueryResult.class);
        List list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmUserinfoChannelReDomain.class);
        supQueryResult.setList(list);
        return supQueryResult;

    }

    /**
     * Sends the extension record as JSON under "cdpUserInfoTxtend" to "cdp.txtend.saveBrand". The
     * raw answer is returned, and the callers shown here discard it.
     */
    public Object saveCdpTxtendInfo(CdpUserInfoTxtend cdpUserInfoTxtend) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("cdpUserInfoTxtend", JsonUtil.buildNormalBinder().toJson(cdpUserInfoTxtend));
        Object result=getInternalRouter().inInvoke("cdp.txtend.saveBrand",pmap);
        return result;

    }

    /**
     * Saves one qualification entry as JSON under "umUserinfoQuaDomain". saveUserinfoQuaBatch does
     * the same for a whole list in one call.
     */
    public Object saveUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("umUserinfoQuaDomain", JsonUtil.buildNormalBinder().toJson(umUserinfoQuaDomain));
        Object result=getInternalRouter().inInvoke("um.userinfoQua.saveUserinfoQua",pmap);
        return result;

    }

    /**
     * Items are bound as UmUserinfoQuaReDomain. checkStoreConsistent2 uses this query to confirm
     * that a guide has its "emplyee" entry.
     */
    public SupQueryResult queryUserinfoQuaPage(Map<String, Object> param) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        Object result=getInternalRouter().inInvoke("um.userinfoQua.queryUserinfoQuaPage",pmap);
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject((String) result, SupQueryResult.class);
        List list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmUserinfoQuaReDomain.class);
        supQueryResult.setList(list);
        return supQueryResult;

    }

    /**
     * Unlike the page queries, the code and tenant are sent as plain values rather than a JSON
     * map, and the answer binds to a single UmUserinfoReDomainBean.
     */
    public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode,String saasTenantcode) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("userinfoCode", userinfoCode);
        pmap.put("tenantCode", saasTenantcode);
        Object result=getInternalRouter().inInvoke("um.user.getUserinfoByCode",pmap);
        UmUserinfoReDomainBean userinfoReDomainBean = JsonUtil.buildNormalBinder().getJsonToObject((String) result, UmUserinfoReDomainBean.class);

        return userinfoReDomainBean;
    }



    /**
     * Sends the tenant and department code as plain values and binds the answer to a single
     * OrgDepartReDomain. checkStoreConsistent2 treats a null result as a missing store.
     */
    public OrgDepartReDomain getDepartByCode(String saasTenantcode,String departCode) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("tenantCode",saasTenantcode);
        pmap.put("departCode",departCode);
        Object result=getInternalRouter().inInvoke("org.depart.getDepartByCode",pmap);
        OrgDepartReDomain OrgDepartReDomain1 = JsonUtil.buildNormalBinder().getJsonToObject((String) result, OrgDepartReDomain.class);

        return OrgDepartReDomain1;

    }
    /**
     * saveUserinfoChannel passes an UmUserinfoReDomainBean here, so the JSON body is built from
     * that runtime object and not only from the declared UmUserinfoDomainBean type.
     */
    public Object updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
        Object result=getInternalRouter().inInvoke("um.user.sendUpdateUserinfo",pmap);
        return result;

    }

    /**
     * The whole list goes out as one JSON array under "umUserinfoQuaDomainList", so the store
     * entry and the guide entries are sent together.
     */
    public Object saveUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("umUserinfoQuaDomainList", JsonUtil.buildNormalBinder().toJson(umUserinfoQuaDomainList));
        Object result=getInternalRouter().inInvoke("um.userinfoQua.saveUserinfoQuaBatch",pmap);
        return result;

    }

    /**
     * First step of getUserInfoLevel. Items are bound as UlLevelReDomain, and only the first
     * item's level code is used.
     */
    public SupQueryResult queryUlLevelPage(Map<String, Object> map) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        Object result=getInternalRouter().inInvoke("ul.ulLevel.queryUlLevelPage",pmap);
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject((String) result, SupQueryResult.class);
        List list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UlLevelReDomain.class);
        supQueryResult.setList(list);
        return supQueryResult;

    }

    /**
     * Second step of getUserInfoLevel, queried with the definition's levelCode. Items are bound as
     * UlLevelListReDomain.
     */
    public SupQueryResult queryUlLevelListPage(Map<String, Object> map) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        Object result=getInternalRouter().inInvoke("ul.ulLevel.queryUlLevelListPage",pmap);
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject((String) result, SupQueryResult.class);
        List list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UlLevelListReDomain.class);
        supQueryResult.setList(list);
        return supQueryResult;

    }

    /**
     * Sends the level row as JSON under "ulLevelUpointsDomain". saveLevelUpoint wraps the raw
     * answer in a bean.
     */
    public Object saveUlLevelUpoints(UlLevelUpointsDomain ulLevelUpointsDomain) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("ulLevelUpointsDomain", JsonUtil.buildNormalBinder().toJson(ulLevelUpointsDomain));
        Object result=getInternalRouter().inInvoke("ul.ulLevelUllist.saveUlLevelUpoints",pmap);
        return result;

    }


    /**
     * Opens the user from the bean's JSON. The text of the answer is the new userinfo code for
     * normalSaveUserinfo2.
     */
    public String  sendOpenUserinfo(UmUserDomainBean umUserDomainBean) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        Object result=getInternalRouter().inInvoke("um.user.sendOpenUserinfo",pmap);
        // A null response from the router throws here, before the caller's null check is reached.
        return result.toString();

    }

    /**
     * The outgoing map is serialised with the non-default binder here, while most page queries in
     * this class use the normal binder.
     */
    public SupQueryResult queryUserPage(Map<String, Object> map) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        Object result=getInternalRouter().inInvoke("um.user.queryUserPage",pmap);
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject((String) result, SupQueryResult.class);
        List list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmUserReDomainBean.class);
        supQueryResult.setList(list);
        return supQueryResult;

    }


    /**
     * Also serialises the outgoing map with the non-default binder. Items are bound as
     * ShShsettlReDomain, and saveShsettlUserByUserInfoChannelCode uses only the first.
     */
    public SupQueryResult queryShsettlPage(Map<String, Object> map) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        Object result=getInternalRouter().inInvoke("sh.shsettl.queryShsettlPage",pmap);
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject((String) result, SupQueryResult.class);
        List list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), ShShsettlReDomain.class);
        supQueryResult.setList(list);
        return supQueryResult;

    }

    /**
     * Sends the guide relation as JSON from the non-default binder under "shShsettlUserDomain".
     */
    public Object saveShsettlUser(ShShsettlUserDomain shShsettlUserDomain) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("shShsettlUserDomain", JsonUtil.buildNonDefaultBinder().toJson(shShsettlUserDomain));
        Object result=getInternalRouter().inInvoke("sh.shsettlUser.saveShsettlUser",pmap);
        return result;

    }

    /**
     * Writes one channel row. The raw answer is what saveUserInfoChannel exposes as the new
     * channel code.
     */
    public Object saveUserinfoChannelCon(UmUserinfoChannelDomain umUserinfoChannelDomain) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("umUserinfoChannelDomain", JsonUtil.buildNormalBinder().toJson(umUserinfoChannelDomain));
        Object result=getInternalRouter().inInvoke("um.umUserinfoChannel.saveUserinfoChannel",pmap);

        return result;

    }


    /**
     * Brand page query through "um.brand.queryBrandPage". Items are bound as UmBrand.
     */
    public SupQueryResult queryBrandPagel(Map<String, Object> map) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        Object result=getInternalRouter().inInvoke("um.brand.queryBrandPage",pmap);

        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject((String) result, SupQueryResult.class);
        List list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmBrand.class);
        supQueryResult.setList(list);
        return supQueryResult;
    }

    /**
     * Extension-record page query through "cdp.txtend.queryPage". Items are bound as
     * CdpUserInfoTxtend.
     */
    public SupQueryResult queryUserinfoTxtendPagel(Map<String, Object> map) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        Object result=getInternalRouter().inInvoke("cdp.txtend.queryPage",pmap);

        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject((String) result, SupQueryResult.class);
        List list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), CdpUserInfoTxtend.class);
        supQueryResult.setList(list);
        return supQueryResult;
    }

    /**
     * Guide-relation page query through "sh.shsettlUser.queryShsettlUserPage". Items are bound as
     * ShShsettlUserReDomain.
     */
    public SupQueryResult queryShsettlUserPage(Map<String, Object> map) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        Object result=getInternalRouter().inInvoke("sh.shsettlUser.queryShsettlUserPage",pmap);

        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject((String) result, SupQueryResult.class);
        List list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), ShShsettlUserReDomain.class);
        supQueryResult.setList(list);
        return supQueryResult;
    }

    /**
     * Points page query through "upm.upoints.queryUpointsPage". Items are bound as
     * UpmUpointsReDomain.
     */
    public SupQueryResult queryUpointsPage(Map<String, Object> map) {
        Map<String, Object> pmap=new HashMap<String, Object>();
        pmap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        Object result=getInternalRouter().inInvoke("upm.upoints.queryUpointsPage",pmap);

        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject((String) result, SupQueryResult.class);
        List list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UpmUpointsReDomain.class);
        supQueryResult.setList(list);
        return supQueryResult;
    }

    /**
     * userInfoCode must be present, otherwise ApiException is thrown. The whole map is forwarded
     * as JSON to the calculation service.
     */
    public Object infoCalculation(Map<String, Object> map) {
        // Only null is rejected, so an empty string passes. cdpCreateMember calls this only after
        // confirming the code is not blank.
        Object userInfoCode = map.get("userInfoCode");
        if (userInfoCode == null){
            throw new ApiException("userInfoCode不能为空");
        }
        Map<String, Object> pmap=new HashMap<String, Object>();
        // The whole map, including any extra keys, is forwarded as JSON under "map" to
        // "zyCdp.txtend.infoCalculation".
        pmap.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));
        Object result=getInternalRouter().inInvoke("zyCdp.txtend.infoCalculation",pmap);
        return result;
    }


    /**
     * Finds one member by member_code or mobile within a brand unit. It then translates the stored
     * codes and discount texts and flags whether any special discount row exists for the
     * identifiers.
     */
    @Override
    public CdpQueryUserinfoTxtendDomain cdpQueryMembers(String resStream) throws Exception {
        logger.info("openapi.cdpQueryMembers打印入参：{}",JsonUtil.buildNonDefaultBinder().toJson(resStream));
        Map map=JSONObject.parseObject(resStream,Map.class);
        String member_code=map.get("member_code")==null?null:String.valueOf(map.get("member_code"));
        String mobile=map.get("mobile")==null?null:String.valueOf(map.get("mobile"));
        String bunit=map.get("bunit")==null?null:String.valueOf(map.get("bunit"));
        String shop_code=map.get("shop_code")==null?null:String.valueOf(map.get("shop_code"));
        String guide_code=map.get("guide_code")==null?null:String.valueOf(map.get("guide_code"));
        // Either identifier is enough. When both are present, both are forwarded to the mapper.
        if (StringUtils.isBlank(member_code) && StringUtils.isBlank(mobile)){
            throw new ApiException("必要参数为空");
        }
        Map<String,Object> param=new HashMap<>();
        if (StringUtils.isNotBlank(member_code)){
            param.put("member_code",member_code);
        }
        if (StringUtils.isNotBlank(mobile)){
            param.put("mobile",mobile);
        }
        // Only a null or zero-length bunit falls back to the group-level JITUAN code. A value of "
        // " is neither empty nor a brand name, so it is rejected below.
        if (bunit==null || bunit.length()==0){
            param.put("bunit", ChannelEnum.JITUAN.getCode());
        }else {
            // Names are compared exactly against the six brand names and replaced by their codes
            // before the query.
            if (ChannelEnum.LANCY.getName().equals(bunit)){
                param.put("bunit",ChannelEnum.LANCY.getCode());
            }else if (ChannelEnum.LIME.getName().equals(bunit)){
                param.put("bunit",ChannelEnum.LIME.getCode());
            }else if (ChannelEnum.SEASON.getName().equals(bunit)){
                param.put("bunit",ChannelEnum.SEASON.getCode());
            }else if (ChannelEnum.ZOOC.getName().equals(bunit)){
                param.put("bunit",ChannelEnum.ZOOC.getCode());
            }else if (ChannelEnum.MTSUBOMI.getName().equals(bunit)){
                param.put("bunit",ChannelEnum.MTSUBOMI.getCode());
            }else if (ChannelEnum.AGABANG.getName().equals(bunit)){
                param.put("bunit",ChannelEnum.AGABANG.getCode());
            }else {
                throw  new ApiException("品牌参数不正确");
            }
        }
        if (StringUtils.isNotBlank(shop_code)){
            param.put("shop_code",shop_code);
        }
        if (StringUtils.isNotBlank(guide_code)){
            param.put("guide_code",guide_code);
        }
        // Returns one domain or null. A null result is turned into 未查询到会员信息.
        CdpQueryUserinfoTxtendDomain cdpQueryUserinfoTxtendDomain  = cdpUserinfoTxtendMapper.queryUserInfoQueryPage(param);
        if (cdpQueryUserinfoTxtendDomain==null){
            throw new ApiException("未查询到会员信息");
        }
        logger.info("查询的会员信息", JsonUtil.buildNormalBinder().toJson(cdpQueryUserinfoTxtendDomain));
        // parameterTranslation changes the domain in place, so its return value is not needed
        // here.
        parameterTranslation(cdpQueryUserinfoTxtendDomain);
        // The special-discount check uses the raw member_code and mobile, either of which may be
        // null.
        List<cdpQueryMemberSpecialDiscountsCom > cdpQueryMemberSpecial = cdpUserinfoTxtendMapper.queryHasSpecialDiscount(member_code,mobile);
        // has_special_discount becomes true as soon as the mapper returns any row, whatever the
        // store. Store ranges are checked only in cdpQueryMemberSpecialDiscounts.
        if (CollectionUtils.isEmpty(cdpQueryMemberSpecial)){
            cdpQueryUserinfoTxtendDomain.setHas_special_discount(false);
        }else {
            cdpQueryUserinfoTxtendDomain.setHas_special_discount(true);
        }
        return cdpQueryUserinfoTxtendDomain;
    }








    /**
     * Merges a partial profile into the stored record. Request values win when their key is
     * present, stored values fill the rest, and stored metrics are copied over. The merged bean
     * goes to the edit service, and its answer is returned.
     */
    @Override
    public HtmlJsonReBean cdpModifyMemberInfo(String resStream) throws Exception {
        Map map = JSONObject.parseObject(resStream, Map.class);
        logger.info("接受的参数map:",map);
        String member_code=map.get("member_code")==null?null:String.valueOf(map.get("member_code"));
        String bunit=map.get("bunit")==null?null:String.valueOf(map.get("bunit"));
        // Only member_code and bunit are passed to the lookup. The request's mobile plays no part
        // in finding the record.
        Map<String,String> param=new HashMap<>();
        param.put("member_code",member_code);
        param.put("bunit",bunit);
        // The lookup runs before the blank check below. A missing member_code therefore fails
        // inside cdpQueryMembers with its own message.
        CdpQueryUserinfoTxtendDomain  domain=cdpQueryMembers(JsonUtil.buildNonDefaultBinder().toJson(param));
        logger.info("修改前查询到的数据", JsonUtil.buildNonDefaultBinder().toJson(domain));

        // From here on, presence decides. An absent key or JSON null keeps the stored value, while
        // any present value, even "", overwrites it.
        String mobile=map.get("mobile")==null?null:String.valueOf(map.get("mobile"));
        String sex=map.get("sex")==null?null:String.valueOf(map.get("sex"));
        String birthday=map.get("birthday")==null?null:String.valueOf(map.get("birthday"));
        String wechat=map.get("wechat")==null?null:String.valueOf(map.get("wechat"));
        String province=map.get("province")==null?null:String.valueOf(map.get("province"));
        String city=map.get("city")==null?null:String.valueOf(map.get("city"));
        String county=map.get("county")==null?null:String.valueOf(map.get("county"));
        String address=map.get("address")==null?null:String.valueOf(map.get("address"));
        String height=map.get("height")==null?null:String.valueOf(map.get("height"));
        String weight=map.get("weight")==null?null:String.valueOf(map.get("weight"));
        String married=map.get("married")==null?null:String.valueOf(map.get("married"));
        String marry_day=map.get("marry_day")==null?null:String.valueOf(map.get("marry_day"));
        // The variable plat_code here carries the request's "profession" value.
        String plat_code=map.get("profession")==null?null:String.valueOf(map.get("profession"));
        String position=map.get("position")==null?null:String.valueOf(map.get("position"));
        String photo=map.get("photo")==null?null:String.valueOf(map.get("photo"));
        String referee=map.get("referee")==null?null:String.valueOf(map.get("referee"));
        String referee_phone=map.get("referee_phone")==null?null:String.valueOf(map.get("referee_phone"));
        // Sizes are parsed as integers. A non-numeric value throws NumberFormatException, and it
        // is not caught in this method.
        Integer top_size= map.get("top_size")==null?null:Integer.valueOf(String.valueOf(map.get("top_size")));
        // Parsed the same way as top_size, so {"bottom_size":32} becomes 32 and
        // {"bottom_size":"L"} throws.
        Integer bottom_size=map.get("bottom_size")==null?null:Integer.valueOf(String.valueOf(map.get("bottom_size")));
        String guide_code=map.get("guide_code")==null?null:String.valueOf(map.get("guide_code"));
        String shopping_character=map.get("shopping_character")==null?null:String.valueOf(map.get("shopping_character"));
        String best_contact_time=map.get("best_contact_time")==null?null:String.valueOf(map.get("best_contact_time"));
        String accept_contact_way=map.get("accept_contact_way")==null?null:String.valueOf(map.get("accept_contact_way"));
        String access_channel=map.get("access_channel")==null?null:String.valueOf(map.get("access_channel"));
        String child1_birthday=map.get("child1_birthday")==null?null:String.valueOf(map.get("child1_birthday"));
        String child1_sex=map.get("child1_sex")==null?null:String.valueOf(map.get("child1_sex"));
        String child2_birthday=map.get("child2_birthday")==null?null:String.valueOf(map.get("child2_birthday"));
        String child2_sex=map.get("child2_sex")==null?null:String.valueOf(map.get("child2_sex"));
        // cdpCreateMember does not read these preference and history fields, so at creation they
        // are set only if the extension record picks them up by name.
        String favors_perfume=map.get("favors_perfume")==null?null:String.valueOf(map.get("favors_perfume"));
        String favors_books=map.get("favors_books")==null?null:String.valueOf(map.get("favors_books"));
        String often_female_shoes_brand=map.get("often_female_shoes_brand")==null?null:String.valueOf(map.get("often_female_shoes_brand"));
        String often_cloth_brand=map.get("often_cloth_brand")==null?null:String.valueOf(map.get("often_cloth_brand"));
        String often_jewels_brand=map.get("often_jewels_brand")==null?null:String.valueOf(map.get("often_jewels_brand"));
        String often_female_bag_brand=map.get("often_female_bag_brand")==null?null:String.valueOf(map.get("often_female_bag_brand"));
        String favors_sports=map.get("favors_sports")==null?null:String.valueOf(map.get("favors_sports"));
        String favors_medical_cosmetology=map.get("favors_medical_cosmetology")==null?null:String.valueOf(map.get("favors_medical_cosmetology"));
        String hobbies_activities=map.get("hobbies_activities")==null?null:String.valueOf(map.get("hobbies_activities"));
        String favors_drinks=map.get("favors_drinks")==null?null:String.valueOf(map.get("favors_drinks"));
        String often_places=map.get("often_places")==null?null:String.valueOf(map.get("often_places"));
        String often_restaurants=map.get("often_restaurants")==null?null:String.valueOf(map.get("often_restaurants"));
        String favors_tour_destinations_type=map.get("favors_tour_destinations_type")==null?null:String.valueOf(map.get("favors_tour_destinations_type"));
        String person_profile=map.get("person_profile")==null?null:String.valueOf(map.get("person_profile"));
        String taboo_topics=map.get("taboo_topics")==null?null:String.valueOf(map.get("taboo_topics"));
        String favors_topics=map.get("favors_topics")==null?null:String.valueOf(map.get("favors_topics"));
        String family_info=map.get("family_info")==null?null:String.valueOf(map.get("family_info"));
        String social_contacts=map.get("social_contacts")==null?null:String.valueOf(map.get("social_contacts"));
        String color_image_material=map.get("color_image_material")==null?null:String.valueOf(map.get("color_image_material"));
        String service_issues=map.get("service_issues")==null?null:String.valueOf(map.get("service_issues"));
        String solve_ways=map.get("solve_ways")==null?null:String.valueOf(map.get("solve_ways"));
        String consumption_values=map.get("consumption_values")==null?null:String.valueOf(map.get("consumption_values"));
        String family_members=map.get("family_members")==null?null:String.valueOf(map.get("family_members"));
        String annual_plan=map.get("annual_plan")==null?null:String.valueOf(map.get("annual_plan"));
        String dimension_plan=map.get("dimension_plan")==null?null:String.valueOf(map.get("dimension_plan"));
        String maintenance_records=map.get("maintenance_records")==null?null:String.valueOf(map.get("maintenance_records"));
        String freq_reason_lastyear=map.get("freq_reason_lastyear")==null?null:String.valueOf(map.get("freq_reason_lastyear"));
        String income_year=map.get("income_year")==null?null:String.valueOf(map.get("income_year"));
        String sales_memory=map.get("sales_memory")==null?null:String.valueOf(map.get("sales_memory"));
        String expected_gifts=map.get("expected_gifts")==null?null:String.valueOf(map.get("expected_gifts"));
        String is_nonlocal=map.get("is_nonlocal")==null?null:String.valueOf(map.get("is_nonlocal"));
        String expected_date_child1=map.get("expected_date_child1")==null?null:String.valueOf(map.get("expected_date_child1"));
        String expected_date_child2=map.get("expected_date_child2")==null?null:String.valueOf(map.get("expected_date_child2"));
        String operator=map.get("operator")==null?null:String.valueOf(map.get("operator"));
        // The quarterly figures are read as text and later tested with isNotBlank rather than with
        // a null check. For these fields "" falls back to the stored value, unlike the profile
        // fields above.
        String lastyear_amout_q1=map.get("lastyear_amout_q1")==null?null:String.valueOf(map.get("lastyear_amout_q1"));
        String lastyear_amout_q2=map.get("lastyear_amout_q2")==null?null:String.valueOf(map.get("lastyear_amout_q2"));
        String lastyear_amout_q3=map.get("lastyear_amout_q3")==null?null:String.valueOf(map.get("lastyear_amout_q3"));
        String lastyear_amout_q4=map.get("lastyear_amout_q4")==null?null:String.valueOf(map.get("lastyear_amout_q4"));
        String lastyear_orders_q1=map.get("lastyear_orders_q1")==null?null:String.valueOf(map.get("lastyear_orders_q1"));
        String lastyear_orders_q2=map.get("lastyear_orders_q2")==null?null:String.valueOf(map.get("lastyear_orders_q2"));
        String lastyear_orders_q3=map.get("lastyear_orders_q3")==null?null:String.valueOf(map.get("lastyear_orders_q3"));
        String lastyear_orders_q4=map.get("lastyear_orders_q4")==null?null:String.valueOf(map.get("lastyear_orders_q4"));
        String lastyear_discount_q1=map.get("lastyear_discount_q1")==null?null:String.valueOf(map.get("lastyear_discount_q1"));
        String lastyear_discount_q2=map.get("lastyear_discount_q2")==null?null:String.valueOf(map.get("lastyear_discount_q2"));
        String lastyear_discount_q3=map.get("lastyear_discount_q3")==null?null:String.valueOf(map.get("lastyear_discount_q3"));
        String lastyear_discount_q4=map.get("lastyear_discount_q4")==null?null:String.valueOf(map.get("lastyear_discount_q4"));
        String lastyear_times_q1=map.get("lastyear_times_q1")==null?null:String.valueOf(map.get("lastyear_times_q1"));
        String lastyear_times_q2=map.get("lastyear_times_q2")==null?null:String.valueOf(map.get("lastyear_times_q2"));
        String lastyear_times_q3=map.get("lastyear_times_q3")==null?null:String.valueOf(map.get("lastyear_times_q3"));
        String lastyear_times_q4=map.get("lastyear_times_q4")==null?null:String.valueOf(map.get("lastyear_times_q4"));
        // The bean is built fresh, so any property not set below goes to the edit service unset.
        CdpUserInfoTxtends bean=new CdpUserInfoTxtends();
        // bunit must be one of the six brand names. Here, unlike the query, an empty bunit is not
        // mapped to the group-level code.
        if (StringUtils.isBlank(bunit) || StringUtils.isBlank(member_code)){
            throw new ApiException("必要参数为空,请检查参数");
        }
        logger.info("1");
            // Uses the same six names as cdpQueryMembers, but an unknown value here gives 品牌不存在.
            // The code is written to both channelCode and channel_code.
            if (bunit.equals(ChannelEnum.LANCY.getName())){
                bean.setChannelCode(ChannelEnum.LANCY.getCode());
                bean.setChannel_code(ChannelEnum.LANCY.getCode());
            }else if (bunit .equals(ChannelEnum.LIME.getName())){
                logger.info("2");
                bean.setChannelCode(ChannelEnum.LIME.getCode());
                bean.setChannel_code(ChannelEnum.LIME.getCode());
            }else if (bunit.equals(ChannelEnum.SEASON.getName())){
                bean.setChannelCode(ChannelEnum.SEASON.getCode());
                bean.setChannel_code(ChannelEnum.SEASON.getCode());
            }else if (bunit.equals(ChannelEnum.ZOOC.getName())){
                bean.setChannelCode(ChannelEnum.ZOOC.getCode());
                bean.setChannel_code(ChannelEnum.ZOOC.getCode());
            }else if (bunit.equals(ChannelEnum.MTSUBOMI.getName())){
                bean.setChannelCode(ChannelEnum.MTSUBOMI.getCode());
                bean.setChannel_code(ChannelEnum.MTSUBOMI.getCode());
            }else if (bunit.equals(ChannelEnum.AGABANG.getName())){
                bean.setChannelCode(ChannelEnum.AGABANG.getCode());
                bean.setChannel_code(ChannelEnum.AGABANG.getCode());
            }else {
                throw  new ApiException("品牌不存在");
            }
        logger.info("sjh------" + mobile);
        // When mobile is supplied, only userPhone is set. The fallback sets both userPhone and
        // userinfoPhone from the stored record.
        if (mobile != null){
            bean.setUserPhone(mobile);
        }else {
            // domain cannot be null here, because cdpQueryMembers throws when no row is found.
            bean.setUserPhone(domain.getMobile());
            bean.setUserinfoPhone(domain.getMobile());
        }
        logger.info("3");
        // The same pattern repeats for each profile field. A request value wins; otherwise the
        // value from the translated stored record is copied, even when that value is null.
        if (sex != null){
            bean.setUserSex(sex);
        }else {
            bean.setUserSex(domain.getSex());
        }
        if (birthday != null){
            bean.setCsrq(birthday);
        }else {
            bean.setCsrq(domain.getBirthday());
        }
        if (province != null){
            bean.setSheng(province);
        }else {
            bean.setSheng(domain.getProvince());
        }
        if (wechat != null){
            bean.setWxh(wechat);
        }else {
            bean.setWxh(domain.getWechat());
        }
        if (city != null){
            bean.setShi(city);
        }else {
            bean.setShi(domain.getCity());
        }
        if (county != null){
            bean.setQu(county);
        }else {
            bean.setQu(domain.getCounty());
        }
        if (address != null){
            bean.setDz(address);
        }else {
            bean.setDz(domain.getAddress());
        }
        if (height != null){
            bean.setSg(height);
        }else {
            bean.setSg(domain.getHeight());
        }
        if (weight != null){
            bean.setTz(weight);
        }else {
            bean.setTz(domain.getWeight());
        }
        if (married != null){
            bean.setHy_type(married);
        }else {
            bean.setHy_type(domain.getMarried());
        }
        if (marry_day != null){
            bean.setJh_rz(marry_day);
        }else {
            bean.setJh_rz(domain.getMarry_day());
        }
        if (plat_code != null){
            bean.setHy(plat_code);
        }else {
            bean.setHy(domain.getProfession());
        }
        if (position != null){
            bean.setZw(position);
        }else {
            bean.setZw(domain.getPosition());
        }
        if (photo != null){
            bean.setUserImgurl(photo);
        }else {
            bean.setUserImgurl(domain.getPhoto());
        }
        if (referee != null){
            bean.setTjr_name(referee);
        }else {
            bean.setTjr_name(domain.getReferee());
        }
        if (referee_phone != null){
            bean.setTjr_phone(referee_phone);
        }else {
            bean.setTjr_phone(domain.getReferee_phone());
        }
        // sscm receives the parsed Integer when one was sent. Otherwise the stored top size is
        // copied as the query returned it.
        if (top_size != null){
            bean.setSscm(top_size);
        }else {
            bean.setSscm(domain.getTop_size());
        }
        logger.info("4");
        if (bottom_size != null){
            bean.setXscm(bottom_size);
        }else {
            bean.setXscm(domain.getBottom_size());
        }
        logger.info("5");
        logger.info("6");
        if (shopping_character != null){
            bean.setGwxg(shopping_character);
        }else {
            bean.setGwxg(domain.getShopping_character());
        }
        if (best_contact_time != null){
            bean.setZjlxsj(best_contact_time);
        }else {
            bean.setZjlxsj(domain.getBest_contact_time());
        }
        if (accept_contact_way != null){
            bean.setGtfs(accept_contact_way);
        }else {
            bean.setGtfs(domain.getAccept_contact_way());
        }
        if (access_channel != null){
            bean.setAccess_channel(access_channel);
        }else {
            bean.setAccess_channel(domain.getAccess_channel());
        }
        logger.info("7");
        if (child1_birthday != null){
            bean.setChild1_birthday(child1_birthday);
        }else {
            bean.setChild1_birthday(domain.getChild1_birthday());
        }
        logger.info("8");
        if (child1_sex != null){
            bean.setChild1_sex(child1_sex);
        }else {
            bean.setChild1_sex(domain.getChild1_sex());
        }
        logger.info("9");
        if (child2_birthday != null){
            bean.setChild2_birthday(child2_birthday);
        }else {
            bean.setChild2_birthday(domain.getChild2_birthday());
        }
        logger.info("10");
        if (child2_sex != null){
            bean.setChild2_sex(child2_sex);
        }else {
            bean.setChild2_sex(domain.getChild2_sex());
        }
        logger.info("11");
        if (favors_perfume != null){
            bean.setFavors_perfume(favors_perfume);
        }else {
            bean.setFavors_perfume(domain.getFavors_perfume());
        }
        if (favors_books != null){
            bean.setFavors_books(favors_books);
        }else {
            bean.setFavors_books(domain.getFavors_books());
        }
        if (often_female_shoes_brand != null){
            bean.setOften_female_shoes_brand(often_female_shoes_brand);
        }else {
            bean.setOften_female_shoes_brand(domain.getOften_female_shoes_brand());
        }
        if (often_cloth_brand != null){
            bean.setOften_cloth_brand(often_cloth_brand);
        }else {
            bean.setOften_cloth_brand(domain.getOften_cloth_brand());
        }
        if (often_jewels_brand != null){
            bean.setOften_jewels_brand(often_jewels_brand);
        }else {
            bean.setOften_jewels_brand(domain.getOften_jewels_brand());
        }
        if (often_female_bag_brand != null){
            bean.setOften_female_bag_brand(often_female_bag_brand);
        }else {
            bean.setOften_female_bag_brand(domain.getOften_female_bag_brand());
        }
        if (favors_sports != null){
            bean.setFavors_sports(favors_sports);
        }else {
            bean.setFavors_sports(domain.getFavors_sports());
        }
        if (favors_medical_cosmetology != null){
            bean.setFavors_medical_cosmetology(favors_medical_cosmetology);
        }else {
            bean.setFavors_medical_cosmetology(domain.getFavors_medical_cosmetology());
        }
        if (hobbies_activities != null){
            bean.setHobbies_activities(hobbies_activities);
        }else {
            bean.setHobbies_activities(domain.getHobbies_activities());
        }
        if (favors_drinks != null){
            bean.setFavors_drinks(favors_drinks);
        }else {
            bean.setFavors_drinks(domain.getFavors_drinks());
        }
        if (often_places != null){
            bean.setOften_places(often_places);
        }else {
            bean.setOften_places(domain.getOften_places());
        }
        if (often_restaurants != null){
            bean.setOften_restaurants(often_restaurants);
        }else {
            bean.setOften_restaurants(domain.getOften_restaurants());
        }
        if (favors_tour_destinations_type != null){
            bean.setFavors_tour_destinations_type(favors_tour_destinations_type);
        }else {
            bean.setFavors_tour_destinations_type(domain.getFavors_tour_destinations_type());
        }
        // person_profile goes into setGrjj, the same setter that cdpCreateMember fills from
        // introduction.
        if (person_profile != null){
            bean.setGrjj(person_profile);
        }else {
            bean.setGrjj(domain.getPerson_profile());
        }
        if (taboo_topics != null){
            bean.setJjht(taboo_topics);
        }else {
            bean.setJjht(domain.getTaboo_topics());
        }
        if (favors_topics != null){
            bean.setXhht(favors_topics);
        }else {
            bean.setXhht(domain.getFavors_topics());
        }
        if (family_info != null){
            bean.setJtxx(family_info);
        }else {
            bean.setJtxx(domain.getFamily_info());
        }
        if (social_contacts != null){
            bean.setRcgz(social_contacts);
        }else {
            bean.setRcgz(domain.getSocial_contacts());
        }
        if (color_image_material != null){
            bean.setSxzfx(color_image_material);
        }else {
            bean.setSxzfx(domain.getColor_image_material());
        }
        if (service_issues != null){
            bean.setFwwt(service_issues);
        }else {
            bean.setFwwt(domain.getService_issues());
        }
        if (solve_ways != null){
            bean.setRhjj(solve_ways);
        }else {
            bean.setRhjj(domain.getSolve_ways());
        }
        if (consumption_values != null){
            bean.setXfg(consumption_values);
        }else {
            bean.setXfg(domain.getConsumption_values());
        }
        if (family_members != null){
            bean.setFamily_members(family_members);
        }else {
            bean.setFamily_members(domain.getFamily_members());
        }
        if (annual_plan != null){
            bean.setAnnual_plan(annual_plan);
        }else {
            bean.setAnnual_plan(domain.getAnnual_plan());
        }
        if (dimension_plan != null){
            bean.setDimension_plan(dimension_plan);
        }else {
            bean.setDimension_plan(domain.getDimension_plan());
        }
        if (maintenance_records != null){
            bean.setMaintenance_records(maintenance_records);
        }else {
            bean.setMaintenance_records(domain.getMaintenance_records());
        }
        // freq_reason_lastyear is stored through setGmly.
        if (freq_reason_lastyear != null){
            bean.setGmly(freq_reason_lastyear);
        }else {
            bean.setGmly(domain.getFreq_reason_lastyear());
        }
        if (income_year != null){
            bean.setIncome_year(income_year);
        }else {
            bean.setIncome_year(domain.getIncome_year());
        }
        if (sales_memory != null){
            bean.setSales_memory(sales_memory);
        }else {
            bean.setSales_memory(domain.getSales_memory());
        }
        if (expected_gifts != null){
            bean.setExpected_gifts(expected_gifts);
        }else {
            bean.setExpected_gifts(domain.getExpected_gifts());
        }
        if (is_nonlocal != null){
            bean.setIs_nonlocal(is_nonlocal);
        }else {
            bean.setIs_nonlocal(domain.getIs_nonlocal());
        }
        // Unlike the other fields, the expected child dates stay unset when neither the request
        // nor the record has them.
        if (expected_date_child1 != null){
            bean.setExpected_date_child1(expected_date_child1);
        }else if (domain.getExpected_date_child1() != null){
            bean.setExpected_date_child1(domain.getExpected_date_child1());
        }
        if (expected_date_child2 != null){
            bean.setExpected_date_child2(expected_date_child2);
        }else if (domain.getExpected_date_child2() != null){
            bean.setExpected_date_child2(domain.getExpected_date_child2());
        }
        // czr is written only when an operator is supplied, and the fallback leaves it unset.
        if (operator != null){
            bean.setOperator(operator);
            bean.setCzr(operator);
        }else {
            bean.setOperator(domain.getOperator());
        }
        // Only member_code is used to resolve the userinfo code, so bunit does not narrow this
        // lookup.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("member_code",member_code);
        logger.info("21");
        // The userinfo code is resolved from member_code. If no row is found, the getter on the
        // null result throws.
        UmUserDomainBeans umUserDomainBeans = cdpUserinfoTxtendMapper.queryUserInfoCodeBymembercode(hashMap);
        logger.info("查询的userinfocode", JsonUtil.buildNonDefaultBinder().toJson(umUserDomainBeans.getUserinfo_code()));
        bean.setUserInfoCode(umUserDomainBeans.getUserinfo_code());

        // The store code, extension id and store name are copied from the stored record, and the
        // request cannot change them.
        bean.setMdCode(domain.getMdCode());
        bean.setTxtendId(domain.getTxtendId());
        bean.setMd(domain.getShop_name());
        // A supplied guide code must resolve to a guide name, otherwise the update is refused.
        if (guide_code != null){
            // The request's guide code is stored as sent. Its name is looked up by queryDgName and
            // must be non-blank.
            bean.setDgCode(guide_code);
            Map<String,Object> dgName=new HashMap<>();
            dgName.put("guide_code",guide_code);
            String guideCode =  cdpUserinfoTxtendMapper.queryDgName(dgName);
            if (StringUtils.isBlank(guideCode)){
                throw  new ApiException("请确认导购编码是否正确");
            }
            bean.setDgName(guideCode);
        }else {
            // Without a guide code in the request, both the code and the name are kept from the
            // stored record.
            bean.setDgCode(domain.getGuide_code());
            bean.setDgName(domain.getGuide_name());
        }

        // The guide flag is set from the stored guide name, not from a newly supplied guide code.
        if (StringUtils.isNotBlank( domain.getGuide_name())){
            bean.setIsDg("有");
        }else {
            bean.setIsDg(domain.getIsDg());
        }
        // From here on, values come only from the stored record, so these derived and audit fields
        // are written back as the query returned them.
        bean.setGmDate(domain.getOrder_date_lastest());
        bean.setUserinfoChannelCode(domain.getUserinfoChannelCode());
        bean.setUserinfoCompname(domain.getName());
        bean.setQd(domain.getRegister_channel());
        bean.setUsercard(domain.getMember_code());
        bean.setUserlevel(domain.getMember_level());
        bean.setLevelListOk(domain.getCard_valid_datetime());
        bean.setMemberState(domain.getMemberState());
        if (domain.getMember_points() != null){
            // Points are truncated to an integer, so 123.9 becomes 123.
            bean.setUserintegral(new BigDecimal(domain.getMember_points().intValue()));
        }
        bean.setUserstoreCode(domain.getShop_code());
        bean.setOpstore(domain.getOpstore());
        bean.setOpstoreName(domain.getRegion());
        bean.setZdDate(domain.getTime_max_order());
        // Derived numbers are turned into text with toString. discount_first was produced by
        // parameterTranslation, so a stored first-order discount of "85%" is written back as
        // "0.85".
        if (domain.getDiscount_first()!=null) {
            bean.setDiscount_first(domain.getDiscount_first().toString());
        }
        if (domain.getCount_from_wechat()!=null) {
            bean.setCount_from_wechat(domain.getCount_from_wechat().toString());
        }
        if (domain.getDays_inshop()!=null) {
            bean.setDays_inshop(domain.getDays_inshop().toString());
        }
        // Request text wins when it is non-blank. Otherwise the translated stored Double is
        // written as text, so a stored "7.5%" becomes 0.075 and is sent as "0.075".
        if (StringUtils.isNotBlank(lastyear_discount_q4)){
            bean.setSnSijdZk(lastyear_discount_q4);
        }else if (domain.getLastyear_discount_q4() != null) {
            bean.setSnSijdZk(domain.getLastyear_discount_q4().toString());
        }
        if (StringUtils.isNotBlank(lastyear_discount_q3)) {
            bean.setSnSjdZk(lastyear_discount_q3);
        }else if (domain.getLastyear_discount_q3() != null) {
            bean.setSnSjdZk(domain.getLastyear_discount_q3().toString());
        }
        if (StringUtils.isNotBlank(lastyear_discount_q2)) {
            bean.setSnEjdZk(lastyear_discount_q2);
        }else if ( domain.getLastyear_discount_q2() != null) {
            bean.setSnEjdZk(domain.getLastyear_discount_q2().toString());
        }
        if (StringUtils.isNotBlank(lastyear_discount_q1)) {
            bean.setSnYjdZk(lastyear_discount_q1);
        }else if ( domain.getLastyear_discount_q1() != null) {
            bean.setSnYjdZk(domain.getLastyear_discount_q1().toString());
        }

        // Times, orders and amounts follow the same rule as the discounts: non-blank request text,
        // else the stored value as text.
        if (StringUtils.isNotBlank(lastyear_times_q4)){
            bean.setLastyear_times_q4(lastyear_times_q4);
        }else if (domain.getLastyear_times_q4() != null){
            bean.setLastyear_times_q4(domain.getLastyear_times_q4().toString());
        }
        if (StringUtils.isNotBlank(lastyear_times_q3)) {
            bean.setLastyear_times_q3(lastyear_times_q3);
        }else if (domain.getLastyear_times_q3() != null){
            bean.setLastyear_times_q3(domain.getLastyear_times_q3().toString());
        }
        if (StringUtils.isNotBlank(lastyear_times_q2)) {
            bean.setLastyear_times_q2(lastyear_times_q2);
        }else if (domain.getLastyear_times_q2() != null){
            bean.setLastyear_times_q2(domain.getLastyear_times_q2().toString());
        }
        if (StringUtils.isNotBlank(lastyear_times_q1)) {
            bean.setLastyear_times_q1(lastyear_times_q1);
        }else if (domain.getLastyear_times_q1() != null){
            bean.setLastyear_times_q1(domain.getLastyear_times_q1().toString());
        }
        if (StringUtils.isNotBlank(lastyear_orders_q4)){
            bean.setLastyear_orders_q4(lastyear_orders_q4);
        }else if (domain.getLastyear_orders_q4() != null) {
            bean.setLastyear_orders_q4(domain.getLastyear_orders_q4().toString());
        }
        if (StringUtils.isNotBlank( lastyear_orders_q3)) {
            bean.setLastyear_orders_q3(lastyear_orders_q3);
        }else if (domain.getLastyear_orders_q3() != null) {
            bean.setLastyear_orders_q3(domain.getLastyear_orders_q3().toString());
        }
        if (StringUtils.isNotBlank(lastyear_orders_q2)) {
            bean.setLastyear_orders_q2(lastyear_orders_q2);
        }else if ( domain.getLastyear_orders_q2() != null) {
            bean.setLastyear_orders_q2(domain.getLastyear_orders_q2().toString());
        }
        if (StringUtils.isNotBlank(lastyear_orders_q1)) {
            bean.setLastyear_orders_q1(lastyear_orders_q1);
        }else if (domain.getLastyear_orders_q1() != null) {
            bean.setLastyear_orders_q1(domain.getLastyear_orders_q1().toString());
        }

        if (StringUtils.isNotBlank(lastyear_amout_q4)) {
            bean.setSnSijdJe(lastyear_amout_q4);
        }else if ( domain.getLastyear_amout_q4()!= null) {
            bean.setSnSijdJe(domain.getLastyear_amout_q4().toString());
        }
        if (StringUtils.isNotBlank(lastyear_amout_q3)) {
            bean.setSnSjdJe(lastyear_amout_q3);
        }else if ( domain.getLastyear_amout_q3()!= null) {
            bean.setSnSjdJe(domain.getLastyear_amout_q3().toString());
        }
        if (StringUtils.isNotBlank(lastyear_amout_q2)){
            bean.setSnEjdJe(lastyear_amout_q2);
        }else if ( domain.getLastyear_amout_q2() != null) {
            bean.setSnEjdJe(domain.getLastyear_amout_q2().toString());
        }
        if (StringUtils.isNotBlank(lastyear_amout_q1)){
            bean.setSnYjdJe(lastyear_amout_q1);
        }else if (domain.getLastyear_amout_q1() != null) {
            bean.setSnYjdJe(domain.getLastyear_amout_q1().toString());
        }
        // Member activity and customer type are copied without conversion.
        bean.setMember_activity(domain.getMember_activity());
        bean.setKhType(domain.getMember_type());

        // Each remaining metric is copied only when the stored value is non-null, and then as
        // text. Null metrics stay unset on the bean.
        if (domain.getNumber_half_year() != null) {
            bean.setN(domain.getNumber_half_year().toString());
        }

        if ( domain.getDiscount_average_year() != null) {
            bean.setDiscount_average_year(domain.getDiscount_average_year().toString());
        }

        if ( domain.getDiscount_average_halft_year()!= null) {
            bean.setDiscount_average_halft_year(domain.getDiscount_average_halft_year().toString());
        }

        if ( domain.getMonetary_half_year() != null) {
            bean.setM(domain.getMonetary_half_year().toString());
        }

        if ( domain.getFrequency_half_year() != null) {
            bean.setF(domain.getFrequency_half_year().toString());
        }

        // The two recency values are passed through without a null check or conversion, unlike the
        // neighbouring numeric fields.
        bean.setR(domain.getRecently_half_year());

        if (domain.getNumber_year() != null) {
            bean.set_N(domain.getNumber_year().toString());
        }

        if ( domain.getMonetary_year() != null) {
            bean.set_M(domain.getMonetary_year().toString());
        }

        if ( domain.getFrequency_year() != null) {
            bean.set_F(domain.getFrequency_year().toString());
        }

        bean.set_R(domain.getRecently_year());


        // These quarter discounts are the current-year values translated by parameterTranslation,
        // so percentages stored as "85%" go back as "0.85".
        if ( domain.getDiscount_q4() != null) {
            bean.setDiscount_4_quarter(domain.getDiscount_q4().toString());
        }

        if ( domain.getDiscount_q3() != null) {
            bean.setDiscount_3_quarter(domain.getDiscount_q3().toString());
        }

        if ( domain.getDiscount_q2() != null) {
            bean.setDiscount_2_quarter(domain.getDiscount_q2().toString());
        }

        if ( domain.getDiscount_q1() != null) {
            bean.setDiscount_1_quarter(domain.getDiscount_q1().toString());
        }

        if ( domain.getOrders_q1() != null) {
            bean.setOrders_1_quarter(domain.getOrders_q1().toString());
        }

        if (domain.getOrders_q2() != null) {
            bean.setOrders_2_quarter(domain.getOrders_q2().toString());
        }

        if ( domain.getOrders_q3() != null) {
            bean.setOrders_3_quarter(domain.getOrders_q3().toString());
        }

        if ( domain.getOrders_q4() != null) {
            bean.setOrders_4_quarter(domain.getOrders_q4().toString());
        }

        if ( domain.getTimes_q1() != null) {
            bean.setYjdCs(domain.getTimes_q1().toString());
        }

        if (domain.getTimes_q2() != null) {
            bean.setEjdCs(domain.getTimes_q2().toString());
        }

        if ( domain.getTimes_q3() != null) {
            bean.setSjdCs(domain.getTimes_q3().toString());
        }

        if ( domain.getTimes_q4() != null) {
            bean.setSijsCs(domain.getTimes_q4().toString());
        }

        if ( domain.getAmout_q1() != null) {
            bean.setYjdJe(domain.getAmout_q1().toString());
        }

        if ( domain.getAmout_q2() != null) {
            bean.setEjdJe(domain.getAmout_q2().toString());
        }

        if ( domain.getAmout_q3() != null) {
            bean.setSjdJe(domain.getAmout_q3().toString());
        }

        if ( domain.getAmout_q4() != null) {
            bean.setSiJdJe(domain.getAmout_q4().toString());
        }

        if ( domain.getAmount_year() != null) {
            bean.setZyJe(domain.getAmount_year().toString());
        }

        if ( domain.getPurchase_times_year() != null) {
            bean.setZyCs(domain.getPurchase_times_year().toString());
        }

        if ( domain.getDiscount_average_last_year() != null) {
            bean.setDiscount_average_last_year(domain.getDiscount_average_last_year().toString());
        }

        if ( domain.getAmount_year() != null) {
            bean.setAmout_last_year(domain.getAmount_year().toString());
        }

        if ( domain.getMaxamout_single_order() != null) {
            bean.setZdJe(domain.getMaxamout_single_order().toString());
        }

        if ( domain.getAmount_per_goods() != null) {
            bean.setAmount_per_goods(domain.getAmount_per_goods().toString());
        }

        if ( domain.getAmount_per_orders() != null) {
            bean.setAmount_per_orders(domain.getAmount_per_orders().toString());
        }

        if (domain.getAmout_lastest_order() != null) {
            bean.setAmout_lastest_order(domain.getAmout_lastest_order().toString());
        }

        // discount_average holds the translated AverageDiscount when one was stored, so its text
        // is a fraction for a stored percentage.
        if ( domain.getDiscount_average() != null) {
            bean.setDiscount_average(domain.getDiscount_average().toString());
        }

        if ( domain.getAmount_per_members() != null) {
            bean.setKjd(domain.getAmount_per_members().toString());
        }

        if ( domain.getPurchase_times_total() != null) {
            bean.setZcs(domain.getPurchase_times_total().toString());
        }

        if ( domain.getGoods_count_first() != null) {
            bean.setGoods_count_first(domain.getGoods_count_first().toString());
        }

        if ( domain.getPurchase_order_count_total() != null) {
            bean.setPurchase_order_count_total(domain.getPurchase_order_count_total().toString());
        }

        if ( domain.getAmount_net_total() != null) {
            bean.setAmount_net_total(domain.getAmount_net_total().toString());
        }

        if ( domain.getAmount_total() != null) {
            bean.setZje(domain.getAmount_total().toString());
        }

        // Marks the update as coming from SCRM.
        bean.setState("SCRM");

        // updateUser only delegates to update, which returns the edit service's answer bound as
        // HtmlJsonReBean.
        HtmlJsonReBean htmlJsonReBean = updateUser(bean);
        return htmlJsonReBean;
    }

    /**
     * Thin delegate that passes the merged bean to update unchanged.
     */
    public HtmlJsonReBean updateUser(CdpUserInfoTxtends CdpUserInfoTxtends) {
        return update(CdpUserInfoTxtends);
    }

    /**
     * Sends the merged bean to the edit service and reads its JSON answer as the response bean.
     */
    public HtmlJsonReBean update(CdpUserInfoTxtends CdpUserInfoTxtends) {

        logger.info("接受的到的参数", JsonUtil.buildNonDefaultBinder().toJson(CdpUserInfoTxtends));
        Map<String, Object> pmap = new HashMap<String, Object>();
        // The bean is serialised with the non-default binder under "cdpUserInfoTxtend" and sent to
        // "zyCdp.txtend.edit".
        pmap.put("cdpUserInfoTxtend", JsonUtil.buildNonDefaultBinder().toJson(CdpUserInfoTxtends));
        Object result = getInternalRouter().inInvoke("zyCdp.txtend.edit", pmap);
        // The answer must be JSON text. It is bound directly as the response bean returned to the
        // caller.
        HtmlJsonReBean htmlJsonReBean = JsonUtil.buildNormalBinder().getJsonToObject((String) result, HtmlJsonReBean.class);
        return htmlJsonReBean;

    }

    /**
     * Blank phone and card filters are left out. If both are blank, the query filters only on
     * fuzzy=false.
     */
    private List<UmUserinfo> getUmUserinfos(String memberPhone, String userinfoOcode) {
        HashMap<String, Object> umUserinfoMap = new HashMap<>();
        umUserinfoMap.put("fuzzy",false);
        if (!StringUtils.isBlank(memberPhone)) {
            umUserinfoMap.put("userinfoPhone", memberPhone);
        }
        if (!StringUtils.isBlank(userinfoOcode)) {
            umUserinfoMap.put("userinfoOcode", userinfoOcode);
        }

        logger.info("打印入参：{}",JsonUtil.buildNonDefaultBinder().toJson(umUserinfoMap));
        // Runs against the local mapper rather than a remote service.
        List<UmUserinfo> umUserinfos = umUserinfoMapper.query(umUserinfoMap);
        return umUserinfos;
    }

    /**
     * Lists a member's special discounts at one store. When none applies there, it returns a
     * single placeholder entry.
     */
    @Override
    public List<cdpQueryMemberSpecialDiscountsCom> cdpQueryMemberSpecialDiscounts(String resStream) throws Exception {
        logger.info("openapi.cdpQueryMemberSpecialDiscounts打印入参：{}",JsonUtil.buildNonDefaultBinder().toJson(resStream));
        Map map=JSONObject.parseObject(resStream,Map.class);
        // Values are trimmed for the checks here, but the mapper query below receives the
        // original, untrimmed map.
        String member_code=map.get("member_code")==null?null: map.get("member_code").toString().trim();
        String mobile=map.get("mobile")==null?null:map.get("mobile").toString().trim();
        String shop_code=map.get("shop_code")==null?null:map.get("shop_code").toString().trim();

        // Shop code is required, and at least one of member code or mobile must be present.
        if (StringUtils.isBlank(shop_code)){
            throw  new ApiException("门店编码不能空");
        }

        if (StringUtils.isBlank(member_code)  && StringUtils.isBlank( mobile)){
            throw  new ApiException("会员编码和手机号不能都为空");
        }
        // The caller passes shop_code as an ocode. It is resolved to the internal store code
        // before the range filter, which compares against the internal code.
        String storeCode=umUserinfoMapper.getStoreCodeByOcode(shop_code);
        if (StringUtils.isBlank(storeCode)){
            throw  new ApiException("门店不存在");
        }
        // The raw request map, with the original member_code, mobile and shop_code, goes to the
        // mapper.
        List<cdpQueryMemberSpecialDiscountsCom > discountsComs= cdpUserinfoTxtendMapper.queryMemberSpecialDiscounts(map);
        logger.info("discountsComs", JsonUtil.buildNonDefaultBinder().toJson(discountsComs));
        if (!CollectionUtils.isEmpty(discountsComs)){
            // Only the first discount's userrights code is used to fetch the store range, and that
            // range then decides for the whole list.
            List<String>list= cdpUserinfoTxtendMapper.queryUserrightsRangelist(discountsComs.get(0).getUserrights_code());
            // An empty range list is treated as valid for every store, so the discounts are
            // returned as they are.
            if (CollectionUtils.isEmpty(list)){
                return discountsComs;
            }else {
                // The special discount applies only when the first rule's store range contains
                // this store's code. Blank range entries never match.
                List<String> collect = list.stream().filter(l -> !StringUtils.isBlank(l) && l.equals(storeCode)).collect(Collectors.toList());
                if (!CollectionUtils.isEmpty(collect)){
                    return discountsComs;
                }
                // Clearing the list sends the method into the placeholder branch below.
                discountsComs = new ArrayList<>();
            }
        }
        // When no discount rows exist or none apply to this store, a single placeholder is
        // returned instead of an empty list.
        // It has value 100.00 and a validity window from 2000-01-01 to 2100-01-01.
        if (CollectionUtils.isEmpty( discountsComs)){
            // discountsComs is empty here, either because no rows came back or because the store
            // is outside the range.
            List<cdpQueryMemberSpecialDiscountsCom > comArrayList=new ArrayList<>();
            cdpQueryMemberSpecialDiscountsCom discountsCom=new cdpQueryMemberSpecialDiscountsCom();
            discountsCom.setDiscount_name("无特殊折扣");
            // 100.00 is the placeholder's discount value, and callers receive it as an ordinary
            // entry.
            discountsCom.setDiscount_value(100.00);
            discountsCom.setEffect_date("2000-01-01");
            discountsCom.setExpired_date("2100-01-01");
            comArrayList.add(discountsCom);
            return comArrayList;
        }
        return discountsComs;
    }

    /**
     * Repeats the steps and checks of cdpQueryMembers. It declares no checked exception, so
     * callers can invoke it without handling one.
     */
    @Override
    public CdpQueryUserinfoTxtendDomain cdpQueryMembers2(String resStream) {

        logger.info("openapi.cdpQueryMembers打印入参：{}",JsonUtil.buildNonDefaultBinder().toJson(resStream));
        Map map=JSONObject.parseObject(resStream,Map.class);
        String member_code=map.get("member_code")==null?null:String.valueOf(map.get("member_code"));
        String mobile=map.get("mobile")==null?null:String.valueOf(map.get("mobile"));
        String bunit=map.get("bunit")==null?null:String.valueOf(map.get("bunit"));
        String shop_code=map.get("shop_code")==null?null:String.valueOf(map.get("shop_code"));
        String guide_code=map.get("guide_code")==null?null:String.valueOf(map.get("guide_code"));
        if (StringUtils.isBlank(member_code) && StringUtils.isBlank(mobile)){
            throw new ApiException("必要参数为空");
        }
        Map<String,Object> param=new HashMap<>();
        if (StringUtils.isNotBlank(member_code)){
            param.put("member_code",member_code);
        }
        if (StringUtils.isNotBlank(mobile)){
            param.put("mobile",mobile);
        }
        if (bunit==null || bunit.length()==0){
            // Same group-level fallback as in cdpQueryMembers: only null or zero-length bunit
            // reaches it.
            param.put("bunit", ChannelEnum.JITUAN.getCode());
        }else {
            if (ChannelEnum.LANCY.getName().equals(bunit)){
                param.put("bunit",ChannelEnum.LANCY.getCode());
            }else if (ChannelEnum.LIME.getName().equals(bunit)){
                param.put("bunit",ChannelEnum.LIME.getCode());
            }else if (ChannelEnum.SEASON.getName().equals(bunit)){
                param.put("bunit",ChannelEnum.SEASON.getCode());
            }else if (ChannelEnum.ZOOC.getName().equals(bunit)){
                param.put("bunit",ChannelEnum.ZOOC.getCode());
            }else if (ChannelEnum.MTSUBOMI.getName().equals(bunit)){
                param.put("bunit",ChannelEnum.MTSUBOMI.getCode());
            }else if (ChannelEnum.AGABANG.getName().equals(bunit)){
                param.put("bunit",ChannelEnum.AGABANG.getCode());
            }else {
                throw  new ApiException("品牌参数不正确");
            }
        }

        if (StringUtils.isNotBlank(shop_code)){
            param.put("shop_code",shop_code);
        }
        if (StringUtils.isNotBlank(guide_code)){
            param.put("guide_code",guide_code);
        }
        CdpQueryUserinfoTxtendDomain cdpQueryUserinfoTxtendDomain  = cdpUserinfoTxtendMapper.queryUserInfoQueryPage(param);
        if (cdpQueryUserinfoTxtendDomain==null){
            throw new ApiException("未查询到会员信息");
        }
        logger.info("查询的会员信息", JsonUtil.buildNormalBinder().toJson(cdpQueryUserinfoTxtendDomain));
        parameterTranslation(cdpQueryUserinfoTxtendDomain);
        List<cdpQueryMemberSpecialDiscountsCom > cdpQueryMemberSpecial = cdpUserinfoTxtendMapper.queryHasSpecialDiscount(member_code,mobile);
        if (CollectionUtils.isEmpty(cdpQueryMemberSpecial)){
            cdpQueryUserinfoTxtendDomain.setHas_special_discount(false);
        }else {
            cdpQueryUserinfoTxtendDomain.setHas_special_discount(true);
        }
        return cdpQueryUserinfoTxtendDomain;
    }
    /**
     * Rewrites the queried domain in place and returns it. It converts the brand code to a name,
     * the register source code to a label, the birthday to a birth month, three yes/no markers to
     * booleans, and thirteen discount texts to numbers.
     */
    private CdpQueryUserinfoTxtendDomain parameterTranslation(CdpQueryUserinfoTxtendDomain cdpQueryUserinfoTxtendDomain) {
        // Only NumberFormatException is caught here. A failed parse stops translation at that
        // point, so every field after it keeps its raw value. A null bunit, or a birthday with no
        // "-", throws out of this method instead.
        try {
            // These are separate ifs, not an else-if chain. Once a code is swapped for its name,
            // the later checks compare against that name. The JITUAN code is cleared to null, so
            // callers see no brand for the group-level record.
            if (cdpQueryUserinfoTxtendDomain.getBunit().equals(ChannelEnum.LANCY.getCode())){
                cdpQueryUserinfoTxtendDomain.setBunit(ChannelEnum.LANCY.getName());
            }if (cdpQueryUserinfoTxtendDomain.getBunit().equals(ChannelEnum.LIME.getCode())){
                cdpQueryUserinfoTxtendDomain.setBunit(ChannelEnum.LIME.getName());
            }if (cdpQueryUserinfoTxtendDomain.getBunit().equals(ChannelEnum.SEASON.getCode())){
                cdpQueryUserinfoTxtendDomain.setBunit(ChannelEnum.SEASON.getName());
            }if (cdpQueryUserinfoTxtendDomain.getBunit().equals(ChannelEnum.ZOOC.getCode())){
                cdpQueryUserinfoTxtendDomain.setBunit(ChannelEnum.ZOOC.getName());
            }if (cdpQueryUserinfoTxtendDomain.getBunit().equals(ChannelEnum.MTSUBOMI.getCode())){
                cdpQueryUserinfoTxtendDomain.setBunit(ChannelEnum.MTSUBOMI.getName());
            }if (cdpQueryUserinfoTxtendDomain.getBunit().equals(ChannelEnum.AGABANG.getCode())){
                cdpQueryUserinfoTxtendDomain.setBunit(ChannelEnum.AGABANG.getName());
            }if (cdpQueryUserinfoTxtendDomain.getBunit().equals(ChannelEnum.JITUAN.getCode())){
                cdpQueryUserinfoTxtendDomain.setBunit(null);
            }
            // Blank sources are left as they are.
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getRegister_source())){
                // Only "01", "03" and "07" have their own labels. Any other non-blank source, such
                // as the "08" written for scrm at creation, is reported as the 企微 label.
                if (cdpQueryUserinfoTxtendDomain.getRegister_source().equals("01")){
                    // "01" covers both pos and pm at creation, since those two share that code.
                    cdpQueryUserinfoTxtendDomain.setRegister_source("后台开卡");
                }else if (cdpQueryUserinfoTxtendDomain.getRegister_source().equals("03")){
                    // "03" is the code that cdpCreateMember writes for mall.
                    cdpQueryUserinfoTxtendDomain.setRegister_source("自主注册");
                }else if (cdpQueryUserinfoTxtendDomain.getRegister_source().equals("07")){
                    // "07" is the code written for mp.
                    cdpQueryUserinfoTxtendDomain.setRegister_source("会员中心小程序");
                }else{
                    cdpQueryUserinfoTxtendDomain.setRegister_source("企微");
                }
            }
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getBirthday())){
                // This takes the second dash-separated part, so "1990-05-12" gives "05". A
                // birthday without a dash throws ArrayIndexOutOfBoundsException, which the catch
                // below does not handle.
                String birthdayMonth = cdpQueryUserinfoTxtendDomain.getBirthday().split("-")[1];
                // The month stays text with its leading zero, so "1990-05-12" gives "05", not the
                // number 5.
                cdpQueryUserinfoTxtendDomain.setBirth_month(birthdayMonth);
            }
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getKeyPoint())){
                // is_key is true only when the stored marker equals "是" exactly. Any other
                // non-blank value sets it false, and a blank value leaves it untouched.
                cdpQueryUserinfoTxtendDomain.setIs_key("是".equals(cdpQueryUserinfoTxtendDomain.getKeyPoint()));
            }
            // is_vip_last1year follows the same "是" rule, read from the Snvip marker.
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getSnvip())){
                cdpQueryUserinfoTxtendDomain.setIs_vip_last1year("是".equals(cdpQueryUserinfoTxtendDomain.getSnvip()));
            }
            // is_vip_last2yaer follows the same rule, read from the Slnvip marker.
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getSlnvip())){
                cdpQueryUserinfoTxtendDomain.setIs_vip_last2yaer("是".equals(cdpQueryUserinfoTxtendDomain.getSlnvip()));
            }
            // Discounts given as percentages ("85%") are converted to fractions, others are parsed as-is
            Double result =null;
            // AverageDiscount feeds discount_average. "85%" gives 0.85, while "85" gives 85.0.
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getAverageDiscount())){
                if (cdpQueryUserinfoTxtendDomain.getAverageDiscount().contains("%")){
                    // Percent strings become fractions at scale 4 with rounding mode 4 (half-up).
                    // For example, "85%" gives 0.85 and "12.345%" gives 0.1235. Strings without
                    // "%" are parsed as they stand, so "85" stays 85.0 and "0.85" stays 0.85, and
                    // both forms pass through unchanged in scale.
                    result = new BigDecimal(cdpQueryUserinfoTxtendDomain.getAverageDiscount().replaceAll("%",""))
                            .divide(new BigDecimal(100), 4, 4)
                            .doubleValue();
                }else {
                    // Double.parseDouble accepts forms such as "1e2", giving 100.0. It throws
                    // NumberFormatException for text such as "abc", which stops the remaining
                    // translations.
                    result = Double.parseDouble(cdpQueryUserinfoTxtendDomain.getAverageDiscount());
                }
                cdpQueryUserinfoTxtendDomain.setDiscount_average(result);
            }
            // result is cleared between fields. Each branch assigns it before use, so the reset
            // only keeps each field's value separate.
            result=null;
            // LastAverageDiscount feeds discount_average_last_year by the same percent-or-plain
            // rule.
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getLastAverageDiscount())){
                if (cdpQueryUserinfoTxtendDomain.getLastAverageDiscount().contains("%")){
                    result = new BigDecimal(cdpQueryUserinfoTxtendDomain.getLastAverageDiscount().replaceAll("%",""))
                            .divide(new BigDecimal(100), 4, 4)
                            .doubleValue();
                }else {
                    result = Double.parseDouble(cdpQueryUserinfoTxtendDomain.getLastAverageDiscount());
                }
                cdpQueryUserinfoTxtendDomain.setDiscount_average_last_year(result);
            }
            result=null;
            // HalftAverageDiscount feeds discount_average_halft_year by the same rule.
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getHalftAverageDiscount())){
                if (cdpQueryUserinfoTxtendDomain.getHalftAverageDiscount().contains("%")){
                    result = new BigDecimal(cdpQueryUserinfoTxtendDomain.getHalftAverageDiscount().replaceAll("%",""))
                            .divide(new BigDecimal(100), 4, 4)
                            .doubleValue();
                }else {
                    result = Double.parseDouble(cdpQueryUserinfoTxtendDomain.getHalftAverageDiscount());
                }
                cdpQueryUserinfoTxtendDomain.setDiscount_average_halft_year(result);
            }
            result=null;
            // OneAverageDiscount feeds discount_average_year by the same rule.
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getOneAverageDiscount())){
                if (cdpQueryUserinfoTxtendDomain.getOneAverageDiscount().contains("%")){
                    result = new BigDecimal(cdpQueryUserinfoTxtendDomain.getOneAverageDiscount().replaceAll("%",""))
                            .divide(new BigDecimal(100), 4, 4)
                            .doubleValue();
                }else {
                    result = Double.parseDouble(cdpQueryUserinfoTxtendDomain.getOneAverageDiscount());
                }
                cdpQueryUserinfoTxtendDomain.setDiscount_average_year(result);
            }
            result=null;
            // FirstOrderDiscount feeds discount_first. cdpModifyMemberInfo later writes that value
            // back as text.
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getFirstOrderDiscount())){
                if (cdpQueryUserinfoTxtendDomain.getFirstOrderDiscount().contains("%")){
                    result = new BigDecimal(cdpQueryUserinfoTxtendDomain.getFirstOrderDiscount().replaceAll("%",""))
                            .divide(new BigDecimal(100), 4, 4)
                            .doubleValue();
                }else {
                    result = Double.parseDouble(cdpQueryUserinfoTxtendDomain.getFirstOrderDiscount());
                }
                cdpQueryUserinfoTxtendDomain.setDiscount_first(result);
            }
            result=null;
            // aConsumptionDiscount feeds discount_q1. The b, c and d texts below feed q2, q3 and
            // q4 in the same way.
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getaConsumptionDiscount())){
                if (cdpQueryUserinfoTxtendDomain.getaConsumptionDiscount().contains("%")){
                    result = new BigDecimal(cdpQueryUserinfoTxtendDomain.getaConsumptionDiscount().replaceAll("%",""))
                            .divide(new BigDecimal(100), 4, 4)
                            .doubleValue();
                }else {
                    result = Double.parseDouble(cdpQueryUserinfoTxtendDomain.getaConsumptionDiscount());
                }
                cdpQueryUserinfoTxtendDomain.setDiscount_q1(result);
            }


            result=null;
            // bConsumptionDiscount feeds discount_q2.
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getbConsumptionDiscount())){
                if (cdpQueryUserinfoTxtendDomain.getbConsumptionDiscount().contains("%")){
                    result = new BigDecimal(cdpQueryUserinfoTxtendDomain.getbConsumptionDiscount().replaceAll("%",""))
                            .divide(new BigDecimal(100), 4, 4)
                            .doubleValue();
                }else {
                    result = Double.parseDouble(cdpQueryUserinfoTxtendDomain.getbConsumptionDiscount());
                }
                cdpQueryUserinfoTxtendDomain.setDiscount_q2(result);
            }

            result=null;
            // cConsumptionDiscount feeds discount_q3.
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getcConsumptionDiscount())){
                if (cdpQueryUserinfoTxtendDomain.getcConsumptionDiscount().contains("%")){
                    result = new BigDecimal(cdpQueryUserinfoTxtendDomain.getcConsumptionDiscount().replaceAll("%",""))
                            .divide(new BigDecimal(100), 4, 4)
                            .doubleValue();
                }else {
                    result = Double.parseDouble(cdpQueryUserinfoTxtendDomain.getcConsumptionDiscount());
                }
                cdpQueryUserinfoTxtendDomain.setDiscount_q3(result);
            }
            result=null;
            // dConsumptionDiscount feeds discount_q4.
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getdConsumptionDiscount())){
                if (cdpQueryUserinfoTxtendDomain.getdConsumptionDiscount().contains("%")){
                    result = new BigDecimal(cdpQueryUserinfoTxtendDomain.getdConsumptionDiscount().replaceAll("%",""))
                            .divide(new BigDecimal(100), 4, 4)
                            .doubleValue();
                }else {
                    result = Double.parseDouble(cdpQueryUserinfoTxtendDomain.getdConsumptionDiscount());
                }
                cdpQueryUserinfoTxtendDomain.setDiscount_q4(result);
            }
            result=null;
            // aPreviousConsumptionDiscount feeds lastyear_discount_q1. The b, c and d texts below
            // feed last year's q2, q3 and q4.
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getaPreviousConsumptionDiscount())){
                if (cdpQueryUserinfoTxtendDomain.getaPreviousConsumptionDiscount().contains("%")){
                    result = new BigDecimal(cdpQueryUserinfoTxtendDomain.getaPreviousConsumptionDiscount().replaceAll("%",""))
                            .divide(new BigDecimal(100), 4, 4)
                            .doubleValue();
                }else {
                    result = Double.parseDouble(cdpQueryUserinfoTxtendDomain.getaPreviousConsumptionDiscount());
                }
                cdpQueryUserinfoTxtendDomain.setLastyear_discount_q1(result);
            }
            result=null;
            // bPreviousConsumptionDiscount feeds lastyear_discount_q2.
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getbPreviousConsumptionDiscount())){
                if (cdpQueryUserinfoTxtendDomain.getbPreviousConsumptionDiscount().contains("%")){
                    result = new BigDecimal(cdpQueryUserinfoTxtendDomain.getbPreviousConsumptionDiscount().replaceAll("%",""))
                            .divide(new BigDecimal(100), 4, 4)
                            .doubleValue();
                }else {
                    result = Double.parseDouble(cdpQueryUserinfoTxtendDomain.getbPreviousConsumptionDiscount());
                }
                cdpQueryUserinfoTxtendDomain.setLastyear_discount_q2(result);
            }
            result=null;
            // cPreviousConsumptionDiscount feeds lastyear_discount_q3.
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getcPreviousConsumptionDiscount())){
                if (cdpQueryUserinfoTxtendDomain.getcPreviousConsumptionDiscount().contains("%")){
                    result = new BigDecimal(cdpQueryUserinfoTxtendDomain.getcPreviousConsumptionDiscount().replaceAll("%",""))
                            .divide(new BigDecimal(100), 4, 4)
                            .doubleValue();
                }else {
                    result = Double.parseDouble(cdpQueryUserinfoTxtendDomain.getcPreviousConsumptionDiscount());
                }
                cdpQueryUserinfoTxtendDomain.setLastyear_discount_q3(result);
            }
            result=null;
            // dPreviousConsumptionDiscount feeds lastyear_discount_q4, which cdpModifyMemberInfo
            // writes back through setSnSijdZk.
            if (StringUtils.isNotBlank(cdpQueryUserinfoTxtendDomain.getdPreviousConsumptionDiscount())){
                if (cdpQueryUserinfoTxtendDomain.getdPreviousConsumptionDiscount().contains("%")){
                    result = new BigDecimal(cdpQueryUserinfoTxtendDomain.getdPreviousConsumptionDiscount().replaceAll("%",""))
                            .divide(new BigDecimal(100), 4, 4)
                            .doubleValue();
                }else {
                    result = Double.parseDouble(cdpQueryUserinfoTxtendDomain.getdPreviousConsumptionDiscount());
                }
                cdpQueryUserinfoTxtendDomain.setLastyear_discount_q4(result);
            }
        }catch (NumberFormatException e){
            logger.info("错误信息四",e.getMessage());
            // The exception is only logged and printed. The partly translated domain is still
            // returned.
            e.printStackTrace();
        }
        // The same object that was passed in is returned, holding whatever was translated before
        // any parse failure.
        return cdpQueryUserinfoTxtendDomain;
    }



}
