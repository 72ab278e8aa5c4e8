/*
 * Turns goods, SKU, category and image requests into channel calls named by "cmc.disGoods.*" api
 * codes, and leaves the build and send steps to hooks that each channel subclass supplies. Most
 * public methods check their inputs, pack a map with the api code, the inputs, memberCode and
 * tenantCode, and hand it to the inherited sendCall. buildComParam and sendComParam pick a hook by
 * api code: category codes go to the goods-class hooks, a fixed set of codes goes to
 * sendComSaveExtGoods, and the rest go to the goods hooks. Before dispatching, sendComParam skips
 * any shop named in the exclusion dictionary entry. Protected helpers write external codes,
 * category mappings, file codes and SKU attributes back through internalInvoke for subclasses to
 * use, and importVopGoods runs the lookup, build, sign and send sequence inline for synchronous
 * imports.
 */
package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.api.DisGoodsService;
import com.talvibex.laser.service.ext.channel.discom.domain.CheckGoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistDomain;
import com.talvibex.laser.service.distribution.model.DisDictionary;
import com.talvibex.laser.service.distribution.domain.DisDictionaryDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.ImageBean;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.vo.HtmlJsonReBean;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道商品基类
 */
public abstract class DisGoodsBaseService extends DisBaseServiceImpl implements DisGoodsService {

    /**
     * Prefix for every log key written by this class, so an entry reads like
     * "cmc.DisGoodsBaseService.sendComParam.excStr.n". The field is neither static nor final, so
     * each instance holds its own copy.
     */
    private String SYS_CODE = "cmc" + ".DisGoodsBaseService";

