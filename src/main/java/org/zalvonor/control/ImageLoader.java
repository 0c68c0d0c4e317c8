/*
 * Background task that repeatedly fetches the image for the currently selected ServiceHead. It
 * prefers a copy on external storage, and otherwise downloads the image from its URL and saves it
 * there. doInBackground loops until cancelled, calling loadOneImage for selectedPos, which sets
 * the item's icon and posts a message to the handler. refreshBuffer moves selectedPos as the user
 * scrolls, and freeAllImageData cancels the task and, after a delay, frees every item's icons on a
 * Timer thread. selectedPos is written from the caller's thread and read by the background loop.
 */
package org.zalvonor.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.util.ByteArrayBuffer;
import org.zalvonor.common.LogUtil;
import org.zalvonor.common.Util;
import org.zalvonor.entry.ImageAdapter;
import org.zalvonor.entry.ServiceHead;

public class ImageLoader extends AsyncTask<Boolean, Integer, Integer> {

    /**
     * Pairs a byte array with the count of valid bytes. writeImageFile writes only the first
     * Length bytes.
     */
    private static class ImageDataBuffer {
        public byte[] Data = null;
        public int Length = 0;

        public ImageDataBuffer() {

        }
    }

    /**
     * The first constructor keeps the caller's list, while the second copies the ServiceHeads into
     * a new one. loadOneImage casts every element to ServiceHead, so either list must hold only
     * ServiceHead instances.
     */
    protected List<ImageAdapter> mImageConnectors;

    protected Handler mHandler;
    protected Context mContext;
    private final int mSleepTime;
    private final int requireWidth;
    private final int requireHeight;

    private final static String TAG = "[VTG] ImageLoader";
    /**
     * selectedPos chooses the item the loop loads. The start and end indices describe a window
     * around it, clamped to the list bounds by refreshBuffer.
     */
    int bufferSize = 0;
    int endBufferIndex = 0;
    int selectedPos = 0;
    int startBufferIndex = 0;
    /**
     * Holds the most recent release timer scheduled by freeAllImageData, so that
     * cancelFreeImageData can stop it.
     */
    Timer timer = null;

    public ImageLoader(Context context, List<ImageAdapter> connectors, Handler handler, int sleepTime, int width, int height) {

        mImageConnectors = connectors;
        bufferSize = mImageConnectors.size();
        startBufferIndex = 0;
        // The window starts out covering the whole list. An empty list gives -1.
        endBufferIndex = bufferSize - 1;
        mHandler = handler;
        mContext = context;
        mSleepTime = sleepTime;
        requireWidth = width;
        requireHeight = height;
    }

    public ImageLoader(Context context, ArrayList<ServiceHead> connectors, Handler handler, int sleepTime, int width_dpi, int height_dpi) {

        mImageConnectors = new ArrayList<ImageAdapter>();
        for (final ServiceHead item : connectors) {
            mImageConnectors.add(item);
        }

        bufferSize = mImageConnectors.size();
        startBufferIndex = 0;
        endBufferIndex = bufferSize - 1;
        mHandler = handler;
        mContext = context;
        mSleepTime = sleepTime;

        // This constructor takes the size in dp and converts it to pixels, whereas the first
        // constructor stores width and height unchanged.
        requireWidth = Util.convertDpToPx(width_dpi, context);
        requireHeight = Util.convertDpToPx(height_dpi, context);

    }

