package com.talvibex.laser.service.invoice.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 发票表
 */
public class InvInvlist {
    /**
     * 发票表ID invlist_id
     */
    private Integer invlistId;

    /**
     * 发票流水 invlist_code
     */
    private String invlistCode;

    /**
     * 发票序号 invlist_batchcode
     */
    private String invlistBatchcode;

    /**
     * 发票信息编码 userinv_code
     */
    private String userinvCode;

    /**
     * 发票抬头 invlist_name
     */
    private String invlistName;

    /**
     * 应用ID invlist_opcode
     */
    private String invlistOpcode;

    /**
     * 发票金额 invlist_opamt
     */
    private BigDecimal invlistOpamt;

    /**
     * 说明 invlist_meno
     */
    private String invlistMeno;

    /**
     * 发票类型 invlist_type
     */
    private String invlistType;

    /**
     * 订单流水 invlist_ocode
     */
    private String invlistOcode;

    /**
     * 订单父流水 退货用父订单 invlist_ocode1
     */
    private String invlistOcode1;

    /**
     * 扩展流水 invlist_ocode2
     */
    private String invlistOcode2;

    /**
     * 原订单URL invlist_ourl
     */
    private String invlistOurl;

    /**
     * 发票具体内容 invlist_datastr
     */
    private String invlistDatastr;

    /**
     * 订单类型 invlist_optype
     */
    private String invlistOptype;

    /**
     * 缴费单位代码 member_scode
     */
    private String memberScode;

    /**
     * 缴费单位名称 member_sname
     */
    private String memberSname;

    /**
     * 税率代码 invlist_ratecode
     */
    private String invlistRatecode;

    /**
     * 银行账号 invlist_bankno
     */
    private String invlistBankno;

    /**
     * 地址 invlist_addr
     */
    private String invlistAddr;

    /**
     * 发票名称 userinv_name
     */
    private String userinvName;

    /**
     * 用户编码 user_code
     */
    private String userCode;

    /**
     * 用户名称 user_name
     */
    private String userName;

    /**
     * 会员编码 member_code
     */
    private String memberCode;

    /**
     * 会员名称 member_name
     */
    private String memberName;

    /**
     * 商品分类ID invlist_goodsclass
     */
    private String goodsClass;

    /**
     * 开票单位编号 member_mcode
     */
    private String memberMcode;

    /**
     * 开票单位名称 member_mname
     */
    private String memberMname;

    /**
     * 开票渠道编码 channel_code
     */
    private String channelCode;

    /**
     * 开票渠道名称 channel_name
     */
    private String channelName;

    /**
     * 发票类型 userinv_type
     */
    private String userinvType;

    /**
     * 发票种类 userinv_sort
     */
    private String userinvSort;

    /**
     * 发票识别码 userinv_member
     */
    private String userinvMember;

    /**
     * 发票人邮箱 userinv_ueamil
     */
    private String userinvUeamil;

    /**
     * 备注 memo
     */
    private String memo;

    /**
     * 租户码 tenant_code
     */
    private String tenantCode;

    /**
     * 1启动2暂停0删除 data_state
     */
    private Integer dataState;

    /**
     * 创建时间 gmt_create
     */
    private Date gmtCreate;

    /**
     * 修改时间 gmt_modified
     */
    private Date gmtModified;

    /**
     * invlist_text
     */
    private String invlistText;

    /**
     * invlist_id
     * @return invlist_id invlist_id
     */
    public Integer getInvlistId() {
        return invlistId;
    }

    /**
     * invlist_id
     * @param invlistId invlist_id
     */
    public void setInvlistId(Integer invlistId) {
        this.invlistId = invlistId;
    }

    /**
     * invlist_code
     * @return invlist_code invlist_code
     */
    public String getInvlistCode() {
        return invlistCode;
    }

    /**
     * invlist_code
     * @param invlistCode invlist_code
     */
    public void setInvlistCode(String invlistCode) {
        // Each String setter trims its input and keeps null as null, so stored codes never carry
        // leading or trailing spaces.
        this.invlistCode = invlistCode == null ? null : invlistCode.trim();
    }

