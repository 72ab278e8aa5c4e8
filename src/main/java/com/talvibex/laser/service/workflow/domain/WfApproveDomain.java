/*
 * Carries one approval record between layers. It holds the applicant (userCode/userName), the
 * reviewer (userAcode/userAname), the node, step and instance it belongs to, its read and state
 * values, a callback target, and the begin, view and submit rule codes. It holds no logic apart
 * from trimming tenantCode in its setter; every other accessor stores or returns its field as is.
 * Fields marked @ColumnName carry a Chinese label through that annotation; the rule flags, next
 * node, line code, other code, operation remark and tenant code have none.
 */
package com.talvibex.laser.service.workflow.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/** 申请、审核实例
 */
public class WfApproveDomain extends BaseDomain  implements Serializable {
   
	/**
	 * Fixed so that the serialized form stays stable; changing it makes instances serialized under
	 * the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -5124948790319192138L;
	/**
	 * Integer rather than int so it can stay null until a key is assigned.
	 */
	@ColumnName("自增列")
	private Integer approveId;//自增列

    /**
     * String code for the approval, kept apart from the numeric approveId.
     */
    @ColumnName("审核唯一编号")
    private String approveCode;//审核唯一编号

    @ColumnName("申请人代码")
    private String userCode;//申请人代码

    @ColumnName("申请人名称")
    private String userName;//申请人名称

    /**
     * The "A" pair (userAcode/userAname) is the reviewer, while userCode/userName above is the
     * applicant.
     */
    @ColumnName("审核人代码")
    private String userAcode;//审核人代码

    @ColumnName("审核人名称")
    private String userAname;//审核人名称

    @ColumnName("审核类型")
    private String approveType;//审核类型

    @ColumnName("审核时间")
    private Date approveTime;//审核时间

    @ColumnName("审核备注")
    private String approveRemark;//审核备注

    @ColumnName("最后修改日期")
    private Date dataOpdate;//最后修改日期

    /**
     * Plain Integer; the codes in the label are the only mapping this class gives, and nothing
     * here checks a value against them.
     */
    @ColumnName("认证状态(0:新增,1:审核通过,2:审核不通过,3:等待)")
    private Integer dataBillstate;//认证状态(0:新增,1:审核通过,2:审核不通过,3:等待)

    @ColumnName("回调类型")
    private String dataCalltype;//回调类型

    /**
     * Its format depends on dataCalltype: a Spring service id and method name joined by '!', or a
     * URL otherwise. This class neither parses nor validates it.
     */
    @ColumnName("地址，如是springserviceid!methodname其它就是url")
    private String dataCallurl;//地址，如是springserviceid!methodname其它就是url

    @ColumnName("业务CODE")
    private String opBillcode;//业务CODE
    
    /**
     * nodeCode, nodeStepCode and instanceCode are the links to the node, step and instance; the
     * matching name fields only repeat the labels for display.
     */
    @ColumnName("所属流程")
    private String nodeCode;//所属流程
    
    @ColumnName("流程名称")
    private String nodeName;//流程名称
    
    @ColumnName("所在流程步骤")
    private String nodeStepCode;//所在流程步骤
    
    @ColumnName("步骤名称")
    private String nodeStepName;//步骤名称
    @ColumnName("所属流程文件")
    private String instanceCode;//所属流程文件
    
    @ColumnName("是否阅读")
    private Integer approveIsRead;//是否阅读
    
    /**
     * Held as a String, while WorkflowConstants defines its APPROVE_STATE_* values as Integer, so
     * comparing the two needs a conversion.
     */
    @ColumnName("审核状态")
    private String approveState;//审核状态
    
    /**
     * Integer codes per the label: 0 active, 1 paused, 2 terminated.
     */
    @ColumnName("生效：0，暂停：1,终止：2")
    private Integer instanceState;//生效：0，暂停：1,终止：2
    
    @ColumnName("所属流程版本号")
    private Integer nodeVersion; //所属流程版本号

    /**
     * String, matching WorkflowConstants.NODE_BEGIN_TYPE_ACTIVE ("1") and NODE_BEGIN_TYPE_PASSIVE
     * ("0"), so compare with equals, not ==.
     */
    @ColumnName("开始方式（主动/被动）")
    private String nodeBeginType;  //开始方式（主动/被动）

    @ColumnName("开始规则代码")
    private String nodeBeginRule;   //开始规则代码
    private String nodeBeginRuleFlag; 	//开始规则执行状态
    @ColumnName("页面渲染规则代码")
    private String nodeViewRule;  //页面渲染规则代码
    /**
     * Same String form as nodeBeginType, for how the step is completed rather than how it starts.
     */
    @ColumnName("完成方式（主动/被动）")
    private String nodeSubmitType;  //完成方式（主动/被动）
    @ColumnName("完成规则代码")
    private String nodeSubmitRule;  //完成规则代码
    /**
     * Unlabelled like nodeBeginRuleFlag; it pairs with nodeSubmitRule.
     */
    private String nodeSubmitRuleFlag; 	//完成规则执行状态
    @ColumnName("消息通道代码")
    private String mnschannelCode;  //消息通道代码
    @ColumnName("消息模板代码")
    private String mnstemplateCode;  //消息模板代码
    /**
     * A String flag rather than a Boolean, so any encoding of yes or no is left to callers.
     */
    private String nodeProFlag;  //是否有通过连线   
    @ColumnName("上级步骤代码")
    private String nodeUpStepCode;
    /**
     * Unlabelled working value holding the code of the node that comes next.
     */
    private String nodeNextCode;	//保存下一节点代码
    
