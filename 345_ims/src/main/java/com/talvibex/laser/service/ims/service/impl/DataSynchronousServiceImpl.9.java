package com.talvibex.laser.service.ims.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ims.common.enums.BrandEnumFour;
import com.talvibex.laser.service.ims.common.enums.PicBrandEnum;
import com.talvibex.laser.service.ims.domain.DisChannelDomain;
import com.talvibex.laser.service.ims.domain.ShShsettlUserDomain;
import com.talvibex.laser.service.ims.domain.UmUserDomainBean;
import com.talvibex.laser.service.ims.domain.UmUserinfo;
import com.talvibex.laser.service.ims.domain.UmUserinfoChannel;
import com.talvibex.laser.service.ims.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.ims.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ims.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.ims.entity.SalesmanEntity;
import com.talvibex.laser.service.ims.service.DataSynchronousService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.SneakyThrows;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

public class DataSynchronousServiceImpl extends BaseServiceImpl implements DataSynchronousService {

    private static Logger log = LoggerFactory.getLogger(DataSynchronousServiceImpl.class);


    @Override
    @SneakyThrows
    public void salesmanDataSynchronous(List<SalesmanEntity> salesmanEntities) {
        // An empty or null input list aborts the whole run before any lookup. @SneakyThrows lets
        // this checked Exception leave the method undeclared and unwrapped.
        if (CollectionUtils.isEmpty(salesmanEntities)) {
            throw new Exception("未获取到导购数据");
        }
        // Counter starts at 1 and is raised only for entities that reach the end of the loop body.
        // Entities skipped by continue are not counted, but ones whose exception was caught are.
        // Example: 3 entities that all finish give a final log of 4.
        int i = 1;
        //查询出所有渠道
        List<DisChannelDomain> disChannelDomains = queryChannelPage("2022012800000001");
        //查询该渠道下所有导购数据,缓存到内存
        List<UmUserinfoChannel> userinfoChannelList = queryUserinfoChannelList();
        log.info("导购总条数::{}",userinfoChannelList.size());
        List<UmUserinfoQuaDomain> userinfoQuaList = queryUserinfoQuaRe();
        logger.info("userinfoQuaList的数量：{}", JsonUtil.buildNonDefaultBinder().toJson(userinfoQuaList.size()));
        // Each entity is handled on its own. Any exception inside the try is caught below, so one
        // bad entity never stops the rest.
        for (SalesmanEntity salesmanEntity : salesmanEntities) {
             try {
                 logger.info("salesmanEntities数据：{}", JsonUtil.buildNonDefaultBinder().toJson(salesmanEntity));
                 // The brand name may be missing. It is then derived from BUNIT through
                 // PicBrandEnum. If both fields are blank, the entity is skipped without being
                 // counted.
                 if(StringUtils.isBlank(salesmanEntity.getZZHR_SUPPT())){
                     if(StringUtils.isNotBlank(salesmanEntity.getBUNIT())){
                         //却品牌名称,用bunit转ZZHR_SUPPT字段
                         salesmanEntity.setZZHR_SUPPT(PicBrandEnum.getNameBycode(salesmanEntity.getBUNIT()));
                     }else {
                         continue;
                     }
                 }
                //判断渠道存在
                DisChannelDomain disChannelDomain = disChannelDomains.stream().parallel().filter(ele -> ele.getMemberCode().equals(BrandEnumFour.getByValue(salesmanEntity.getZZHR_SUPPT()).getCode())).findAny().orElse(null);
                if (null == disChannelDomain) {
                    throw new Exception("未获取到用户渠道");
                }
                // The branch is chosen by whether the cached list was empty. The list is shared
                // across iterations, so what earlier iterations add to it affects this test.
                if (CollectionUtils.isEmpty(userinfoChannelList)) {
                    //userinfo下不存在导购信息,导购信息保存完善
                    log.info("导购信息为空，判断是否存在手机号");
                    this.addUserinfoChannel(salesmanEntity, disChannelDomain, userinfoChannelList,userinfoQuaList);
                } else {
                    log.info("导购信息不为空");
                    // An existing salesman is found by comparing the channel value with the
                    // entity's userid. If there are duplicates, the first one wins.
                    UmUserinfoChannel umUserinfoChannel = userinfoChannelList.stream()
                            .filter(ele -> ele.getUserinfoChannelVaule() != null)
                            .filter(ele -> ele.getUserinfoChannelVaule().equals(salesmanEntity.getUserid())).findFirst().orElse(null);
                    if (null != umUserinfoChannel) {
                        /*****************************************存在导购信息********************************************************/
                        log.info("存在的导购信息为::{}", JsonUtil.buildNormalBinder().toJson(umUserinfoChannel));
                        //获取userinfo信息
                        UmUserinfo umUserinfo = this.getUserinfoByUserCode(umUserinfoChannel.getUserinfoCode());
                        log.info("元手机号::{}", salesmanEntity.getMobile());
                        // A null userinfo or a null stored phone throws here. The catch then skips
                        // the entity.
                        if (!umUserinfo.getUserinfoPhone().equals(salesmanEntity.getMobile())) {
                            // 用户信息表
                            log.info("导购手机号不一致，开始修改,userinfo手机号::{}", umUserinfo.getUserinfoPhone());
                            UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
                            BeanUtils.copyProperties(umUserinfo, umUserinfoDomainBean);
                            umUserinfoDomainBean.setUserinfoPhone(salesmanEntity.getMobile());
                            umUserinfoDomainBean.setUserinfoCompname(salesmanEntity.getMobile());
                            // The new phone must not already belong to a user. If it does, the
                            // entity is skipped, and so are the status and qua checks below.
                            UmUserDomainBean isExistence = getUserByUserPhone(umUserinfoDomainBean.getUserinfoPhone());
                            if(!Objects.isNull(isExistence)){
                                logger.info("用户的手机号已存在，无法更新：{}",JsonUtil.buildNonDefaultBinder().toJson(umUserinfoDomainBean.getUserinfoPhone()));
                                continue;
                            }
                            // The userinfo row is updated first. The user row is then found by the
                            // old phone, which umUserinfo still holds because only the copied bean
                            // got the new phone.
                            this.updateUserinfo(umUserinfoDomainBean);
                            //用户表
                            UmUserDomainBean responseResult = this.getUserByUserPhone(umUserinfo.getUserinfoPhone());
                            responseResult.setUserPhone(salesmanEntity.getMobile());
                            responseResult.setUserName(salesmanEntity.getMobile());
                            //电话断变了，走这
                            this.updateUser(responseResult);
                        }
                        /***************************************在职状态更改****************************************************/
                        Integer dataStatu = salesmanEntity.getStat2().equals("在职") ? 0 : -1;
                        log.info("dataStatu::{}", dataStatu);
                        // The state update is triggered only when the cached state differs from
                        // the mapped one. It is called with the channel code alone.
                        if (!umUserinfoChannel.getDataState().equals(dataStatu)) {
                            log.info("在职状态改变");
                            this.updateUserinfoChannelStateByCode(umUserinfoChannel.getUserinfoChannelCode());
                        }
                        /*************************************** qua条件比较,发生变化修改qua ****************************************************/
                        log.info("打印用户数据2222222");
                        // Qua rows are keyed by the salesman's channel code, not by the userinfo
                        // code. This matches how they are saved with userinfoChannelCode when
                        // created.
                        List<UmUserinfoQuaDomain> userinfoQuas = userinfoQuaList.stream().parallel().filter(ele -> StringUtils.isNotBlank(ele.getUserinfoCode()) && ele.getUserinfoCode().equals(umUserinfoChannel.getUserinfoChannelCode()))
                                .collect(Collectors.toList());
                        UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
                        // The fallback is a fresh empty object, so the result is never null. The
                        // block below therefore always runs.
                        umUserinfoQuaDomain = userinfoQuas.stream().parallel().filter(ele ->
                                ele.getUserinfoQuaKey() != null).filter(ele ->
                                "emplyee".equals(ele.getUserinfoQuaKey())).findAny().orElse(umUserinfoQuaDomain);
                        log.info("umUserinfoQuaDomain1::{}", JsonUtil.buildNormalBinder().toJson(umUserinfoQuaDomain));
                        //qua只更新userinfo_qua_key为emplyee的
                        boolean temp = false;
                        if (null != umUserinfoQuaDomain) {
                            log.info("qua数据不为空");
                            // An object without a qua code means no "emplyee" row was found. The
                            // search is repeated without the blank-code filter, and a row whose
                            // userinfoCode is null throws in this pass.
                            if(null == umUserinfoQuaDomain.getUserinfoQuaCode()){
                                log.info("新添加qua数据不存在quacode");
                                userinfoQuas = userinfoQuaList.stream().parallel().filter(ele ->
                                        ele.getUserinfoCode().equals(umUserinfoChannel.getUserinfoChannelCode()))
                                        .collect(Collectors.toList());
                                umUserinfoQuaDomain = userinfoQuas.stream().parallel().filter(ele ->
                                        ele.getUserinfoQuaKey() != null).filter(ele ->
                                        "emplyee".equals(ele.getUserinfoQuaKey())).findAny().orElse(umUserinfoQuaDomain);
                            }
                            //qua品牌名称
                            if (!salesmanEntity.getZZHR_SUPPT().equals(umUserinfoQuaDomain.getUserinfoQuaUrl())) {
                                log.info("品牌不一致");
                                umUserinfoQuaDomain.setUserinfoQuaUrl(salesmanEntity.getZZHR_SUPP());
                                temp = true;
                            }
                            //店铺编号
                            if (!salesmanEntity.getZZHR_PSBH().equals(umUserinfoQuaDomain.getUserinfoQuaUrl1())) {
                                log.info("店铺号不一致");
                                umUserinfoQuaDomain.setUserinfoQuaUrl1(salesmanEntity.getZZHR_PSBH());
                                temp = true;
                            }
                            //职位名称
                            if (!salesmanEntity.getStext().equals(umUserinfoQuaDomain.getUserinfoQuaVaule2())) {
                                log.info("岗位名称不一致");
                                umUserinfoQuaDomain.setUserinfoQuaVaule2(salesmanEntity.getStext());
                                temp = true;
                            }
                        }
                        // Qua is written only if at least one of brand, shop number or post name
                        // changed.
                        if (temp) {
                            log.info("存在qua修改数据");
                            this.updateUserinfoQua(umUserinfoQuaDomain);
                        }

                    } else {
                        log.info("不存在导购信息,根据手机号查询useinfo信息,不存在的导购信息为::{}", JsonUtil.buildNormalBinder().toJson(salesmanEntity));
                        // No channel matches this userid, so an existing userinfo is looked up by
                        // phone and reused instead of creating a new user.
                        UmUserinfo umUserinfo = this.getUserInfoByPhone(salesmanEntity.getMobile());
                        log.info("不存在导购信息umUserinfo:{}", JsonUtil.buildNonDefaultBinder().toJson(umUserinfo));
                        if (null != umUserinfo) {
                            //手机号存在userinfo信息,直接构造user_channel信息以及相关信息
                            /***************************************构造添加用户渠道******************************************/
                            UmUserinfoChannelDomain umUserinfoChannelDomain = this.structureUserChannel(salesmanEntity, umUserinfo.getUserinfoCode(), disChannelDomain);
                            if (null == umUserinfoChannelDomain) {
                                throw new Exception("构造用户渠道信息异常");
                            }
                            log.info("构造完成的用户渠道信息:::{}", JsonUtil.buildNormalBinder().toJson(umUserinfoChannelDomain));
                            // The state is set before saving. For "离职" the state update is also
                            // called after the save, once the channel code exists.
                            if ("离职".equals(salesmanEntity.getStat2())) {
                                umUserinfoChannelDomain.setDataState(-1);
                            } else {
                                //在职
                                umUserinfoChannelDomain.setDataState(0);
                            }
                            //保存
                            String userinfoChannelCode = this.saveUserinfoChannel(umUserinfoChannelDomain);
                            log.info("用户渠道code::{}", userinfoChannelCode);
                            // A null code from any save step stops this entity. Rows already saved
                            // in earlier steps remain.
                            if (null == userinfoChannelCode) {
                                throw new Exception("保存用户渠道信息失败");
                            }
                            umUserinfoChannelDomain.setUserinfoChannelCode(userinfoChannelCode);
                            //赋值给缓存的渠道
                            this.entityAssignment(userinfoChannelList, umUserinfoChannelDomain);
                            if ("离职".equals(salesmanEntity.getStat2())) {
                                this.updateUserinfoChannelStateByCode(userinfoChannelCode);
                            }
                            /***************************************扩展信息******************************************/
                            List<UmUserinfoQuaDomain> umUserinfoQuaDomains = this.structureUserInfoQua(salesmanEntity, userinfoChannelCode);
                            if (null == umUserinfoQuaDomains) {
                                throw new Exception("构造扩展信息异常");
                            }
                            String userinfoQuaCode = this.saveUserinfoQuaBatch(umUserinfoQuaDomains);
                            if (null == userinfoQuaCode) {
                                throw new Exception("保存用户扩展信息异常");
                            }
                            // New qua rows are added to the cached list so later entities in the
                            // same run can find them.
                            userinfoQuaList.addAll(umUserinfoQuaDomains);
                            // 用户分销信息
                            ShShsettlUserDomain shShsettlUserDomain = this.structureUserShsettl(salesmanEntity, umUserinfo.getUserinfoCode());
                            if (null == shShsettlUserDomain) {
                                throw new Exception("构造分销信息异常");
                            }
                            String shsettlUserCode = this.saveShsettlUser(shShsettlUserDomain);
                            if (null == shsettlUserCode) {
                                throw new Exception("保存分销信息异常");
                            }
                        } else {
                            log.info("手机号不存在的userinfo信息,直接新增");
                            // No userinfo has this phone, so a full new salesman record is
                            // created.
                            this.shoppersSave(salesmanEntity, disChannelDomain, userinfoChannelList,userinfoQuaList);
                        }
                    }


                }
            } catch (Exception e) {
                // The failure is only printed to stderr, not written to the logger. The loop then
                // moves on to the next entity.
                e.printStackTrace();
            }

            i++;
            log.info("成功[ " + i + " ]次");
        }
        log.info("总成功[ " + i + " ]次");
    }


