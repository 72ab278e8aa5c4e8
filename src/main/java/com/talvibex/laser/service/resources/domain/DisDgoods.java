package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;
import java.util.Date;

public class DisDgoods implements Serializable {
    private static final long serialVersionUID = -2617271504416090708L;

    /**
     * id
     *
     * @mbg.generated
     */
    private Integer dgoodsId;

    /**
     * 渠道ID
     *
     * @mbg.generated
     */
    private Integer channelId;

    /**
     * 商品设置代码
     *
     * @mbg.generated
     */
    private String dgoodsCode;

    /**
     * 渠道名称
     *
     * @mbg.generated
     */
    private String channelName;

    /**
     * 渠道代码
     *
     * @mbg.generated
     */
    private String channelCode;

    /**
     * 渠道分类0销售1采购
     *
     * @mbg.generated
     */
    private String channelSort;

    /**
     * 渠道类型
     *
     * @mbg.generated
     */
    private String channelType;

    /**
     * 渠道管理的用户代码
     *
     * @mbg.generated
     */
    private String memberMcode;

    /**
     * 渠道管理的用户名称
     *
     * @mbg.generated
     */
    private String memberMname;

    /**
     * 渠道用户代码
     *
     * @mbg.generated
     */
    private String memberCode;

    /**
     * 渠道用户名称
     *
     * @mbg.generated
     */
    private String memberName;

    /**
     * 服务商商品价设置
     *
     * @mbg.generated
     */
    private String dgoodsUprice;

    /**
     * 服务商商品库存设置
     *
     * @mbg.generated
     */
    private String dgoodsUnum;

    /**
     * 服务商修改商品信息
     *
     * @mbg.generated
     */
    private String dgoodsEdit;

    /**
     * 类型
     *
     * @mbg.generated
     */
    private String dgoodsType;

    /**
     * 商品自动同步0或1自动同步
     *
     * @mbg.generated
     */
    private String dgoodsSync;

    /**
     * 商品自动上架0或1自动上架
     *
     * @mbg.generated
     */
    private String dgoodsPut;

    /**
     * 图片0不同步1使用渠道图片
     *
     * @mbg.generated
     */
    private String dgoodsPic;

    /**
     * 同步用户说明
     *
     * @mbg.generated
     */
    private String dgoodsRemark;

    /**
     * 商品价格、库存策略(分开用逗号)
根据匹配方式、升降方式、结束方式
如0:商品编码匹配,3升、6不升、0结束+1:商品编码匹配,4降、0@价格增加金额,1:商品编码匹配,1固定降价、1,1代表比例、1代表数量
     *
     * @mbg.generated
     */
    private String dgoodsPmdata;

    /**
     * 商品价格、库存策略自己去修改权限0,1可以
     *
     * @mbg.generated
     */
    private String dgoodsPmedit;

    /**
     * 商品价格、库存策略是否上架
     *
     * @mbg.generated
     */
    private String dgoodsPmput;

    /**
     * 商品价格、库存策略是否同步
     *
     * @mbg.generated
     */
    private String dgoodsPmsync;

    /**
     * 商品分类，多个代码,拆分显示和判断
     *
     * @mbg.generated
     */
    private String goodsClass;

    /**
     * 商品编码类型 0全部1不全全部则系统退货或新增，不全则只更新
     *
     * @mbg.generated
     */
    private String dgoodsBm;

    /**
     * 类型，渠道商品分发中不需要
     *
     * @mbg.generated
     */
    private String dgoodsCl;

    /**
     * 类型，渠道商品分发中通用
     *
     * @mbg.generated
     */
    private String dgoodsGcl;

    /**
     * 创建时间
     *
     * @mbg.generated
     */
    private Date gmtCreate;

    /**
     * 修改时间
     *
     * @mbg.generated
     */
    private Date gmtModified;

    /**
     * 备注
     *
     * @mbg.generated
     */
    private String memo;

    /**
     * 状态
     *
     * @mbg.generated
     */
    private Integer dataState;

    /**
     * 版本号
     *
     * @mbg.generated
     */
    private Integer channelVer;

    /**
     * 租户ID
     *
     * @mbg.generated
     */
    private String tenantCode;
    