    private Bitmap decodeFile(File f) {
        Bitmap b = null;
        try {
            // Decode image size
            final BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);

            // factor of downsizing the image
            int scale = 1;
            while (o.outWidth / scale / 2 >= requireWidth && o.outHeight / scale / 2 >= requireHeight) {
                scale *= 2;
            }

            // Decode with inSampleSize
            final BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inJustDecodeBounds = false;
            o2.inSampleSize = scale;
            fis = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis, null, o2);

        } catch (final FileNotFoundException e) {
        }
        return b;
    }

    private Drawable getCacheFile(Context context, ServiceHead connector, int timeOut) {
        Drawable image = null;

        return image;
    }

    private String getCacheFileName(String key) {
        String hash = "";
        if (key != null && !key.equals("")) {
            hash = key.replaceAll("/", "_");
        }

        return hash;
    }

    private void loadAllImage() {
        // Loads only the item at selectedPos.
        loadOneImage(selectedPos);
    }

    private void loadOneImage(int pos) {

        // Out-of-range positions, including any position in an empty list, do nothing and send no
        // message.
        if (pos >= 0 && pos < mImageConnectors.size()) {


            final ImageAdapter connector = mImageConnectors.get(pos);

            final Drawable image = loadImageFromWebOperations(mContext, (ServiceHead) connector, mSleepTime);
            // A null result keeps the previous icon, but the message is still sent.
            if (image != null) {
                connector.setIcon(image);
            }

            // The handler receives what 12 with arg1 200 and no object after every attempt,
            // whether or not an image was set.
            final Message msg = mHandler.obtainMessage(12);
            msg.arg1 = 200;
            msg.obj = null;
            msg.sendToTarget();

            System.gc();
        }
    }

    private ImageDataBuffer setCacheFile(Context context, String imageUrl) {
        getCacheFileName(imageUrl);
        return null;
    }

    private void setCacheFile(Context context, Bitmap data, String fileName) {
    }

    private void writeImageFile(String fileName, ImageDataBuffer data) throws IOException, FileNotFoundException {
        final File file = new File(Util.getCacheDir(), fileName);
        if (!isCancelled() && file.createNewFile()) {
            final FileOutputStream outStream = new FileOutputStream(file);
            outStream.write(data.Data, 0, data.Length);
            outStream.flush();
            outStream.close();
        }
    }

    /**
     * Stops a release that is still pending. Timer.cancel does not interrupt a release that is
     * already running.
     */
    public void cancelFreeImageData() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected Integer doInBackground(Boolean... params) {
        LogUtil.d(TAG, "Run ImageLoader");
        while (!isCancelled()) {
            loadAllImage();
            try {
                Thread.sleep(200);
            } catch (final InterruptedException e) {
            }
        }
        return null;
    }

    /**
     * The order matters: the task is stopped first so the loop no longer sets icons, and any
     * earlier pending release is cancelled so only this one runs. Icons are then freed after
     * cacheTimeOut milliseconds, unless cancelFreeImageData is called first.
     */
    public void freeAllImageData(int cacheTimeOut) {
        cancel(true);
        LogUtil.d(TAG, "freeAllImageData");
        cancelFreeImageData();
        final Timer freeTimer = new Timer();
        timer = freeTimer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                for (final ImageAdapter connector : mImageConnectors) {
                    connector.freeAllIcon();
                }

                LogUtil.d(TAG, "Timer release image start");
                // Ends this task's own timer; the field may hold a newer one by now.
                freeTimer.cancel();
            }
        }, cacheTimeOut);
    }

    public Drawable loadImageFromWebOperations(Context context, ServiceHead connector, int timeOut) {
        Drawable image = null;
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath();

        String urlImagePath = connector.getImagePath();
        // The cache folder comes from the last three segments of the image URL. A path with fewer
        // segments throws here, before the try block, so the exception reaches the caller.
        String[] arrayPath = urlImagePath.split("/");
        int sizePath = arrayPath.length;
        String imgName = arrayPath[sizePath - 1];
        String imageFolder1 = arrayPath[sizePath - 2];
        String imageFolder2 = arrayPath[sizePath - 3];
        String imageFolder;

        // For ".../gallery/london/tower.jpg" the folder is "/gallery/london". For
        // ".../images/london/tower.jpg" it is "/gallery/images/london". Both sit under the
        // external storage root.
        if (!imageFolder2.equals("gallery")) {
            imageFolder = "/gallery/" + imageFolder2 + "/" + imageFolder1;
        } else {
            imageFolder = "/gallery/" + imageFolder1;
        }
        String pathFolder = path + imageFolder;

        try {

            File myDir = new File(pathFolder + '/' + imgName);

            if (myDir.exists()) {

                Bitmap myBitmap = BitmapFactory.decodeFile(myDir.getAbsolutePath());
                image = new BitmapDrawable(context.getResources(), myBitmap);
            } else {
                // The first request builds the returned drawable. If it fails, the outer catch
                // returns null.
                final InputStream is = (InputStream) new URL(connector.getImagePath()).getContent();
                image = Drawable.createFromStream(is, "src name");
                is.close();

                try {
                    // A second connection reads the same URL one byte at a time into a growing
                    // buffer, to be saved to the cache. Failures while saving are only logged, and
                    // the drawable from the first request is still returned.
                    final URL urlForSaveImage = new URL(connector.getImagePath());
                    final URLConnection ucon = urlForSaveImage.openConnection();

                    // Define InputStreams to read from the URLConnection.
                    final InputStream saveStream = ucon.getInputStream();
                    final BufferedInputStream bis = new BufferedInputStream(saveStream);

                    // Read bytes to the Buffer until there is nothing more to read(-1).
                    final ByteArrayBuffer baf = new ByteArrayBuffer(50);
                    Boolean isContent = false;

                    int current = 0;
                    while ((current = bis.read()) != -1) {
                        baf.append((byte) current);
                        isContent = true;
                    }
                    bis.close();

                    // A file is written only when at least one byte arrived. mkdirs creates any
                    // missing parent folders first.
                    if (isContent) {

                        File dir = new File(pathFolder);

                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File fileNew = new File(pathFolder, imgName);
                        fileNew.createNewFile();
                        FileOutputStream fos = new FileOutputStream(fileNew);
                        try {
                            fos.write(baf.toByteArray());
                        } finally {
                            fos.close();
                        }

                    }

                } catch (final Exception e) {
                    Log.e("saveToExternalStorage()", e.toString());

                }

            }

        } catch (final Exception e) {
            System.out.println("Exc=" + e);
            image = null;
        }

        return image;
    }

    /**
     * The parameters shadow the fields, so the values are stored through this. The position wraps
     * by modulo, matching GalleryImageAdapter's virtual positions, and an empty list makes this
     * division throw. The window spans half of bufferSize on each side, clamped to the list. For
     * example, with 10 items, position 23 and buffer 4, the position becomes 3, with start 1 and
     * end 5. Position 9 with buffer 6 gives start 6, and end 12 clamped to 9.
     */
    public void refreshBuffer(int selectedPos, int bufferSize) {
        selectedPos = selectedPos % mImageConnectors.size();
        this.selectedPos = selectedPos;
        this.bufferSize = bufferSize;
        startBufferIndex = selectedPos - bufferSize / 2;
        endBufferIndex = selectedPos + bufferSize / 2;

        if (startBufferIndex < 0) {
            startBufferIndex = 0;
        }

        if (startBufferIndex >= mImageConnectors.size()) {
            startBufferIndex = mImageConnectors.size() - 1;
        }

        if (endBufferIndex < 0) {
            endBufferIndex = 0;
        }
        if (endBufferIndex >= mImageConnectors.size()) {
            endBufferIndex = mImageConnectors.size() - 1;
        }

        Log.d(TAG, "startBufferIndex = " + startBufferIndex);
        Log.d(TAG, "endBufferIndex = " + endBufferIndex);
        Log.d(TAG, "bufferSize = " + bufferSize);

    }
}
