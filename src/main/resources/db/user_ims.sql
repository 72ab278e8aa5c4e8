-- 345/346_ims: the columns the ims code reads beside the brand members and guides (um_userinfo_channel,
-- db/user.sql, which this file follows): quality (buy, dis), name, guide share
ALTER TABLE um_userinfo_channel ADD COLUMN IF NOT EXISTS quality_code VARCHAR(255) NULL;
ALTER TABLE um_userinfo_channel ADD COLUMN IF NOT EXISTS userinfo_compname VARCHAR(255) NULL;
ALTER TABLE um_userinfo_channel ADD COLUMN IF NOT EXISTS userinfo_channel_vaule1 VARCHAR(255) NULL;
ALTER TABLE um_userinfo_channel ADD COLUMN IF NOT EXISTS userinfo_channel_vaule2 VARCHAR(255) NULL;