    /**
     * 客户全量（0全量1代表是设置的用户代码）
     * 
     */
    private Integer userNonAll;
    
    /**
     * 商品全量（0全量1代表是设置的数据商品编码）
     * 
     */
    private Integer productNonAll;

    /**
     * 获取id
     *
     * @return Id - id
     *
     * @mbg.generated
     */
    public Integer getDgoodsId() {
        return dgoodsId;
    }

    /**
     * 设置id
     *
     * @param dgoodsId id
     *
     * @mbg.generated
     */
    public void setDgoodsId(Integer dgoodsId) {
        this.dgoodsId = dgoodsId;
    }

    /**
     * 获取渠道ID
     *
     * @return Channel_Id - 渠道ID
     *
     * @mbg.generated
     */
    public Integer getChannelId() {
        return channelId;
    }

    /**
     * 设置渠道ID
     *
     * @param channelId 渠道ID
     *
     * @mbg.generated
     */
    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    /**
     * 获取商品设置代码
     *
     * @return Dgoods_Code - 商品设置代码
     *
     * @mbg.generated
     */
    public String getDgoodsCode() {
        return dgoodsCode;
    }

    /**
     * 设置商品设置代码
     *
     * @param dgoodsCode 商品设置代码
     *
     * @mbg.generated
     */
    public void setDgoodsCode(String dgoodsCode) {
        this.dgoodsCode = dgoodsCode == null ? null : dgoodsCode.trim();
    }

    /**
     * 获取渠道名称
     *
     * @return Channel_Name - 渠道名称
     *
     * @mbg.generated
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * 设置渠道名称
     *
     * @param channelName 渠道名称
     *
     * @mbg.generated
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    /**
     * 获取渠道代码
     *
     * @return Channel_Code - 渠道代码
     *
     * @mbg.generated
     */
    public String getChannelCode() {
        return channelCode;
    }

    /**
     * 设置渠道代码
     *
     * @param channelCode 渠道代码
     *
     * @mbg.generated
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    /**
     * 获取渠道分类0销售1采购
     *
     * @return Channel_Sort - 渠道分类0销售1采购
     *
     * @mbg.generated
     */
    public String getChannelSort() {
        return channelSort;
    }

    /**
     * 设置渠道分类0销售1采购
     *
     * @param channelSort 渠道分类0销售1采购
     *
     * @mbg.generated
     */
    public void setChannelSort(String channelSort) {
        this.channelSort = channelSort == null ? null : channelSort.trim();
    }

    /**
     * 获取渠道类型
     *
     * @return Channel_Type - 渠道类型
     *
     * @mbg.generated
     */
    public String getChannelType() {
        return channelType;
    }

    /**
     * 设置渠道类型
     *
     * @param channelType 渠道类型
     *
     * @mbg.generated
     */
    public void setChannelType(String channelType) {
        this.channelType = channelType == null ? null : channelType.trim();
    }

    /**
     * 获取渠道管理的用户代码
     *
     * @return Member_Mcode - 渠道管理的用户代码
     *
     * @mbg.generated
     */
    public String getMemberMcode() {
        return memberMcode;
    }

