-- 391_openapi: the member tags of the open api (label types, labels, a member's labels per channel);
-- members are um_userinfo (user.sql), brands' channels dis_channel (distribution.sql)
CREATE TABLE IF NOT EXISTS um_label_type (
  ltype_id INT NOT NULL AUTO_INCREMENT,
  ltype_code VARCHAR(50) NULL,
  ltype_name VARCHAR(100) NULL,
  ltype_pcode VARCHAR(50) NULL,
  ltype_pname VARCHAR(100) NULL,
  tenant_code VARCHAR(50) NULL,
  PRIMARY KEY (ltype_id)
);

CREATE TABLE IF NOT EXISTS um_label (
  label_id INT NOT NULL AUTO_INCREMENT,
  label_code VARCHAR(50) NULL,
  label_name VARCHAR(100) NULL,
  label_type VARCHAR(50) NULL,
  label_sort VARCHAR(20) NULL,
  label_remark VARCHAR(255) NULL,
  label_url VARCHAR(255) NULL,
  label_ocode VARCHAR(50) NULL,
  ltype_code VARCHAR(50) NULL,
  channel_code VARCHAR(50) NULL,
  tenant_code VARCHAR(50) NULL,
  PRIMARY KEY (label_id)
);

CREATE TABLE IF NOT EXISTS um_userinfo_label (
  userinfo_label_id INT NOT NULL AUTO_INCREMENT,
  userinfo_label_code VARCHAR(50) NULL,
  label_code VARCHAR(50) NULL,
  label_name VARCHAR(100) NULL,
  label_type VARCHAR(50) NULL,
  label_sort VARCHAR(20) NULL,
  label_remark VARCHAR(255) NULL,
  label_url VARCHAR(255) NULL,
  label_ocode VARCHAR(50) NULL,
  ltype_code VARCHAR(50) NULL,
  ltype_pcode VARCHAR(50) NULL,
  ltype_pname VARCHAR(100) NULL,
  ltype_name VARCHAR(100) NULL,
  userinfo_code VARCHAR(50) NULL,
  userinfo_comp_name VARCHAR(100) NULL,
  user_code VARCHAR(50) NULL,
  user_name VARCHAR(100) NULL,
  member_code VARCHAR(50) NULL,
  member_name VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  date_state INT NULL,
  appmanage_icode VARCHAR(50) NULL,
  tenant_code VARCHAR(50) NULL,
  goods_class VARCHAR(50) NULL,
  member_mcode VARCHAR(50) NULL,
  member_mname VARCHAR(100) NULL,
  channel_code VARCHAR(50) NULL,
  channel_name VARCHAR(100) NULL,
  PRIMARY KEY (userinfo_label_id)
);

-- 391_openapi: the kind of a CDP coupon's store range row (1-3 a brand or company by channel_code, 4 a store), which
-- the member service reads (PmCdpPromotionDisTemp.channelType)
ALTER TABLE pm_cdp_promotion_dis_temp ADD COLUMN IF NOT EXISTS channel_type INT NULL;
