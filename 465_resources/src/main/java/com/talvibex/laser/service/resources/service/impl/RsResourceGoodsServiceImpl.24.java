package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.channeles.ChannelGoodsBean;
import com.talvibex.laser.service.resources.channeles.SendChannelSkuPutThread;
import com.talvibex.laser.service.resources.channeles.SendPutThread;
import com.talvibex.laser.service.resources.channeles.SendService;
import com.talvibex.laser.service.resources.channeles.SendSkuPollThread;
import com.talvibex.laser.service.resources.channeles.SendSkuPutThread;
import com.talvibex.laser.service.resources.channeles.SendSkuService;
import com.talvibex.laser.service.resources.del.DelSendPollThread;
import com.talvibex.laser.service.resources.del.DelSendService;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisDgoodsScopelist;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
	private RsSkuService rsSkuService;
	private static SendSkuService sendSkuService;

	/**
	 * Queues channel send data for one goods item, or for one SKU when the bean carries one.
	 * Returns null when nothing is to be sent.
	 */
	@Override
	public List<RsSenddata> saveChannelGoods(ChannelGoodsBean channelGoodsBean) {
        if (null == channelGoodsBean || null == channelGoodsBean.getRsResourceGoods()) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", channelGoodsBean.getRsResourceGoods().getTenantCode());
        if (null != channelGoodsBean.getDisChannel()) {
            map.put("channelCode", channelGoodsBean.getDisChannel().getChannelCode());
        }
        if (channelGoodsBean.isFlag()) {
            // In the flag branch, processing continues only when a channel is given and its code
            // is blank.
            if (null == channelGoodsBean.getDisChannel() || StringUtils.isNotBlank(channelGoodsBean.getDisChannel().getChannelCode())) {
                return null;
            }
            map.put("goodsCode", channelGoodsBean.getRsResourceGoods().getGoodsCode());
            map.put("channelName", channelGoodsBean.getDisChannel().getChannelName());
            updateGoodsChannelModelByCode(map);
            // Only goods whose dataOpbillstate is 1 are sent. Anything else stops here, after the
            // channel model update above has already run.
            if (null == channelGoodsBean.getRsResourceGoods().getDataOpbillstate() || 1 != channelGoodsBean.getRsResourceGoods().getDataOpbillstate()) {
                return null;
            }
        } else {
            if (null == channelGoodsBean.getRsResourceGoods().getDataOpbillstate() || 1 != channelGoodsBean.getRsResourceGoods().getDataOpbillstate()) {
                return null;
            }
            // For a "disDprice" update on a channel with no parent code, the goods are swapped for
            // the record found by goodsOldcode. channelCode is removed so that lookup is across
            // the whole tenant.
            if ("disDprice".equals(channelGoodsBean.getDisChannel().getUpdateType()) && StringUtils.isBlank(channelGoodsBean.getDisChannel().getChannelPcode()) && (channelGoodsBean.getRsResourceGoods() == null ||
                    (null != channelGoodsBean.getRsResourceGoods() && channelGoodsBean.getDisChannel().getChannelCode().equals(channelGoodsBean.getRsResourceGoods().getChannelCode())))) {
                map.remove("channelCode");
                map.remove("goodsOldcode");
                map.put("goodsCode", channelGoodsBean.getRsResourceGoods().getGoodsOldcode());
                RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
                // If no goods match the old code, nothing is sent.
                if (null == rsResourceGoods) {
                    return null;
                }
                channelGoodsBean.setRsResourceGoods(rsResourceGoods);
            }
        }
        List<RsSenddata> goodsSenddataList = null;
        // A SKU on the bean takes priority, so the send is per SKU rather than for the whole goods
        // item.
        if (channelGoodsBean.getRsSku() != null) {
            String requestType = "insert";
            RsSku rsSku = channelGoodsBean.getRsSku();
            logger.info("rs.RsResourceGoodsServiceImpl.saveChannelGoods.按SKU推送", (rsSku.getSkuCode() + "-" + rsSku.getSkuNo()));
            goodsSenddataList = getRsSenddataBaseService().saveDatasendBatch(saveSenddataSku(rsSku, requestType, channelGoodsBean.getDisChannel().getChannelCode(), channelGoodsBean));
        } else {
            String requestType = "insert";
            List<RsResourceGoods> rsResourceGoodsList = new ArrayList<>();
            rsResourceGoodsList.add(channelGoodsBean.getRsResourceGoods());
            goodsSenddataList = getRsSenddataBaseService().saveDatasendBatch(saveSenddataToChannelCode(rsResourceGoodsList, requestType, false, channelGoodsBean.getDisChannel().getChannelCode()));
        }
        return goodsSenddataList;
    }


	private QueryResult<RsResourceGoods> queryResourceGoodsRePage(Map<String, Object> map) {
        List<RsResourceGoods> rsResourceGoodsList = queryResourceGoodsModelPage(map);
        QueryResult<RsResourceGoods> queryResult = new QueryResult<RsResourceGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countResourceGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsResourceGoodsList);
        return queryResult;
    }

	/**
	 * Pages through SKUs 300 at a time, oldest first, and hands each page to the shared send
	 * service's put pool. Paging stops on an empty page or on a page shorter than the page size,
	 * so a full last page costs one extra empty query.
	 */
	private void loadSkuDb(Map<String, Object> map, DisChannel disChannel, boolean channelflag) {
        int startRow = 0;
        try {
            if (null == map) {
                map = new HashMap<>();
            }
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            boolean flag = true;
            String updateType = (String) map.get("updateType");
            // Only when the tenant (or common) flag setting is "true" does this method write the
            // progress marker in DisUtil under "dis_Dprice" + updateType.
            Boolean getddflagsetting = getddflagsetting(disChannel.getTenantCode(), "dd_dis_Dprice", updateType);
            getSendService().setPage(300);
            getSendService().initStartRow();
            QueryResult<RsSku> result = null;
            do {
                startRow = getSendService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getSendService().getPage());
                logger.debug("rs.RsResourceGoodsServiceImpl.loadSkuDb.querySkuOnePage.params", JsonUtil.buildNormalBinder().toJson(map));
                result = rsSkuService.querySkuOnePage(map);
                logger.debug("rs.RsResourceGoodsServiceImpl.loadSkuDb.querySkuOnePage.result", JsonUtil.buildNormalBinder().toJson(result.getTotal()) + "## disChannel=" + JsonUtil.buildNormalBinder().toJson(disChannel));
                // An empty or missing page means nothing is left. The marker is reset to the
                // channel's own version so readers see the load as finished.
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    if (getddflagsetting)
                        DisUtil.setMapVer("dis_Dprice" + updateType, disChannel.getTenantCode() + "-" + disChannel.getChannelCode(), String.valueOf(disChannel.getChannelVer()));//设置为频道的初始值
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    // The put thread gets the Spring bean rather than this instance, so calls from
                    // the thread go through the container-managed service.
                    getSendService().addPutPool(new SendChannelSkuPutThread(getSendService(), result.getRows(), disChannel, channelflag, (RsResourceGoodsService) SpringApplicationContextUtil.getBean("rsResourceGoodsService")));
                    if (getddflagsetting)
                        DisUtil.setMapVer("dis_Dprice" + updateType, disChannel.getTenantCode() + "-" + disChannel.getChannelCode(), String.valueOf(new Date().getTime()));
                    // A short page is taken as the last page.
                    if (result.getRows().size() != getSendService().getPage()) {
                        if (getddflagsetting) {
                            logger.debug("rs.RsResourceGoodsServiceImpl.loadDb", disChannel.getTenantCode() + "-" + disChannel.getChannelCode() + "-" + updateType);
                            DisUtil.setMapVer("dis_Dprice" + updateType, disChannel.getTenantCode() + "-" + disChannel.getChannelCode(), String.valueOf(disChannel.getChannelVer()));
                        }
                        flag = false;
                    }
                    logger.debug("rs.RsResourceGoodsServiceImpl.loadSkuDb", result.getPageTools().getRecordCount() + "map:" + JsonUtil.buildNormalBinder().toJson(map));
                }
                // Waits one second between pages to slow how fast work is fed to the put pool.
                Thread.sleep(1000);
            } while (flag);
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.loadDb.an.e", e);
        } finally {
            // Runs on success and on failure, so the next load always begins at the first row.
            getSendService().initStartRow();// 初始化
        }
    }

	/**
	 * Same paging scheme as loadSkuDb, but over resource goods, with SendPutThread and the
	 * goodsnoMap passed through. The start row is reset only when the loop ends without an
	 * exception.
	 */
	private void loadDb(Map<String, Object> map, DisChannel disChannel, boolean channelflag, Map<String, String> goodsnoMap) {
        try {
            if (null == map) {
                map = new HashMap<>();
            }
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            boolean flag = true;
            String updateType = (String) map.get("updateType");
            Boolean getddflagsetting = getddflagsetting(disChannel.getTenantCode(), "dd_dis_Dprice", updateType);
            getSendService().setPage(300);
            getSendService().initStartRow();
            QueryResult<RsResourceGoods> result = null;
            int startRow = 0;
            do {
                startRow = getSendService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getSendService().getPage());
                logger.debug("rs.RsResourceGoodsServiceImpl.loadDb.queryResourceGoodsRePage.params", JsonUtil.buildNormalBinder().toJson(map));
                result = queryResourceGoodsRePage(map);
                logger.debug("rs.RsResourceGoodsServiceImpl.loadDb.queryResourceGoodsRePage.result", JsonUtil.buildNormalBinder().toJson(result.getTotal()) + "## disChannel=" + JsonUtil.buildNormalBinder().toJson(disChannel));
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    if (getddflagsetting)
                        DisUtil.setMapVer("dis_Dprice" + updateType, disChannel.getTenantCode() + "-" + disChannel.getChannelCode(), String.valueOf(disChannel.getChannelVer()));
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows(), disChannel, channelflag, goodsnoMap));
                    if (getddflagsetting)
                        DisUtil.setMapVer("dis_Dprice" + updateType, disChannel.getTenantCode() + "-" + disChannel.getChannelCode(), String.valueOf(new Date().getTime()));
                    if (result.getRows().size() != getSendService().getPage()) {
                        if (getddflagsetting) {
                            logger.error("rs.RsResourceGoodsServiceImpl.loadDb", disChannel.getTenantCode() + "-" + disChannel.getChannelCode() + "-" + updateType);
                            DisUtil.setMapVer("dis_Dprice" + updateType, disChannel.getTenantCode() + "-" + disChannel.getChannelCode(), String.valueOf(disChannel.getChannelVer()));
                        }
                        flag = false;
                    }
                    logger.debug("rs.RsResourceGoodsServiceImpl.loadDb", result.getPageTools().getRecordCount() + "map:" + JsonUtil.buildNormalBinder().toJson(map));
                }
                Thread.sleep(1000);
            } while (flag);
            getSendService().initStartRow();// 初始化
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.loadDb.an.e", e);
        }
    }

	/**
	 * Reads a boolean switch from the "DdFalgSetting-key" map. The field is tenant-type-type,
	 * where type is flagSettingType + updateType. For tenant "T1", type "dd_dis_Dprice" and
	 * updateType "X", the field is "T1-dd_dis_DpriceX-dd_dis_DpriceX".
	 */
	private Boolean getddflagsetting(String tenantCode, String flagSettingType, String updateType) {
        // Any blank argument turns the switch off without a lookup.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(updateType)) {
            return false;
        }
        flagSettingType += updateType;
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingType);
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        if (StringUtils.isEmpty(value)) {//如果没有则取公共配置
            // The tenant value is looked up first. Only when it is empty is the same field read
            // under the tenant code "00000000".
            field = "00000000".concat("-").concat(flagSettingType).concat("-").concat(flagSettingType);
            value = SupDisUtil.getMap("DdFalgSetting-key", field);
        }
        // Any value other than exactly "true" counts as off.
        return StringUtils.isNotBlank(value) && "true".equals(value);
    }

	/**
	 * Adds one entry to qmap per scope-list type of the channel's DisDgoods. Each value is that
	 * type's values joined with commas, so a type with values "a" and "b" becomes "a,b". If no
	 * DisDgoods or scope list is cached, qmap is left unchanged.
	 */
	protected void getChannelStr(DisChannel disChannel, Map<String, Object> qmap) {
        if (null == disChannel || null == qmap) {
            return;
        }
        DisDgoods disDgoods = (DisDgoods) DisUtil.getMapJson("DisDgoods-channelCode", (disChannel.getChannelCode() + "-" + disChannel.getTenantCode()), DisDgoods.class);
        if (null == disDgoods) {
            logger.error("rs.RsResourceGoodsServiceImpl.checkDgoods.disDgoods", (disChannel.getChannelCode() + "-" + disChannel.getTenantCode()));
            return;
        }
        List<DisDgoodsScopelist> disDgoodsScopelistList = DisUtil.getMapListJson("DisDgoodsScopelist-DgoodsCodeDel", disDgoods.getDgoodsCode() + "-" + disChannel.getTenantCode(), DisDgoodsScopelist.class);
        if (ListUtil.isEmpty(disDgoodsScopelistList)) {
            return;
		}
        String qstr = "";
        Map<String, List<String>> map = makeScopelist(disDgoodsScopelistList);
        if (MapUtil.isEmpty(map)) {
            return;
        }
        // qstr is reset for each key so values of one type never leak into the next.
        for (String key : map.keySet()) {
            List<String> list = map.get(key);
            if (ListUtil.isEmpty(list))
                continue;
            qstr = "";
            for (String string : list) {
                if (StringUtils.isNotBlank(qstr)) {
                    qstr += ",";
                }
                qstr += string;
            }
            qmap.put(key, qstr);
        }
    }

	/**
	 * Groups scope values by scope type, keeping list order. It also writes "=" into any entry
	 * whose term is blank, which changes the cached objects passed in.
	 */
	private Map<String, List<String>> makeScopelist(List<DisDgoodsScopelist> disDgoodsScopelistList) {
        if (ListUtil.isEmpty(disDgoodsScopelistList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        for (DisDgoodsScopelist disDgoodsScopelist : disDgoodsScopelistList) {
            if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistTerm())) {
                disDgoodsScopelist.setDgoodsScopelistTerm("=");
            }
            List<String> list = map.get(disDgoodsScopelist.getDgoodsScopelistType());
            if (null == list) {
                list = new ArrayList<>();
                map.put(disDgoodsScopelist.getDgoodsScopelistType(), list);
            }
            list.add(disDgoodsScopelist.getDgoodsScopelistValue());
        }
        return map;
    }

	/**
	 * Pages through SKUs 300 at a time using the delete service's paging state. Each page goes to
	 * off(), and the method returns the goodsOldcode values collected there. Paging always resets
	 * in finally.
	 */
	private Map<String, String> loadDelDb(Map<String, Object> map, DisChannel disChannel, boolean channelflag) {
        // 获取data
        int startRow = 0;
        Map<String, String> goodsnoMap = new HashMap<>();
        try {

            if (null == map) {
                map = new HashMap<>();
            }
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            boolean flag = true;
            getDelSendService().setPage(300);
            getDelSendService().initStartRow();
            QueryResult<RsSku> result = null;
            logger.debug("rs.RsResourceGoodsServiceImpl.loadDelDb.mapstr", map);
            do {
                startRow = getDelSendService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getDelSendService().getPage());
                result = rsSkuService.querySkuOnePage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    // Runs synchronously, unlike the put pools, so goodsnoMap is complete when the
                    // loop ends.
                    off(result.getRows(), disChannel, channelflag, goodsnoMap);
                    if (result.getRows().size() != getDelSendService().getPage()) {
                        flag = false;
                    }
                }
                Thread.sleep(1000);
            } while (flag);
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.loadDb.an.e", e);
        } finally {
            getDelSendService().initStartRow();// 初始化
        }
        return goodsnoMap;
    }

	/**
	 * For each SKU, builds a ChannelGoodsBean and checks the goods against the channel with the
	 * "skudelete" rule. SKUs that fail the check are queued for deletion. SKUs that pass add their
	 * goodsOldcode to goodsnoMap once and to the returned comma list once. Returns null for a null
	 * or empty list.
	 */
	public String off(List<RsSku> rsRsSkuList, DisChannel disChannel, boolean channelflag,
            Map<String, String> goodsnoMap) {
        if (null == rsRsSkuList || rsRsSkuList.isEmpty()) {
            return null;
        }
        // This map is reused for every SKU. Both keys are overwritten on each pass, so no value
        // carries over between SKUs.
        Map<String, Object> map = new HashMap<>();
        String skustr = "";
        for (RsSku rsSku : rsRsSkuList) {
            try {
                ChannelGoodsBean channelGoodsBean = new ChannelGoodsBean();
                channelGoodsBean.setFlag(channelflag);
                channelGoodsBean.setDisChannel(disChannel);
                channelGoodsBean.setRsSku(rsSku);
                map.put("tenantCode", rsSku.getTenantCode());
                map.put("goodsCode", rsSku.getGoodsCode());
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
                RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
                RsResourceGoodsReDomain rsResourceGoodsReDomain = makeReDomian(rsResourceGoods);
                DisDgoods disDgoods = checkDisGoodsChannel(rsResourceGoodsReDomain, rsSkuDomain, disChannel, "skudelete");
                if (null == disDgoods) {
                    logger.debug("rs.RsResourceGoodsServiceImpl.off.disDgoods", rsSkuDomain.getSkuCode());
                    getDelSendService().putQueue(channelGoodsBean);// 不符合规则的,放入队列中等待删除
                    continue;
                }
                // goodsnoMap can carry codes in from earlier pages, so a code already seen is
                // never added again.
                if (StringUtils.isBlank(goodsnoMap.get(rsSku.getGoodsOldcode()))) {
                    if (StringUtils.isNotBlank(skustr)) {
                        skustr += ",";
                    }
                    skustr += rsSku.getGoodsOldcode();
                    goodsnoMap.put(rsSku.getGoodsOldcode(), rsSku.getGoodsOldcode());
                }
            } catch (Exception e) {
                logger.error("rs.RsResourceGoodsServiceImpl.off.e", e);
            }
        }
        return skustr;
    }

	/**
	 * Pages through unprocessed SKUs (dataOpbillstate 0, the given channel, data state 4), 500 per
	 * page, into the SKU send service. The start row is not reset before the loop, only after a
	 * normal finish.
	 */
	private void loadSerNumDb(Map<String, Object> map, DisChannel disChannel) {
        try {
            if (null == map) {
                map = new HashMap<>();
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);// 0未流转
            map.put("channelCode", disChannel.getChannelCode());
            map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_4);
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            boolean flag = true;

            getSendSkuService().setPage(500);
            QueryResult<RsSku> result = null;
            int startRow = 0;
            logger.debug("rs.RsResourceGoodsServiceImpl.loadSerNumDb.loadSerNumDb", JsonUtil.buildNormalBinder().toJson(map));
            do {
                startRow = getSendSkuService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getSendSkuService().getPage());
                result = rsSkuService.querySkuOnePage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    // startRow here is taken from the result and not used for the next query. The
                    // next start row comes from the send service.
                    startRow = result.getPageTools().getRecordCountNo();
                    getSendSkuService().addPutPool(new SendSkuPutThread(getSendSkuService(), result.getRows()));
                    if (result.getRows().size() != getSendSkuService().getPage()) {
                        flag = false;
                    }
                }
                Thread.sleep(1000);
            } while (flag);
            getSendSkuService().initStartRow();// 初始化
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.loadDb.an.e", e);
        }
    }

	private static final Object skulock = new Object();
	private static DelSendService delSendService;

	/**
	 * Lazily creates the single shared SKU send service and starts 50 poll threads on first use.
	 * The lock ensures only one instance and one set of threads is ever created.
	 */
	public static SendSkuService getSendSkuService() {
        synchronized (skulock) {
            if (null == sendSkuService) {
                sendSkuService = new SendSkuService(
                        (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 50; i++) {
                    sendSkuService.addPollPool(new SendSkuPollThread(sendSkuService));
                }
            }
            return sendSkuService;
        }
    }

	/**
	 * Same lazy single-instance pattern for the delete service, with 30 poll threads.
	 */
	public static DelSendService getDelSendService() {
        synchronized (dellock) {
            if (null == delSendService) {
                delSendService = new DelSendService(
                        (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 30; i++) {
                    delSendService.addPollPool(new DelSendPollThread(delSendService));
                }
            }
            return delSendService;
        }
    }

	/**
	 * Static final fields are set during class initialization, before any call to
	 * getDelSendService, so this lock is ready even though it is declared below its use.
	 */
	private static final Object dellock = new Object();

	private static SendService sendService;
	private static final Object lock = new Object();
	private static final String GOODS_CLASS_B2B = "B2B";
	private static final String GOODS_CLASS_COM = "B2B-COM";
	private static final String GOODS_CLASS_DEA = "B2B-DEA";
	private static final String REDIS_CHANNEL_CODE = "yg-channel-code";

}
