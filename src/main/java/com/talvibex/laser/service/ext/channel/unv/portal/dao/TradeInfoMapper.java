package com.talvibex.laser.service.ext.channel.unv.portal.dao;

import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeCheckListInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeContraceDetailInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeContraceTitleInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeCountryInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeItemListInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**外贸信息 **/
public interface TradeInfoMapper {

	/**
	 * 获取报关国别
	 */
	List<TradeCountryInfo> getTradeCountryInfo(String MATNR);

	/**
	 * 获取下单检查项
	 */
	List<TradeCheckListInfo> getTradeCheckListInfo(String MATNR);
	/**
	 * 获取检验文件要求
	 */
	List<TradeItemListInfo> getTradeItemListInfo(List<String> temateps);
	/**
	 * 获取erp销售审批
	 */
	int getErpApproveInfo(@Param("customerName")String customerName,@Param("itemCode")String itemCode);
	/**
	 * 统一通道发送的外贸合同基本信息
	 */
	void insertTradeContraceTitleInfo(TradeContraceTitleInfo implContraceTitleInfo);
	/**
	 * 统一通道发送的外贸合同明细信息
	 */
	void insertTradeContraceDetailInfo(TradeContraceDetailInfo implcontractdetailout);

}
