/*
 * Records field-by-field changes to a customer profile and pages through the stored change rows,
 * with CdpModifyLogsMapper as the only link to storage. A read goes through queryPage, which
 * rewrites the caller's 1-based page number into a row offset, runs the mapper's query and count
 * with that same map, and swaps known channel codes for brand names before returning. A write goes
 * through edit: the channel argument picks which bean both JSON snapshots are parsed into, the
 * matching private comparison method walks a fixed list of fields and returns one CdpModifyLogs
 * per detected change, and edit inserts them one at a time. The mapper has to be injected through
 * its setter before either public method is called.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.CdpModifyLogsMapper;
import com.talvibex.laser.service.cdp.model.CdpModifyLogs;
import com.talvibex.laser.service.cdp.model.CdpUserInfoTxtend;
import com.talvibex.laser.service.cdp.model.um.UmUserDomainBean;
import com.talvibex.laser.service.cdp.service.CdpModifyLogsService;
import com.talvibex.laser.service.cdp.util.BrandNameEnum;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.DateUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 描述: 修改日志逻辑层
 * Turns the differences between two user records into CdpModifyLogs entries. The class keeps no
 * state of its own. Each call builds its entries only from its two arguments, the type it is given
 * and the current time.
 * CDP 画像修改记录
 */
public class CdpModifyLogsServiceImpl extends BaseServiceImpl implements CdpModifyLogsService {

    //日志mapper
    private CdpModifyLogsMapper cdpModifyLogsMapper;

    /**
     * Injection point for the mapper. queryPage and edit both use the field with no null check, so
     * calling either before this setter has run ends in a NullPointerException at the first mapper
     * call.
     */
    public void setCdpModifyLogsMapper(CdpModifyLogsMapper cdpModifyLogsMapper) {
        this.cdpModifyLogsMapper = cdpModifyLogsMapper;
    }

