/*
 * Holds one channel-detail record as a mutable bean, read and written only through its getter and
 * setter pairs; ChannelService returns it from getMcChannelList and pages it from
 * queryMcChannelListPage. String setters trim surrounding whitespace and pass null through, while
 * Integer and Date setters store the argument unchanged, so normalisation happens only on write.
 * No field is derived from another and nothing checks ranges or required values, so setters may
 * run in any order. The class defines no constructor, so the implicit no-argument one leaves every
 * field null.
 */
package com.talvibex.laser.service.esb.channel.model;

import java.util.Date;

public class McChannelList {
    /**
     * Boxed Integer like every numeric field here, so it reads null until set and code that
     * unboxes it must check first.
     */
    private Integer channelListId;

    private String channelClentid;

    private String channelListName;

    private String channelListType;

    private String channelListMestype;

    /**
     * The Integer fields that follow accept any value, including negatives and null; no allowed
     * set of values is defined in this class.
     */
    private Integer channelListIstran;

    private Integer channelListAckmode;

    private Integer channelListDelmode;

    private Integer channelListIsreptran;

    private Integer channelListRepackmode;

    private Integer channelListRepdelmode;

    private String channelListMesname;

    private String channelListRepmesname;

    private Integer channelListReptype;

    /**
     * Both timestamps are filled only by callers; the setter keeps the very Date object passed in,
     * so later changes to that object show through the getter.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String channelListIcode;

    /**
     * The corepoolsize, maximumpoolsize and keepalivetime values are stored independently; nothing
     * here checks that they are positive or that the maximum is at least the core size.
     */
    private Integer channelListCorepoolsize;

    private Integer channelListMaximumpoolsize;

    private Integer channelListKeepalivetime;

    private String channelListMesparam;

    private String channelListRepmesparam;

    /**
     * Like every field it takes no part in equality, because the class overrides neither equals
     * nor hashCode; two separate beans holding the same values compare unequal.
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
        // Example: "  abc " is stored as "abc", a value of only spaces becomes a zero-length
        // string rather than null, and null stays null; every String setter in this class behaves
        // this way.
        this.channelClentid = channelClentid == null ? null : channelClentid.trim();
    }

    public String getChannelListName() {
        return channelListName;
    }

    public void setChannelListName(String channelListName) {
        this.channelListName = channelListName == null ? null : channelListName.trim();
    }

    public String getChannelListType() {
        return channelListType;
    }

    public void setChannelListType(String channelListType) {
        this.channelListType = channelListType == null ? null : channelListType.trim();
    }

    public String getChannelListMestype() {
        return channelListMestype;
    }

    public void setChannelListMestype(String channelListMestype) {
        this.channelListMestype = channelListMestype == null ? null : channelListMestype.trim();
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
        this.channelListMesname = channelListMesname == null ? null : channelListMesname.trim();
    }

    public String getChannelListRepmesname() {
        return channelListRepmesname;
    }

    public void setChannelListRepmesname(String channelListRepmesname) {
        this.channelListRepmesname = channelListRepmesname == null ? null : channelListRepmesname.trim();
    }

    /**
     * Unlike channelListType, which is a trimmed String, this value is an Integer stored exactly
     * as given.
     */
    public Integer getChannelListReptype() {
        return channelListReptype;
    }

    public void setChannelListReptype(Integer channelListReptype) {
        this.channelListReptype = channelListReptype;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getChannelListIcode() {
        return channelListIcode;
    }

    public void setChannelListIcode(String channelListIcode) {
        this.channelListIcode = channelListIcode == null ? null : channelListIcode.trim();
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

    /**
     * Only outer whitespace is removed; inner content is neither parsed nor checked, so whatever
     * format it holds is kept as written.
     */
    public void setChannelListMesparam(String channelListMesparam) {
        this.channelListMesparam = channelListMesparam == null ? null : channelListMesparam.trim();
    }

    public String getChannelListRepmesparam() {
        return channelListRepmesparam;
    }

    public void setChannelListRepmesparam(String channelListRepmesparam) {
        this.channelListRepmesparam = channelListRepmesparam == null ? null : channelListRepmesparam.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * The setter returns void, so values cannot be chained; each one needs its own call.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
