package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgnumList;
import com.talvibex.laser.service.resources.domain.DisDpriceConf;
import com.talvibex.laser.service.resources.domain.DisDpriceDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsBaseServiceImpl extends BaseServiceImpl {

    private RsSkuService rsSkuService;
    private RsGoodsOtherService rsGoodsOtherService;

    /**
     * 处理商品数量锁定
     *
     * @param disDgnumDomain 数量锁定信息
     * @param rsResourceGoods 商品信息
     * @param rsSku sku信息
     * @param editSkuDomain sku更新信息
     */
    private boolean makeDisDgnumDomain(DisDgnumDomain disDgnumDomain, RsResourceGoods rsResourceGoods, RsSku rsSku, EditSkuDomain editSkuDomain) {
        if (null == disDgnumDomain)
            return false;
        Map<String, List<String>> map = makeDgnumlist(disDgnumDomain.getDisDgnumListList());
        Map<String, Object> objMap = makeLockObject(rsResourceGoods, rsSku);
        // When the goods and sku do not meet the configured conditions, no lock is applied and
        // false is returned.
        if (!checkConf(map, objMap)) {
            return false;
        }
        // 0是同步所有，1是按条件价格，已取到，退出
        if ("0".equals(disDgnumDomain.getDgnumSync())) {
            return true;
        }
        if (ListUtil.isNotEmpty(disDgnumDomain.getDisDgnumListList())) {
            String confList = disDgnumDomain.getDisDgnumListList().get(0).getDgnumListType();
            // 动态计算 || 企业编号、规格编号的框价锁定
            if ("2".equals(disDgnumDomain.getDgnumPro()) || "goodsNo".equals(confList) || "skuNo".equals(confList)) {
                for (DisDgnumList disDgnumList : disDgnumDomain.getDisDgnumListList()) {
                    Object objValue = BeanUtils.newForceGetProperty(objMap, disDgnumList.getDgnumListType());
                    List<String> relist = new ArrayList<String>();
                    relist.add(disDgnumList.getDgnumListValue());
                    if (cond(relist, disDgnumList.getDgnumListTerm(), objValue)) {
                        // Only positive values override the defaults; a zero or negative price in
                        // an entry falls back to the value name parsed as a number, and an
                        // unparsable name keeps the previous price.
                        if (null != disDgnumList.getDgnumListPrice() && disDgnumList.getDgnumListPrice().compareTo(BigDecimal.ZERO) > 0) {
                            disDgnumDomain.setDgnumPrice(disDgnumList.getDgnumListPrice());
                        } else if (StringUtils.isNotBlank(disDgnumList.getDgnumListValuename())) {
                            try {
                                disDgnumDomain.setDgnumPrice(new BigDecimal(disDgnumList.getDgnumListValuename()));
                            } catch (Exception e) {
                                // 忽略
                            }
                        }
                        if (null != disDgnumList.getDgnumListMax() && disDgnumList.getDgnumListMax().compareTo(BigDecimal.ZERO) > 0) {
                            disDgnumDomain.setDgnumMax(disDgnumList.getDgnumListMax());
                        }
                        if (null != disDgnumList.getDgnumListMinx() && disDgnumList.getDgnumListMinx().compareTo(BigDecimal.ZERO) > 0) {
                            disDgnumDomain.setDgnumMin(disDgnumList.getDgnumListMinx());
                        }
                        // Only the first matching entry applies its overrides.
                        break;
                    }
                }
            }
        }
        setLockNum(disDgnumDomain, rsResourceGoods, rsSku, editSkuDomain);
        // Reaching here always returns false, even after the lock numbers were applied; true is
        // returned only for a matching sync-all setting.
        return false;
    }

    private void setLockNum(DisDgnumDomain disDgnumDomain, RsResourceGoods rsResourceGoods, RsSku rsSku, EditSkuDomain editSkuDomain) {
        if ( null == disDgnumDomain || null == rsSku || null == editSkuDomain)
            return;
        // 数量方式：0减去数值 1百分比 2固定数值
        if (StringUtils.isBlank(disDgnumDomain.getDgnumSync())) {
            disDgnumDomain.setDgnumSync("1");
        }
        String pro = disDgnumDomain.getDgnumPro();
        if (StringUtils.isBlank(pro)) {
            pro = "1";
        }
        int ver = null == disDgnumDomain.getDgnumVer() ? 0 : disDgnumDomain.getDgnumVer();
        disDgnumDomain.setDgnumPro(pro);

        if (null == disDgnumDomain.getDgnumMin()) {
            disDgnumDomain.setDgnumMin(BigDecimal.ZERO);
        }
        BigDecimal rnum = BigDecimal.ZERO;
        BigDecimal rweight = BigDecimal.ZERO;
        // 0是同步所有，1是按条件价格，已取到，退出
        if ("0".equals(disDgnumDomain.getDgnumSync()))
            return;
        // Both quantity and weight must be present; if either is null, the sku update is left
        // untouched.
        if (null == editSkuDomain.getGoodsNum())
            return;
        if (null == editSkuDomain.getGoodsWeight())
            return;
        if (null == disDgnumDomain.getDgnumPrice())
            disDgnumDomain.setDgnumPrice(BigDecimal.ZERO);
        BigDecimal goodsNum = editSkuDomain.getGoodsNum();
        BigDecimal goodsWeight = editSkuDomain.getGoodsWeight();
        if ("0".equals(pro)) {
            // Mode 0 subtracts the same configured value from both the quantity and the weight, so
            // a result can go negative when the value exceeds the stock; nothing here clamps it.
            rnum = goodsNum.subtract(disDgnumDomain.getDgnumPrice());
            rweight = goodsWeight.subtract(disDgnumDomain.getDgnumPrice());
        } else if ("1".equals(pro)) {
            // Percentage mode: the rate is divided by 100 and rounded to 2 places before
            // multiplying, so a rate of 12.345 becomes 0.12 and 50 units give 6.00, not 6.1725.
            // Rates finer than one hundredth of a percent are lost here.
            rnum = disDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsNum);
            rweight = disDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsWeight);
        } else if ("2".equals(pro)) {
            // Mode 2 writes the configured value into both quantity and weight regardless of the
            // current stock.
            rnum = disDgnumDomain.getDgnumPrice();
            rweight = disDgnumDomain.getDgnumPrice();
        }
        // A ver of 0 or any value outside 1 to 4 leaves the result at whatever scale the
        // arithmetic produced; 3 truncates toward zero, while 2 rounds half up.
        if (0 != ver) {
            if (1 == ver) {
                rnum = rnum.setScale(1, BigDecimal.ROUND_HALF_UP);
                rweight = rweight.setScale(1, BigDecimal.ROUND_HALF_UP);
            } else if (2 == ver) {
                rnum = rnum.setScale(0, BigDecimal.ROUND_HALF_UP);
                rweight = rweight.setScale(0, BigDecimal.ROUND_HALF_UP);
            } else if (3 == ver) {
                rnum = rnum.setScale(0, BigDecimal.ROUND_DOWN);
                rweight = rweight.setScale(0, BigDecimal.ROUND_DOWN);
            } else if (4 == ver) {
                rnum = rnum.setScale(2, BigDecimal.ROUND_HALF_UP);
                rweight = rweight.setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }
        // The supply quantity and supply weight are overwritten with the same results, so they
        // always track the adjusted stock after this call.
        editSkuDomain.setGoodsNum(rnum);
        editSkuDomain.setGoodsWeight(rweight);
        editSkuDomain.setGoodsSupplynum(rnum);
        editSkuDomain.setGoodsSupplyweight(rweight);
    }

    /**
     * 处理商品定价转化
     *
     * @param disDpriceList 定价配置
     * @param rsSku sku信息
     * @param rsResourceGoods 商品信息
     * @param editSkuDomain sku更新信息
     */
    private boolean makePric(List<DisDpriceDomain> disDpriceList, RsSku rsSku, RsResourceGoods rsResourceGoods, EditSkuDomain editSkuDomain) {
        if (ListUtil.isEmpty(disDpriceList))
            return false;

        Map<String, Object> objMap = makeLockObject(rsResourceGoods, rsSku);
        String confList = "";
        // Only the first configuration whose conditions match is used; every path after the
        // condition check returns, so later entries are tried only when earlier ones fail to
        // match.
        for (DisDpriceDomain disDpriceDomain : disDpriceList) {
            Map<String, List<String>> map = makeDpeicelist(disDpriceDomain.getDisDpriceConfList());
            if (!checkConf(map, objMap)){
                continue;
            }
            if ("0".equals(disDpriceDomain.getDpriceSync())) {
                return true;
            }
            if (ListUtil.isNotEmpty(disDpriceDomain.getDisDpriceConfList())) {
                // confList keeps the type of the first condition of the matched configuration and
                // decides whether the per-condition overrides are scanned.
                confList = disDpriceDomain.getDisDpriceConfList().get(0).getDpriceConfType();
                // 动态计算 || 企业编号、规格编号的框价锁定
                if ("2".equals(disDpriceDomain.getDpricePro()) || "goodsNo".equals(confList) || "skuNo".equals(confList)) {
                    for (DisDpriceConf disDpriceConf : disDpriceDomain.getDisDpriceConfList()) {
                        Object objValue = BeanUtils.newForceGetProperty(objMap, disDpriceConf.getDpriceConfType());
                        List<String> relist = new ArrayList<String>();
                        relist.add(disDpriceConf.getDpriceConfValue());
                        if (cond(relist, disDpriceConf.getDpriceConfTerm(), objValue)) {
                            if (null != disDpriceConf.getDpriceConfPrice() && disDpriceConf.getDpriceConfPrice().compareTo(BigDecimal.ZERO) > 0) {
                                disDpriceDomain.setDpricePrice(disDpriceConf.getDpriceConfPrice());
                            }
                            if (null != disDpriceConf.getDpriceConfMprice() && disDpriceConf.getDpriceConfMprice().compareTo(BigDecimal.ZERO) > 0) {
                                disDpriceDomain.setDpriceMprice(disDpriceConf.getDpriceConfMprice());
                            }
                            if (null != disDpriceConf.getDpriceConfPricedef() && disDpriceConf.getDpriceConfPricedef().compareTo(BigDecimal.ZERO) > 0) {
                                disDpriceDomain.setDpricePricedef(disDpriceConf.getDpriceConfPricedef());
                            }
                            if (null != disDpriceConf.getDpriceConfMpricedef() && disDpriceConf.getDpriceConfMpricedef().compareTo(BigDecimal.ZERO) > 0) {
                                disDpriceDomain.setDpriceMpricedef(disDpriceConf.getDpriceConfMpricedef());
                            }
                            // On the first matching condition the overrides are applied and the
                            // price is set immediately, so the fallback call below is not reached.
                            setPrice(disDpriceDomain, rsSku, rsResourceGoods,editSkuDomain);
                            return false;
                        }
                    }
                }
            }
            setPrice(disDpriceDomain, rsSku, rsResourceGoods,editSkuDomain);
            return false;
        }
        return false;
    }
    private void setPrice(DisDpriceDomain disDpriceDomain, RsSku rsSku, RsResourceGoods rsResourceGoods, EditSkuDomain editSkuDomain) {
        if (null == disDpriceDomain || null == editSkuDomain ||  null == rsSku)
            return;
        // 定价方式：0加上数值 1百分比 2固定数值
        String pro = disDpriceDomain.getDpricePro();
        // dpriceSync is defaulted but not read afterwards in this method.
        String dpriceSync= disDpriceDomain.getDpriceSync();
        if (StringUtils.isBlank(dpriceSync)) {
            dpriceSync = "1";
        }
        // 结果的取整规则
        Integer ver = disDpriceDomain.getDpriceVer();
        if (null ==ver) {
            ver= 0;
        }



        if (null == disDpriceDomain.getDpricePrice()) {
            disDpriceDomain.setDpricePrice(BigDecimal.ZERO);
        }
        if (null == disDpriceDomain.getDpriceMprice()) {
            disDpriceDomain.setDpriceMprice(BigDecimal.ZERO);
        }
        if (null == disDpriceDomain.getDpricePricedef()) {
            disDpriceDomain.setDpricePricedef(BigDecimal.ZERO);
        }
        if (null == disDpriceDomain.getDpriceMpricedef()) {
            disDpriceDomain.setDpriceMpricedef(BigDecimal.ZERO);
        }
        BigDecimal rmoney = BigDecimal.ZERO;
        BigDecimal money = editSkuDomain.getPricesetNprice();
        BigDecimal rmmoney = BigDecimal.ZERO;
        BigDecimal mmoney = editSkuDomain.getPricesetMakeprice();
        // Each price is converted only when present; if both are null, there is nothing to change.
        if (null == money && null == mmoney) {
            return;
        }
        if ("0".equals(pro)) {
            if (null != money) {
                rmoney = money.add(disDpriceDomain.getDpricePrice());
            }
            if (null != mmoney) {
                rmmoney = mmoney.add(disDpriceDomain.getDpriceMprice());
            }
        } else if ("1".equals(pro)) {
            if (null != money) {
                // As with stock, the percentage is rounded to 2 places before multiplying: a rate
                // of 99.995 becomes 1.00, so the price is left unchanged.
                rmoney = disDpriceDomain.getDpricePrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(money);
            }
            if (null != mmoney) {
                rmmoney = disDpriceDomain.getDpriceMprice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(mmoney);
            }
        } else if ("2".equals(pro)) {
            if (null != money) {
                rmoney = disDpriceDomain.getDpricePrice();
            }
            if (null != mmoney) {
                rmmoney = disDpriceDomain.getDpriceMprice();
            }
        }
        // Here ver 0 still rounds to 2 places, unlike the stock rounding; ver 3 or any other value
        // keeps the raw scale.
        if (0 == ver) {
            if (null != money) {
                rmoney = rmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            if (null != mmoney) {
                rmmoney = rmmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }else if  (1 == ver) {
            if (null != money) {
                rmoney = rmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
            }
            if (null != mmoney) {
                rmmoney =  rmmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
            }
        } else if (2 == ver) {
            if (null != money) {
                rmoney = rmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
            }
            if (null != mmoney) {
                rmmoney = rmmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
            }
        } else if (3 == ver) {
        }
        if (null != money) {
            editSkuDomain.setPricesetNprice(rmoney);
        }
        // The make price is written only when a nonzero make-price adjustment is configured, so a
        // zero Mprice leaves it as it was even in fixed mode.
        if (null != mmoney && disDpriceDomain.getDpriceMprice().compareTo(BigDecimal.ZERO) != 0) {
            editSkuDomain.setPricesetMakeprice(rmmoney);
        }
    }

    /**
     * 制造商品配置数据
     *
     * @return key为 类型|规则；value为配置值的 String 集合
     */
    private Map<String, List<String>> makeDpeicelist(List<DisDpriceConf> disDpriceConfList) {
        // Returns null rather than an empty map for an empty list; checkConf receives that null.
        if (ListUtil.isEmpty(disDpriceConfList))
            return null;
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        for (DisDpriceConf disDpriceConf : disDpriceConfList) {
            // A blank term is stored back as "=" on the conf object itself, so callers see the
            // defaulted term afterwards.
            if (StringUtils.isBlank(disDpriceConf.getDpriceConfTerm())) {
                disDpriceConf.setDpriceConfTerm("=");
            }
            // Values sharing the same type and term are grouped under one "type|term" key, for
            // example two "skuNo|=" entries give one list of two values.
            List<String> list = map.get(disDpriceConf.getDpriceConfType() + "|" + disDpriceConf.getDpriceConfTerm());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(disDpriceConf.getDpriceConfType() + "|" + disDpriceConf.getDpriceConfTerm(), list);
            }
            list.add(disDpriceConf.getDpriceConfValue());
        }
        return map;
    }

    /**
     * 获取商品卖价
     *
     * @return 命中同步全部的定价配置时为true
     */
    protected boolean makeLockPice(RsResourceGoods rsResourceGoods, RsSku rsSku
            , EditSkuDomain editSkuDomain
    ) {
        if ( null == rsSku || null == rsResourceGoods)
            return false;
        if (StringUtils.isBlank(rsSku.getChannelCode())) {
            return false;
        }
        DisChannel disChannel = getChannel(rsSku.getChannelCode(), rsSku.getTenantCode());
        if (null == disChannel)
            return false;
        // 查询渠道的定价配置
        List<DisDpriceDomain> disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode", disChannel.getChannelCode() + "-" + disChannel.getTenantCode(), DisDpriceDomain.class);
        boolean flag = false;
        // flag records that the tenant-wide "all-" configuration has already been loaded in place
        // of an empty channel list, so it is not queried twice.
        if (ListUtil.isEmpty(disDpriceList)) {
            flag = true;
            // 查全网商品配置
            disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode", "all-" + disChannel.getTenantCode(), DisDpriceDomain.class);
        }
        if (makePric(disDpriceList, rsSku, rsResourceGoods, editSkuDomain)) {
            return true;
        }
        // 全网配置尚未查询过时再查一次
        if (!flag) {
            // 查全网商品配置
            disDpriceList = DisUtil.getMapListJson("DisDpriceConf-channelCode","all-" +  disChannel.getTenantCode(), DisDpriceDomain.class);
            return makePric(disDpriceList, rsSku, rsResourceGoods, editSkuDomain);
        }
        return false;
    }

    /**
     * 更新套餐商品库存
     */
    protected List<RsSenddata> updateTcNum(RsSku rsSku){
        // Only goods with goodsPro "5" are handled; any other sku returns null without any update.
        if(null==rsSku||!"5".equals(rsSku.getGoodsPro()))
            return null;

        QueryResult<RsGoodsRel> qrel=rsGoodsOtherService.queryGoodsRelPage(getQueryMapParam("goodsSkuCode,tenantCode", new Object[]{"3",rsSku.getSkuCode(),rsSku.getTenantCode()}));
        if (null == qrel ||  ListUtil.isEmpty(qrel.getList()))
            return null;
        // The bundle stock is truncated to a whole number; a null goods number on the bundle sku
        // throws here.
        int amout = rsSku.getGoodsNum().setScale(0, BigDecimal.ROUND_DOWN).intValue();
        int oldAmout = amout;
        int newAmout = amout;
        int caint = 1;
        EditSkuDomain editSkuDomain=null;
        RsSku relrsSku=null;
        for(RsGoodsRel rsGoodsRel : qrel.getList()){
            relrsSku = rsSkuService.getSkuBySkuNo(rsGoodsRel.getSkuNo(), rsGoodsRel.getMemberCode(), null, rsSku.getChannelCode(), rsSku.getTenantCode());
            if(null==relrsSku)
                continue;
            // A missing or zero component quantity is treated as 1 so the division below cannot
            // divide by zero.
            if(null==rsGoodsRel.getGoodsRelNum()||rsGoodsRel.getGoodsRelNum().compareTo(BigDecimal.ZERO)==0)
                rsGoodsRel.setGoodsRelNum(new BigDecimal("1"));
            if(null==relrsSku.getGoodsNum())
                relrsSku.setGoodsNum(BigDecimal.ZERO);
            // caint is how many whole bundles this component's stock can cover, for example 7
            // units at 2 per bundle give 3.
            caint= relrsSku.getGoodsNum().divide(rsGoodsRel.getGoodsRelNum(),0,BigDecimal.ROUND_DOWN).intValue();
            // Because of the else-if, a caint is tested against the lowest value only when it does
            // not exceed the highest, so a single pass tracks both the largest and the smallest
            // coverage.
            if(caint>newAmout)
                newAmout=caint;
            else if(caint<oldAmout)
                oldAmout=caint;
        }

        editSkuDomain=new EditSkuDomain();
        editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
        editSkuDomain.setSkuCode(rsSku.getSkuCode());
        editSkuDomain.setTenantCode(rsSku.getTenantCode());
        editSkuDomain.setSkuId(rsSku.getSkuId());
        // If any component covers fewer bundles than the current stock, the stock drops to that
        // minimum; otherwise it is raised to the maximum, and null is returned if neither changes
        // it.
        if(oldAmout<amout) {
            editSkuDomain.setGoodsNum(new BigDecimal(oldAmout));
            editSkuDomain.setGoodsSupplynum(new BigDecimal(oldAmout));
        }else {
            if(newAmout<=amout)
                return null;
            editSkuDomain.setGoodsNum(new BigDecimal(newAmout));
            editSkuDomain.setGoodsSupplynum(new BigDecimal(newAmout));
        }
        return updateSkuEdit(editSkuDomain);
    }

    /**
     * 更新sku信息
     *
     * @param editSkuDomain
     *            本商城SKU信息
     */
    protected List<RsSenddata> updateSkuEdit(EditSkuDomain editSkuDomain) throws ApiException {
        if (null == editSkuDomain)
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuEdit",  "editSkuDomain = null");

        String msg = checkSkuEdit(editSkuDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuEdit.checkSku",  msg);
        }
        RsSku oldRsSku = null;
        // A sku given only by its number is first resolved to its code, goods code and id, since
        // the lock and lookups below go by those.
        if (StringUtils.isNotBlank(editSkuDomain.getSkuNo()) && StringUtils.isBlank(editSkuDomain.getSkuCode()) && StringUtils.isBlank(editSkuDomain.getSkuId())) {
            oldRsSku = rsSkuService.getSkuBySkuNo(editSkuDomain.getSkuNo(), editSkuDomain.getMemberCode(), editSkuDomain.getMemberCcode(), editSkuDomain.getChannelCode(), editSkuDomain.getTenantCode());
            if (null == oldRsSku)
                throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuEdit.oldRsSku", editSkuDomain.getSkuNo() +  "=" + editSkuDomain.getMemberCode() + "=" + editSkuDomain.getMemberCcode() + "=" + editSkuDomain.getChannelCode() + "=" + editSkuDomain.getTenantCode());
            editSkuDomain.setSkuCode(oldRsSku.getSkuCode());
            editSkuDomain.setGoodsCode(oldRsSku.getGoodsCode());
            editSkuDomain.setSkuId(oldRsSku.getSkuId());
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", editSkuDomain.getGoodsCode());
        map.put("tenantCode", editSkuDomain.getTenantCode());
        // The goods row is locked by goods code and tenant before reading and saving; if the lock
        // fails, null is returned and nothing is saved.
        if (!lockGoodsData(map))// 加锁
            return null;
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuEdit.rsResourceGoods", map.toString());
        }
        editSkuDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
        // The sku is read again by id after locking so the save works on the current row.
        oldRsSku = rsSkuService.getSku(editSkuDomain.getSkuId());
        if (null == oldRsSku)
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuEdit.oldRsSku", editSkuDomain.getSkuId() + "");
        return getRsSenddataBaseService().saveDatasendBatch(saveSkuEdit(editSkuDomain, rsResourceGoods, oldRsSku));
    }

}
