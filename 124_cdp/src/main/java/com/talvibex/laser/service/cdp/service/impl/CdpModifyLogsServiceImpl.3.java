package com.talvibex.laser.service.cdp.service.impl;
import com.talvibex.laser.service.cdp.model.CdpModifyLogs;
import com.talvibex.laser.service.cdp.model.CdpUserInfoTxtend;
import com.talvibex.laser.service.cdp.service.CdpModifyLogsService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * CDP 画像修改记录
 */
public class CdpModifyLogsServiceImpl extends BaseServiceImpl implements CdpModifyLogsService {


  
    /**
     * Builds one modify-log entry for each tracked profile field that differs between the before
     * object (first argument) and the after object (second argument). Both objects must be
     * non-null: the first statements dereference the before object, and every if-block calls a
     * getter on the after object. A field produces an entry in two cases. The first is when both
     * values are non-null and not equal by equals. The second is when the before value is null and
     * the after value is non-null. A field that goes from a value to null produces no entry, and
     * neither does one that is null on both sides.
     */
    private List<CdpModifyLogs> comparisonCdp(CdpUserInfoTxtend cdpUserInfoTxtend,CdpUserInfoTxtend cdpUserInfoTxtendAfter,Integer type ){
        // The list is never null. It is empty when no tracked field changed, and entries are added
        // in the order the if-blocks appear below.
        List<CdpModifyLogs> cdpModifyLogsList = new ArrayList<CdpModifyLogs>();
        // This mutates the caller's before object in place: userPhone is overwritten with
        // userinfoPhone, and every entry below reads the phone back through getUserPhone. If the
        // line is removed, entries carry whatever userPhone held before the call.
        cdpUserInfoTxtend.setUserPhone(cdpUserInfoTxtend.getUserinfoPhone());
        // This also mutates the before object: channelCode is overwritten with channel_code, which
        // each entry then reads through getChannelCode.
        cdpUserInfoTxtend.setChannelCode(cdpUserInfoTxtend.getChannel_code());
        // This is the pattern every later block repeats for its own field. When both sides are
        // present, an entry is written only if they differ. For example, before "A" and after "B"
        // gives one entry with front "A" and after "B", while "A" on both sides gives none.
        if(cdpUserInfoTxtend.getSheng() != null && cdpUserInfoTxtendAfter.getSheng() != null){
            // The comparison uses equals on the before value. The outer check has already ruled
            // out null on either side, so this call cannot throw.
            if(!cdpUserInfoTxtend.getSheng().equals(cdpUserInfoTxtendAfter.getSheng())){
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("省");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getSheng());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getSheng());
                // Each entry takes its own timestamp from a fresh Date. Entries built in one call
                // can therefore carry different times if the clock moves on between blocks.
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                // The identifying fields usercard, userinfo_code, channel_code and userinfoPhone
                // are always taken from the before object. They use the values copied in at the
                // top of the method.
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                // The entry's userinfoCompname is filled from the after object's rzczr, not from
                // either object's userinfoCompname. Every block does the same.
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                // The type argument is copied into each entry unchanged.
                cdpModifyLogs.setType(type);
                // rzqd is read from the after object. Like rzczr, it follows the new state rather
                // than the old one.
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                // Entries are only appended here. Nothing below removes or merges entries, so each
                // block adds at most one.
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if(cdpUserInfoTxtend.getSheng() == null && cdpUserInfoTxtendAfter.getSheng() != null){
            // This branch is reached only when the before value is null and the after value is
            // present. It records a newly filled field.
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("省");
            // A missing old value is stored as an empty string rather than null. A reader of the
            // log cannot tell a field that was null before from one that was explicitly empty.
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getSheng());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        // Same rule as the sheng block, applied to shi. A shi cleared to null on the after object
        // is not logged.
        if(cdpUserInfoTxtend.getShi() != null && cdpUserInfoTxtendAfter.getShi() != null){
            if(!cdpUserInfoTxtend.getShi().equals(cdpUserInfoTxtendAfter.getShi())){
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("市");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getShi());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getShi());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }else if(cdpUserInfoTxtend.getShi() == null && cdpUserInfoTxtendAfter.getShi() != null){
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("市");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getShi());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        // Same rule applied to qu. Each block is independent, so a change to sheng, shi and qu
        // together yields three separate entries.
        if(cdpUserInfoTxtend.getQu() != null && cdpUserInfoTxtendAfter.getQu() != null) {
            if (!cdpUserInfoTxtend.getQu().equals(cdpUserInfoTxtendAfter.getQu())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("区");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getQu());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getQu());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if(cdpUserInfoTxtend.getQu() == null && cdpUserInfoTxtendAfter.getQu() != null){
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("区");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getQu());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        // Same rule applied to md. Here, as everywhere, the before and after values go into
        // modify_front and modify_after exactly as the getters return them.
        if(cdpUserInfoTxtend.getMd() != null && cdpUserInfoTxtendAfter.getMd() != null) {
            if (!cdpUserInfoTxtend.getMd().equals(cdpUserInfoTxtendAfter.getMd())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("门店");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getMd());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getMd());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if(cdpUserInfoTxtend.getMd() == null && cdpUserInfoTxtendAfter.getMd() != null){
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("门店");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getMd());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        // Same rule applied to dgName. An unchanged non-null value on both sides adds nothing to
        // the list.
        if(cdpUserInfoTxtend.getDgName() != null && cdpUserInfoTxtendAfter.getDgName() != null) {
            if (!cdpUserInfoTxtend.getDgName().equals(cdpUserInfoTxtendAfter.getDgName())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("导购");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getDgName());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getDgName());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if(cdpUserInfoTxtend.getDgName() == null && cdpUserInfoTxtendAfter.getDgName() != null){
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("导购");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getDgName());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if(cdpUserInfoTxtend.getDz() != null && cdpUserInfoTxtendAfter.getDz() != null) {
            if (!cdpUserInfoTxtend.getDz().equals(cdpUserInfoTxtendAfter.getDz())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("地址");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getDz());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getDz());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if(cdpUserInfoTxtend.getDz() == null && cdpUserInfoTxtendAfter.getDz() != null){
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("地址");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getDz());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        // From here on the blocks follow the same two-case rule for further profile fields. Only
        // the label and the getter change from block to block.
        if (cdpUserInfoTxtend.getHy_type() != null && cdpUserInfoTxtendAfter.getHy_type() != null) {
            if (!cdpUserInfoTxtend.getHy_type().equals(cdpUserInfoTxtendAfter.getHy_type())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("婚姻状态");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getHy_type());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getHy_type());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getHy_type() == null && cdpUserInfoTxtendAfter.getHy_type() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("婚姻状态");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getHy_type());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        // Same rule applied to jh_rz. The raw values are passed through without any reformatting
        // before they are stored.
        if (cdpUserInfoTxtend.getJh_rz() != null && cdpUserInfoTxtendAfter.getJh_rz() != null) {
            if (!cdpUserInfoTxtend.getJh_rz().equals(cdpUserInfoTxtendAfter.getJh_rz())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("结婚纪念日");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getJh_rz());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getJh_rz());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getJh_rz() == null && cdpUserInfoTxtendAfter.getJh_rz() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("结婚纪念日");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getJh_rz());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getGtfs() != null && cdpUserInfoTxtendAfter.getGtfs() != null) {
            if (!cdpUserInfoTxtend.getGtfs().equals(cdpUserInfoTxtendAfter.getGtfs())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("接受沟通方式");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getGtfs());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getGtfs());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getGtfs() == null && cdpUserInfoTxtendAfter.getGtfs() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("接受沟通方式");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getGtfs());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getZw() != null && cdpUserInfoTxtendAfter.getZw() != null) {
            if (!cdpUserInfoTxtend.getZw().equals(cdpUserInfoTxtendAfter.getZw())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("职位");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getZw());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getZw());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getZw() == null && cdpUserInfoTxtendAfter.getZw() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("职位");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getZw());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        // Same rule applied to sg. If the values are not strings, equals decides whether they
        // differ.
        if (cdpUserInfoTxtend.getSg() != null && cdpUserInfoTxtendAfter.getSg() != null) {
            if (!cdpUserInfoTxtend.getSg().equals(cdpUserInfoTxtendAfter.getSg())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("身高");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getSg());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getSg());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getSg() == null && cdpUserInfoTxtendAfter.getSg() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("身高");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getSg());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getTz() != null && cdpUserInfoTxtendAfter.getTz() != null) {
            if (!cdpUserInfoTxtend.getTz().equals(cdpUserInfoTxtendAfter.getTz())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("体重");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getTz());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getTz());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getTz() == null && cdpUserInfoTxtendAfter.getTz() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("体重");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getTz());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getSscm() != null && cdpUserInfoTxtendAfter.getSscm() != null) {
            if (!cdpUserInfoTxtend.getSscm().equals(cdpUserInfoTxtendAfter.getSscm())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("上身尺码");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getSscm());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getSscm());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getSscm() == null && cdpUserInfoTxtendAfter.getSscm() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("上身尺码");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getSscm());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getGwxg() != null && cdpUserInfoTxtendAfter.getGwxg() != null) {
            if (!cdpUserInfoTxtend.getGwxg().equals(cdpUserInfoTxtendAfter.getGwxg())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("购物性格");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getGwxg());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getGwxg());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getGwxg() == null && cdpUserInfoTxtendAfter.getGwxg() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("购物性格");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getGwxg());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getXscm() != null && cdpUserInfoTxtendAfter.getXscm() != null) {
            if (!cdpUserInfoTxtend.getXscm().equals(cdpUserInfoTxtendAfter.getXscm())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("下身尺码");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getXscm());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getXscm());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getXscm() == null && cdpUserInfoTxtendAfter.getXscm() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("下身尺码");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getXscm());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getTjr_name() != null && cdpUserInfoTxtendAfter.getTjr_name() != null) {
            if (!cdpUserInfoTxtend.getTjr_name().equals(cdpUserInfoTxtendAfter.getTjr_name())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("推荐人姓名");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getTjr_name());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getTjr_name());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getTjr_name() == null && cdpUserInfoTxtendAfter.getTjr_name() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("推荐人姓名");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getTjr_name());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getTjr_phone() != null && cdpUserInfoTxtendAfter.getTjr_phone() != null) {
            if (!cdpUserInfoTxtend.getTjr_phone().equals(cdpUserInfoTxtendAfter.getTjr_phone())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("推荐人手机号");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getTjr_phone());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getTjr_phone());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getTjr_phone() == null && cdpUserInfoTxtendAfter.getTjr_phone() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("推荐人手机号");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getTjr_phone());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getGrjj() != null && cdpUserInfoTxtendAfter.getGrjj() != null) {
            if (!cdpUserInfoTxtend.getGrjj().equals(cdpUserInfoTxtendAfter.getGrjj())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("个人简介");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getGrjj());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getGrjj());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getGrjj() == null && cdpUserInfoTxtendAfter.getGrjj() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("个人简介");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getGrjj());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getJjht() != null && cdpUserInfoTxtendAfter.getJjht() != null) {
            if (!cdpUserInfoTxtend.getJjht().equals(cdpUserInfoTxtendAfter.getJjht())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("禁忌话题");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getJjht());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getJjht());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getJjht() == null && cdpUserInfoTxtendAfter.getJjht() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("禁忌话题");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getJjht());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getSxzfx() != null && cdpUserInfoTxtendAfter.getSxzfx() != null) {
            if (!cdpUserInfoTxtend.getSxzfx().equals(cdpUserInfoTxtendAfter.getSxzfx())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("色型质分析");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getSxzfx());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getSxzfx());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getSxzfx() == null && cdpUserInfoTxtendAfter.getSxzfx() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("色型质分析");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getSxzfx());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getXhht() != null && cdpUserInfoTxtendAfter.getXhht() != null) {
            if (!cdpUserInfoTxtend.getXhht().equals(cdpUserInfoTxtendAfter.getXhht())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("喜欢话题");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getXhht());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getXhht());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getXhht() == null && cdpUserInfoTxtendAfter.getXhht() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("喜欢话题");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getXhht());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getGmly() != null && cdpUserInfoTxtendAfter.getGmly() != null) {
            if (!cdpUserInfoTxtend.getGmly().equals(cdpUserInfoTxtendAfter.getGmly())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("过去一年购买理由和频次");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getGmly());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getGmly());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getGmly() == null && cdpUserInfoTxtendAfter.getGmly() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("过去一年购买理由和频次");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getGmly());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getJtxx() != null && cdpUserInfoTxtendAfter.getJtxx() != null) {
            if (!cdpUserInfoTxtend.getJtxx().equals(cdpUserInfoTxtendAfter.getJtxx())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("家庭信息");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getJtxx());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getJtxx());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getJtxx() == null && cdpUserInfoTxtendAfter.getJtxx() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("家庭信息");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getJtxx());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getFwwt() != null && cdpUserInfoTxtendAfter.getFwwt() != null) {
            if (!cdpUserInfoTxtend.getFwwt().equals(cdpUserInfoTxtendAfter.getFwwt())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("服务问题");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getFwwt());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getFwwt());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getFwwt() == null && cdpUserInfoTxtendAfter.getFwwt() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("服务问题");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getFwwt());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getRcgz() != null && cdpUserInfoTxtendAfter.getRcgz() != null) {
            if (!cdpUserInfoTxtend.getRcgz().equals(cdpUserInfoTxtendAfter.getRcgz())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("日常工作社交接触者");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getRcgz());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getRcgz());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getRcgz() == null && cdpUserInfoTxtendAfter.getRcgz() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("日常工作社交接触者");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getRcgz());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getRhjj() != null && cdpUserInfoTxtendAfter.getRhjj() != null) {
            if (!cdpUserInfoTxtend.getRhjj().equals(cdpUserInfoTxtendAfter.getRhjj())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("如何解决");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getRhjj());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getRhjj());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
    } else if (cdpUserInfoTxtend.getRhjj() == null && cdpUserInfoTxtendAfter.getRhjj() != null) {
        CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
        cdpModifyLogs.setModify_name("如何解决");
        cdpModifyLogs.setModify_front("");
        cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getRhjj());
        cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
        cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
        cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
        cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
        cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
        cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
        cdpModifyLogs.setType(type);
        cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
        cdpModifyLogsList.add(cdpModifyLogs);
    }
        if (cdpUserInfoTxtend.getXfg() != null && cdpUserInfoTxtendAfter.getXfg() != null) {
            if (!cdpUserInfoTxtend.getXfg().equals(cdpUserInfoTxtendAfter.getXfg())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("消费观");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getXfg());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getXfg());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getXfg() == null && cdpUserInfoTxtendAfter.getXfg() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("消费观");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getXfg());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getHy() != null && cdpUserInfoTxtendAfter.getHy() != null) {
            if (!cdpUserInfoTxtend.getHy().equals(cdpUserInfoTxtendAfter.getHy())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("行业");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getHy());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getHy());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getHy() == null && cdpUserInfoTxtendAfter.getHy() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("行业");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getHy());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        // Same rule applied to userSex. Values are stored as returned, without mapping to the
        // label text.
        if (cdpUserInfoTxtend.getUserSex() != null && cdpUserInfoTxtendAfter.getUserSex() != null) {
            if (!cdpUserInfoTxtend.getUserSex().equals(cdpUserInfoTxtendAfter.getUserSex())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("性别");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getUserSex());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getUserSex());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getUserSex() == null && cdpUserInfoTxtendAfter.getUserSex() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("性别");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getUserSex());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getIs_nonlocal() != null && cdpUserInfoTxtendAfter.getIs_nonlocal() != null) {
            if (!cdpUserInfoTxtend.getIs_nonlocal().equals(cdpUserInfoTxtendAfter.getIs_nonlocal())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("是否外地");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getIs_nonlocal());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getIs_nonlocal());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getIs_nonlocal() == null && cdpUserInfoTxtendAfter.getIs_nonlocal() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("是否外地");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getIs_nonlocal());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        // Same rule applied to csrq. The before and after values are compared and stored as the
        // getters return them, with no date parsing.
        if (cdpUserInfoTxtend.getCsrq() != null && cdpUserInfoTxtendAfter.getCsrq() != null) {
            if (!cdpUserInfoTxtend.getCsrq().equals(cdpUserInfoTxtendAfter.getCsrq())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("生日");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getCsrq());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getCsrq());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getCsrq() == null && cdpUserInfoTxtendAfter.getCsrq() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("生日");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getCsrq());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        // Same rule applied to income_year. A change between two non-null values that equals
        // treats as different produces one entry.
        if (cdpUserInfoTxtend.getIncome_year() != null && cdpUserInfoTxtendAfter.getIncome_year() != null) {
            if (!cdpUserInfoTxtend.getIncome_year().equals(cdpUserInfoTxtendAfter.getIncome_year())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("年收入");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getIncome_year());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getIncome_year());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getIncome_year() == null && cdpUserInfoTxtendAfter.getIncome_year() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("年收入");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getIncome_year());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        if (cdpUserInfoTxtend.getGtfs() != null && cdpUserInfoTxtendAfter.getGtfs() != null) {
            if (!cdpUserInfoTxtend.getGtfs().equals(cdpUserInfoTxtendAfter.getGtfs())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("最佳联系时间");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getGtfs());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getGtfs());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getGtfs() == null && cdpUserInfoTxtendAfter.getGtfs() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("最佳联系时间");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getGtfs());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        // The name field is compared here and stored in modify_front and modify_after. The entry's
        // own userinfoCompname still comes from rzczr, as in every other block.
        if (cdpUserInfoTxtend.getUserinfoCompname() != null && cdpUserInfoTxtendAfter.getUserinfoCompname() != null) {
            if (!cdpUserInfoTxtend.getUserinfoCompname().equals(cdpUserInfoTxtendAfter.getUserinfoCompname())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("姓名");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getUserinfoCompname());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getUserinfoCompname() == null && cdpUserInfoTxtendAfter.getUserinfoCompname() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("姓名");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getUserinfoCompname());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        // The phone field is compared through getUserinfoPhone. Line 22 copied that value into
        // userPhone, so the entry's userinfoPhone below holds the old phone number. For example, a
        // change from phone P1 to phone P2 gives front P1, after P2, and userinfoPhone P1.
        if (cdpUserInfoTxtend.getUserinfoPhone() != null && cdpUserInfoTxtendAfter.getUserinfoPhone() != null) {
            if (!cdpUserInfoTxtend.getUserinfoPhone().equals(cdpUserInfoTxtendAfter.getUserinfoPhone())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("手机号");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getUserinfoPhone());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getUserinfoPhone());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                // This reads the value copied at the top of the method, which equals the before
                // object's userinfoPhone.
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if (cdpUserInfoTxtend.getUserinfoPhone() == null && cdpUserInfoTxtendAfter.getUserinfoPhone() != null) {
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("手机号");
            cdpModifyLogs.setModify_front("");
            cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getUserinfoPhone());
            cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
            cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
            cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
            cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
            cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
            // This branch only runs when the before phone is null. The userPhone copied from it at
            // the top is null too, so the entry takes the phone from the after object instead.
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtendAfter.getUserinfoPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        // This returns every entry collected above in block order. The caller receives an empty
        // list, not null, when nothing changed.
        return cdpModifyLogsList;
	}

}
