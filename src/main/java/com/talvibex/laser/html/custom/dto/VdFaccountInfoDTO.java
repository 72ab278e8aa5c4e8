/*
 * Holds an available balance, a tenant code and a memo, built from a VdFaccountInfo. The instance
 * method convertToVdFaccountInfoDTO creates a new private converter and returns a new DTO, leaving
 * the instance it is called on unchanged.
 */
package com.talvibex.laser.html.custom.dto;

import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;

import java.math.BigDecimal;

import org.springframework.beans.BeanUtils;
import org.springframework.core.convert.converter.Converter;

/**
 *  通道资金表
 */
public class VdFaccountInfoDTO {

    private BigDecimal faccountAmount; //可用余额

    private String tenantCode;//租户码

    private String memo;//描述


    private static class VdFaccountInfoDTOConvert implements Converter<VdFaccountInfo, VdFaccountInfoDTO> {

        @Override
        public VdFaccountInfoDTO convert(VdFaccountInfo vdFaccountInfo) {
            VdFaccountInfoDTO vdFaccountInfoDTO = new VdFaccountInfoDTO();
            // Spring copies each property whose name and type match a source getter and a setter
            // here; other source properties are ignored, and unmatched fields here stay null.
            BeanUtils.copyProperties(vdFaccountInfo, vdFaccountInfoDTO);
            return vdFaccountInfoDTO;
        }

    }

    public BigDecimal getFaccountAmount() {
        return faccountAmount;
    }

    public void setFaccountAmount(BigDecimal faccountAmount) {
        this.faccountAmount = faccountAmount;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public VdFaccountInfoDTO convertToVdFaccountInfoDTO(VdFaccountInfo vdFaccountInfo) {
        return new VdFaccountInfoDTO.VdFaccountInfoDTOConvert().convert(vdFaccountInfo);
    }
}
