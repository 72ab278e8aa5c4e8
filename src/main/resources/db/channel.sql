-- 184_channel: message channels and embedded MQ brokers (channelService, mqService);
-- loaded at every start, re-runnable

-- 管道 (model McChannel)
CREATE TABLE IF NOT EXISTS mc_channel (
  channel_id INT NOT NULL AUTO_INCREMENT,
  channel_name VARCHAR(255) NULL,
  channel_url VARCHAR(255) NULL,
  channel_clentid VARCHAR(255) NULL,
  channel_mqappkey VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (channel_id),
  KEY idx_mc_channel_1 (channel_clentid),
  KEY idx_mc_channel_2 (appmanage_icode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 管道明细 (model McChannelList)
CREATE TABLE IF NOT EXISTS mc_channel_list (
  channel_list_id INT NOT NULL AUTO_INCREMENT,
  channel_clentid VARCHAR(255) NULL,
  channel_list_name VARCHAR(255) NULL,
  channel_list_type VARCHAR(255) NULL,
  channel_list_mestype VARCHAR(255) NULL,
  channel_list_istran INT NULL,
  channel_list_ackmode INT NULL,
  channel_list_delmode INT NULL,
  channel_list_isreptran INT NULL,
  channel_list_repackmode INT NULL,
  channel_list_repdelmode INT NULL,
  channel_list_mesname VARCHAR(255) NULL,
  channel_list_repmesname VARCHAR(255) NULL,
  channel_list_reptype INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  channel_list_icode VARCHAR(255) NULL,
  channel_list_corepoolsize INT NULL,
  channel_list_maximumpoolsize INT NULL,
  channel_list_keepalivetime INT NULL,
  channel_list_mesparam TEXT NULL,
  channel_list_repmesparam TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channel_list_id),
  KEY idx_mc_channel_list_1 (channel_clentid),
  KEY idx_mc_channel_list_2 (channel_list_icode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- MQ服务 (model McMqserver)
CREATE TABLE IF NOT EXISTS mc_mqserver (
  mqserver_id INT NOT NULL AUTO_INCREMENT,
  mqserver_url VARCHAR(255) NULL,
  mqserver_name VARCHAR(255) NULL,
  mqserver_per INT NULL,
  mqserver_userjmx INT NULL,
  mqserver_connectport INT NULL,
  mqserver_createcon INT NULL,
  mqserver_createmb INT NULL,
  mqserver_remark TEXT NULL,
  appmanage_icode VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  appmanage_appkey VARCHAR(255) NULL,
  mqserver_conparam TEXT NULL,
  mqserver_brokerconfig TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (mqserver_id),
  KEY idx_mc_mqserver_1 (appmanage_appkey),
  KEY idx_mc_mqserver_2 (appmanage_icode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
