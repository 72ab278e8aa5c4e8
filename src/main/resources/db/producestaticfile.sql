-- tables of the producestaticfile services (438_producestaticfile, 439_service), one per model: columns are its properties in snake_case

CREATE TABLE IF NOT EXISTS `pfs_htmlcont_bak` (
  `htmlcont_bak_id` INT NOT NULL AUTO_INCREMENT,
  `data_state` INT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `htmlcont_code` VARCHAR(255) NULL,
  `htmlrelease_code` VARCHAR(255) NULL,
  PRIMARY KEY (`htmlcont_bak_id`)
);

CREATE TABLE IF NOT EXISTS `pfs_htmlcont` (
  `htmlcont_id` INT NOT NULL AUTO_INCREMENT,
  `htmlcont_code` VARCHAR(255) NULL,
  `tenant_code` VARCHAR(255) NULL,
  `data_state` INT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `htmldata_code` VARCHAR(255) NULL,
  `menu_code` VARCHAR(255) NULL,
  `htmldata_menu` TEXT NULL,
  `htmlcont_opparam` TEXT NULL,
  `htmldata_menutype` TEXT NULL,
  `htmldata_filename` TEXT NULL,
  `htmldata_filepath` TEXT NULL,
  PRIMARY KEY (`htmlcont_id`)
);

CREATE TABLE IF NOT EXISTS `pfs_htmldata` (
  `htmldata_id` INT NOT NULL AUTO_INCREMENT,
  `htmldata_code` VARCHAR(255) NULL,
  `htmldata_type` VARCHAR(255) NULL,
  `htmldata_repolicy` TEXT NULL,
  `data_state` INT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `tenant_code` VARCHAR(255) NULL,
  PRIMARY KEY (`htmldata_id`)
);

CREATE TABLE IF NOT EXISTS `pfs_htmlrelease_bak` (
  `htmlrelease_bak_id` INT NOT NULL AUTO_INCREMENT,
  `data_state` INT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `htmlrelease_code` VARCHAR(255) NULL,
  PRIMARY KEY (`htmlrelease_bak_id`)
);

CREATE TABLE IF NOT EXISTS `pfs_htmlrelease` (
  `htmlrelease_id` INT NOT NULL AUTO_INCREMENT,
  `htmlrelease_code` VARCHAR(255) NULL,
  `tenant_code` VARCHAR(255) NULL,
  `data_state` INT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `htmldata_menu` TEXT NULL,
  `htmlcont_opparam` TEXT NULL,
  `model_code` VARCHAR(255) NULL,
  `htmldata_filename` TEXT NULL,
  `htmldata_filepath` TEXT NULL,
  `htmlrelease_menustr` TEXT NULL,
  `htmldata_type` VARCHAR(255) NULL,
  `htmldata_code` VARCHAR(255) NULL,
  `menu_code` VARCHAR(255) NULL,
  `menu_type` INT NULL,
  `htmlcont_code` VARCHAR(255) NULL,
  PRIMARY KEY (`htmlrelease_id`)
);

CREATE TABLE IF NOT EXISTS `pfs_htmltag` (
  `htmltag_id` INT NOT NULL AUTO_INCREMENT,
  `data_state` INT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `htmltag_code` VARCHAR(255) NULL,
  `tenant_code` VARCHAR(255) NULL,
  `htmltag_dataconf` TEXT NULL,
  `htmltag_com` TEXT NULL,
  `htmltag_type` INT NULL,
  `htmltag_model` TEXT NULL,
  PRIMARY KEY (`htmltag_id`)
);

CREATE TABLE IF NOT EXISTS `pfs_memmodel_tag` (
  `memmodel_tag_id` INT NOT NULL AUTO_INCREMENT,
  `data_state` INT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `memmodel_tag_code` VARCHAR(255) NULL,
  `member_code` VARCHAR(255) NULL,
  `model_code` VARCHAR(255) NULL,
  `tenant_code` VARCHAR(255) NULL,
  `mmodel_code` VARCHAR(255) NULL,
  `member_name` VARCHAR(255) NULL,
  `model_tag_value` TEXT NULL,
  PRIMARY KEY (`memmodel_tag_id`)
);

