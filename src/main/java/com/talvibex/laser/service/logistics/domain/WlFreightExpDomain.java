/*
 * Holds one freight template record for the logistics service: scalar fields carry the values
 * named by each @ColumnName label, and a set of lists carries child records attached to the
 * template. Nothing here computes or validates anything; every accessor reads or writes one field
 * directly. Callers fill the object through the setters and read it back through the getters, and
 * each list or Date passed in is kept as the same object, not a copy. It extends BaseDomain and is
 * Serializable, so its field set also forms its serialized form.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExpgoods;
import com.talvibex.laser.service.logistics.model.WlFreightExptag;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class WlFreightExpDomain extends BaseDomain  implements Serializable {
	
    /**
     * Fixed so instances serialized before a compatible field change still deserialize; if this
     * value changes, reading older serialized data fails with InvalidClassException.
     */
    private static final long serialVersionUID = -8328308927593557566L;


	@ColumnName("自增列")
    private Integer freightExpId;


    @ColumnName("代码")
    private String freightExpCode;


    @ColumnName("模板名称")
    private String freightExpName;


    @ColumnName("快递代码")
    private String expressCode;


    @ColumnName("快递名称")
    private String expressName;


    @ColumnName("卖家代码")
    private String memberCode;


    @ColumnName("卖家名称")
    private String memberName;


    /**
     * The label lists two expected values, shop and member, but the field is a free String, so
     * nothing here rejects any other value.
     */
    @ColumnName("邮费支付方（shop店家，member用户）")
    private String freightExpPayer;


    /**
     * The label names quantity and kg as the pricing modes; the type is a String, so callers must
     * compare exact text such as "kg".
     */
    @ColumnName("计价方式（quantity数量，kg千克）")
    private String freightExpValuation;

    
    @ColumnName("备注")
    private String freightExpRemark;


    /**
     * A Boolean wrapper, so it can be null as well as true or false; a caller that unboxes it to
     * boolean throws NullPointerException when it is unset.
     */
    @ColumnName("是否默认")
    private Boolean freightExpDefault;
    
    
    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("租户ID")
    private String tenantCode;
    
    /**
     * The label gives the codes 0, 1 and 2, but they are kept as text, so a check must use
     * "1".equals(...) rather than a numeric comparison.
     */
    @ColumnName("类型：0 运费 1 配送 2 包装")
    private String freightTemType;
    
    @ColumnName("名称")
    private String freightTemName;
    
    @ColumnName("类型")
    private String freightType;
    
    @ColumnName("申请时间")
    private Date freightDate;

    /**
     * Date is mutable and the setter keeps the caller's object, so changing that Date later also
     * changes this record; nothing here checks that the start comes before the end time.
     */
    @ColumnName("开始时间")
    private Date freightBegintime;

    @ColumnName("结束时间")
    private Date freightEndtime;

    /**
     * The label asks a yes/no question, yet the value is a String, so its true and false spellings
     * are set by whatever code writes it.
     */
    @ColumnName("是否自提")
    private String freightSort;
    
    
    List<WlFreightExpallDomain> freightExpallList;
    /**
     * A second list with the same element type as freightExpallList, kept separately and exposed
     * through its own accessor pair.
     */
    List<WlFreightExpallDomain> freightExpallListFactor;
    List<WlFreightExpgoodsDomain>  wlFreightExpgoodsDomainList;
    /**
     * Goods and tags each appear twice, once as model objects and once as domain objects, and the
     * two forms are set independently, so filling one leaves the other unchanged.
     */
    List<WlFreightExpgoods>  wlFreightExpgoodsList;
    List<WlFreightExptag>  wlFreightExptagList;
    List<WlFreightExptagDomain>  wlFreightExptagDomainList;
    List<WlFreightExpdisDomain>  wlFreightExpdisDomainList;
    /**
     * An Integer wrapper that stays null until set; callers unboxing it must handle that case.
     */
    @ColumnName("状态")
    private Integer dataState;
    
    
    
    
    
    public String getFreightType() {
		return freightType;
	}


	public void setFreightType(String freightType) {
		this.freightType = freightType;
	}


	public Date getFreightDate() {
		return freightDate;
	}


	public void setFreightDate(Date freightDate) {
		this.freightDate = freightDate;
	}


	public Date getFreightBegintime() {
		return freightBegintime;
	}


	public void setFreightBegintime(Date freightBegintime) {
		this.freightBegintime = freightBegintime;
	}


	public Date getFreightEndtime() {
		return freightEndtime;
	}


	public void setFreightEndtime(Date freightEndtime) {
		this.freightEndtime = freightEndtime;
	}


	public String getFreightSort() {
		return freightSort;
	}


	public void setFreightSort(String freightSort) {
		this.freightSort = freightSort;
	}


	public String getFreightTemType() {
		return freightTemType;
	}


	public void setFreightTemType(String freightTemType) {
		this.freightTemType = freightTemType;
	}


	public String getFreightTemName() {
		return freightTemName;
	}


	public void setFreightTemName(String freightTemName) {
		this.freightTemName = freightTemName;
	}


	public Integer getFreightExpId() {
        return freightExpId;
    }

    public void setFreightExpId(Integer freightExpId) {
        this.freightExpId = freightExpId;
    }

    public String getFreightExpCode() {
        return freightExpCode;
    }

    public void setFreightExpCode(String freightExpCode) {
        this.freightExpCode = freightExpCode;
    }

    public String getFreightExpName() {
        return freightExpName;
    }

    public void setFreightExpName(String freightExpName) {
        this.freightExpName = freightExpName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getFreightExpPayer() {
        return freightExpPayer;
    }

    public void setFreightExpPayer(String freightExpPayer) {
        this.freightExpPayer = freightExpPayer;
    }

    public String getFreightExpValuation() {
        return freightExpValuation;
    }

    public void setFreightExpValuation(String freightExpValuation) {
        this.freightExpValuation = freightExpValuation;
    }

    public String getFreightExpRemark() {
        return freightExpRemark;
    }

    public void setFreightExpRemark(String freightExpRemark) {
        this.freightExpRemark = freightExpRemark;
    }

    public Boolean getFreightExpDefault() {
        return freightExpDefault;
    }

    public void setFreightExpDefault(Boolean freightExpDefault) {
        this.freightExpDefault = freightExpDefault;
    }

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored list itself, or null if it was never set, so adding to or removing from
	 * the result changes this record.
	 */
	public List<WlFreightExpallDomain> getFreightExpallList() {
		return freightExpallList;
	}

	public void setFreightExpallList(List<WlFreightExpallDomain> freightExpallList) {
		this.freightExpallList = freightExpallList;
	}
	public List<WlFreightExpgoods> getWlFreightExpgoodsList() {
		return wlFreightExpgoodsList;
	}

	/**
	 * Keeps the given list by reference; a null argument clears the field.
	 */
	public void setWlFreightExpgoodsList(
			List<WlFreightExpgoods> wlFreightExpgoodsList) {
		this.wlFreightExpgoodsList = wlFreightExpgoodsList;
	}

	public List<WlFreightExptag> getWlFreightExptagList() {
		return wlFreightExptagList;
	}

	public void setWlFreightExptagList(List<WlFreightExptag> wlFreightExptagList) {
		this.wlFreightExptagList = wlFreightExptagList;
	}

	public List<WlFreightExpgoodsDomain> getWlFreightExpgoodsDomainList() {
		return wlFreightExpgoodsDomainList;
	}

	public void setWlFreightExpgoodsDomainList(
			List<WlFreightExpgoodsDomain> wlFreightExpgoodsDomainList) {
		this.wlFreightExpgoodsDomainList = wlFreightExpgoodsDomainList;
	}

	public List<WlFreightExptagDomain> getWlFreightExptagDomainList() {
		return wlFreightExptagDomainList;
	}

	public void setWlFreightExptagDomainList(
			List<WlFreightExptagDomain> wlFreightExptagDomainList) {
		this.wlFreightExptagDomainList = wlFreightExptagDomainList;
	}

	public List<WlFreightExpdisDomain> getWlFreightExpdisDomainList() {
		return wlFreightExpdisDomainList;
	}

	public void setWlFreightExpdisDomainList(
			List<WlFreightExpdisDomain> wlFreightExpdisDomainList) {
		this.wlFreightExpdisDomainList = wlFreightExpdisDomainList;
	}

	/**
	 * Pairs with the package-visible freightExpallListFactor field, so changes made through either
	 * route affect the same list.
	 */
	public List<WlFreightExpallDomain> getFreightExpallListFactor() {
		return freightExpallListFactor;
	}

	public void setFreightExpallListFactor(
			List<WlFreightExpallDomain> freightExpallListFactor) {
		this.freightExpallListFactor = freightExpallListFactor;
	}


	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	
	
}
