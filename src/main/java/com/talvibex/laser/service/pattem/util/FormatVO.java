/*
 * Mutable value object of ten String and Integer fields that carries codes, a value, a file
 * location and an html string together. It has only plain getters and setters and computes and
 * checks nothing. Every field starts as null, and without equals or hashCode, instances compare by
 * identity.
 */
package com.talvibex.laser.service.pattem.util;

import java.util.List;

public class FormatVO {
    private String code;
    private String name;
    private String projectCode;
    /**
     * Integer, so it may be null, and unboxing it before it is set throws NullPointerException.
     */
    private Integer projectIndex;
    private String viewCode;
    private String value;
    private Integer projectParamId;
    /**
     * Path and name are kept as separate strings, and nothing here joins them or checks for a
     * separator.
     */
    private String filePath;
    private String fileName;
    /**
     * Stored exactly as given, and nothing here escapes or inspects the text.
     */
    private String html;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public Integer getProjectIndex() {
        return projectIndex;
    }

    public void setProjectIndex(Integer projectIndex) {
        this.projectIndex = projectIndex;
    }

    public String getViewCode() {
        return viewCode;
    }

    public void setViewCode(String viewCode) {
        this.viewCode = viewCode;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getProjectParamId() {
        return projectParamId;
    }

    public void setProjectParamId(Integer projectParamId) {
        this.projectParamId = projectParamId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