    /**
     * 设置渠道管理的用户代码
     *
     * @param memberMcode 渠道管理的用户代码
     *
     * @mbg.generated
     */
    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode == null ? null : memberMcode.trim();
    }

    /**
     * 获取渠道管理的用户名称
     *
     * @return Member_Mname - 渠道管理的用户名称
     *
     * @mbg.generated
     */
    public String getMemberMname() {
        return memberMname;
    }

    /**
     * 设置渠道管理的用户名称
     *
     * @param memberMname 渠道管理的用户名称
     *
     * @mbg.generated
     */
    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname == null ? null : memberMname.trim();
    }

    /**
     * 获取渠道用户代码
     *
     * @return Member_Code - 渠道用户代码
     *
     * @mbg.generated
     */
    public String getMemberCode() {
        return memberCode;
    }

    /**
     * 设置渠道用户代码
     *
     * @param memberCode 渠道用户代码
     *
     * @mbg.generated
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    /**
     * 获取渠道用户名称
     *
     * @return Member_Name - 渠道用户名称
     *
     * @mbg.generated
     */
    public String getMemberName() {
        return memberName;
    }

    /**
     * 设置渠道用户名称
     *
     * @param memberName 渠道用户名称
     *
     * @mbg.generated
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    /**
     * 获取服务商商品价设置
     *
     * @return Dgoods_Uprice - 服务商商品价设置
     *
     * @mbg.generated
     */
    public String getDgoodsUprice() {
        return dgoodsUprice;
    }

    /**
     * 设置服务商商品价设置
     *
     * @param dgoodsUprice 服务商商品价设置
     *
     * @mbg.generated
     */
    public void setDgoodsUprice(String dgoodsUprice) {
        this.dgoodsUprice = dgoodsUprice == null ? null : dgoodsUprice.trim();
    }

    /**
     * 获取服务商商品库存设置
     *
     * @return Dgoods_Unum - 服务商商品库存设置
     *
     * @mbg.generated
     */
    public String getDgoodsUnum() {
        return dgoodsUnum;
    }

    /**
     * 设置服务商商品库存设置
     *
     * @param dgoodsUnum 服务商商品库存设置
     *
     * @mbg.generated
     */
    public void setDgoodsUnum(String dgoodsUnum) {
        this.dgoodsUnum = dgoodsUnum == null ? null : dgoodsUnum.trim();
    }

    /**
     * 获取服务商修改商品信息
     *
     * @return Dgoods_Edit - 服务商修改商品信息
     *
     * @mbg.generated
     */
    public String getDgoodsEdit() {
        return dgoodsEdit;
    }

    /**
     * 设置服务商修改商品信息
     *
     * @param dgoodsEdit 服务商修改商品信息
     *
     * @mbg.generated
     */
    public void setDgoodsEdit(String dgoodsEdit) {
        this.dgoodsEdit = dgoodsEdit == null ? null : dgoodsEdit.trim();
    }

    /**
     * 获取类型
     *
     * @return Dgoods_Type - 类型
     *
     * @mbg.generated
     */
    public String getDgoodsType() {
        return dgoodsType;
    }

    /**
     * 设置类型
     *
     * @param dgoodsType 类型
     *
     * @mbg.generated
     */
    public void setDgoodsType(String dgoodsType) {
        this.dgoodsType = dgoodsType == null ? null : dgoodsType.trim();
    }

    /**
     * 获取商品自动同步0或1自动同步
     *
     * @return Dgoods_Sync - 商品自动同步0或1自动同步
     *
     * @mbg.generated
     */
    public String getDgoodsSync() {
        return dgoodsSync;
    }

    /**
     * 设置商品自动同步0或1自动同步
     *
     * @param dgoodsSync 商品自动同步0或1自动同步
     *
     * @mbg.generated
     */
    public void setDgoodsSync(String dgoodsSync) {
        this.dgoodsSync = dgoodsSync == null ? null : dgoodsSync.trim();
    }

    /**
     * 获取商品自动上架0或1自动上架
     *
     * @return Dgoods_Put - 商品自动上架0或1自动上架
     *
     * @mbg.generated
     */
    public String getDgoodsPut() {
        return dgoodsPut;
    }

    /**
     * 设置商品自动上架0或1自动上架
     *
     * @param dgoodsPut 商品自动上架0或1自动上架
     *
     * @mbg.generated
     */
    public void setDgoodsPut(String dgoodsPut) {
        this.dgoodsPut = dgoodsPut == null ? null : dgoodsPut.trim();
    }

    /**
     * 获取图片0不同步1使用渠道图片
     *
     * @return Dgoods_Pic - 图片0不同步1使用渠道图片
     *
     * @mbg.generated
     */
    public String getDgoodsPic() {
        return dgoodsPic;
    }

    /**
     * 设置图片0不同步1使用渠道图片
     *
     * @param dgoodsPic 图片0不同步1使用渠道图片
     *
     * @mbg.generated
     */
    public void setDgoodsPic(String dgoodsPic) {
        this.dgoodsPic = dgoodsPic == null ? null : dgoodsPic.trim();
    }

    /**
     * 获取同步用户说明
     *
     * @return Dgoods_Remark - 同步用户说明
     *
     * @mbg.generated
     */
    public String getDgoodsRemark() {
        return dgoodsRemark;
    }

    /**
     * 设置同步用户说明
     *
     * @param dgoodsRemark 同步用户说明
     *
     * @mbg.generated
     */
    public void setDgoodsRemark(String dgoodsRemark) {
        this.dgoodsRemark = dgoodsRemark == null ? null : dgoodsRemark.trim();
    }

    /**
     * 获取商品价格、库存策略(分开用逗号)
根据匹配方式、升降方式、结束方式
如0:商品编码匹配,3升、6不升、0结束+1:商品编码匹配,4降、0@价格增加金额,1:商品编码匹配,1固定降价、1,1代表比例、1代表数量
     *
     * @return Dgoods_Pmdata - 商品价格、库存策略(分开用逗号)
根据匹配方式、升降方式、结束方式
如0:商品编码匹配,3升、6不升、0结束+1:商品编码匹配,4降、0@价格增加金额,1:商品编码匹配,1固定降价、1,1代表比例、1代表数量
     *
     * @mbg.generated
     */
    public String getDgoodsPmdata() {
        return dgoodsPmdata;
    }

    /**
     * 设置商品价格、库存策略(分开用逗号)
根据匹配方式、升降方式、结束方式
如0:商品编码匹配,3升、6不升、0结束+1:商品编码匹配,4降、0@价格增加金额,1:商品编码匹配,1固定降价、1,1代表比例、1代表数量
     *
     * @param dgoodsPmdata 商品价格、库存策略(分开用逗号)
根据匹配方式、升降方式、结束方式
如0:商品编码匹配,3升、6不升、0结束+1:商品编码匹配,4降、0@价格增加金额,1:商品编码匹配,1固定降价、1,1代表比例、1代表数量
     *
     * @mbg.generated
     */
    public void setDgoodsPmdata(String dgoodsPmdata) {
        this.dgoodsPmdata = dgoodsPmdata == null ? null : dgoodsPmdata.trim();
    }

    /**
     * 获取商品价格、库存策略自己去修改权限0,1可以
     *
     * @return Dgoods_Pmedit - 商品价格、库存策略自己去修改权限0,1可以
     *
     * @mbg.generated
     */
    public String getDgoodsPmedit() {
        return dgoodsPmedit;
    }

    /**
     * 设置商品价格、库存策略自己去修改权限0,1可以
     *
     * @param dgoodsPmedit 商品价格、库存策略自己去修改权限0,1可以
     *
     * @mbg.generated
     */
    public void setDgoodsPmedit(String dgoodsPmedit) {
        this.dgoodsPmedit = dgoodsPmedit == null ? null : dgoodsPmedit.trim();
    }

    /**
     * 获取商品价格、库存策略是否上架
     *
     * @return Dgoods_Pmput - 商品价格、库存策略是否上架
     *
     * @mbg.generated
     */
    public String getDgoodsPmput() {
        return dgoodsPmput;
    }

    /**
     * 设置商品价格、库存策略是否上架
     *
     * @param dgoodsPmput 商品价格、库存策略是否上架
     *
     * @mbg.generated
     */
    public void setDgoodsPmput(String dgoodsPmput) {
        this.dgoodsPmput = dgoodsPmput == null ? null : dgoodsPmput.trim();
    }

    /**
     * 获取商品价格、库存策略是否同步
     *
     * @return Dgoods_Pmsync - 商品价格、库存策略是否同步
     *
     * @mbg.generated
     */
    public String getDgoodsPmsync() {
        return dgoodsPmsync;
    }

    /**
     * 设置商品价格、库存策略是否同步
     *
     * @param dgoodsPmsync 商品价格、库存策略是否同步
     *
     * @mbg.generated
     */
    public void setDgoodsPmsync(String dgoodsPmsync) {
        this.dgoodsPmsync = dgoodsPmsync == null ? null : dgoodsPmsync.trim();
    }

    /**
     * 获取商品分类，多个代码,拆分显示和判断
     *
     * @return Goods_Class - 商品分类，多个代码,拆分显示和判断
     *
     * @mbg.generated
     */
    public String getGoodsClass() {
        return goodsClass;
    }

    /**
     * 设置商品分类，多个代码,拆分显示和判断
     *
     * @param goodsClass 商品分类，多个代码,拆分显示和判断
     *
     * @mbg.generated
     */
    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass == null ? null : goodsClass.trim();
    }

    /**
     * 获取商品编码类型 0全部1不全全部则系统退货或新增，不全则只更新
     *
     * @return Dgoods_Bm - 商品编码类型 0全部1不全全部则系统退货或新增，不全则只更新
     *
     * @mbg.generated
     */
    public String getDgoodsBm() {
        return dgoodsBm;
    }

    /**
     * 设置商品编码类型 0全部1不全全部则系统退货或新增，不全则只更新
     *
     * @param dgoodsBm 商品编码类型 0全部1不全全部则系统退货或新增，不全则只更新
     *
     * @mbg.generated
     */
    public void setDgoodsBm(String dgoodsBm) {
        this.dgoodsBm = dgoodsBm == null ? null : dgoodsBm.trim();
    }

    /**
     * 获取类型，渠道商品分发中不需要
     *
     * @return Dgoods_Cl - 类型，渠道商品分发中不需要
     *
     * @mbg.generated
     */
    public String getDgoodsCl() {
        return dgoodsCl;
    }

    /**
     * 设置类型，渠道商品分发中不需要
     *
     * @param dgoodsCl 类型，渠道商品分发中不需要
     *
     * @mbg.generated
     */
    public void setDgoodsCl(String dgoodsCl) {
        this.dgoodsCl = dgoodsCl == null ? null : dgoodsCl.trim();
    }

    /**
     * 获取类型，渠道商品分发中通用
     *
     * @return Dgoods_Gcl - 类型，渠道商品分发中通用
     *
     * @mbg.generated
     */
    public String getDgoodsGcl() {
        return dgoodsGcl;
    }

    /**
     * 设置类型，渠道商品分发中通用
     *
     * @param dgoodsGcl 类型，渠道商品分发中通用
     *
     * @mbg.generated
     */
    public void setDgoodsGcl(String dgoodsGcl) {
        this.dgoodsGcl = dgoodsGcl == null ? null : dgoodsGcl.trim();
    }

    /**
     * 获取创建时间
     *
     * @return Gmt_Create - 创建时间
     *
     * @mbg.generated
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * 设置创建时间
     *
     * @param gmtCreate 创建时间
     *
     * @mbg.generated
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * 获取修改时间
     *
     * @return Gmt_Modified - 修改时间
     *
     * @mbg.generated
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * 设置修改时间
     *
     * @param gmtModified 修改时间
     *
     * @mbg.generated
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * 获取备注
     *
     * @return Memo - 备注
     *
     * @mbg.generated
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 设置备注
     *
     * @param memo 备注
     *
     * @mbg.generated
     */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    /**
     * 获取状态
     *
     * @return Data_state - 状态
     *
     * @mbg.generated
     */
    public Integer getDataState() {
        return dataState;
    }

    /**
     * 设置状态
     *
     * @param dataState 状态
     *
     * @mbg.generated
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * 获取版本号
     *
     * @return Channel_Ver - 版本号
     *
     * @mbg.generated
     */
    public Integer getChannelVer() {
        return channelVer;
    }

    /**
     * 设置版本号
     *
     * @param channelVer 版本号
     *
     * @mbg.generated
     */
    public void setChannelVer(Integer channelVer) {
        this.channelVer = channelVer;
    }

    /**
     * 获取租户ID
     *
     * @return Tenant_Code - 租户ID
     *
     * @mbg.generated
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * 设置租户ID
     *
     * @param tenantCode 租户ID
     *
     * @mbg.generated
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

	public Integer getUserNonAll() {
		return userNonAll;
	}

	public void setUserNonAll(Integer userNonAll) {
		this.userNonAll = userNonAll;
	}

	public Integer getProductNonAll() {
		return productNonAll;
	}

	public void setProductNonAll(Integer productNonAll) {
		this.productNonAll = productNonAll;
	}
   
}
