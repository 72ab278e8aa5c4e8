-- 321_fc: franchises (fc.*); loaded at every start, re-runnable

-- model com.talvibex.laser.service.fc.model.FcFranchi
CREATE TABLE IF NOT EXISTS fc_franchi (
	data_state INT NULL,
	franchi_code VARCHAR(128) NULL,
	franchi_id INT NOT NULL AUTO_INCREMENT,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (franchi_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.fc.model.FcFranchiNode
CREATE TABLE IF NOT EXISTS fc_franchi_node (
	data_state INT NULL,
	franchi_node_code VARCHAR(128) NULL,
	franchi_node_id INT NOT NULL AUTO_INCREMENT,
	franchi_node_type VARCHAR(128) NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (franchi_node_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.fc.model.FcFranchiNodegoods
CREATE TABLE IF NOT EXISTS fc_franchi_nodegoods (
	data_state INT NULL,
	franchi_node_code VARCHAR(128) NULL,
	franchi_nodegoods_code VARCHAR(128) NULL,
	franchi_nodegoods_id INT NOT NULL AUTO_INCREMENT,
	franchi_nodegoods_opcode VARCHAR(128) NULL,
	franchi_nodegoods_opname VARCHAR(128) NULL,
	franchi_nodegoods_type VARCHAR(128) NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (franchi_nodegoods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.fc.model.FcFranchiUser
CREATE TABLE IF NOT EXISTS fc_franchi_user (
	data_state INT NULL,
	franchi_user_code VARCHAR(128) NULL,
	franchi_user_id INT NOT NULL AUTO_INCREMENT,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (franchi_user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.fc.model.FcFranchiUsernode
CREATE TABLE IF NOT EXISTS fc_franchi_usernode (
	appmanage_icode VARCHAR(128) NULL,
	data_state INT NULL,
	franchi_code VARCHAR(128) NULL,
	franchi_name VARCHAR(128) NULL,
	franchi_node_code VARCHAR(128) NULL,
	franchi_node_name VARCHAR(128) NULL,
	franchi_nodegoods_code VARCHAR(128) NULL,
	franchi_nodegoods_opdes VARCHAR(128) NULL,
	franchi_nodegoods_opname VARCHAR(128) NULL,
	franchi_user_code VARCHAR(128) NULL,
	franchi_usernode_amt DECIMAL(20,4) NULL,
	franchi_usernode_code VARCHAR(128) NULL,
	franchi_usernode_id INT NOT NULL AUTO_INCREMENT,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (franchi_usernode_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.fc.model.FcInvestigateArea
CREATE TABLE IF NOT EXISTS fc_investigate_area (
	appmanage_icode VARCHAR(128) NULL,
	data_state INT NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	investigate_area_amt DECIMAL(20,4) NULL,
	investigate_area_code VARCHAR(128) NULL,
	investigate_area_data VARCHAR(128) NULL,
	investigate_area_id INT NOT NULL AUTO_INCREMENT,
	investigate_area_info TEXT NULL,
	investigate_area_name VARCHAR(128) NULL,
	investigate_feetemp_code VARCHAR(128) NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (investigate_area_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.fc.model.FcInvestigateFeetemp
CREATE TABLE IF NOT EXISTS fc_investigate_feetemp (
	appmanage_icode VARCHAR(128) NULL,
	data_state INT NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	investigate_feetemp_code VARCHAR(128) NULL,
	investigate_feetemp_id INT NOT NULL AUTO_INCREMENT,
	investigate_feetemp_name VARCHAR(128) NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (investigate_feetemp_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.fc.model.FcInvestigate
CREATE TABLE IF NOT EXISTS fc_investigate (
	data_state INT NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	investigate_code VARCHAR(128) NULL,
	investigate_id INT NOT NULL AUTO_INCREMENT,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	PRIMARY KEY (investigate_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.fc.model.FcTraintemEntry
CREATE TABLE IF NOT EXISTS fc_traintem_entry (
	traintem_entry_id INT NOT NULL AUTO_INCREMENT,
	traintem_code VARCHAR(128) NULL,
	traintem_entry_code VARCHAR(128) NULL,
	traintem_entry_name VARCHAR(128) NULL,
	traintem_entry_type VARCHAR(128) NULL,
	traintem_entry_url TEXT NULL,
	traintem_entry_url1 VARCHAR(128) NULL,
	traintem_entry_url2 VARCHAR(128) NULL,
	investigate_area_code VARCHAR(128) NULL,
	traintem_entry_amt DECIMAL(20,4) NULL,
	traintem_entry_start INT NULL,
	traintem_entry_end INT NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	data_state INT NULL,
	appmanage_icode VARCHAR(128) NULL,
	tenant_code VARCHAR(128) NULL,
	traintem_entry_info TEXT NULL,
	PRIMARY KEY (traintem_entry_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.fc.model.FcTraintem
CREATE TABLE IF NOT EXISTS fc_traintem (
	appmanage_icode VARCHAR(128) NULL,
	data_state INT NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	traintem_code VARCHAR(128) NULL,
	traintem_end INT NULL,
	traintem_id INT NOT NULL AUTO_INCREMENT,
	traintem_info TEXT NULL,
	traintem_name VARCHAR(128) NULL,
	traintem_start INT NULL,
	traintem_type VARCHAR(128) NULL,
	PRIMARY KEY (traintem_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.fc.model.FcTrainuserEntry
CREATE TABLE IF NOT EXISTS fc_trainuser_entry (
	data_state INT NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	trainuser_code VARCHAR(128) NULL,
	trainuser_entry_code VARCHAR(128) NULL,
	trainuser_entry_id INT NOT NULL AUTO_INCREMENT,
	PRIMARY KEY (trainuser_entry_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model com.talvibex.laser.service.fc.model.FcTrainuser
CREATE TABLE IF NOT EXISTS fc_trainuser (
	appmanage_icode VARCHAR(128) NULL,
	data_state INT NULL,
	gmt_create DATETIME NULL,
	gmt_modified DATETIME NULL,
	member_bcode VARCHAR(128) NULL,
	member_bname VARCHAR(128) NULL,
	member_code VARCHAR(128) NULL,
	member_name VARCHAR(128) NULL,
	member_phone VARCHAR(128) NULL,
	memo TEXT NULL,
	tenant_code VARCHAR(128) NULL,
	traintem_code VARCHAR(128) NULL,
	traintem_name VARCHAR(128) NULL,
	trainuser_aamt DECIMAL(20,4) NULL,
	trainuser_amt DECIMAL(20,4) NULL,
	trainuser_code VARCHAR(128) NULL,
	trainuser_id INT NOT NULL AUTO_INCREMENT,
	trainuser_memo TEXT NULL,
	PRIMARY KEY (trainuser_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
