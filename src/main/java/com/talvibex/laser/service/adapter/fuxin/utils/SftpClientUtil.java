/*
 * Wraps one JSch SFTP channel held in static fields, so the whole JVM shares a single connection.
 * connect must succeed before any other call, since every transfer method uses the static channel,
 * and connect first tears down any earlier channel. downloadFile chains the channel, a local temp
 * file and readTxt to turn a pipe-separated text file into a list of row maps, while uploadFile,
 * listFileInDir and delete act on the remote side directly. downloadFile and delete both change
 * the channel's working directory, and later relative paths resolve against it.
 */
package com.talvibex.laser.service.adapter.fuxin.utils;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.sftp.IdentityInfo;
import org.apache.commons.vfs2.provider.sftp.SftpClientFactory;
import org.apache.commons.vfs2.provider.sftp.SftpFileSystemConfigBuilder;

public class SftpClientUtil {

    /**
     * Shared by every method and replaced by connect; null before connect and after disconnect.
     */
    private static ChannelSftp sftp;
    private static Session session;

    /**
     * Returns false only for an SftpException from put; the stream is closed in every case, and an
     * IOException from that close propagates instead of a boolean.
     */
    public static boolean uploadFile(InputStream sftpFile, String distanceFile) throws IOException {
        try {
            sftp.put(sftpFile, distanceFile);
        } catch (SftpException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (sftpFile != null) {
                sftpFile.close();
            }
        }
        return true;
    }

    public static Vector<String> listFileInDir(String directory) throws Exception {
        try {
            Vector<ChannelSftp.LsEntry> rs = sftp.ls(directory);
            Vector<String> result = new Vector<>();
            // Each entry is stat-ed on its own, so the "." and ".." entries, which resolve to
            // directories, are dropped along with real subdirectories; an entry whose stat fails
            // is kept, because isARemoteDirectory reports false then.
            for (int i = 0; i < rs.size(); i++) {
                // The check stats the file name joined to the listed directory.
                String entryPath = directory.endsWith("/") ? directory + rs.get(i).getFilename()
                        : directory + "/" + rs.get(i).getFilename();
                if (!isARemoteDirectory(entryPath)) {
                    result.add(rs.get(i).getFilename());
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        }
    }

    /**
     * SFTP stat follows symbolic links, so a link to a directory counts as a directory; a missing
     * or unreadable path yields false rather than an error.
     */
    public static boolean isARemoteDirectory(String filePath) {
        boolean isDirectory = false;
        try {
            isDirectory = sftp.stat(filePath).isDir();
        } catch (SftpException e) {
            isDirectory = false;
        }
        return isDirectory;
    }

    /**
     * Downloads a pipe-separated text file into a local temp directory and parses it:
     * the first line holds the column names, every further line becomes one map.
     */
    public static List<Map<String, Object>> downloadFile(String directory, String downloadFile) throws Exception {
        // Local staging directory under the classpath root, created on demand below and reused by
        // every download.
        String path = Thread.currentThread().getContextClassLoader().getResource("").getPath() + "/temp";
        try {
            sftp.cd(directory);
            File file = new File(path);
            boolean bFile = false;
            // Creates the directory only when it is missing; the mkdirs result is not checked, so
            // a failure surfaces when the output file is opened.
            if (!bFile) {
                bFile = file.exists();
            }
            if (!bFile) {
                bFile = file.mkdirs();
            }
            // The output stream is handed to get and closed once the transfer ends.
            try (FileOutputStream out = new FileOutputStream(new File(path, downloadFile))) {
                sftp.get(downloadFile, out);
            }
            // readTxt deletes the local copy once it has been read.
            String stockString = readTxt(path + "/" + downloadFile);

            // An empty file yields null, not an empty list.
            if (StringUtils.isBlank(stockString)) {
                return null;
            }

            List<Map<String, Object>> mapList = new ArrayList<>();
            // Example: lines "STORE CODE|EAN|QTY" and "12|3612454925180|5" arrive as "STORE
            // CODE|EAN|QTY==12|3612454925180|5=="; split drops the trailing empty piece, so row 1
            // maps STORE CODE to 12, EAN to 3612454925180 and QTY to 5. Field values must not
            // contain "==".
            String[] split = stockString.split("==");
            String[] key = null;
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    key = split[0].split("\\|");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    String[] data = split[i].split("\\|");
                    // A row with more fields than the header throws
                    // ArrayIndexOutOfBoundsException, rewrapped below; a shorter row, or one whose
                    // trailing empty fields split drops, simply lacks those keys.
                    for (int j = 0; j < data.length; j++) {
                        map.put(key[j], data[j]);
                    }
                    mapList.add(map);
                }
            }
            return mapList;
        } catch (Exception e) {
            // Keeps the cause's message at the top level while chaining the original exception.
            throw new Exception(e.getMessage(),e);
        }
    }

