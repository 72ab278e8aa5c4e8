-- 407_service, 408_service: 应用、菜单、权限、角色、权限分配、数据权限 (up.*); loaded at every start, re-runnable

-- UpApp
CREATE TABLE IF NOT EXISTS up_app (
  app_id INT NOT NULL AUTO_INCREMENT,
  app_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (app_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpAppOp
CREATE TABLE IF NOT EXISTS up_app_op (
  app_op_id INT NOT NULL AUTO_INCREMENT,
  app_op_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (app_op_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpMenu
CREATE TABLE IF NOT EXISTS up_menu (
  menu_id INT NOT NULL AUTO_INCREMENT,
  menu_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  menu_action TEXT NULL,
  permission_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  menu_details_code VARCHAR(255) NULL,
  menu_index_code VARCHAR(255) NULL,
  menu_jspath TEXT NULL,
  menu_name VARCHAR(255) NULL,
  menu_parent_code VARCHAR(255) NULL,
  menu_show INT NULL,
  menu_type VARCHAR(255) NULL,
  proapp_code VARCHAR(255) NULL,
  proapp_menu_code VARCHAR(255) NULL,
  proapp_menu_order INT NULL,
  proapp_menu_pcode VARCHAR(255) NULL,
  proapp_menu_remark TEXT NULL,
  menu_order INT NULL,
  menu_default_class VARCHAR(255) NULL,
  menu_select_class VARCHAR(255) NULL,
  menu_target VARCHAR(255) NULL,
  menu_remark VARCHAR(255) NULL,
  PRIMARY KEY (menu_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpOpPermission
CREATE TABLE IF NOT EXISTS up_op_permission (
  op_permission_id INT NOT NULL AUTO_INCREMENT,
  op_permission_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  menu_code VARCHAR(255) NULL,
  op_permission_state INT NULL,
  permission_attach VARCHAR(255) NULL,
  op_permission_app INT NULL,
  op_permission_type INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  permission_code VARCHAR(255) NULL,
  permission_parent_code VARCHAR(255) NULL,
  PRIMARY KEY (op_permission_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpOpdata
CREATE TABLE IF NOT EXISTS up_opdata (
  opdata_id INT NOT NULL AUTO_INCREMENT,
  opdata_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  opdata_opcode VARCHAR(255) NULL,
  opdata_opotype VARCHAR(255) NULL,
  opdata_type VARCHAR(255) NULL,
  opdata_app INT NULL,
  opdata_opocode VARCHAR(255) NULL,
  opdata_state INT NULL,
  opdata_oponame VARCHAR(255) NULL,
  PRIMARY KEY (opdata_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpOpdataList
CREATE TABLE IF NOT EXISTS up_opdata_list (
  opdata_list_id INT NOT NULL AUTO_INCREMENT,
  opdata_list_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  opdata_opocode VARCHAR(255) NULL,
  opdata_oponame VARCHAR(255) NULL,
  opdata_opotype VARCHAR(255) NULL,
  opdata_code VARCHAR(255) NULL,
  PRIMARY KEY (opdata_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpOpdatasc
CREATE TABLE IF NOT EXISTS up_opdatasc (
  opdatasc_id INT NOT NULL AUTO_INCREMENT,
  opdatasc_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  opdatascs_columns TEXT NULL,
  opdatascs_type VARCHAR(255) NULL,
  opdata_code VARCHAR(255) NULL,
  PRIMARY KEY (opdatasc_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpOpdatascs
CREATE TABLE IF NOT EXISTS up_opdatascs (
  opdatascs_id INT NOT NULL AUTO_INCREMENT,
  opdatascs_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  opdatascs_columns TEXT NULL,
  opdatascs_type VARCHAR(255) NULL,
  proapp_code VARCHAR(255) NULL,
  PRIMARY KEY (opdatascs_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpPermission
CREATE TABLE IF NOT EXISTS up_permission (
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
  permission_user VARCHAR(255) NULL,
  permission_menu_type VARCHAR(255) NULL,
  permission_order INT NULL,
  permission_remark VARCHAR(255) NULL,
  PRIMARY KEY (permission_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpPermissionList
CREATE TABLE IF NOT EXISTS up_permission_list (
  permission_list_id INT NOT NULL AUTO_INCREMENT,
  permission_list_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  permission_code VARCHAR(255) NULL,
  permission_list_action VARCHAR(255) NULL,
  permission_list_method VARCHAR(255) NULL,
  permission_list_name VARCHAR(255) NULL,
  permission_list_sort INT NULL,
  permission_list_type INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  permission_list_jspath TEXT NULL,
  permission_list_cache VARCHAR(255) NULL,
  permission_log_nno VARCHAR(255) NULL,
  permission_log_sno VARCHAR(255) NULL,
  permission_log_start VARCHAR(255) NULL,
  permission_log_end VARCHAR(255) NULL,
  PRIMARY KEY (permission_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- UpRole
CREATE TABLE IF NOT EXISTS up_role (
  role_id INT NOT NULL AUTO_INCREMENT,
  role_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  role_name VARCHAR(255) NULL,
  role_type INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  PRIMARY KEY (role_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- What a fresh install ships: one permission of this program (app laser, tenant 00000000) whose
-- entries open the sign-in pages to everyone (sort 0) and the index and the permission and menu admin pages to a
-- signed-in user (sort 1); the other pages are the administrator's to register. Loaded into the permission caches
-- at start (applicationContext.xml, bean uperCacheStart).
INSERT IGNORE INTO up_permission (permission_id, permission_code, data_state, gmt_create, gmt_modified, tenant_code, appmanage_icode, permission_name)
VALUES (1000000001, 'laser-install', 1, NOW(), NOW(), '00000000', 'laser', 'sign-in and admin pages');
INSERT IGNORE INTO up_permission_list (permission_list_id, permission_list_code, data_state, gmt_create, gmt_modified, tenant_code,
  permission_code, permission_list_action, permission_list_method, permission_list_name, permission_list_sort, appmanage_icode)
VALUES (1000000001, 'laser-install-1', 1, NOW(), NOW(), '00000000', 'laser-install', '/web/mi/mlogin/*', '*', 'sign-in', 0, 'laser'),
  (1000000002, 'laser-install-2', 1, NOW(), NOW(), '00000000', 'laser-install', '/web/mi/mindex/*', '*', 'index', 1, 'laser'),
  (1000000003, 'laser-install-3', 1, NOW(), NOW(), '00000000', 'laser-install', '/web/permis/permission/*', '*', 'permissions', 1, 'laser'),
  (1000000004, 'laser-install-4', 1, NOW(), NOW(), '00000000', 'laser-install', '/web/permis/permissionlist/*', '*', 'permission entries', 1, 'laser'),
  (1000000005, 'laser-install-5', 1, NOW(), NOW(), '00000000', 'laser-install', '/web/permis/menu/*', '*', 'menus', 1, 'laser');
