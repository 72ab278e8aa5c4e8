package com.talvibex.laser.service.yankon.oa.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.RebMemjobDomain;
import com.talvibex.laser.service.yankon.oa.domain.RebMemjobListDomain;
import com.talvibex.laser.service.yankon.oa.domain.UmAddressDomain;
import com.talvibex.laser.service.yankon.oa.domain.UmUserDomainBean;
import com.talvibex.laser.service.yankon.oa.domain.UmUserinfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.TaskInfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.UserInfoDomain;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.oa.model.RebMemjob;
import com.talvibex.laser.service.yankon.oa.model.RebMemjobList;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.oa.utils.ConvertUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {

    private String SYS_CODE = "yankonOA.YankonOaServiceImpl";

    //更新用户的收货地址
    private void updateAddress(String userCode, String addressDetail, String addressMember, String addressPhone, String userName) {
        // The address is only written when detail, recipient and phone are all present; a missing
        // value skips the update entirely rather than clearing the stored address.
        if (StringUtils.isBlank(addressDetail) || StringUtils.isBlank(addressMember) || StringUtils.isBlank(addressPhone))
            return;

        //查询收货地址domain
        Map<String, Object> paramAdd = new HashMap<String, Object>();
        paramAdd.put("userCode", userCode);
        // addressTypeFlagNull is passed as a query filter alongside the user and tenant.
        paramAdd.put("addressTypeFlagNull", 1);
        paramAdd.put("tenantCode", "568457092274532359");  //租户编码
        Map<String, Object> addparams = new HashMap<String, Object>();
        addparams.put("map", JsonUtil.buildNonNullBinder().toJson(paramAdd));
        QueryResult<UmAddressDomain> addQueryResult = getQueryResutl("um.address.queryAddressPage", addparams, UmAddressDomain.class);
        // An empty or failed query is treated as "no address yet" and leads to creating one
        // instead of updating.
        if (addQueryResult == null || ListUtil.isEmpty(addQueryResult.getList())) {
            logger.error(SYS_CODE + ".updateAddress.getQueryResutl.result", JsonUtil.buildNormalBinder().toJson(addQueryResult));
            saveAddress(userCode, userName, addressDetail, addressMember, addressPhone, true); //没有收货地址时新增
            return;
        }
        // Only the first returned address is updated; any others stay as they are.
        UmAddressDomain umAddressDomain = addQueryResult.getList().get(0);
        umAddressDomain.setAddressDetail(addressDetail); //详情地址
        umAddressDomain.setAddressMember(addressMember); //收件人
        umAddressDomain.setAddressPhone(addressPhone); //联系电话
        Map<String, Object> oaParamsmap = new HashMap<String, Object>();
        oaParamsmap.put("umAddressDomain", JsonUtil.buildNonNullBinder().toJson(umAddressDomain));
        logger.info(SYS_CODE + ".updateAddress.param:" + JsonUtil.buildNormalBinder().toJson(umAddressDomain));
        String updateResult = internalInvoke("um.address.updateAddress", oaParamsmap);
        logger.info(SYS_CODE + ".updateAddress.result:", JsonUtil.buildNormalBinder().toJson(updateResult));
    }

    //处理GM添加用户时的数据
    private HtmlJsonReBean makeTaskAdd(UserInfoDomain userInfoDomain, UmUserinfoDomain umUserinfoDomain) {
        // The task info may be null; then no task data is assembled and the save below still runs
        // with whatever umUserDomainBean holds.
        TaskInfoDomain taskInfoDomain = userInfoDomain.getTaskInfo();
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        // The user name is set to the phone number.
        umUserDomainBean.setUserName(umUserinfoDomain.getUserinfoPhone()); //用户名 == 手机号
        umUserDomainBean.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
        if (null != taskInfoDomain) {
            // A failure while assembling task data is logged and swallowed, so the save and the
            // success reply still follow.
            try {
                assTaskInfo(taskInfoDomain, userInfoDomain, umUserDomainBean);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeTaskAdd.assTaskInfo.e", e.toString(), e);
            }
        }

        //保存任务
        RebMemjobDomain rebMemjobDomain = umUserDomainBean.getRebMemjobDomain();
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("rebMemjobDomain", JsonUtil.buildNormalBinder().toJson(rebMemjobDomain));
        logger.info(SYS_CODE + ".makeTaskUpdate.updateTask.param", rebMemjobDomain);
        String updateResult = internalInvoke("reb.memjob.saveMemjob", paramsMap);
        logger.info(SYS_CODE + ".makeTaskUpdate.updateTask.result", updateResult);
        // Success is returned whatever saveMemjob replied; updateResult is only logged.
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    //生成任务的月度及季度任务列表
    private void makeJobList(UserInfoDomain userInfoDomain, RebMemjobDomain rebMemjobDomain) {
        Map<Integer, BigDecimal> taskMap = makeTaskMap(userInfoDomain);
        List<RebMemjobListDomain> rebMemjobListDomainList = Collections.synchronizedList(new ArrayList<RebMemjobListDomain>(17));
        //1-12 月度, 13-16 季度, 17 年度任务明细
        int quarter = 1; //季度
        // Index i is both the taskMap key and the stored memjobListDatetype, so rows 1..17 line up
        // with makeTaskMap's keys; changing the count or order here must be mirrored there.
        for (int i = 1; i <= 17; i++) {
            RebMemjobListDomain rebMemjobListDomain = new RebMemjobListDomain();
            try {
                // Common fields of the parent task are copied into every detail row first, so the
                // name, type and amount set below overwrite anything copied. A failed copy is only
                // printed and the row is still added with the fields set below.
                BeanUtils.copyAllPropertysNotNull(rebMemjobListDomain, rebMemjobDomain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //月度任务
            if (i <= 12) {
                rebMemjobListDomain.setMemjobListName(i + "月任务");
                rebMemjobListDomain.setMemjobDatetype("1");
            }
            //季度任务
            else if (i <= 16) {
                rebMemjobListDomain.setMemjobListName(quarter + "季度任务");
                rebMemjobListDomain.setMemjobDatetype("2");
                // quarter only advances inside this branch, so rows 13..16 are named 1..4 in
                // order.
                quarter++;
            }
            //年度任务
            else if (i == 17) {
                rebMemjobListDomain.setMemjobListName("年度任务");
                rebMemjobListDomain.setMemjobDatetype("3");
            }
            rebMemjobListDomain.setMemjobListDatetype(String.valueOf(i));
            // getDecimal converts the map value to a BigDecimal before storing it.
            rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskMap.get(i)));
            rebMemjobListDomainList.add(rebMemjobListDomain);
        }
        rebMemjobDomain.setRebMemjobListDomainList(rebMemjobListDomainList);

    }

    //任务列表
    private Map<Integer, BigDecimal> makeTaskMap(UserInfoDomain userInfoDomain) {
        Map<Integer, BigDecimal> taskMap = Collections.synchronizedMap(new HashMap<Integer, BigDecimal>(17));
        TaskInfoDomain taskInfo = userInfoDomain.getTaskInfo();
        //月度
        taskMap.put(1, taskInfo.getMonth1());
        taskMap.put(2, taskInfo.getMonth2());
        taskMap.put(3, taskInfo.getMonth3());
        taskMap.put(4, taskInfo.getMonth4());
        taskMap.put(5, taskInfo.getMonth5());
        taskMap.put(6, taskInfo.getMonth6());
        taskMap.put(7, taskInfo.getMonth7());
        taskMap.put(8, taskInfo.getMonth8());
        taskMap.put(9, taskInfo.getMonth9());
        taskMap.put(10, taskInfo.getMonth10());
        taskMap.put(11, taskInfo.getMonth11());
        taskMap.put(12, taskInfo.getMonth12());
        //季度
        taskMap.put(13, taskInfo.getMonth1().add(taskInfo.getMonth2()).add(taskInfo.getMonth3()));
        taskMap.put(14, taskInfo.getMonth4().add(taskInfo.getMonth5()).add(taskInfo.getMonth6()));
        taskMap.put(15, taskInfo.getMonth7().add(taskInfo.getMonth8()).add(taskInfo.getMonth9()));
        taskMap.put(16, taskInfo.getMonth10().add(taskInfo.getMonth11()).add(taskInfo.getMonth12()));
        //年度
        taskMap.put(17, taskInfo.getYearTask());
        return taskMap;
    }

    //更新任务
    private HtmlJsonReBean makeTaskUpdate(UserInfoDomain userInfoDomain, List<RebMemjobDomain> rebMemjobDomainList) {
        // Only the first task in the list is treated as the user's personal task; the rest are
        // ignored.
        if (null == userInfoDomain || ListUtil.isEmpty(rebMemjobDomainList) || null == rebMemjobDomainList.get(0))
            return ChargeUtils.makeErrorHtmlJson("error", "任务数据为空", null);
        // Note that getTaskInfo is not checked here, so a null task info fails at the year lookup
        // below.
        TaskInfoDomain taskInfoDomain = userInfoDomain.getTaskInfo();

        RebMemjobDomain rebMemjobDomain = rebMemjobDomainList.get(0); //用户的个人任务
        if (ListUtil.isEmpty(rebMemjobDomain.getRebMemjobListDomainList()))
            return ChargeUtils.makeErrorHtmlJson("error", "任务明细数据为空", null);
        BigDecimal season1 = BigDecimal.ZERO;
        BigDecimal season2 = BigDecimal.ZERO;
        BigDecimal season3 = BigDecimal.ZERO;
        BigDecimal season4 = BigDecimal.ZERO;
        // year comes straight from the yearTask field, not from summing the four quarters, so it
        // can differ from season1+season2+season3+season4 when the fields disagree.
        BigDecimal year = ConvertUtil.getDecimal(taskInfoDomain.getYearTask());
        // Each quarter total is only complete if its three month rows come before the quarter row
        // in the list; a quarter row met first gets the partial sum so far, e.g. zero. Rows with
        // other names are left untouched.
        for (RebMemjobListDomain rebMemjobListDomain : rebMemjobDomain.getRebMemjobListDomainList()) {
            // A row whose name is null makes this switch throw NullPointerException, so every
            // detail row needs a name.
            switch (rebMemjobListDomain.getMemjobListName()) {
                case "1月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth1()));
                    season1 = season1.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth1()));
                    break;
                case "2月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth2()));
                    season1 = season1.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth2()));
                    break;
                case "3月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth3()));
                    season1 = season1.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth3()));
                    break;
                case "4月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth4()));
                    season2 = season2.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth4()));
                    break;
                case "5月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth5()));
                    season2 = season2.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth5()));
                    break;
                case "6月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth6()));
                    season2 = season2.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth6()));
                    break;
                case "7月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth7()));
                    season3 = season3.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth7()));
                    break;
                case "8月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth8()));
                    season3 = season3.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth8()));
                    break;
                case "9月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth9()));
                    season3 = season3.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth9()));
                    break;
                case "10月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth10()));
                    season4 = season4.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth10()));
                    break;
                case "11月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth11()));
                    season4 = season4.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth11()));
                    break;
                case "12月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth12()));
                    season4 = season4.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth12()));
                    break;
                //季度
                case "1季度任务":
                    rebMemjobListDomain.setMemjobListNum(season1);
                    break;
                case "2季度任务":
                    rebMemjobListDomain.setMemjobListNum(season2);
                    break;
                case "3季度任务":
                    rebMemjobListDomain.setMemjobListNum(season3);
                    break;
                case "4季度任务":
                    rebMemjobListDomain.setMemjobListNum(season4);
                    break;
                //年度任务
                case "年度任务":
                    rebMemjobListDomain.setMemjobListNum(year);
                    break;
            }
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("rebMemjobDomain", JsonUtil.buildNormalBinder().toJson(rebMemjobDomain));
        logger.info(SYS_CODE + ".makeTaskUpdate.updateTask.param", rebMemjobDomain.getMemberCode());
        String updateResult = internalInvoke("reb.memjob.updateMemjob", paramsMap);
        logger.info(SYS_CODE + ".makeTaskUpdate.updateTask.result", updateResult);
        // Like makeTaskAdd, success is reported regardless of the updateMemjob result.
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    //获取GM用户的个人任务明细
    private List<RebMemjobList> getMemjobList(RebMemjob rebMemjobDomain) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memjobCode", rebMemjobDomain.getMemjobCode());
        map.put("tenantCode", rebMemjobDomain.getTenantCode());
        paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RebMemjobList> queryResult = getQueryResutl("reb.memjobList.queryMemjobListPage", paramsMap, RebMemjobList.class);
        // Returns null, not an empty list, when nothing is found, so callers must check for null.
        if (null == queryResult || CollectionUtils.isEmpty(queryResult.getList())) {
            logger.error(SYS_CODE + ".sendMemjobList.queryMemjobListPage is null", JsonUtil.buildNormalBinder().toJson(queryResult));
            return null;
        }
        return queryResult.getList();
    }

}
