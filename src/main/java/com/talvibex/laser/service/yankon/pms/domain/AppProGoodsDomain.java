/*
 * Carries the fields of a project goods request: project and business codes, organisation, channel
 * and customer codes and names, a price date window, and a list of GoodsListDomain entries. It
 * extends BaseDomain and implements Serializable. Every accessor only stores or returns a field,
 * with no checks.
 */
package com.talvibex.laser.service.yankon.pms.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class AppProGoodsDomain  extends BaseDomain implements Serializable {


	/**
	 * Fixed serialization version id; a stream written with a different id fails to deserialize
	 * into this class.
	 */
	private static final long serialVersionUID = 1L;
	

   

    private String projectIsCode;

    private String busiCode;

    private String orgCode;

    private String orgName;

    private String channelCode;

    private String channelName;

    private String custCode;
    
    /**
     * setGoodsList stores the given list reference without copying, so later changes to the
     * caller's list show through getGoodsList.
     */
    private List<GoodsListDomain> goodsList;
    
    /**
     * The start of the price window, with priceEdate as the end. Both are plain strings with no
     * format check here, so any date parsing falls to whoever reads them.
     */
    private String priceSdate;
    
    private String priceEdate;
    
    public String getProjectIsCode() {
		return projectIsCode;
	}

	public void setProjectIsCode(String projectIsCode) {
		this.projectIsCode = projectIsCode;
	}

	public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

	public List<GoodsListDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<GoodsListDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getCustCode() {
		return custCode;
	}

	public void setCustCode(String custCode) {
		this.custCode = custCode;
	}

	public String getPriceSdate() {
		return priceSdate;
	}

	public void setPriceSdate(String priceSdate) {
		this.priceSdate = priceSdate;
	}

	public String getPriceEdate() {
		return priceEdate;
	}

	public void setPriceEdate(String priceEdate) {
		this.priceEdate = priceEdate;
	}
	
	
}
