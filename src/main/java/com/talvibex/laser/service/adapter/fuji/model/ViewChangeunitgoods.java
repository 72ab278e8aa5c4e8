/*
 * Request bean for a sub-goods operation that adds to BasePage the sub and parent goods ids, the
 * shop id, the request type, the split ratio and the default-order flag, all read and written
 * through plain accessors.
 */
package com.talvibex.laser.service.adapter.fuji.model;

public class ViewChangeunitgoods extends BasePage {

	private static final long serialVersionUID = 1626105689851255144L;
	
	private String mgoodsid;//': '子商品id，'  ,
	private String shopid;//': '商户id', 
	private String  zGoodsid;//': '总商品id
	/**
	 * Primitive int, so an unset request type reads as 0 rather than null.
	 */
	private int   typeid;//': '请求类型，1生成子商品，2修改子商品商品名称，3删除子商品',  
	/**
	 * A double, so a ratio such as 0.1 is held only approximately.
	 */
	private double  qty;//': '拆分的比例',
	private int  flag;//': '同一个总商品（type=1）下的子商品哪个是被默认下单'
	public String getzGoodsid() {
		return zGoodsid;
	}
	public void setzGoodsid(String zGoodsid) {
		this.zGoodsid = zGoodsid;
	}
	public int getTypeid() {
		return typeid;
	}
	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}
	public double getQty() {
		return qty;
	}
	public void setQty(double qty) {
		this.qty = qty;
	}
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public String getMgoodsid() {
		return mgoodsid;
	}
	public void setMgoodsid(String mgoodsid) {
		this.mgoodsid = mgoodsid;
	}
	public String getShopid() {
		return shopid;
	}
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
}
