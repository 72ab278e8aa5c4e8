-- goods group "specs, classes, trees, properties, brands" (458-468_resources): tables of its mappers

CREATE TABLE IF NOT EXISTS rs_brand (
  brand_eocode VARCHAR(255) NULL,
  brand_id INT NOT NULL AUTO_INCREMENT,
  brand_code VARCHAR(255) NULL,
  brand_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  brand_no VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  brand_oldno VARCHAR(255) NULL,
  PRIMARY KEY (brand_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE rs_brand ADD COLUMN IF NOT EXISTS brand_logo TEXT NULL;

CREATE TABLE IF NOT EXISTS rs_brand_relation (
  brand_relation_id INT NOT NULL AUTO_INCREMENT,
  brand_code VARCHAR(255) NULL,
  brand_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  pntree_code VARCHAR(255) NULL,
  pntree_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (brand_relation_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rs_brandau (
  brandau_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  brandau_code VARCHAR(255) NULL,
  brand_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (brandau_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rs_classtree_color (
  classtree_color_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  classtree_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  classtree_id INT NULL,
  classtree_name VARCHAR(255) NULL,
  color_name VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  classtree_eocode VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  PRIMARY KEY (classtree_color_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rs_classtree_contrast (
  classtree_contrast_id INT NOT NULL AUTO_INCREMENT,
  classtree_contrast_code VARCHAR(255) NULL,
  classtree_eocode VARCHAR(255) NULL,
  classtree_eoname VARCHAR(255) NULL,
  classtree_eoparentcode VARCHAR(255) NULL,
  classtree_eolevel INT NULL,
  classtree_eodate INT NULL,
  classtree_code VARCHAR(255) NULL,
  classtree_parentcode VARCHAR(255) NULL,
  classtree_name VARCHAR(255) NULL,
  classtree_logo VARCHAR(255) NULL,
  contrastince_type VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (classtree_contrast_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rs_goods_class (
  goods_class_id INT NOT NULL AUTO_INCREMENT,
  goods_class_name VARCHAR(255) NULL,
  goods_class_parentcode VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  goods_class_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_class_no VARCHAR(255) NULL,
  goods_class_type VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  goods_class_order INT NULL,
  goods_class_hide VARCHAR(255) NULL,
  goods_class_clinet VARCHAR(255) NULL,
  goods_class_logo VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  goods_class_oldno VARCHAR(255) NULL,
  PRIMARY KEY (goods_class_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE rs_goods_class ADD COLUMN IF NOT EXISTS classtree_code TEXT NULL;
ALTER TABLE rs_goods_class ADD COLUMN IF NOT EXISTS goods_class_last TEXT NULL;

CREATE TABLE IF NOT EXISTS rs_goods_class_rel (
  goods_class_rel_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  class_rel_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (goods_class_rel_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rs_goods_classconf (
  goods_classconf_id INT NOT NULL AUTO_INCREMENT,
  goods_classconf_type VARCHAR(255) NULL,
  goods_classconf_value VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_classconf_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  goods_class_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  PRIMARY KEY (goods_classconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE rs_goods_classconf ADD COLUMN IF NOT EXISTS goods_classconf_name TEXT NULL;

CREATE TABLE IF NOT EXISTS rs_goods_filesort (
  goods_filesort_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_filesort_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (goods_filesort_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rs_goods_rtag (
  goods_rtag_id INT NOT NULL AUTO_INCREMENT,
  rtag_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_rtag_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  goods_code VARCHAR(255) NULL,
  PRIMARY KEY (goods_rtag_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rs_partsname (
  partsname_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  partsname_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (partsname_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rs_pntree (
  pntree_id INT NOT NULL AUTO_INCREMENT,
  pntree_code VARCHAR(255) NULL,
  pntree_name VARCHAR(255) NULL,
  pntree_parentcode VARCHAR(255) NULL,
  pntree_type VARCHAR(255) NULL,
  pntree_step INT NULL,
  pntree_remark VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  pntree_eocode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  pntree_url VARCHAR(255) NULL,
  pntree_show INT NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  brand_code_str VARCHAR(255) NULL,
  spec_group_code_str VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (pntree_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rs_pntree_rel (
  pntree_rel_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  pntree_rel_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (pntree_rel_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rs_properties_value (
  properties_value_id INT NOT NULL AUTO_INCREMENT,
  properties_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  properties_value_code VARCHAR(255) NULL,
  spu_code VARCHAR(255) NULL,
  goods_code VARCHAR(255) NULL,
  properties_name VARCHAR(255) NULL,
  price_can_be_change INT NULL,
  PRIMARY KEY (properties_value_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE rs_properties_value ADD COLUMN IF NOT EXISTS properties_value_type TEXT NULL;
ALTER TABLE rs_properties_value ADD COLUMN IF NOT EXISTS properties_value_value TEXT NULL;

CREATE TABLE IF NOT EXISTS rs_rtag (
  rtag_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  rtag_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  rtag_name VARCHAR(255) NULL,
  rtag_font VARCHAR(255) NULL,
  rtag_back VARCHAR(255) NULL,
  rtag_remark VARCHAR(255) NULL,
  rtag_type VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  PRIMARY KEY (rtag_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rs_sensit (
  sensit_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  sensit_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (sensit_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rs_spec_group (
  spec_group_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  spec_group_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  pntree_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  PRIMARY KEY (spec_group_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rs_spec (
  spec_id INT NOT NULL AUTO_INCREMENT,
  spec_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  spec_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  spec_group_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  PRIMARY KEY (spec_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE rs_spec ADD COLUMN IF NOT EXISTS goods_class TEXT NULL;

CREATE TABLE IF NOT EXISTS rs_spec_option (
  spec_option_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  spec_option_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  spec_group_code VARCHAR(255) NULL,
  spec_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  PRIMARY KEY (spec_option_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rs_spec_relation (
  spec_code VARCHAR(255) NULL,
  spec_relation_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  spec_relation_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (spec_relation_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rs_spec_value (
  spec_value_id INT NOT NULL AUTO_INCREMENT,
  spec_value_code VARCHAR(255) NULL,
  spu_code VARCHAR(255) NULL,
  spec_group_code VARCHAR(255) NULL,
  spec_code VARCHAR(255) NULL,
  spec_name VARCHAR(255) NULL,
  spec_value_value VARCHAR(255) NULL,
  spec_value_type VARCHAR(255) NULL,
  spec_value_flag VARCHAR(255) NULL,
  spec_value_billno VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  spec_option_num VARCHAR(255) NULL,
  spec_option_num1 VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (spec_value_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS rs_spu (
  spu_id INT NOT NULL AUTO_INCREMENT,
  spu_code VARCHAR(255) NULL,
  spu_name VARCHAR(255) NULL,
  brand_code VARCHAR(255) NULL,
  pntree_code VARCHAR(255) NULL,
  spu_remark VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_opbillstate INT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (spu_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

ALTER TABLE rs_spec_group ADD COLUMN IF NOT EXISTS spec_group_name VARCHAR(255) NULL, ADD COLUMN IF NOT EXISTS memo VARCHAR(255) NULL;
ALTER TABLE rs_spec ADD COLUMN IF NOT EXISTS spec_default VARCHAR(255) NULL;
ALTER TABLE rs_spec_option ADD COLUMN IF NOT EXISTS spec_option_name VARCHAR(255) NULL;
ALTER TABLE rs_spec_relation ADD COLUMN IF NOT EXISTS spu_code VARCHAR(255) NULL;
ALTER TABLE rs_goods_class ADD COLUMN IF NOT EXISTS goods_class_eocode VARCHAR(255) NULL;
