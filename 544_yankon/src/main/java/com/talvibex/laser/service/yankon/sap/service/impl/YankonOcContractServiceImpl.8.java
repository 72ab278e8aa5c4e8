package com.talvibex.laser.service.yankon.sap.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.domain.OcContractPmGoodsReDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractReDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundBean;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundGoodsBean;
import com.talvibex.laser.service.yankon.sap.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.RsSkuReDomain;
import com.talvibex.laser.service.yankon.sap.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.yankon.sap.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.yankon.sap.domain.api.ReGoodsDomain;
import com.talvibex.laser.service.yankon.sap.service.YankonOcContractService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds refund lines from delivery lines and checks returned goods against the quantities still
 * refundable.
 */
public class YankonOcContractServiceImpl extends BaseServiceImpl implements YankonOcContractService {
	
	private String SYS_CODE="yankonSap.YankonOcContractServiceImpl";
	
	//根据发货单商品列表构建退货单商品列表
	private List<OcRefundGoodsDomain> makeRefundGoodsListBySgSendGoods(List<OcRefundGoodsBean> ocRefundGoodsList
			,SgSendgoodsReDomain sgSendgoodsReDomain) throws Exception{
		//退货单商品非空
		if (null == ocRefundGoodsList) {
			logger.error(SYS_CODE+".makeRefundGoodsList.ocRefundGoodsList", "param is null");
			return null;
		}
		List<OcRefundGoodsDomain> ocRefundGoodsDomainList=new ArrayList<>();
		//商品总价格
		BigDecimal sumMoney=BigDecimal.ZERO;
		Map<String, List<OcContractPmGoodsReDomain>> contractGoodsPmMap=null;
		//发货单商品转map
		Map<String, SgSendgoodsGoodsDomain> contractGoodsMap = sendGoodsMap(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList());
		
		
		for(OcRefundGoodsBean refundGoodsList:ocRefundGoodsList){
			//根据商品编码从发货单商品列表中查找该商品信息
			
			SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = contractGoodsMap.get(refundGoodsList.getContractGoodsCode());
			if(null==sgSendgoodsGoodsDomain){
				throw new Exception("\u5546\u54c1\u4e3a\u7a7a");
			}
			
			//发货单SKU和退单SKU不一致 用退单SKU替换发货单SKU
			if(null!=refundGoodsList.getSkuNo()&&null!=sgSendgoodsGoodsDomain.getSkuNo()){
				if(!refundGoodsList.getSkuNo().equals(sgSendgoodsGoodsDomain.getSkuNo())){
					//根据商品skuNo查询sku信息
					RsSkuReDomain rsSkuReDomain = getChannelSkuBySkuNo(refundGoodsList.getSkuNo(), sgSendgoodsReDomain.getMemberCode(),sgSendgoodsReDomain.getMemberCcode(),
							sgSendgoodsReDomain.getChannelCode(),sgSendgoodsReDomain.getTenantCode());
					//sku不存在返回
					if(null==rsSkuReDomain){
						throw new Exception("\u6e20\u9053\u5546\u54c1\u4e3a\u7a7a");
					}
					
					try {
						//属性拷贝
						BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, rsSkuReDomain);
					} catch (Exception e) {
						logger.error(SYS_CODE+".refundGoodsList.ex", e);
						// A copy failure discards every line built so far and returns null instead
						// of throwing.
						return null;
					}
				}
			}

			
			if(null==sgSendgoodsGoodsDomain.getContractGoodsRefnum()){
				sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			if(null==sgSendgoodsGoodsDomain.getGoodsCamount()){
				sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}
			if(null==refundGoodsList.getGoodsCamount()){
				refundGoodsList.setGoodsCamount(BigDecimal.ZERO);
			}
			// Defaults are applied before validation, so the integer check and the comparison
			// never see null.
			if(null==refundGoodsList.getRefundGoodsNum()){
				refundGoodsList.setRefundGoodsNum(BigDecimal.ZERO);
			}
			//获取申请商品退货数量
			if(null!=refundGoodsList.getRefundGoodsNum()&&!isIntegerValue(refundGoodsList.getRefundGoodsNum())){
				throw new Exception("\u5546\u54c1\u6570\u91cf\u4e0d\u80fd\u4e3a\u5c0f\u6570");
			}
			//判断商品数量是否足够 
			if(sgSendgoodsGoodsDomain.getGoodsCamount().compareTo(refundGoodsList.getRefundGoodsNum().add(sgSendgoodsGoodsDomain.getContractGoodsRefnum()))<0){
				throw new Exception("\u7533\u8bf7\u552e\u540e\u5546\u54c1\u6570\u91cf\u4e0d\u8db3");
			}
			OcRefundGoodsDomain refundGoodsDomain = new OcRefundGoodsDomain();
			
			try {
				BeanUtils.copyAllPropertys(refundGoodsDomain, sgSendgoodsGoodsDomain );
			} catch (Exception e) {
				logger.error(SYS_CODE+".refundGoodsList.ex", e);
				return null;
			}
			if(!EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsAppraise())) {
				refundGoodsDomain.setRefundGoodsEmail(sgSendgoodsGoodsDomain.getContractGoodsAppraise().toString());
			}
			//发货商品编码
			refundGoodsDomain.setContractGoodsCode(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode());
			// The refund line takes its quantity from the request bean. The delivery line's
			// quantity was only used for the sufficiency check.
			refundGoodsDomain.setGoodsCamount(refundGoodsList.getGoodsCamount());
			//退货商品总价 成交价*数量
			sumMoney=sumMoney.add(refundGoodsDomain.getGoodsCamount().multiply(refundGoodsDomain.getPricesetNprice()));
			refundGoodsDomain.setGoodsCweight(refundGoodsList.getGoodsCweight());
			//商品编码
			refundGoodsDomain.setContractGoodsCode(refundGoodsList.getContractGoodsCode());
			//单号
			refundGoodsDomain.setContractBillcode(refundGoodsList.getContractBillcode());
			//退货单号
			refundGoodsDomain.setRefundCode(refundGoodsList.getRefundCode());
			refundGoodsDomain.setRefundGoodsAmt(refundGoodsList.getRefundGoodsAmt());
			//退货商品sku信息
			if(StringUtils.isNotBlank(refundGoodsList.getSkuNo())){
				refundGoodsDomain.setSkuNo(refundGoodsList.getSkuNo());
				refundGoodsDomain.setSkuShowno(refundGoodsList.getSkuShowno());
				refundGoodsDomain.setGoodsNo(refundGoodsList.getGoodsNo());
				refundGoodsDomain.setGoodsShowno(refundGoodsList.getGoodsShowno());
			}
			refundGoodsDomain.setRefundGoodsWeight(refundGoodsList.getRefundGoodsWeight());
			refundGoodsDomain.setRefundGoodsNum(refundGoodsList.getRefundGoodsNum());
			refundGoodsDomain.setRefundGoodsType(refundGoodsList.getRefundGoodsType());
			refundGoodsDomain.setRefundGoodsOldcode(refundGoodsList.getRefundGoodsOldcode());
			refundGoodsDomain.setContractGoodsMoney(refundGoodsList.getContractGoodsMoney());
			
			//退货单价 = 退货金额/退货数量
			BigDecimal refundGoodsPrice = refundGoodsList.getRefundGoodsAmt().divide((refundGoodsList.getRefundGoodsNum()), 6, 4);
			refundGoodsDomain.setRefundGoodsPrice(refundGoodsPrice);
			ocRefundGoodsDomainList.add(refundGoodsDomain);
		}
		
