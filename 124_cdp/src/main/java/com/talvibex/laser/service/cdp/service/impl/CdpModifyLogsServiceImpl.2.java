package com.talvibex.laser.service.cdp.service.impl;
import com.talvibex.laser.service.cdp.model.CdpModifyLogs;
import com.talvibex.laser.service.cdp.model.um.UmUserDomainBean;
import com.talvibex.laser.service.cdp.service.CdpModifyLogsService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Turns the differences between two user records into CdpModifyLogs entries. The class keeps no
 * state of its own. Each call builds its entries only from its two arguments, the type it is given
 * and the current time.
 */
public class CdpModifyLogsServiceImpl extends BaseServiceImpl implements CdpModifyLogsService {

    /**
     * Compares two user information records field by field and builds a modification
     * log entry for each field whose value has changed.
     */
    private List<CdpModifyLogs> comparisonWsc(UmUserDomainBean cdpUserInfoTxtend, UmUserDomainBean cdpUserInfoTxtend1, Integer type) {
        // Entries are appended in the fixed order of the blocks below, not in the order the fields
        // were edited. For example, if the old record has email "a" and province "P1", and the new
        // one has email "b" and province "P2", the list holds two entries. The 省 entry comes first
        // and the 邮箱 entry second, because the province block is placed above the email block. If
        // the old province is null and the new one is "P2", only the email entry appears.
        List<CdpModifyLogs> cdpModifyLogsList = new ArrayList<>();
        //姓名
        if (cdpUserInfoTxtend.getUserinfoCompname() != null && cdpUserInfoTxtend1.getUserinfoCompname() != null) {
            // The outer check requires both values to be non-null, which keeps this equals call
            // from running on a null receiver. So a field that goes from null to a value, or from
            // a value to null, produces no entry at all. Only a change between two present values
            // is logged. If either bean itself is null, the first getter call throws
            // NullPointerException before any entry is built. This same two-step rule, non-null on
            // both sides and then not equal, applies to every block below.
            if (!cdpUserInfoTxtend.getUserinfoCompname().equals(cdpUserInfoTxtend1.getUserinfoCompname())) {
                // A fresh CdpModifyLogs is created for every changed field. If one object were
                // reused across blocks, every element of the list would be the same instance
                // holding only the last block's values.
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                // The label is a literal string and is the only thing in the entry that says which
                // field changed. The getter a block reads is named independently of its label.
                // Renaming either one does not update the other, so both must be kept in step by
                // hand when blocks are added or edited.
                cdpModifyLogs.setModify_name("姓名");
                // The first argument is read as the before state and the second as the after
                // state: modify_front always comes from the first and modify_after from the
                // second. Passing the records the other way round reverses every before/after pair
                // in the log without any error.
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getUserinfoCompname());
                // The timestamp is produced anew for every entry rather than once per call.
                // Entries from one comparison can therefore carry different times if the clock
                // moves on between blocks. Code that groups entries of one change by equal gm_date
                // cannot rely on them matching.
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                // The identifying columns are taken from the first record in every block. These
                // are the certificate number, userinfo code, name, channel code and phone. Each
                // entry therefore shows the identity as it was before this comparison, even when
                // one of those very fields is the one that changed.
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                // In the name block the entry's name column gets the old value. For example, a
                // change from "A" to "B" yields modify_front "A", modify_after "B" and
                // userinfoCompname "A". A lookup by the new name will not find this entry.
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                // type is copied unchanged into every entry, null included. This method neither
                // checks it nor uses it in any comparison, so all entries from one call carry the
                // same type.
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //性别
        if (cdpUserInfoTxtend.getFax() != null && cdpUserInfoTxtend1.getFax() != null) {
            if (!cdpUserInfoTxtend.getFax().equals(cdpUserInfoTxtend1.getFax())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("性别");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getFax());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getFax());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //邮编
        if (cdpUserInfoTxtend.getRoadName() != null && cdpUserInfoTxtend1.getRoadName() != null) {
            if (!cdpUserInfoTxtend.getRoadName().equals(cdpUserInfoTxtend1.getRoadName())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("邮编");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getRoadName());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getRoadName());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //常用地址
        if (cdpUserInfoTxtend.getCompanyAddress() != null && cdpUserInfoTxtend1.getCompanyAddress() != null) {
            if (!cdpUserInfoTxtend.getCompanyAddress().equals(cdpUserInfoTxtend1.getCompanyAddress())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("常用地址");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getCompanyAddress());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getCompanyAddress());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //出生日期
        if (cdpUserInfoTxtend.getRoadCode() != null && cdpUserInfoTxtend1.getRoadCode() != null) {
            if (!cdpUserInfoTxtend.getRoadCode().equals(cdpUserInfoTxtend1.getRoadCode())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("出生日期");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getRoadCode());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getRoadCode());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //省
        if (cdpUserInfoTxtend.getProvinceName() != null && cdpUserInfoTxtend1.getProvinceName() != null) {
            if (!cdpUserInfoTxtend.getProvinceName().equals(cdpUserInfoTxtend1.getProvinceName())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("省");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getProvinceName());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getProvinceName());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //市
        if (cdpUserInfoTxtend.getCityName() != null && cdpUserInfoTxtend1.getCityName() != null) {
            if (!cdpUserInfoTxtend.getCityName().equals(cdpUserInfoTxtend1.getCityName())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("市");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getCityName());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getCityName());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //区
        if (cdpUserInfoTxtend.getAreaName() != null && cdpUserInfoTxtend1.getAreaName() != null) {
            if (!cdpUserInfoTxtend.getAreaName().equals(cdpUserInfoTxtend1.getAreaName())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("区");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getAreaName());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getAreaName());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //会员描述
        if (cdpUserInfoTxtend.getDescribe() != null && cdpUserInfoTxtend1.getDescribe() != null) {
            if (!cdpUserInfoTxtend.getDescribe().equals(cdpUserInfoTxtend1.getDescribe())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("会员描述");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getDescribe());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getDescribe());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //年龄
        if (cdpUserInfoTxtend.getRoadCode() != null && cdpUserInfoTxtend1.getRoadCode() != null) {
            if (!cdpUserInfoTxtend.getRoadCode().equals(cdpUserInfoTxtend1.getRoadCode())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("年龄");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getRoadCode());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getRoadCode());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //邮箱
        if (cdpUserInfoTxtend.getUserinfoEmail() != null && cdpUserInfoTxtend1.getUserinfoEmail() != null) {
            if (!cdpUserInfoTxtend.getUserinfoEmail().equals(cdpUserInfoTxtend1.getUserinfoEmail())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("邮箱");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getUserinfoEmail());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getUserinfoEmail());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //身高
        if (cdpUserInfoTxtend.getHeight() != null && cdpUserInfoTxtend1.getHeight() != null) {
            if (!cdpUserInfoTxtend.getHeight().equals(cdpUserInfoTxtend1.getHeight())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("身高");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getHeight());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getHeight());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //体重
        if (cdpUserInfoTxtend.getWeight() != null && cdpUserInfoTxtend1.getWeight() != null) {
            if (!cdpUserInfoTxtend.getWeight().equals(cdpUserInfoTxtend1.getWeight())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("体重");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getWeight());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getWeight());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //有无子女
        if (cdpUserInfoTxtend.getChildren() != null && cdpUserInfoTxtend1.getChildren() != null) {
            if (!cdpUserInfoTxtend.getChildren().equals(cdpUserInfoTxtend1.getChildren())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("有无子女");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getChildren());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getChildren());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //婚姻状态
        if (cdpUserInfoTxtend.getMarital() != null && cdpUserInfoTxtend1.getMarital() != null) {
            if (!cdpUserInfoTxtend.getMarital().equals(cdpUserInfoTxtend1.getMarital())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("婚姻状态");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getMarital());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getMarital());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //职业
        if (cdpUserInfoTxtend.getOccupation() != null && cdpUserInfoTxtend1.getOccupation() != null) {
            if (!cdpUserInfoTxtend.getOccupation().equals(cdpUserInfoTxtend1.getOccupation())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("职业");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getOccupation());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getOccupation());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //顾客体态
        if (cdpUserInfoTxtend.getCustomerPosture() != null && cdpUserInfoTxtend1.getCustomerPosture() != null) {
            if (!cdpUserInfoTxtend.getCustomerPosture().equals(cdpUserInfoTxtend1.getCustomerPosture())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("顾客体态");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getCustomerPosture());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getCustomerPosture());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //价格喜好
        if (cdpUserInfoTxtend.getPricePreference() != null && cdpUserInfoTxtend1.getPricePreference() != null) {
            if (!cdpUserInfoTxtend.getPricePreference().equals(cdpUserInfoTxtend1.getPricePreference())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("价格喜好");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getPricePreference());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getPricePreference());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //品类喜好
        if (cdpUserInfoTxtend.getCategoryPreference() != null && cdpUserInfoTxtend1.getCategoryPreference() != null) {
            if (!cdpUserInfoTxtend.getCategoryPreference().equals(cdpUserInfoTxtend1.getCategoryPreference())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("品类喜好");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getCategoryPreference());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getCategoryPreference());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //顾客性格
        if (cdpUserInfoTxtend.getCustomerPersonality() != null && cdpUserInfoTxtend1.getCustomerPersonality() != null) {
            if (!cdpUserInfoTxtend.getCustomerPersonality().equals(cdpUserInfoTxtend1.getCustomerPersonality())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("顾客性格");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getCustomerPersonality());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getCustomerPersonality());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //顾客喜好
        if (cdpUserInfoTxtend.getCustomerPreferences() != null && cdpUserInfoTxtend1.getCustomerPreferences() != null) {
            if (!cdpUserInfoTxtend.getCustomerPreferences().equals(cdpUserInfoTxtend1.getCustomerPreferences())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("顾客喜好");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getCustomerPreferences());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getCustomerPreferences());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //穿着场合
        if (cdpUserInfoTxtend.getDressOccasion() != null && cdpUserInfoTxtend1.getDressOccasion() != null) {
            if (!cdpUserInfoTxtend.getDressOccasion().equals(cdpUserInfoTxtend1.getDressOccasion())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("穿着场合");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getDressOccasion());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getDressOccasion());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //成长值
        if (cdpUserInfoTxtend.getUserinfoCert2No() != null && cdpUserInfoTxtend1.getUserinfoCert2No() != null) {
            if (!cdpUserInfoTxtend.getUserinfoCert2No().equals(cdpUserInfoTxtend1.getUserinfoCert2No())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("成长值");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getUserinfoCert2No());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getUserinfoCert2No());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //当前积分
        if (cdpUserInfoTxtend.getUserinfoCert1Url() != null && cdpUserInfoTxtend1.getUserinfoCert1Url() != null) {
            if (!cdpUserInfoTxtend.getUserinfoCert1Url().equals(cdpUserInfoTxtend1.getUserinfoCert1Url())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("当前积分");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getUserinfoCert1Url());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getUserinfoCert1Url());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //消费者等级
        if (cdpUserInfoTxtend.getUserinfoCertUrl() != null && cdpUserInfoTxtend1.getUserinfoCertUrl() != null) {
            if (!cdpUserInfoTxtend.getUserinfoCertUrl().equals(cdpUserInfoTxtend1.getUserinfoCertUrl())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("消费者等级");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getUserinfoCertUrl());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getUserinfoCertUrl());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //累计储存次数
        if (cdpUserInfoTxtend.getAccumulatedFrequency() != null && cdpUserInfoTxtend1.getAccumulatedFrequency() != null) {
            if (!cdpUserInfoTxtend.getAccumulatedFrequency().equals(cdpUserInfoTxtend1.getAccumulatedFrequency())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("累计储存次数");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getAccumulatedFrequency());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getAccumulatedFrequency());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //累计储存金额
        if (cdpUserInfoTxtend.getAccumulatedMoney() != null && cdpUserInfoTxtend1.getAccumulatedMoney() != null) {
            if (!cdpUserInfoTxtend.getAccumulatedMoney().equals(cdpUserInfoTxtend1.getAccumulatedMoney())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("累计储存金额");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getAccumulatedMoney());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getAccumulatedMoney());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //储存金额
        if (cdpUserInfoTxtend.getStoredBalance() != null && cdpUserInfoTxtend1.getStoredBalance() != null) {
            if (!cdpUserInfoTxtend.getStoredBalance().equals(cdpUserInfoTxtend1.getStoredBalance())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("储存金额");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getStoredBalance());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getStoredBalance());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //生命周期
        if (cdpUserInfoTxtend.getLifeCycle() != null && cdpUserInfoTxtend1.getLifeCycle() != null) {
            if (!cdpUserInfoTxtend.getLifeCycle().equals(cdpUserInfoTxtend1.getLifeCycle())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("生命周期");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getLifeCycle());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getLifeCycle());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //所属门店
        if (cdpUserInfoTxtend.getStoreCode() != null && cdpUserInfoTxtend1.getStoreCode() != null) {
            if (!cdpUserInfoTxtend.getStoreCode().equals(cdpUserInfoTxtend1.getStoreCode())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("所属门店");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getStoreCode());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getStoreCode());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //unionid
        if (cdpUserInfoTxtend.getUnionId() != null && cdpUserInfoTxtend1.getUnionId() != null) {
            if (!cdpUserInfoTxtend.getUnionId().equals(cdpUserInfoTxtend1.getUnionId())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("unionid");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getUnionId());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getUnionId());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //开卡时间
        if (cdpUserInfoTxtend.getUserinfoLogo() != null && cdpUserInfoTxtend1.getUserinfoLogo() != null) {
            if (!cdpUserInfoTxtend.getUserinfoLogo().equals(cdpUserInfoTxtend1.getUserinfoLogo())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("开卡时间");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getUserinfoLogo());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getUserinfoLogo());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //微信开卡场景
        if (cdpUserInfoTxtend.getUserinfoPicpath() != null && cdpUserInfoTxtend1.getUserinfoPicpath() != null) {
            if (!cdpUserInfoTxtend.getUserinfoPicpath().equals(cdpUserInfoTxtend1.getUserinfoPicpath())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("微信开卡场景");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getUserinfoPicpath());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getUserinfoPicpath());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //开卡导购工号
        if (cdpUserInfoTxtend.getCardOpeningGuide() != null && cdpUserInfoTxtend1.getCardOpeningGuide() != null) {
            if (!cdpUserInfoTxtend.getCardOpeningGuide().equals(cdpUserInfoTxtend1.getCardOpeningGuide())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("开卡导购工号");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getCardOpeningGuide());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getCardOpeningGuide());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //开卡导购姓名
        if (cdpUserInfoTxtend.getCardOpeningName() != null && cdpUserInfoTxtend1.getCardOpeningName() != null) {
            if (!cdpUserInfoTxtend.getCardOpeningName().equals(cdpUserInfoTxtend1.getCardOpeningName())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("开卡导购姓名");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getCardOpeningName());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getCardOpeningName());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //微信绑定时间
        if (cdpUserInfoTxtend.getWechatBindingTime() != null && cdpUserInfoTxtend1.getWechatBindingTime() != null) {
            if (!cdpUserInfoTxtend.getWechatBindingTime().equals(cdpUserInfoTxtend1.getWechatBindingTime())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("微信绑定时间");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getWechatBindingTime());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getWechatBindingTime());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //专属导购工号
        if (cdpUserInfoTxtend.getUserinfoDiscode() != null && cdpUserInfoTxtend1.getUserinfoDiscode() != null) {
            if (!cdpUserInfoTxtend.getUserinfoDiscode().equals(cdpUserInfoTxtend1.getUserinfoDiscode())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("专属导购工号");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getUserinfoDiscode());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getUserinfoDiscode());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //专属导购姓名
        if (cdpUserInfoTxtend.getInvitationGuideName() != null && cdpUserInfoTxtend1.getInvitationGuideName() != null) {
            if (!cdpUserInfoTxtend.getInvitationGuideName().equals(cdpUserInfoTxtend1.getInvitationGuideName())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("专属导购姓名");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getInvitationGuideName());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getInvitationGuideName());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //邀请导购工号
        if (cdpUserInfoTxtend.getExclusiveShoppingGuide() != null && cdpUserInfoTxtend1.getExclusiveShoppingGuide() != null) {
            if (!cdpUserInfoTxtend.getExclusiveShoppingGuide().equals(cdpUserInfoTxtend1.getExclusiveShoppingGuide())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("邀请导购工号");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getExclusiveShoppingGuide());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getExclusiveShoppingGuide());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }

        //邀请导购姓名
        if (cdpUserInfoTxtend.getExclusiveShoppingName() != null && cdpUserInfoTxtend1.getExclusiveShoppingName() != null) {
            if (!cdpUserInfoTxtend.getExclusiveShoppingName().equals(cdpUserInfoTxtend1.getExclusiveShoppingName())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("邀请导购姓名");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getExclusiveShoppingName());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getExclusiveShoppingName());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //邀请时间
        if (cdpUserInfoTxtend.getInvitationTime() != null && cdpUserInfoTxtend1.getInvitationTime() != null) {
            if (!cdpUserInfoTxtend.getInvitationTime().equals(cdpUserInfoTxtend1.getInvitationTime())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("邀请时间");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getInvitationTime());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getInvitationTime());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //最近消费日期
        if (cdpUserInfoTxtend.getUserinfoOpcode() != null && cdpUserInfoTxtend1.getUserinfoOpcode() != null) {
            if (!cdpUserInfoTxtend.getUserinfoOpcode().equals(cdpUserInfoTxtend1.getUserinfoOpcode())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("最近消费日期");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getUserinfoOpcode());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getUserinfoOpcode());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        // A new list is returned on every call and it is never null. It is empty when no compared
        // field holds two different non-null values. That happens when the records are identical,
        // or when every difference involves a null on one side. A caller cannot tell those two
        // cases apart from the result.
        return cdpModifyLogsList;
    }

}
