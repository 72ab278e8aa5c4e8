/*
 * Reads PMP delivery times and logistics entries through an injected mapper, and syncs them onto
 * send-goods records. The batch method fetches send-goods rows through the internal router. For
 * each row with a non-blank contract number, it builds a partial update object from the PMP data
 * and sends it back through the router. The mapper must be injected through its setter before any
 * method runs. A fixed tenant code is used both to query and to update.
 */
package com.talvibex.laser.service.ext.channel.unv.pmp.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.pmp.dao.PmpDeliverMapper;
import com.talvibex.laser.service.ext.channel.unv.pmp.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.ext.channel.unv.pmp.model.PmpDeliverInfo;
import com.talvibex.laser.service.ext.channel.unv.pmp.model.PmpDeliverWuliuInfo;
import com.talvibex.laser.service.ext.channel.unv.pmp.model.PmpOrderHeaderInfo;
import com.talvibex.laser.service.ext.channel.unv.pmp.service.PmpDeliverService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmpDeliverServiceImpl extends BaseServiceImpl implements PmpDeliverService {
    private static final String SYS_CODE = "service.ext.channel.unv.pmp.PmpDeliverServiceImpl";

    /**
     * Injected through the setter; every lookup, insert and count goes through it.
     */
    private PmpDeliverMapper pmpDeliverMapper;


    public void setPmpDeliverMapper(PmpDeliverMapper pmpDeliverMapper) {
        this.pmpDeliverMapper = pmpDeliverMapper;
    }

    @Override
    public PmpDeliverInfo getPmpDeliverByContactNo(String contactNo) {
        // Only the empty string returns early; null and blank values still reach the mapper.
        if("".equals(contactNo)){
            return null;
        }
        PmpDeliverInfo pm = pmpDeliverMapper.getPmpDeliverByContactNo(contactNo);
        return pm;
    }
    
    @Override
    public List<PmpDeliverWuliuInfo> getPmpDeliverWuliuByContactNo(String contactNo) {
    	logger.error(SYS_CODE+".getPmpDeliverWuliuByContactNo方法进来了");
    	if("".equals(contactNo)){
            return null;
        }
    	logger.error(SYS_CODE+".getPmpDeliverWuliuByContactNo入参："+contactNo);
        // Hands the mapper result back as it is; the batch loop treats a null or empty list the
        // same way.
        return  pmpDeliverMapper.getPmpDeliverWuliuByContactNo(contactNo);
    }

    @Override
    public String timeToUpdateSonOrderShipDate() {
        //查询待同步发货时间的子订单数据
        List<SgSendgoodsDomain> sgSendgoodsDomainList = new ArrayList<>();
        try{
        	// The conditions are serialized to JSON and placed under the single key "map";
        	// colName0 and colValue0 pair the column DATA_STATE with the values "1,2".
        	Map map = new HashMap<>();
        	Map selectmap = new HashMap<>();
        	map.put("tenantCode", "2020050600004084");//租户代码
        	map.put("erpType", "1");//ERP类型
        	map.put("colName0","DATA_STATE");
        	map.put("colValue0","1,2");
        	selectmap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        	String json = (String)this.getInternalRouter().inInvoke("sg.sendgoods.querySendgoodsPage",selectmap);
        	
        	// The router returns JSON text. The result's list is serialized again and parsed into
        	// SgSendgoodsDomain so that the elements are typed.
        	SupQueryResult supQueryResultStr = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        	
        	sgSendgoodsDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()),SgSendgoodsDomain.class);
        	
        	// On an empty list, get(0) throws and the catch handles it. The list assigned above is
        	// kept, so the loop below simply runs zero times.
        	logger.error("222222:"+SYS_CODE+".timeToUpdateSonOrderShipDate.sg.sendgoods.querySendgoodsPage"+"查询拿到数据sgSendgoodsDomainList的第一条数据-------"+JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsDomainList.get(0)));
        }catch(Exception e){
        	// Any failure leaves the list as last assigned, starting as an empty list, so the
        	// method carries on and still returns success.
        	logger.error(SYS_CODE+"timeToUpdateSonOrderShipDate.sg.sendgoods.querySendgoodsPage"+"获得批量未完全发货物流数据出错",e);
        }
        
        //循环查询pmp物流信息中是否有该子订单的合同号，如果有，拿到发货时间，更新发货时间
        for(SgSendgoodsDomain sg :sgSendgoodsDomainList ){
        	String contactNo = sg.getContractNbillcode();//pmp下发合同号
        	if(!StringUtils.isBlank(contactNo)){//合同号为空则跳过
        		SgSendgoodsDomain sgUpdate = new SgSendgoodsDomain();
        		// Only the id and the fields found below are set; every other field of the update
        		// object stays null.
        		sgUpdate.setSendgoodsId(sg.getSendgoodsId());//发货单主键，更新依据
        		Boolean updateFlag = false;//更新标记，true可以更新
        		logger.error("33333:"+SYS_CODE+".timeToUpdateSonOrderShipDate"+"进行循环更新,合同号："+contactNo);
        		//pmp发货信息数据，获得四个发货时间并生成对象
        		PmpDeliverInfo pmpDeliverInfo = pmpDeliverMapper.getPmpDeliverByContactNo(contactNo);
        		// Each non-null PMP time fills a different send-goods date, and any one of them is
        		// enough to mark the row for update.
        		if(pmpDeliverInfo!=null){
        			if(pmpDeliverInfo.getPmpVerificatecountry()!=null){
        				sgUpdate.setSendgoodsSddate(pmpDeliverInfo.getPmpVerificatecountry());//实发时间，根据pmp见证实发时间
        				updateFlag = true;
        			}
        			if(pmpDeliverInfo.getPmpEstimateDelivery()!=null){
        				sgUpdate.setSendgoodsGddate(pmpDeliverInfo.getPmpEstimateDelivery());//估算时间，根据pmp商务预计发货时间。
        				updateFlag = true;
        			}
        			if(pmpDeliverInfo.getPmpActualDelivery()!=null){
        				sgUpdate.setSendgoodsVaildate(pmpDeliverInfo.getPmpActualDelivery());//发货时间，根据pmp实际发货时间
        				updateFlag = true;
        			}
        			if(pmpDeliverInfo.getPmpCompleteDelivery()!=null){
        				sgUpdate.setSendgoodsOkdate(pmpDeliverInfo.getPmpCompleteDelivery());//到港时间，根据pmp全部完成发货时间
        				updateFlag = true;
        			}
        		}
        		//根据合同号查询物流单号，拼接成逗号分隔的物流单号数据
        		List<PmpDeliverWuliuInfo> PmpDeliverWuliuInfoList = getPmpDeliverWuliuByContactNo(contactNo);
        		String packagesBillno = "";//物流单号，数据
        		if(PmpDeliverWuliuInfoList!=null &&PmpDeliverWuliuInfoList.size()>0){
        			for(PmpDeliverWuliuInfo pi:PmpDeliverWuliuInfoList){
        				// Each id is prefixed with a comma, so entries with ids 11 and 12 produce
        				// ",11,12".
        				packagesBillno = packagesBillno+","+pi.getPmpInstockId();
        			}
        			if(!"".equals(packagesBillno)){//验证单号数据，如果有，用逗号隔开
        				updateFlag = true;
        				sgUpdate.setPackageBillno(packagesBillno);
        			}
        		}
        		
        		//合同号为14位且第12位是'S'或'T'的话，合同号就是测试单，所有的发货时间都设为当前时间
        		if(contactNo.length()==14&&(contactNo.substring(11,12).equals("S")||contactNo.substring(11,12).equals("T"))){
        			// Runs after the PMP copy, so for a test contract it overrides all four dates.
        			// For example, "ABCDEFGHIJKT00" has length 14 and 'T' at index 11, so every
        			// date becomes now.
        			updateFlag = true;
        			Date nowDate = new Date();
        			sgUpdate.setSendgoodsSddate(nowDate);
            		sgUpdate.setSendgoodsGddate(nowDate);
            		sgUpdate.setSendgoodsVaildate(nowDate);
            		sgUpdate.setSendgoodsOkdate(nowDate);
        		}
        		
        		//判断一下更新标记，置换为可以更新的情况
        		if(updateFlag){
        			//更新发货表
        			sgUpdate.setTenantCode("2020050600004084");//租户代码
        			// Copies the source row's contractBillcode, which is a different field from
        			// the contractNbillcode used for the lookups.
        			sgUpdate.setContractBillcode(sg.getContractBillcode());//合同编码
        			//更新
                	Map<String, Object> updateMap = new HashMap<>();
                	// The update object travels as JSON under the key "sgSendgoodsDomain".
                	updateMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgUpdate));
                	logger.error("444444:"+SYS_CODE+".timeToUpdateSonOrderShipDate"+"进行sg.sendgoods.updateSendgoods更新操作"+JsonUtil.buildNonDefaultBinder().toJson(updateMap));
                	// The try wraps each row separately, so a failed update is logged and the loop
                	// moves on to the next row.
                	try {
						this.getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", updateMap);
					} catch (Exception e) {
						logger.error(SYS_CODE+"timeToUpdateSonOrderShipDate"+".sg.sendgoods.updateSendgoods,发货数据同步出错", e);
					}	
        		}
        	}
        }
        
        
        // Returned whatever the outcome of the query or the updates.
        return "success";
    }
    /**
     * 插入PMP子单头数据
     */
	@Override
	public void insertPmpOrderHeaderInfo(PmpOrderHeaderInfo pmpOrderHeaderInfo) {
		// A null header is ignored silently, with no insert and no log.
		if(pmpOrderHeaderInfo != null){
			logger.error(SYS_CODE+".insertPmpOrderHeaderInfo开始PMP子单头信息插入PMP,具体信息"+JsonUtil.buildNormalBinder().toJson(pmpOrderHeaderInfo));
			pmpDeliverMapper.insertPmpOrderHeaderInfo(pmpOrderHeaderInfo);
		}
	}
	
	/**
	 * 获得PMP到港数量
	 */
	@Override
	public Integer getArrivalPortNumber(Map<String,Object> map) {
		// Requires a non-null map with a non-null "customerName"; the whole map, including any
		// other keys, is then passed to the mapper.
		if(map!=null && map.get("customerName")!=null){
			return pmpDeliverMapper.getArrivalPortNumber(map);
		}else{
			logger.error(SYS_CODE+".getArrivalPortNumber,入参为空！");
			// The caller gets null rather than zero when the input is missing.
			return null;
		}
	}

}
