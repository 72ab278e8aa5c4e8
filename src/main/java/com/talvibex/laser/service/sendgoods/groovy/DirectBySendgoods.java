/*
 * Turns contract records into send-goods records. The map must carry them under
 * "sgOccontractReDomainList". Each contract that has goods lines yields one send-goods header plus
 * goods lines built from its own lines. A line whose goodsPro is "5" is expanded into one line per
 * SKU relation row returned by the remote query "rs.goodsOther.queryGoodsRelPage". The total from
 * contractGoodsMapSum is the base for sharing the line's contract money over the priced rows.
 * Other lines are copied with their own quantity and weight. Quantity and weight are summed per
 * contract into the header.
 */
package com.talvibex.laser.service.sendgoods.groovy;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.model.RsGoodsRel;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsGroovy;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectBySendgoods extends GroovyBaseServiceImpl implements SgSendgoodsGroovy {


	/**
	 * Prefix shared by every log key and ApiException code in this class.
	 */
	private static final String SYS_CODE = "sg.DirectBySendgoods";

	@Override
	public List<SgSendgoodsReDomain> makeSgSendgoods(Map<String, Object> map) {
		// A null or empty map gives null, not an empty list, so callers must check for null.
		if (MapUtil.isEmpty(map)){
			logger.error(SYS_CODE+".makeSgSendgoods.map", map);
			return null;
		}
		// The cast is unchecked, and the loop below needs this list to be present.
		List<SgOccontractReDomain> sgOccontractReDomainList=(List<SgOccontractReDomain>) map.get("sgOccontractReDomainList");
		List<SgSendgoodsReDomain> sgSendgoodsReDomainList=new ArrayList<SgSendgoodsReDomain>();

		// Both maps are reused for every expanded line; the three puts overwrite the same keys, so
		// each query carries only the current line's tenant and SKU.
		Map<String, Object> rsGoodsRelMap=new HashMap<String,Object>();
		Map<String, Object> rsGoodsRelMapStr=new HashMap<String,Object>();
        for(SgOccontractReDomain sgOccontractReDomain:sgOccontractReDomainList){

            SgSendgoodsReDomain sgSendgoodsReDomain=new SgSendgoodsReDomain();
    		try {
				// A failed header copy is only printed, and the record is still built from
				// whatever was copied.
				BeanUtils.copyAllPropertys(sgSendgoodsReDomain, sgOccontractReDomain);
			} catch (Exception e) {
				e.printStackTrace();
			}
    		sgSendgoodsReDomain.setSendgoodsRemark(sgOccontractReDomain.getContractRemark());
    		// Running quantity and weight totals, reset for each contract and written to its
    		// header once all its lines are processed.
    		BigDecimal contractSendnumStr=BigDecimal.ZERO;
    		BigDecimal contractSendweightStr=BigDecimal.ZERO;
    		if (ListUtil.isNotEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())){
    			List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList= new ArrayList<SgSendgoodsGoodsDomain>();
    			for(SgOccontractGoodsDomain sgOccontractGoods:sgOccontractReDomain.getSgOccontractGoodsDomainList()){
    				//查询对应sku关联关系
    				BigDecimal goodsMoneySum=BigDecimal.ZERO;
    				// Only goodsPro "5" is expanded, through relation type "3"; the query criteria
    				// travel as a JSON string under the key "map".
    				if (StringUtils.isNotBlank(sgOccontractGoods.getGoodsPro()) && sgOccontractGoods.getGoodsPro().equals("5")){
    					rsGoodsRelMap.put("tenantCode",sgOccontractGoods.getTenantCode());;
    					rsGoodsRelMap.put("goodsSkuCode",sgOccontractGoods.getSkuCode());;
    					rsGoodsRelMap.put("goodsRelType","3");;
    					rsGoodsRelMapStr.put("map", JsonUtil.buildNonNullBinder().toJson(rsGoodsRelMap));
    					QueryResult<RsGoodsRel> queryResutl=getQueryResutl( "rs.goodsOther.queryGoodsRelPage", rsGoodsRelMapStr, RsGoodsRel.class);
    					if(ListUtil.isNotEmpty(queryResutl.getList())){

    						//合同造销金额
    						List<RsGoodsRel> rsGoodsRelList=queryResutl.getList();
    						// Base for sharing the money. A zero total drops the whole line,
    						// including any unpriced relation rows, and only logs it.
    						BigDecimal bigDecimal=contractGoodsMapSum(rsGoodsRelList, sgOccontractGoods);
    						if (bigDecimal.compareTo( BigDecimal.ZERO) == 0){
    							logger.error(SYS_CODE+".makeSgSendgoods.bigDecimalStr", rsGoodsRelMapStr);
    							continue;
    						}
    						List<RsGoodsRel> rsGoodsRelList1=new ArrayList<RsGoodsRel>();
    						// goodsCamount is non-null here, because contractGoodsMapSum replaced
    						// a null with zero on this same object.
    						BigDecimal goodsCamount=sgOccontractGoods.getGoodsCamount();
    						BigDecimal goodsMoney=sgOccontractGoods.getContractGoodsMoney();
    						// Rows with a non-zero configured price are held for money sharing;
    						// every other row becomes a line with zero money and zero price right
    						// away.
    						for (RsGoodsRel rsGoodsRelStr:queryResutl.getList()) {
    							//这里取配货价非空数据分摊
    							if (null!=rsGoodsRelStr.getGoodsRelNprice() && rsGoodsRelStr.getGoodsRelNprice().compareTo( BigDecimal.ZERO) != 0){
    								rsGoodsRelList1.add(rsGoodsRelStr);
    								continue;
    							}
    							SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain=new SgSendgoodsGoodsDomain();
    							try {
    								BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sgOccontractGoods);
    							} catch (Exception e) {
    								throw new ApiException(SYS_CODE+".contractSgOccontractReDomain.copyStr", e);
    							}
    							try {
    								BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, rsGoodsRelStr);
    							} catch (Exception e) {
    								throw new ApiException(SYS_CODE+".contractSgOccontractReDomain.copyStr!!!!", e);
    							}
    							// The zero defaults are written back onto the queried relation row
    							// itself.
    							if(null == rsGoodsRelStr.getGoodsRelWeight()){
    								rsGoodsRelStr.setGoodsRelWeight(BigDecimal.ZERO);
    							}
    							if(null == rsGoodsRelStr.getGoodsRelNum()){
    								rsGoodsRelStr.setGoodsRelNum(BigDecimal.ZERO);
    							}
    							sgSendgoodsGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
    							sgSendgoodsGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
    							sgSendgoodsGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
    							// Quantity is the contract quantity times the relation quantity,
    							// and weight is the relation weight times that quantity; for
    							// example, camount 10, relNum 2 and weight 0.5 give 20 and 10.
    							sgSendgoodsGoodsDomain.setSendgoodsGoodsCamount(goodsCamount.multiply((rsGoodsRelStr.getGoodsRelNum())));
    							sgSendgoodsGoodsDomain.setGoodsWeight((rsGoodsRelStr.getGoodsRelWeight()).multiply(sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount()));
    							contractSendnumStr=contractSendnumStr.add(sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount());
    							contractSendweightStr=contractSendweightStr.add(sgSendgoodsGoodsDomain.getGoodsWeight());
    							if (null==sgSendgoodsGoodsDomain.getGoodsWeight() ) {
    								sgSendgoodsGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
    							}
    							sgSendgoodsGoodsDomain.setSendgoodsGoodsCweight(sgSendgoodsGoodsDomain.getGoodsWeight());//配送重量等于重量，数量也类似
    							sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain);
    						}
    						if (ListUtil.isNotEmpty(rsGoodsRelList1)){
    							//取配货价非空的数据进行分摊
    				    		for (int idx=0; idx<rsGoodsRelList1.size(); idx++) {     //iterate through ArrayList
    				    			RsGoodsRel rsGoodsRel=rsGoodsRelList1.get(idx);
    								SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain=new SgSendgoodsGoodsDomain();
    								try {
    									BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sgOccontractGoods);
    								} catch (Exception e) {
    									throw new ApiException(SYS_CODE+".contractSgOccontractReDomain.copyStr", e);

    								}
    								try {
    									BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, rsGoodsRel);
    								} catch (Exception e) {
    									throw new ApiException(SYS_CODE+".contractSgOccontractReDomain.copyStr!!!!", e);

    								}


    								if(null == sgSendgoodsGoodsDomain.getGoodsNum()){
    									sgSendgoodsGoodsDomain.setGoodsNum(BigDecimal.ZERO);
    								}

    								if(null == rsGoodsRel.getGoodsRelNum()){
    									rsGoodsRel.setGoodsRelNum(BigDecimal.ZERO);
    								}
    								if(null == rsGoodsRel.getGoodsRelNprice()){
    									rsGoodsRel.setGoodsRelNprice(BigDecimal.ZERO);
    								}
    								if(null == rsGoodsRel.getGoodsRelWeight()){
    									rsGoodsRel.setGoodsRelWeight(BigDecimal.ZERO);
    								}
    								BigDecimal multiply=BigDecimal.ZERO;
    								// Both goodsNum and goodsCamount take the expanded quantity,
    								// so later reads of either field see the relation-scaled
    								// value.
    								sgSendgoodsGoodsDomain.setGoodsNum(goodsCamount.multiply(rsGoodsRel.getGoodsRelNum()));
    								sgSendgoodsGoodsDomain.setGoodsCamount(goodsCamount.multiply(rsGoodsRel.getGoodsRelNum()));
    								sgSendgoodsGoodsDomain.setPricesetNprice(rsGoodsRel.getGoodsRelNprice());

    								// This provisional money, configured price times quantity, is
    								// this row's share of the base before it is scaled to
    								// goodsMoney.
    								sgSendgoodsGoodsDomain.setContractGoodsMoney(sgSendgoodsGoodsDomain.getPricesetNprice().multiply(sgSendgoodsGoodsDomain.getGoodsCamount()));
    								// Giving the remainder to the last row makes the shares add up
    								// to goodsMoney exactly, despite rounding each earlier share
    								// to two places.
    								if (idx == (rsGoodsRelList1.size()-1)){
    									// 最后一条取剩余金额
    									multiply=goodsMoney.subtract(goodsMoneySum);
    									sgSendgoodsGoodsDomain.setContractGoodsMoney(multiply);
    									// This divides by the row quantity. A zero quantity on the
    									// last row gives a zero price.
    									sgSendgoodsGoodsDomain.setContractGoodsPrice(sgSendgoodsGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : multiply.divide(sgSendgoodsGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_DOWN));
    								}else {
    									// Only a positive provisional money is scaled; since the
    									// price is non-zero, zero money means zero quantity, and
    									// dividing by that quantity is avoided.
    									if(sgSendgoodsGoodsDomain.getContractGoodsMoney().compareTo(BigDecimal.ZERO) ==1 ){
    										multiply=(sgSendgoodsGoodsDomain.getContractGoodsMoney().multiply(goodsMoney)).divide(bigDecimal, 2, BigDecimal.ROUND_HALF_DOWN).setScale(2,BigDecimal.ROUND_HALF_DOWN);
    										goodsMoneySum=goodsMoneySum.add(multiply);//相加值
    										sgSendgoodsGoodsDomain.setContractGoodsMoney(multiply);
    										sgSendgoodsGoodsDomain.setContractGoodsPrice(multiply.divide(sgSendgoodsGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_DOWN));
    									}else {
    										// Here multiply is still zero, so the row carries zero
    										// money and zero price.
    										sgSendgoodsGoodsDomain.setContractGoodsMoney(multiply);
    										sgSendgoodsGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
    									}

    								}
    								// The send quantity equals the expanded quantity; the send
    								// weight below likewise equals the computed weight.
    								sgSendgoodsGoodsDomain.setSendgoodsGoodsCamount(sgSendgoodsGoodsDomain.getGoodsCamount());
    								//--------------组装重量
    								//rsGoodsRel总的关联值*本品数量
    								sgSendgoodsGoodsDomain.setGoodsWeight((rsGoodsRel.getGoodsRelWeight()).multiply(sgSendgoodsGoodsDomain.getGoodsCamount()));
    								if(null == sgSendgoodsGoodsDomain.getGoodsWeight()){
    									sgSendgoodsGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
    								}
    								sgSendgoodsGoodsDomain.setSendgoodsGoodsCweight(sgSendgoodsGoodsDomain.getGoodsWeight());//配送重量等于重量，数量也类似
    								// The header totals take the expanded quantity and weight of
    								// each priced row, as they do for unpriced rows.
    								contractSendnumStr=contractSendnumStr.add(sgSendgoodsGoodsDomain.getGoodsCamount());
    								contractSendweightStr=contractSendweightStr.add(sgSendgoodsGoodsDomain.getGoodsWeight());
    								sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain);
    				    		}
    						}



    					}else {
    						// A product line with no relation rows adds nothing to the send-goods
    						// record and is only logged.
    						logger.error(SYS_CODE+".makeSgSendgoods.rsGoodsRelMapStr", rsGoodsRelMapStr);
    						continue;
    					}


    				}else {
    					// A line that is not expanded keeps its contract quantity and weight; a
    					// failed copy here is only printed.
    					SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain=new SgSendgoodsGoodsDomain();

    					try {
    						BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sgOccontractGoods);

    					} catch (Exception e) {
    						e.printStackTrace();
    					}
    					//**********************************************组装重量
    					if(null == sgSendgoodsGoodsDomain.getGoodsWeight()){
    						sgSendgoodsGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
    					}
    					sgSendgoodsGoodsDomain.setSendgoodsGoodsCamount(sgSendgoodsGoodsDomain.getGoodsCamount());
    					sgSendgoodsGoodsDomain.setSendgoodsGoodsCweight(sgSendgoodsGoodsDomain.getGoodsWeight());//配送重量等于重量，数量也类似
    					//*********************************************重量结束
    					contractSendnumStr=contractSendnumStr.add(sgSendgoodsGoodsDomain.getGoodsCamount());
    					// BigDecimal.add above needs goodsCamount to be non-null on these lines,
    					// while a null weight has already been defaulted to zero.
    					contractSendweightStr=contractSendweightStr.add(sgSendgoodsGoodsDomain.getGoodsWeight());

    					sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain);
    				}
    			}
    			//赋值
        		sgSendgoodsReDomain.setContractSendnum(contractSendnumStr);
        		sgSendgoodsReDomain.setContractSendweight(contractSendweightStr);
        		// The get date is the build time; the valid date and the send date come from the
        		// contract's valid and effective dates.
        		sgSendgoodsReDomain.setSendgoodsGetdate(new Date());
        		sgSendgoodsReDomain.setSendgoodsVaildate(sgOccontractReDomain.getContractValidate());
        		sgSendgoodsReDomain.setSendgoodsSddate(sgOccontractReDomain.getContractEffectivedate());
				sgSendgoodsReDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomainList);
				// A contract without goods lines never reaches this add, so it has no record in
				// the result.
				sgSendgoodsReDomainList.add(sgSendgoodsReDomain);
    		}
        }
        return sgSendgoodsReDomainList;
	}

	/**
	 * Returns the sum over relation rows of nprice × relNum × the contract line's camount. For
	 * example, rows (3,1) and (2,1) with camount 10 give 50. Null fields on the rows and on the
	 * contract line are replaced by zero in place. An empty list or a null line is logged as JSON
	 * and yields zero, which makes the caller skip the line.
	 */
	public BigDecimal contractGoodsMapSum(List<RsGoodsRel> rsGoodsRelList,SgOccontractGoodsDomain sgOccontractGoodsDomain ){
		if(ListUtil.isEmpty(rsGoodsRelList) || (null==sgOccontractGoodsDomain)){
			logger.error(SYS_CODE+".contractGoodsMapSum", "rsGoodsRelList"+JsonUtil.buildNormalBinder().toJson(rsGoodsRelList)+"sgOccontractGoodsDomain"+JsonUtil.buildNormalBinder().toJson(sgOccontractGoodsDomain));
			return BigDecimal.ZERO;
		}
		BigDecimal sum=BigDecimal.ZERO;
		if (null==sgOccontractGoodsDomain.getGoodsCamount()){
			sgOccontractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
		}
		if (ListUtil.isNotEmpty(rsGoodsRelList)){
    		for(RsGoodsRel rsGoodsRel:rsGoodsRelList){
				// goodsNum is defaulted here but does not take part in the sum below.
				if(null == rsGoodsRel.getGoodsNum()){
					rsGoodsRel.setGoodsNum(BigDecimal.ZERO);
				}
				if(null == rsGoodsRel.getGoodsRelNum()){
					rsGoodsRel.setGoodsRelNum(BigDecimal.ZERO);
				}

				if(null == rsGoodsRel.getGoodsRelNprice()){
					rsGoodsRel.setGoodsRelNprice(BigDecimal.ZERO);
				}
				BigDecimal sumStr=rsGoodsRel.getGoodsRelNprice().multiply(rsGoodsRel.getGoodsRelNum()).multiply(sgOccontractGoodsDomain.getGoodsCamount());
				sum=sum.add(sumStr);
			}
		}//总额
		return sum;
	}

}
