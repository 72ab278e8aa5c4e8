/*
 * Request body for an image upload, serialized by fastjson under the keys file_type and
 * file_binary. Both fields are Strings, so any file content must already be text, for example
 * encoded, before it is set. equals, hashCode and toString all compare or print exactly these two
 * fields, giving the object value semantics. Two instances with the same type and content are
 * equal and hash alike.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.shop;

import com.alibaba.fastjson.annotation.JSONField;

public class UploadImgReq {
    @JSONField(name = "file_type")
    private String fileType;
    @JSONField(name = "file_binary")
    private String fileBinary;

    public String getFileType() {
        return fileType;
    }

    public String getFileBinary() {
        return fileBinary;
    }

    public void setFileType(final String fileType) {
        this.fileType = fileType;
    }

    public void setFileBinary(final String fileBinary) {
        this.fileBinary = fileBinary;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UploadImgReq)) {
            return false;
        }
        final UploadImgReq other = (UploadImgReq) o;
        // canEqual lets a subclass that overrides it refuse equality with this class. That keeps
        // a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$fileType = this.getFileType();
        final Object other$fileType = other.getFileType();
        // The labelled block breaks out, skipping return false, when both types are null or equal.
        // Any other pairing fails fast before fileBinary is compared.
        fileTypeCheck: {
            if (this$fileType == null) {
                if (other$fileType == null) {
                    break fileTypeCheck;
                }
            } else if (this$fileType.equals(other$fileType)) {
                break fileTypeCheck;
            }
            return false;
        }
        final Object this$fileBinary = this.getFileBinary();
        final Object other$fileBinary = other.getFileBinary();
        // Same null-aware rule as fileType: two nulls count as equal, and one null against a value
        // does not.
        if (this$fileBinary == null) {
            if (other$fileBinary == null) {
                return true;
            }
        }
        else if (this$fileBinary.equals(other$fileBinary)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof UploadImgReq;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, with 43 standing for null. For example,
        // with both fields null: (1*59+43)*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $fileType = this.getFileType();
        result = result * 59 + (($fileType == null) ? 43 : $fileType.hashCode());
        final Object $fileBinary = this.getFileBinary();
        result = result * 59 + (($fileBinary == null) ? 43 : $fileBinary.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the whole fileBinary, so a large file produces an equally large string wherever
        // this is logged.
        return "UploadImgReq(fileType=" + this.getFileType() + ", fileBinary=" + this.getFileBinary() + ")";
    }

}