    /**
     * invlist_batchcode
     * @return invlist_batchcode invlist_batchcode
     */
    public String getInvlistBatchcode() {
        return invlistBatchcode;
    }

    /**
     * invlist_batchcode
     * @param invlistBatchcode invlist_batchcode
     */
    public void setInvlistBatchcode(String invlistBatchcode) {
        this.invlistBatchcode = invlistBatchcode == null ? null : invlistBatchcode.trim();
    }

    /**
     * userinv_code
     * @return userinv_code userinv_code
     */
    public String getUserinvCode() {
        return userinvCode;
    }

    /**
     * userinv_code
     * @param userinvCode userinv_code
     */
    public void setUserinvCode(String userinvCode) {
        this.userinvCode = userinvCode == null ? null : userinvCode.trim();
    }

    /**
     * invlist_name
     * @return invlist_name invlist_name
     */
    public String getInvlistName() {
        return invlistName;
    }

    /**
     * invlist_name
     * @param invlistName invlist_name
     */
    public void setInvlistName(String invlistName) {
        this.invlistName = invlistName == null ? null : invlistName.trim();
    }

    /**
     * invlist_opcode
     * @return invlist_opcode invlist_opcode
     */
    public String getInvlistOpcode() {
        return invlistOpcode;
    }

    /**
     * invlist_opcode
     * @param invlistOpcode invlist_opcode
     */
    public void setInvlistOpcode(String invlistOpcode) {
        this.invlistOpcode = invlistOpcode == null ? null : invlistOpcode.trim();
    }

    /**
     * invlist_opamt
     * @return invlist_opamt invlist_opamt
     */
    public BigDecimal getInvlistOpamt() {
        return invlistOpamt;
    }

    /**
     * invlist_opamt
     * @param invlistOpamt invlist_opamt
     */
    public void setInvlistOpamt(BigDecimal invlistOpamt) {
        // The amount is stored as given, without trimming or rounding.
        this.invlistOpamt = invlistOpamt;
    }

    /**
     * invlist_meno
     * @return invlist_meno invlist_meno
     */
    public String getInvlistMeno() {
        return invlistMeno;
    }

    /**
     * invlist_meno
     * @param invlistMeno invlist_meno
     */
    public void setInvlistMeno(String invlistMeno) {
        this.invlistMeno = invlistMeno == null ? null : invlistMeno.trim();
    }

    /**
     * invlist_type
     * @return invlist_type invlist_type
     */
    public String getInvlistType() {
        return invlistType;
    }

    /**
     * invlist_type
     * @param invlistType invlist_type
     */
    public void setInvlistType(String invlistType) {
        this.invlistType = invlistType == null ? null : invlistType.trim();
    }

    /**
     * invlist_ocode
     * @return invlist_ocode invlist_ocode
     */
    public String getInvlistOcode() {
        return invlistOcode;
    }

    /**
     * invlist_ocode
     * @param invlistOcode invlist_ocode
     */
    public void setInvlistOcode(String invlistOcode) {
        this.invlistOcode = invlistOcode == null ? null : invlistOcode.trim();
    }

    /**
     * invlist_ocode1
     * @return invlist_ocode1 invlist_ocode1
     */
    public String getInvlistOcode1() {
        return invlistOcode1;
    }

    /**
     * invlist_ocode1
     * @param invlistOcode1 invlist_ocode1
     */
    public void setInvlistOcode1(String invlistOcode1) {
        this.invlistOcode1 = invlistOcode1 == null ? null : invlistOcode1.trim();
    }

    /**
     * invlist_ocode2
     * @return invlist_ocode2 invlist_ocode2
     */
    public String getInvlistOcode2() {
        return invlistOcode2;
    }

    /**
     * invlist_ocode2
     * @param invlistOcode2 invlist_ocode2
     */
    public void setInvlistOcode2(String invlistOcode2) {
        this.invlistOcode2 = invlistOcode2 == null ? null : invlistOcode2.trim();
    }

