/*
 * Carries the input for creating a signing task from a template: tenant, subject, template id,
 * time limits, a reference id, the participating actors, attachments, and values to fill into the
 * template's fields. Lombok's @Data generates getters, setters, equals, hashCode and toString for
 * the outer class and for both nested classes, and all three implement Serializable.
 */
package com.talvibex.laser.bus.ext.data.sign.request;

import com.fasc.open.api.v5_1.req.signtask.DocFieldValueInfo;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CreateSignTaskWithTemplateRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tenantCode;

    private String signTaskSubject;

    private String signTemplateId;

    private List<Actor> actors;

    private List<Attach> attaches;

    /**
     * Expiry time and due date are plain strings; this class parses and checks no format, so any
     * value is passed on as given.
     */
    private String expiresTime;

    private String dueDate;

    private String transReferenceId;

    // 根据模板填充的字段值列表
    private List<DocFieldValueInfo> docFieldValues;

    /**
     * 参与方信息
     *
     * @note 签署任务参与方信息
     */
    @Data
    public static class Actor implements Serializable {

        /**
         * Each nested class declares its own serialVersionUID because Java serializes a static
         * nested class as a separate class with its own version.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 参与方 ID
         */
        private String actorId;

        /**
         * 参与方名称
         */
        private String actorName;

        /**
         * 账户名称
         */
        private String accountName;

        /**
         * 用户编码
         */
        private String userCode;

        /**
         * 是否发起方
         */
        private String initiator;


    } // End of Inner static class Actor

    /**
     * 附件信息
     */
    @Data
    public static class Attach implements Serializable {


        private static final long serialVersionUID = 1L;

        /**
         * 签署附件地址
         */
        private String attachPath;

        /**
         * 合同文件名
         */
        private String attachName;

        /**
         * 文件下载地址
         */
        private String fddFileUrl;

        /**
         * 文件上传地址
         */
        private String uploadUrl;

        /**
         * 文件 ID
         */
        private String attachFileId;

    } // End of Inner static class Attach

} // End of class CreateSignTaskWithTemplateRequest
