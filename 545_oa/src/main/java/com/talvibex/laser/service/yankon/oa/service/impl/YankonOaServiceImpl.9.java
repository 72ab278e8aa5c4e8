package com.talvibex.laser.service.yankon.oa.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.DisChannelReDomain;
import com.talvibex.laser.service.yankon.oa.domain.MpMpriceDomain;
import com.talvibex.laser.service.yankon.oa.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.yankon.oa.domain.RebUpointsDomain;
import com.talvibex.laser.service.yankon.oa.domain.RebUpointsReDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.UmUserinfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.GoodsInfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResProjectPriceDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResRebateDomain;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.oa.model.OrgCompany;
import com.talvibex.laser.service.yankon.oa.model.OrgDepart;
import com.talvibex.laser.service.yankon.oa.model.RebUpointsClear;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.ChargeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.util.ObjectUtils;

public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {

    private String SYS_CODE = "yankonOA.YankonOaServiceImpl";

    // 判断交易单号是否重复充值
    private String assResRebateDomain(ResRebateDomain resRebateDomain) {
        if (null == resRebateDomain) {
            logger.error(SYS_CODE + ".assResRebateDomain.param.null:", "数据为空");
            return "参数为空";
        }
        String channelCode = resRebateDomain.getChannelCode();
        String orgCode = resRebateDomain.getOrgCode();
        // 根据会员代码 查询会员信息
        Map<String, Object> userQueryMap = new HashMap<>();
        userQueryMap.put("departCode", orgCode);
        userQueryMap.put("userinfoChannelcode", channelCode);
        userQueryMap.put("fuzzy", true);
        userQueryMap.put("tenantCode", "568457092274532359");
        // Set on each pass of the first loop and never cleared, so a later non-empty value only
        // comes from the break on a missing user.
        String custCode = null;
        String resultMsg = "";
        Map<String, Object> queryUpointsMap = new HashMap<>();
        queryUpointsMap.put("tenantCode", "568457092274532359");
        Map<String, UmUserinfoDomain> umUserinfoMap = new HashMap<>();
        UmUserinfoDomain umUserinfoDomain = null;
        HashMap<String, Object> rebUpointsDomainHashMap = new HashMap<>();
        int i = 1;
        //交易单号充值校验
        String errorMessage = "";
        for (ResRebateDomain.RebateInfo rebateInfo : resRebateDomain.getRebateInfo()) {
            custCode = rebateInfo.getCustCode();
            // 查询用户是否存在
            userQueryMap.put("userinfoOcode", custCode);
            Map<String, Object> map = new HashMap<>();
            map.put("map", JsonUtil.buildNonNullBinder().toJson(userQueryMap));
            QueryResult<UmUserinfoDomain> queryResult = this.getQueryResutl("um.user.queryUserinfoPage", map, UmUserinfoDomain.class);
            if (EmptyUtil.isEmpty(queryResult) || ListUtil.isEmpty(queryResult.getList())) {
                resultMsg = custCode + ": 用户不存在";
                break;
            }
            umUserinfoDomain = queryResult.getList().get(0);
            umUserinfoMap.put(rebateInfo.getCustCode(), umUserinfoDomain);

            Map<String, Object> param = new HashMap<>();
            Map<String, Object> params = new HashMap<>();
            params.put("memberCode", umUserinfoDomain.getUserinfoCode());
            // The opcode is the process code plus a 1-based position, e.g. process code "P100"
            // gives "P100-1", "P100-2"; existing clear records with that opcode mark the row as
            // already sent.
            params.put("upointsClearOpcode", resRebateDomain.getProcessCode() + "-" + i);
            params.put("upointsClearDirection", "0");
            params.put("tenantCode", "568457092274532359");
            params.put("dataState",2);
            param.put("map", JsonUtil.buildNormalBinder().toJson(params));
            QueryResult<RebUpointsClear> RebUpointsClearqueryResult = this.getQueryResutl("reb.upointsClear.queryUpointsClearPage", param, RebUpointsClear.class);
            // No matching clear record means the row is new: its balance is checked, or an empty
            // account is created when none exists.
            if (ObjectUtils.isEmpty(RebUpointsClearqueryResult) || !CollectionUtils.isNotEmpty(RebUpointsClearqueryResult.getList())) {
                // The batch marker name only triggers the duplicate error in the else branch; it
                // is cleared here so that it is never stored as the account's member name.
                if ("blessingPointRechargeBatch".equals(rebateInfo.getCustName())){
                    rebateInfo.setCustName(null);//将名称给空  不走特殊逻辑
                }
                String userinfoCode = umUserinfoDomain.getUserinfoCode();
                String userinfoCompname = umUserinfoDomain.getUserinfoCompname();
                String userinfoChannelname = umUserinfoDomain.getUserinfoChannelname();
                // 根据会员 查询返利账户
                queryUpointsMap.put("memberCode", userinfoCode);
                Map<String, Object> map2 = new HashMap<>();
                map2.put("map", JsonUtil.buildNormalBinder().toJson(queryUpointsMap));
                QueryResult<RebUpointsReDomain> queryResult2 = this.getQueryResutl("reb.upoints.queryUpointsPage", map2, RebUpointsReDomain.class);
                if (!EmptyUtil.isEmpty(queryResult2) && !ListUtil.isEmpty(queryResult2.getList())) {
                    RebUpointsReDomain rebUpointsReDomain = queryResult2.getList().get(0);
                    BigDecimal upointsNum = rebUpointsReDomain.getUpointsNum();
                    // A negative rebate amount is allowed as long as the result stays at or above
                    // zero; e.g. balance 50 plus -80 gives -30 and stops the whole batch.
                    BigDecimal upointsNumFinally = upointsNum.add(rebateInfo.getRebateAccount());
                    if (upointsNumFinally.compareTo(BigDecimal.ZERO) < 0) {
                        errorMessage = custCode + ": 该账户返利余额入账后不能为负数，入账前余额：" + upointsNum +
                                "，入账后余额： " + upointsNumFinally + "请检查数据!";
                        break;
                    }
                } else {
                    // 创建返利账户
                    RebUpointsDomain rebUpointsDomain = new RebUpointsReDomain();
                    rebUpointsDomain.setMemberCode(userinfoCode);
                    rebUpointsDomain.setMemberName(userinfoCompname);
                    rebUpointsDomain.setUpointsType("1");
                    rebUpointsDomain.setUpointsNum(BigDecimal.ZERO);
                    rebUpointsDomain.setTenantCode("568457092274532359");
                    rebUpointsDomain.setMemberMcode(umUserinfoDomain.getUserinfoPhone());
                    rebUpointsDomain.setMemberMname(rebateInfo.getCustName());
                    rebUpointsDomain.setChannelCode(channelCode);
                    rebUpointsDomain.setChannelName(userinfoChannelname); //渠道名称
                    rebUpointsDomain.setPointsDatacode(orgCode); //部门编号
                    rebUpointsDomain.setPointsDataname(umUserinfoDomain.getDepartName()); //部门名称

                    rebUpointsDomainHashMap.put("rebUpointsDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsDomain));
                    // The save result is only logged; a failed account creation does not stop the
                    // batch.
                    String savejobResult = internalInvoke("reb.upoints.saveUpoints", rebUpointsDomainHashMap);
                    logger.error(SYS_CODE + ".assResRebateDomain:savejobResult：", savejobResult);
                }
                i++;
            } else {
                // Only rows carrying the batch marker name treat an existing opcode as a
                // duplicate; other rows with an existing record are passed over silently and i is
                // not advanced.
                if ("blessingPointRechargeBatch".equals(rebateInfo.getCustName())){
                    errorMessage += "充值失败！交易单号: "+resRebateDomain.getProcessCode()+" 已重复！";
                    break;
                }
            }
        }
        // Balance and duplicate errors are returned before any clear record is written, so nothing
        // is sent when the first loop stops on them.
        if (StringUtils.isNotBlank(errorMessage)){
            return errorMessage;
        }
        if (StringUtils.isNotBlank(resultMsg)) {
            // The message is the looked-up code plus its own suffix, repeated, then the suffix
            // again; for custCode "C1" the result is "C1: 用户不存在C1: 用户不存在用户不存在".
            resultMsg = resultMsg + resultMsg + "用户不存在";
            return resultMsg;
        }

        // Numbering here starts at 1 and advances on every row, while the check loop's i advances
        // only when no clear record was found, so the opcodes checked and the opcodes written can
        // differ once a row is skipped.
        int flag = 1;
        StringBuilder sb = new StringBuilder();
        // 新增发送记录
        for (ResRebateDomain.RebateInfo rebateInfo : resRebateDomain.getRebateInfo()) {
            // Every row of the second loop is expected to have been looked up in the first; a
            // custCode with no entry here would give a null user.
            UmUserinfoDomain userinfoDomain = umUserinfoMap.get(rebateInfo.getCustCode());

            RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
            rebUpointsClearDomain.setUpointsClearDirection("0");
            rebUpointsClearDomain.setUpointsClearOpcode(resRebateDomain.getProcessCode() + "-" + flag);
            rebUpointsClearDomain.setTenantCode("568457092274532359");
            rebUpointsClearDomain.setUpointsClearNum(rebateInfo.getRebateAccount());
            rebUpointsClearDomain.setMemberCode(userinfoDomain.getUserinfoCode());
            rebUpointsClearDomain.setMemberName(userinfoDomain.getUserinfoCompname());
            rebUpointsClearDomain.setUpointsClearOpmark(rebateInfo.getRebateName());
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("rebUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));

            // Each row is sent on its own call; failures are collected per customer and do not
            // stop the remaining rows, so a partial batch can be written.
            String str = internalInvoke("reb.upointsClear.saveSendUpointsClearToOcode", pmap);
            if (!"success".equals(str)) {
                sb.append("用户：").append(rebateInfo.getCustCode()).append("处理失败！;\t\n");
            }
            flag++;
        }
        if (StringUtils.isNotBlank(sb.toString())) {
            return sb.toString();
        }
        // Null means every row was sent; any non-null string is an error message.
        return null;
    }

    @Override
    public HtmlJsonReBean resProjectPrice(String data) throws Exception {
        logger.info(SYS_CODE + ".resProjectPrice.param", null);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".resProjectPrice.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        ResProjectPriceDomain resProjectPriceDomain = JsonUtil.buildNormalBinder().getJsonToObject(data, ResProjectPriceDomain.class);

        // An empty goods list is rejected here, so the later isNotEmpty check always holds.
        if (null == resProjectPriceDomain||ListUtil.isEmpty(resProjectPriceDomain.getGoodsInfo())) {
            logger.error(SYS_CODE + ".resProjectPrice.toObj.null:", "toObj null");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "toObj null", null);
        }

        List<String> errorList = new ArrayList<>();
        String proType = resProjectPriceDomain.getProType();
        // Requests are capped at 200 goods rows; 201 rows are refused before any price is written.
        if (ListUtil.isNotEmpty(resProjectPriceDomain.getGoodsInfo()) && resProjectPriceDomain.getGoodsInfo().size() > 200) {
            logger.error(SYS_CODE + ".resProjectPrice.param.getGoodsInfo:", "resProjectPriceDomain.getGoodsInfo().size()");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "单次提交不能超过200条", null);
        }

        // Companies, departments and channels are loaded once and reused for every goods row,
        // rather than queried per row.
        List<OrgCompany> orgCompanyList = getOrgCompanyList();
        List<OrgDepart> orgDepartList = getOrgDepartList();
        /*查询渠道信息*/
        List<DisChannelReDomain> disChannelList = getDisChannelList();

        for (GoodsInfoDomain goodsInfo : resProjectPriceDomain.getGoodsInfo()) {
            // A row whose channel cannot be resolved, or whose goods are not found in that
            // channel, is recorded as an error and skipped while the other rows continue, so a
            // reply of "部分商品修改失败" can follow after some prices were already saved.
            DisChannelReDomain disChannelReDomain = newQueryChannelInfoByOrgDepart(goodsInfo.getOrgCode(), goodsInfo.getChannelCode(), orgCompanyList, orgDepartList, disChannelList);
            if (null == disChannelReDomain) {
                logger.error(SYS_CODE + ".resProjectPrice.getGoodsList.null:", goodsInfo.getGoodsCode() + ":渠道不存在");
                errorList.add(goodsInfo.getGoodsCode() + ":渠道不存在");
                continue;
            }
            /*查询渠道信息对应的商品是否存在*/
            List<RsResourceGoodsDomain> channelgoodsList = getGoodsList(goodsInfo.getGoodsCode(), disChannelReDomain.getChannelCode());
            if (ListUtil.isEmpty(channelgoodsList)) {
                logger.error(SYS_CODE + "resProjectPrice.getGoodsList.null:", goodsInfo.getGoodsCode() + ":渠道商品查询为空");
                errorList.add(goodsInfo.getGoodsCode() + ":渠道商品查询为空");
                continue;
            }
            // Only the proType "E" is copied onto each goods row; any other value is left off the
            // row.
            if (StringUtils.isNotBlank(proType) && "E".equals(proType)) {
                goodsInfo.setProType(proType);
            }
            /*根据渠道新增或修改商品价格*/
            Integer[] custTypes = {13};
            for (Integer custType : Arrays.asList(custTypes)) {
                goodsInfo.setCustType(custType);
                goodsInfo.setPriceType("1");
                syncSaveOrUpdateMpPrice(goodsInfo);
            }

        }
        if (ListUtil.isNotEmpty(errorList)) {
            logger.error(SYS_CODE + ".resProjectPrice.errorList.notNull:", "部分商品修改失败" + JsonUtil.buildNormalBinder().toJson(errorList));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "部分商品修改失败", errorList);
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    private String saveOrUpdateMpPrice(GoodsInfoDomain goodsInfo) {
        // Unlike the synchronous version, a missing channel is reported as a message instead of
        // failing on a null channel.
        DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(goodsInfo.getOrgCode(), goodsInfo.getChannelCode());
        if (null == disChannelReDomain) {
            return "未获取到渠道信息";
        }
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("mpriceOpcode", goodsInfo.getGoodsCode());
        paramsMap.put("channelCode", disChannelReDomain.getChannelCode());
        paramsMap.put("channelName", goodsInfo.getOrgCode() + "-" + goodsInfo.getChannelCode());
        paramsMap.put("memberMcode", String.valueOf(goodsInfo.getCustType()));
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<MpMpriceDomain> mpPriceResult = getQueryResutl("mpr.mpMprice.queryMpMpricePage", map, MpMpriceDomain.class);
        // 权重为最新一条已有价格的权重加一
        int weight = 1;
        if (!EmptyUtil.isEmpty(mpPriceResult) && !ListUtil.isEmpty(mpPriceResult.getList())) {
            // The newest price is the one with the largest mpriceId, not the largest weight; e.g.
            // newest weight 4 gives weight 5 for the new row.
            weight += mpPriceResult.getList().stream().max(Comparator.comparing(MpMpriceDomain::getMpriceId))
                    .get().getMpriceWeight().intValue();
        }
        return saveMpPrice(goodsInfo, disChannelReDomain.getChannelCode(), weight);
    }

    private void syncSaveOrUpdateMpPrice(GoodsInfoDomain goodsInfo) {
        // The channel is looked up again here, apart from the check in the caller; a null result
        // would fail on the next use of its channel code.
        DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(goodsInfo.getOrgCode(), goodsInfo.getChannelCode());
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("mpriceOpcode", goodsInfo.getGoodsCode());
        paramsMap.put("channelCode", disChannelReDomain.getChannelCode());
        paramsMap.put("channelName", goodsInfo.getOrgCode() + "-" + goodsInfo.getChannelCode());
        paramsMap.put("memberMcode", String.valueOf(goodsInfo.getCustType()));
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<MpMpriceDomain> mpPriceResult = getQueryResutl("mpr.mpMprice.queryMpMpricePage", map, MpMpriceDomain.class);
        // 权重为最新一条已有价格的权重加一
        int weight = 1;
        if (!EmptyUtil.isEmpty(mpPriceResult) && !ListUtil.isEmpty(mpPriceResult.getList())) {
            weight += mpPriceResult.getList().stream().max(Comparator.comparing(MpMpriceDomain::getMpriceId))
                    .get().getMpriceWeight().intValue();
        }
        // The weight is read before the asynchronous save, so two saves for the same goods and
        // channel made close together can read the same newest row and get the same weight.
        syncSaveMpPrice(goodsInfo,disChannelReDomain.getChannelCode(), weight);
    }
    /*异步保存市场价*/
    private void syncSaveMpPrice(GoodsInfoDomain goodsInfo,String channelCode, int weight) {
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        /*组织mpMpriceDomain*/
        makeMpMprice(goodsInfo, mpMpriceDomain,channelCode, weight);
        Map paramMap = new HashMap<>();
        paramMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
        // The save is fire-and-forget; no result comes back and failures do not reach the caller's
        // error list.
        inAsyncInvoke("mpr.mpMprice.saveMpMprice", paramMap);
    }

    /**
     * True when the start or the end date of the request falls within the existing price's start
     * and end dates, bounds included; a missing date counts as not inside.
     */
    private boolean compareDate(MpMpriceDomain p, GoodsInfoDomain goodsInfo) {
        Date sDate = DateUtils.getDateToString(goodsInfo.getStartTime(), "yyyy-MM-dd");
        Date eDate = DateUtils.getDateToString(goodsInfo.getEndTime(), "yyyy-MM-dd");
        boolean sflag = false;
        boolean eflag = false;
        if (sDate != null) {
            int a = DateUtils.compareDate(p.getMpriceSydate(), sDate);
            int b = DateUtils.compareDate(sDate, p.getMpriceEydate());
            sflag = (a >= 0 && b >= 0);
        }
        if (eDate != null) {
            int a = DateUtils.compareDate(p.getMpriceSydate(), eDate);
            int b = DateUtils.compareDate(eDate, p.getMpriceEydate());
            eflag = (a >= 0 && b >= 0);
        }
        return sflag || eflag;
    }

    private String updateMpPrice(GoodsInfoDomain goodsInfo, MpMpriceDomain mpMpriceDomain, String channelCode, int weight) {
        makeMpMprice(goodsInfo, mpMpriceDomain,channelCode, weight);
        /*更新操作*/
        Map paramMap = new HashMap<>();
        paramMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
        String saveResult = internalInvoke("mpr.mpMprice.updateMpMprice", paramMap);
        logger.info(SYS_CODE + ".updateMpPrice：", saveResult);
        // The update result is only logged; callers always get null.
        return null;
    }
    private String delMpPrice(MpMpriceDomain mpMpriceDomain) {

        /*调用删除*/
        Map paramMap = new HashMap<>();
        paramMap.put("mpriceId", mpMpriceDomain.getMpriceId());
        String saveResult = internalInvoke("mpr.mpMprice.deleteMpMprice", paramMap);
        logger.info(SYS_CODE + ".delMpPrice：", saveResult);
        // The delete result is only logged; callers always get null.
        return null;
    }

    private String saveMpPrice(GoodsInfoDomain goodsInfo, String channelCode, int weight) {

        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        /*组织mpMpriceDomain*/
        makeMpMprice(goodsInfo, mpMpriceDomain,channelCode, weight);
        Map paramMap = new HashMap<>();
        paramMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));

        String saveResult = internalInvoke("mpr.mpMprice.saveMpMprice", paramMap);
        logger.info(SYS_CODE + ".saveMpPrice：", saveResult);
        // The save result is only logged; callers always get null even if the save failed.
        return null;
    }

}
