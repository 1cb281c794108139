/*
 * Lists the entries of one directory on external storage, returning each as the given dir plus "/"
 * plus the entry name rather than as an absolute path.
 */
package wu.fei.myditu.Other.Public_Class;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DataManager {

    // 获取下载的文件列表
    public static List<String> getToSDcardList(String dir) {
        List<String> fileNames = new ArrayList<String>();
        // dir is appended directly to the storage root, so it must begin with "/": "/apk" reads
        // root/apk and returns entries such as "/apk/a.apk".
        String SDcardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + dir;
        File file = new File(SDcardPath);
        File[] files = file.listFiles();
        // listFiles gives null for a missing path or a non-directory, so the result is then an
        // empty list, never null.
        if (files != null && files.length > 0) {//有文件存在

            for (int i = 0, size = files.length; i < size; i++) {
                fileNames.add(dir + "/" + files[i].getName().toString());
            }
        }

        return fileNames;
    }
}
