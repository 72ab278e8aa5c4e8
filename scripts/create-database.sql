-- The program's database and user (application.properties: spring.datasource.*).
CREATE DATABASE IF NOT EXISTS laser DEFAULT CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
-- the Flowable engine's tables (333_service; application.properties: flowable.datasource.url)
CREATE DATABASE IF NOT EXISTS laser_flowable DEFAULT CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE USER IF NOT EXISTS 'laser'@'localhost' IDENTIFIED BY 'laser';
CREATE USER IF NOT EXISTS 'laser'@'127.0.0.1' IDENTIFIED BY 'laser';
GRANT ALL PRIVILEGES ON laser.* TO 'laser'@'localhost';
GRANT ALL PRIVILEGES ON laser.* TO 'laser'@'127.0.0.1';
GRANT ALL PRIVILEGES ON laser_flowable.* TO 'laser'@'localhost';
GRANT ALL PRIVILEGES ON laser_flowable.* TO 'laser'@'127.0.0.1';
FLUSH PRIVILEGES;
