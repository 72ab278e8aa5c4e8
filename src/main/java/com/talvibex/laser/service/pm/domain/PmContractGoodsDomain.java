/*
 * Describes one order line as the promotion code sees it: price and amounts before and after
 * discount, packaging, shipment and return quantities, marketing tags, and the promotion records
 * attached to the line. It extends PmGoodsBean and overrides four of its accessors, so price,
 * discounted amount, marketing code and selection state live in private fields of this class.
 * Everything else is plain get/set state with no validation. Amounts are nullable BigDecimals, and
 * setters keep the caller's references, including the promotion list. PmCheckBean gathers
 * instances of this type in its list of goods to discount.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PmContractGoodsDomain extends PmGoodsBean implements Serializable {
	
	/**
	 * Explicit serialization identity; changing it breaks reading back instances serialized
	 * earlier. Serializing an instance also needs every non-null element of
	 * ocContractPmGoodsDomainList to be Serializable.
	 */
	private static final long serialVersionUID = 5004912892196741623L;

	
	@ColumnName("招标、竞价、团购等业务代号")
	private String ginfoCode;
	
	/**
   * @return the ginfoCode
   */
  public String getGinfoCode() {
    return ginfoCode;
  }

  /**
   * @param ginfoCode the ginfoCode to set
   */
  public void setGinfoCode(String ginfoCode) {
    this.ginfoCode = ginfoCode;
  }
  
  /**
   * Overrides the PmGoodsBean accessor, as do the three pairs after it. Even a call made through a
   * PmGoodsBean reference therefore reads and writes the private field of this class declared
   * below.
   */
  @Override
  public BigDecimal getContractGoodsPrice() {
    return contractGoodsPrice;
  }

  /**
   * @param contractGoodsPrice the contractGoodsPrice to set
   */
  @Override
  public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
    this.contractGoodsPrice = contractGoodsPrice;
  }

  /**
   * @return the contractGoodsMoney
   */
  @Override
  public BigDecimal getContractGoodsMoney() {
    return contractGoodsMoney;
  }

  /**
   * @param contractGoodsMoney the contractGoodsMoney to set
   */
  @Override
  public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
    this.contractGoodsMoney = contractGoodsMoney;
  }

  /**
   * @return the shoppingGoodsPm
   */
  @Override
  public String getShoppingGoodsPm() {
    return shoppingGoodsPm;
  }

  /**
   * @param shoppingGoodsPm the shoppingGoodsPm to set
   */
  @Override
  public void setShoppingGoodsPm(String shoppingGoodsPm) {
    this.shoppingGoodsPm = shoppingGoodsPm;
  }

  /**
   * @return the shoppingGoodsCheck
   */
  @Override
  public Integer getShoppingGoodsCheck() {
    return shoppingGoodsCheck;
  }

  /**
   * @param shoppingGoodsCheck the shoppingGoodsCheck to set
   */
  @Override
  public void setShoppingGoodsCheck(Integer shoppingGoodsCheck) {
    // Stores the boxed value as given, so null is kept, and a caller that unboxes
    // getShoppingGoodsCheck without checking would throw NullPointerException.
    this.shoppingGoodsCheck = shoppingGoodsCheck;
  }

  
  /**
   * The fields behind the overridden accessors are declared here, after those accessors, which
   * Java allows. Each starts null.
   */
  @ColumnName("优惠后单价")
  private BigDecimal contractGoodsPrice;
  
  @ColumnName("优惠销售含税金额")
  private BigDecimal contractGoodsMoney;
  
  /**
   * Original-price amount, the counterpart of the discounted contractGoodsMoney. Nothing here
   * keeps the two consistent, and either may be null.
   */
  @ColumnName("原价销售含税金额")
  private BigDecimal contractGoodsInmoney;
  
  public BigDecimal getContractGoodsInmoney() {
	return contractGoodsInmoney;
}