    @ColumnName("参数")
    private String dataParam;  //参数
    @ColumnName("数据对照")
    private String dataCom;  //数据对照
    
    /**
     * Unlabelled; it holds the code of a line between steps, as handled by WfNodeSlineMapper.
     */
    private String nodeSlineCode; // 流程连线编码

    /**
     * Unlabelled; it holds the unique workflow identifier of a completed task, per its own
     * comment.
     */
    private String instanceOthercode;   //完结任务完成的流程唯一标识

    private String opRemark;//订单操作 备注
    
    @ColumnName("业务编号2")
    private String opBillcode2;//业务编号2
    
    /**
     * The only field whose setter normalises its input.
     */
    private String tenantCode;
    
    

    
    
    
    /**
     * Plain accessor pair for the unlabelled line code; no copying or checks.
     */
    public String getNodeSlineCode() {
		return nodeSlineCode;
	}

	public void setNodeSlineCode(String nodeSlineCode) {
		this.nodeSlineCode = nodeSlineCode;
	}

	public Integer getApproveId() {
        return approveId;
    }

    public void setApproveId(Integer approveId) {
        this.approveId = approveId;
    }

    public String getApproveCode() {
        return approveCode;
    }

    public void setApproveCode(String approveCode) {
    	this.approveCode = approveCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAcode() {
        return userAcode;
    }

    public void setUserAcode(String userAcode) {
        this.userAcode = userAcode;
    }

    public String getUserAname() {
        return userAname;
    }

    public void setUserAname(String userAname) {
        this.userAname = userAname;
    }

    public String getApproveType() {
        return approveType;
    }

    
    
    public void setApproveType(String approveType) {
        this.approveType = approveType;
    }

    public Date getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(Date approveTime) {
        this.approveTime = approveTime;
    }

    public String getApproveRemark() {
        return approveRemark;
    }

    public void setApproveRemark(String approveRemark) {
        this.approveRemark = approveRemark;
    }

    public Date getDataOpdate() {
        return dataOpdate;
    }

    public void setDataOpdate(Date dataOpdate) {
        this.dataOpdate = dataOpdate;
    }

    /**
     * Returns the stored Integer, which may be null, so unboxing it to int without a check can
     * throw NullPointerException.
     */
    public Integer getDataBillstate() {
        return dataBillstate;
    }

    public void setDataBillstate(Integer dataBillstate) {
        this.dataBillstate = dataBillstate;
    }

    public String getDataCalltype() {
        return dataCalltype;
    }

    public void setDataCalltype(String dataCalltype) {
        this.dataCalltype = dataCalltype;
    }

    public String getDataCallurl() {
        return dataCallurl;
    }

    public void setDataCallurl(String dataCallurl) {
        this.dataCallurl = dataCallurl;
    }

    public String getOpBillcode() {
        return opBillcode;
    }

    public void setOpBillcode(String opBillcode) {
        this.opBillcode = opBillcode;
    }

    /**
     * @return the nodeCode
     */
    public String getNodeCode() {
        return nodeCode;
    }

    /**
     * @param nodeCode the nodeCode to set
     */
    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }
    
    /**
     * @return the nodeName
     */
    public String getNodeName() {
        return nodeName;
    }

