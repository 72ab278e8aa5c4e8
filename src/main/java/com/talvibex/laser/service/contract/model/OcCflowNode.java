package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * 
 * <p>Description: 流程节点表 实体对象</p>
 */
public class OcCflowNode{
    private Integer cflowNodeId;

    private String cflowNodeCode;

    private String cflowNodeName;

    private String cflowCode;

    private String cflowNodeParentcode;

    private String cflowNodeNextcode;

    /** 节点顺序，这个字段决定 流程节点程的顺序 */
    private String cflowNodeIndex;

    /** y执行是否异步 */
    private String cflowNodeAsyn;

    /** y节点启动开始接口，这个接口是需要换的常量 */
    private String cflowNodeStart;

    /** y节点启动结束接口，传入节点首尾变量 */
    private String cflowPserviceCode;

    /** 节点启动条件接口，执行成功代表可以进入该节点启动 */
    private String cflowNodeCondition;

    /** 节点启动前要执行的接口,失败则不继续往下执行 */
    private String cflowNodeCallcon;

    /** 节点启动接口调用接口参数, */
    private String cflowNodeCallparam;

    /** y 这个是前置接口 */
    private String cflowNodeScallcon;

    /** n 这个是 覆盖 前置接口调用参数 */
    private String cflowNodeScallparam;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    /**
     * 获取 :
     *
     * @return cflowNodeId
     */
    public Integer getCflowNodeId() {
        return cflowNodeId;
    }

    /**
     * 设置 :
     *
     * @param cflowNodeId
     */
    public void setCflowNodeId(Integer cflowNodeId) {
        this.cflowNodeId = cflowNodeId;
    }

    /**
     * 获取 :
     *
     * @return cflowNodeCode
     */
    public String getCflowNodeCode() {
        return cflowNodeCode;
    }

    /**
     * 设置 :
     *
     * @param cflowNodeCode
     */
    public void setCflowNodeCode(String cflowNodeCode) {
        // Trimming matters because node codes are matched as keys. For example, " N1 " is stored
        // as "N1", while null stays null.
        this.cflowNodeCode = cflowNodeCode == null ? null : cflowNodeCode.trim();
    }

    /**
     * 获取 :
     *
     * @return cflowNodeName
     */
    public String getCflowNodeName() {
        return cflowNodeName;
    }

    /**
     * 设置 :
     *
     * @param cflowNodeName
     */
    public void setCflowNodeName(String cflowNodeName) {
        this.cflowNodeName = cflowNodeName == null ? null : cflowNodeName.trim();
    }

    /**
     * 获取 :
     *
     * @return cflowCode
     */
    public String getCflowCode() {
        return cflowCode;
    }

    /**
     * 设置 :
     *
     * @param cflowCode
     */
    public void setCflowCode(String cflowCode) {
        this.cflowCode = cflowCode == null ? null : cflowCode.trim();
    }

    /**
     * 获取 :
     *
     * @return cflowNodeParentcode
     */
    public String getCflowNodeParentcode() {
        return cflowNodeParentcode;
    }

    /**
     * 设置 :
     *
     * @param cflowNodeParentcode
     */
    public void setCflowNodeParentcode(String cflowNodeParentcode) {
        this.cflowNodeParentcode = cflowNodeParentcode == null ? null : cflowNodeParentcode.trim();
    }

    /**
     * 获取 :
     *
     * @return cflowNodeNextcode
     */
    public String getCflowNodeNextcode() {
        return cflowNodeNextcode;
    }

    /**
     * 设置 :
     *
     * @param cflowNodeNextcode
     */
    public void setCflowNodeNextcode(String cflowNodeNextcode) {
        this.cflowNodeNextcode = cflowNodeNextcode == null ? null : cflowNodeNextcode.trim();
    }

    /**
     * 获取 : 节点顺序，这个字段决定 流程节点程的顺序
     *
     * @return cflowNodeIndex
     */
    public String getCflowNodeIndex() {
        return cflowNodeIndex;
    }

    /**
     * 设置 : 节点顺序，这个字段决定 流程节点程的顺序
     *
     * @param cflowNodeIndex
     */
    public void setCflowNodeIndex(String cflowNodeIndex) {
        // The index is trimmed like the other strings but is not checked to be numeric. An empty
        // string stays empty.
        this.cflowNodeIndex = cflowNodeIndex == null ? null : cflowNodeIndex.trim();
    }

    /**
     * 获取 : y执行是否异步
     *
     * @return cflowNodeAsyn
     */
    public String getCflowNodeAsyn() {
        return cflowNodeAsyn;
    }

