package alnenia.app.notebook.util;

import alnenia.app.notebook.MemoEditActivity;
import alnenia.app.notebook.data.PreferencesManager;

import android.content.Context;
import android.os.Environment;
import android.text.format.DateFormat;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Values shared across the app: the open editor, the window size and the app's folders.
 */
public class StaticProvider
{
    /**
     * The editor that is open; dialogs and the picture picker use it as their context.
     */
    public static MemoEditActivity memoEditActivity;

    private static int windowWidth;
    private static int windowHeight;

    public static void setWindowWidth(int width)
    {
        windowWidth = width;
    }

    public static void setWindowHeight(int height)
    {
        windowHeight = height;
    }

    public static int getWindowWidth()
    {
        return windowWidth;
    }

    public static int getWindowHeight()
    {
        return windowHeight;
    }

    public static String getAlneniaPath()
    {
        return Environment.getExternalStorageDirectory().getPath() + "/Alnenia";
    }

    public static String getAlneniaFontPath()
    {
        return getAlneniaPath() + "/font";
    }

    /**
     * Writes the memo as a UTF-8 text file into the backup folder, made when missing, and returns
     * the file's path.
     */
    public static String backupMemo(Context context, String title, String memo, long time) throws IOException
    {
        File dir = new File(new PreferencesManager(context).getBackupPath());
        if (!dir.isDirectory() && !dir.mkdirs())
            throw new IOException("cannot make the backup folder " + dir);
        File file = new File(dir, title + DateFormat.format("_yyyyMMdd_HHmmss", time) + ".txt");
        Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try
        {
            out.write(title + "\n\n" + memo);
        }
        finally
        {
            out.close();
        }
        return file.getPath();
    }

    public static String readFileContent(File file) throws IOException
    {
        byte[] content = new byte[(int) file.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try
        {
            in.readFully(content);
        }
        finally
        {
            in.close();
        }
        return new String(content, "UTF-8");
    }
}
