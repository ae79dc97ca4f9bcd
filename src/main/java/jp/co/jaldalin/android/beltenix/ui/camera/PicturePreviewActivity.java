package jp.co.jaldalin.android.beltenix.ui.camera;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.Common;

/**
 * Picture preview of the older camera flow (a plain screen: its own layout is not in this
 * commit). Holds the upload task the preview screens share: after the backend's upload check,
 * the file is sent with PUT to the upload URL it handed out.
 */
public final class PicturePreviewActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion();

    /** The picture to preview, handed over by ui/camera/CameraActivity before it starts this screen. */
    public static final class Companion {
        /**
         * Static for the whole process: the picture stays held until it is replaced.
         */
        private byte[] image;

        public byte[] getImage() { return image; }

        public void setImage(byte[] image) { this.image = image; }
    }

    /**
     * execute(uploadUrl, filePath): sends the file in the background, then closes the screen's
     * loading dialog and shows "sent" or the send failure.
     */
    public static final class AsyncHttpRequest extends AsyncTask<String, Void, Boolean> {

        private final Context context;
        private final BaseActivity screen;

        public AsyncHttpRequest(Context context, BaseActivity screen) {
            this.context = context;
            this.screen = screen;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            HttpURLConnection connection = null;
            try {
                File file = new File(params[1]);
                connection = (HttpURLConnection) new URL(params[0]).openConnection();
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                // Sends a Content-Length and streams the file without buffering it all. The bytes
                // written must match file.length(), or the request fails.
                connection.setFixedLengthStreamingMode(file.length());
                try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                    byte[] buffer = new byte[8192];
                    // read gives -1 at the end of the file; a 0 from a file stream would also end
                    // the copy.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // Reading the code finishes the request; only 2xx counts as sent.
                int code = connection.getResponseCode();
                return code >= 200 && code < 300;
            } catch (Exception e) {
                Log.e("upload", String.valueOf(e));
                return false;
            } finally {
                if (connection != null) connection.disconnect();
            }
        }

        @Override
        protected void onPostExecute(Boolean sent) {
            // Runs on the main thread. The loading dialog goes first so it does not stay over the
            // result.
            screen.dismissLoadingDialog();
            Constants constants = Constants.INSTANCE;
            // The failure type closes the screen when the dialog is dismissed
            // (BaseActivity.onMyDismiss).
            Common.INSTANCE.showDialog(screen.getSupportFragmentManager(),
                    sent ? constants.getDIALOG_TYPE_SUCCESS() : constants.getDIALOG_TYPE_FAILURE(),
                    context.getString(sent ? R.string.send_success : R.string.medical_box_send_fail));
        }
    }
}
