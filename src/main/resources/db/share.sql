-- share service tables (models in service/share/model); loaded at every start, re-runnable

-- model ShChannelsendApi
CREATE TABLE IF NOT EXISTS sh_channelsend_api (
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_type VARCHAR(255) NULL,
  data_flag VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShChannelsendApiconf
CREATE TABLE IF NOT EXISTS sh_channelsend_apiconf (
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_apiconf_code VARCHAR(255) NULL,
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_apiconf_op VARCHAR(255) NULL,
  channelsend_apiconf_term VARCHAR(255) NULL,
  channelsend_apiconf_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShChannelsendBak
CREATE TABLE IF NOT EXISTS sh_channelsend_bak (
  channel_code VARCHAR(255) NULL,
  channelsend_bak_code VARCHAR(255) NULL,
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShChannelsendListBak
CREATE TABLE IF NOT EXISTS sh_channelsend_list_bak (
  channel_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShChannelsendList
CREATE TABLE IF NOT EXISTS sh_channelsend_list (
  channel_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShChannelsend
CREATE TABLE IF NOT EXISTS sh_channelsend (
  channel_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShShparam
CREATE TABLE IF NOT EXISTS sh_shparam (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  shparam_code VARCHAR(255) NULL,
  shparam_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (shparam_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShShsettlCon
CREATE TABLE IF NOT EXISTS sh_shsettl_con (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  shsettl_con_code VARCHAR(255) NULL,
  shsettl_con_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (shsettl_con_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShShsettlList
CREATE TABLE IF NOT EXISTS sh_shsettl_list (
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_class VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_scode VARCHAR(255) NULL,
  member_sname VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  shsettl_code VARCHAR(255) NULL,
  shsettl_list_amt DECIMAL(20,4) NULL,
  shsettl_list_code VARCHAR(255) NULL,
  shsettl_list_id INT NOT NULL AUTO_INCREMENT,
  shsettl_list_level INT NULL,
  shsettl_name VARCHAR(255) NULL,
  shsettl_oplist_code VARCHAR(255) NULL,
  shsettl_oplist_op VARCHAR(255) NULL,
  shsettl_oplist_opamt DECIMAL(20,4) NULL,
  shsettl_oplist_opname VARCHAR(255) NULL,
  shsettl_oplist_opnum VARCHAR(255) NULL,
  shsettl_oplist_opremark VARCHAR(255) NULL,
  shsettl_rate DECIMAL(20,4) NULL,
  shsettl_taxrate DECIMAL(20,4) NULL,
  shsettl_type VARCHAR(255) NULL,
  status INT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (shsettl_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShShsettl
CREATE TABLE IF NOT EXISTS sh_shsettl (
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  shsettl_code VARCHAR(255) NULL,
  shsettl_end VARCHAR(255) NULL,
  shsettl_id INT NOT NULL AUTO_INCREMENT,
  shsettl_name VARCHAR(255) NULL,
  shsettl_rate DECIMAL(20,4) NULL,
  shsettl_rate1 DECIMAL(20,4) NULL,
  shsettl_rate2 DECIMAL(20,4) NULL,
  shsettl_rtype VARCHAR(255) NULL,
  shsettl_shtype VARCHAR(255) NULL,
  shsettl_sort INT NULL,
  shsettl_start VARCHAR(255) NULL,
  shsettl_stype VARCHAR(255) NULL,
  shsettl_svalue INT NULL,
  shsettl_target VARCHAR(255) NULL,
  shsettl_taxrate DECIMAL(20,4) NULL,
  shsettl_type VARCHAR(255) NULL,
  shsettl_url TEXT NULL,
  shsettl_url1 VARCHAR(255) NULL,
  shsettl_url2 VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (shsettl_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShShsettlOplist
CREATE TABLE IF NOT EXISTS sh_shsettl_oplist (
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_class VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  shsettl_code VARCHAR(255) NULL,
  shsettl_name VARCHAR(255) NULL,
  shsettl_oplist_code VARCHAR(255) NULL,
  shsettl_oplist_id INT NOT NULL AUTO_INCREMENT,
  shsettl_oplist_op VARCHAR(255) NULL,
  shsettl_oplist_opamt DECIMAL(20,4) NULL,
  shsettl_oplist_opname VARCHAR(255) NULL,
  shsettl_oplist_opnum VARCHAR(255) NULL,
  shsettl_oplist_opremark VARCHAR(255) NULL,
  shsettl_oplist_remark VARCHAR(255) NULL,
  shsettl_rate DECIMAL(20,4) NULL,
  shsettl_taxrate DECIMAL(20,4) NULL,
  shsettl_type VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (shsettl_oplist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShShsettlOpsku
CREATE TABLE IF NOT EXISTS sh_shsettl_opsku (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  shsettl_opsku_code VARCHAR(255) NULL,
  shsettl_opsku_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (shsettl_opsku_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShShsettlOrder
CREATE TABLE IF NOT EXISTS sh_shsettl_order (
  shsettl_order_id INT NOT NULL AUTO_INCREMENT,
  shsettl_order_code VARCHAR(255) NULL,
  shsettl_withdraw_code VARCHAR(255) NULL,
  shsettl_list_code VARCHAR(255) NULL,
  shsettl_oplist_code VARCHAR(255) NULL,
  shsettl_oplist_op VARCHAR(255) NULL,
  shsettl_list_amt DECIMAL(20,4) NULL,
  shsettl_oplist_opnum VARCHAR(255) NULL,
  shsettl_oplist_opname VARCHAR(255) NULL,
  shsettl_oplist_opamt DECIMAL(20,4) NULL,
  shsettl_oplist_opremark VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (shsettl_order_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShShsettlRatecon
CREATE TABLE IF NOT EXISTS sh_shsettl_ratecon (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  shsettl_code VARCHAR(255) NULL,
  shsettl_rate DECIMAL(20,4) NULL,
  shsettl_rate1 DECIMAL(20,4) NULL,
  shsettl_rate2 DECIMAL(20,4) NULL,
  shsettl_ratecon_code VARCHAR(255) NULL,
  shsettl_ratecon_id INT NOT NULL AUTO_INCREMENT,
  shsettl_ratecon_opcode VARCHAR(255) NULL,
  shsettl_ratecon_type INT NULL,
  shsettl_ratecon_uconf VARCHAR(255) NULL,
  shsettl_ratecon_utype INT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (shsettl_ratecon_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShShsettlRateconu
CREATE TABLE IF NOT EXISTS sh_shsettl_rateconu (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  shsettl_code VARCHAR(255) NULL,
  shsettl_rate DECIMAL(20,4) NULL,
  shsettl_rate1 DECIMAL(20,4) NULL,
  shsettl_rate2 DECIMAL(20,4) NULL,
  shsettl_ratecon_code VARCHAR(255) NULL,
  shsettl_rateconu_code VARCHAR(255) NULL,
  shsettl_rateconu_id INT NOT NULL AUTO_INCREMENT,
  shsettl_rateconu_opcode VARCHAR(255) NULL,
  shsettl_rateconu_type INT NULL,
  shsettl_rateconu_uconf VARCHAR(255) NULL,
  shsettl_rateconu_utype INT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (shsettl_rateconu_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShShsettlUratecon
CREATE TABLE IF NOT EXISTS sh_shsettl_uratecon (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  shsettl_code VARCHAR(255) NULL,
  shsettl_rate DECIMAL(20,4) NULL,
  shsettl_rate1 DECIMAL(20,4) NULL,
  shsettl_rate2 DECIMAL(20,4) NULL,
  shsettl_uratecon_code VARCHAR(255) NULL,
  shsettl_uratecon_id INT NOT NULL AUTO_INCREMENT,
  shsettl_uratecon_opcode VARCHAR(255) NULL,
  shsettl_uratecon_type INT NULL,
  shsettl_uratecon_uconf VARCHAR(255) NULL,
  shsettl_uratecon_utype INT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (shsettl_uratecon_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShShsettlUserLog
CREATE TABLE IF NOT EXISTS sh_shsettl_user_log (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  shsettl_code VARCHAR(255) NULL,
  shsettl_stype VARCHAR(255) NULL,
  shsettl_svalue INT NULL,
  shsettl_type VARCHAR(255) NULL,
  shsettl_user_date DATETIME NULL,
  shsettl_userlog_code VARCHAR(255) NULL,
  shsettl_userlog_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (shsettl_userlog_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShShsettlUser
CREATE TABLE IF NOT EXISTS sh_shsettl_user (
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_discode VARCHAR(255) NULL,
  member_disname VARCHAR(255) NULL,
  member_disparcode VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  shsettl_code VARCHAR(255) NULL,
  shsettl_name VARCHAR(255) NULL,
  shsettl_stype VARCHAR(255) NULL,
  shsettl_type VARCHAR(255) NULL,
  shsettl_user_code VARCHAR(255) NULL,
  shsettl_user_id INT NOT NULL AUTO_INCREMENT,
  shsettl_user_invite VARCHAR(255) NULL,
  shsettl_user_logo VARCHAR(255) NULL,
  shsettl_user_name VARCHAR(255) NULL,
  shsettl_user_phone VARCHAR(255) NULL,
  shsettl_user_pic VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (shsettl_user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ShShsettlWithdraw
CREATE TABLE IF NOT EXISTS sh_shsettl_withdraw (
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  customer_num VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_class VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  process_create DATETIME NULL,
  shsettl_code VARCHAR(255) NULL,
  shsettl_name VARCHAR(255) NULL,
  shsettl_withdraw_amt DECIMAL(20,4) NULL,
  shsettl_withdraw_code VARCHAR(255) NULL,
  shsettl_withdraw_id INT NOT NULL AUTO_INCREMENT,
  shsettl_withdraw_op VARCHAR(255) NULL,
  shsettl_withdraw_opamt DECIMAL(20,4) NULL,
  shsettl_withdraw_opname VARCHAR(255) NULL,
  shsettl_withdraw_opnum VARCHAR(255) NULL,
  shsettl_withdraw_opremark VARCHAR(255) NULL,
  shsettl_withdraw_type VARCHAR(255) NULL,
  shsettl_withdraw_url TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  PRIMARY KEY (shsettl_withdraw_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
