-- 455_recruit, 456_recruit

-- model RecChannelSend
CREATE TABLE IF NOT EXISTS rec_channel_send (
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channel_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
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

-- model RecChannelSendApi
CREATE TABLE IF NOT EXISTS rec_channel_send_api (
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_api_name VARCHAR(255) NULL,
  channelsend_api_type VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model RecChannelSendApiConf
CREATE TABLE IF NOT EXISTS rec_channel_send_api_conf (
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_apiconf_code VARCHAR(255) NULL,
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

-- model RecChannelSendBak
CREATE TABLE IF NOT EXISTS rec_channel_send_bak (
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channel_code VARCHAR(255) NULL,
  channelsend_bak_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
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

-- model RecChannelSendList
CREATE TABLE IF NOT EXISTS rec_channel_send_list (
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_state INT NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model RecChannelSendListBak
CREATE TABLE IF NOT EXISTS rec_channel_send_list_bak (
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_dir VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_state INT NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsendlistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model RecRecruit
CREATE TABLE IF NOT EXISTS rec_recruit (
  recruit_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode VARCHAR(255) NULL,
  area_code VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  recruit_code VARCHAR(255) NULL,
  recruit_content VARCHAR(255) NULL,
  recruit_edate DATETIME NULL,
  recruit_name VARCHAR(255) NULL,
  recruit_sdate DATETIME NULL,
  recruit_type VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (recruit_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model RecRecruitEnroll
CREATE TABLE IF NOT EXISTS rec_recruit_enroll (
  recruit_enroll_id INT NOT NULL AUTO_INCREMENT,
  area_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  recruit_auremark VARCHAR(255) NULL,
  recruit_code VARCHAR(255) NULL,
  recruit_enroll_code VARCHAR(255) NULL,
  recruit_name VARCHAR(255) NULL,
  recruit_ptype INT NULL,
  recruit_type VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (recruit_enroll_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model RecRecruitEnrollFile
CREATE TABLE IF NOT EXISTS rec_recruit_enroll_file (
  recruit_enrollfile_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode VARCHAR(255) NULL,
  auction_audit DATETIME NULL,
  auction_auremark VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_contact VARCHAR(255) NULL,
  member_contact_phone VARCHAR(255) NULL,
  member_contact_qq VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  recruit_code VARCHAR(255) NULL,
  recruit_enroll_code VARCHAR(255) NULL,
  recruit_enrollfile_code VARCHAR(255) NULL,
  recruit_enrollfile_input INT NULL,
  recruit_enrollfile_name VARCHAR(255) NULL,
  recruit_enrollfile_name1 VARCHAR(255) NULL,
  recruit_enrollfile_name2 VARCHAR(255) NULL,
  recruit_enrollfile_type VARCHAR(255) NULL,
  recruit_enrollfile_url VARCHAR(255) NULL,
  recruit_enrollfile_url1 VARCHAR(255) NULL,
  recruit_enrollfile_url2 VARCHAR(255) NULL,
  recruit_enrollfile_value DECIMAL(20,4) NULL,
  recruit_enrollfile_value1 DECIMAL(20,4) NULL,
  recruit_enrollfile_value2 DECIMAL(20,4) NULL,
  recruit_name VARCHAR(255) NULL,
  recruit_type VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  PRIMARY KEY (recruit_enrollfile_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model RecRecruitFile
CREATE TABLE IF NOT EXISTS rec_recruit_file (
  recruit_file_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  recruit_code VARCHAR(255) NULL,
  recruit_file_name VARCHAR(255) NULL,
  recruit_file_url VARCHAR(255) NULL,
  recruit_filecode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (recruit_file_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model RecRecruitGroup
CREATE TABLE IF NOT EXISTS rec_recruit_group (
  recruit_group_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode VARCHAR(255) NULL,
  area_code VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_opbillstate INT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  mschannel_code VARCHAR(255) NULL,
  mschannel_name VARCHAR(255) NULL,
  recruit_audit DATETIME NULL,
  recruit_auremark VARCHAR(255) NULL,
  recruit_group_arrdess VARCHAR(255) NULL,
  recruit_group_cert1no VARCHAR(255) NULL,
  recruit_group_cert1url VARCHAR(255) NULL,
  recruit_group_cert2no VARCHAR(255) NULL,
  recruit_group_cert2url VARCHAR(255) NULL,
  recruit_group_certno VARCHAR(255) NULL,
  recruit_group_certurl VARCHAR(255) NULL,
  recruit_group_code VARCHAR(255) NULL,
  recruit_group_edate DATETIME NULL,
  recruit_group_email VARCHAR(255) NULL,
  recruit_group_mem VARCHAR(255) NULL,
  recruit_group_msg INT NULL,
  recruit_group_name VARCHAR(255) NULL,
  recruit_group_orgin VARCHAR(255) NULL,
  recruit_group_phone VARCHAR(255) NULL,
  recruit_group_qstate INT NULL,
  recruit_group_sdate DATETIME NULL,
  recruit_group_type VARCHAR(255) NULL,
  recruit_ptype INT NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  PRIMARY KEY (recruit_group_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model RecRecruitOther
CREATE TABLE IF NOT EXISTS rec_recruit_other (
  recruit_other_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  recruit_code VARCHAR(255) NULL,
  recruit_other_code VARCHAR(255) NULL,
  recruit_other_name VARCHAR(255) NULL,
  recruit_other_value VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (recruit_other_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model RecRecruitPersonnel
CREATE TABLE IF NOT EXISTS rec_recruit_personnel (
  recruit_persionnel_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  recruit_code VARCHAR(255) NULL,
  recruit_persionnel_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (recruit_persionnel_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model RecRecruitServiceArea
CREATE TABLE IF NOT EXISTS rec_recruit_service_area (
  recruit_service_area_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  recruit_service_area_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (recruit_service_area_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model RecRecruitTeam
CREATE TABLE IF NOT EXISTS rec_recruit_team (
  recruit_team_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode VARCHAR(255) NULL,
  area_code VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  data_opbillstate INT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  mschannel_code VARCHAR(255) NULL,
  mschannel_name VARCHAR(255) NULL,
  recruit_audit DATETIME NULL,
  recruit_auremark VARCHAR(255) NULL,
  recruit_ptype INT NULL,
  recruit_team_arrdess VARCHAR(255) NULL,
  recruit_team_cert1url VARCHAR(255) NULL,
  recruit_team_cert2url VARCHAR(255) NULL,
  recruit_team_certurl VARCHAR(255) NULL,
  recruit_team_code VARCHAR(255) NULL,
  recruit_team_content VARCHAR(255) NULL,
  recruit_team_edate DATETIME NULL,
  recruit_team_email VARCHAR(255) NULL,
  recruit_team_mem VARCHAR(255) NULL,
  recruit_team_msg INT NULL,
  recruit_team_name VARCHAR(255) NULL,
  recruit_team_orgin VARCHAR(255) NULL,
  recruit_team_phone VARCHAR(255) NULL,
  recruit_team_qstate INT NULL,
  recruit_team_sdate DATETIME NULL,
  recruit_team_type VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  PRIMARY KEY (recruit_team_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model RecSupplier
CREATE TABLE IF NOT EXISTS rec_supplier (
  supplier_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  memo VARCHAR(255) NULL,
  supplier_black INT NULL,
  supplier_code VARCHAR(255) NULL,
  supplier_name VARCHAR(255) NULL,
  supplierlable_code VARCHAR(255) NULL,
  suppliersort_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (supplier_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model RecSupplierLable
CREATE TABLE IF NOT EXISTS rec_supplier_lable (
  supplierlable_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  supplierlable_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (supplierlable_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model RecSupplierSort
CREATE TABLE IF NOT EXISTS rec_supplier_sort (
  suppliersort_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  suppliersort_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (suppliersort_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model RecUserActivity
CREATE TABLE IF NOT EXISTS rec_user_activity (
  userinfo_activity_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode VARCHAR(255) NULL,
  bidding_enroll_count INT NULL,
  bidding_public_count INT NULL,
  data_state INT NULL,
  enuquiry_enroll_count INT NULL,
  enuquiry_public_count INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  recruir_enroll_count INT NULL,
  recruir_publish_count INT NULL,
  requirement_public_count INT NULL,
  tenant_code VARCHAR(255) NULL,
  userinfo_activity_code VARCHAR(255) NULL,
  userinfo_activity_count INT NULL,
  userinfo_code VARCHAR(255) NULL,
  PRIMARY KEY (userinfo_activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model UmUserInfo
CREATE TABLE IF NOT EXISTS um_user_info (
  userinfo_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  PRIMARY KEY (userinfo_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
