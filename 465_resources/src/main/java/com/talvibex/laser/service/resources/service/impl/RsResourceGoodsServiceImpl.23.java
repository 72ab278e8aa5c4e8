package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.channeles.ChannelGoodsBean;
import com.talvibex.laser.service.resources.channeles.SendSkuService;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
    private String cachePpcode = "disChannelPlistP";
    private static SendSkuService sendSkuService;
    /**
     * Builds one query map and runs loadDb, then loadSerNumDb, chosen by channel sort and type.
     * Nothing is loaded when disChannel is null or tenantCode is blank. A blank goodsstr leaves
     * goodsCode out of the map, so the query is not narrowed to one goods code. A channel that
     * matches no branch loads nothing.
     */
    private void updateSku(String tenantCode, DisChannel disChannel, String goodsstr, Map<String, String> goodsnoMap) {
        if (null == disChannel || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // The same map is changed and reused across every loadDb and loadSerNumDb call in a
        // branch. Keys put by an earlier step stay set for the later ones unless they are removed.
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        if (StringUtils.isNotBlank(goodsstr)) {
            map.put("goodsCode", goodsstr);
        }
        if (RsFlowDataServiceImpl.DISCHANNEL_CON.equals(disChannel.getChannelSort())) {
            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                // The cache map cachePpcode is keyed "channelCode-tenantCode", e.g. channel "C01"
                // of tenant "T1" reads key "C01-T1". A non-blank cached value wins over the
                // channel's own parent code.
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    // "-1" is the marker for no parent channel: the query is then widened to
                    // goodsClass "plat" and any channelCode already put is dropped. The same rule
                    // applies to the cached value and to getChannelPcode.
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                // Without a parent code the query is scoped by member instead of by channel. Which
                // member code is used differs by branch: getMemberCcode here, getMemberMcode or
                // getMemberCode in the others.
                map.put("memberCode", disChannel.getMemberCcode());
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            loadDb(map, disChannel, false, goodsnoMap);
            // memberCode is removed before loadSerNumDb, so that step is scoped by tenant, goods,
            // channel or class but never by member.
            map.remove("memberCode");
            loadSerNumDb(map, disChannel);
        } else if (RsFlowDataServiceImpl.DISCHANNEL_BUS.equals(disChannel.getChannelSort())
            && RsFlowDataServiceImpl.DISCHANNEL_TYPE_ONLINE.equals(disChannel.getChannelType())) {

            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberMcode());
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            // First pass with the false flag uses getMemberMcode. The second pass below
            // re-resolves the channel keys, switches to getMemberCcode and calls loadDb with the
            // true flag. dataOpbillstate, and goodsClass if set, carry over into the second pass.
            loadDb(map, disChannel, false, goodsnoMap);

            // This resolution repeats the one above with the same inputs, so channelCode and
            // goodsClass come out the same. Only memberCode changes, when there is no parent code.
            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberCcode());
            }
            loadDb(map, disChannel, true, goodsnoMap);
            map.remove("memberCode");
            loadSerNumDb(map, disChannel);
            // This is logged at error level on every pass through this branch, with the channel
            // serialised to JSON, not only on failure.
            logger.error("goodsnoMap=====", "map=" + map + ",goodsnoMap=" + goodsnoMap + "disChannel="+JsonUtil.buildNonDefaultBinder().toJson(disChannel));
        } else if (RsFlowDataServiceImpl.DISCHANNEL_BUS.equals(disChannel.getChannelSort())
            && RsFlowDataServiceImpl.DISCHANNEL_TYPE_STORE.equals(disChannel.getChannelType())) {
            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberMcode());
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            loadDb(map, disChannel, false, goodsnoMap);

            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberCcode());
            }
            loadDb(map, disChannel, true, goodsnoMap);
            map.remove("memberCode");
            loadSerNumDb(map, disChannel);
        } else if (RsFlowDataServiceImpl.DISCHANNEL_SALE.equals(disChannel.getChannelSort())
            && !RsFlowDataServiceImpl.DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())) {
            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberMcode());
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            loadDb(map, disChannel, false, goodsnoMap);
            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                // The second pass for this sort scopes by getMemberCode, not by getMemberCcode as
                // the bus branches do.
                map.put("memberCode", disChannel.getMemberCode());
            }
            loadDb(map, disChannel, true, goodsnoMap);
            map.remove("memberCode");
            loadSerNumDb(map, disChannel);
        } else if (RsFlowDataServiceImpl.DISCHANNEL_SALE.equals(disChannel.getChannelSort())
            && RsFlowDataServiceImpl.DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())) {
            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                // For the third-party type without a parent code, the channel's own code is added
                // beside the member. Unlike the other branches there is a single loadDb pass, and
                // memberCode is kept for loadSerNumDb.
                map.put("memberCode", disChannel.getMemberMcode());
                map.put("channelCode", disChannel.getChannelCode());
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            loadDb(map, disChannel, false, goodsnoMap);
            loadSerNumDb(map, disChannel);
        } else if (RsFlowDataServiceImpl.DISCHANNEL_SALE.equals(disChannel.getChannelSort())
            && !RsFlowDataServiceImpl.DISCHANNEL_TYPE_ONLINE.equals(disChannel.getChannelType())) {

            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberMcode());
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            loadDb(map, disChannel, false, goodsnoMap);

            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberCode());
            }
            loadDb(map, disChannel, true, goodsnoMap);
            map.remove("memberCode");
            loadSerNumDb(map, disChannel);
        } else if (RsFlowDataServiceImpl.DISCHANNEL_EXRF.equals(disChannel.getChannelSort())
            && RsFlowDataServiceImpl.DISCHANNEL_TYPE_STORE.equals(disChannel.getChannelType())) {

            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberMcode());
            }
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            loadDb(map, disChannel, false, goodsnoMap);

            if (StringUtils.isNotBlank(disChannel.getChannelPcode())) {
                String pstr = DisUtil.getMap(cachePpcode,
                    disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
                if (StringUtils.isNotBlank(pstr)) {
                    if (!"-1".equals(pstr)) {
                        map.put("channelCode", pstr);
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
                } else
                    if (!"-1".equals(disChannel.getChannelPcode())) {
                        map.put("channelCode", disChannel.getChannelPcode());
                    } else {
                        map.put("goodsClass", "plat");
                        map.remove("channelCode");
                    }
            } else {
                map.put("memberCode", disChannel.getMemberCode());
            }
            loadDb(map, disChannel, true, goodsnoMap);
            map.remove("memberCode");
            loadSerNumDb(map, disChannel);
        }

    }
    /**
     * Reloads goods for one channel after clearing it. tenantCode is required; an empty map or a
     * blank tenant does nothing. An unknown channel code is logged and stops the method before
     * anything is deleted.
     */
    @Override
    public void updateChannelQuwey(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        String channelCode = (String) map.get("channelCode");
        String tenantCode = (String) map.get("tenantCode");
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        DisChannel disChannel = null;
        if (StringUtils.isNotBlank(channelCode)) {
            disChannel = getChannel(channelCode, tenantCode);
            if (null == disChannel) {
                logger.error("rs.RsResourceGoodsServiceImpl.updateChannelQuwey.disChannel",
                    channelCode + ":" + tenantCode);
                return;
            }
        }

        logger.info("rs.RsResourceGoodsServiceImpl.updateChannelQuwey.deleteChannelGoods",
            channelCode + "-" + tenantCode);
        deleteChannelGoods(channelCode, tenantCode, map);
        // Only a non-blank channelCode loads a channel; with a blank channelCode disChannel is
        // still null here, and deleteChannelGoods has already run for the tenant before this line
        // is reached.
        disChannel.setUpdateType((String) map.get("updateType"));
        // For the "disDprice" update type, channelCode is resolved to the cached parent, the
        // channel's parent code or goodsClass "plat", as in updateSku. This covers the case where
        // the parent code is blank too.
        if ("disDprice".equals(disChannel.getUpdateType())) {
            String pstr = DisUtil.getMap(cachePpcode,
                disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
            if (StringUtils.isNotBlank(pstr)) {
                if (!"-1".equals(pstr)) {
                    map.put("channelCode", pstr);
                } else {
                    map.put("goodsClass", "plat");
                    map.remove("channelCode");
                }
            } else
                if (!"-1".equals(disChannel.getChannelPcode())) {
                    map.put("channelCode", disChannel.getChannelPcode());
                } else {
                    map.put("goodsClass", "plat");
                    map.remove("channelCode");
                }

        }

        // A null goodsnoMap is passed, unlike updateSku, which hands its caller's map through.
        loadDb(map, disChannel, false, null);
    }

    /**
     * The SKU counterpart of updateChannelQuwey, with the same tenant and channel checks. It ends
     * in loadSkuDb instead of loadDb, and a blank tenant is logged here.
     */
    @Override
    public void updateChannelSkuQuwey(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        String channelCode = (String) map.get("channelCode");
        String tenantCode = (String) map.get("tenantCode");
        if (StringUtils.isBlank(tenantCode)) {
            logger.error("rs.RsResourceGoodsServiceImpl.updateChannelSkuQuwey.tenantCode", map.toString());
            return;
        }
        DisChannel disChannel = null;
        if (StringUtils.isNotBlank(channelCode)) {
            disChannel = getChannel(channelCode, tenantCode);
            if (null == disChannel) {
                logger.error("rs.RsResourceGoodsServiceImpl.updateChannelSkuQuwey.disChannel",
                    channelCode + ":" + tenantCode);
                return;
            }
        }
        deleteChannelGoods(channelCode, tenantCode, map);
        // As in updateChannelQuwey, disChannel is null here whenever channelCode was blank, and
        // the delete above has already run before this line.
        disChannel.setUpdateType((String) map.get("updateType"));
        if ("disDprice".equals(disChannel.getUpdateType())) {
            String pstr = DisUtil.getMap(cachePpcode,
                disChannel.getChannelCode() + "-" + disChannel.getTenantCode());
            if (StringUtils.isNotBlank(pstr)) {
                if (!"-1".equals(pstr)) {
                    map.put("channelCode", pstr);
                } else {
                    // Unlike the other resolutions of the "-1" cache marker, this one keeps the
                    // channel's own code rather than switching to goodsClass "plat"; the
                    // blank-cache fallback below still switches to "plat" for a "-1" parent code.
                    map.put("channelCode", disChannel.getChannelCode());
                }
            } else
                if (!"-1".equals(disChannel.getChannelPcode())) {
                    map.put("channelCode", disChannel.getChannelPcode());
                } else {
                    map.put("goodsClass", "plat");
                    map.remove("channelCode");
                }
        }
        loadSkuDb(map, disChannel, false);
    }

    /**
     * Returns null when the bean or its SKU is missing. Otherwise the delete records built for the
     * SKU are saved as a batch of send data.
     */
    @Override
    public List<RsSenddata> deleteChannelGoods(ChannelGoodsBean channelGoodsBean) {
        if (null == channelGoodsBean || null == channelGoodsBean.getRsSku()) {
            logger.error("rs.RsResourceGoodsServiceImpl.deleteChannelGoods.param");
            return null;
        }
        return getRsSenddataBaseService().saveDatasendBatch(
            deleteSku(channelGoodsBean.getRsSku(), "delete", true));
    }

    /**
     * Goods with no goodsId are inserted and all others are updated, one at a time in list order.
     * An ApiException stops the loop, so the entries before it stay written.
     */
    @Override
    public void saveOrUpdateGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException {
        if (ListUtil.isEmpty(goodsList)) {
            return;
        }
        for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsList) {
            if (rsResourceGoodsDomain.getGoodsId() == null) {
                saveResourceGoods(rsResourceGoodsDomain);
            } else {
                updateResourceGoods(rsResourceGoodsDomain);
            }
        }
    }

    /**
     * Every goods of the tenant that matches goodsSpec gets the ERP package values. Only keys
     * present in the map are written: the first package weight becomes goodsWeight, the first
     * package volume goodsMaterial, and the package quantity goodsSpec2. A blank spec is still
     * passed into the query as it is.
     */
    @Override
    public void updateGoodsByErpBOM(Map<String, Object> map) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", map.get("tenantCode"));
        paramMap.put("goodsSpec",map.get("goodsSpec"));
        List<RsResourceGoods> rsResourceGoodsList = queryResourceGoodsModelPage(paramMap);

        if(rsResourceGoodsList != null && rsResourceGoodsList.size() > 0) {
            for(RsResourceGoods resourceGoods : rsResourceGoodsList) {
                if(map.get("firstPkgWeight") != null) {
                    // new BigDecimal throws NumberFormatException when the value's text is not a
                    // plain number, e.g. "1.5kg". That stops this goods and the ones after it.
                    resourceGoods.setGoodsWeight(new BigDecimal(map.get("firstPkgWeight") + ""));

                }
                if(map.get("firstPkgVolume") != null) {
                    resourceGoods.setGoodsMaterial(map.get("firstPkgVolume") + "");
                }
                if(map.get("packageQty") != null) {
                    resourceGoods.setGoodsSpec2(map.get("packageQty") + "");
                }
                setResourceGoodsUpdataDefault(resourceGoods);
                updateResourceGoodsModel(resourceGoods);
            }
        }
    }


    /**
     * requestType and delsku are not used; only the SKU is passed on to deletesku. A null SKU
     * gives null.
     */
    private List<RsSenddataDomain> deleteSku(RsSku rsSku, String requestType, boolean delsku) {
        if (null == rsSku) {
            logger.error("rs.RsResourceGoodsServiceImpl.deleteSku.rsSku");
            return null;
        }
        return deletesku(rsSku);
    }
}