CREATE TABLE IF NOT EXISTS `pfs_memmodel_tagvalue` (
  `memmodel_tagvalue_id` INT NOT NULL AUTO_INCREMENT,
  `data_state` INT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `memmodel_tagvalue_code` VARCHAR(255) NULL,
  `member_code` VARCHAR(255) NULL,
  `tenant_code` VARCHAR(255) NULL,
  `model_code` VARCHAR(255) NULL,
  `memmodel_tag_code` VARCHAR(255) NULL,
  `mmodel_code` VARCHAR(255) NULL,
  `member_name` VARCHAR(255) NULL,
  PRIMARY KEY (`memmodel_tagvalue_id`)
);

CREATE TABLE IF NOT EXISTS `pfs_mmodel` (
  `mmodel_id` INT NOT NULL AUTO_INCREMENT,
  `mmodel_code` VARCHAR(255) NULL,
  `mmodel_model` INT NULL,
  `mmodel_level` TEXT NULL,
  `mmodel_name` VARCHAR(255) NULL,
  `mmodel_filepath` TEXT NULL,
  `mmodel_pic` TEXT NULL,
  `mmodel_picpath` TEXT NULL,
  `mmodel_respath` TEXT NULL,
  `mmodel_resurl` TEXT NULL,
  `mmodel_respath1` TEXT NULL,
  `mmodel_resurl1` TEXT NULL,
  `mmodel_respath4` TEXT NULL,
  `mmodel_resurl4` TEXT NULL,
  `mmodel_respath3` TEXT NULL,
  `mmodel_resurl3` TEXT NULL,
  `mmodel_respath2` TEXT NULL,
  `mmodel_resurl2` TEXT NULL,
  `mmodel_show` INT NULL,
  `appmanage_icode` TEXT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `memo` TEXT NULL,
  `data_state` INT NULL,
  `tenant_code` VARCHAR(255) NULL,
  `mmodel_conf` TEXT NULL,
  `mmodel_config` TEXT NULL,
  `mmodel_htmlconf` TEXT NULL,
  `channel_code` VARCHAR(255) NULL,
  PRIMARY KEY (`mmodel_id`)
);

CREATE TABLE IF NOT EXISTS `pfs_model` (
  `model_id` INT NOT NULL AUTO_INCREMENT,
  `model_htmlconf` TEXT NULL,
  `data_state` INT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `model_code` VARCHAR(255) NULL,
  `mmodel_code` VARCHAR(255) NULL,
  `tenant_code` VARCHAR(255) NULL,
  PRIMARY KEY (`model_id`)
);

CREATE TABLE IF NOT EXISTS `pfs_model_tag` (
  `model_tag_id` INT NOT NULL AUTO_INCREMENT,
  `model_code` VARCHAR(255) NULL,
  `model_tag_value` TEXT NULL,
  `model_tag_key` TEXT NULL,
  `model_tag_code` VARCHAR(255) NULL,
  `mmodel_code` VARCHAR(255) NULL,
  `tenant_code` VARCHAR(255) NULL,
  `data_state` INT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `model_tag_type` VARCHAR(255) NULL,
  PRIMARY KEY (`model_tag_id`)
);

CREATE TABLE IF NOT EXISTS `pfs_model_tagvalue` (
  `model_tagvalue_id` INT NOT NULL AUTO_INCREMENT,
  `data_state` INT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `model_tagvalue_code` VARCHAR(255) NULL,
  `channel_code` VARCHAR(255) NULL,
  `member_code` VARCHAR(255) NULL,
  `tenant_code` VARCHAR(255) NULL,
  `member_name` VARCHAR(255) NULL,
  `channel_name` VARCHAR(255) NULL,
  `mmodel_code` VARCHAR(255) NULL,
  `model_code` VARCHAR(255) NULL,
  `model_tag_code` VARCHAR(255) NULL,
  PRIMARY KEY (`model_tagvalue_id`)
);

CREATE TABLE IF NOT EXISTS `pfs_htmldata_conf` (
  `htmldata_conf_id` INT NOT NULL AUTO_INCREMENT,
  `htmldata_conf_code` VARCHAR(255) NULL,
  `htmldata_conf_pro` TEXT NULL,
  `htmldata_code` VARCHAR(255) NULL,
  `data_state` INT NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `tenant_code` VARCHAR(255) NULL,
  PRIMARY KEY (`htmldata_conf_id`)
);
