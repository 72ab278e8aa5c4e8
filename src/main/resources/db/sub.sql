-- sub service tables (models in service/sub/model); loaded at every start, re-runnable

-- model SubChannelsendApi
CREATE TABLE IF NOT EXISTS sub_channelsend_api (
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_name VARCHAR(255) NULL,
  channelsend_api_type VARCHAR(255) NULL,
  data_calltype VARCHAR(255) NULL,
  data_callver VARCHAR(255) NULL,
  data_com VARCHAR(255) NULL,
  data_flag VARCHAR(255) NULL,
  data_param TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model SubChannelsendApiconf
CREATE TABLE IF NOT EXISTS sub_channelsend_apiconf (
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_apiconf_code VARCHAR(255) NULL,
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_apiconf_name VARCHAR(255) NULL,
  channelsend_apiconf_op VARCHAR(255) NULL,
  channelsend_apiconf_term VARCHAR(255) NULL,
  channelsend_apiconf_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model SubChannelsendBak
CREATE TABLE IF NOT EXISTS sub_channelsend_bak (
  channel_code VARCHAR(255) NULL,
  channelsend_bak_code VARCHAR(255) NULL,
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  channelsend_state INT NULL,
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

-- model SubChannelsend
CREATE TABLE IF NOT EXISTS sub_channelsend (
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

-- model SubChannelsendlist
CREATE TABLE IF NOT EXISTS sub_channelsendlist (
  channel_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  channelsend_state INT NULL,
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

-- model SubChannelsendlistbak
CREATE TABLE IF NOT EXISTS sub_channelsendlistbak (
  channel_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  channelsend_state INT NULL,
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

-- model SubStitle
CREATE TABLE IF NOT EXISTS sub_stitle (
  data_calltype VARCHAR(255) NULL,
  data_callurl TEXT NULL,
  data_callver VARCHAR(255) NULL,
  data_com VARCHAR(255) NULL,
  data_flag VARCHAR(255) NULL,
  data_param TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  stitle_code VARCHAR(255) NULL,
  stitle_context VARCHAR(255) NULL,
  stitle_desc VARCHAR(255) NULL,
  stitle_id INT NOT NULL AUTO_INCREMENT,
  stitle_remark VARCHAR(255) NULL,
  stitle_sort INT NULL,
  stitle_title VARCHAR(255) NULL,
  stitle_type INT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (stitle_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model SubStool
CREATE TABLE IF NOT EXISTS sub_stool (
  data_calltype VARCHAR(255) NULL,
  data_callurl TEXT NULL,
  data_callver VARCHAR(255) NULL,
  data_com VARCHAR(255) NULL,
  data_flag VARCHAR(255) NULL,
  data_param TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  stool_code VARCHAR(255) NULL,
  stool_desc VARCHAR(255) NULL,
  stool_id INT NOT NULL AUTO_INCREMENT,
  stool_remark VARCHAR(255) NULL,
  stool_sort INT NULL,
  stool_type INT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (stool_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model SubUsersubList
CREATE TABLE IF NOT EXISTS sub_usersub_list (
  usersub_list_id INT NOT NULL AUTO_INCREMENT,
  usersub_list_code VARCHAR(255) NULL,
  usersub_list_remark VARCHAR(255) NULL,
  usersub_list_msg VARCHAR(255) NULL,
  usersub_code VARCHAR(255) NULL,
  usersub_remark VARCHAR(255) NULL,
  stitle_desc VARCHAR(255) NULL,
  stitle_type INT NULL,
  stitle_sort INT NULL,
  stitle_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  usersub_conf VARCHAR(255) NULL,
  usersub_list_url TEXT NULL,
  usersub_list_url2 VARCHAR(255) NULL,
  usersub_list_title VARCHAR(255) NULL,
  stool_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  usersub_list_context VARCHAR(255) NULL,
  PRIMARY KEY (usersub_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model SubUsersub
CREATE TABLE IF NOT EXISTS sub_usersub (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  stitle_code VARCHAR(255) NULL,
  stitle_desc VARCHAR(255) NULL,
  stitle_sort INT NULL,
  stitle_type INT NULL,
  stool_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  usersub_add VARCHAR(255) NULL,
  usersub_code VARCHAR(255) NULL,
  usersub_con VARCHAR(255) NULL,
  usersub_conf VARCHAR(255) NULL,
  usersub_id INT NOT NULL AUTO_INCREMENT,
  usersub_remark VARCHAR(255) NULL,
  usersub_title VARCHAR(255) NULL,
  PRIMARY KEY (usersub_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model SunChannelsend
CREATE TABLE IF NOT EXISTS sun_channelsend (
  channel_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_opcode1 VARCHAR(255) NULL,
  channelsend_opcode2 VARCHAR(255) NULL,
  channelsend_opremark VARCHAR(255) NULL,
  channelsend_state INT NULL,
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
