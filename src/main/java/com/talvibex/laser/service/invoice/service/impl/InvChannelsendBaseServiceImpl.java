/*
 * Sits between callers and the invoice persistence services. Each public method has a service save
 * or update invoice, user-invoice or channel-send records, then takes the channel-send records
 * that call returns. When there are any, it wraps them in one put thread and adds it to a pool
 * reached through a static accessor on InvChannelsendServiceImpl or InvChannelsendlistServiceImpl.
 * The longest path, sendSaveInvlistStr, saves a user invoice and then rewrites the invoice list's
 * goods lines before saving and queueing; avgGoods spreads each package's amount over its
 * component lines, with sumGoods supplying the weights. No state is kept between calls apart from
 * the three injected services.
 */
package com.talvibex.laser.service.invoice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.domain.InvChannelsendDomain;
import com.talvibex.laser.service.invoice.domain.InvInvlistDomain;
import com.talvibex.laser.service.invoice.domain.InvInvlistGoodsDomain;
import com.talvibex.laser.service.invoice.domain.InvUserinvDomain;
import com.talvibex.laser.service.invoice.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.invoice.engine.SendPutThread;
import com.talvibex.laser.service.invoice.model.InvChannelsend;
import com.talvibex.laser.service.invoice.model.InvChannelsendlist;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.service.InvChannelsendBaseService;
import com.talvibex.laser.service.invoice.service.InvChannelsendService;
import com.talvibex.laser.service.invoice.service.InvInvlistService;
import com.talvibex.laser.service.invoice.service.InvUserinvService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvChannelsendBaseServiceImpl extends BaseServiceImpl implements InvChannelsendBaseService {

    /**
     * Injected through the setters below and used without null checks. invInvlistService backs
     * most methods, invChannelsendService only the two channel-send saves, and invUserinvService
     * only sendSaveInvlistStr.
     */
    private InvInvlistService invInvlistService;
    private InvChannelsendService invChannelsendService;
    private InvUserinvService invUserinvService;
    
    public void setInvUserinvService(InvUserinvService invUserinvService) {
		this.invUserinvService = invUserinvService;
	}

	public void setInvInvlistService(InvInvlistService invInvlistService) {
        this.invInvlistService = invInvlistService;
    }

    public void setInvChannelsendService(InvChannelsendService invChannelsendService) {
        this.invChannelsendService = invChannelsendService;
    }

    /**
     * Saves the channel send, then passes the list lines the service returns to
     * sendSaveChannelSendLists to be queued.
     */
    @Override
    public void sendSaveChannelSend(InvChannelsend invChannelsend){
        List<InvChannelsendlist> resChannelsendlistList = invChannelsendService.saveSendChannelsend(invChannelsend);
        sendSaveChannelSendLists(resChannelsendlistList);
    }

    /**
     * Queues the lines on the engine service as one EsSendEnginePutThread when the list has
     * entries; an empty or null list queues nothing. The return value is null in every case.
     */
    @Override
    public String sendSaveChannelSendLists(List<InvChannelsendlist> invChannelsendlists){
        if (ListUtil.isNotEmpty(invChannelsendlists)) {
            InvChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(InvChannelsendlistServiceImpl.getEsSendEngineService(), invChannelsendlists));
        }
        return null;
    }

    /**
     * Saves the batch and queues every returned record as a single SendPutThread. "success" is
     * returned whether or not anything was queued, while an exception from the save propagates to
     * the caller.
     */
    @Override
    public String sendChannelSendBatch(List<InvChannelsendDomain> sendChannelSendBatch)  throws ApiException {
        List<InvChannelsend> resChannelsendList = invChannelsendService.saveChannelsendBatch(sendChannelSendBatch);
        if (ListUtil.isNotEmpty(resChannelsendList)) {
            InvChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(InvChannelsendServiceImpl.getSendService(), resChannelsendList));
        }
        return "success";
    }

    /**
     * Saves the invoice list and queues the channel-send records the save returns as one
     * SendPutThread.
     */
    @Override
    public String saveInvlist(InvInvlistDomain invInvlistDomain)  throws ApiException{
        List<InvChannelsend> invChannelsends = invInvlistService.saveInvlist(invInvlistDomain);
        if (ListUtil.isNotEmpty(invChannelsends)) {
            InvChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(InvChannelsendServiceImpl.getSendService(), invChannelsends));
        }
        // The opcode of the first saved channel record is returned, or null when there is none.
        return ListUtil.isEmpty(invChannelsends) ? null : invChannelsends.get(0).getChannelsendOpcode();
    }

    /**
     * Same save-then-queue step as saveInvlist, applied to an update, with nothing returned to the
     * caller.
     */
    @Override
    public void sendUpdateInvlist(InvInvlistDomain invInvlistDomain) throws ApiException {
        List<InvChannelsend> invChannelsends = invInvlistService.updateInvlist(invInvlistDomain);
        if (ListUtil.isNotEmpty(invChannelsends)) {
            InvChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(InvChannelsendServiceImpl.getSendService(), invChannelsends));
        }
    }

    /**
     * Passes the target data state and modification time through to the rate-code update and
     * queues the channel sends it produces.
     */
    @Override
    public void sendUpdateInvlistRatecode(InvInvlistDomain invInvlistDomain, String dataState, String gmtModified) throws ApiException {
        List<InvChannelsend> invChannelsends = invInvlistService.updateInvlistRatecode(invInvlistDomain, dataState, gmtModified);
        if (ListUtil.isNotEmpty(invChannelsends)) {
            InvChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(InvChannelsendServiceImpl.getSendService(), invChannelsends));
        }
    }

    /**
     * Finds the invoice lists for a contract bill code and tenant that are in data state 1, and
     * moves each from state 1 to state 2 through sendUpdateInvlistState, tagging the change with
     * invlistType "1". Each entry queues its own channel sends. A blank code or tenant logs and
     * returns "error" before any query.
     */
    @Override
    public String autoRedFlushInvlist(String contractBillcode,String tenantCode) throws ApiException {
        if(StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)){
            logger.error(".autoRedFlushInvlist", "is null");
            return  "error";
        }
        // Only the entries in the list of the returned page result are processed; an empty result
        // still returns "success".
        QueryResult<InvInvlist> invInvlistQueryResult =  invInvlistService.queryInvlistPage(new HashMap<String,Object>(){{
            put("invlistOpcode",contractBillcode);
            put("tenantCode",tenantCode);
            put("dataState",1);
        }});
        if(ListUtil.isNotEmpty(invInvlistQueryResult.getList())){
            invInvlistQueryResult.getList().forEach(item->{
                // The old state 1 is passed alongside the new state 2, so the service is given the
                // state the row is expected to hold.
                sendUpdateInvlistState(item.getInvlistId(),2,1,new HashMap<String,Object>(){{
                    put("invlistType","1");
                }});
            });
        }
        return "success";
    }

    /**
     * Updates one invoice list's state by id, with oldDataState and map passed as given, and
     * queues the resulting channel sends.
     */
    @Override
    public void sendUpdateInvlistState(Integer invlistId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        List<InvChannelsend> invChannelsends = invInvlistService.updateInvlistState(invlistId, dataState, oldDataState,map);
        if (ListUtil.isNotEmpty(invChannelsends)) {
            InvChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(InvChannelsendServiceImpl.getSendService(), invChannelsends));
        }
    }

    /**
     * Same as sendUpdateInvlistState, but the row is found by tenant code and invoice list code.
     */
    @Override
    public void sendUpdateInvlistStateByCode(String tenantCode, String invlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        List<InvChannelsend> invChannelsends = invInvlistService.updateInvlistStateByCode(tenantCode, invlistCode, dataState, oldDataState,map);
        if (ListUtil.isNotEmpty(invChannelsends)) {
            InvChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(InvChannelsendServiceImpl.getSendService(), invChannelsends));
        }
    }

	/**
	 * Saves the user invoice first, then builds and saves an invoice list whose goods lines are
	 * rewritten to the amounts still unrefunded. Ordinary lines are handled inline and package
	 * lines by avgGoods, and the two groups are joined with ordinary lines first. A null user
	 * invoice returns null with nothing saved; a missing or empty goods list returns null after
	 * the user invoice has already been saved.
	 */
	@Override
    public String sendSaveInvlistStr(InvInvlistDomain invInvlistDomain,InvUserinvDomain invUserinvDomain)  throws ApiException{
    	if(null==invUserinvDomain) {
    		return null;
    	}
    	// This flag is set on the user invoice before it is saved.
    	invUserinvDomain.setUserinvImgurl2("1");
    	String userinvCode=invUserinvService.saveUserinv(invUserinvDomain);
    	// Any exception from the property copy or the code assignment is caught and dropped, so a
    	// null invInvlistDomain reaches the check below and returns null.
    	try {
    		BeanUtils.copyAllPropertysNotNull(invInvlistDomain, invUserinvDomain);
    		invInvlistDomain.setUserinvCode(userinvCode);
    	}catch(Exception e) {
    		
    	}
        // One pass indexes the lines: package headers (goodsPro "5") by their goods code, and
        // component lines (gtype "3") grouped by goodsOldcode, which is the key avgGoods uses to
        // match a component group to its header.
        if (null != invInvlistDomain && !ListUtil.isEmpty(invInvlistDomain.getInvInvlistGoodsDomainList())) {
            Map<String, InvInvlistGoodsDomain> tcMap = new HashMap<>();
            Map<String, List<InvInvlistGoodsDomain>> tclistMap = new HashMap<>();
            logger.error("invInvlistDomain---", JsonUtil.buildNonDefaultBinder().toJson(invInvlistDomain));
            for (InvInvlistGoodsDomain oContractGoodsDomain : invInvlistDomain.getInvInvlistGoodsDomainList()) {
                if ("5".equals(oContractGoodsDomain.getGoodsPro())) {//常跑套餐
                    tcMap.put(oContractGoodsDomain.getGoodsCode(), oContractGoodsDomain);
                }
                if ("3".equals(oContractGoodsDomain.getContractGoodsGtype())) {//套餐对应的商品
                    List<InvInvlistGoodsDomain> list = tclistMap.get(oContractGoodsDomain.getGoodsOldcode());
                    if (null == list) {
                        list = new ArrayList<>();
                        tclistMap.put(oContractGoodsDomain.getGoodsOldcode(), list);
                    }
                    list.add(oContractGoodsDomain);
                }
            }
            List<InvInvlistGoodsDomain> ocContractGoodsDomainList = new ArrayList<>();
            // avgGoods appends each package header with its components into
            // ocContractGoodsDomainList and adjusts their amounts in place.
            avgGoods(tclistMap, tcMap, ocContractGoodsDomainList);
            List<InvInvlistGoodsDomain> ptContractGoodsDomainList = new ArrayList<>();

            logger.error("ocContractGoodsDomainList---", JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsDomainList));
            // A second pass over the same lines builds the ordinary list. Package headers and
            // components are logged and left out here, since they come back through
            // ocContractGoodsDomainList.
            for (InvInvlistGoodsDomain invInvlistGoodsDomain : invInvlistDomain.getInvInvlistGoodsDomainList()) {
                //忽略套餐和套餐分摊商品
                if (StringUtils.isBlank(invInvlistGoodsDomain.getContractGoodsGtype())) {
                    // A line with a blank gtype is dropped from the saved invoice entirely.
                    continue;
                }
                if (!"5".equals(invInvlistGoodsDomain.getGoodsPro()) && !"3".equals(invInvlistGoodsDomain.getContractGoodsGtype())) {
                    // Example, refunding 1 of 4: a null goodsSpec5 gives price 0, and remoney 10
                    // turns money 100 into 90 while inmoney 80 stays 80. The rate is 1/4 =
                    // 0.25000000, so 20.00 comes off inmoney, leaving 60.00. The count becomes 3
                    // and the unit price 90/3 = 30.00.
                    if ("0".equals(invInvlistGoodsDomain.getContractGoodsGtype())) { //普通商品退货 按一比一计算
                        // A missing refund count is treated as zero, so the line keeps its full
                        // count.
                        if (null == invInvlistGoodsDomain.getContractGoodsRefnum() || "".equals(invInvlistGoodsDomain.getContractGoodsRefnum())) {
                            logger.error("inv.invInvlistGoodsDomain", invInvlistGoodsDomain.getInvlistGoodsCode());
                            invInvlistGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
                        }

                        if (null == invInvlistGoodsDomain.getGoodsNum() || "".equals(invInvlistGoodsDomain.getGoodsNum())) {
                            // A line with no count aborts the whole call with an ApiException,
                            // after the user invoice has already been saved.
                            throw new ApiException("inv.sendSaveInvlistStr.ex", "选购数量为空");
                        }
                        // The comparison uses whole units because intValue truncates, so a refund
                        // of 1.5 against a count of 2 still passes. A line refunded in full is
                        // skipped and not invoiced.
                        if (invInvlistGoodsDomain.getContractGoodsRefnum().intValue() >= invInvlistGoodsDomain.getGoodsNum().intValue()) {
                            logger.error("inv.sendSaveInvlistStr", invInvlistGoodsDomain.getContractGoodsRefnum().intValue() + "," + invInvlistGoodsDomain.getGoodsNum().intValue());
                            continue;
                        }

                        // goodsSpec5 is parsed as the amount taken off inmoney and, together with
                        // the refunded money, off money; null counts as zero.
                        BigDecimal price = (invInvlistGoodsDomain.getGoodsSpec5() == null ? BigDecimal.ZERO : new BigDecimal(invInvlistGoodsDomain.getGoodsSpec5()));
                        if (null == invInvlistGoodsDomain.getContractGoodsRemoney() || "".equals(invInvlistGoodsDomain.getContractGoodsRemoney())) {
                            invInvlistGoodsDomain.setContractGoodsRemoney(BigDecimal.ZERO);
                        }

                        BigDecimal tkMonery = price.add(invInvlistGoodsDomain.getContractGoodsRemoney());
                        //计算当前订单金额
                        invInvlistGoodsDomain.setContractGoodsMoney(invInvlistGoodsDomain.getContractGoodsMoney().subtract(tkMonery));
                        invInvlistGoodsDomain.setContractGoodsInmoney(invInvlistGoodsDomain.getContractGoodsInmoney().subtract(price));

                        BigDecimal rate = BigDecimal.ZERO;
                        // Scale 8 with half-up rounding keeps the ratio precise before the product
                        // is rounded to two places half up below.
                        rate = invInvlistGoodsDomain.getContractGoodsRefnum().divide(invInvlistGoodsDomain.getGoodsNum(), 8, 4);
                        BigDecimal goodsMonery = invInvlistGoodsDomain.getContractGoodsInmoney().multiply(rate);
                        goodsMonery = goodsMonery.setScale(2, 4);
                        logger.info("goodsMonery------", goodsMonery);
                        invInvlistGoodsDomain.setContractGoodsInmoney(invInvlistGoodsDomain.getContractGoodsInmoney().subtract(goodsMonery));

                        BigDecimal newNum = invInvlistGoodsDomain.getGoodsNum().subtract(invInvlistGoodsDomain.getContractGoodsRefnum());
                        invInvlistGoodsDomain.setGoodsNum(newNum);
                        // newNum is above zero here, because a truncated refund smaller than the
                        // truncated count means the refund is smaller than the count. The unit
                        // price is rounded down (floor) to two places.
                        invInvlistGoodsDomain.setContractGoodsPrice(invInvlistGoodsDomain.getContractGoodsMoney().divide(newNum, 2, 3));

                    } else if ("2".equals(invInvlistGoodsDomain.getContractGoodsGtype()) || ("4".equals(invInvlistGoodsDomain.getContractGoodsGtype()))) {
                        //普通商品退货选走的逻辑
                        invInvlistGoodsDomain.setContractGoodsMoney(invInvlistGoodsDomain.getContractGoodsPrice());
                        // Lines of gtype "2" or "4" become one unit whose money equals their unit
                        // price; lines of any other non-blank gtype pass through unchanged.
                        invInvlistGoodsDomain.setGoodsNum(new BigDecimal("1"));
                    }
                    ptContractGoodsDomainList.add(invInvlistGoodsDomain);
                } else {
                    logger.error("inv.sendSaveInvlistStr.skuCode", invInvlistGoodsDomain.getSkuCode());
                }
            }
            logger.error("ptContractGoodsDomainList---1", JsonUtil.buildNonDefaultBinder().toJson(ptContractGoodsDomainList));
            // Package lines are appended after the ordinary ones, and the combined list replaces
            // the domain's goods list before it is saved.
            ptContractGoodsDomainList.addAll(ocContractGoodsDomainList);
            logger.error("ocContractGoodsDomainList---2", JsonUtil.buildNonDefaultBinder().toJson(ptContractGoodsDomainList));
            invInvlistDomain.setInvInvlistGoodsDomainList(ptContractGoodsDomainList);

            // Saved and queued as in saveInvlist, with the same opcode returned.
            List<InvChannelsend> invChannelsends = invInvlistService.saveInvlist(invInvlistDomain);
            if (ListUtil.isNotEmpty(invChannelsends)) {
                InvChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(InvChannelsendServiceImpl.getSendService(), invChannelsends));
            }
            return ListUtil.isEmpty(invChannelsends) ? null : invChannelsends.get(0).getChannelsendOpcode();
        } else {
            logger.error("sendSaveInvlistStr", "invInvlistDomain is null");
            return null;
        }
    }

    /**
     * Matches each component group to its package header by key, and appends every package not
     * fully refunded, with its components, to goodsList while rewriting their amounts in place.
     * The package's money less its refunded money is split over the components in proportion to
     * each component's original inmoney. The last component takes what is left, so the shares add
     * up exactly to the package money. A missing component group, header or count ends the whole
     * method, keeping the packages already added.
     */
    private void avgGoods(Map<String, List<InvInvlistGoodsDomain>> tclistMap, Map<String, InvInvlistGoodsDomain> tcMap, List<InvInvlistGoodsDomain> goodsList) {
        // Returns only when both maps are empty. Headers with no components are never visited,
        // since the loop runs over the component keys.
        if (MapUtil.isEmpty(tclistMap) && MapUtil.isEmpty(tcMap)) {
            logger.error("inv.OoContractGoodsDomainList.avgGoods", "无套餐商品");
            return;

        }
        for (String key : tclistMap.keySet()) {
            BigDecimal zSum;
            List<InvInvlistGoodsDomain> list = tclistMap.get(key);
            if (ListUtil.isEmpty(list)) {
                logger.error("inv.OoContractGoodsDomainList.avgGoods", "套餐相关商品信息有误");
                return;
            }
            InvInvlistGoodsDomain ocContractGoods = tcMap.get(key);
            if (null == ocContractGoods) {
                logger.error("inv.OoContractGoodsDomainList.avgGoods", "套餐相关商品信息有误1");
                return;
            }
            //套餐已全额退货
            if (null == ocContractGoods.getContractGoodsRefnum() || "".equals(ocContractGoods.getContractGoodsRefnum())) {
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }

            if (null == ocContractGoods.getGoodsNum() || "".equals(ocContractGoods.getGoodsNum())) {
                logger.error("inv.OoContractGoodsDomainList.avgGoods", "选购数量为空");
                return;
            }
            // A package whose refund count reaches its count is skipped along with its components,
            // so none of them is invoiced.
            if (ocContractGoods.getContractGoodsRefnum().intValue() >= ocContractGoods.getGoodsNum().intValue()) {
                logger.error("inv.OoContractGoodsDomainList.avgGoods", "改组合商品已退货完成");
                continue;
            }

            if (null == ocContractGoods.getContractGoodsRemoney() || "".equals(ocContractGoods.getContractGoodsRemoney())) {
                logger.error("inv.OoContractGoodsDomainList.avgGoods", ocContractGoods.getContractGoodsRemoney());
                ocContractGoods.setContractGoodsRemoney(BigDecimal.ZERO);
            }

            // The list holds these same objects, so the changes made below show up in it.
            goodsList.add(ocContractGoods);
            goodsList.addAll(list);

            // The sum is taken before the loop changes any inmoney, so the weights use the
            // original values. sumGoods also sets a null inmoney to zero, which the loop then
            // relies on.
            BigDecimal sum = sumGoods(list);
            int size = list.size();

            BigDecimal newMonery = ocContractGoods.getContractGoodsMoney().subtract(ocContractGoods.getContractGoodsRemoney());
            ocContractGoods.setContractGoodsMoney(newMonery);

            if (null == ocContractGoods.getGoodsNum() || "".equals(ocContractGoods.getGoodsNum())) {
                logger.error("inv.OoContractGoodsDomainList.avgGoods", "选购数量为空");
                return;
            }

            // The header's inmoney becomes its per-unit inmoney, rounded half up to two places,
            // times the refund count: 90 over 3 units with 1 refunded gives 30.00.
            ocContractGoods.setContractGoodsInmoney(ocContractGoods.getContractGoodsInmoney().divide(ocContractGoods.getGoodsNum(), 2, 4).multiply(ocContractGoods.getContractGoodsRefnum()));

            // tempDisAmount is what remains to hand out and shrinks with each component;
            // tempsumAmount stays the package total and is the base every share is taken from.
            BigDecimal tempDisAmount = ocContractGoods.getContractGoodsMoney();

            BigDecimal tempsumAmount = tempDisAmount;

            for (int i = 0; i < size; i++) {

                InvInvlistGoodsDomain tcocContractGoods = list.get(i);
                if (null == tcocContractGoods.getContractGoodsRefnum() || "".equals(tcocContractGoods.getContractGoodsRefnum())) {
                    tcocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
                }
                if (null == tcocContractGoods.getGoodsNum() || "".equals(tcocContractGoods.getGoodsNum())) {
                    logger.error("inv.OoContractGoodsDomainList.avgGoods", "选购数量为空");
                    return;
                }

                BigDecimal olaInMoneny = tcocContractGoods.getContractGoodsInmoney();
                zSum = tcocContractGoods.getGoodsNum().subtract(tcocContractGoods.getContractGoodsRefnum());
                // Each component's inmoney is scaled to its unrefunded units: 60 over 4 units with
                // 1 refunded gives 15.00 × 3 = 45.00.
                tcocContractGoods.setContractGoodsInmoney(tcocContractGoods.getContractGoodsInmoney().divide(tcocContractGoods.getGoodsNum(), 2, 4).multiply(zSum));

                // Example: with package money 100 and components of inmoney 60 and 40 (sum 100),
                // the first gets 100 × 0.6 = 60. The last gets the remaining 40 rather than its
                // own product, which absorbs any rounding left over.
                if (i == size - 1) {
                    tcocContractGoods.setContractGoodsMoney(tempDisAmount);
                    // The unit price divides by the unrefunded count, rounding half up to two
                    // places, and the count is then reduced to that same figure.
                    if (null != tcocContractGoods.getGoodsNum() && tcocContractGoods.getGoodsNum().compareTo(BigDecimal.ZERO) != 0) {
                        tcocContractGoods.setContractGoodsPrice(tcocContractGoods.getContractGoodsMoney().divide(tcocContractGoods.getGoodsNum().subtract(tcocContractGoods.getContractGoodsRefnum()), 2, 4));
                        tcocContractGoods.setGoodsNum(tcocContractGoods.getGoodsNum().subtract(tcocContractGoods.getContractGoodsRefnum()));
                    }
                    break;
                } else {
                    BigDecimal skuPrice = olaInMoneny;

                    // A zero sum gives every non-last component a zero share, leaving the whole
                    // amount to the last one.
                    BigDecimal rate = sum.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : skuPrice.divide(sum, 8, 4);

                    BigDecimal skuDiscount = tempsumAmount.multiply(rate);

                    tcocContractGoods.setContractGoodsMoney(skuDiscount);
                    if (null != tcocContractGoods.getGoodsNum() && tcocContractGoods.getGoodsNum().compareTo(BigDecimal.ZERO) != 0) {
                        tcocContractGoods.setContractGoodsPrice(tcocContractGoods.getContractGoodsMoney().divide(tcocContractGoods.getGoodsNum().subtract(tcocContractGoods.getContractGoodsRefnum()), 2, 4));
                        // The count is reduced to the unrefunded quantity, as on the last line.
                        tcocContractGoods.setGoodsNum(tcocContractGoods.getGoodsNum().subtract(tcocContractGoods.getContractGoodsRefnum()));
                    }
                    tempDisAmount = tempDisAmount.subtract(skuDiscount);
                }
            }
        }
    }

    /**
     * Adds up the inmoney of the given lines, setting any null inmoney to zero on the line itself;
     * an empty or null list yields null rather than zero.
     */
    private BigDecimal sumGoods(List<InvInvlistGoodsDomain> list) {
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (InvInvlistGoodsDomain ocContractGoods : list) {
            if (null == ocContractGoods.getContractGoodsInmoney()) {
                ocContractGoods.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            sum = sum.add(ocContractGoods.getContractGoodsInmoney());
        }
        return sum;
    }

    /**
     * The state change of a repeated application (InvInvlistService.updateInvlistStateAgainApply),
     * its channel sends queued as sendUpdateInvlistState queues them.
     */
    @Override
    public void sendEditInvlistState(Integer invlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        List<InvChannelsend> invChannelsends = invInvlistService.updateInvlistStateAgainApply(invlistId, dataState, oldDataState, map);
        if (ListUtil.isNotEmpty(invChannelsends)) {
            InvChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(InvChannelsendServiceImpl.getSendService(), invChannelsends));
        }
    }
}
