-- infuencer service tables (models in service/infuencer/model); loaded at every start, re-runnable

-- model InfChannelsendApi
CREATE TABLE IF NOT EXISTS inf_channelsend_api (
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

-- model InfChannelsendApiconf
CREATE TABLE IF NOT EXISTS inf_channelsend_apiconf (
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

-- model InfChannelsendBak
CREATE TABLE IF NOT EXISTS inf_channelsend_bak (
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

-- model InfChannelsend
CREATE TABLE IF NOT EXISTS inf_channelsend (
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

-- model InfChannelsendlist
CREATE TABLE IF NOT EXISTS inf_channelsendlist (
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

-- model InfChannelsendlistbak
CREATE TABLE IF NOT EXISTS inf_channelsendlistbak (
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

-- model InfInfuencerDis
CREATE TABLE IF NOT EXISTS inf_infuencer_dis (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  infuencer_dis_code VARCHAR(255) NULL,
  infuencer_dis_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (infuencer_dis_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InfInfuencerGoods
CREATE TABLE IF NOT EXISTS inf_infuencer_goods (
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  infuencer_goods_code VARCHAR(255) NULL,
  infuencer_goods_ecode VARCHAR(255) NULL,
  infuencer_goods_ecode1 VARCHAR(255) NULL,
  infuencer_goods_id INT NOT NULL AUTO_INCREMENT,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (infuencer_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InfInfuencer
CREATE TABLE IF NOT EXISTS inf_infuencer (
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  goods_class VARCHAR(255) NULL,
  infuencer_code VARCHAR(255) NULL,
  infuencer_ecode VARCHAR(255) NULL,
  infuencer_end DATETIME NULL,
  infuencer_id INT NOT NULL AUTO_INCREMENT,
  infuencer_infname VARCHAR(255) NULL,
  infuencer_name VARCHAR(255) NULL,
  infuencer_show INT NULL,
  infuencer_start DATETIME NULL,
  infuencer_url TEXT NULL,
  infuencer_url1 VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (infuencer_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model InfInfuencerRply
CREATE TABLE IF NOT EXISTS inf_infuencer_rply (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  infuencer_code VARCHAR(255) NULL,
  infuencer_rply_code VARCHAR(255) NULL,
  infuencer_rply_ecode VARCHAR(255) NULL,
  infuencer_rply_id INT NOT NULL AUTO_INCREMENT,
  infuencer_rply_url TEXT NULL,
  infuencer_rply_url1 VARCHAR(255) NULL,
  infuencer_rply_url2 VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (infuencer_rply_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
