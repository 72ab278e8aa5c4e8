/*
 * Carries one channel-list entry as a serializable bean that extends BaseDomain. Its fields hold a
 * client id, a name, type labels, message and reply subjects with their parameters, and integer
 * mode flags. They also hold a reply type, an internal code, pool settings and a tenant code.
 * Fields tagged with ColumnName carry a readable column label, and untagged fields have none.
 * Integer fields are boxed, so each may be null when unset. Every setter stores its value
 * unchanged except setTenantCode, which trims.
 */
package com.talvibex.laser.service.esb.channel.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 连接列表
 * 
 *
 */
public class McChannelListDomainBean extends BaseDomain implements Serializable  {
    /**
     * A fixed serial version keeps serialized instances readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The primary key has no ColumnName label, so it gets no readable column name.
     */
    private Integer channelListId;
    
    /**
     * The label marks this as the connection-end ID, and the field name keeps its own spelling.
     */
    @ColumnName("连接端ID")
    private String channelClentid;
    
    @ColumnName("名称")
    private String channelListName;
    
    /**
     * The column label reads Producer, but the field is a plain String, so any type text can be
     * stored here.
     */
    @ColumnName("Producer")
    private String channelListType;
    
    /**
     * The label names the connection address as QUEUE or TOPIC, and the setter does not restrict
     * the value to those two words.
     */
    @ColumnName("连接地址QUEUETOPIC")
    private String channelListMestype;

    /**
     * The six integer mode fields below have no labels or range checks, so whatever the caller
     * sets, null included, is kept.
     */
    private Integer channelListIstran;
    
    private Integer channelListAckmode;
    
    private Integer channelListDelmode;
    
    private Integer channelListIsreptran;
    
    private Integer channelListRepackmode;
    
    private Integer channelListRepdelmode;
    
    /**
     * This is the outgoing message subject, and its parameters live in channelListMesparam.
     */
    @ColumnName("消息主题")
    private String channelListMesname;

    /**
     * This is the reply subject, paired with channelListRepmesparam for its parameters.
     */
    @ColumnName("返回消息主题")
    private String channelListRepmesname;
    
    /**
     * The label says 0 means asynchronous and 1 means synchronous, but the setter accepts any
     * Integer, including null.
     */
    @ColumnName("0异步1同步")
    private Integer channelListReptype;
    
    /**
     * The internal code has no label and is stored untrimmed, unlike tenantCode.
     */
    private String channelListIcode;
    
    /**
     * The three pool settings are boxed Integers with no bounds check here, so a null or negative
     * value passes through unchanged.
     */
    private Integer channelListCorepoolsize;
    
    private Integer channelListMaximumpoolsize;
    
    private Integer channelListKeepalivetime;
    
    /**
     * Holds the parameters that go with the message subject above.
     */
    @ColumnName("消息主题的参数")
    private String channelListMesparam;
    
    @ColumnName("返回消息主题的参数")
    private String channelListRepmesparam;

    /**
     * The tenant code has no ColumnName label and is the only field this bean normalizes on write.
     */
    private String tenantCode;
    

    public Integer getChannelListId() {
        return channelListId;
    }

    public void setChannelListId(Integer channelListId) {
        this.channelListId = channelListId;
    }
    
    
    public String getChannelClentid() {
		return channelClentid;
	}

	public void setChannelClentid(String channelClentid) {
		this.channelClentid = channelClentid;
	}

	public String getChannelListName() {
        return channelListName;
    }

    public void setChannelListName(String channelListName) {
        this.channelListName = channelListName;
    }

    public String getChannelListType() {
        return channelListType;
    }

    public void setChannelListType(String channelListType) {
        this.channelListType = channelListType;
    }

    public String getChannelListMestype() {
        return channelListMestype;
    }

    public void setChannelListMestype(String channelListMestype) {
        this.channelListMestype = channelListMestype;
    }

    public Integer getChannelListIstran() {
        return channelListIstran;
    }

    public void setChannelListIstran(Integer channelListIstran) {
        this.channelListIstran = channelListIstran;
    }

    public Integer getChannelListAckmode() {
        return channelListAckmode;
    }

    public void setChannelListAckmode(Integer channelListAckmode) {
        this.channelListAckmode = channelListAckmode;
    }

    public Integer getChannelListDelmode() {
        return channelListDelmode;
    }

    public void setChannelListDelmode(Integer channelListDelmode) {
        this.channelListDelmode = channelListDelmode;
    }

	public Integer getChannelListIsreptran() {
		return channelListIsreptran;
	}

    public void setChannelListIsreptran(Integer channelListIsreptran) {
        this.channelListIsreptran = channelListIsreptran;
    }

    public Integer getChannelListRepackmode() {
        return channelListRepackmode;
    }

    public void setChannelListRepackmode(Integer channelListRepackmode) {
        this.channelListRepackmode = channelListRepackmode;
    }

    public Integer getChannelListRepdelmode() {
        return channelListRepdelmode;
    }

    public void setChannelListRepdelmode(Integer channelListRepdelmode) {
        this.channelListRepdelmode = channelListRepdelmode;
    }

    public String getChannelListMesname() {
        return channelListMesname;
    }

    public void setChannelListMesname(String channelListMesname) {
        this.channelListMesname = channelListMesname;
    }

    public String getChannelListRepmesname() {
        return channelListRepmesname;
    }

    public void setChannelListRepmesname(String channelListRepmesname) {
        this.channelListRepmesname = channelListRepmesname;
    }

    public Integer getChannelListReptype() {
        return channelListReptype;
    }

    public void setChannelListReptype(Integer channelListReptype) {
        this.channelListReptype = channelListReptype;
    }

    public String getChannelListIcode() {
        return channelListIcode;
    }

    public void setChannelListIcode(String channelListIcode) {
        this.channelListIcode = channelListIcode;
    }

    public Integer getChannelListCorepoolsize() {
        return channelListCorepoolsize;
    }

    public void setChannelListCorepoolsize(Integer channelListCorepoolsize) {
        this.channelListCorepoolsize = channelListCorepoolsize;
    }

    public Integer getChannelListMaximumpoolsize() {
        return channelListMaximumpoolsize;
    }

    public void setChannelListMaximumpoolsize(Integer channelListMaximumpoolsize) {
        this.channelListMaximumpoolsize = channelListMaximumpoolsize;
    }

    public Integer getChannelListKeepalivetime() {
        return channelListKeepalivetime;
    }

    public void setChannelListKeepalivetime(Integer channelListKeepalivetime) {
        this.channelListKeepalivetime = channelListKeepalivetime;
    }

    public String getChannelListMesparam() {
        return channelListMesparam;
    }

    public void setChannelListMesparam(String channelListMesparam) {
        this.channelListMesparam = channelListMesparam;
    }

    public String getChannelListRepmesparam() {
        return channelListRepmesparam;
    }

    public void setChannelListRepmesparam(String channelListRepmesparam) {
        this.channelListRepmesparam = channelListRepmesparam;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Null stays null, and anything else is trimmed, so " t01 " is stored as "t01" and an
        // all-blank string becomes empty.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
