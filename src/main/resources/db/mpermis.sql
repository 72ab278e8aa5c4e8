-- 384_mpermis: 菜单、权限、角色、权限分配 (mp.mpermis.*); loaded at every start, re-runnable

-- MpMmenu
CREATE TABLE IF NOT EXISTS mp_mmenu (
  menu_id INT NOT NULL AUTO_INCREMENT,
  menu_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  menu_action TEXT NULL,
  menu_jspath TEXT NULL,
  menu_show INT NULL,
  menu_name VARCHAR(255) NULL,
  permission_code VARCHAR(255) NULL,
  menu_parent_code VARCHAR(255) NULL,
  menu_default_class VARCHAR(255) NULL,
  menu_order INT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  menu_type VARCHAR(255) NULL,
  menu_select_class VARCHAR(255) NULL,
  menu_target VARCHAR(255) NULL,
  menu_index_code VARCHAR(255) NULL,
  menu_details_code VARCHAR(255) NULL,
  menu_remark VARCHAR(255) NULL,
  PRIMARY KEY (menu_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- MpMopPermission
CREATE TABLE IF NOT EXISTS mp_mop_permission (
  op_permission_id INT NOT NULL AUTO_INCREMENT,
  op_permission_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  menu_code VARCHAR(255) NULL,
  op_permission_state INT NULL,
  permission_code VARCHAR(255) NULL,
  permission_parent_code VARCHAR(255) NULL,
  op_permission_type INT NULL,
  PRIMARY KEY (op_permission_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- MpMpermission
CREATE TABLE IF NOT EXISTS mp_mpermission (
  permission_id INT NOT NULL AUTO_INCREMENT,
  permission_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  permission_name VARCHAR(255) NULL,
  permission_sort INT NULL,
  permission_type INT NULL,
  permission_parent_code VARCHAR(255) NULL,
  permission_menu_show INT NULL,
  permission_jspath TEXT NULL,
  permission_action VARCHAR(255) NULL,
  permission_menu_type VARCHAR(255) NULL,
  permission_order INT NULL,
  permission_remark VARCHAR(255) NULL,
  PRIMARY KEY (permission_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- MpMpermissionList
CREATE TABLE IF NOT EXISTS mp_mpermission_list (
  permission_list_id INT NOT NULL AUTO_INCREMENT,
  permission_list_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  permission_code VARCHAR(255) NULL,
  permission_list_name VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  permission_list_action VARCHAR(255) NULL,
  permission_list_method VARCHAR(255) NULL,
  permission_list_sort INT NULL,
  permission_list_type INT NULL,
  permission_list_jspath TEXT NULL,
  permission_log_start VARCHAR(255) NULL,
  permission_log_end VARCHAR(255) NULL,
  permission_log_sno VARCHAR(255) NULL,
  permission_log_nno VARCHAR(255) NULL,
  PRIMARY KEY (permission_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- MpMrole
CREATE TABLE IF NOT EXISTS mp_mrole (
  role_id INT NOT NULL AUTO_INCREMENT,
  role_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  role_name VARCHAR(255) NULL,
  PRIMARY KEY (role_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
