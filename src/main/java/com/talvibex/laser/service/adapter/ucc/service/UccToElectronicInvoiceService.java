package com.talvibex.laser.service.adapter.ucc.service;

import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;

/**
 *电子发票接口对接
 */
@ApiService(id = "uccToElectronicInvoiceService", name = "电子发票", description = "电子发票开具")
public interface UccToElectronicInvoiceService {
	/**
	 * 电子蓝字发票开具
	 * @param invInvlistGoods
	 * @param invInvsend
	 * @return
	 */
	@ApiMethod(code = "omns.ucc.buleelectronicInvoice", name = "电子蓝字发票", paramStr = "invInvlistGoods,invInvsend", description = "蓝字发票开具")
	String blueElectronicInvoice(List<InvInvlistGoods> invInvlistGoods,InvInvlist invInvsend)throws ApiException;

	/**
	 * 红字发票开具
	 * @param test
	 * 			[invinvlist]
		 *        -siid 原发票流水号 必输项
		 *         -invoicekind 发票种类 必输项
		 *        -totalamount 总金额 必输项
		 *        -totaltax 总税额 必输项
		 *        -codenum 标签代码 必输项
		 *        -registertime 登记时间 必输项
		 *        -registername 登记姓名 必输项
		 *        -ysshm  原发票代码 必输项
		 *        -ysfphm  原发票号码 必输项
		 *        -ysdate 开票日期  必输项
		 *        -yskprq  开票时间  
		 *        -ordernumber  单号  必输
		 *        -kplx  开票类型           1日常开票    必输
		 * 			[gid]    只能填红字
		 *        -goodsno 序号    必输
		 *        -taxflag 行性质类型(0：正常行;1：折扣行;2：被折扣行) 必输项
		 *        -goodsname 商品名称 必输项
		 *        -units 单位 必输项
		 *        -quantity 数量 必输项
		 *        -unitprice 含税单价 必输项
		 *        -tax 税额 必输项
		 *        -taxrate 税率 必输项
		 *        -billstatusno
		 *        -code   商品编码
		 *such as  {invinvlist={ysshm=ysshm, ordernumber=ordernumber, totalamount=totalamount, codenum=codenum, totaltax=totaltax, registertime=registertime, ysdate=ysdate, siid=siid, kplx=KPLX, registername=registername, invoicekind=invoicekind, ysfphm=ysfphm, yskprq=yskprq}, gid=[{unitprice=unitprice, tax=tax, taxrate=taxrate, quantity=quantity, code=code, billstatusno=true, taxflag=true, goodsno=goodsno, goodsname=goodsname, units=units}]}
	 * @return
	 */
	@ApiMethod(code = "omns.ucc.redelectronicInvoice", name = "电子红字发票", paramStr = "test", description = "红字发票开具")
	String redElectronicInvoice(String test)throws ApiException;
	/**
	 * 获取电子发票
	 * @return
	 */
	@ApiMethod(code = "omns.ucc.getelectronicInvoice", name = "获取电子发票", paramStr = "orderNumber", description = "获取电子发票")
	String getElectronicInvoice(String orderNumber)throws ApiException;
	
		
		
	
}
