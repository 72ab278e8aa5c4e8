package com.talvibex.laser.service.ims.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ims.common.enums.BrandEnumFour;
import com.talvibex.laser.service.ims.domain.DisChannelDomain;
import com.talvibex.laser.service.ims.domain.ShShsettlUserDomain;
import com.talvibex.laser.service.ims.domain.UmUserDomainBean;
import com.talvibex.laser.service.ims.domain.UmUserinfoChannel;
import com.talvibex.laser.service.ims.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.ims.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ims.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.ims.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.ims.entity.SalesmanEntity;
import com.talvibex.laser.service.ims.service.DataSynchronousService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import lombok.SneakyThrows;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * Description:[数据同步接口实现类]
 * </p>
 **/
public class DataSynchronousServiceImpl extends BaseServiceImpl implements DataSynchronousService {

    private static Logger log = LoggerFactory.getLogger(DataSynchronousServiceImpl.class);

    @Override
    @SneakyThrows
    public Boolean salesmanDataSynchronous1(List<SalesmanEntity> salesmanEntities) {
        // An empty or null batch is rejected rather than returning true.
        if (CollectionUtils.isEmpty(salesmanEntities))
            throw new Exception("未获取到导购数据");
        int i = 1;
        //获取用户渠道信息
        List<DisChannelDomain> disChannelDomains = queryChannelPage("2022012800000001");

        //获取所有用户信息
        List<UmUserinfoReDomainBean> userinfoList = queryUserinfoPage("buy");
        log.info("userinfoList查询出的用户信息::{}", userinfoList.size());

        //查询出所有用户渠道信息
        List<UmUserinfoChannel> userinfoChannelList = queryUserinfoChannelList();

        //查询出所有用户扩展信息
        List<UmUserinfoQuaDomain> userinfoQuaList = queryUserinfoQuaRe();

        for (SalesmanEntity salesmanEntity : salesmanEntities) {
            DisChannelDomain disChannelDomain =
                disChannelDomains.stream().parallel().filter(ele -> ele.getMemberCode().equals(BrandEnumFour.getByValue(salesmanEntity.getZZHR_SUPPT()).getCode())).findAny().orElse(null);
            if (null == disChannelDomain)
                throw new Exception("未获取到用户渠道");
            // With no existing users at all, every record is inserted without duplicate checks.
            if (CollectionUtils.isEmpty(userinfoList)) {
                log.info("为空直接添加");
                shoppersSave(salesmanEntity, disChannelDomain, userinfoChannelList, userinfoQuaList);
            } else {
                log.info("不为空过滤重复");
                log.info("手机号数据::{}", JsonUtil.buildNormalBinder().toJson(userinfoList.stream().map(UmUserinfoDomainBean::getUserinfoPhone).collect(Collectors.toList())));
                // Phone is the primary duplicate key; rows with a null phone are skipped so equals
                // cannot throw.
                Optional<UmUserinfoReDomainBean> userInfoPresent = userinfoList.stream().parallel().filter(ele -> ele.getUserinfoPhone() != null).filter(ele -> ele.getUserinfoPhone().equals(salesmanEntity.getMobile())).findAny();
                if (!userInfoPresent.isPresent()) {
                    log.info("不存在相同手机号，根据工号查询用户信息");
                    // With no phone match, the employee id stored as a channel value decides
                    // between updating an existing user and inserting a new one.
                    Optional<UmUserinfoChannel> optionalUmUserinfoChannel = userinfoChannelList.stream().parallel().filter(ele -> ele.getUserinfoChannelVaule() != null).filter(ele -> ele.getUserinfoChannelVaule().equals(salesmanEntity.getUserid())).findAny();
                    if (optionalUmUserinfoChannel.isPresent()) {
                        log.info("工号相同，更新用户信息");
                        UmUserinfoChannel umUserinfoChannel = optionalUmUserinfoChannel.get();
                        // An employee id that points to a user code absent from the loaded user
                        // list aborts the whole batch.
                        UmUserinfoReDomainBean umUserinfoReDomainBean = userinfoList.stream().parallel().filter(ele -> ele.getUserinfoCode() != null).filter(ele -> ele.getUserinfoCode().equals(umUserinfoChannel.getUserinfoCode())).findAny().orElse(null);
                        if (null == umUserinfoReDomainBean)
                            throw new Exception("工号相同，根据userinfoCode未获取到用户信息");
                        // The full user list is queried again for each record that reaches this
                        // branch.
                        List<UmUserDomainBean> umUserDomainBeans = queryUserPage();
                        UmUserDomainBean umUserDomainBean = umUserDomainBeans.stream().parallel().filter(ele -> ele.getUserPhone() != null).filter(ele -> ele.getUserPhone().equals(umUserinfoReDomainBean.getUserinfoPhone())).findAny().orElse(null);
                        log.info("根据userinfo手机号取出的user信息数据::{}", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
                        UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
                        BeanUtils.copyProperties(umUserinfoReDomainBean, umUserinfoDomainBean);
                        umUserinfoDomainBean.setUserinfoPhone(salesmanEntity.getMobile());
                        // The company name is set to the mobile number as well, matching the user
                        // name set below.
                        umUserinfoDomainBean.setUserinfoCompname(salesmanEntity.getMobile());
                        updateUserinfo(umUserinfoDomainBean);
                        // Throws NullPointerException if no user row shares the old userinfo
                        // phone, since umUserDomainBean may be null here.
                        umUserDomainBean.setUserPhone(salesmanEntity.getMobile());
                        umUserDomainBean.setUserName(salesmanEntity.getMobile());
                        updateUser(umUserDomainBean);
                    } else {
                        log.info("不存在手机号同事也不存在工号信息，新增数据");
                        shoppersSave(salesmanEntity, disChannelDomain, userinfoChannelList, userinfoQuaList);
                    }
                } else {
                    log.info("存在相同手机号：：{}", JsonUtil.buildNormalBinder().toJson(userInfoPresent.get()));
                    UmUserinfoReDomainBean umUserinfoReDomainBean = userInfoPresent.get();
                    Optional<UmUserinfoChannel> userinfoChannelPresent =
                        userinfoChannelList.stream().parallel().filter(ele -> ele.getUserinfoChannelVaule() != null).filter(ele -> ele.getUserinfoCode().equals(umUserinfoReDomainBean.getUserinfoCode()) && ele.getUserinfoChannelVaule().equals(salesmanEntity.getUserid())).findAny();
                    if (!userinfoChannelPresent.isPresent()) {
                        log.info("不存在导购工号");
                        UmUserinfoChannelDomain umUserinfoChannelDomain = structureUserChannel(salesmanEntity, umUserinfoReDomainBean.getUserinfoCode(), disChannelDomain);
                        if (null == umUserinfoChannelDomain)
                            throw new Exception("构造用户渠道信息异常");
                        log.info("构造完成的用户渠道信息:::{}", JsonUtil.buildNormalBinder().toJson(umUserinfoChannelDomain));
                        String userinfoChannelCode = saveUserinfoChannel(umUserinfoChannelDomain);
                        log.info("用户渠道code::{}", userinfoChannelCode);
                        if (null == userinfoChannelCode)
                            throw new Exception("保存用户渠道信息失败");
                        umUserinfoChannelDomain.setUserinfoChannelCode(userinfoChannelCode);
                        // Adds the new channel to the in-memory list so later records in the same
                        // batch see it without another query.
                        entityAssignment(userinfoChannelList, umUserinfoChannelDomain);
                        // A departed employee gets the channel state changed right after the
                        // channel is saved.
                        if ("离职".equals(salesmanEntity.getStat2())) {
                            updateUserinfoChannelStateByCode(userinfoChannelCode);
                        }
                        List<UmUserinfoQuaDomain> umUserinfoQuaDomains = structureUserInfoQua(salesmanEntity, userinfoChannelCode);
                        if (null == umUserinfoQuaDomains)
                            throw new Exception("构造扩展信息异常");
                        String userinfoQuaCode = saveUserinfoQuaBatch(umUserinfoQuaDomains);
                        if (null == userinfoQuaCode)
                            throw new Exception("保存用户扩展信息异常");
                        // Keeps the shared extension list in step with what was saved, so later
                        // records in this batch can find these entries.
                        userinfoQuaList.addAll(umUserinfoQuaDomains);
                        ShShsettlUserDomain shShsettlUserDomain = structureUserShsettl(salesmanEntity, umUserinfoReDomainBean.getUserinfoCode());
                        if (null == shShsettlUserDomain)
                            throw new Exception("构造分销信息异常");
                        String shsettlUserCode = saveShsettlUser(shShsettlUserDomain);
                        if (null == shsettlUserCode)
                            throw new Exception("保存分销信息异常");
                    } else {
                        log.info("存在导购工号::{}", JsonUtil.buildNormalBinder().toJson(userinfoChannelPresent.get()));
                        UmUserinfoChannel umUserinfoChannel = userinfoChannelPresent.get();
                        // Any value of getStat2() other than "在职" maps to -1, so an unknown status
                        // is treated like a departure here; a null status throws before this
                        // comparison.
                        Integer dataStatu = salesmanEntity.getStat2().equals("在职") ? 0 : -1;
                        log.info("dataStatu::{}", dataStatu);
                        // Status is encoded as 0 for "在职" and -1 for anything else; the stored
                        // state is toggled by code only when it differs from the value derived
                        // from the incoming record.
                        if (!umUserinfoChannel.getDataState().equals(dataStatu)) {
                            log.info("在职状态改变");
                            updateUserinfoChannelStateByCode(umUserinfoChannel.getUserinfoChannelCode());
                        }
                        List<UmUserinfoQuaDomain> userinfoQuas =
                            userinfoQuaList.stream().parallel().filter(ele -> ele.getUserinfoCode().equals(umUserinfoChannel.getUserinfoChannelCode())).collect(Collectors.toList());
                        UmUserinfoQuaDomain umUserinfoQuaDomain1 = new UmUserinfoQuaDomain();
                        // Falls back to a fresh empty domain when no "emplyee" entry matches, so
                        // the result is never null and the later field checks run against null
                        // fields, which always count as changed.
                        umUserinfoQuaDomain1 = userinfoQuas.stream().parallel().filter(ele -> ele.getUserinfoQuaKey() != null).filter(ele -> "emplyee".equals(ele.getUserinfoQuaKey())).findAny().orElse(umUserinfoQuaDomain1);
                        log.info("umUserinfoQuaDomain1::{}", JsonUtil.buildNormalBinder().toJson(umUserinfoQuaDomain1));
                        boolean temp = false;
                        if (null != umUserinfoQuaDomain1) {
                            log.info("qua数据不为空");
                            // A missing quaCode means the entry came from an in-memory list entry
                            // added during this run or from the empty fallback; the list is
                            // reloaded so the saved row and its code are picked up before
                            // updating.
                            if (null == umUserinfoQuaDomain1.getUserinfoQuaCode()) {
                                log.info("新添加qua数据不存在quacode");
                                userinfoQuaList = queryUserinfoQuaRe();
                                userinfoQuas =
                                        userinfoQuaList.stream().parallel().filter(ele -> ele.getUserinfoCode().equals(umUserinfoChannel.getUserinfoChannelCode())).collect(Collectors.toList());
                                umUserinfoQuaDomain1 = userinfoQuas.stream().parallel().filter(ele -> ele.getUserinfoQuaKey() != null).filter(ele -> "emplyee".equals(ele.getUserinfoQuaKey())).findAny().orElse(umUserinfoQuaDomain1);
                            }
                            // Compares against getZZHR_SUPPT() but writes getZZHR_SUPP(); a record
                            // whose two fields differ is marked changed on every run.
                            if (!salesmanEntity.getZZHR_SUPPT().equals(umUserinfoQuaDomain1.getUserinfoQuaUrl())) {
                                log.info("品牌不一致");
                                umUserinfoQuaDomain1.setUserinfoQuaUrl(salesmanEntity.getZZHR_SUPP());
                                temp = true;
                            }
                            if (!salesmanEntity.getZZHR_PSBH().equals(umUserinfoQuaDomain1.getUserinfoQuaUrl1())) {
                                log.info("店铺号不一致");
                                umUserinfoQuaDomain1.setUserinfoQuaUrl1(salesmanEntity.getZZHR_PSBH());
                                temp = true;
                            }
                            if (!salesmanEntity.getStext().equals(umUserinfoQuaDomain1.getUserinfoQuaVaule2())) {
                                log.info("岗位名称不一致");
                                umUserinfoQuaDomain1.setUserinfoQuaVaule2(salesmanEntity.getStext());
                                temp = true;
                            }
                        }
                        // The update call runs once after all three comparisons, and only if at
                        // least one field changed.
                        if (temp) {
                            log.info("存在qua修改数据");
                            updateUserinfoQua(umUserinfoQuaDomain1);
                        }
                    }
                }
            }
            i++;
            // The counter starts at 1 and is incremented before logging, so the first record logs
            // as 2.
            log.info("保存导购成功::[" + i + "]次");
            log.info("userinfoList::{}", userinfoList.size());
        }
        return Boolean.TRUE;
    }

    /**
     * 保存导购
     *
     * @param salesmanEntity    数据
     * @param disChannelDomain  渠道
     * @param userinfoChannelList 用户渠道信息
     * @param userinfoQuaList 用户扩展信息
     */
    @SneakyThrows
    public void shoppersSave(SalesmanEntity salesmanEntity, DisChannelDomain disChannelDomain, List<UmUserinfoChannel> userinfoChannelList, List<UmUserinfoQuaDomain> userinfoQuaList) {
        //构造数据
        UmUserDomainBean umUserDomainBean = structureUserData(salesmanEntity, disChannelDomain);
        log.info("空::构造完成的数据信息::{}", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        String userinfoCode = null;
        try {
            // A failure while saving the base user is logged and swallowed, so the remaining
            // records still run; a null code instead aborts the batch.
            userinfoCode = saveUser(umUserDomainBean);
        } catch (Exception e) {
            logger.error("发生异常shoppersSave-salesmanEntity：{}", JsonUtil.buildNonDefaultBinder().toJson(salesmanEntity));
            logger.error("发生异常shoppersSave-disChannelDomain：{}", JsonUtil.buildNonDefaultBinder().toJson(disChannelDomain));
            e.printStackTrace();
            return;
        }
        log.info("userinfoCode::{}", userinfoCode);
        if (userinfoCode == null) {
            throw new Exception("保存用户基础信息失败");
        }
        // This object is filled but not used by the rest of the method.
        UmUserinfoReDomainBean umUserinfoReDomainBean = new UmUserinfoReDomainBean();
        umUserinfoReDomainBean.setUserinfoCode(userinfoCode);
        umUserinfoReDomainBean.setUserinfoPhone(umUserDomainBean.getUserPhone());
        //构造用户渠道
        UmUserinfoChannelDomain umUserinfoChannelDomain = structureUserChannel(salesmanEntity, userinfoCode, disChannelDomain);
        if (null == umUserinfoChannelDomain)
            throw new Exception("构造用户渠道信息异常");
        log.info("构造完成的用户渠道信息:::{}", JsonUtil.buildNormalBinder().toJson(umUserinfoChannelDomain));
        // The initial state is set before saving: -1 for "离职", 0 otherwise.
        if ("离职".equals(salesmanEntity.getStat2())) {
            umUserinfoChannelDomain.setDataState(-1);
        } else {
            umUserinfoChannelDomain.setDataState(0);
        }
        String userinfoChannelCode = saveUserinfoChannel(umUserinfoChannelDomain);
        log.info("用户渠道code::{}", userinfoChannelCode);
        if (null == userinfoChannelCode)
            throw new Exception("保存用户渠道信息失败");
        umUserinfoChannelDomain.setUserinfoChannelCode(userinfoChannelCode);
        entityAssignment(userinfoChannelList, umUserinfoChannelDomain);
        // For "离职" the state is also changed through the code-based update after saving, in
        // addition to the -1 set before the save.
        if ("离职".equals(salesmanEntity.getStat2())) {
            updateUserinfoChannelStateByCode(userinfoChannelCode);
        }
        List<UmUserinfoQuaDomain> umUserinfoQuaDomains = structureUserInfoQua(salesmanEntity, userinfoChannelCode);
        if (null == umUserinfoQuaDomains)
            throw new Exception("构造扩展信息异常");
        String userinfoQuaCode = saveUserinfoQuaBatch(umUserinfoQuaDomains);
        if (null == userinfoQuaCode)
            throw new Exception("保存用户扩展信息异常");
        // Lets later records in the same call find these extension entries without reloading.
        userinfoQuaList.addAll(umUserinfoQuaDomains);
        // The distribution record is keyed by the base user code, not the channel code.
        ShShsettlUserDomain shShsettlUserDomain = structureUserShsettl(salesmanEntity, userinfoCode);
        if (null == shShsettlUserDomain)
            throw new Exception("构造分销信息异常");
        String shsettlUserCode = saveShsettlUser(shShsettlUserDomain);
        if (null == shsettlUserCode)
            throw new Exception("保存分销信息异常");

    }
}
