-- 393_organize, 394_organize, 395_organize: organisations (companies, departments and their dealers, employees,
-- groups, positions, channel-send records, apis and conditions); loaded at every start, re-runnable

-- model OrgChannelsend
CREATE TABLE IF NOT EXISTS org_channelsend (
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channel_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (channelsend_id),
  KEY idx_org_channelsend_code (tenant_code, channelsend_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model OrgChannelsendApi
CREATE TABLE IF NOT EXISTS org_channelsend_api (
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  data_flag VARCHAR(255) NULL,
  channelsend_api_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (channelsend_api_id),
  KEY idx_org_channelsend_api_code (tenant_code, channelsend_api_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model OrgChannelsendApiconf
CREATE TABLE IF NOT EXISTS org_channelsend_apiconf (
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_apiconf_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_apiconf_term VARCHAR(255) NULL,
  channelsend_apiconf_type VARCHAR(255) NULL,
  channelsend_apiconf_op VARCHAR(255) NULL,
  channelsend_api_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (channelsend_apiconf_id),
  KEY idx_org_channelsend_apiconf_code (tenant_code, channelsend_apiconf_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model OrgChannelsendBak
CREATE TABLE IF NOT EXISTS org_channelsend_bak (
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_bak_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channel_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (channelsend_bak_id),
  KEY idx_org_channelsend_bak_code (tenant_code, channelsend_bak_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model OrgChannelsendList
CREATE TABLE IF NOT EXISTS org_channelsend_list (
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  member_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  PRIMARY KEY (channelsendlist_id),
  KEY idx_org_channelsend_list_code (tenant_code, channelsendlist_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model OrgChannelsendListBak
CREATE TABLE IF NOT EXISTS org_channelsend_list_bak (
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  channelsendlist_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  member_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  PRIMARY KEY (channelsendlistbak_id),
  KEY idx_org_channelsend_list_bak_code (tenant_code, channelsendlist_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model OrgCompany
CREATE TABLE IF NOT EXISTS org_company (
  company_id INT NOT NULL AUTO_INCREMENT,
  company_code VARCHAR(255) NULL,
  company_shortcode VARCHAR(255) NULL,
  company_type VARCHAR(255) NULL,
  company_orgin VARCHAR(255) NULL,
  company_pcode VARCHAR(255) NULL,
  company_ocode VARCHAR(255) NULL,
  company_pname VARCHAR(255) NULL,
  company_name VARCHAR(255) NULL,
  company_shortname VARCHAR(255) NULL,
  company_cards VARCHAR(255) NULL,
  company_license VARCHAR(255) NULL,
  company_contacts VARCHAR(255) NULL,
  company_contacts_phone VARCHAR(255) NULL,
  company_legal VARCHAR(255) NULL,
  company_tel VARCHAR(255) NULL,
  company_address VARCHAR(255) NULL,
  company_email VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  userinfo_sort VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  company_ident_type VARCHAR(255) NULL,
  company_ident_no VARCHAR(255) NULL,
  company_tel_ident_type VARCHAR(255) NULL,
  company_tel_ident_no VARCHAR(255) NULL,
  company_legal_ident_type VARCHAR(255) NULL,
  company_legal_ident_no VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (company_id),
  KEY idx_org_company_code (tenant_code, company_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model OrgDepart
CREATE TABLE IF NOT EXISTS org_depart (
  depart_id INT NOT NULL AUTO_INCREMENT,
  depart_code VARCHAR(255) NULL,
  depart_ocode VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  depart_shortcode VARCHAR(255) NULL,
  depart_name VARCHAR(255) NULL,
  depart_shortname VARCHAR(255) NULL,
  depart_pcode VARCHAR(255) NULL,
  depart_pname VARCHAR(255) NULL,
  depart_orgin VARCHAR(255) NULL,
  depart_contacts VARCHAR(255) NULL,
  depart_contacts_phone VARCHAR(255) NULL,
  depart_tel VARCHAR(255) NULL,
  depart_address VARCHAR(255) NULL,
  depart_email VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  userinfo_sort VARCHAR(255) NULL,
  company_name VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  dealer_channel VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (depart_id),
  KEY idx_org_depart_code (tenant_code, depart_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model OrgDepartYigo
CREATE TABLE IF NOT EXISTS org_depart_yigo (
  depart_id INT NOT NULL AUTO_INCREMENT,
  depart_code VARCHAR(255) NULL,
  depart_name VARCHAR(255) NULL,
  depart_pcode VARCHAR(255) NULL,
  depart_pname VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (depart_id),
  KEY idx_org_depart_yigo_code (tenant_code, depart_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model OrgDepartdealer
CREATE TABLE IF NOT EXISTS org_departdealer (
  departdealer_id INT NOT NULL AUTO_INCREMENT,
  departdealer_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  depart_code VARCHAR(255) NULL,
  dealer_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (departdealer_id),
  KEY idx_org_departdealer_code (tenant_code, departdealer_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model OrgDepartemp
CREATE TABLE IF NOT EXISTS org_departemp (
  departemp_id INT NOT NULL AUTO_INCREMENT,
  departemp_code VARCHAR(255) NULL,
  depart_code VARCHAR(255) NULL,
  depart_name VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  employee_code VARCHAR(255) NULL,
  user_pwsswd VARCHAR(255) NULL,
  employee_name VARCHAR(255) NULL,
  position_code VARCHAR(255) NULL,
  position_name VARCHAR(255) NULL,
  org_usercode VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  position_sort VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (departemp_id),
  KEY idx_org_departemp_code (tenant_code, departemp_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model OrgEmployee
CREATE TABLE IF NOT EXISTS org_employee (
  employee_id INT NOT NULL AUTO_INCREMENT,
  employee_code VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  company_shortname VARCHAR(255) NULL,
  employee_shortcode VARCHAR(255) NULL,
  employee_name VARCHAR(255) NULL,
  employee_shortname VARCHAR(255) NULL,
  employee_orgin VARCHAR(255) NULL,
  employee_dp VARCHAR(255) NULL,
  employee_gdp VARCHAR(255) NULL,
  employee_role VARCHAR(255) NULL,
  employee_ocode VARCHAR(255) NULL,
  employee_level VARCHAR(255) NULL,
  employee_phone VARCHAR(255) NULL,
  employee_tel VARCHAR(255) NULL,
  employee_address VARCHAR(255) NULL,
  employee_email VARCHAR(255) NULL,
  position_code VARCHAR(255) NULL,
  position_name VARCHAR(255) NULL,
  org_usercode VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  user_pwsswd VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  phone_status VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  employee_card_type VARCHAR(255) NULL,
  employee_card_num VARCHAR(255) NULL,
  business_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (employee_id),
  KEY idx_org_employee_code (tenant_code, employee_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model OrgEmployeeau
CREATE TABLE IF NOT EXISTS org_employeeau (
  employeeau_id INT NOT NULL AUTO_INCREMENT,
  employeeau_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (employeeau_id),
  KEY idx_org_employeeau_code (tenant_code, employeeau_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model OrgGroup
CREATE TABLE IF NOT EXISTS org_group (
  group_id INT NOT NULL AUTO_INCREMENT,
  group_code VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  group_shortcode VARCHAR(255) NULL,
  group_name VARCHAR(255) NULL,
  group_ocode VARCHAR(255) NULL,
  group_shortname VARCHAR(255) NULL,
  group_orgin VARCHAR(255) NULL,
  group_pcode VARCHAR(255) NULL,
  group_pname VARCHAR(255) NULL,
  group_contacts VARCHAR(255) NULL,
  group_contacts_phone VARCHAR(255) NULL,
  group_tel VARCHAR(255) NULL,
  group_address VARCHAR(255) NULL,
  group_email VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (group_id),
  KEY idx_org_group_code (tenant_code, group_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model OrgGroupemp
CREATE TABLE IF NOT EXISTS org_groupemp (
  groupemp_id INT NOT NULL AUTO_INCREMENT,
  groupemp_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  org_usercode VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  group_code VARCHAR(255) NULL,
  employee_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (groupemp_id),
  KEY idx_org_groupemp_code (tenant_code, groupemp_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model OrgPosition
CREATE TABLE IF NOT EXISTS org_position (
  position_id INT NOT NULL AUTO_INCREMENT,
  position_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  role_code VARCHAR(255) NULL,
  position_type VARCHAR(255) NULL,
  position_name VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  company_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (position_id),
  KEY idx_org_position_code (tenant_code, position_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE org_position ADD COLUMN IF NOT EXISTS position_shortcode TEXT NULL;