    /**
     * Chooses which subclass hook builds the outgoing request map. The seven category codes listed
     * here, including querySendClass, go to buildComGoodsClassParam. Every other code, such as
     * "cmc.disGoods.saveSendGoods" or "cmc.disGoods.sendgetImportGoods", falls through to
     * buildComGoodsParam. A blank code is logged and yields null, so callers must treat null as
     * "nothing built". All five arguments are forwarded unchanged, so each hook sees exactly what
     * the caller passed.
     */
    @Override
    public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        if(StringUtils.isBlank(channelApiCode)){
            logger.error(SYS_CODE + ".buildComParam.channelApiCode");
            return null;
        }
        // Each comparison calls equals on the literal, so matching is exact and case-sensitive and
        // a null code cannot get this far. A code such as "cmc.disGoods.SaveSendGoodsClass" with a
        // capital S would miss every branch and go to the goods builder.
        if("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)){
            return buildComGoodsClassParam(channelApiCode, disChannel, sendParam, configMap,param);
        }else if("cmc.disGoods.delSendGoodsClass".equals(channelApiCode)){
            return buildComGoodsClassParam(channelApiCode, disChannel, sendParam, configMap,param);
        }else if("cmc.disGoods.updateSendGoodsClass".equals(channelApiCode)){
            return buildComGoodsClassParam(channelApiCode, disChannel, sendParam, configMap,param);
        }else if("cmc.disGoods.updateSendClassCodeByName".equals(channelApiCode)){
            return buildComGoodsClassParam(channelApiCode, disChannel, sendParam, configMap,param);
        }else if("cmc.disGoods.updateSendGoodsClassSort".equals(channelApiCode)){
            return buildComGoodsClassParam(channelApiCode, disChannel, sendParam, configMap,param);
        }else if("cmc.disGoods.getSendGoodsClass".equals(channelApiCode)){
            return buildComGoodsClassParam(channelApiCode, disChannel, sendParam, configMap,param);
        } else if ("cmc.disGoods.querySendClass".equals(channelApiCode)) {
            return buildComGoodsClassParam(channelApiCode, disChannel, sendParam, configMap, param);
        }
        // Default branch: any code not listed above, unknown ones included, is built as a goods
        // request rather than rejected.
        return buildComGoodsParam(channelApiCode, disChannel, sendParam, configMap,param);
    }

    /**
     * Reads the shop exclusion list from the distribution dictionary entry with type "exclude",
     * goods key "excludeCode" and value "0" for this tenant and channel. A blank or missing entry
     * is logged at debug level and comes back as null, so both callers test isNotBlank before
     * matching. When present, the text is a comma-separated list of shop ids that isExcShopping
     * checks.
     */
    protected String getExcShopping(String tenantCode, String channelCode){
        String shoppingIdStr = getDictionaryValue(tenantCode, channelCode, "exclude","excludeCode", "0");
        if(StringUtils.isBlank(shoppingIdStr)){
            logger.debug(SYS_CODE + ".getExcShopping.shoppingIdStr", channelCode + "-0-" + tenantCode);
            return null;
        }
        return shoppingIdStr;
    }

    /**
     * Splits the exclusion text on commas, trims each piece and compares it to shopId with equals.
     * With excStr " 7 , 12" and shopId "12", the second piece trims to "12" and matches, so the
     * result is true; shopId "1" matches nothing and gives false. Empty pieces, as in "3,,4",
     * become "" and never equal a non-blank id. shopId itself is not trimmed, and it must be
     * non-null, which both callers ensure by checking isNotBlank first.
     */
    private boolean isExcShopping(String excStr, String shopId) {
        for (String exc : excStr.split(",")) {
            if (shopId.equals(exc.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 校验店铺，不需处理返回 SUCCESS
     *
     * @param channelApiCode
     * @param disChannel
     * @param sendhttpParam
     * @return
     */
    @Override
    public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        // Applies the shop exclusion check, then forwards the prepared request to the send hook
        // chosen by api code. A shop named in the exclusion entry stops here with "SUCCESS", so
        // the caller sees success although no channel call is made. A blank api code returns null.
        // param must be non-null because it is read for "shoppingId". disChannel must be non-null
        // on every path past the first check, because the exclusion branch and the missing-shop
        // log both read its tenant and channel codes.
        if(StringUtils.isBlank(channelApiCode)){
            logger.error(SYS_CODE + ".sendComParam.channelApiCode");
            return null;
        }
        // The value under "shoppingId" is cast to String, so it must be a String or absent. If the
        // key is missing, shopId stays null and the exclusion check is skipped.
        String shopId = null == param.get("shoppingId") ? null : (String) param.get("shoppingId");
        if(StringUtils.isNotBlank(shopId)) {
            String excStr = getExcShopping(disChannel.getTenantCode(), disChannel.getChannelCode());
            // The exclusion string is split on commas and each id is matched exactly. Shop
            // "12" does not count as excluded when the string is "3,123".
            if(StringUtils.isNotBlank(excStr) && isExcShopping(excStr, shopId)){
                logger.error(SYS_CODE + ".sendComParam.excStr.n", excStr + "-" + disChannel.getTenantCode() +"-" + disChannel.getChannelCode());
                // Returning here means none of the send hooks below runs for an excluded shop.
                return "SUCCESS";
            }else{
                logger.error(SYS_CODE + ".sendComParam.excStr.y", excStr + "-" + disChannel.getTenantCode() +"-" + disChannel.getChannelCode());
            }
        }else{
            // Requests that carry no shop id are not filtered; they are logged and go straight to
            // dispatch.
            logger.error(SYS_CODE + ".sendComParam.excStr.shopId", disChannel.getTenantCode() +"-" + disChannel.getChannelCode());
        }
        // Six category codes go to sendComSaveGoodsClass. querySendClass is not among them, unlike
        // in buildComParam, so it reaches the final else and is sent through sendComSaveGoods.
        if ("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)) {
            return sendComSaveGoodsClass(channelApiCode, disChannel, sendhttpParam, configMap,param);
        } else if ("cmc.disGoods.delSendGoodsClass".equals(channelApiCode)) {
            return sendComSaveGoodsClass(channelApiCode, disChannel, sendhttpParam, configMap,param);
        } else if ("cmc.disGoods.updateSendGoodsClass".equals(channelApiCode)) {
            return sendComSaveGoodsClass(channelApiCode, disChannel, sendhttpParam, configMap,param);
        } else if ("cmc.disGoods.updateSendClassCodeByName".equals(channelApiCode)) {
            return sendComSaveGoodsClass(channelApiCode, disChannel, sendhttpParam, configMap,param);
        } else if ("cmc.disGoods.updateSendGoodsClassSort".equals(channelApiCode)) {
            return sendComSaveGoodsClass(channelApiCode, disChannel, sendhttpParam, configMap,param);
        } else if ("cmc.disGoods.getSendGoodsClass".equals(channelApiCode)) {
            return sendComSaveGoodsClass(channelApiCode, disChannel, sendhttpParam, configMap,param);
        } else if ("cmc.disGoods.sendImportGoods".equals(channelApiCode)) {
            return sendComSaveGoods(channelApiCode, disChannel, sendhttpParam, configMap,param);
        } else if ("cmc.disGoods.sendUpdateInformation".equals(channelApiCode)) {
            logger.error(SYS_CODE + ".sendComSaveGoods" + channelApiCode);
            return sendComSaveGoods(channelApiCode, disChannel, sendhttpParam, configMap, param);
        } else if ("cmc.disGoods.sendCheckSaleGoods".equals(channelApiCode)) {
            logger.error(SYS_CODE + ".sendCheckSaleGoods" + channelApiCode);
            return sendComSaveExtGoods(channelApiCode, disChannel, sendhttpParam, configMap, param);
        } else if ("cmc.disGoods.queryGoodsDetailInfo".equals(channelApiCode)) {
            return sendComSaveExtGoods(channelApiCode, disChannel, sendhttpParam, configMap, param);
        } else if ("cmc.disGoods.sendUpdateGoodsPutOrOffState".equals(channelApiCode)) {
            return sendComSaveExtGoods(channelApiCode, disChannel, sendhttpParam, configMap, param);
        } else if ("cmc.disGoods.sendgetImportGoods".equals(channelApiCode)) {
            return sendComSaveGoods(channelApiCode, disChannel, sendhttpParam, configMap, param);
        } else if ("cmc.disGoods.sendUpdateGoodsNprice".equals(channelApiCode)) {
            return sendComSaveExtGoods(channelApiCode, disChannel, sendhttpParam, configMap, param);
        } else if ("cmc.disGoods.getSendSku".equals(channelApiCode)) {
            return sendComSaveExtGoods(channelApiCode, disChannel, sendhttpParam, configMap, param);
        } else if ("cmc.disGoods.deleteJdMessageByDate".equals(channelApiCode)) {
            logger.info(SYS_CODE + ".deleteJdMessageByDate" + channelApiCode);
            return sendComSaveExtGoods(channelApiCode, disChannel, sendhttpParam, configMap, param);
        }else if ("cmc.disGoods.getupdatePriceByPrice".equals(channelApiCode)) {
            logger.info(SYS_CODE + ".getupdatePriceByPrice" + channelApiCode);
            return sendComSaveGoods(channelApiCode, disChannel, sendhttpParam, configMap,param);
        }else if ("cmc.disGoods.getPrice".equals(channelApiCode)) {
            logger.info(SYS_CODE + ".getPrice" + channelApiCode);
            return sendComSaveGoods(channelApiCode, disChannel, sendhttpParam, configMap, param);
        }else if ("cmc.disGoods.checkAreaLimitList".equals(channelApiCode)) {
            logger.info(SYS_CODE + ".checkAreaLimitList" + channelApiCode);
            return sendComSaveGoods(channelApiCode, disChannel, sendhttpParam, configMap, param);
        }else if ("cmc.disGoods.getSkuStateList".equals(channelApiCode)) {
            logger.info(SYS_CODE + ".getSkuStateList" + channelApiCode);
            return sendComSaveGoods(channelApiCode, disChannel, sendhttpParam, configMap, param);
        }else if ("cmc.disGoods.checkGoods".equals(channelApiCode)) {
            return sendComSaveGoods(channelApiCode, disChannel, sendhttpParam, configMap, param);
        }else if ("cmc.disGoods.orderPredictSkuPromise".equals(channelApiCode)) {
            return sendComSaveGoods(channelApiCode, disChannel, sendhttpParam, configMap, param);
        } else if ("cmc.disGoods.getupdatePrice".equals(channelApiCode)) {
            logger.info(SYS_CODE + ".getupdatePrice" + channelApiCode);
            return sendComSaveGoods(channelApiCode, disChannel, sendhttpParam, configMap, param);
        } else {
            return sendComSaveGoods(channelApiCode, disChannel, sendhttpParam, configMap,param);
        }
    }

    /**
     * 查询分类字典对照值
     *
     * @param dictionaryType
     * @param channelCode
     * @param dictionaryGoods
     * @param value
     * @param tenantCode
     * @return
     */
    protected String getClassDictionaryBvalue(String dictionaryType, String channelCode, String dictionaryGoods,
            String value, String tenantCode) {
        // Looks up the mapped value of one dictionary row by type, channel, goods key and value
        // within a tenant. The five filters are serialized to JSON under the single key "map", the
        // same shape getDictionary uses for queryDictionaryPage. A null response, an unparseable
        // result or an empty list all yield null; otherwise the first row's bvalue is returned.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        String apiCode = "dis.dictionary.queryDictionaryPage";
        paramMap.put("dictionaryType", dictionaryType);
        paramMap.put("channelCode", channelCode);
        paramMap.put("dictionaryGoods", dictionaryGoods);
        paramMap.put("dictionaryValue", value);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> sendmap = new HashMap<String, Object>();
        sendmap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        String result = internalInvoke(apiCode, sendmap);
        if (null == result) {
            return null;
        }
        // The response is first parsed as a raw QueryResult. QueryResult.class carries no element
        // type, so its list is serialized back to JSON and re-parsed with DisDictionary.class,
        // which makes each element a typed DisDictionary before getDictionaryBvalue is called on
        // it.
        QueryResult<DisDictionary> rs = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(result, QueryResult.class);
        if (null == rs) {
            return null;
        }
        List<DisDictionary> dislist = (List) JsonUtil.buildNormalBinder()
                .getJsonToList(JsonUtil.buildNormalBinder().toJson(rs.getList()), DisDictionary.class);
        // When several rows match, get(0) takes whichever the query returned first; no ordering is
        // applied here.
        if (0 == dislist.size() || ListUtil.isEmpty(dislist)) {
            return null;
        }
        return dislist.get(0).getDictionaryBvalue();
    }

    /**
     * 更新SKU渠道版本
     *
     * @param skuNo
     * @param memberCcode
     * @param channelTver
     * @param channelCode
     * @param tenantCode
     */
    protected void updateVerByNo(String skuNo, String memberCcode, Integer channelTver, String channelCode,
            String tenantCode) {
        // A blank skuNo, channelTver or tenantCode is only logged. Execution continues and the
        // update below is still sent with those values; memberCcode and channelCode are not
        // checked at all.
        if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(channelTver) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".updateVerByNo.param",
                    skuNo + "=:=" + memberCcode + "=:=" + channelTver + "=:=" + channelCode + "=:=" + tenantCode);
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The values go into the map as they are, without the JSON wrapping used for dictionary
        // calls, so channelTver stays an Integer.
        String apiCode = "rs.sku.updateVerByNo";
        paramMap.put("skuNo", skuNo);
        paramMap.put("channelCode", channelCode);
        paramMap.put("memberCcode", memberCcode);
        paramMap.put("channelTver", channelTver);
        paramMap.put("tenantCode", tenantCode);
        // The result of internalInvoke is discarded, so the caller cannot see whether the version
        // update took effect.
        internalInvoke(apiCode, paramMap);
    }

    /**
     * 保存分类对照字典
     *
     * @param disChannel
     * @param memberCode
     * @param goodsClassCode
     * @param thirdClassCode
     * @param tenantCode
     */
    protected void saveClassDictionary(DisChannel disChannel, String memberCode, String goodsClassCode,
            String thirdClassCode, String tenantCode) {
        // Stores the mapping from a platform class to a channel category id. disChannel,
        // goodsClassCode, thirdClassCode and tenantCode must all be present or the method returns
        // without saving. memberCode is not checked.
        if (null == disChannel || StringUtils.isBlank(goodsClassCode) || StringUtils.isBlank(thirdClassCode)
                || StringUtils.isBlank(tenantCode)) {
            return;
        }
        DisDictionaryDomain disDictionaryDomain = new DisDictionaryDomain();
        disDictionaryDomain.setChannelCode(disChannel.getChannelCode());
        disDictionaryDomain.setTenantCode(tenantCode);
        disDictionaryDomain.setDictionaryType("RsGoodsClass");
        disDictionaryDomain.setDictionaryName("分类ID");
        disDictionaryDomain.setDictionaryGoods("goodsClassCode");
        // The lookup key joins member and class code with a hyphen: member "M01" and class "C20"
        // give "M01-C20". getCategoryId builds exactly this key when reading, so both sides must
        // keep the same format or saved mappings are never found.
        disDictionaryDomain.setDictionaryValue(memberCode + "-" + goodsClassCode);
        disDictionaryDomain.setDictionaryDisgoods("categoryId");
        // The channel's category id is stored as bvalue, the field that getClassDictionaryBvalue
        // and getDictionary return.
        disDictionaryDomain.setDictionaryBvalue(thirdClassCode);
        String apiCode = "dis.dictionary.saveDictionary";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The domain is serialized to JSON under "disDictionaryDomain". The save result is
        // ignored, so the caller cannot tell whether the mapping was stored.
        paramMap.put("disDictionaryDomain", JsonUtil.buildNormalBinder().toJson(disDictionaryDomain));
        internalInvoke(apiCode, paramMap);
    }

    /**
     * 获取渠道分类ID
     *
     * @param tenantCode
     * @param memberCode
     * @param channelCode
     * @param goodsClassCode
     * @return
     */
    protected String getCategoryId(String tenantCode, String memberCode, String channelCode, String goodsClassCode) {
        // Reads the mapping that saveClassDictionary writes: type "RsGoodsClass", goods key
        // "goodsClassCode", value "member-class". A blank result is logged with channel, member,
        // class and tenant and returned as null. delSendGoodsClass and updateSendGoodsClass stop
        // on null and return an unmapped message. saveSendGoods, batchAddSku, updateSendGoods and
        // updateSendGoodsClassSort send the null categoryId onward.
        String categoryId = getDictionaryValue(tenantCode, channelCode, "RsGoodsClass", "goodsClassCode",
                memberCode + "-" + goodsClassCode);
        if (StringUtils.isBlank(categoryId)) {
            logger.error(SYS_CODE + ".getCategoryId.categoryId",
                    channelCode + "-" + memberCode + "-" + goodsClassCode + "-" + tenantCode);
            return null;
        }
        return categoryId;
    }

    /**
     * Builder hook for the seven category codes that buildComParam routes here; it receives the
     * caller's arguments unchanged.
     */
    public abstract Map<String, Object> buildComGoodsClassParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

    /**
     * 同步分类
     *
     * @param channelApiCode
     * @param disChannel
     * @param sendhttpParam
     * @return
     */
    public abstract String sendComSaveGoodsClass(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param);

    /**
     * Builder hook for every non-category request, unknown codes included, since buildComParam
     * falls back to it.
     */
    public abstract Map<String, Object> buildComGoodsParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

    /**
     * 同步数据
     *
     * @param channelApiCode
     * @param disChannel
     * @param sendhttpParam
     * @return
     */
    public abstract Object sendComSaveExtGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param);

    /**
     * 同步数据
     *
     * @param channelApiCode
     * @param disChannel
     * @param sendhttpParam
     * @return
     */
    public abstract String sendComSaveGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param);

    /**
     * 渠道新增商品分类
     *
     * @param rsGoodsClassDomain
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String saveSendGoodsClass(RsGoodsClassDomain rsGoodsClassDomain,String memberCode, String tenantCode) {
        // The class domain, member and tenant are all required; if any is missing the method
        // returns null without a channel call. No categoryId is looked up here, unlike update and
        // delete, which need an existing mapping.
        if (null == rsGoodsClassDomain || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String channelApiCode = "cmc.disGoods.saveSendGoodsClass";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("rsGoodsClassDomain", rsGoodsClassDomain);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        // The sendCall result is cast to String, so for this code it must be a String or null, or
        // the cast throws ClassCastException. The same cast appears in every sendCall-based method
        // below that returns String.
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 渠道删除商品分类
     *
     * @param goodsClassCode
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String delSendGoodsClass(String goodsClassCode,String memberCode, String tenantCode) {
        // memberCode is not required here, unlike updateSendGoodsClass; string concatenation turns
        // a null member into "null" inside the lookup key. A failed check is logged without the
        // values.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(goodsClassCode)){
        	logger.error(SYS_CODE + ".delSendGoodsClass.param");
            return null;
        }
        String channelCode = getChannelCode();
        String categoryId = getCategoryId(tenantCode, memberCode, channelCode, goodsClassCode);
        // An unmapped class returns a bracketed message, not null. For class C20, member M01,
        // channel CH1 and tenant T1 the result is "【C20-M01-CH1-T1】未对照", so a caller that only
        // tests for null treats this as a normal result.
        if (StringUtils.isBlank(categoryId)) {
            return "【" + goodsClassCode +"-"+ memberCode  +"-"+ channelCode + "-" + tenantCode + "】未对照";
        }
        String channelApiCode = "cmc.disGoods.delSendGoodsClass";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("goodsClassCode", goodsClassCode);
        param.put("categoryId", categoryId);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 渠道更新商品分类
     *
     * @param rsGoodsClassDomain
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String updateSendGoodsClass(RsGoodsClassDomain rsGoodsClassDomain,String memberCode, String tenantCode) {
        if (null == rsGoodsClassDomain || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // The category key comes from the domain's goodsClassCode. A null code is not rejected
        // here and enters the lookup key as the text "null".
        String goodsInCode = rsGoodsClassDomain.getGoodsClassCode();
        String channelCode = getChannelCode();
        String categoryId = getCategoryId(tenantCode, memberCode, channelCode, goodsInCode);
        if (StringUtils.isBlank(categoryId)) {
            return "【" + goodsInCode +"-"+ memberCode  +"-"+ channelCode + "-" + tenantCode + "】未对照";
        }
        String channelApiCode = "cmc.disGoods.updateSendGoodsClass";
        Map<String, Object> param = new HashMap<String, Object>();
        // Both the channel categoryId and the whole domain are passed, so the subclass has the
        // changed fields and the channel-side id to apply them to.
        param.put("categoryId", categoryId);
        param.put("channelApiCode", channelApiCode);
        param.put("rsGoodsClassDomain", rsGoodsClassDomain);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 渠道分类查询
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String querySendClass(Map<String, Object> map, String memberCode, String tenantCode) {
        // Both checks return null without logging. The caller's map is copied into a new map, so
        // the keys added here never change the caller's map.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.querySendClass";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        // putAll runs after channelApiCode is set, so a "channelApiCode" entry in the caller's map
        // replaces it. memberCode and tenantCode are put afterwards and always override the map's
        // own values. Every map-based sender below uses the same order.
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 渠道查询商品
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String querySendGoods(Map<String, Object> map, String memberCode, String tenantCode) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // querySendGoods is not named in either dispatcher, so buildComGoodsParam builds it and
        // sendComSaveGoods sends it.
        String channelApiCode = "cmc.disGoods.querySendGoods";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 修改编码为名称
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String updateSendClassCodeByName(Map<String, Object> map, String memberCode, String tenantCode) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        // updateSendClassCodeByName is a category code in both dispatchers, so
        // buildComGoodsClassParam builds it and sendComSaveGoodsClass sends it.
        String channelApiCode = "cmc.disGoods.updateSendClassCodeByName";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 上传图片
     *
     * @param imageBean
     * @return
     */
    @Override
    public String uploadImage(ImageBean imageBean) {
        // A null bean returns "ERROR" rather than the null the other senders return. The tenant is
        // taken from the bean and no member is involved: sendCall gets null for memberCode and the
        // map has no memberCode key. tenantCode is not checked for blank here.
        if (null == imageBean) {
            return "ERROR";
        }
        String channelApiCode = "cmc.disGoods.uploadImage";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("imageBean", imageBean);
        param.put("tenantCode", imageBean.getTenantCode());
        return (String)sendCall(param, channelApiCode, null, imageBean.getTenantCode());
    }

    /**
     * 新增商品
     *
     * @param rsResourceGoodsReDomain
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String saveSendGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain, String memberCode, String tenantCode) {
        // The failed check logs the three inputs, printing the domain through its toString, before
        // returning null.
        if (null == rsResourceGoodsReDomain || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
        	logger.error(SYS_CODE + ".saveSendGoods.", "===" + rsResourceGoodsReDomain +"===" + memberCode +"===" + tenantCode);
            return null;
        }
        String channelCode = getChannelCode();
        // The category key prefers the shop class tree code and falls back to the platform class
        // tree code. With the shop code blank and the tree code "C20", member M01 is looked up
        // under "M01-C20".
        String goodsInCode = rsResourceGoodsReDomain.getClasstreeShopcode();
        if (StringUtils.isBlank(goodsInCode)) {
            goodsInCode = rsResourceGoodsReDomain.getClasstreeCode();
        }
        // A missing mapping does not stop the save. categoryId is null and HashMap stores the null
        // value, so the subclass receives the key with no value.
        String categoryId = getCategoryId(tenantCode, memberCode, channelCode, goodsInCode);

        String channelApiCode = "cmc.disGoods.saveSendGoods";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("categoryId", categoryId);
        param.put("rsResourceGoodsReDomain", rsResourceGoodsReDomain);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

	/**
     * 批量新增SKU
     *
     * @param rsSkuDomain
     * @param memberCode
     * @param tenantCode
     * @return
     */
    public String batchAddSku(RsSkuDomain rsSkuDomain, String memberCode, String tenantCode) {
        // Resolves the category for a single SKU domain the same way saveSendGoods does, trying
        // the shop code first. A missing mapping still sends, with categoryId null, and bad input
        // is logged with all three values.
        if (null == rsSkuDomain || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".batchAddSku.", "===" + rsSkuDomain +"===" + memberCode +"===" + tenantCode);
            return null;
        }
        String channelCode = getChannelCode();
        String goodsInCode = rsSkuDomain.getClasstreeShopcode();
        if (StringUtils.isBlank(goodsInCode)) {
            goodsInCode = rsSkuDomain.getClasstreeCode();
        }
        String categoryId = getCategoryId(tenantCode, memberCode, channelCode, goodsInCode);

        String channelApiCode = "cmc.disGoods.batchAddSku";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("categoryId", categoryId);
        param.put("rsSkuDomain", rsSkuDomain);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 更新商品
     *
     * @param rsResourceGoodsReDomain
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String updateSendGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain, String memberCode, String tenantCode) {
        // Unlike saveSendGoods, bad input returns null without a log. Unlike updateSendGoodsClass,
        // an unmapped category is not reported, and the request goes out with categoryId null.
        if (null == rsResourceGoodsReDomain || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelCode = getChannelCode();
        String goodsInCode = rsResourceGoodsReDomain.getClasstreeShopcode();
        if (StringUtils.isBlank(goodsInCode)) {
            goodsInCode = rsResourceGoodsReDomain.getClasstreeCode();
        }
        String categoryId = getCategoryId(tenantCode, memberCode, channelCode, goodsInCode);

        String channelApiCode = "cmc.disGoods.updateSendGoods";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("categoryId", categoryId);
        param.put("channelApiCode", channelApiCode);
        param.put("rsResourceGoodsReDomain", rsResourceGoodsReDomain);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 删除商品
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String delSendGoods(Map<String, Object> map, String memberCode, String tenantCode) {
        // The map carries whatever goods identifiers the caller supplies. Only emptiness is
        // checked here, not which keys are present.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }

        String channelApiCode = "cmc.disGoods.delSendGoods";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 删除SKU
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String delSendSku(Map<String, Object> map, String memberCode, String tenantCode) {
        // An empty map, or a blank member or tenant, returns null. Otherwise the SKU identifiers
        // in the map are forwarded untouched for the subclass to read.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.delSendSku";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 保存图片、视图
     *
     * @param disChannel
     * @param fileCode
     * @param fchannelCode
     * @param imageCode
     * @param tenantCode
     */
    protected void saveFileList(DisChannel disChannel,
                      String fileCode, String fchannelCode, String imageCode, String tenantCode) {
        // Stores a channel-side image code against a platform file. disChannel is only checked for
        // null and is not sent. imageCode may be blank and is sent as it is. The fchannelCode
        // written here is the key getFileOcode later queries by.
        if(null == disChannel || StringUtils.isBlank(fileCode) || StringUtils.isBlank(fchannelCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        // The three literal parts join to "fm.file.updateFileOcode".
        String apiCode = "fm" + "." + "file" + "."+"updateFileOcode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("fileCode",fileCode);
        paramMap.put("fchannelCode",fchannelCode);
        paramMap.put("imageCode",imageCode);
        paramMap.put("tenantCode",tenantCode);
        internalInvoke(apiCode, paramMap);
    }

    /**
     * 更新商品对照编码
     *
     * @param disChannel
     * @param channelCode
     * @param goodsNo
     * @param outKey
     * @param outMember
     * @param tenantCode
     */
    protected void saveGoods(DisChannel disChannel, String channelCode,
                              String goodsNo, String goodsCode, String outKey, String tenantCode, String outMember) {
        // Writes the channel's external goods code, outKey, back onto a platform goods record. A
        // missing disChannel, outKey or tenantCode returns without logging. If goodsNo and
        // goodsCode are both blank, the call is logged and skipped.
        if(null == disChannel || StringUtils.isBlank(outKey) || StringUtils.isBlank(tenantCode)){
            return;
        }
        if(StringUtils.isBlank(goodsNo) && StringUtils.isBlank(goodsCode)){
            logger.error(SYS_CODE + ".saveGoods");
            return;
        }
        String apiCode = "rs" + "." + "resourceGoods" + "."+"updateGoodsEocodeByno";
        // goodsCode takes priority. With goodsCode "G1" and goodsNo "N1" the api is
        // updateGoodsEocode; with only goodsNo "N1" it stays updateGoodsEocodeByno. Both
        // identifiers are sent either way, and one may be null.
        if(StringUtils.isNotBlank(goodsCode)) {
            apiCode = "rs" + "." + "resourceGoods" + "." + "updateGoodsEocode";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("goodsCode",goodsCode);
        // The outMember argument travels under the key "memberCcode", and channelCode is the
        // argument, not disChannel's own channel code.
        paramMap.put("memberCcode",outMember);
        paramMap.put("goodsNo",goodsNo);
        paramMap.put("goodsEocode",outKey);
        paramMap.put("channelCode",channelCode);
        paramMap.put("tenantCode",tenantCode);
        internalInvoke(apiCode, paramMap);
    }

    /**
     * 回写商品外部编码
     *
     * @param goodsCode
     * @param outKey
     * @param tenantCode
     */
    protected void saveGoodsByCode(String goodsCode, String outKey, String tenantCode) {
        // Narrower write-back than saveGoods: only goods code, external code and tenant go to
        // rs.resource.sendUpdateGoodsEocode, with no member or channel. Any blank input is logged
        // and the call skipped.
        if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(outKey) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".saveGoodsByCode");
            return;
        }
        String apiCode = "rs" + "." + "resource" + "."+"sendUpdateGoodsEocode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("goodsCode",goodsCode);
        paramMap.put("goodsEocode",outKey);
        paramMap.put("tenantCode",tenantCode);
        internalInvoke(apiCode, paramMap);
    }

    /**
     * 回写SKU外部编码
     *
     * @param skuCode
     * @param outKey
     * @param tenantCode
     */
    protected void saveSkuByCode(String skuCode, String outKey, String tenantCode) {
        // SKU counterpart of saveGoodsByCode, sending skuCode and skuEocode to
        // rs.resource.sendUpdateSkuEocode under the same all-required rule.
        if(StringUtils.isBlank(skuCode) || StringUtils.isBlank(outKey) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".saveSkuByCode");
            return;
        }
        String apiCode = "rs" + "." + "resource" + "."+"sendUpdateSkuEocode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuCode",skuCode);
        paramMap.put("skuEocode",outKey);
        paramMap.put("tenantCode",tenantCode);
        internalInvoke(apiCode, paramMap);
    }

    /**
     * 更新sku对照编码
     *
     * @param disChannel
     * @param channelCode
     * @param skuNo
     * @param outKey
     * @param outMember
     * @param tenantCode
     */
    protected void saveSku(DisChannel disChannel, String channelCode,
                              String skuNo, String skuCode, String outKey, String tenantCode, String outMember) {
        // Mirrors saveGoods for SKUs. disChannel, outKey and tenantCode are required without a
        // log; if skuNo and skuCode are both blank, the call is logged and skipped.
        if(null == disChannel || StringUtils.isBlank(outKey) || StringUtils.isBlank(tenantCode)){
            return;
        }
        if(StringUtils.isBlank(skuNo) && StringUtils.isBlank(skuCode)){
            logger.error(SYS_CODE + ".saveSku");
            return;
        }
        // skuCode takes priority. Only when it is blank, say with skuNo "S5", does the api stay
        // "rs.resourceGoods.updateSkuEocodeByno"; a non-blank skuCode switches it to
        // updateSkuEocode.
        String apiCode = "rs" + "." + "resourceGoods" + "."+"updateSkuEocodeByno";
        if(StringUtils.isNotBlank(skuCode)) {
            apiCode = "rs" + "." + "resourceGoods" + "." + "updateSkuEocode";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuCode",skuCode);
        paramMap.put("skuNo",skuNo);
        paramMap.put("memberCcode",outMember);
        paramMap.put("skuEocode",outKey);
        paramMap.put("channelCode",channelCode);
        paramMap.put("tenantCode",tenantCode);
        internalInvoke(apiCode, paramMap);
    }

    /**
     * 获取租户主用户编码
     * @param disChannel
     * @return
     */
    protected String fetchMainMemCode(DisChannel disChannel) {
        // Reads the tenant's main user code from the SupDisUtil map "tmtenant-user-code", keyed by
        // tenant code. disChannel must be non-null because its tenant code is read directly.
        return SupDisUtil.getMap("tmtenant-user-code", disChannel.getTenantCode());
    }

    /**
     * 获取对应商城图片
     *
     * @param disChannel
     * @param file
     * @param memberCcode
     * @param tenantCode
     * @return
     */
    protected String getFileOcode(DisChannel disChannel, String file,String memberCcode, String tenantCode){
        // Reads back the image code saved by saveFileList, sending memberCcode as fchannelCode to
        // match the key used there. Any missing input returns null, and the raw internalInvoke
        // string is returned unparsed.
        if (null == disChannel || StringUtils.isBlank(file) || StringUtils.isBlank(memberCcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "fm" + "." + "file" + "." + "getFileOcode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("fileCode", file);
        paramMap.put("fchannelCode", memberCcode);
        paramMap.put("tenantCode", tenantCode);
        String value = internalInvoke(apiCode, paramMap);
        return value;
    }

    /**
     * 渠道修改商品树顺序
     *
     * @param goodsClassOrder
     * @param goodsClassCode
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String updateSendGoodsClassSort(Integer goodsClassOrder, String goodsClassCode, String memberCode, String tenantCode) {
        // goodsClassOrder is not checked and may be null. The category is looked up, but a missing
        // mapping is not reported, so categoryId may be null; the platform class code and the
        // order are sent alongside it.
        if (StringUtils.isBlank(goodsClassCode) || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String channelCode = getChannelCode();
        String categoryId = getCategoryId(tenantCode, memberCode, channelCode, goodsClassCode);

        String channelApiCode = "cmc.disGoods.updateSendGoodsClassSort";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("categoryId", categoryId);
        param.put("goodsClassCode", goodsClassCode);
        param.put("goodsClassOrder", goodsClassOrder);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 批量保存商品
     *
     * @param rsResourceGoodsReDomainList
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String saveSendBatchGoods(List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList, String memberCode, String tenantCode) {
        // A null or empty list returns null. The list goes into the map as it is, and no per-item
        // category lookup is done, unlike saveSendGoods.
        if (ListUtil.isEmpty(rsResourceGoodsReDomainList) || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.saveSendBatchGoods";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("rsResourceGoodsReDomainList", rsResourceGoodsReDomainList);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 渠道新增SKU
     *
     * @param rsSkuDomain
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String saveSendSku(RsSkuDomain rsSkuDomain, String memberCode, String tenantCode) {
        // No category is resolved here, unlike batchAddSku, the other method that takes a single
        // RsSkuDomain. The domain is passed whole.
        if (null == rsSkuDomain || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.saveSendSku";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("rsSkuDomain", rsSkuDomain);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 更新SKU
     *
     * @param rsSkuDomain
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String updateSendSku(RsSkuDomain rsSkuDomain, String memberCode, String tenantCode) {
        // The SKU domain is passed whole under "rsSkuDomain", and the subclass reads whatever
        // fields its channel needs.
        if (null == rsSkuDomain || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.updateSendSku";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("rsSkuDomain", rsSkuDomain);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 批量保存SKU
     *
     * @param rsSkuDomainList
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String saveSendBatchSku(List<RsSkuDomain> rsSkuDomainList, String memberCode, String tenantCode) {
        // Same shape as saveSendBatchGoods but for SKU domains, under the key "rsSkuDomainList";
        // saveSendBatchGoodsByUpc uses the same key with a different api code.
        if (ListUtil.isEmpty(rsSkuDomainList) || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.saveSendBatchSku";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("rsSkuDomainList", rsSkuDomainList);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 根据渠道SKU 上架
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String updateSendSkuUp(Map<String, Object> map, String memberCode, String tenantCode) {
        // The map supplies the SKU identifiers to put on sale. The code is not named in
        // sendComParam, so it reaches sendComSaveGoods.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.updateSendSkuUp";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 根据渠道SKU 下架
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String updateSendSkuDow(Map<String, Object> map, String memberCode, String tenantCode) {
        // Identical to updateSendSkuUp apart from the api code updateSendSkuDow, so the subclass
        // can tell listing from delisting only by channelApiCode.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.updateSendSkuDow";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 根据商品SKU 上架
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String updateSendSkuCentUp(Map<String, Object> map, String memberCode, String tenantCode) {
        // Differs from updateSendSkuUp only in its api code, updateSendSkuCentUp; the map contents
        // decide which identifiers the subclass uses.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.updateSendSkuCentUp";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 根据商品SKU 下架
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String updateSendSkuCentDow(Map<String, Object> map, String memberCode, String tenantCode) {
        // Delisting counterpart of updateSendSkuCentUp, with the same checks and key order, told
        // apart only by api code.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.updateSendSkuCentDow";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 根据商品SPU 上架
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String updateSendGoodsCentUp(Map<String, Object> map, String memberCode, String tenantCode) {
        // Unlike most senders, each failed check is logged under its own key:
        // ".updateSendGoodsCentUp1" for an empty map, with member and tenant, and
        // ".updateSendGoodsCentUp2" for a blank member or tenant, with the map size.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".updateSendGoodsCentUp1", "===="+ memberCode +"===" + tenantCode);
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".updateSendGoodsCentUp2", "===" + map.size());
            return null;
        }
        String channelApiCode = "cmc.disGoods.updateSendGoodsCentUp";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 根据商品SPU 下架
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String updateSendGoodsCentDow(Map<String, Object> map, String memberCode, String tenantCode) {
        // Delisting counterpart of updateSendGoodsCentUp, with the same two numbered log keys on
        // failure.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".updateSendGoodsCentDow1", "===="+ memberCode +"===" + tenantCode);
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".updateSendGoodsCentDow2", "===" + map.size());
            return null;
        }
        String channelApiCode = "cmc.disGoods.updateSendGoodsCentDow";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 根据渠道SPU 上架
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String updateSendGoodsUp(Map<String, Object> map, String memberCode, String tenantCode) {
        // Same silent null returns as the SKU listing calls; the identifiers come from the
        // caller's map and pass to the goods hooks unchanged.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.updateSendGoodsUp";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 根据渠道SPU 下架
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String updateSendGoodsDow(Map<String, Object> map, String memberCode, String tenantCode) {
        // Delisting counterpart of updateSendGoodsUp, told apart only by the api code
        // updateSendGoodsDow.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.updateSendGoodsDow";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 根据渠道SKU 修改价格
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String updateSendSkuPrice(Map<String, Object> map, String memberCode, String tenantCode) {
        // Each failure is logged with a readable message before returning null. The price values
        // travel in the caller's map and are copied unchanged.
        if (MapUtil.isEmpty(map)) {
        	logger.error(SYS_CODE + ".updateSendSkuPrice map is empty!");
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
        	logger.error(SYS_CODE + ".updateSendSkuPrice memberCode or tenantCode is empty!");
            return null;
        }
        String channelApiCode = "cmc.disGoods.updateSendSkuPrice";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 根据渠道SKU 库存同步
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String updateSendSkuNum(Map<String, Object> map, String memberCode, String tenantCode) {
        // Same checks and messages as updateSendSkuPrice; the stock figures come from the caller's
        // map.
        if (MapUtil.isEmpty(map)) {
        	logger.error(SYS_CODE + ".updateSendSkuNum map is empty!");
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
        	logger.error(SYS_CODE + ".updateSendSkuNum memberCode or tenantCode is empty!");
            return null;
        }
        String channelApiCode = "cmc.disGoods.updateSendSkuNum";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 渠道获取商品分类
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String getSendGoodsClass(Map<String, Object> map, String memberCode, String tenantCode) {
        // getSendGoodsClass is a category code in both dispatchers, so buildComGoodsClassParam
        // builds it and sendComSaveGoodsClass sends it.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.getSendGoodsClass";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 获取渠道商品
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String getSendGoods(Map<String, Object> map, String memberCode, String tenantCode) {
        // getSendGoods is not a named code, so the default goods hooks handle it on both the build
        // and the send side.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.getSendGoods";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 获取渠道SKU
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String getSendSku(Map<String, Object> map, String memberCode, String tenantCode) {
        // getSendSku is built by buildComGoodsParam but is one of the codes sendComParam routes to
        // sendComSaveExtGoods.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.getSendSku";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 根据名称和规格更新AppFoodCode
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String updateAppFoodCodeByNameAndSpec(Map<String, Object> map, String memberCode, String tenantCode) {
        // Matching by name and spec is left to the subclass; this method only forwards the
        // caller's map with member and tenant added.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.updateAppFoodCodeByNameAndSpec";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 驳回
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String resetauditSendGoods(Map<String, Object> map, String memberCode, String tenantCode) {
        // Only tenantCode is required here. A null memberCode is still put into the map and passed
        // to sendCall.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.resetauditSendGoods";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 审核
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String auditSendGoods(Map<String, Object> map, String memberCode, String tenantCode) {
        // Same relaxed check as resetauditSendGoods: the map and the tenant are required, the
        // member is optional.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.auditSendGoods";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 京东查询商品库使
     *
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String getgoodswarehouse(Map<String, Object> map, String memberCode, String tenantCode) {
        // Member optional, tenant and map required; the map's keys are forwarded as they are to
        // the goods hooks.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.getgoodswarehouse";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.putAll(map);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 商品导入接口
     *
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String sendImportGoods(String memberCode, String tenantCode, String bizPoolIdStr) {
        // Only tenantCode is required. bizPoolIdStr is added only when non-blank, so the subclass
        // finds the key missing rather than empty.
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.sendImportGoods";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        if(StringUtils.isNotBlank(bizPoolIdStr)) {
            param.put("bizPoolIdStr", bizPoolIdStr);
        }
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 价格变更通知
     *
     * @param memberCode
     * @param tenantCode
     * @param skuNo
     * @return
     */
    @Override
    public String getupdatePrice(String memberCode, String tenantCode, String skuNo) {
        // skuNo is optional; without it the key is missing from the map. sendComParam logs this
        // code at info level before passing it to sendComSaveGoods.
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.getupdatePrice";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        if(StringUtils.isNotBlank(skuNo)) {
            param.put("skuNo", skuNo);
        }
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 京东商品变更
     *
     * @param memberCode
     * @param tenantCode
     * @param skuNo
     * @param price
     * @return
     */
    @Override
    public String getupdatePriceByPrice(String memberCode, String tenantCode,
    		String skuNo, BigDecimal price) {

        // skuNo and price are each added only when present, and price stays a BigDecimal in the
        // map. Only tenantCode is required.
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.getupdatePriceByPrice";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        if(StringUtils.isNotBlank(skuNo)) {
            param.put("skuNo", skuNo);
        }
        if(null != price) {
            param.put("price", price);
        }
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 获取：vop商品信息
     *
     * @param memberCode
     * @param tenantCode
     * @param SkuIds
     * @return
     */
    @Override
    public HtmlJsonReBean sendgetImportGoods(String memberCode, String tenantCode,String SkuIds) {
    	
    	// Prefix for every log key written on the synchronous path of this method.
    	final String FUNC_CODE = SYS_CODE + ".sendgetImportGoods ----> ";
    	
        // A leading "[sync] " marker, seven characters including the space, selects the
        // synchronous path. "[sync] 100,200" becomes "100,200" and is imported at once through
        // importVopGoods. The marker must match exactly, in case and spacing.
        if(SkuIds != null && SkuIds.startsWith("[sync] ")) {
            SkuIds = SkuIds.substring(7);
            logger.error(FUNC_CODE+"start","[=========== sendgetImportGoods sync start ============]");
            HtmlJsonReBean htmlJsonReBean =  importVopGoods(memberCode, tenantCode, SkuIds);
            logger.error(FUNC_CODE+"importVopGoods",htmlJsonReBean);
            logger.error(FUNC_CODE+"end","[=========== sendgetImportGoods sync end ============]");
            return htmlJsonReBean;
        }
        else{
            // This tenant check guards only the asynchronous path. The sync path relies on
            // importVopGoods, which reports a blank tenant as an error bean instead of returning
            // null.
            if (StringUtils.isBlank(tenantCode)){
                return null;
            }

            logger.error(SYS_CODE,"[=========== start ============]");
            String channelApiCode = "cmc.disGoods.sendgetImportGoods";
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("channelApiCode", channelApiCode);
            param.put("memberCode", memberCode);
            param.put("tenantCode", tenantCode);
            if (StringUtils.isNotBlank(SkuIds)) {
                param.put("SkuIds", SkuIds);
            }
            logger.error(SYS_CODE + ".param",param);
            // Whatever sendCall returns is wrapped in a new HtmlJsonReBean; SkuIds is added only
            // when non-blank.
            return new HtmlJsonReBean(sendCall(param, channelApiCode, memberCode, tenantCode));
        }
    }

    /**
     * 获取vop商品信息
     *
     * @param memberCode
     * @param tenantCode
     * @param SkuIds
     * @return
     */
    @Override
    public HtmlJsonReBean importVopGoods(String memberCode, String tenantCode, String SkuIds) {
    	// Runs the channel lookup, exclusion check, config, parameter build, signing and send
    	// inline, calling sendComSaveGoods directly instead of going through sendCall. Every
    	// failure comes back as an "error" bean with a message, never as null, so callers always
    	// receive a bean.
    	final String FUNC_CODE = SYS_CODE + ".importVopGoods ----> ";
    	logger.error(FUNC_CODE+"start");

    	// A blank tenant or SkuIds returns an error bean that carries memberCode, tenantCode and
    	// SkuIds through putMsg.
    	if (StringUtils.isBlank(tenantCode)){
            return new HtmlJsonReBean("error", "tenantCode is null").putMsg("memberCode",memberCode).putMsg("tenantCode",tenantCode).putMsg("SkuIds",SkuIds);
        }
        if(StringUtils.isBlank(SkuIds)) {
            return new HtmlJsonReBean("error", "SkuIds is null").putMsg("memberCode",memberCode).putMsg("tenantCode",tenantCode).putMsg("SkuIds",SkuIds);
        }
        // The api code matches the asynchronous path in sendgetImportGoods, so both paths read the
        // same channel config and parameter templates.
        String channelApiCode = "cmc.disGoods.sendgetImportGoods";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        param.put("SkuIds", SkuIds);
        
        String channelCode = getChannelCode();
        // The channel is resolved for this tenant and the subclass's channel code; null ends the
        // import with an error bean naming both codes.
        DisChannel disChannel = getDisChannel(tenantCode, channelCode);
        logger.error(FUNC_CODE+"disChannel",disChannel);
        if (null == disChannel) {
        	logger.error(FUNC_CODE +".disChannel", tenantCode +"-"+ channelCode);
            return new HtmlJsonReBean("error", tenantCode +"-"+ channelCode +" 渠道为空");
        }
        //判断是否是排除店铺
        if(StringUtils.isNotBlank(memberCode)) {
            // shoppingId is put into param even when null, so on this path the key is always
            // present.
            String shoppingId = getShoppingId(tenantCode, channelCode, memberCode);
            logger.error(FUNC_CODE+"shoppingId",shoppingId);
            param.put("shoppingId", shoppingId);
            if(StringUtils.isNotBlank(shoppingId)) {
                String excStr = getExcShopping(disChannel.getTenantCode(), disChannel.getChannelCode());
                // This uses the same rule as sendComParam: the id must equal one entry of the
                // comma-separated exclusion string.
                if(StringUtils.isNotBlank(excStr) && isExcShopping(excStr, shoppingId)){
                	logger.error(FUNC_CODE+"excStr.n", excStr + "-" + disChannel.getTenantCode() +"-" + disChannel.getChannelCode());
                    // An excluded shop returns an empty HtmlJsonReBean, not an error, just as
                    // sendComParam returns "SUCCESS" for the same case.
                    return new HtmlJsonReBean();
                }else{
                	logger.error(FUNC_CODE+"excStr.y", excStr + "-" + disChannel.getTenantCode() +"-" + disChannel.getChannelCode());
                }
            }
        }
        // The outer member id is looked up from the channel's own member code, not from the
        // memberCode argument, and is added only when non-blank.
        String outMember = getOutMemId(tenantCode, channelCode, disChannel.getMemberCode());
        	logger.error(FUNC_CODE+"outMember",outMember);
        if(StringUtils.isNotBlank(outMember)) {
            param.put("outMember", outMember);
        }
        
        // Channel config for this api code is required; an empty map is reported as not
        // configured, "未配置渠道信息".
        Map<String, String> configMap =  getChannelConfig(tenantCode, channelCode, channelApiCode);
        	logger.error(FUNC_CODE+"configMap",configMap);
        if(MapUtil.isEmpty(configMap)){
        	logger.error(FUNC_CODE+".configMap", tenantCode + "-"+channelCode +"-"+ channelApiCode);
            return new HtmlJsonReBean("error", tenantCode + "-"+channelCode +"-"+ channelApiCode + " 未配置渠道信息");
        }
        // getApiparamAll derives the send parameters from param, channel, api code and tenant. An
        // empty result is reported as a parse failure, "参数解析异常".
        Map<String, Object> sendParam = getApiparamAll(param, channelCode, channelApiCode, tenantCode);
        	logger.error(FUNC_CODE+"sendParam",sendParam);
        if(MapUtil.isEmpty(sendParam)){
        	logger.error(FUNC_CODE +".sendParam", tenantCode + "-"+channelCode +"-"+ channelApiCode + ":"+configMap.toString());
            return new HtmlJsonReBean("error", tenantCode + "-"+channelCode +"-"+ channelApiCode + " 参数解析异常");
        }

        // buildComParam routes this code to buildComGoodsParam, since sendgetImportGoods is not
        // one of its category codes.
        Map<String, Object> sendhttpParam = this.buildComParam(channelApiCode, disChannel,sendParam, configMap, param);
        	logger.error(FUNC_CODE+"sendhttpParam",sendhttpParam);
        // Signing must return exactly "SUCCESS". Any other text becomes the error bean's message,
        // and nothing is sent.
        String msg = getDisSignService().sign(sendhttpParam, configMap);
        	logger.error(FUNC_CODE+"msg"+msg);
        if(!"SUCCESS".equals(msg)) {
        	logger.error(FUNC_CODE+".sign ", msg + " == " + configMap + " == " + sendhttpParam + "=:=" +channelApiCode);
            return new HtmlJsonReBean("error", msg);
        }
        // The "sync" flag is added only after signing, so getApiparamAll and buildComParam ran
        // without it, but sendComSaveGoods sees it in param.
        param.put("sync", true);
        logger.error(FUNC_CODE+"param",param);
        // Calling sendComSaveGoods directly bypasses sendComParam and its exclusion check, which
        // was already done above for a non-blank memberCode.
        return new HtmlJsonReBean(sendComSaveGoods(channelApiCode, disChannel, sendhttpParam, configMap, param));
    }

    /**
     * 按日期删除京东商品消息
     *
     * @param type
     * @param date
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String deleteJdMessageByDate(String type, String date, String memberCode, String tenantCode) {
        // type and date are forwarded unchecked and may be null; only tenantCode is required.
        // sendComParam logs this code at info level and routes it to sendComSaveExtGoods.
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.deleteJdMessageByDate";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        param.put("type", type);
        param.put("date", date);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 更新商品信息
     *
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String sendUpdateInformation(String memberCode, String tenantCode){
        // Carries nothing beyond member and tenant. sendComParam logs this code at error level
        // before passing it to sendComSaveGoods.
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.sendUpdateInformation";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 更新商品价格
     *
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String sendUpdateGoodsNprice(String memberCode, String tenantCode){
        // Like sendUpdateInformation, it carries only member and tenant, but sendComParam routes
        // this code to sendComSaveExtGoods.
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.sendUpdateGoodsNprice";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 带参数，则条件查上架商品
     *
     * @param skuIds   skuIds 多个sku id用逗号连接
     * @param memberCode
     * @param tenantCode
     * @return
     * @throws ApiException 接口请求异常
     */
    @Override
    public String checkSaleGoods (String skuIds, String memberCode, String tenantCode) throws ApiException{
        // Nothing is checked here. skuIds is passed through as a single string, possibly null. The
        // ApiException in the signature is not raised by any statement in this method body.
        String channelApiCode = "cmc.disGoods.sendCheckSaleGoods";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        param.put("skuIds", skuIds);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 查询商品详情信息
     *
     * @param skuId
     * @param memberCode
     * @param tenantCode
     * @return
     * @throws ApiException 接口请求异常
     */
    @Override
    public String queryGoodsDetailInfo(String skuId, String memberCode, String tenantCode) throws ApiException{
        // Nothing is checked here: a null skuId, member or tenant goes into the map as it is, and
        // the code is routed to sendComSaveExtGoods.
        String channelApiCode = "cmc.disGoods.queryGoodsDetailInfo";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        param.put("skuId", skuId);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 更新SKU库存、上架下架状态
     *
     * @param memberCode
     * @param tenantCode
     * @return
     * @throws ApiException 接口请求异常
     */
    @Override
    public String sendUpdateGoodsPutOrOffState(String memberCode, String tenantCode) throws ApiException{
        // Carries only member and tenant, both unchecked, to the sendComSaveExtGoods route.
        String channelApiCode = "cmc.disGoods.sendUpdateGoodsPutOrOffState";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 按UPC批量保存商品
     *
     * @param rsSkuDomainList
     * @param memberCode
     * @param tenantCode
     * @return
     */
    public String saveSendBatchGoodsByUpc(List<RsSkuDomain> rsSkuDomainList, String memberCode, String tenantCode) {
        // A null or empty list, or a blank member or tenant, is logged with member and tenant and
        // returns null. The list is sent whole under "rsSkuDomainList".
        if (ListUtil.isEmpty(rsSkuDomainList) || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
        	logger.error(SYS_CODE + ".saveSendBatchGoodsByUpc.null", "===" + memberCode +"===" + tenantCode);
            return null;
        }
        String channelApiCode = "cmc.disGoods.saveSendBatchGoodsByUpc";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("rsSkuDomainList", rsSkuDomainList);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 获取云平台渠道分类
     * 
     * @param paramMap
     * @return
     */
    protected RsGoodsClassDomain getGoodsClass(Map<String, Object> paramMap){
        // Fetches one platform class through getForObject, which converts the response to
        // RsGoodsClassDomain. The filter map is passed as it is, not JSON-wrapped, and an empty
        // map returns null without a call.
        if (MapUtil.isEmpty(paramMap)) {
            return null;
        }
        String apiCode = "rs" + "." + "goodsClass" + "."+"getGoodsClassByCode";
        return (RsGoodsClassDomain)getForObject(apiCode, RsGoodsClassDomain.class, paramMap);
    }

    /**
     * 查询字典对照值
     *
     * @param paramMap
     * @return
     */
    protected String getDictionary(Map<String, Object> paramMap) {
        // General form of getClassDictionaryBvalue in which the caller chooses the filters. They
        // are JSON-wrapped under "map" and queried through getQueryResutl with
        // DisDictionary.class, which hands back typed rows without a re-parse. Only the first
        // row's bvalue is returned.
        if (MapUtil.isEmpty(paramMap)) {
            return null;
        }
        String apiCode = "dis" + "." + "dictionary" + "." + "queryDictionaryPage";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<DisDictionary> queryResult = (QueryResult<DisDictionary>) getQueryResutl(apiCode, param, DisDictionary.class);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            return null;
        }
        DisDictionary disDictionary = queryResult.getList().get(0);
        return disDictionary.getDictionaryBvalue();
    }

    /**
     * 获取商品分类信息
     *
     * @param paramMap
     * @return
     */
    protected Map<String, String> queryGoodsClass(Map<String, Object> paramMap) {
        if (MapUtil.isEmpty(paramMap)) {
            return null;
        }

        // Queries one page of platform classes with the caller's filters, JSON-wrapped under
        // "map", and turns it into a code-to-name map. A missing result or an empty list returns
        // null rather than an empty map.
        String apiCode = "rs" + "." + "goodsClass" + "."+"queryGoodsClassPage";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<RsGoodsClass> queryResult = (QueryResult<RsGoodsClass>) getQueryResutl(apiCode, param, RsGoodsClass.class);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();
        // Duplicate class codes keep the last name seen, because HashMap.put replaces the earlier
        // value: rows C1 "Food" then C1 "Drink" give C1 mapped to "Drink". Only the rows the query
        // returned are mapped.
        for (RsGoodsClass rsGoodsClass : queryResult.getList()) {
            map.put(rsGoodsClass.getGoodsClassCode(), rsGoodsClass.getGoodsClassName());
        }
        return map;
    }

    /**
     * 保存sku渠道信息
     *
     * @param disDgoodsuplistDomain
     */
    protected void saveDgoodsuplist(DisDgoodsuplistDomain disDgoodsuplistDomain) {
        // A null domain is logged and skipped. Otherwise the domain is JSON-serialized under
        // "disDgoodsuplistDomain" and the save result is ignored.
        if (null == disDgoodsuplistDomain) {
            logger.error(SYS_CODE + ".disDgoodsuplistDomain is null");
            return;
        }
        String apiCode = "dis" + "." + "dgoodsuplist" + "." + "saveDgoodsuplist";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disDgoodsuplistDomain", JsonUtil.buildNormalBinder().toJson(disDgoodsuplistDomain));
        internalInvoke(apiCode, paramMap);
    }

    /**
     * 更新SKU货品特征
     *
     * @param goodsSp
     * @param skuNo
     * @param memberCode
     * @param tenantCode
     * @param channelCode
     */
    protected void updateSku(String goodsSp, String skuNo, String memberCode, String tenantCode, String channelCode) {
        // All five values are required; if any is blank, the call is logged and skipped.
        // memberCode is sent under the key "memberCcode".
        if(StringUtils.isBlank(goodsSp) || StringUtils.isBlank(skuNo)
                || StringUtils.isBlank(memberCode) || StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE +".updateSku param is null");
            return;
        }
        String apiCode = "rs.sku.updateGoodsSpByNo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("goodsSp", goodsSp);
        paramMap.put("skuNo", skuNo);
        paramMap.put("memberCcode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelCode", channelCode);
        internalInvoke(apiCode, paramMap);
    }

    /**
     * 获取SKUSP属性
     *
     * @param skuNo
     * @param memberCode
     * @param tenantCode
     * @return
     */
    protected String getSkuSp(String skuNo, String memberCode, String tenantCode) {
        // memberCode is optional. The SKU is fetched by number, and only its goodsSp is returned,
        // or null when no SKU comes back.
        if(StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE +".updateSkuSp param is null");
            return null;
        }
        String apiCode = "rs.sku.getSkuBySkuNo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuNo", skuNo);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        RsSkuDomain rsSkuDomain = (RsSkuDomain) getForObject(apiCode, RsSkuDomain.class, paramMap);
        if(null == rsSkuDomain) {
            return null;
        }
        return rsSkuDomain.getGoodsSp();
    }

    /**
     * 更新SKU货品特征
     *
     * @param goodsSp
     * @param skuCode
     * @param tenantCode
     */
    protected void updateSkuSpByCode(String goodsSp, String skuCode, String tenantCode) {
        // Code-based counterpart of updateSku: no member or channel is sent, and all three inputs
        // are required.
        if(StringUtils.isBlank(goodsSp) || StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE +".updateSkuSp param is null");
            return;
        }
        String apiCode = "rs.sku.updateGoodsSpByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("goodsSp", goodsSp);
        paramMap.put("skuCode", skuCode);
        paramMap.put("tenantCode", tenantCode);
        internalInvoke(apiCode, paramMap);
    }

    /**
     * 构建渠道SKU
     *
     * @param disChannel
     * @param rsSkuDomain
     * @param name
     * @return
     */
    protected DisDgoodsuplistDomain buildDisDgoodsuplist(DisChannel disChannel, RsSkuDomain rsSkuDomain, String name){
        // Builds, but does not save, a channel goods-list record for one SKU. A null channel or
        // SKU, or a blank display name, is logged and returns null.
        if(null == disChannel || null == rsSkuDomain || StringUtils.isBlank(name)) {
            logger.error(SYS_CODE +".buildDisDgoodsuplist param is null");
            return null;
        }
        DisDgoodsuplistDomain disDgoodsuplistDomain = new DisDgoodsuplistDomain();
        // The type, channel type and channel sort are fixed literals, not taken from any input.
        disDgoodsuplistDomain.setDgoodsuplistType("0");
        disDgoodsuplistDomain.setChannelCode(disChannel.getChannelCode());
        disDgoodsuplistDomain.setChannelName(disChannel.getChannelName());
        disDgoodsuplistDomain.setChannelType("2");
        disDgoodsuplistDomain.setChannelSort("0");
        // Both the member pair and the managing-member pair are filled from the SKU's memberCcode
        // and memberCname.
        disDgoodsuplistDomain.setMemberCode(rsSkuDomain.getMemberCcode());
        disDgoodsuplistDomain.setMemberName(rsSkuDomain.getMemberCname());
        disDgoodsuplistDomain.setMemberMcode(rsSkuDomain.getMemberCcode());
        disDgoodsuplistDomain.setMemberMname(rsSkuDomain.getMemberCname());
        disDgoodsuplistDomain.setTenantCode(disChannel.getTenantCode());
        disDgoodsuplistDomain.setSkuNo(rsSkuDomain.getSkuNo());
        disDgoodsuplistDomain.setGoodsName(rsSkuDomain.getSkuName());
        // goodsNo is set to the SKU number, so the record's goods number equals its skuNo.
        disDgoodsuplistDomain.setGoodsNo(rsSkuDomain.getSkuNo());
        disDgoodsuplistDomain.setGoodsName(rsSkuDomain.getGoodsName());
        disDgoodsuplistDomain.setGoodsShowname(name);
        disDgoodsuplistDomain.setClasstreeShopcode(rsSkuDomain.getClasstreeShopcode());
        disDgoodsuplistDomain.setClasstreeShopname(rsSkuDomain.getClasstreeShopname());
        // Logs, at error level, the class tree code and name on the SKU and on the built domain
        // side by side, so a copy mismatch shows in one line.
        logger.error(SYS_CODE +" buildDisDgoodsuplist ; "+" skuCode:"+rsSkuDomain.getSkuCode()+" shopCode"
        +rsSkuDomain.getClasstreeShopcode()+":"+disDgoodsuplistDomain.getClasstreeShopcode()
        +" shopName:"+rsSkuDomain.getClasstreeShopname()+":"+disDgoodsuplistDomain.getClasstreeShopname());
        // Callers store the returned domain separately through saveDgoodsuplist.
        return disDgoodsuplistDomain;
    }

    /**
     * 价格变更通知
     * @return
     */
    @Override
    public String getPrice(String tenantCode, String skuNo) {
        // No member is involved: sendCall receives null as memberCode and param has no memberCode
        // key. skuNo is added only when non-blank.
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.getPrice";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("tenantCode", tenantCode);
        if(StringUtils.isNotBlank(skuNo)) {
            param.put("skuNo", skuNo);
        }
        return (String)sendCall(param, channelApiCode, null, tenantCode);
    }

    /**
     * 商品区域验证
     * @param tenantCode
     * @param skuNo
     * @param areaStr
     * @return
     */
    @Override
    public String checkAreaLimitList(String tenantCode, String skuNo, String areaStr) {
        // Member-free like getPrice. skuNo and areaStr are each added only when non-blank, and
        // only tenantCode is required.
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.checkAreaLimitList";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("tenantCode", tenantCode);
        if(StringUtils.isNotBlank(skuNo)) {
            param.put("skuNo", skuNo);
        }
        if(StringUtils.isNotBlank(areaStr)) {
            param.put("areaStr", areaStr);
        }
        return (String)sendCall(param, channelApiCode, null, tenantCode);
    }

    /**
     * Member-free, with tenantCode required and skuNo added only when non-blank; sendComParam logs
     * this code at info level before sendComSaveGoods.
     */
    @Override
    public String getSkuStateList(String tenantCode, String skuNo) {
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.getSkuStateList";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("tenantCode", tenantCode);
        if(StringUtils.isNotBlank(skuNo)) {
            param.put("skuNo", skuNo);
        }
        return (String)sendCall(param, channelApiCode, null, tenantCode);
    }

    /**
     * A null or empty list, or a blank tenant, returns null. areaStr and memberCode are put into
     * the map even when null, and the list is sent whole under "whGoodsBeanList".
     */
    @Override
    public String checkGoods(List<CheckGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode) {
        if (ListUtil.isEmpty(whGoodsBeanList)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.checkGoods";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("whGoodsBeanList", whGoodsBeanList);
        param.put("areaStr", areaStr);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }

    /**
     * 京东-预售库存信息查询接口
     * @param checkGoodsBean
     * @param areaStr
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @Override
    public String orderPredictSkuPromise(CheckGoodsBean checkGoodsBean, String areaStr, String memberCode, String tenantCode) {
        // A null bean or a blank tenant returns null. areaStr and memberCode are forwarded
        // unchecked, and the single bean goes under "checkGoodsBean", unlike the list key used by
        // checkGoods.
        if (null == checkGoodsBean) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelApiCode = "cmc.disGoods.orderPredictSkuPromise";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelApiCode", channelApiCode);
        param.put("checkGoodsBean", checkGoodsBean);
        param.put("areaStr", areaStr);
        param.put("memberCode", memberCode);
        param.put("tenantCode", tenantCode);
        return (String)sendCall(param, channelApiCode, memberCode, tenantCode);
    }
}