    //新增导购渠道信息,手机号已存在userinfo时复用,否则直接新增
    @SneakyThrows
    public void addUserinfoChannel(SalesmanEntity salesmanEntity, DisChannelDomain disChannelDomain, List<UmUserinfoChannel> userinfoChannelList, List<UmUserinfoQuaDomain> userinfoQuaList){
        //根据手机号去查询userinfo下有无改手机号的信息(判断用户是否存在)
        UmUserinfo umUserinfo = this.getUserInfoByPhone(salesmanEntity.getMobile());
        log.info("添加导购信息,根据手机号查询userinfo信息::{}", JsonUtil.buildNormalBinder().toJson(umUserinfo));
        if (null != umUserinfo) {
            log.info("手机号存在的userinfo信息为::{}", JsonUtil.buildNormalBinder().toJson(umUserinfo));
            log.info("不存在导购工号");
            //手机号存在userinfo信息,直接构造user_channel信息以及相关信息
            /***************************************构造添加用户渠道******************************************/
            UmUserinfoChannelDomain umUserinfoChannelDomain = this.structureUserChannel(salesmanEntity, umUserinfo.getUserinfoCode(), disChannelDomain);
            // Every build and save step below fails fast with an exception. Rows saved by earlier
            // steps stay in place.
            if(null == umUserinfoChannelDomain){
                throw new Exception("构造用户渠道信息异常");
            }
            log.info("构造完成的用户渠道信息:::{}", JsonUtil.buildNormalBinder().toJson(umUserinfoChannelDomain));
            // A new channel gets -1 for "离职" and 0 for any other status.
            if("离职".equals(salesmanEntity.getStat2())){
                umUserinfoChannelDomain.setDataState(-1);
            }else {
                //在职
                umUserinfoChannelDomain.setDataState(0);
            }
            //保存
            String userinfoChannelCode = this.saveUserinfoChannel(umUserinfoChannelDomain);
            log.info("用户渠道code::{}", userinfoChannelCode);
            if(null == userinfoChannelCode){
                throw new Exception("保存用户渠道信息失败");
            }
            umUserinfoChannelDomain.setUserinfoChannelCode(userinfoChannelCode);
            //赋值给缓存的渠道
            this.entityAssignment(userinfoChannelList, umUserinfoChannelDomain);
            // For a departed salesman the state update is applied right after the save, using the
            // new channel code.
            if("离职".equals(salesmanEntity.getStat2())){
                this.updateUserinfoChannelStateByCode(userinfoChannelCode);
            }
            /***************************************扩展信息******************************************/
            List<UmUserinfoQuaDomain> umUserinfoQuaDomains = this.structureUserInfoQua(salesmanEntity, userinfoChannelCode);
            if (null == umUserinfoQuaDomains) {
                throw new Exception("构造扩展信息异常");
            }
            String userinfoQuaCode = this.saveUserinfoQuaBatch(umUserinfoQuaDomains);
            if (null == userinfoQuaCode) {
                throw new Exception("保存用户扩展信息异常");
            }
            // The in-memory qua list is kept in step with the saved rows for later entities.
            userinfoQuaList.addAll(umUserinfoQuaDomains);
            // 用户分销信息
            ShShsettlUserDomain shShsettlUserDomain = this.structureUserShsettl(salesmanEntity, umUserinfo.getUserinfoCode());
            if (null == shShsettlUserDomain) {
                throw new Exception("构造分销信息异常");
            }

            // The distribution record is keyed by the userinfo code, not the channel code.
            String shsettlUserCode = this.saveShsettlUser(shShsettlUserDomain);
            if (null == shsettlUserCode) {
                throw new Exception("保存分销信息异常");
            }
        } else {
            //直接新增
            log.info("手机号不存在的userinfo信息,直接新增");
            this.shoppersSave(salesmanEntity, disChannelDomain, userinfoChannelList,userinfoQuaList);
        }
    }

}
