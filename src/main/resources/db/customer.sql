-- 155_customer, 156_service: customer clue and relation tables (models in service/customer/model); loaded at every start, re-runnable

-- model customer.model.CtCustcluepro
CREATE TABLE IF NOT EXISTS ct_custcluepro (
  custcluepro_id INT NOT NULL AUTO_INCREMENT,
  custcluepro_code VARCHAR(255) NULL,
  custclue_code VARCHAR(255) NULL,
  custcluepro_type VARCHAR(255) NULL,
  custcluepro_name VARCHAR(255) NULL,
  custcluepro_info TEXT NULL,
  custcluepro_url TEXT NULL,
  custcluepro_url2 TEXT NULL,
  custcluepro_url1 TEXT NULL,
  custcluepro_opcode VARCHAR(255) NULL,
  custcluepro_opcode1 VARCHAR(255) NULL,
  custcluepro_opcode2 VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (custcluepro_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model customer.model.CtCustrel
CREATE TABLE IF NOT EXISTS ct_custrel (
  custrel_code VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  company_shortname VARCHAR(255) NULL,
  depart_code VARCHAR(255) NULL,
  depart_name VARCHAR(255) NULL,
  employee_code VARCHAR(255) NULL,
  employee_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  custrel_name VARCHAR(255) NULL,
  custrel_con_phone VARCHAR(255) NULL,
  custrel_con_qq VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  custrel_id INT NOT NULL AUTO_INCREMENT,
  user_code VARCHAR(255) NULL,
  custrel_phone VARCHAR(255) NULL,
  custrel_shortname VARCHAR(255) NULL,
  custrel_type VARCHAR(255) NULL,
  custrel_tel VARCHAR(255) NULL,
  custrel_corp VARCHAR(255) NULL,
  custrel_coid VARCHAR(255) NULL,
  custrel_email VARCHAR(255) NULL,
  custrel_taun VARCHAR(255) NULL,
  custrel_con VARCHAR(255) NULL,
  custrel_cert_no VARCHAR(255) NULL,
  custrel_cert1_no VARCHAR(255) NULL,
  custrel_cert2_no VARCHAR(255) NULL,
  custrel_cert_url TEXT NULL,
  custrel_cert1_url TEXT NULL,
  custrel_cert2_url TEXT NULL,
  custrel_uicode VARCHAR(255) NULL,
  PRIMARY KEY (custrel_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE ct_custrel ADD COLUMN IF NOT EXISTS custrel_fax TEXT NULL;
ALTER TABLE ct_custrel ADD COLUMN IF NOT EXISTS quality_qtype_name TEXT NULL;
ALTER TABLE ct_custrel ADD COLUMN IF NOT EXISTS userinfo_dischannelcode TEXT NULL;
ALTER TABLE ct_custrel ADD COLUMN IF NOT EXISTS userinfo_dischannelname TEXT NULL;
ALTER TABLE ct_custrel ADD COLUMN IF NOT EXISTS userinfo_opcode TEXT NULL;
ALTER TABLE ct_custrel ADD COLUMN IF NOT EXISTS userinfo_opcode1 TEXT NULL;
ALTER TABLE ct_custrel ADD COLUMN IF NOT EXISTS userinfo_opcode2 TEXT NULL;
ALTER TABLE ct_custrel ADD COLUMN IF NOT EXISTS userinfo_sort TEXT NULL;

-- model customer.model.CtCustcluefile
CREATE TABLE IF NOT EXISTS ct_custcluefile (
  custcluefile_id INT NOT NULL AUTO_INCREMENT,
  custcluefile_code VARCHAR(255) NULL,
  custclue_code VARCHAR(255) NULL,
  custcluefile_type VARCHAR(255) NULL,
  custcluefile_name VARCHAR(255) NULL,
  custcluefile_info TEXT NULL,
  custcluefile_url TEXT NULL,
  custcluefile_url2 TEXT NULL,
  custcluefile_url1 TEXT NULL,
  custcluefile_opcode VARCHAR(255) NULL,
  custcluefile_opcode1 VARCHAR(255) NULL,
  custcluefile_opcode2 VARCHAR(255) NULL,
  memo TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  data_state INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (custcluefile_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model customer.model.CtCustClueCtr
CREATE TABLE IF NOT EXISTS ct_cust_clue_ctr (
  custclue_ctr_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  custclue_code VARCHAR(255) NULL,
  custclue_rule_code VARCHAR(255) NULL,
  data_state INT NULL,
  memo TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  custclue_ctr_id INT NOT NULL AUTO_INCREMENT,
  custclue_pprocess_code VARCHAR(255) NULL,
  PRIMARY KEY (custclue_ctr_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model customer.model.CtCustclue
CREATE TABLE IF NOT EXISTS ct_custclue (
  custclue_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  userinfo_opcode1 VARCHAR(255) NULL,
  custrel_name VARCHAR(255) NULL,
  custrel_phone VARCHAR(255) NULL,
  province_name VARCHAR(255) NULL,
  province_code VARCHAR(255) NULL,
  city_name VARCHAR(255) NULL,
  city_code VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  area_code VARCHAR(255) NULL,
  company_address TEXT NULL,
  custclue_goodstype VARCHAR(255) NULL,
  custclue_channelname VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  custclue_num INT NULL,
  custclue_status INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  custclue_id INT NOT NULL AUTO_INCREMENT,
  mschannel_code VARCHAR(255) NULL,
  mschannel_name VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  userinfo_compname VARCHAR(255) NULL,
  userinfo_opcode2 VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_pcode VARCHAR(255) NULL,
  member_pname VARCHAR(255) NULL,
  member_ucode VARCHAR(255) NULL,
  member_uname VARCHAR(255) NULL,
  userinfo_group VARCHAR(255) NULL,
  PRIMARY KEY (custclue_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE ct_custclue ADD COLUMN IF NOT EXISTS custrel_code TEXT NULL;

-- model customer.model.CtChannelsendApiconf
CREATE TABLE IF NOT EXISTS ct_channelsend_apiconf (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_apiconf_code VARCHAR(255) NULL,
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_apiconf_term TEXT NULL,
  channelsend_apiconf_type VARCHAR(255) NULL,
  channelsend_apiconf_op TEXT NULL,
  channelsend_api_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model customer.model.CtChannelsend
CREATE TABLE IF NOT EXISTS ct_channelsend (
  channelsend_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_dir TEXT NULL,
  channelsend_txt TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model customer.model.CtCustCluePprocess
CREATE TABLE IF NOT EXISTS ct_cust_clue_pprocess (
  custclue_pprocess_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  custclue_code VARCHAR(255) NULL,
  custclue_rule_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  custclue_pprocess_id INT NOT NULL AUTO_INCREMENT,
  memo TEXT NULL,
  PRIMARY KEY (custclue_pprocess_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model customer.model.CtCustcluelist
CREATE TABLE IF NOT EXISTS ct_custcluelist (
  custclue_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  custcluelist_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  custcluelist_type VARCHAR(255) NULL,
  custcluelist_id INT NOT NULL AUTO_INCREMENT,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  PRIMARY KEY (custcluelist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model customer.model.CtChannelsendApi
CREATE TABLE IF NOT EXISTS ct_channelsend_api (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model customer.model.CtChannelsendBak
CREATE TABLE IF NOT EXISTS ct_channelsend_bak (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_bak_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model customer.model.CtCustrelEmp
CREATE TABLE IF NOT EXISTS ct_custrel_emp (
  custrel_emp_id INT NOT NULL AUTO_INCREMENT,
  custrel_emp_code VARCHAR(255) NULL,
  custrel_code VARCHAR(255) NULL,
  custrel_uicode VARCHAR(255) NULL,
  custrel_shortname VARCHAR(255) NULL,
  custrel_phone VARCHAR(255) NULL,
  custrel_name VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  userinfo_compname VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  employee_code VARCHAR(255) NULL,
  employee_name VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  company_shortname VARCHAR(255) NULL,
  depart_code VARCHAR(255) NULL,
  depart_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (custrel_emp_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model customer.model.CtChannelsendList
CREATE TABLE IF NOT EXISTS ct_channelsend_list (
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opremark TEXT NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  member_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_dir TEXT NULL,
  channelsend_txt TEXT NULL,
  PRIMARY KEY (channelsendlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model customer.model.CtChannelsendListBak
CREATE TABLE IF NOT EXISTS ct_channelsend_list_bak (
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  channelsendlist_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opremark TEXT NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  member_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_dir TEXT NULL,
  channelsend_txt TEXT NULL,
  PRIMARY KEY (channelsendlistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model customer.model.CtCustclueRuser
CREATE TABLE IF NOT EXISTS ct_custclue_ruser (
  custclue_ruser_pro VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  custclue_ruser_code VARCHAR(255) NULL,
  custclue_ruser_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (custclue_ruser_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model customer.model.CtCustclueRule
CREATE TABLE IF NOT EXISTS ct_custclue_rule (
  custclue_rule_con VARCHAR(255) NULL,
  custclue_rule_code VARCHAR(255) NULL,
  custclue_rule_auto INT NULL,
  tenant_code VARCHAR(255) NULL,
  data_param TEXT NULL,
  data_com VARCHAR(255) NULL,
  custclue_rule_apicode VARCHAR(255) NULL,
  custclue_rule_id INT NOT NULL AUTO_INCREMENT,
  custclue_rule_col VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  custclue_rule_pcode VARCHAR(255) NULL,
  custclue_rule_name VARCHAR(255) NULL,
  custclue_rule_lev INT NULL,
  PRIMARY KEY (custclue_rule_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model customer.model.CtCustrelLable
CREATE TABLE IF NOT EXISTS ct_custrel_lable (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  custrel_lable_code VARCHAR(255) NULL,
  custrel_lable_code_parent VARCHAR(255) NULL,
  custrel_lable_name VARCHAR(255) NULL,
  custrel_lable_property_name VARCHAR(255) NULL,
  custrel_lable_property_value TEXT NULL,
  custrel_lable_type INT NULL,
  tmp_extend2 VARCHAR(255) NULL,
  custrel_lable_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (custrel_lable_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- the relation's outside code (253's DMS store, 318's relation), for tables made before
ALTER TABLE ct_custrel ADD COLUMN IF NOT EXISTS custrel_uicode VARCHAR(255) NULL;
