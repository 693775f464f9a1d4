package app.media.gallery;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import unnamed.StringDecoder;

public class MediaFileWriter {

    private static final String TAG = StringDecoder.decode("");

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static boolean saveBitmapApi29(Context context, Bitmap bitmap) {
        String state = Environment.getExternalStorageState();
        Uri external = state.equals(StringDecoder.decode("")) ?
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        ContentValues values = createImageValues(context);
        Uri uri = context.getContentResolver().insert(external, values);
        if (uri != null) {
            OutputStream os = null;
            try {
                os = context.getContentResolver().openOutputStream(uri);
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                    throw new IOException();
                }
                values.clear();
                values.put(StringDecoder.decode(""), 0);
                context.getContentResolver().update(uri, values, null, null);
                return true;
            } catch (Exception e) {
                context.getContentResolver().delete(uri, null, null);
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static ContentValues createImageValues(Context context) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), System.currentTimeMillis() + StringDecoder.decode(""));
        values.put(StringDecoder.decode(""), StringDecoder.decode(""));
        values.put(StringDecoder.decode(""), Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        values.put(StringDecoder.decode(""), 1);
        values.put(StringDecoder.decode(""), System.currentTimeMillis());
        values.put(StringDecoder.decode(""), System.currentTimeMillis());
        values.put(StringDecoder.decode(""), System.currentTimeMillis());
        return values;
    }

    public static ContentValues createVideoValues(Context context, File videoFile, long time) {
        ContentValues result = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            result.put(StringDecoder.decode(""), Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        }
        result.put(StringDecoder.decode(""), videoFile.getName());
        result.put(StringDecoder.decode(""), videoFile.getName());
        result.put(StringDecoder.decode(""), StringDecoder.decode(""));
        result.put(StringDecoder.decode(""), time);
        result.put(StringDecoder.decode(""), time);
        result.put(StringDecoder.decode(""), time);
        result.put(StringDecoder.decode(""), videoFile.length());
        return result;
    }

    public static boolean saveFile(Context context, String filePath) {
        Log.d(TAG, StringDecoder.decode("") + filePath + StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveVideoLegacy(context, filePath);
        }
        return saveVideo(context, filePath);
    }

    public static boolean saveImage(Context context, String filePath) {
        Log.d(TAG, StringDecoder.decode("") + filePath + StringDecoder.decode(""));
        try {
            return saveBitmap(context, BitmapFactory.decodeFile(filePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean saveBitmapLegacy(Context appContext, Bitmap bmp) {
        File storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File fileTo = new File(storePath, appContext.getPackageName() + File.separator + System.currentTimeMillis() + StringDecoder.decode(""));

        OutputStream os = null;
        boolean result = false;
        try {
            if (!fileTo.exists()) {
                fileTo.getParentFile().mkdirs();
                fileTo.createNewFile();
            }

            os = new BufferedOutputStream(new FileOutputStream(fileTo));
            result = bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        MediaScannerConnection.scanFile(appContext, new String[]{fileTo.getAbsolutePath()}, new String[]{StringDecoder.decode("")}, (path, uri) -> Log.d(TAG, StringDecoder.decode("") + path + " " + uri));

        return result;
    }

    private static boolean saveVideoLegacy(Context appContext, String filePath) {
        File storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File fileFrom = new File(filePath);
        File fileTo = new File(storePath, appContext.getPackageName() + File.separator + fileFrom.getName());


        FileInputStream is = null;
        BufferedOutputStream bos = null;

        try {
            is = new FileInputStream(fileFrom);
            fileTo.getParentFile().mkdirs();
            bos = new BufferedOutputStream(new FileOutputStream(fileTo));

            byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) > 0) {
                bos.write(buffer, 0, read);
            }
            //广播扫描文件夹更新相册
            MediaScannerConnection.scanFile(appContext, new String[]{fileTo.getAbsolutePath()}, new String[]{StringDecoder.decode("")}, (path, uri) -> Log.d(TAG, StringDecoder.decode("") + path + " " + uri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static boolean saveVideo(Context appContext, String filePath) {
        try {
            Uri uri;
            ContentResolver resolver = appContext.getContentResolver();
            File file = new File(filePath);
            long modifyTime = System.currentTimeMillis();

            String state = Environment.getExternalStorageState();
            uri = state.equals(StringDecoder.decode("")) ?
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.INTERNAL_CONTENT_URI;

            ContentValues newScanFileValues = createVideoValues(appContext, file, modifyTime);
            //MediaStore更新

            Uri saveUri = resolver.insert(uri, newScanFileValues);

            copyToUri(appContext, resolver, file, saveUri);

            newScanFileValues.clear();
            newScanFileValues.put(StringDecoder.decode(""), 0);
            appContext.getContentResolver().update(saveUri, newScanFileValues, null, null);

            appContext.sendBroadcast(new Intent(StringDecoder.decode(""), saveUri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean saveBitmap(Context appContext, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapLegacy(appContext, bitmap);
        } else {
            return saveBitmapApi29(appContext, bitmap);
        }
    }

    private static void copyToUri(Context context, ContentResolver resolver, File fileFrom, Uri saveUri) throws IOException {
        // Copy the file into the MediaStore entry; under scoped storage remove the original
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try (OutputStream output = resolver.openOutputStream(saveUri)) {
                Files.copy(fileFrom.toPath(), output);
            }
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                fileFrom.delete();
            }
        }
    }

}