    /**
     * Returns one page of change rows plus the total count. When the map holds page it must also
     * hold rows, and both values must print as ints; page is overwritten in the caller's own map
     * with the row offset, so after the call that map no longer holds the page number the caller
     * put there.
     */
    @Override
    public QueryResult<CdpModifyLogs> queryPage(Map<String, Object> params) {
        // The log call runs before the page rewrite below, so it records the page number as the
        // caller sent it rather than the computed offset.
        logger.info("cdp接收到的参数", JsonUtil.buildNonDefaultBinder().toJson(params));
        // Turns a 1-based page number into a zero-based row offset: offset = (page - 1) * rows.
        // Page 3 with rows 10 stores 20; page 1 stores 0. If page is present but rows is missing,
        // get returns null and toString throws NullPointerException; a non-numeric value throws
        // NumberFormatException. Without a page key the map reaches the mapper unchanged.
        if (params.containsKey("page")) {
            params.put("page", (Integer.parseInt(params.get("page").toString()) - 1) * Integer.parseInt(params.get("rows").toString()));
        }
        // The mapper receives the rewritten map, so the value it reads under page is the offset
        // computed above, not the number the caller sent.
        List<CdpModifyLogs> list = cdpModifyLogsMapper.query(params);
        // 查询出来的数据的渠道需要定义品牌名称，通过映射倒入进去。
        list.forEach(e ->{
            // Looks the stored channel code up in BrandNameEnum; a code with no match gives null,
            // and the null test below then leaves that row's raw code in place.
            BrandNameEnum brandNameEnum = BrandNameEnum.getByCode(e.getChannel_code());
            if (brandNameEnum != null){
                // Overwrites channel_code on the returned entity, so in the list handed back that
                // field holds the brand name rather than the code. Only the in-memory objects
                // change; this method writes nothing back through the mapper.
                e.setChannel_code(brandNameEnum.getName());
            }
        });
        QueryResult<CdpModifyLogs> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The total comes from a separate count call on the same map, offset included, and only
        // the record count is set on PageTools here. An empty page still reports whatever count
        // returns.
        pageTools.setRecordCount(cdpModifyLogsMapper.count(params));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Parses two JSON snapshots of one customer, diffs them and inserts one log row per change. A
     * channel of exactly 1 uses UmUserDomainBean with comparisonWsc; any other non-null value uses
     * CdpUserInfoTxtend with comparisonCdp. The same channel value is passed on and stored as each
     * entry's type, which is how rows from the two paths can be told apart later.
     */
    @Override
    public void edit(String data, String inData, Integer channel) throws ApiException {
        // channel is an Integer compared with the int 1, so it is unboxed: null throws
        // NullPointerException here, and values such as 0 or 2 go to the else branch.
        if (channel == 1){
            //获取修改之前对象数据
            UmUserDomainBean before = (UmUserDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(data, UmUserDomainBean.class);
            //获取修改之后对象数据
            UmUserDomainBean after = (UmUserDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(inData, UmUserDomainBean.class);
            // The before snapshot is passed first and the after snapshot second; swapping them
            // would swap modify_front and modify_after in every entry. When nothing changed the
            // list is empty and the loop below inserts nothing.
            List<CdpModifyLogs> list = comparisonWsc(before, after, channel);
            // Entries are inserted in list order, one mapper call each. If an insert throws, the
            // exception leaves this method and the entries after it are not inserted by this call.
            list.forEach((e) -> {
                cdpModifyLogsMapper.insert(e);
            });
        }else{
            //获取修改之前对象数据
            CdpUserInfoTxtend before = (CdpUserInfoTxtend) JsonUtil.buildNormalBinder().getJsonToObject(data, CdpUserInfoTxtend.class);
            //获取修改之后对象数据
            CdpUserInfoTxtend after = (CdpUserInfoTxtend) JsonUtil.buildNormalBinder().getJsonToObject(inData, CdpUserInfoTxtend.class);
            // comparisonCdp also writes userPhone and channelCode onto the before bean parsed just
            // above; that bean exists only inside this call, so the writes affect nothing outside
            // the diff.
            List<CdpModifyLogs> list = comparisonCdp(before, after, channel);
            for (CdpModifyLogs e : list){
            }
            list.forEach((e) -> {
                // Each entry is serialized to JSON for the log before its insert, so the log shows
                // what was about to be written even when the insert then fails.
                logger.info("打印日志", JsonUtil.buildNormalBinder().toJson(e));
                // One insert per entry, in the order comparisonCdp appended them; with no detected
                // change nothing reaches the mapper.
                cdpModifyLogsMapper.insert(e);
            });
        }
    }

    /**
     * Compares two user information records field by field and builds a modification
     * log entry for each field whose value has changed.
     */
    private List<CdpModifyLogs> comparisonWsc(UmUserDomainBean cdpUserInfoTxtend, UmUserDomainBean cdpUserInfoTxtend1, Integer type) {
        // The field checks below run in a fixed order and append to this list, so the returned
        // list, and with it the insert order in edit, follows that order. A field is compared only
        // when both the before and the after value are non-null: a value going from null to
        // something, or from something to null, gives no entry in this method.
        List<CdpModifyLogs> cdpModifyLogsList = new ArrayList<>();
        //姓名
        if (cdpUserInfoTxtend.getUserinfoCompname() != null && cdpUserInfoTxtend1.getUserinfoCompname() != null) {
            // Name check. An entry is made only when both names are non-null and unequal under
            // equals; before A and after B gives modify_front A and modify_after B. The
            // userinfoCompname column is filled from the before bean, so this entry stores the old
            // name A there as well as in modify_front.
            if (!cdpUserInfoTxtend.getUserinfoCompname().equals(cdpUserInfoTxtend1.getUserinfoCompname())) {
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("姓名");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtend1.getUserinfoCompname());
                // Each entry gets its own new Date run through DateUtil.parseDateTime, so entries
                // from one edit call are stamped separately and can differ if the clock moves
                // between checks.
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                // usercard, userinfo_code, userinfoCompname, channel_code and phone come from the
                // before bean in every block of this method, so each entry points at the record as
                // it was, even when the after bean holds a different card number or phone.
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUserinfoCertNo());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserinfoCode());
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtend.getUserinfoCompname());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getUserinfoChannelcode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                // type receives the channel argument from edit, and edit only calls this method
                // when channel is 1, so every row built here carries type 1.
                cdpModifyLogs.setType(type);
                // This is the first check, so the name entry, when present, is always first in the
                // returned list and is inserted first.
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        }
        //性别
        if (cdpUserInfoTxtend.getFax() != null && cdpUserInfoTxtend1.getFax() != null) {
            // The 性别 entry is built from the two getFax values. Before M and after F gives front M
            // and after F; if either side is null the outer test fails and nothing is logged for
            // this field.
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
            // The 邮编 entry is built from getRoadName. A before value of null and an after value of
            // 100000 is not logged here, because this method needs both sides non-null;
            // comparisonCdp treats that case differently and logs it with an empty front.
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
            // The 常用地址 entry is built from getCompanyAddress. Clearing the field, a value before
            // and null after, is skipped as well, so neither adding nor removing the value leaves
            // a row; only replacing one value with another does.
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
            // The 出生日期 entry is built from getRoadCode. The label string, not the getter name, is
            // what lands in modify_name, so stored rows read 出生日期 whatever the getter is called.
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
            // The 省 entry is built from getProvinceName. Labels are literal strings, so changing
            // one here affects only rows inserted afterwards; rows already stored keep the old
            // text.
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
            // The 市 entry is built from getCityName. Because identity columns come from the before
            // bean, a card number that changes in the same edit is logged under the old number in
            // this entry too.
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
            // The 区 entry is built from getAreaName under the same rule: before X and after Y
            // gives one entry, before X and after X gives none, and a null on either side gives
            // none.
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
            // The 会员描述 entry is built from getDescribe. equals decides, not ==, so two values
            // parsed from separate JSON strings count as unchanged when they are equal, even
            // though they are distinct objects.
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
            // The 邮箱 entry is built from getUserinfoEmail; replacing one value with another logs
            // one row holding both, while the phone column still shows the before bean's
            // getUserPhone.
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
            // The 身高 entry is built from getHeight. Whatever type the getter returns, its equals
            // method decides, and the two raw values go directly into modify_front and
            // modify_after with no formatting step.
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
            // The 体重 entry is built from getWeight: before 60 and after 62 gives front 60 and
            // after 62, while 60 followed by null gives nothing.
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
            // The 有无子女 entry is built from getChildren; only a change between two non-null values
            // is recorded, so a value first filled in during this edit is not.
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
            // The 婚姻状态 entry is built from getMarital. comparisonCdp writes the same label from
            // getHy_type, so a filter on this modify_name matches rows from both paths; the type
            // column, 1 here, separates them.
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
            // The 职业 entry is built from getOccupation under the same both-non-null rule; equal
            // values, or a null on either side, add nothing to the list.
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
            // The 顾客体态 entry is built from getCustomerPosture; where this check sits in the
            // sequence fixes where its entry lands in the list, and so in insert order.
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
            // The 价格喜好 entry is built from getPricePreference; unchanged values, including both
            // sides null, add nothing.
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
            // The 品类喜好 entry is built from getCategoryPreference; before A and after B becomes a
            // single row with front A, after B and type 1.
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
            // The 顾客性格 entry is built from getCustomerPersonality; a null on either side skips the
            // whole block, so no half-filled entry is ever appended.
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
            // The 顾客喜好 entry is built from getCustomerPreferences, a separate getter from
            // getCustomerPersonality checked just above, so a change to both yields two rows.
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
            // The 穿着场合 entry is built from getDressOccasion; identity columns and timestamp are
            // filled exactly as in the name entry.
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
            // The 成长值 entry is read from getUserinfoCert2No; readers of the log see the label,
            // never the getter name. Before 120 and after 150 gives front 120 and after 150.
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
            // The 当前积分 entry is read from getUserinfoCert1Url; a move from 300 to 280 is recorded
            // like any other change, since there is no check on direction.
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
            // The 消费者等级 entry is read from getUserinfoCertUrl; any unequal pair is logged, a move
            // to a lower value as well as to a higher one.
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
            // The 累计储存次数 entry is built from getAccumulatedFrequency; a count going from 4 to 5
            // gives front 4 and after 5.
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
            // The 累计储存金额 entry is built from getAccumulatedMoney; values are stored as the getter
            // returns them, with no rounding or unit conversion here.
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
            // The 储存金额 entry is built from getStoredBalance; a balance that turns null after the
            // edit is not logged, because the outer test needs both sides.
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
            // The 生命周期 entry is built from getLifeCycle; both snapshots must carry the field for a
            // change to be seen.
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
            // The 所属门店 entry is built from getStoreCode, so the row holds codes; queryPage
            // translates channel_code on read but does nothing to these values.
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
            // The unionid entry is built from getUnionId and stored under the lowercase label
            // unionid exactly as written.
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
            // The 开卡时间 entry is read from getUserinfoLogo; the value is stored as returned, with
            // no date parsing.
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
            // The 微信开卡场景 entry is read from getUserinfoPicpath; the label-to-getter pairing here
            // is what fixes the stored modify_name, so adding a field means setting both together.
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
            // The 开卡导购工号 entry is built from getCardOpeningGuide; together with the name check
            // that follows, a change to both yields two separate rows.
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
            // The 开卡导购姓名 entry is built from getCardOpeningName under the same both-non-null rule.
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
            // The 微信绑定时间 entry is built from getWechatBindingTime; equal values, compared by
            // equals, produce no row.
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
            // The 专属导购工号 entry is read from getUserinfoDiscode.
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
            // The 专属导购姓名 entry is read from getInvitationGuideName.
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
            // The 邀请导购工号 entry is read from getExclusiveShoppingGuide.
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
            // The 邀请导购姓名 entry is read from getExclusiveShoppingName.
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
            // The 邀请时间 entry is built from getInvitationTime; before A and after B gives one row
            // with front A and after B.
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
            // The 最近消费日期 entry is read from getUserinfoOpcode; this is the last check, so its
            // entry, when present, is always last in the list.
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
        // The list may be empty but is never null, so edit iterates it without a check.
        return cdpModifyLogsList;
    }


  
    /**
     * Diffs two CdpUserInfoTxtend snapshots field by field. Unlike comparisonWsc it logs both a
     * changed value and a value that appears where there was none, with modify_front set to an
     * empty string in that case; a value that disappears (before set, after null) is not logged.
     * Identity columns come from the before bean, while userinfoCompname and rzqd are taken from
     * the after bean's getRzczr and getRzqd.
     */
    private List<CdpModifyLogs> comparisonCdp(CdpUserInfoTxtend cdpUserInfoTxtend,CdpUserInfoTxtend cdpUserInfoTxtendAfter,Integer type ){
        List<CdpModifyLogs> cdpModifyLogsList = new ArrayList<CdpModifyLogs>();
        // Copies the before bean's userinfoPhone into its userPhone so the entries below, which
        // read getUserPhone, carry the before phone. It must run before any entry is built; moved
        // below the checks, the phone column would hold whatever userPhone the JSON carried.
        cdpUserInfoTxtend.setUserPhone(cdpUserInfoTxtend.getUserinfoPhone());
        // Same step for the channel: channel_code is copied into channelCode, which the entries
        // read. Both lines change only the before bean; the after bean keeps its own values.
        cdpUserInfoTxtend.setChannelCode(cdpUserInfoTxtend.getChannel_code());
        // Four cases per field: both set and unequal gives front = before and after = after;
        // before null and after set gives an empty-string front; both null, equal values, or
        // before set with after null give nothing. Before Sheng null and after P yields one 省
        // entry with an empty front and after P.
        if(cdpUserInfoTxtend.getSheng() != null && cdpUserInfoTxtendAfter.getSheng() != null){
            if(!cdpUserInfoTxtend.getSheng().equals(cdpUserInfoTxtendAfter.getSheng())){
                CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
                cdpModifyLogs.setModify_name("省");
                cdpModifyLogs.setModify_front(cdpUserInfoTxtend.getSheng());
                cdpModifyLogs.setModify_after(cdpUserInfoTxtendAfter.getSheng());
                cdpModifyLogs.setGm_date(DateUtil.parseDateTime(new Date()));
                // usercard and userinfo_code come from the before bean, so an edit that also
                // changes them is still logged under the original identity.
                cdpModifyLogs.setUsercard(cdpUserInfoTxtend.getUsercard());
                cdpModifyLogs.setUserinfo_code(cdpUserInfoTxtend.getUserInfoCode());
                // userinfoCompname is filled from the after bean's getRzczr, not from a name
                // field, so in this method that column holds the after record's rzczr value.
                cdpModifyLogs.setUserinfoCompname(cdpUserInfoTxtendAfter.getRzczr());
                cdpModifyLogs.setChannel_code(cdpUserInfoTxtend.getChannelCode());
                cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtend.getUserPhone());
                cdpModifyLogs.setType(type);
                // rzqd is also taken from the after bean, so the stored value follows the edited
                // snapshot rather than the original.
                cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
                cdpModifyLogsList.add(cdpModifyLogs);
            }
        } else if(cdpUserInfoTxtend.getSheng() == null && cdpUserInfoTxtendAfter.getSheng() != null){
            CdpModifyLogs cdpModifyLogs = new CdpModifyLogs();
            cdpModifyLogs.setModify_name("省");
            // The empty string stands in for the absent before value, so modify_front is never
            // null in an entry from this method.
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
        // The 市 entry from getShi follows the same four cases: S1 to S2 logs S1 to S2, null to S2
        // logs an empty front, while S1 to null and S1 to S1 log nothing.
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
        // The 区 entry from getQu; values are compared by equals, and a null on the before side is
        // handled by the branch below.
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
        // The 门店 label is written for a change in getMd; before A and after B gives front A, after
        // B and type equal to the channel edit received.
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
        // The 导购 label is written for a change in getDgName, with identity from the before bean
        // and rzczr and rzqd from the after bean.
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
        // The 地址 label is written for a change in getDz; equal values, or a value removed, give no
        // row.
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
        // The 婚姻状态 label is written for a change in getHy_type; comparisonWsc writes the same
        // label, and the type column, set from the channel, keeps the two sources apart.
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
        // The 结婚纪念日 label is written for a change in getJh_rz; before A and after B becomes one
        // row with front A and after B.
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
        // The 接受沟通方式 label is written for a change in getGtfs, under the usual four cases.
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
        // The 职位 label is written for a change in getZw; since this is its own block, a change
        // here adds a row independently of every other field.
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
        // The 身高 label is written for a change in getSg; the raw values go straight into front and
        // after.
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
        // The 体重 label is written for a change in getTz under the usual rule.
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
        // The 上身尺码 entry is built from getSscm: M before and L after gives front M and after L.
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
        // The 购物性格 entry is built from getGwxg; equal values give no row.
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
        // The 下身尺码 entry is built from getXscm; it is independent of the 上身尺码 check, so changing
        // both sizes yields two rows.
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
        // The 推荐人姓名 entry is built from getTjr_name; the row's identity columns still describe the
        // customer, not the referrer.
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
        // The 推荐人手机号 entry is built from getTjr_phone; the entry's phone column still holds the
        // customer's before phone, not the referrer's number.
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
        // The 个人简介 entry is built from getGrjj; before A and after B gives one row with front A
        // and after B.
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
        // The 禁忌话题 entry is built from getJjht under the usual four cases.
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
        // The 色型质分析 entry is built from getSxzfx; equals decides, so an identical value gives no
        // row.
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
        // The 喜欢话题 entry is built from getXhht; it is separate from the 禁忌话题 check, so each field
        // logs on its own.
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
        // The 过去一年购买理由和频次 entry is built from getGmly; the whole value is compared and stored as
        // one unit, with no field-level split.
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
        // The 家庭信息 entry is built from getJtxx under the usual rule.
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
        // The 服务问题 entry is built from getFwwt; before A and after B gives front A and after B.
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
        // The 日常工作社交接触者 entry is built from getRcgz; equal values or a removed value add nothing.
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
        // The 如何解决 entry is built from getRhjj under the same four cases as the other fields.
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
        // The 消费观 entry is built from getXfg; before A and after B gives one row.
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
        // The 行业 label is written for a change in getHy under the usual rule.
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
        // The 性别 entry is built from getUserSex; comparisonWsc uses the same label, and type
        // separates the two sources.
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
        // The 是否外地 entry is built from getIs_nonlocal; before A and after B gives front A and
        // after B.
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
        // The 生日 entry is built from getCsrq; the value is stored as returned, with no date
        // parsing.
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
        // The 年收入 entry is built from getIncome_year; a move from 100 to 120 gives front 100 and
        // after 120.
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
        // The 最佳联系时间 entry is built from getGtfs under the usual four cases.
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
        // The 姓名 entry is built from getUserinfoCompname; because the userinfoCompname column
        // takes getRzczr, the customer's name appears in this row only in front and after.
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
        // The 手机号 entry is built from getUserinfoPhone; since userPhone was copied from the before
        // userinfoPhone at the top of this method, the row's phone column equals its front value.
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
            // With the before phone null, the phone column takes the after bean's userinfoPhone
            // instead, so this row still carries a phone number.
            cdpModifyLogs.setUserinfoPhone(cdpUserInfoTxtendAfter.getUserinfoPhone());
            cdpModifyLogs.setType(type);
            cdpModifyLogs.setRzqd(cdpUserInfoTxtendAfter.getRzqd());
            cdpModifyLogsList.add(cdpModifyLogs);
        }
        // The list may be empty but is never null; edit logs and inserts each entry in the order
        // the checks above appended them.
        return cdpModifyLogsList;
	}

}
