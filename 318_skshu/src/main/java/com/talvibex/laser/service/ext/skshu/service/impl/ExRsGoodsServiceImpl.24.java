package com.talvibex.laser.service.ext.skshu.service.impl;

import com.alibaba.nacos.client.naming.utils.CollectionUtils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.pm.PmPromotionComboDomain;
import com.talvibex.laser.service.ext.skshu.domain.pm.PmPromotionDomain;
import com.talvibex.laser.service.ext.skshu.domain.pm.PmPromotionRangelistDomain;
import com.talvibex.laser.service.ext.skshu.domain.pm.PmPromotionRulesDomain;
import com.talvibex.laser.service.ext.skshu.domain.pm.PmPromotionTypeDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.model.PmPromotionType;
import com.talvibex.laser.service.ext.skshu.model.SksStartupFeeRules;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

    @Autowired
    private SksStartupFeeRulesServiceImpl sksStartupFeeRulesService;


    @Override
    public String sendDeleteRuleOne(String requestid, String tenantCode)
    {
        logger.error("SKS.RsGoodsBaseServicesendDeleteRuleOne",requestid+"=="+ tenantCode);
        // Both the request id and the tenant are required. A blank value in either returns an
        // error without any lookup.
        if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
            return makeErrorReturn(null, "数据为空");
        }
        SksStartupFeeRules sksStartupFeeRules=sksStartupFeeRulesService.getstartupfeerulesByCode(tenantCode, requestid);
        // An unknown request id is reported as a failed delete instead of deleting nothing
        // silently.
        if (null == sksStartupFeeRules) {
            return makeErrorReturn(requestid, "删除失败"+requestid+"不存在");
        }
        try {
            sksStartupFeeRulesService.deletestartupfeerulesByCode(tenantCode,requestid);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteRuleOne.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        }  catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteRuleOne.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }
    /**保存单个促销数据
     *
     * @param resStream 促销数据
     * @param tenantCode 租户编码
     * @return 处理结果
     */
    @Override
    public String sendSavePromotion(Map<String,Object> resStream,String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSavePromotion.map",JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        PmPromotionDomain pmPromotionDomain=(PmPromotionDomain)JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), PmPromotionDomain.class);

        // 设置默认推广类型
        if (StringUtils.isBlank(pmPromotionDomain.getPromotionInType())) {
            pmPromotionDomain.setPromotionInType("0");
        }
        //处理一体化推广附加值，将页面传入的分类树，转换成后台的分类树
        if(StringUtils.isNotBlank(pmPromotionDomain.getPromotionOcode())&&"一体化".equals(pmPromotionDomain.getPromotionOcode())){
            processAddcxdzxl(pmPromotionDomain);
        }
        // With no ocode, a top-level promotion type is required. Its addcxdzxl is rebuilt from
        // scratch, so keys other than the three classtree keys are dropped.
        if(StringUtils.isBlank(pmPromotionDomain.getPromotionOcode())){
            PmPromotionType pmPromotionType=pmPromotionDomain.getPmPromotionType();
            if (null==pmPromotionType){
                logger.error("SKS.RsGoodsBaseService.sendSavePromotion.q", "is null pmPromotionType");
                return makeErrorReturn(pmPromotionDomain.getPromotionCode(), "数据为空!");
            }
            String addcxdzxl=pmPromotionType.getAddcxdzxl();
            //需要校验是否存在对应的分类数据,并转化成新的json
            if (StringUtils.isNotBlank(addcxdzxl)){
                Map<String, String> map=(Map) JsonUtil.buildNonNullBinder().getJsonToMap(addcxdzxl,String.class, String.class);
                if (MapUtil.isNotEmpty(map)){
                    Map<String, Object> mapstr=new HashMap<>();
                    if (StringUtils.isNotBlank(map.get("classtreeShopcode"))){
                        // Codes are looked up exactly as split, without trimming, so "a, b" looks
                        // up " b". convertClasstreeField trims each code instead.
                        List<String> stringList = Arrays.asList(map.get("classtreeShopcode").split(","));
                        if (ListUtil.isNotEmpty(stringList)){
                            List<String> str = new ArrayList<>();
                            for (String string:stringList){
                                RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string,pmPromotionDomain.getTenantCode());
                                if (null==classtreeDomain){
                                    logger.error("SKS.RsGoodsBaseService.sendSavePromotion.checkClassTree.stringList", string);
                                    return makeErrorReturn(pmPromotionDomain.getPromotionCode(), string+"后台大类未维护全");
                                }
                                str.add(classtreeDomain.getClasstreeCode());
                            }
                            mapstr.put("classtreeShopcode",String.join(",",str));
                        }
                    }
                    if (StringUtils.isNotBlank(map.get("classtreeShopname"))){
                        List<String> stringList = Arrays.asList(map.get("classtreeShopname").split(","));
                        if (ListUtil.isNotEmpty(stringList)){
                            List<String> str = new ArrayList<>();
                            for (String string:stringList){
                                RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string,pmPromotionDomain.getTenantCode());
                                if (null==classtreeDomain){
                                    logger.error("SKS.RsGoodsBaseService.sendSavePromotion.checkClassTree.stringList.1", string);
                                    return makeErrorReturn(pmPromotionDomain.getPromotionCode(), string+"后台中类未维护全");
                                }
                                str.add(classtreeDomain.getClasstreeCode());
                            }
                            mapstr.put("classtreeShopname",String.join(",",str));
                        }
                    }
                    if (StringUtils.isNotBlank(map.get("classtreeCode"))){
                        List<String> stringList = Arrays.asList(map.get("classtreeCode").split(","));
                        if (ListUtil.isNotEmpty(stringList)){
                            List<String> str = new ArrayList<>();
                            for (String string:stringList){
                                RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string,pmPromotionDomain.getTenantCode());
                                if (null==classtreeDomain){
                                    logger.error("SKS.RsGoodsBaseService.sendSavePromotion.checkClassTree.stringList.2", string);
                                    return makeErrorReturn(pmPromotionDomain.getPromotionCode(), string+"后台小类未维护全");
                                }
                                str.add(classtreeDomain.getClasstreeCode());
                            }
                            mapstr.put("classtreeCode",String.join(",",str));
                        }
                    }
                    // The new JSON holds only the keys that were present and non-blank. It is
                    // written back only if every listed code resolved, because any miss returns
                    // before this point.
                    pmPromotionType.setAddcxdzxl(JsonUtil.buildNormalBinder().toJson(mapstr));
                }
            }
        }

        // Validation runs after the addcxdzxl conversion, so checkPmMap sees the converted codes.
        // It also runs before the range conversion, so it sees the incoming range codes.
        String msg = checkPmMap(pmPromotionDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSavePromotion.msg");
            return makeErrorReturn(pmPromotionDomain.getPromotionCode(), msg);
        }

        // 查找分类，并将 range 对应的 code 转换为新的 code（只针对 op_url 是 classtreeCode、classtreeShopname 或 classtreeShopcode 的情况）
        if(ListUtil.isNotEmpty(pmPromotionDomain.getPmPromotionRangeList())){
            // The original range code is kept in goodsCode before rangeCode is replaced. A range
            // whose opurl is none of the three classtree kinds is left untouched.
            for (PmPromotionRangelistDomain pmPromotionRangelist : pmPromotionDomain.getPmPromotionRangeList()) {
                if ("classtreeCode".equals(pmPromotionRangelist.getPprlOpurl())) {
                    RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(pmPromotionRangelist.getRangeCode(),pmPromotionDomain.getTenantCode());
                    if (null == classtreeDomain) {
                        logger.error("SKS.RsGoodsBaseService.sendSavePromotion.checkClassTree.oneClassifyCode", pmPromotionRangelist.getRangeCode());
                        return makeErrorReturn(pmPromotionDomain.getPromotionCode(), pmPromotionRangelist.getRangeCode()+"后台小类未维护全");
                    }
                    pmPromotionRangelist.setGoodsCode(pmPromotionRangelist.getRangeCode());
                    pmPromotionRangelist.setRangeCode(classtreeDomain.getClasstreeCode()); // 替换原来的 rangeCode 为新的 classtreeCode
                }
                // 处理同样的逻辑
                if ("classtreeShopname".equals(pmPromotionRangelist.getPprlOpurl())) {
                    RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(pmPromotionRangelist.getRangeCode(),pmPromotionDomain.getTenantCode());
                    if (null == classtreeDomain) {
                        logger.error("SKS.RsGoodsBaseService.sendSavePromotion.checkClassTree.oneClassifyCode", pmPromotionRangelist.getRangeCode());
                        return makeErrorReturn(pmPromotionDomain.getPromotionCode(), pmPromotionRangelist.getRangeCode()+"后台中类未维护全");
                    }
                    pmPromotionRangelist.setGoodsCode(pmPromotionRangelist.getRangeCode());
                    pmPromotionRangelist.setRangeCode(classtreeDomain.getClasstreeCode()); // 替换
                }
                if ("classtreeShopcode".equals(pmPromotionRangelist.getPprlOpurl())) {
                    RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(pmPromotionRangelist.getRangeCode(),pmPromotionDomain.getTenantCode());
                    if (null == classtreeDomain) {
                        logger.error("SKS.RsGoodsBaseService.sendSavePromotion.checkClassTree.oneClassifyCode", pmPromotionRangelist.getRangeCode());
                        return makeErrorReturn(pmPromotionDomain.getPromotionCode(), pmPromotionRangelist.getRangeCode()+"后台大类未维护全");
                    }
                    pmPromotionRangelist.setGoodsCode(pmPromotionRangelist.getRangeCode());
                    pmPromotionRangelist.setRangeCode(classtreeDomain.getClasstreeCode()); // 替换
                }
            }
        }


        // The tenant is set only here, after the classtree lookups above have already used the
        // tenant code from the request body. The batch path sets it first instead.
        pmPromotionDomain.setTenantCode(tenantCode);
        // 调整结束时间
        Calendar calendar = Calendar.getInstance();

        // Calendar.add shifts the time rather than setting it, so an end time of midnight becomes
        // 23:59:59 of the same day. An end time of 10:00 would become 09:59:59 of the next day, so
        // this only lands on the end of the day when the incoming time is midnight.
        calendar.setTime(pmPromotionDomain.getPromotionEndtime());
        calendar.add(Calendar.HOUR_OF_DAY, 23);
        calendar.add(Calendar.MINUTE, 59);
        calendar.add(Calendar.SECOND, 59);
        pmPromotionDomain.setPromotionEndtime(calendar.getTime());

        // 新增或更新促销并返回结果
        logger.error("SKS.RsGoodsBaseService.sendSavePromotion.pmPromotionDomain", JsonUtil.buildNormalBinder().toJson(pmPromotionDomain));
        try{
            // The promotion code is the upsert key. An existing record donates its id so the
            // update targets it, otherwise a new record is saved.
            PmPromotionDomain pmPromotionDomain1 = getPromotionByCodeMain(pmPromotionDomain.getPromotionCode(), tenantCode);
            if(null == pmPromotionDomain1){
                savePromotion(pmPromotionDomain);
            }else {
                pmPromotionDomain.setPromotionId(pmPromotionDomain1.getPromotionId());
                updatePromotion(pmPromotionDomain);
            }
            return makeSuccessReturn(pmPromotionDomain.getPromotionCode());
        } catch (ApiException e){
            logger.error("SKS.RsGoodsBaseService.sendSavePromotion.e",  e);
            return makeErrorReturn(pmPromotionDomain.getPromotionCode(), e.getErrMsg());
        }catch (Exception e){
            logger.error("SKS.RsGoodsBaseService.sendSavePromotion.e1",  e);
            return makeErrorReturn(pmPromotionDomain.getPromotionCode(), e.getMessage());
        }

    }
    /**
     * 批量保存促销数据，逐条处理并汇总结果
     * @param resStream JSON数组字符串
     * @param tenantCode 租户编码
     * @return 处理结果（有失败时返回失败列表）
     */
    @Override
    public String sendSavePromotionList(String resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSavePromotion.map", resStream);

        // 基础入参校验
        if (StringUtils.isBlank(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "请求数据或租户编码为空");
        }

        // 解析JSON数组为DomainList
        List<PmPromotionDomain> pmPromotionDomainList = new ArrayList<>();
        // A body that is not a JSON array of promotions is rejected as a whole. No item is saved
        // in that case.
        try {
            // 解析JSON数组为PmPromotionDomain列表
            pmPromotionDomainList = (List) JsonUtil.buildNonDefaultBinder()
                    .getJsonToList(resStream, PmPromotionDomain.class);
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSavePromotion.parseListError", e);
            return makeErrorReturn(null, "JSON 解析失败: " + e.getMessage());
        }

        // 校验解析结果
        if (CollectionUtils.isEmpty(pmPromotionDomainList)) {
            return makeErrorReturn(null, "促销数据列表为空");
        }

        // 批量处理：记录成功/失败列表
        List<String> successCodes = new ArrayList<>();
        List<Map<String, String>> errorList = new ArrayList<>();

        // 逐条处理
        for (PmPromotionDomain pmPromotionDomain : pmPromotionDomainList) {
            try {
                // 给每个促销数据始终设置租户编码
                pmPromotionDomain.setTenantCode(tenantCode);

                // 1. 设置默认推广类型
                if (StringUtils.isBlank(pmPromotionDomain.getPromotionInType())) {
                    pmPromotionDomain.setPromotionInType("0");
                }

                // 2. 促销类型附加值中的分类编码转换
                processAddcxdzxl(pmPromotionDomain);

                // 3. 基础校验
                String checkMsg = checkPmMap(pmPromotionDomain);
                if (StringUtils.isNotBlank(checkMsg)) {
                    // Thrown rather than returned, so the validation message is reported through
                    // the same per-item error record as other failures.
                    throw new IllegalArgumentException(checkMsg);
                }


                // 4. 范围列表处理（分类编码转换）
                processPromotionRangeList(pmPromotionDomain);

                // 5. 调整结束时间（23:59:59）
                adjustEndTime(pmPromotionDomain);

                // 6. 新增/更新逻辑（存在则更新，否则保存）
                PmPromotionDomain existing = getPromotionByCodeMain(pmPromotionDomain.getPromotionCode(), tenantCode);
                if (existing == null) {
                    savePromotion(pmPromotionDomain);
                } else {
                    pmPromotionDomain.setPromotionId(existing.getPromotionId());
                    updatePromotion(pmPromotionDomain);
                }

                // 7. 记录成功
                successCodes.add(pmPromotionDomain.getPromotionCode());

            } catch (Exception e) {
                // 单个失败不影响其他，记录错误信息
                String code = (pmPromotionDomain != null && pmPromotionDomain.getPromotionCode() != null)
                        ? pmPromotionDomain.getPromotionCode() : "UNKNOWN";
                // ApiException is read through getErrMsg, and other exceptions through getMessage.
                // The message may therefore be null for exceptions created without one.
                String errorMsg = (e instanceof ApiException) ? ((ApiException) e).getErrMsg() : e.getMessage();
                logger.error("SKS.RsGoodsBaseService.sendSavePromotion.batchItemError.code=" + code, e);

                Map<String, String> error = new HashMap<>();
                error.put("promotionCode", code);
                error.put("errorMsg", errorMsg);
                errorList.add(error);
            }

        }

        System.out.println(JsonUtil.buildNormalBinder().toJson(pmPromotionDomainList));

        // 封装批量处理结果
        Map<String, Object> result = new HashMap<>();
        result.put("successCount", successCodes.size());
        result.put("successCodes", successCodes);
        result.put("errorCount", errorList.size());
        result.put("errors", errorList);

        // 根据失败数判断是否返回成功（全部成功则makeSuccessReturn，否则返回失败信息）
        if (!errorList.isEmpty()) {
            return makeErrorReturn("500", JsonUtil.buildNormalBinder().toJson(errorList));
        }
        return makeSuccessReturn(JsonUtil.buildNormalBinder().toJson(errorList));
    }

    /**
     * Collects the types from combos and from rules nested under ranges first, then converts each
     * type's addcxdzxl in place. Null combos, ranges, rules and types are skipped.
     */
    private void processAddcxdzxl(PmPromotionDomain pmPromotionDomain) {
        List<PmPromotionTypeDomain> typeList = new ArrayList<>();

        // 收集所有非空的促销类型对象（先不转换）
        if (ListUtil.isNotEmpty(pmPromotionDomain.getPmPromotionComboList())) {
            for (PmPromotionComboDomain combo : pmPromotionDomain.getPmPromotionComboList()) {
                if (combo != null && combo.getPmPromotionType() != null) {
                    typeList.add(combo.getPmPromotionType());
                }
            }
        }

        if (ListUtil.isNotEmpty(pmPromotionDomain.getPmPromotionRangeList())) {
            for (PmPromotionRangelistDomain range : pmPromotionDomain.getPmPromotionRangeList()) {
                if (range != null && !ListUtil.isEmpty(range.getPmPromotionRulesDomainList())) {
                    for (PmPromotionRulesDomain rule : range.getPmPromotionRulesDomainList()) {
                        if (rule != null && rule.getPmPromotionType() != null) {
                            typeList.add(rule.getPmPromotionType());
                        }
                    }
                }
            }
        }

        // 统一处理每个促销类型
        for (PmPromotionTypeDomain type : typeList) {
            String addcxdzxl = type.getAddcxdzxl();
            // A blank addcxdzxl and a JSON map that parses to empty are both left unchanged.
            if (StringUtils.isBlank(addcxdzxl)) {
                continue;
            }

            // Any lookup miss or parse error is rethrown as a RuntimeException wrapping the
            // original. In the batch loop, getMessage of that wrapper is what gets recorded.
            try {
                // 解析原始 JSON（期望是 Map<String, String>，其中 value 是逗号分隔的字符串）
                Map<String, String> map = (Map) JsonUtil.buildNonNullBinder()
                        .getJsonToMap(addcxdzxl, String.class, String.class);

                if (MapUtil.isEmpty(map)) {
                    continue;
                }

                // 新建目标 Map，用于存放映射后的值
                Map<String, Object> newMap = new HashMap<>();

                // 需要处理的字段：json key -> 层级名称（用于错误提示）
                convertClasstreeField(map, newMap, "classtreeShopcode", pmPromotionDomain.getTenantCode(), "大类");
                convertClasstreeField(map, newMap, "classtreeShopname", pmPromotionDomain.getTenantCode(), "中类");
                convertClasstreeField(map, newMap, "classtreeCode", pmPromotionDomain.getTenantCode(), "小类");

                // 序列化新 Map 到 addcxdzxl
                type.setAddcxdzxl(JsonUtil.buildNormalBinder().toJson(newMap));

            } catch (Exception e) {
                // JSON 解析失败或转换异常
                logger.info("解析 addcxdzxl 失败，tenant={}, originalJson={}" + pmPromotionDomain.getTenantCode()+"参数"+addcxdzxl, e);
                throw new RuntimeException("解析促销类型中的分类树配置失败", e);
            }
        }
    }

    /**
     * 通用方法：将 srcMap[key] 中的逗号分隔的分类编码（如后台编码）转换为标准 ClasstreeCode，
     * 并存入 targetMap。若任一编码无效，则抛出异常。
     */
    private void convertClasstreeField(
            Map<String, String> srcMap,
            Map<String, Object> targetMap,
            String key,
            String tenantCode,
            String levelName
    ) {
        // Each comma-separated code is trimmed and resolved for the tenant. The resolved codes are
        // joined back in the same order. For example, "A, B" becomes "X,Y" when A resolves to X
        // and B resolves to Y.
        String value = srcMap.get(key);
        if (StringUtils.isNotBlank(value)) {
            List<String> codes = Arrays.asList(value.split(","));
            List<String> validCodes = new ArrayList<>();

            for (String code : codes) {
                RsClasstreeDomain domain = getRsClasstreeByCode(code.trim(), tenantCode);
                // A single unknown code aborts the whole field, and the target map is not touched
                // for this key.
                if (domain == null) {
                    throw new IllegalArgumentException(code + " 后台" + levelName + "未维护全");
                }
                validCodes.add(domain.getClasstreeCode());
            }

            targetMap.put(key, String.join(",", validCodes));
        }
        // 若 value 为空，则不 put 到 targetMap
    }
    /**
     * 辅助方法：处理促销范围列表（分类编码转换）
     */
    private void processPromotionRangeList(PmPromotionDomain pmPromotionDomain) {
        if (ListUtil.isEmpty(pmPromotionDomain.getPmPromotionRangeList())) {
            return;
        }
        for (PmPromotionRangelistDomain range : pmPromotionDomain.getPmPromotionRangeList()) {
            String opUrl = range.getPprlOpurl();
            String rangeCode = range.getRangeCode();

            // 仅处理三种分类编码类型
            if ("classtreeCode".equals(opUrl)
                    || "classtreeShopname".equals(opUrl)
                    || "classtreeShopcode".equals(opUrl)) {

                RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rangeCode, pmPromotionDomain.getTenantCode());
                if (classtreeDomain == null) {
                    String level = "classtreeCode".equals(opUrl) ? "小类" :
                            "classtreeShopname".equals(opUrl) ? "中类" : "大类";
                    throw new IllegalArgumentException(rangeCode + " 后台" + level + "未维护全");
                }

                // 保存原始编码并替换为系统内部编码
                range.setGoodsCode(rangeCode);
                range.setRangeCode(classtreeDomain.getClasstreeCode());
            }
        }
    }
    /**
     * 辅助方法：调整结束时间为 23:59:59
     */
    private void adjustEndTime(PmPromotionDomain domain) {
        // A missing end time is left as is, so the promotion keeps a null end time instead of
        // failing here.
        if (domain.getPromotionEndtime() == null) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(domain.getPromotionEndtime());
        // Unlike the single-save path, this sets the fields, so any time of day on the given date
        // becomes 23:59:59.999 of that date. For example, a date at 10:15 becomes 23:59:59.999 on
        // the same day.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        domain.setPromotionEndtime(cal.getTime());
    }
}