    /**
     * Reads the file, joining its lines with "==", and deletes it afterwards.
     */
    public static String readTxt(String filePath) {
        String lineTxt = "";
        try {
            File file = new File(filePath);
            // ApiException must be unchecked, since the method declares no throws; this not-found
            // exception is caught by the method's own catch and replaced by the generic read
            // error, and the file is deleted only after a successful read.
            if (!file.isFile() || !file.exists()) {
                throw new ApiException("文件不存在!");
            }
            InputStreamReader isr = new InputStreamReader(new FileInputStream(file), "utf-8");
            BufferedReader br = new BufferedReader(isr);
            String readtemp = null;

            while ((readtemp = br.readLine()) != null) {
                // Every line, the last included, gets a "==" suffix, which downloadFile uses as
                // its row separator.
                lineTxt += readtemp + "==";
            }
            br.close();
            file.delete();
            return lineTxt;
        } catch (Exception e) {
            throw new ApiException("文件读取错误!");
        }
    }

    /**
     * Any failure, including a missing file or directory, gives false; after a successful cd the
     * channel stays in that directory.
     */
    public static boolean delete(String directory, String deleteFile) throws Exception {
        try {
            sftp.cd(directory);
            sftp.rm(deleteFile);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean connect(String host, int port, String username, String password, String privateKey)
            throws JSchException {
        if (sftp != null) {
            disconnect();
        }
        FileSystemOptions fso = new FileSystemOptions();
        try {
            // With strict host-key checking the server's key must already be known, or the
            // connection is refused.
            SftpFileSystemConfigBuilder.getInstance().setStrictHostKeyChecking(fso, "yes");
            // A non-blank password selects password login; otherwise privateKey must name a key
            // file, since new File(null) throws NullPointerException, and the 3000 timeout is set
            // only on this key path.
            if (StringUtils.isNotBlank(password)) {
                session = SftpClientFactory.createConnection(host, port, username.toCharArray(), password.toCharArray(),
                        fso);
            } else {
                SftpFileSystemConfigBuilder.getInstance()
                        .setIdentityInfo(fso, new IdentityInfo[] { new IdentityInfo(new File(privateKey)) });
                SftpFileSystemConfigBuilder.getInstance().setTimeout(fso, new Integer(3000));
                session = SftpClientFactory.createConnection(host, port, username.toCharArray(), null, fso);
            }
            sftp = (ChannelSftp) session.openChannel("sftp");
            sftp.connect();
        } catch (FileSystemException e) {
            e.printStackTrace();
            return false;
        }
        return sftp.isConnected();
    }

    public static void disconnect() {
        if (sftp != null) {
            sftp.exit();
        }
        if (session != null) {
            session.disconnect();
        }
        // Only the channel reference is cleared, and that is the field connect checks before
        // tearing down.
        sftp = null;
    }

    /**
     * Connection settings read only by main.
     */
    private static String url = "203.0.113.10";
    private static int port = 1122;
    private static String username = "sftp";
    private static String password = "<PASSWORD>";
    private static String uploadpath = "/sftp/OMS sales";

    private static String downloadpath = "/sftp/Store Inventory/";

    /**
     * Manual check: logs in with a password and no key, then uploads a sample as aa.txt under the
     * upload path, in the same header-plus-rows pipe layout that downloadFile parses.
     */
    public static void main(String[] args) {
        boolean connect = false;
        try {
            connect = SftpClientUtil.connect(url, port, username, password, null);
            if (!connect)
                return;

            String aa="STORE CODE|EAN|QTY\n" +
                    "12|3612454925180|5\n" +
                    "12|3612454925197|4\n" +
                    "12|3612454925203|2\n" +
                    "12|3612454925210|2\n" +
                    "12|3612454925258|2\n";
            byte[] bytes = aa.getBytes();
            InputStream input  = new ByteArrayInputStream(bytes);
            uploadFile(input,uploadpath+"/aa"+".txt");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