    /**
     * 设置 : y执行是否异步
     *
     * @param cflowNodeAsyn
     */
    public void setCflowNodeAsyn(String cflowNodeAsyn) {
        // The value is stored as given after trimming. No check limits it to y or n.
        this.cflowNodeAsyn = cflowNodeAsyn == null ? null : cflowNodeAsyn.trim();
    }

    /**
     * 获取 : y节点启动开始接口，这个接口是需要换的常量
     *
     * @return cflowNodeStart
     */
    public String getCflowNodeStart() {
        return cflowNodeStart;
    }

    /**
     * 设置 : y节点启动开始接口，这个接口是需要换的常量
     *
     * @param cflowNodeStart
     */
    public void setCflowNodeStart(String cflowNodeStart) {
        this.cflowNodeStart = cflowNodeStart == null ? null : cflowNodeStart.trim();
    }

    /**
     * 获取 : y节点启动结束接口，传入节点首尾变量
     *
     * @return cflowPserviceCode
     */
    public String getCflowPserviceCode() {
        return cflowPserviceCode;
    }

    /**
     * 设置 : y节点启动结束接口，传入节点首尾变量
     *
     * @param cflowPserviceCode
     */
    public void setCflowPserviceCode(String cflowPserviceCode) {
        // Despite its comment about the node end interface, this field shares its name with the
        // service code field on the process record.
        this.cflowPserviceCode = cflowPserviceCode == null ? null : cflowPserviceCode.trim();
    }

    /**
     * 获取 : 节点启动条件接口，执行成功代表可以进入该节点启动
     *
     * @return cflowNodeCondition
     */
    public String getCflowNodeCondition() {
        return cflowNodeCondition;
    }

    /**
     * 设置 : 节点启动条件接口，执行成功代表可以进入该节点启动
     *
     * @param cflowNodeCondition
     */
    public void setCflowNodeCondition(String cflowNodeCondition) {
        this.cflowNodeCondition = cflowNodeCondition == null ? null : cflowNodeCondition.trim();
    }

    /**
     * 获取 : 节点启动前要执行的接口,失败则不继续往下执行
     *
     * @return cflowNodeCallcon
     */
    public String getCflowNodeCallcon() {
        return cflowNodeCallcon;
    }

    /**
     * 设置 : 节点启动前要执行的接口,失败则不继续往下执行
     *
     * @param cflowNodeCallcon
     */
    public void setCflowNodeCallcon(String cflowNodeCallcon) {
        this.cflowNodeCallcon = cflowNodeCallcon == null ? null : cflowNodeCallcon.trim();
    }

    /**
     * 获取 : 节点启动接口调用接口参数,
     *
     * @return cflowNodeCallparam
     */
    public String getCflowNodeCallparam() {
        return cflowNodeCallparam;
    }

    /**
     * 设置 : 节点启动接口调用接口参数,
     *
     * @param cflowNodeCallparam
     */
    public void setCflowNodeCallparam(String cflowNodeCallparam) {
        this.cflowNodeCallparam = cflowNodeCallparam == null ? null : cflowNodeCallparam.trim();
    }

    /**
     * 获取 : y 这个是前置接口
     *
     * @return cflowNodeScallcon
     */
    public String getCflowNodeScallcon() {
        return cflowNodeScallcon;
    }

    /**
     * 设置 : y 这个是前置接口
     *
     * @param cflowNodeScallcon
     */
    public void setCflowNodeScallcon(String cflowNodeScallcon) {
        this.cflowNodeScallcon = cflowNodeScallcon == null ? null : cflowNodeScallcon.trim();
    }

    /**
     * 获取 : n 这个是 覆盖 前置接口调用参数
     *
     * @return cflowNodeScallparam
     */
    public String getCflowNodeScallparam() {
        return cflowNodeScallparam;
    }

    /**
     * 设置 : n 这个是 覆盖 前置接口调用参数
     *
     * @param cflowNodeScallparam
     */
    public void setCflowNodeScallparam(String cflowNodeScallparam) {
        this.cflowNodeScallparam = cflowNodeScallparam == null ? null : cflowNodeScallparam.trim();
    }

    /**
     * 获取 :
     *
     * @return tenantCode
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * 设置 :
     *
     * @param tenantCode
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    /**
     * 获取 :
     *
     * @return gmtCreate
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * 设置 :
     *
     * @param gmtCreate
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * 获取 :
     *
     * @return gmtModified
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * 设置 :
     *
     * @param gmtModified
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * 获取 :
     *
     * @return memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 设置 :
     *
     * @param memo
     */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    /**
     * 获取 :
     *
     * @return dataState
     */
    public Integer getDataState() {
        return dataState;
    }

    /**
     * 设置 :
     *
     * @param dataState
     */
    public void setDataState(Integer dataState) {
        // dataState is stored untrimmed and unchecked. Null is allowed.
        this.dataState = dataState;
    }
}
