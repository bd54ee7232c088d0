/*
 * Helpers for app-private storage: recursive deletion, creating directories, reading a file as
 * lines, appending a line, and resolving the cache and files directories from a Context. Deletion
 * is mutually recursive. deleteDir clears a directory through deleteDirChildren, which deletes
 * files and calls deleteDir for each subdirectory, and then removes the now-empty directory.
 * Errors are swallowed throughout, so callers get no signal that a delete, read or write failed.
 */
package app.file;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// 提供手机内部存储的基本操作

public class FileUtils {
    public static final String sdkName = "dtf";

    // 递归删除文件夹和文件夹下面所有的内容
    public static void deleteDir(File file) {
        // Does nothing for null, missing or non-directory input; plain files go through
        // deleteFile.
        if (file == null || !file.exists() || !file.isDirectory()) {
            return;
        }
        try {
            deleteDirChildren(file.getAbsolutePath());
            file.delete();
        } catch (Throwable e) {
        }
    }

    // 递归删除文件夹下面的所有内容(包括文件和子文件夹)
    public static void deleteDirChildren(String path){
        if (!TextUtils.isEmpty(path)) {
            deleteDirChildren(new File(path));
        }

    }

    // 删除path文件
    public static void deleteFile(String path){
        if (!TextUtils.isEmpty(path)) {
            deleteFile(new File(path));
        }
    }

    // 按行读取文件内容
    public static List<String> fileToList(File file) {
        // Lines read before an exception are kept, so a failed read returns a partial list. A null
        // or missing file gives an empty list, never null.
        List<String> list_temp = new ArrayList<String>();
        if (file != null && file.exists()) {
            FileReader reader = null;
            BufferedReader breader = null;
            try {
                reader = new FileReader(file);
                breader = new BufferedReader(reader);
                String line;
                while ((line = breader.readLine()) != null) {
                    list_temp.add(line);
                }
            } catch (Exception e) {
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    if (breader != null) {
                        breader.close();
                    }
                }catch (Exception e) {
                }
            }
        }
        return list_temp;
    }

    // 获取应用的缓存根目录
    public static String getCachePath(Context context) {
        // context is dereferenced without a check, so it must not be null. The result is null when
        // getCacheDir returns null.
        File f = context.getCacheDir();
        if(f != null) {
            return f.getAbsolutePath();
        }
        return null;

    }

    // 得到应用存储文件的路径，应用卸载时会清除
    public static String getFilePath(Context context) {
        if (context == null) {
            return null;
        }
        File file = context.getFilesDir();
        if (file != null) {
            String path = file.getAbsolutePath();
            return path;
        }
        return null;
    }

    // 创建文件夹
    public static void mkDir(File f) {
        if(f != null && !f.exists()) {
            // mkdirs also creates missing parent directories; its boolean result is ignored.
            f.mkdirs();
        }
    }

    // 向文件写入一行信息，不覆写
    public static void writeLine(File existFile, String str) {
        if (existFile == null) {
            return;
        }
        if (!existFile.exists()) {
            try {
                existFile.createNewFile();
            } catch (IOException e) {
            }
        }
        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            // Opening with append set to true keeps earlier content, and newLine adds the platform
            // line separator after str.
            fw = new FileWriter(existFile, true);
            bw = new BufferedWriter(fw);
            bw.write(str);
            bw.newLine();
        } catch (Exception e) {
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
                if (fw != null) {
                    fw.close();
                }
            }catch (Exception e) {
            }
        }
    }

    // 递归删除文件夹下面的所有内容(包括文件和子文件夹)
    public static void deleteDirChildren(File file) {
        deleteDirChildren(file, null);
    }

    public static void deleteFile(File file) {
        // Only regular files are deleted; a directory passed here is left untouched.
        if (file == null || !file.exists() || !file.isFile()) {
            return;
        }
        try {
            file.delete();
        } catch (Throwable e) {
        }
    }

    /**
     * Names in exceptionFilelist are matched by file name only at this level. Subdirectories are
     * removed through deleteDir, which passes no list, so same-named files inside them are deleted
     * too.
     */
    public static void deleteDirChildren(File file, List<String> exceptionFilelist) {
        if (file == null || !file.exists() || !file.isDirectory()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null && children.length > 0) {
            for (File child : children) {
                if (child == null || !child.exists()) {
                    continue;
                }
                if (child.isFile()) {
                    if (exceptionFilelist == null || !exceptionFilelist.contains(child.getName())) {
                        deleteFile(child);
                    }
                } else if (child.isDirectory()) {
                    deleteDir(child);
                }
            }
        }
    }
}
