/*
 * Reads and writes whole text files by path, printing and mostly swallowing I/O errors instead of
 * throwing them. readFile returns an empty string for a missing file and otherwise joins the
 * file's lines, while writeFile replaces the file's content. Both use the platform default
 * charset, since no charset is given to the reader or writer.
 */
package com.velrivex.app.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileUtil {
    /**
     * readLine strips line terminators and they are never re-added, so a file holding "a", a
     * newline and "b" comes back as "ab". An IOException mid-read is printed and the text read so
     * far is returned.
     */
    public static String readFile(String path) {
        StringBuilder sb = new StringBuilder();
        File file = new File(path);
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        if (!file.exists()) {
            return sb.toString();
        }
        try {
            fileInputStream = new FileInputStream(file);
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
        // On the normal and IOException paths the reader is closed first, then the underlying
        // stream, each failure printed separately.
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
        }
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (IOException e5) {
                e5.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Writes content to path, replacing any existing content. Parent directories are not
     * created. Every error is printed and swallowed, so callers cannot tell that a write failed.
     */
    public static void writeFile(String content, String path) {
        File file = new File(path);
        BufferedWriter bufferedWriter = null;
        FileOutputStream fileOutputStream = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening the stream truncates any existing content to zero length before anything is
            // written.
            fileOutputStream = new FileOutputStream(file);
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream));
            try {
                bufferedWriter.write(content);
            } catch (IOException e6) {
                e6.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the writer flushes any text still in its buffer; if that fails the error is
            // printed and the stream close below still runs.
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e7) {
                    e7.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