    /**
     * invlist_ourl
     * @return invlist_ourl invlist_ourl
     */
    public String getInvlistOurl() {
        return invlistOurl;
    }

    /**
     * invlist_ourl
     * @param invlistOurl invlist_ourl
     */
    public void setInvlistOurl(String invlistOurl) {
        this.invlistOurl = invlistOurl == null ? null : invlistOurl.trim();
    }

    /**
     * 发票具体内容
     * @return invlist_datastr 发票具体内容
     */
    public String getInvlistDatastr() {
        return invlistDatastr;
    }

    /**
     * 发票具体内容
     * @param invlistDatastr 发票具体内容
     */
    public void setInvlistDatastr(String invlistDatastr) {
        // The invoice content string is trimmed too, so any leading or trailing whitespace in it
        // is lost.
        this.invlistDatastr = invlistDatastr == null ? null : invlistDatastr.trim();
    }

    /**
     * invlist_optype
     * @return invlist_optype invlist_optype
     */
    public String getInvlistOptype() {
        return invlistOptype;
    }

    /**
     * invlist_optype
     * @param invlistOptype invlist_optype
     */
    public void setInvlistOptype(String invlistOptype) {
        this.invlistOptype = invlistOptype == null ? null : invlistOptype.trim();
    }

    /**
     * member_scode
     * @return member_scode member_scode
     */
    public String getMemberScode() {
        return memberScode;
    }

    /**
     * member_scode
     * @param memberScode member_scode
     */
    public void setMemberScode(String memberScode) {
        this.memberScode = memberScode == null ? null : memberScode.trim();
    }

    /**
     * member_sname
     * @return member_sname member_sname
     */
    public String getMemberSname() {
        return memberSname;
    }

    /**
     * member_sname
     * @param memberSname member_sname
     */
    public void setMemberSname(String memberSname) {
        this.memberSname = memberSname == null ? null : memberSname.trim();
    }

    /**
     * invlist_ratecode
     * @return invlist_ratecode invlist_ratecode
     */
    public String getInvlistRatecode() {
        return invlistRatecode;
    }

    /**
     * invlist_ratecode
     * @param invlistRatecode invlist_ratecode
     */
    public void setInvlistRatecode(String invlistRatecode) {
        this.invlistRatecode = invlistRatecode == null ? null : invlistRatecode.trim();
    }

    /**
     * invlist_bankno
     * @return invlist_bankno invlist_bankno
     */
    public String getInvlistBankno() {
        return invlistBankno;
    }

    /**
     * invlist_bankno
     * @param invlistBankno invlist_bankno
     */
    public void setInvlistBankno(String invlistBankno) {
        this.invlistBankno = invlistBankno == null ? null : invlistBankno.trim();
    }

    /**
     * invlist_addr
     * @return invlist_addr invlist_addr
     */
    public String getInvlistAddr() {
        return invlistAddr;
    }

    /**
     * invlist_addr
     * @param invlistAddr invlist_addr
     */
    public void setInvlistAddr(String invlistAddr) {
        this.invlistAddr = invlistAddr == null ? null : invlistAddr.trim();
    }

    /**
     * userinv_name
     * @return userinv_name userinv_name
     */
    public String getUserinvName() {
        return userinvName;
    }

    /**
     * userinv_name
     * @param userinvName userinv_name
     */
    public void setUserinvName(String userinvName) {
        this.userinvName = userinvName == null ? null : userinvName.trim();
    }

    /**
     * user_code
     * @return user_code user_code
     */
    public String getUserCode() {
        return userCode;
    }

    /**
     * user_code
     * @param userCode user_code
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode == null ? null : userCode.trim();
    }

    /**
     * user_name
     * @return user_name user_name
     */
    public String getUserName() {
        return userName;
    }

    /**
     * user_name
     * @param userName user_name
     */
    public void setUserName(String userName) {
        this.userName = userName == null ? null : userName.trim();
    }

    /**
     * member_code
     * @return member_code member_code
     */
    public String getMemberCode() {
        return memberCode;
    }

