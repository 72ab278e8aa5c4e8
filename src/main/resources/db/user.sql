-- 516-522 user: tables of the user service (table = model name in snake case, columns = its properties)

CREATE TABLE IF NOT EXISTS um_address (
  address_id INT NOT NULL AUTO_INCREMENT,
  address_attribute TEXT DEFAULT NULL,
  address_code VARCHAR(100) DEFAULT NULL,
  address_default TEXT DEFAULT NULL,
  address_detail TEXT DEFAULT NULL,
  address_map TEXT DEFAULT NULL,
  address_member TEXT DEFAULT NULL,
  address_phone VARCHAR(100) DEFAULT NULL,
  address_tel TEXT DEFAULT NULL,
  appmanage_icode TEXT DEFAULT NULL,
  area_code VARCHAR(100) DEFAULT NULL,
  city_code VARCHAR(100) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  province_code VARCHAR(100) DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  user_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (address_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE um_address ADD COLUMN IF NOT EXISTS address_type TEXT NULL;
ALTER TABLE um_address ADD COLUMN IF NOT EXISTS address_zipcode TEXT NULL;
ALTER TABLE um_address ADD COLUMN IF NOT EXISTS road_code TEXT NULL;
ALTER TABLE um_address ADD COLUMN IF NOT EXISTS road_name TEXT NULL;
ALTER TABLE um_address ADD COLUMN IF NOT EXISTS user_name TEXT NULL;

CREATE TABLE IF NOT EXISTS um_bill (
  bill_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  bill_address TEXT DEFAULT NULL,
  bill_code VARCHAR(100) DEFAULT NULL,
  bill_contact TEXT DEFAULT NULL,
  bill_tel TEXT DEFAULT NULL,
  bill_to TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  user_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (bill_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_collect (
  collect_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  collect_code VARCHAR(100) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (collect_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_company (
  company_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  company_code VARCHAR(100) DEFAULT NULL,
  company_name VARCHAR(100) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (company_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_contactinfo (
  contactinfo_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  contactinfo_code VARCHAR(100) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (contactinfo_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_department (
  department_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  department_code VARCHAR(100) DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (department_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_extend (
  extend_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  extend_code VARCHAR(100) DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (extend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_footprint (
  footprint_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  footprint_code VARCHAR(100) DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (footprint_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_group_list (
  group_list_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  group_code VARCHAR(100) DEFAULT NULL,
  group_list_code VARCHAR(100) DEFAULT NULL,
  group_name VARCHAR(100) DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  userinfo_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (group_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_group (
  group_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  group_code VARCHAR(100) DEFAULT NULL,
  group_name VARCHAR(100) DEFAULT NULL,
  member_code VARCHAR(100) DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (group_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_group_mem (
  group_mem_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  group_mem_code VARCHAR(100) DEFAULT NULL,
  member_scode TEXT DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (group_mem_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_memau (
  memau_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memau_code VARCHAR(100) DEFAULT NULL,
  memau_name VARCHAR(100) DEFAULT NULL,
  memau_type TEXT DEFAULT NULL,
  member_sname TEXT DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  user_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (memau_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_member_relation (
  member_relation_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  member_relation_code VARCHAR(100) DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (member_relation_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE um_member_relation ADD COLUMN IF NOT EXISTS gmt_create_per TEXT NULL;
ALTER TABLE um_member_relation ADD COLUMN IF NOT EXISTS gmt_modified_per TEXT NULL;
ALTER TABLE um_member_relation ADD COLUMN IF NOT EXISTS parent_code TEXT NULL;
ALTER TABLE um_member_relation ADD COLUMN IF NOT EXISTS parent_id INT NULL;
ALTER TABLE um_member_relation ADD COLUMN IF NOT EXISTS parent_pcode TEXT NULL;
ALTER TABLE um_member_relation ADD COLUMN IF NOT EXISTS parent_phone TEXT NULL;
ALTER TABLE um_member_relation ADD COLUMN IF NOT EXISTS parent_relname TEXT NULL;
ALTER TABLE um_member_relation ADD COLUMN IF NOT EXISTS user_code TEXT NULL;
ALTER TABLE um_member_relation ADD COLUMN IF NOT EXISTS user_id INT NULL;
ALTER TABLE um_member_relation ADD COLUMN IF NOT EXISTS user_pcode TEXT NULL;
ALTER TABLE um_member_relation ADD COLUMN IF NOT EXISTS user_phone TEXT NULL;
ALTER TABLE um_member_relation ADD COLUMN IF NOT EXISTS user_relname TEXT NULL;

CREATE TABLE IF NOT EXISTS um_memoauth (
  memoauth_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  memoauth_code VARCHAR(100) DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (memoauth_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_quality (
  quality_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  quality_code VARCHAR(100) DEFAULT NULL,
  quality_role TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (quality_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_quality_proapp (
  quality_proapp_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  proapp_code VARCHAR(100) DEFAULT NULL,
  quality_code VARCHAR(100) DEFAULT NULL,
  quality_proapp_code VARCHAR(100) DEFAULT NULL,
  quality_proapp_tginfo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (quality_proapp_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_quality_qtype (
  quality_qtype_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  qtype_qtype_name VARCHAR(100) DEFAULT NULL,
  quality_qtype_code VARCHAR(100) DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (quality_qtype_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_quality_qtype_sku (
  quality_qtypesku_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  quality_qtypesku_code VARCHAR(100) DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (quality_qtypesku_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_relation (
  relation_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  relation_billno TEXT DEFAULT NULL,
  relation_billno2 TEXT DEFAULT NULL,
  relation_code VARCHAR(100) DEFAULT NULL,
  relation_type TEXT DEFAULT NULL,
  role_code VARCHAR(100) DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  user_code VARCHAR(100) DEFAULT NULL,
  user_name VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (relation_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_report_forms (
  report_forms_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  report_forms_code VARCHAR(100) DEFAULT NULL,
  sheet_code VARCHAR(100) DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (report_forms_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS area_name TEXT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS glf130 DECIMAL(20,4) NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS glf181365 DECIMAL(20,4) NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS glf3190 DECIMAL(20,4) NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS glf365 DECIMAL(20,4) NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS glf91180 DECIMAL(20,4) NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS glf_subtotal_money DECIMAL(20,4) NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS member_bcode TEXT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS member_bname TEXT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS member_ccode TEXT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS member_cname TEXT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS member_code TEXT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS member_gcode TEXT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS member_gname TEXT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS member_mcode TEXT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS member_mname TEXT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS member_name TEXT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS sheet_id INT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS sheet_remark TEXT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS store_state TEXT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS total_money DECIMAL(20,4) NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS userinfo_code TEXT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS userinfo_compname TEXT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS userinfo_ocode TEXT NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS xtf130 DECIMAL(20,4) NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS xtf181365 DECIMAL(20,4) NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS xtf3190 DECIMAL(20,4) NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS xtf365 DECIMAL(20,4) NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS xtf91180 DECIMAL(20,4) NULL;
ALTER TABLE um_report_forms ADD COLUMN IF NOT EXISTS xtf_subtotal_money DECIMAL(20,4) NULL;

CREATE TABLE IF NOT EXISTS um_role (
  role_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  role_code VARCHAR(100) DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (role_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_role_permission (
  role_permission_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  permission_code VARCHAR(100) DEFAULT NULL,
  permission_id INT DEFAULT NULL,
  role_permission_code VARCHAR(100) DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (role_permission_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_sign (
  sign_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  sign_code VARCHAR(100) DEFAULT NULL,
  sign_lat TEXT DEFAULT NULL,
  sign_long TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (sign_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_team (
  team_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  company_code VARCHAR(100) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  role_code VARCHAR(100) DEFAULT NULL,
  team_code VARCHAR(100) DEFAULT NULL,
  team_name VARCHAR(100) DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  user_code VARCHAR(100) DEFAULT NULL,
  user_name VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (team_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_uquality (
  uquality_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  quality_qtype_code VARCHAR(100) DEFAULT NULL,
  quality_qtype_name VARCHAR(100) DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  uquality_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (uquality_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_ucase (
  ucase_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  ucase_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (ucase_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_uconfig (
  uconfig_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  goods_class TEXT DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  uconfig_code VARCHAR(100) DEFAULT NULL,
  uconfig_lvalue TEXT DEFAULT NULL,
  uconfig_sort TEXT DEFAULT NULL,
  uconfig_type TEXT DEFAULT NULL,
  uconfig_value TEXT DEFAULT NULL,
  uconfig_value1 TEXT DEFAULT NULL,
  uconfig_value2 TEXT DEFAULT NULL,
  userinfo_code VARCHAR(100) DEFAULT NULL,
  userinfo_quality TEXT DEFAULT NULL,
  PRIMARY KEY (uconfig_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_user (
  user_id INT NOT NULL AUTO_INCREMENT,
  agent_flag TINYINT(1) DEFAULT NULL,
  appmanage_icode TEXT DEFAULT NULL,
  company_code VARCHAR(100) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  demo_flag INT DEFAULT NULL,
  depart_code VARCHAR(100) DEFAULT NULL,
  depart_name VARCHAR(100) DEFAULT NULL,
  employee_code VARCHAR(100) DEFAULT NULL,
  employee_name VARCHAR(100) DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  gmt_valid DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  proapp_code VARCHAR(100) DEFAULT NULL,
  quality_qtype_code VARCHAR(100) DEFAULT NULL,
  quality_qtype_name VARCHAR(100) DEFAULT NULL,
  role_code VARCHAR(100) DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  user_birthday TEXT DEFAULT NULL,
  user_cacode TEXT DEFAULT NULL,
  user_code VARCHAR(100) DEFAULT NULL,
  user_emial TEXT DEFAULT NULL,
  user_imgpath TEXT DEFAULT NULL,
  user_imgurl TEXT DEFAULT NULL,
  user_msg TEXT DEFAULT NULL,
  user_name VARCHAR(100) DEFAULT NULL,
  user_nickname TEXT DEFAULT NULL,
  user_ocode TEXT DEFAULT NULL,
  user_openid TEXT DEFAULT NULL,
  user_paywd TEXT DEFAULT NULL,
  user_pcode TEXT DEFAULT NULL,
  user_phone VARCHAR(100) DEFAULT NULL,
  user_pwsswd TEXT DEFAULT NULL,
  user_qq TEXT DEFAULT NULL,
  user_relname TEXT DEFAULT NULL,
  user_sex TEXT DEFAULT NULL,
  user_tel TEXT DEFAULT NULL,
  user_type INT DEFAULT NULL,
  user_unionid TEXT DEFAULT NULL,
  userinfo_channelcode TEXT DEFAULT NULL,
  userinfo_channelname TEXT DEFAULT NULL,
  userinfo_dischannelcode TEXT DEFAULT NULL,
  userinfo_dischannelname TEXT DEFAULT NULL,
  userinfo_loginf DATETIME DEFAULT NULL,
  userinfo_loginl DATETIME DEFAULT NULL,
  userinfo_parent_code VARCHAR(100) DEFAULT NULL,
  userinfo_quality TEXT DEFAULT NULL,
  userinfo_scope TEXT DEFAULT NULL,
  userinfo_sort TEXT DEFAULT NULL,
  PRIMARY KEY (user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_userattr (
  userattr_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  user_code VARCHAR(100) DEFAULT NULL,
  userattr_code VARCHAR(100) DEFAULT NULL,
  userattr_edate DATETIME DEFAULT NULL,
  userattr_name VARCHAR(100) DEFAULT NULL,
  userattr_path TEXT DEFAULT NULL,
  userattr_remark TEXT DEFAULT NULL,
  userattr_sdate DATETIME DEFAULT NULL,
  userattr_type INT DEFAULT NULL,
  userattr_url TEXT DEFAULT NULL,
  PRIMARY KEY (userattr_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_userinfo_achannel (
  userinfo_achannel_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  channel_code VARCHAR(100) DEFAULT NULL,
  channel_name VARCHAR(100) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  member_mcode TEXT DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  mschannel_code VARCHAR(100) DEFAULT NULL,
  quality_code VARCHAR(100) DEFAULT NULL,
  quality_qtype_code VARCHAR(100) DEFAULT NULL,
  quality_qtype_name VARCHAR(100) DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  userinfo_achannel_code VARCHAR(100) DEFAULT NULL,
  userinfo_btate INT DEFAULT NULL,
  userinfo_code VARCHAR(100) DEFAULT NULL,
  userinfo_compname TEXT DEFAULT NULL,
  userinfo_loginf DATETIME DEFAULT NULL,
  userinfo_otate INT DEFAULT NULL,
  PRIMARY KEY (userinfo_achannel_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_userinfo_bank (
  userinfo_bank_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  userinfo_bank_code VARCHAR(100) DEFAULT NULL,
  userinfo_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (userinfo_bank_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS channel_code TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS channel_name TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS member_code TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS member_mcode TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS member_mname TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS member_name TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS user_code TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS user_nickname TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_date DATETIME NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_fidno TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_fidtype TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_fidurl TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_fidurl1 TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_fname TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_idno TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_idtype TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_idurl TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_idurl1 TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_name TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_ocode TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_ocode1 TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_ocode2 TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_ocode3 TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_ocode4 TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_pemail TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_phone TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_pname TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_remark TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_scode TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_sname TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_sort TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_tidno TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_tidtype TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_tidurl TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_tidurl1 TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_tname TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_tphone TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_bank_type TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_compname TEXT NULL;
ALTER TABLE um_userinfo_bank ADD COLUMN IF NOT EXISTS userinfo_type INT NULL;

CREATE TABLE IF NOT EXISTS um_userinfo_channel (
  userinfo_channel_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  channel_code VARCHAR(100) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  userinfo_channel_code VARCHAR(100) DEFAULT NULL,
  userinfo_channel_key TEXT DEFAULT NULL,
  userinfo_channel_vaule TEXT DEFAULT NULL,
  userinfo_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (userinfo_channel_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_userinfo (
  userinfo_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  area_code VARCHAR(100) DEFAULT NULL,
  area_name VARCHAR(100) DEFAULT NULL,
  city_code VARCHAR(100) DEFAULT NULL,
  city_name VARCHAR(100) DEFAULT NULL,
  company_address TEXT DEFAULT NULL,
  company_code VARCHAR(100) DEFAULT NULL,
  company_shortname TEXT DEFAULT NULL,
  company_type INT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  depart_code VARCHAR(100) DEFAULT NULL,
  employee_code VARCHAR(100) DEFAULT NULL,
  fax TEXT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  member_mcode TEXT DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  mschannel_code VARCHAR(100) DEFAULT NULL,
  mschannel_name VARCHAR(100) DEFAULT NULL,
  partner_code VARCHAR(100) DEFAULT NULL,
  partner_type INT DEFAULT NULL,
  province_code VARCHAR(100) DEFAULT NULL,
  province_name VARCHAR(100) DEFAULT NULL,
  quality_qtype_code VARCHAR(100) DEFAULT NULL,
  quality_qtype_name VARCHAR(100) DEFAULT NULL,
  role_code VARCHAR(100) DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  user_code VARCHAR(100) DEFAULT NULL,
  user_name VARCHAR(100) DEFAULT NULL,
  user_pwsswd TEXT DEFAULT NULL,
  user_rel_name VARCHAR(100) DEFAULT NULL,
  userinfo_btate INT DEFAULT NULL,
  userinfo_cacode TEXT DEFAULT NULL,
  userinfo_cert1_no TEXT DEFAULT NULL,
  userinfo_cert1_url TEXT DEFAULT NULL,
  userinfo_cert2_no TEXT DEFAULT NULL,
  userinfo_cert2_url TEXT DEFAULT NULL,
  userinfo_cert_no TEXT DEFAULT NULL,
  userinfo_cert_url TEXT DEFAULT NULL,
  userinfo_channelcode TEXT DEFAULT NULL,
  userinfo_channelname TEXT DEFAULT NULL,
  userinfo_code VARCHAR(100) DEFAULT NULL,
  userinfo_coid TEXT DEFAULT NULL,
  userinfo_compname TEXT DEFAULT NULL,
  userinfo_con TEXT DEFAULT NULL,
  userinfo_con_phone VARCHAR(100) DEFAULT NULL,
  userinfo_corp TEXT DEFAULT NULL,
  userinfo_data_state INT DEFAULT NULL,
  userinfo_discode TEXT DEFAULT NULL,
  userinfo_disname TEXT DEFAULT NULL,
  userinfo_edate DATETIME DEFAULT NULL,
  userinfo_email TEXT DEFAULT NULL,
  userinfo_feestatus INT DEFAULT NULL,
  userinfo_invite TEXT DEFAULT NULL,
  userinfo_loginf DATETIME DEFAULT NULL,
  userinfo_loginl DATETIME DEFAULT NULL,
  userinfo_ocode TEXT DEFAULT NULL,
  userinfo_opcode1 TEXT DEFAULT NULL,
  userinfo_opcode2 TEXT DEFAULT NULL,
  userinfo_order INT DEFAULT NULL,
  userinfo_parent_code VARCHAR(100) DEFAULT NULL,
  userinfo_parent_name VARCHAR(100) DEFAULT NULL,
  userinfo_phone VARCHAR(100) DEFAULT NULL,
  userinfo_quality TEXT DEFAULT NULL,
  userinfo_remark TEXT DEFAULT NULL,
  userinfo_state INT DEFAULT NULL,
  userinfo_taun TEXT DEFAULT NULL,
  userinfo_tel TEXT DEFAULT NULL,
  userinfo_type INT DEFAULT NULL,
  userinfo_ucode TEXT DEFAULT NULL,
  web_site_url TEXT DEFAULT NULL,
  PRIMARY KEY (userinfo_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_userinfo_qua (
  userinfo_qua_id INT NOT NULL AUTO_INCREMENT,
  userinfo_qua_code VARCHAR(100) DEFAULT NULL,
  userinfo_code VARCHAR(100) DEFAULT NULL,
  userinfo_compname TEXT DEFAULT NULL,
  quality_code VARCHAR(100) DEFAULT NULL,
  userinfo_qua_key TEXT DEFAULT NULL,
  userinfo_qua_vaule TEXT DEFAULT NULL,
  userinfo_qua_vaule1 TEXT DEFAULT NULL,
  userinfo_qua_vaule2 TEXT DEFAULT NULL,
  userinfo_qua_vaule3 VARCHAR(255) NULL, -- also read by 455_recruit (UmUserinfoQua)
  userinfo_qua_vaule4 VARCHAR(255) NULL, -- also read by 455_recruit (UmUserinfoQua)
  userinfo_qua_vaule5 VARCHAR(255) NULL, -- also read by 455_recruit (UmUserinfoQua)
  userinfo_qua_vaule6 VARCHAR(255) NULL, -- also read by 455_recruit (UmUserinfoQua)
  userinfo_qua_vaule7 VARCHAR(255) NULL, -- also read by 455_recruit (UmUserinfoQua)
  userinfo_qua_url TEXT DEFAULT NULL,
  userinfo_qua_url1 TEXT DEFAULT NULL,
  userinfo_qua_url2 TEXT DEFAULT NULL,
  userinfo_qua_url3 TEXT DEFAULT NULL,
  userinfo_qua_url4 TEXT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  userinfo_qua_level INT DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  appmanage_icode TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (userinfo_qua_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_userinfo_sign (
  userinfo_sign_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  userinfo_sign_code VARCHAR(100) DEFAULT NULL,
  userinfo_sign_idno TEXT DEFAULT NULL,
  userinfo_sign_idtype TEXT DEFAULT NULL,
  userinfo_sign_idurl TEXT DEFAULT NULL,
  userinfo_sign_name VARCHAR(100) DEFAULT NULL,
  userinfo_sign_ocode TEXT DEFAULT NULL,
  userinfo_sign_phone VARCHAR(100) DEFAULT NULL,
  userinfo_sign_tidno TEXT DEFAULT NULL,
  userinfo_sign_tidtype TEXT DEFAULT NULL,
  userinfo_sign_tidurl TEXT DEFAULT NULL,
  userinfo_sign_tidurl1 TEXT DEFAULT NULL,
  userinfo_sign_tname TEXT DEFAULT NULL,
  userinfo_sign_tphone TEXT DEFAULT NULL,
  userinfo_sign_type TEXT DEFAULT NULL,
  PRIMARY KEY (userinfo_sign_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_userinfo_signseal (
  userinfo_signseal_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  userinfo_compname TEXT DEFAULT NULL,
  userinfo_signseal_code VARCHAR(100) DEFAULT NULL,
  userinfo_signseal_gtype TEXT DEFAULT NULL,
  userinfo_signseal_name VARCHAR(100) DEFAULT NULL,
  userinfo_signseal_ocode TEXT DEFAULT NULL,
  userinfo_signseal_param TEXT DEFAULT NULL,
  userinfo_signseal_param1 TEXT DEFAULT NULL,
  userinfo_signseal_remark1 TEXT DEFAULT NULL,
  userinfo_signseal_type TEXT DEFAULT NULL,
  PRIMARY KEY (userinfo_signseal_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_userinfo_signsealtra (
  userinfo_signsealtra_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  userinfo_signsealtra_code VARCHAR(100) DEFAULT NULL,
  userinfo_signsealtra_ocode TEXT DEFAULT NULL,
  userinfo_signsealtra_ocode1 TEXT DEFAULT NULL,
  userinfo_signsealtra_tidno TEXT DEFAULT NULL,
  userinfo_signsealtra_tidtype TEXT DEFAULT NULL,
  userinfo_signsealtra_tidurl TEXT DEFAULT NULL,
  userinfo_signsealtra_tidurl1 TEXT DEFAULT NULL,
  userinfo_signsealtra_tname TEXT DEFAULT NULL,
  userinfo_signsealtra_tphone TEXT DEFAULT NULL,
  PRIMARY KEY (userinfo_signsealtra_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE um_userinfo_signsealtra ADD COLUMN IF NOT EXISTS member_mcode TEXT NULL;
ALTER TABLE um_userinfo_signsealtra ADD COLUMN IF NOT EXISTS user_aucode TEXT NULL;
ALTER TABLE um_userinfo_signsealtra ADD COLUMN IF NOT EXISTS user_aumemo TEXT NULL;
ALTER TABLE um_userinfo_signsealtra ADD COLUMN IF NOT EXISTS user_auname TEXT NULL;
ALTER TABLE um_userinfo_signsealtra ADD COLUMN IF NOT EXISTS user_code TEXT NULL;
ALTER TABLE um_userinfo_signsealtra ADD COLUMN IF NOT EXISTS user_nickname TEXT NULL;
ALTER TABLE um_userinfo_signsealtra ADD COLUMN IF NOT EXISTS userinfo_signseal_code TEXT NULL;

CREATE TABLE IF NOT EXISTS um_userinfoapply (
  userinfoapply_id INT NOT NULL AUTO_INCREMENT,
  address_detail TEXT DEFAULT NULL,
  appmanage_icode TEXT DEFAULT NULL,
  area_code VARCHAR(100) DEFAULT NULL,
  area_name VARCHAR(100) DEFAULT NULL,
  city_code VARCHAR(100) DEFAULT NULL,
  city_name VARCHAR(100) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  province_code VARCHAR(100) DEFAULT NULL,
  province_name VARCHAR(100) DEFAULT NULL,
  quality_code VARCHAR(100) DEFAULT NULL,
  role_code VARCHAR(100) DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  user_code VARCHAR(100) DEFAULT NULL,
  user_nickname TEXT DEFAULT NULL,
  user_phone VARCHAR(100) DEFAULT NULL,
  userinfo_channelcode TEXT DEFAULT NULL,
  userinfo_channelname TEXT DEFAULT NULL,
  userinfo_code VARCHAR(100) DEFAULT NULL,
  userinfo_compname TEXT DEFAULT NULL,
  userinfo_discode TEXT DEFAULT NULL,
  userinfo_disname TEXT DEFAULT NULL,
  userinfo_parent_code VARCHAR(100) DEFAULT NULL,
  userinfo_parent_name VARCHAR(100) DEFAULT NULL,
  userinfo_phone VARCHAR(100) DEFAULT NULL,
  userinfo_sort TEXT DEFAULT NULL,
  userinfo_type INT DEFAULT NULL,
  userinfoapply_code VARCHAR(100) DEFAULT NULL,
  userinfoapply_remark TEXT DEFAULT NULL,
  userinfoapply_type INT DEFAULT NULL,
  PRIMARY KEY (userinfoapply_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE um_userinfoapply ADD COLUMN IF NOT EXISTS quality_name TEXT NULL;
-- the channel an application is assigned (UmUserinfoapply.userinfoDischannelcode/name, read by 218_data's U9 order and
-- return pulls)
ALTER TABLE um_userinfoapply ADD COLUMN IF NOT EXISTS userinfo_dischannelcode TEXT DEFAULT NULL;
ALTER TABLE um_userinfoapply ADD COLUMN IF NOT EXISTS userinfo_dischannelname TEXT DEFAULT NULL;
-- the user info a change asks, as JSON (UmUserinfoapply.qualityQtypeName, read by 317_ext maihe's OA answer)
ALTER TABLE um_userinfoapply ADD COLUMN IF NOT EXISTS quality_qtype_name TEXT DEFAULT NULL;

CREATE TABLE IF NOT EXISTS um_userinfoapply_new (
  userinfoapply_new_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  company_type INT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  fax TEXT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  partner_code VARCHAR(100) DEFAULT NULL,
  partner_type INT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  userinfo_cert1_no TEXT DEFAULT NULL,
  userinfo_cert1_url TEXT DEFAULT NULL,
  userinfo_cert2_no TEXT DEFAULT NULL,
  userinfo_cert2_url TEXT DEFAULT NULL,
  userinfo_cert_no TEXT DEFAULT NULL,
  userinfo_cert_url TEXT DEFAULT NULL,
  userinfo_coid TEXT DEFAULT NULL,
  userinfo_compname TEXT DEFAULT NULL,
  userinfo_corp TEXT DEFAULT NULL,
  userinfo_opcode1 TEXT DEFAULT NULL,
  userinfo_taun TEXT DEFAULT NULL,
  userinfo_type INT DEFAULT NULL,
  userinfo_ucode TEXT DEFAULT NULL,
  userinfoapply_new_code VARCHAR(100) DEFAULT NULL,
  web_site_url TEXT DEFAULT NULL,
  PRIMARY KEY (userinfoapply_new_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_userinfoapply_new_qua (
  userinfoapply_new_qua_id INT NOT NULL AUTO_INCREMENT,
  userinfoapply_new_qua_code VARCHAR(100) DEFAULT NULL,
  userinfo_code VARCHAR(100) DEFAULT NULL,
  userinfo_compname TEXT DEFAULT NULL,
  quality_code VARCHAR(100) DEFAULT NULL,
  userinfo_qua_key TEXT DEFAULT NULL,
  userinfo_qua_vaule TEXT DEFAULT NULL,
  userinfo_qua_vaule1 TEXT DEFAULT NULL,
  userinfo_qua_vaule2 TEXT DEFAULT NULL,
  userinfo_qua_url TEXT DEFAULT NULL,
  userinfo_qua_url1 TEXT DEFAULT NULL,
  userinfo_qua_url2 TEXT DEFAULT NULL,
  userinfo_qua_url3 TEXT DEFAULT NULL,
  userinfo_qua_url4 TEXT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  userinfo_qua_level INT DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  appmanage_icode TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (userinfoapply_new_qua_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_userinfoapply_qua (
  userinfoapply_qua_id INT NOT NULL AUTO_INCREMENT,
  userinfoapply_qua_code VARCHAR(100) DEFAULT NULL,
  userinfoapply_code VARCHAR(100) DEFAULT NULL,
  userinfo_code VARCHAR(100) DEFAULT NULL,
  userinfo_compname TEXT DEFAULT NULL,
  userinfoapply_qua_key TEXT DEFAULT NULL,
  userinfoapply_qua_vaule TEXT DEFAULT NULL,
  userinfoapply_qua_vaule1 TEXT DEFAULT NULL,
  userinfoapply_qua_vaule2 TEXT DEFAULT NULL,
  userinfoapply_qua_url TEXT DEFAULT NULL,
  userinfoapply_qua_url1 TEXT DEFAULT NULL,
  userinfoapply_qua_url2 TEXT DEFAULT NULL,
  userinfoapply_qua_url3 TEXT DEFAULT NULL,
  userinfoapply_qua_url4 TEXT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  userinfo_qua_level INT DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  appmanage_icode TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (userinfoapply_qua_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_userinfoblak (
  userinfoblak_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  member_scode TEXT DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  userinfo_code VARCHAR(100) DEFAULT NULL,
  userinfoblak_code VARCHAR(100) DEFAULT NULL,
  userinfoblak_edate DATETIME DEFAULT NULL,
  userinfoblak_type TEXT DEFAULT NULL,
  PRIMARY KEY (userinfoblak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_userlogininfo (
  userlogininfo_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  error_time DATETIME DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  userlogininfo_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (userlogininfo_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_usersend_api (
  usersend_api_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  usersend_api_apicode TEXT DEFAULT NULL,
  usersend_api_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (usersend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_usersend_apiconf (
  usersend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  usersend_apiconf_code VARCHAR(100) DEFAULT NULL,
  usersend_apiconf_op TEXT DEFAULT NULL,
  usersend_apiconf_term TEXT DEFAULT NULL,
  usersend_apiconf_type TEXT DEFAULT NULL,
  PRIMARY KEY (usersend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_usersend_bak (
  usersend_bak_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  userinfo_code VARCHAR(100) DEFAULT NULL,
  usersend_bak_code VARCHAR(100) DEFAULT NULL,
  usersend_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (usersend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_usersend_list (
  usersend_list_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  userinfo_code VARCHAR(100) DEFAULT NULL,
  usersend_api_apicode TEXT DEFAULT NULL,
  usersend_list_code VARCHAR(100) DEFAULT NULL,
  usersend_type TEXT DEFAULT NULL,
  PRIMARY KEY (usersend_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_usersend_listbak (
  usersend_listbak_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  usersend_listbak_code VARCHAR(100) DEFAULT NULL,
  PRIMARY KEY (usersend_listbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS um_usersend (
  usersend_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode TEXT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  memo TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  userinfo_code VARCHAR(100) DEFAULT NULL,
  userinfo_type INT DEFAULT NULL,
  usersend_code VARCHAR(100) DEFAULT NULL,
  usersend_data TEXT DEFAULT NULL,
  usersend_type TEXT DEFAULT NULL,
  PRIMARY KEY (usersend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS user_data_permission_rule (
  id BIGINT NOT NULL AUTO_INCREMENT,
  user_code VARCHAR(100) DEFAULT NULL,
  user_quality TEXT DEFAULT NULL,
  business_type TEXT DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  created_at DATETIME DEFAULT NULL,
  rule_json TEXT DEFAULT NULL,
  original_json TEXT DEFAULT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS data_permission_field (
  id BIGINT NOT NULL AUTO_INCREMENT,
  biz_type VARCHAR(100) DEFAULT NULL,
  field_code VARCHAR(100) DEFAULT NULL,
  field_name VARCHAR(100) DEFAULT NULL,
  db_column VARCHAR(100) DEFAULT NULL,
  op_type VARCHAR(100) DEFAULT NULL,
  tenant_code VARCHAR(100) DEFAULT NULL,
  create_at DATETIME DEFAULT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
