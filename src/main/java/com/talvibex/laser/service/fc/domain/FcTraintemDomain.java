/*
 * Holds one training item row as a mutable bean: a code and name, a description, a start and end
 * number, a type flag, and app and tenant strings. Accessors only assign and return fields; none
 * of them validates, converts or copies. FcTraintemEntryDomain and FcTrainuserDomain each carry a
 * traintemCode field of the same name.
 */
package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 培训项代码表
 *
 */
public class FcTraintemDomain extends BaseDomain implements Serializable{
    /**
     * Explicit serialization id; keep it unchanged to stay compatible with instances already
     * serialized.
     */
    private static final long serialVersionUID =  -1155599206186402332L;

    //主键
    private Integer traintemId;

    //培训项目代码
    @ColumnName("代码")
    private String traintemCode;

    //培训项目名称
    @ColumnName("名称")
    private String traintemName;

    //appcode
    @ColumnName("appcode")
    private String appmanageIcode;

    //租户ID
    @ColumnName("租户ID")
    private String tenantCode;

    //介绍
    @ColumnName("介绍")
    private String traintemInfo;

    //开始
    @ColumnName("开始")
    private Integer traintemStart;

    //结束
    @ColumnName("结束")
    private Integer traintemEnd;

    //培训类型 0普通培训 1上门培训
    @ColumnName("培训类型 0普通培训 1上门培训")
    private String traintemType;

    /**
     * The type is a String, so test it with "1".equals(getTraintemType()) rather than comparing to
     * the int 1; putting the literal first also gives false instead of NullPointerException when
     * the type is unset.
     */
    public String getTraintemType() {
        return traintemType;
    }

    public void setTraintemType(String traintemType) {
        this.traintemType = traintemType;
    }

    /**
     * Returns an Integer that may be null; auto-unboxing it into an int throws
     * NullPointerException in that case.
     */
    public Integer getTraintemStart() {
        return traintemStart;
    }

    public void setTraintemStart(Integer traintemStart) {
        this.traintemStart = traintemStart;
    }

    public Integer getTraintemEnd() {
        return traintemEnd;
    }

    /**
     * No ordering is enforced between start and end: setting end to 3 while start is 5 is accepted
     * as is.
     */
    public void setTraintemEnd(Integer traintemEnd) {
        this.traintemEnd = traintemEnd;
    }

    /**
     *设置:主键
     */
    public void setTraintemId(Integer traintemId) {
        this.traintemId = traintemId;
    }

    /**
     *获取:主键
     */
    public Integer getTraintemId() {
        return traintemId;
    }
    /**
     *设置:培训项目代码
     */
    public void setTraintemCode(String traintemCode) {
        this.traintemCode = traintemCode;
    }

    /**
     *获取:培训项目代码
     */
    public String getTraintemCode() {
        return traintemCode;
    }
    /**
     *设置:培训项目名称
     */
    public void setTraintemName(String traintemName) {
        this.traintemName = traintemName;
    }

    /**
     *获取:培训项目名称
     */
    public String getTraintemName() {
        return traintemName;
    }
    /**
     *设置:appcode
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     *获取:appcode
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }
    /**
     *设置:租户ID
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     *获取:租户ID
     */
    public String getTenantCode() {
        return tenantCode;
    }
    /**
     *设置:介绍
     */
    public void setTraintemInfo(String traintemInfo) {
        this.traintemInfo = traintemInfo;
    }

    /**
     *获取:介绍
     */
    public String getTraintemInfo() {
        return traintemInfo;
    }

}