		return ocRefundGoodsDomainList;
	}
	
	 //发货商品生成以编码为键的hash表
    public Map<String, SgSendgoodsGoodsDomain> sendGoodsMap(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList){
    	if(ListUtil.isEmpty(sgSendgoodsGoodsDomainList)){
    		logger.error(SYS_CODE+".contractGoodsMap.goodsList", "param is null");
    		// An empty or null list yields null, not an empty map.
    		return null;
    	}
    	Map<String, SgSendgoodsGoodsDomain> map=new HashMap<String, SgSendgoodsGoodsDomain>();
    	for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain:sgSendgoodsGoodsDomainList){
    		if(null==sgSendgoodsGoodsDomain.getContractGoodsRefnum()){
    			sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			if(null==sgSendgoodsGoodsDomain.getGoodsCamount()){
				sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}
    		// Entries are keyed by delivery line code. A duplicate code keeps the last entry.
    		// Missing quantities are zeroed here, so later arithmetic has no nulls.
    		map.put(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode(), sgSendgoodsGoodsDomain);
    	}
    	return map;
    }

    /**
     * toBigIntegerExact throws only when the fractional part is non-zero, so the result is true
     * for 3 and 3.000 and false for 3.1.
     */
    private static boolean isIntegerValue(BigDecimal bd) {
        boolean ret;
        try {
        	bd.toBigIntegerExact();
            ret = true;
        } catch(ArithmeticException ex) {
            ret = false;
        }
        return ret;
    }
    //根据skuNo查询渠道商品
    public RsSkuReDomain getChannelSkuBySkuNo(String skuNo,String memberCode,String memberCcode,String channelCode,String tenantCode) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("skuNo", skuNo);
		pmap.put("memberCode", memberCode);
		pmap.put("memberCcode", memberCcode);
		pmap.put("channelCode", channelCode);
		pmap.put("tenantCode", tenantCode);
		// Queries the channel SKU by number within the member, channel and tenant of the delivery.
		return this.getForObject("rs.sku.getSkuBySkuNo", RsSkuReDomain.class, pmap);
	}
    
    public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode ,String tenantCode) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("userinfoCode", userinfoCode);
		pmap.put("tenantCode", tenantCode);
		return this.getForObject("um.user.getUserinfoByCode", UmUserinfoReDomainBean.class, pmap);
	}
    
    //退货商品生成以商品编码为键的hash表
    public Map<String, OcRefundGoodsBean> sendRefundGoodsMap(List<OcRefundGoodsBean> ocRefundGoodsList){
    	if(ListUtil.isEmpty(ocRefundGoodsList)){
    		logger.error(SYS_CODE+".contractGoodsMap.ocRefundGoodsList", "param is null");
    		return null;
    	}
    	Map<String, OcRefundGoodsBean> map=new HashMap<String, OcRefundGoodsBean>();
    	for(OcRefundGoodsBean ocRefundGoodsBean:ocRefundGoodsList){
    		// A single line with no gtype, quantity or amount makes the whole map null, not just
    		// skips that line.
    		if(StringUtils.isBlank(ocRefundGoodsBean.getContractGoodsGtype()) || EmptyUtil.isEmpty(ocRefundGoodsBean.getRefundGoodsNum()) ||
    			EmptyUtil.isEmpty(ocRefundGoodsBean.getRefundGoodsAmt())) {
    			logger.error(SYS_CODE+".contractGoodsMap.ocRefundGoodsList.ocRefundGoodsBean", JsonUtil.buildNormalBinder().toJson(ocRefundGoodsBean));
        		return null;
    		}
    		// Entries are keyed by contract goods code, and a later duplicate replaces an earlier
    		// one.
    		map.put(ocRefundGoodsBean.getContractGoodsCode(), ocRefundGoodsBean);
    	}
    	return map;
    }
    
    private SgSendgoodsReDomain getSendgoodsByCode(String tenantCode,String sendgoodsCode) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("tenantCode", tenantCode);
		pmap.put("sendgoodsCode", sendgoodsCode);
		return this.getForObject("sg.sendgoods.getSendgoodsByCode", SgSendgoodsReDomain.class, pmap);
	}
    private OcContractReDomain getContractByCode(String tenantCode, String contractBillcode){
    	Map<String, Object> pmap = new HashMap<>();
		pmap.put("tenantCode", tenantCode);
		pmap.put("contractBillcode", contractBillcode);
		Map map = new HashMap();
		// The lookup parameters are sent as one JSON string under the key "map", not as separate
		// entries.
		map.put("map", JsonUtil.buildNonDefaultBinder().toJson(pmap));
		return (OcContractReDomain) this.getForObject("oc.contract.getContractByCode",OcContractReDomain.class,map);
    }
    private String checkSgSendGoodsGoodsList(OcRefundBean ocRefundBean,List<ReGoodsDomain.ReGoodsItem> goodsItems, List<ReGoodsDomain.ReGoodsItem> sapGoodsItemList){

        if(EmptyUtil.isEmpty(ocRefundBean) || ListUtil.isEmpty(goodsItems)){
            logger.error(SYS_CODE+".checkSgSendGoodsGoodsList", JsonUtil.buildNormalBinder().toJson(ocRefundBean) + "goodsItems:" + JsonUtil.buildNonDefaultBinder().toJson(goodsItems));
            return "error";
        }

        // The first item's delivery number drives the header lookup and becomes the refund's
        // contractBillcode. All items are assumed to belong to that same delivery.
        ReGoodsDomain.ReGoodsItem item = goodsItems.get(0);
        Map<String, Object> sendGoodsMap = new HashMap<>();
        Map<String, Object> hashMap = new HashMap<>();
        sendGoodsMap.put("sendgoodsCode", item.getZDMSDN());

        sendGoodsMap.put("tenantCode", "568457092274532359");
        sendGoodsMap.put("dataState", 9);
        // The query receives its filter as a JSON string under "map", matching the other paged
        // lookups in this class.
        hashMap.put("map", JsonUtil.buildNormalBinder().toJson(sendGoodsMap));
        QueryResult<SgSendgoodsReDomain> queryResu = this.getQueryResutl("sg.sendgoods.querySendgoodsPage", hashMap, SgSendgoodsReDomain.class);
        //根据DMS交货单未查询到对应发货单
        if(null == queryResu || ListUtil.isEmpty(queryResu.getList())){
            // On any failure the whole input batch goes into sapGoodsItemList, not just the
            // failing line. The first failing line ends the check, and the returned text describes
            // it.
            sapGoodsItemList.addAll(goodsItems);
            logger.error(SYS_CODE+".checkSgSendGoodsGoodsList.queryResu", "queryResu is null" + JsonUtil.buildNormalBinder().toJson(hashMap));
            return "\u6839\u636eDMS\u4ea4\u8d27\u5355\u53f7\u672a\u67e5\u8be2\u5230\u5bf9\u5e94\u53d1\u8d27\u5355\uff01DMS\u4ea4\u8d27\u5355\u53f7\uff1a" + item.getZDMSDN();
        }
        // Both maps are reused for every line. Each iteration overwrites the same keys before the
        // query is built.
        sendGoodsMap.clear();
        hashMap.clear();
        List<OcRefundGoodsBean> goodsBeanList = new ArrayList<>();
        BigDecimal allContractgoodsMoney = BigDecimal.ZERO;
        BigDecimal allRefundMoney = BigDecimal.ZERO;
        //遍历每一行商品，根据交货单号和商品行号查询对应发货单商品
        for (ReGoodsDomain.ReGoodsItem reGoodsItem: goodsItems){

            String sendgoodsCode = reGoodsItem.getZDMSDN();
            String goodsSpec2 = reGoodsItem.getZDMSDNH();
            String goodsNo = reGoodsItem.getMATNR();
            reGoodsItem.getZP05();
            //退货数量
            Integer refNum = reGoodsItem.getKWMENG();
            // A missing or non-positive return quantity rejects the whole batch before any
            // delivery line lookup is made.
            if(refNum == null || refNum <=0){
                sapGoodsItemList.addAll(goodsItems);
                logger.error(SYS_CODE+".checkSgSendGoodsGoodsList.queryResu", "queryResu is null" + JsonUtil.buildNormalBinder().toJson(hashMap));
                return "\u5546\u54c1\u9000\u56de\u6570\u91cf\u5f02\u5e38\u60c5\u68c0\u67e5\u5165\u53c2\uff01\u9500\u552e\u8ba2\u5355\u53f7\uff1a " + reGoodsItem.getZDMSSO() + " , " + "\u5546\u54c1\u7f16\u7801\uff1a" +
                        goodsNo + ", \u9000\u8d27\u6570\u91cf\uff1a" + refNum;
            }
            //根据DMS交货单号和商品行号查询对应发货单商品
            sendGoodsMap.put("tenantCode", "568457092274532359");
            sendGoodsMap.put("sendgoodsCode", sendgoodsCode);
            sendGoodsMap.put("goodsSpec2", goodsSpec2);
            sendGoodsMap.put("goodsNo", goodsNo);
            hashMap.put("map", JsonUtil.buildNormalBinder().toJson(sendGoodsMap));
            QueryResult<SgSendgoodsGoodsDomain> queryResutl = this.getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", hashMap, SgSendgoodsGoodsDomain.class);
            if(null == queryResutl || ListUtil.isEmpty(queryResutl.getList())){
                sapGoodsItemList.addAll(goodsItems);
                logger.error(SYS_CODE+".checkSgSendGoodsGoodsList.queryResutl", "\u65e0\u53d1\u8d27\u5355\u5546\u54c1" + JsonUtil.buildNonDefaultBinder().toJson(reGoodsItem));
                return "\u6839\u636eDMS\u4ea4\u8d27\u5355\u53f7\u548c\u5546\u54c1\u884c\u53f7\u672a\u67e5\u8be2\u5230\u5bf9\u5e94\u53d1\u8d27\u5355\u5546\u54c1\uff01DMS\u4ea4\u8d27\u5355\u53f7\uff1a " + sendgoodsCode + " , "
                        + "\u5546\u54c1\u7f16\u7801\uff1a" + goodsNo + ", \u5546\u54c1\u884c\u53f7\uff1a" + goodsSpec2;
            }
            // Only the first matching delivery line is used when the query returns several.
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = queryResutl.getList().get(0);

            //判断可退数量是否大于申请数量
            if(EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getGoodsCamount())){
                // An empty shipped or refunded quantity is logged and treated as zero, so surNum
                // can still be computed.
                logger.error(SYS_CODE+".checkSgSendGoodsGoodsList.goodsCamount");
                sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            if(EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsRefnum())){
                logger.error(SYS_CODE+".checkSgSendGoodsGoodsList.contractGoodsRefnum");
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            // Remaining refundable quantity is shipped minus already refunded. For example, 10 - 7
            // = 3, so any KWMENG above 3 is rejected.
            BigDecimal surNum = sgSendgoodsGoodsDomain.getGoodsCamount().subtract(sgSendgoodsGoodsDomain.getContractGoodsRefnum());
            if(surNum.compareTo(new BigDecimal(refNum)) < 0){
                sapGoodsItemList.addAll(goodsItems);
                logger.error(SYS_CODE+".checkSgSendGoodsGoodsList.surNum", "\u5f85\u9000\u6570\u91cf\u4e0d\u8db3" + "surNum:"+ surNum +"refNum:" + refNum + JsonUtil.buildNonDefaultBinder().toJson(reGoodsItem));
                return "DMS\u5269\u4f59\u53ef\u9000\u6570\u91cf\u4e0d\u8db3\uff01\u9500\u552e\u8ba2\u5355\u53f7\uff1a " + reGoodsItem.getZDMSSO() + " , "
                               + "\u5546\u54c1\u7f16\u7801\uff1a" + goodsNo + ", \u7533\u8bf7\u9000\u8d27\u6570\u91cf\uff1a" + refNum + ", DMS\u5269\u4f59\u53ef\u9000\u6570\u91cf\uff1a" + surNum;
            }


            //整合OC售后数据
            OcRefundGoodsBean refundGoodsBean = new OcRefundGoodsBean();
            refundGoodsBean.setContractGoodsCode(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode());
            refundGoodsBean.setGoodsCamount(sgSendgoodsGoodsDomain.getGoodsCamount());
            refundGoodsBean.setContractBillcode(sgSendgoodsGoodsDomain.getSendgoodsCode());
            refundGoodsBean.setRefundGoodsNum(new BigDecimal(refNum));
            refundGoodsBean.setContractGoodsMoney(sgSendgoodsGoodsDomain.getContractGoodsMoney());
            //行退款金额=退货数量*单价
            refundGoodsBean.setRefundGoodsAmt(new BigDecimal(refNum).multiply(sgSendgoodsGoodsDomain.getGoodsAhnum()));
            //全部退回时，行退款金额=行总金额-已退数量金额
            refundGoodsBean.setContractGoodsGtype(sgSendgoodsGoodsDomain.getContractGoodsGtype());
            // The comparison uses the same surNum and refNum as the sufficiency check above, so
            // equality means a full return of the remainder.
            if(surNum.compareTo(new BigDecimal(refNum)) == 0){
                // When the request takes everything that is left, the line amount is the line
                // total minus the value already refunded, not quantity times unit price. For
                // example, total 100, unit 33.33 and 2 already refunded gives 100 - 66.66 = 33.34,
                // so no rounding remainder is left behind.
                refundGoodsBean.setRefundGoodsAmt(sgSendgoodsGoodsDomain.getGoodsAhweight().subtract(sgSendgoodsGoodsDomain.getGoodsAhnum().multiply(sgSendgoodsGoodsDomain.getContractGoodsRefnum())));
                refundGoodsBean.setContractGoodsMoney(sgSendgoodsGoodsDomain.getContractGoodsMoney().subtract(sgSendgoodsGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsDomain.getContractGoodsRefnum())));
            }
            // Totals accumulate across lines and become the refund's contract and refund money at
            // lines 321 and 322.
            allContractgoodsMoney = allContractgoodsMoney.add(refundGoodsBean.getContractGoodsMoney());
            allRefundMoney = allRefundMoney.add(refundGoodsBean.getRefundGoodsAmt());
            goodsBeanList.add(refundGoodsBean);
        }

        // The header is filled only after every line has passed. On any failure ocRefundBean is
        // left unchanged.
        ocRefundBean.setContractBillcode(item.getZDMSDN());
        ocRefundBean.setOcRefundGoodsBeanList(goodsBeanList);
        ocRefundBean.setContractMoney(allContractgoodsMoney);
        ocRefundBean.setRefundMoney(allRefundMoney);
        return "success";
    }
}
