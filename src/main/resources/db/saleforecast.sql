-- tables of the saleforecast mappers (one per model; columns its properties)

-- model saleforecast.model.StChannelsend
CREATE TABLE IF NOT EXISTS st_channelsend (
  channelsend_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model saleforecast.model.StChannelsendApi
CREATE TABLE IF NOT EXISTS st_channelsend_api (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_api_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_type VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model saleforecast.model.StChannelsendApiconf
CREATE TABLE IF NOT EXISTS st_channelsend_apiconf (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_api_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_apiconf_term TEXT NULL,
  channelsend_apiconf_type VARCHAR(255) NULL,
  channelsend_apiconf_op VARCHAR(255) NULL,
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model saleforecast.model.StChannelsendBak
CREATE TABLE IF NOT EXISTS st_channelsend_bak (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_bak_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_type VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model saleforecast.model.StChannelsendlist
CREATE TABLE IF NOT EXISTS st_channelsendlist (
  channelsendlist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsendlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model saleforecast.model.StChannelsendlistbak
CREATE TABLE IF NOT EXISTS st_channelsendlistbak (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsendlist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model saleforecast.model.StSalefeecon
CREATE TABLE IF NOT EXISTS st_salefeecon (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  salefeecon_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  salefeecon_month_numf DECIMAL(20,4) NULL,
  salefeecon_month_numa DECIMAL(20,4) NULL,
  salefeecon_nums DECIMAL(20,4) NULL,
  salefeecon_numu DECIMAL(20,4) NULL,
  salefeecon_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (salefeecon_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model saleforecast.model.StSalefeeconList
CREATE TABLE IF NOT EXISTS st_salefeecon_list (
  salefeecon_list_pcode VARCHAR(255) NULL,
  salefeecon_weight DECIMAL(20,4) NULL,
  salefeecon_numf DECIMAL(20,4) NULL,
  salefeecon_numa DECIMAL(20,4) NULL,
  salefeecon_nums DECIMAL(20,4) NULL,
  salefeecon_numu DECIMAL(20,4) NULL,
  depart_code VARCHAR(255) NULL,
  salefeecon_list_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  company_shortname VARCHAR(255) NULL,
  depart_name VARCHAR(255) NULL,
  salefeecon_code VARCHAR(255) NULL,
  salefeecon_upro VARCHAR(255) NULL,
  salefeecon_type VARCHAR(255) NULL,
  salefeecon_renum DECIMAL(20,4) NULL,
  salefeecon_list_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (salefeecon_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model saleforecast.model.StSalefeeplan
CREATE TABLE IF NOT EXISTS st_salefeeplan (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  salefeeplan_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  salefeeplan_id INT NOT NULL AUTO_INCREMENT,
  salefeecon_start DATETIME NULL,
  salefeecon_end DATETIME NULL,
  salefeecon_numu DECIMAL(20,4) NULL,
  salequota_code VARCHAR(255) NULL,
  salefeecon_code VARCHAR(255) NULL,
  salefeecon_list_code VARCHAR(255) NULL,
  salefeecon_list_pcode VARCHAR(255) NULL,
  salefeecon_upro VARCHAR(255) NULL,
  salefeecon_type VARCHAR(255) NULL,
  salefeecon_numa DECIMAL(20,4) NULL,
  salefeecon_nums DECIMAL(20,4) NULL,
  salefeecon_renum DECIMAL(20,4) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  company_shortname VARCHAR(255) NULL,
  depart_code VARCHAR(255) NULL,
  depart_name VARCHAR(255) NULL,
  PRIMARY KEY (salefeeplan_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model saleforecast.model.StSaleforecast
CREATE TABLE IF NOT EXISTS st_saleforecast (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  saleforecast_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  saleforecast_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (saleforecast_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model saleforecast.model.StSaleforecastList
CREATE TABLE IF NOT EXISTS st_saleforecast_list (
  saleforecast_list_id INT NOT NULL AUTO_INCREMENT,
  saleforecast_list_code VARCHAR(255) NULL,
  saleforecast_code VARCHAR(255) NULL,
  saleforecast_list_name VARCHAR(255) NULL,
  saleforecast_list_des TEXT NULL,
  saleforecast_list_type VARCHAR(255) NULL,
  saleforecast_list_start DATETIME NULL,
  saleforecast_list_end DATETIME NULL,
  goods_class VARCHAR(255) NULL,
  saleforecast_num DECIMAL(20,4) NULL,
  saleforecast_money DECIMAL(20,4) NULL,
  partsname_numunit VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (saleforecast_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model saleforecast.model.StSaleminnum
CREATE TABLE IF NOT EXISTS st_saleminnum (
  saleminnum_weight INT NULL,
  saleminnum_end DATETIME NULL,
  saleminnum_start DATETIME NULL,
  data_state INT NULL,
  saleminnum_upro VARCHAR(255) NULL,
  saleminnum_uprovalue TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  saleminnum_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  saleminnum_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (saleminnum_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model saleforecast.model.StSalequota
CREATE TABLE IF NOT EXISTS st_salequota (
  salequota_weight INT NULL,
  salequota_sort VARCHAR(255) NULL,
  salequota_code VARCHAR(255) NULL,
  salequota_start DATETIME NULL,
  salequota_end DATETIME NULL,
  salequota_numu DECIMAL(20,4) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  data_state INT NULL,
  channel_code VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  range_code VARCHAR(255) NULL,
  salequota_upro VARCHAR(255) NULL,
  salequota_type VARCHAR(255) NULL,
  salequota_spro VARCHAR(255) NULL,
  salequota_numa DECIMAL(20,4) NULL,
  salequota_nums DECIMAL(20,4) NULL,
  salequota_sprovalue TEXT NULL,
  salequota_id INT NOT NULL AUTO_INCREMENT,
  salequota_numtype VARCHAR(255) NULL,
  salequota_uprovalue TEXT NULL,
  channel_name VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  company_shortname VARCHAR(255) NULL,
  depart_code VARCHAR(255) NULL,
  depart_name VARCHAR(255) NULL,
  PRIMARY KEY (salequota_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model saleforecast.model.StSalequotaList
CREATE TABLE IF NOT EXISTS st_salequota_list (
  salequota_weight INT NULL,
  salequota_sprovalue TEXT NULL,
  salequota_code VARCHAR(255) NULL,
  salequota_uprovalue TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  salequota_list_num DECIMAL(20,4) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  salequota_list_code VARCHAR(255) NULL,
  salequota_value TEXT NULL,
  salequota_list_id INT NOT NULL AUTO_INCREMENT,
  salequota_numu DECIMAL(20,4) NULL,
  salequota_numa DECIMAL(20,4) NULL,
  salequota_nums DECIMAL(20,4) NULL,
  salequota_numtype VARCHAR(255) NULL,
  goods_camount DECIMAL(20,4) NULL,
  salequota_list_opno2 VARCHAR(255) NULL,
  salequota_list_opno VARCHAR(255) NULL,
  salequota_list_opno1 VARCHAR(255) NULL,
  salequota_list_opuser VARCHAR(255) NULL,
  salequota_list_opuserinfo VARCHAR(255) NULL,
  salequota_list_money DECIMAL(20,4) NULL,
  PRIMARY KEY (salequota_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model saleforecast.model.StSalequotaSserlist
CREATE TABLE IF NOT EXISTS st_salequota_sserlist (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  salequota_userlist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  salequota_userlist_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (salequota_userlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model saleforecast.model.StSalequotaUserlist
CREATE TABLE IF NOT EXISTS st_salequota_userlist (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  salequota_userlist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  salequota_list_code VARCHAR(255) NULL,
  salequota_list_num DECIMAL(20,4) NULL,
  salequota_list_opno VARCHAR(255) NULL,
  salequota_list_opno1 VARCHAR(255) NULL,
  salequota_list_opno2 VARCHAR(255) NULL,
  salequota_userlist_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (salequota_userlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
