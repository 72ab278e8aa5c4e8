/*
 * Holds one request to change a member's points, with the member code or mobile, the change
 * amount, type, source and optional order details, through plain getters and setters. checkData
 * accepts the request only when point_value is non-null and non-zero and point_source is set and
 * not 0. For sources 5 and 6 it also requires order_code and bunit that are not blank according to
 * StringUtils.isBlank.
 */
package com.talvibex.laser.service.openapi.dto.points;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class ModifyMemberPointsDto implements Serializable {

    /**
     * 会员code
     */
    private String member_code;


    /**
     * 会员电话
     */
    private String mobile;

    /**
     * 积分变动值
     */
    private BigDecimal point_value;

    /**
     * 积分类型
     */
    private Integer point_type;

    /**
     * 积分来源编码
     */
    private Integer point_source;


    /**
     * 订单号
     */
    private String order_code;

    /**
     * 事业群
     */
    private String bunit;


    /**
     * 备注
     */
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMember_code() {
        return member_code;
    }

    public void setMember_code(String member_code) {
        this.member_code = member_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public BigDecimal getPoint_value() {
        return point_value;
    }

    /**
     * Negative amounts pass checkData, which rejects only null and zero.
     */
    public void setPoint_value(BigDecimal point_value) {
        this.point_value = point_value;
    }

    public Integer getPoint_type() {
        return point_type;
    }

    public void setPoint_type(Integer point_type) {
        this.point_type = point_type;
    }

    public Integer getPoint_source() {
        return point_source;
    }

    public void setPoint_source(Integer point_source) {
        this.point_source = point_source;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getBunit() {
        return bunit;
    }

    public void setBunit(String bunit) {
        this.bunit = bunit;
    }

    /**
     * 检验数据完整性
     */
    public boolean checkData(){
        // 积分变动值不能为空或者为0
        if(point_value!=null && (point_value.compareTo(new BigDecimal(0))!=0)){

            // 来源编码为5或6时需要传订单号和bunit
            // 来源编码不能为空
            if(point_source!=null && point_source!=0)
                if((point_source==5 || point_source==6 ) && StringUtils.isBlank(order_code))
                    return false;
                else if((point_source==5 || point_source==6 ) && StringUtils.isBlank(bunit))
                    return false;
                else
                    return true;
            else
                return false;
        }
        // Reached only when point_value is null or numerically zero; compareTo ignores scale, so
        // 0.00 is rejected the same as 0. For example, a value of 10 with source 5, an order_code
        // and a blank bunit fails in the nested branch, while a value of 10 with source 3 and no
        // order_code passes.
        return false;
    }

}