    /**
     * member_code
     * @param memberCode member_code
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    /**
     * member_name
     * @return member_name member_name
     */
    public String getMemberName() {
        return memberName;
    }

    /**
     * member_name
     * @param memberName member_name
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    /**
     * invlist_goodsclass
     * @return invlist_goodsclass invlist_goodsclass
     */
    public String getGoodsClass() {
        return goodsClass;
    }

    /**
     * invlist_goodsclass
     * @param goodsClass invlist_goodsclass
     */
    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass == null ? null : goodsClass.trim();
    }

    /**
     * member_mcode
     * @return member_mcode member_mcode
     */
    public String getMemberMcode() {
        return memberMcode;
    }

    /**
     * member_mcode
     * @param memberMcode member_mcode
     */
    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode == null ? null : memberMcode.trim();
    }

    /**
     * member_mname
     * @return member_mname member_mname
     */
    public String getMemberMname() {
        return memberMname;
    }

    /**
     * member_mname
     * @param memberMname member_mname
     */
    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname == null ? null : memberMname.trim();
    }

    /**
     * channel_code
     * @return channel_code channel_code
     */
    public String getChannelCode() {
        return channelCode;
    }

    /**
     * channel_code
     * @param channelCode channel_code
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    /**
     * channel_name
     * @return channel_name channel_name
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * channel_name
     * @param channelName channel_name
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    /**
     * userinv_type
     * @return userinv_type userinv_type
     */
    public String getUserinvType() {
        return userinvType;
    }

    /**
     * userinv_type
     * @param userinvType userinv_type
     */
    public void setUserinvType(String userinvType) {
        this.userinvType = userinvType == null ? null : userinvType.trim();
    }

    /**
     * userinv_sort
     * @return userinv_sort userinv_sort
     */
    public String getUserinvSort() {
        return userinvSort;
    }

    /**
     * userinv_sort
     * @param userinvSort userinv_sort
     */
    public void setUserinvSort(String userinvSort) {
        this.userinvSort = userinvSort == null ? null : userinvSort.trim();
    }

    /**
     * userinv_member
     * @return userinv_member userinv_member
     */
    public String getUserinvMember() {
        return userinvMember;
    }

    /**
     * userinv_member
     * @param userinvMember userinv_member
     */
    public void setUserinvMember(String userinvMember) {
        this.userinvMember = userinvMember == null ? null : userinvMember.trim();
    }

    /**
     * userinv_ueamil
     * @return userinv_ueamil userinv_ueamil
     */
    public String getUserinvUeamil() {
        return userinvUeamil;
    }

    /**
     * userinv_ueamil
     * @param userinvUeamil userinv_ueamil
     */
    public void setUserinvUeamil(String userinvUeamil) {
        this.userinvUeamil = userinvUeamil == null ? null : userinvUeamil.trim();
    }

    /**
     * memo
     * @return memo memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * memo
     * @param memo memo
     */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    /**
     * tenant_code
     * @return tenant_code tenant_code
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * tenant_code
     * @param tenantCode tenant_code
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    /**
     * 1启动2暂停0删除
     * @return data_state 1启动2暂停0删除
     */
    public Integer getDataState() {
        return dataState;
    }

    /**
     * 1启动2暂停0删除
     * @param dataState 1启动2暂停0删除
     */
    public void setDataState(Integer dataState) {
        // Per the field comment: 1 active, 2 paused, 0 deleted; the value is not checked here.
        this.dataState = dataState;
    }

    /**
     * gmt_create
     * @return gmt_create gmt_create
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * gmt_create
     * @param gmtCreate gmt_create
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * gmt_modified
     * @return gmt_modified gmt_modified
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * gmt_modified
     * @param gmtModified gmt_modified
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * invlist_text
     * @return invlist_text invlist_text
     */
    public String getInvlistText() {
        return invlistText;
    }

    /**
     * invlist_text
     * @param invlistText invlist_text
     */
    public void setInvlistText(String invlistText) {
        this.invlistText = invlistText == null ? null : invlistText.trim();
    }
}