    /**
     * @param nodeName the nodeName to set
     */
    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }
    
    /**
     * @return the nodeStepCode
     */
    public String getNodeStepCode() {
        return nodeStepCode;
    }

    /**
     * @param nodeStepCode the nodeStepCode to set
     */
    public void setNodeStepCode(String nodeStepCode) {
        this.nodeStepCode = nodeStepCode;
    }
    
    /**
     * @return the nodeStepName
     */
    public String getNodeStepName() {
        return nodeStepName;
    }

    /**
     * @param nodeStepName the nodeStepName to set
     */
    public void setNodeStepName(String nodeStepName) {
        this.nodeStepName = nodeStepName;
    }
    
    /**
     * @return the instanceCode
     */
    public String getInstanceCode() {
        return instanceCode;
    }

    /**
     * @param instanceCode the instanceCode to set
     */
    public void setInstanceCode(String instanceCode) {
        this.instanceCode = instanceCode;
    }

    /**
     * @return the approveIsRead
     */
    public Integer getApproveIsRead() {
        return approveIsRead;
    }

    /**
     * @param approveIsRead the approveIsRead to set
     */
    public void setApproveIsRead(Integer approveIsRead) {
        this.approveIsRead = approveIsRead;
    }

    /**
     * @return the approveState
     */
    public String getApproveState() {
        return approveState;
    }

    /**
     * @param approveState the approveState to set
     */
    public void setApproveState(String approveState) {
        this.approveState = approveState;
    }

    /**
     * @return the instanceState
     */
    public Integer getInstanceState() {
        // May be null like the other Integer fields; check before unboxing.
        return instanceState;
    }

    /**
     * @param instanceState the instanceState to set
     */
    public void setInstanceState(Integer instanceState) {
        this.instanceState = instanceState;
    }

    /**
     * @return the nodeVersion
     */
    public Integer getNodeVersion() {
        return nodeVersion;
    }

    /**
     * @param nodeVersion the nodeVersion to set
     */
    public void setNodeVersion(Integer nodeVersion) {
        this.nodeVersion = nodeVersion;
    }

    /**
     * @return the nodeBeginType
     */
    public String getNodeBeginType() {
        return nodeBeginType;
    }

    /**
     * @param nodeBeginType the nodeBeginType to set
     */
    public void setNodeBeginType(String nodeBeginType) {
        this.nodeBeginType = nodeBeginType;
    }

    /**
     * @return the nodeBeginRule
     */
    public String getNodeBeginRule() {
        return nodeBeginRule;
    }

    /**
     * @param nodeBeginRule the nodeBeginRule to set
     */
    public void setNodeBeginRule(String nodeBeginRule) {
        this.nodeBeginRule = nodeBeginRule;
    }
    
    /**
     * Returns the flag as set; nothing in this class derives it from nodeBeginRule.
     */
    public String getNodeBeginRuleFlag() {
		return nodeBeginRuleFlag;
	}

	public void setNodeBeginRuleFlag(String nodeBeginRuleFlag) {
		this.nodeBeginRuleFlag = nodeBeginRuleFlag;
	}

	/**
     * @return the nodeViewRule
     */
    public String getNodeViewRule() {
        return nodeViewRule;
    }

    /**
     * @param nodeViewRule the nodeViewRule to set
     */
    public void setNodeViewRule(String nodeViewRule) {
        this.nodeViewRule = nodeViewRule;
    }

    /**
     * @return the nodeSubmitType
     */
    public String getNodeSubmitType() {
        return nodeSubmitType;
    }

    /**
     * @param nodeSubmitType the nodeSubmitType to set
     */
    public void setNodeSubmitType(String nodeSubmitType) {
        this.nodeSubmitType = nodeSubmitType;
    }

    /**
     * @return the nodeSubmitRule
     */
    public String getNodeSubmitRule() {
        return nodeSubmitRule;
    }

    /**
     * @param nodeSubmitRule the nodeSubmitRule to set
     */
    public void setNodeSubmitRule(String nodeSubmitRule) {
        this.nodeSubmitRule = nodeSubmitRule;
    }

    public String getNodeSubmitRuleFlag() {
		return nodeSubmitRuleFlag;
	}

	public void setNodeSubmitRuleFlag(String nodeSubmitRuleFlag) {
		this.nodeSubmitRuleFlag = nodeSubmitRuleFlag;
	}

	/**
     * @return the mnschannelCode
     */
    public String getMnschannelCode() {
        return mnschannelCode;
    }

    /**
     * @param mnschannelCode the mnschannelCode to set
     */
    public void setMnschannelCode(String mnschannelCode) {
        this.mnschannelCode = mnschannelCode;
    }

    /**
     * @return the mnstemplateCode
     */
    public String getMnstemplateCode() {
        return mnstemplateCode;
    }

    /**
     * @param mnstemplateCode the mnstemplateCode to set
     */
    public void setMnstemplateCode(String mnstemplateCode) {
        this.mnstemplateCode = mnstemplateCode;
    }

    
    /**
     * @return the nodeProFlag
     */
    public String getNodeProFlag() {
        return nodeProFlag;
    }

    /**
     * @param nodeProFlag the nodeProFlag to set
     */
    public void setNodeProFlag(String nodeProFlag) {
        this.nodeProFlag = nodeProFlag;
    }

	public String getNodeUpStepCode() {
		return nodeUpStepCode;
	}

	public void setNodeUpStepCode(String nodeUpStepCode) {
		this.nodeUpStepCode = nodeUpStepCode;
	}

	public String getNodeNextCode() {
		return nodeNextCode;
	}

	public void setNodeNextCode(String nodeNextCode) {
		this.nodeNextCode = nodeNextCode;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	

	public String getInstanceOthercode() {
		return instanceOthercode;
	}

	public void setInstanceOthercode(String instanceOthercode) {
		this.instanceOthercode = instanceOthercode;
	}

	public String getOpRemark() {
		return opRemark;
	}

	public void setOpRemark(String opRemark) {
		this.opRemark = opRemark;
	}


	public String getTenantCode() {
		return tenantCode;
	}

	
	/**
	 * Trims leading and trailing whitespace so tenant codes compare equal: " t01 " is stored as
	 * "t01", and null stays null instead of throwing. A value of only spaces becomes the empty
	 * string, not null.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

	public String getOpBillcode2() {
		return opBillcode2;
	}

	public void setOpBillcode2(String opBillcode2) {
		this.opBillcode2 = opBillcode2;
	}

    
	

}