public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
	this.contractGoodsInmoney = contractGoodsInmoney;
}

/**
 * Backs the overridden shoppingGoodsPm accessors above, so writes made through PmGoodsBean land in
 * this field.
 */
@ColumnName("默认营销代码")
  private String shoppingGoodsPm;
  @ColumnName("选择0选择1未选择")
  private Integer shoppingGoodsCheck;
  
	
	/**
	 * Boxed Integer, as are contractGoodsAppraise and contractGoodsType, so each can hold null as
	 * distinct from zero, and unboxing one without a check throws NullPointerException.
	 */
	@ColumnName("自增列")
	private Integer contractGoodsId;
	
	@ColumnName("商品号")
	private String contractGoodsCode;
	
	@ColumnName("订单号")
	private String contractBillcode;
	
	@ColumnName("包装代码")
	private String packageCode;
	
	/**
	 * Line kind stored as a String code, while contractGoodsType below is an Integer code; compare
	 * each only with values of its own type.
	 */
	@ColumnName("商品类型：0正常1赠品2包装")
	private String contractGoodsGtype;
	
	@ColumnName("包装数量")
	private BigDecimal contractGoodsBoxnum;
	
	@ColumnName("包装单价")
	private BigDecimal contractGoodsBoxprice;
	
	@ColumnName("包装金额")
	private BigDecimal contractGoodsBoxamt;
	
	private BigDecimal contractGoodsPefinmoney;
	
	private BigDecimal contractGoodsPefmoney;
	
	private BigDecimal contractGoodsPefprice;
	
	@ColumnName("发货数量")
	private BigDecimal contractGoodsSendnum;
	
	@ColumnName("发货重量")
	private BigDecimal contractGoodsSendweight;
	
	private BigDecimal contractGoodsRefweight;
	
	private BigDecimal contractGoodsRefnum;
	
	@ColumnName("评价状态")
	private Integer contractGoodsAppraise;
	
	@ColumnName("订单商品备注")
	private String contractGoodsRemark;
	
	/**
	 * Package-private list of the promotion records for this line. Code in the same package can
	 * replace it without the setter, and the getter hands out the same list reference.
	 */
	List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList ;

	/**
	 * The marketing class name and class code are two separate fields with no check that they
	 * agree.
	 */
	@ColumnName("营销分类名称")
    private String shoppingGoodsPmname;
	
    @ColumnName("营销分类")
    private String shoppingGoodsPmclass;
	
	@ColumnName("老商品号")
	private String contractGoodsOldcode;
	
	@ColumnName("商品状态0正常1被换货")
	private Integer contractGoodsType;
	
	public String getShoppingGoodsPmname() {
		return shoppingGoodsPmname;
	}

	public void setShoppingGoodsPmname(String shoppingGoodsPmname) {
		this.shoppingGoodsPmname = shoppingGoodsPmname;
	}

	
	public String getShoppingGoodsPmclass() {
		return shoppingGoodsPmclass;
	}

	public void setShoppingGoodsPmclass(String shoppingGoodsPmclass) {
		this.shoppingGoodsPmclass = shoppingGoodsPmclass;
	}

	public Integer getContractGoodsId() {
		return contractGoodsId;
	}

	public void setContractGoodsId(Integer contractGoodsId) {
		this.contractGoodsId = contractGoodsId;
	}
	
	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}
	
	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}
	
	public BigDecimal getContractGoodsBoxnum() {
		return contractGoodsBoxnum;
	}

	public void setContractGoodsBoxnum(BigDecimal contractGoodsBoxnum) {
		this.contractGoodsBoxnum = contractGoodsBoxnum;
	}
	
	public BigDecimal getContractGoodsBoxprice() {
		return contractGoodsBoxprice;
	}

	public void setContractGoodsBoxprice(BigDecimal contractGoodsBoxprice) {
		this.contractGoodsBoxprice = contractGoodsBoxprice;
	}
	
	public BigDecimal getContractGoodsBoxamt() {
		return contractGoodsBoxamt;
	}

	public void setContractGoodsBoxamt(BigDecimal contractGoodsBoxamt) {
		this.contractGoodsBoxamt = contractGoodsBoxamt;
	}
	
	public BigDecimal getContractGoodsPefinmoney() {
		return contractGoodsPefinmoney;
	}

	public void setContractGoodsPefinmoney(BigDecimal contractGoodsPefinmoney) {
		this.contractGoodsPefinmoney = contractGoodsPefinmoney;
	}
	
	public BigDecimal getContractGoodsPefmoney() {
		return contractGoodsPefmoney;
	}

	public void setContractGoodsPefmoney(BigDecimal contractGoodsPefmoney) {
		this.contractGoodsPefmoney = contractGoodsPefmoney;
	}
	
	public BigDecimal getContractGoodsPefprice() {
		return contractGoodsPefprice;
	}

	public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
		this.contractGoodsPefprice = contractGoodsPefprice;
	}
	
	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}

	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}
	
	public BigDecimal getContractGoodsSendweight() {
		return contractGoodsSendweight;
	}

	public void setContractGoodsSendweight(BigDecimal contractGoodsSendweight) {
		this.contractGoodsSendweight = contractGoodsSendweight;
	}
	
	public BigDecimal getContractGoodsRefweight() {
		return contractGoodsRefweight;
	}

	public void setContractGoodsRefweight(BigDecimal contractGoodsRefweight) {
		this.contractGoodsRefweight = contractGoodsRefweight;
	}
	
	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}
	
	public Integer getContractGoodsAppraise() {
		return contractGoodsAppraise;
	}

	public void setContractGoodsAppraise(Integer contractGoodsAppraise) {
		this.contractGoodsAppraise = contractGoodsAppraise;
	}
	
	public String getContractGoodsRemark() {
		return contractGoodsRemark;
	}

	public void setContractGoodsRemark(String contractGoodsRemark) {
		this.contractGoodsRemark = contractGoodsRemark;
	}

	public List<OcContractPmGoodsDomain> getOcContractPmGoodsDomainList() {
		return ocContractPmGoodsDomainList;
	}

	public void setOcContractPmGoodsDomainList(
			List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList) {
		this.ocContractPmGoodsDomainList = ocContractPmGoodsDomainList;
	}

	public String getContractGoodsOldcode() {
		return contractGoodsOldcode;
	}

	public void setContractGoodsOldcode(String contractGoodsOldcode) {
		this.contractGoodsOldcode = contractGoodsOldcode;
	}

	public Integer getContractGoodsType() {
		return contractGoodsType;
	}

	public void setContractGoodsType(Integer contractGoodsType) {
		this.contractGoodsType = contractGoodsType;
	}
	
	
	private BigDecimal pmGoodsInmoney;

	public BigDecimal getPmGoodsInmoney() {
		return pmGoodsInmoney;
	}

	public void setPmGoodsInmoney(BigDecimal pmGoodsInmoney) {
		this.pmGoodsInmoney = pmGoodsInmoney;
	}
	
	private BigDecimal pmPmoney;

	public BigDecimal getPmPmoney() {
		return pmPmoney;
	}

	public void setPmPmoney(BigDecimal pmPmoney) {
		this.pmPmoney = pmPmoney;
	}
	/**
	 * Primitive flag defaulting to false, so isFreeFlag reports false for every new instance until
	 * setFreeFlag(true) is called.
	 */
	private boolean freeFlag =false;
	
	/**
	 * @return the freeFlag
	 */
	public boolean isFreeFlag() {
		return freeFlag;
	}

	/**
	 * @param freeFlag the freeFlag to set
	 */
	public void setFreeFlag(boolean freeFlag) {
		this.freeFlag = freeFlag;
	}
}
