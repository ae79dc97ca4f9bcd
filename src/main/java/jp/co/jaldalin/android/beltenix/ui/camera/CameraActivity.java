/*
 * Runs a camera screen that takes still pictures or records short videos with the CameraView
 * library, or picks either from the device's documents, and hands the result to a preview screen.
 * initView binds the views and registers a CameraListener. Its callbacks open
 * PicturePreviewActivity, with the bytes passed through its companion holder, or
 * VideoPreviewActivity, with a file or content Uri under "uri-video". The camera's session type
 * decides what the shutter does, which icons are lit and which MIME type the picker asks for. The
 * shutter, the mode switches and the video callback share the capture flags, the elapsed-tick
 * counter and the main-thread Handler that reposts the video timer. Audio and storage permissions
 * are requested on demand, and a granted result replays the action that asked for them.
 */
package jp.co.jaldalin.android.beltenix.ui.camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraView;

import kotlin.Unit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.ui.uploadHistory.UploadHistoryListActivity;
import jp.co.jaldalin.android.beltenix.util.Common;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;

import kotlin.jvm.functions.Function1;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.Facing;
import com.otaliastudios.cameraview.SessionType;
import com.otaliastudios.cameraview.Size;

/**
 * カメラ/ビデオの撮影(＆アルバム)を行う
 */
public final class CameraActivity extends TopNavActivity implements ControlView.Callback {

    // region properties

    private TextView tvVideoCenterCounter;
    /**
     * Bound in initView and null-checked at each use, since findViewById returns null when the
     * layout lacks the id; every mode decision reads this camera's session type.
     */
    private CameraView camera;

    private ImageView ivCameraShutter;
    private ImageView ivPhotoMode;
    private ImageView ivVideoMode;
    private LinearLayout llPictureMode;
    private LinearLayout llVideoMode;

    private ImageView ivCameraGallery;
    private ImageView ivCameraSwitch;

    private ImageView ivCameraReturn;
    private ImageView ivCameraHistory;

    /**
     * Turns true on the shutter tap that starts recording and is cleared when the file arrives in
     * onVideo. While it is set, the front/back switch and the change to picture mode are refused.
     */
    private boolean mIsCapturingVideo;
    /**
     * Set when a picture is requested and cleared in onPicture, so extra shutter taps during a
     * pending capture issue no second capturePicture call. While it is set, the change to video
     * mode is refused.
     */
    private boolean mIsCapturingPicture;
    private long mCaptureTime;
    /**
     * Filled from the camera's picture size on the first onPicture and sent as the nativeWidth and
     * nativeHeight extras. It is then reset to null, so the next shot reads the size again.
     */
    private Size mCaptureNativeSize;
    /**
     * Seeded from the superclass value when the instance is built; getTAG and setTAG below read
     * and write this copy.
     */
    private String TAG = super.getTAG();

    // 録画経過秒数 (-1 は未開始)
    private int current = -1;

    /**
     * Bound to the main looper, so each timer run happens on the UI thread, where setting the
     * counter TextView's text is allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final Handler getHandler$app_release() {
        return handler;
    }

    /**
     * Returns the videoTimer instance itself, so the onVideoTaken callback can hand it to
     * removeCallbacks and cancel the pending tick.
     */
    @NonNull
    public final Runnable getR$app_release() {
        return videoTimer;
    }

    /**
     * Self-rescheduling one-second tick. Each run shows the elapsed time from current, posts
     * itself again after period milliseconds and then increments current. onClickShutter starts it
     * with handler.post, and only the removeCallbacks in onVideoTaken stops it.
     */
    private final Runnable videoTimer = new Runnable() {
        // カウント実行
        private String videoTime;


        @NonNull
        public final String getVideoTime() {

            return this.videoTime;
        }

        public final void setVideoTime(@NonNull String videoTime) {

            this.videoTime = videoTime;
        }

        // Tick length in milliseconds, set to 1000 by the instance initializer; current counts
        // ticks, so current * period is the value given to getVideoTime.
        private final int period;
        public final int getPeriod() {
            return this.period;
        }

        // region インナークラス
        {
            this.period = 1000;
        }

        // endregion

        @SuppressLint("SetTextI18n")
        public void run() {
            // A current of -1 means no tick has run yet and is shown as zero time. Otherwise, for
            // example, current 65 gives getVideoTime(65000), shown as "1:05".
            if (getCurrent$app_release() == -1) {
                this.videoTime = CameraActivity.this.getVideoTime(0 * this.period);
            } else {
                this.videoTime = CameraActivity.this.getVideoTime(getCurrent$app_release() * this.period);
            }

            if (tvVideoCenterCounter != null) {
                tvVideoCenterCounter.setText(this.videoTime);
            }

            // The run reposts itself before incrementing, and nothing in the run stops the loop.
            handler.postDelayed(this, (long) this.period);
            // Moves -1 to 0 on the first tick, so the first two ticks both show 0:00; after that
            // the display advances one second per tick.
            setCurrent$app_release(getCurrent$app_release() + 1);
        }
    };

    // endregion

    // region 画像撮影

    private void onClickShutter() {
        //  撮影処理 //

        CameraView c = camera;
        // A missing camera yields a null session type, and the tap then does nothing.
        SessionType sessionType = c != null ? c.getSessionType() : null;

        if (sessionType != null) {
            switch (sessionType) {
                case PICTURE:
                    // カメラを撮影
                    if (!mIsCapturingPicture) {
                        // Raised before capturePicture so later taps are ignored until the library
                        // calls onPictureTaken and onPicture lowers the flag.
                        mIsCapturingPicture = true;
                        CameraView pictureCamera = camera;
                        if (pictureCamera != null) {
                            pictureCamera.capturePicture();
                        }
                    }
                    break;
                case VIDEO:
                    // ビデオを撮影
                    CameraView cameraLatest;
                    // A tap during recording stops it. The library then delivers the file through
                    // onVideoTaken, which resets the icon, the counter and the timer.
                    if (mIsCapturingVideo) {
                        cameraLatest = camera;
                        if (cameraLatest != null) {
                            cameraLatest.stopCapturingVideo();
                        }
                    } else {
                        if (ivCameraShutter != null) {
                            ivCameraShutter.setImageResource(R.mipmap.camera_shutter3_for_video_active);
                        }

                        cameraLatest = camera;
                        if (cameraLatest != null) {
                            // Caps each recording at 20000 milliseconds.
                            cameraLatest.setVideoMaxDuration(20000);
                        }

                        cameraLatest = camera;
                        if (cameraLatest != null) {
                            // Every recording uses the same video.mp4 path in the app's private
                            // files directory.
                            File file = new File(cameraLatest.getContext().getFilesDir(), "video.mp4");
                            cameraLatest.startCapturingVideo(file);
                        }

                        // Starts the elapsed-time tick at once, so 0:00 appears as recording
                        // begins.
                        handler.post(videoTimer);
                    }
                    // Flips after either branch, so the flag reads true after a start tap and
                    // false after a stop tap; it flips even when the camera is null.
                    mIsCapturingVideo = !mIsCapturingVideo;
                    break;
                default:
            }
        }
    }

    /**
     * Called from onPictureTaken with the encoded picture bytes. It hands them to
     * PicturePreviewActivity through its companion holder, not through the intent, and passes only
     * the native size as extras.
     */
    private void onPicture(@NonNull byte[] img) {
        mIsCapturingPicture = false;
        long currentCaptureTime = System.currentTimeMillis();
        if (mCaptureTime == 0L) {
            mCaptureTime = currentCaptureTime - 300L;
        }

        // Reads the size only when none is cached; with no camera the size stays null.
        if (mCaptureNativeSize == null) {
            CameraView c = camera;
            mCaptureNativeSize = c != null ? c.getPictureSize() : null;
        }

        PicturePreviewActivity.Companion.setImage(img);
        Intent intent = new Intent(this, PicturePreviewActivity.class);
        {
            Size it = mCaptureNativeSize;
            intent.putExtra("nativeWidth", it != null ? Integer.valueOf(it.getWidth()) : null);
        }
        {
            Size it = mCaptureNativeSize;
            intent.putExtra("nativeHeight", it != null ? Integer.valueOf(it.getHeight()) : null);
        }
        startActivity(intent);

        // Clearing both fields makes the next picture start from scratch.
        mCaptureTime = 0L;
        mCaptureNativeSize = null;
    }

    /**
     * Toggles between the front and back lens. It does nothing while a video is recording or when
     * the camera is missing, and any facing other than FRONT or BACK is left unchanged.
     */
    private void switchMode() {
        if (!mIsCapturingVideo) {
            CameraView c = camera;
            if (c != null) {
                switch (c.getFacing()) {
                    case FRONT:
                        c.setFacing(Facing.BACK);
                        break;
                    case BACK:
                        c.setFacing(Facing.FRONT);
                }

                Facing currentFacing = c.getFacing();
            }
        }

    }

    // endregion

    @Override
    @SuppressLint({"MissingSuperCall"})
    public void initView() {
        // ハードウェアアクセラレーションを有効にする
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        );
        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE);

        // setLifecycleOwner ties the camera to this activity's lifecycle, so the code here makes
        // no explicit open or close calls.
        camera = this.findViewById(R.id.camera);
        if (camera != null) {
            camera.setLifecycleOwner(this);
        }

        CameraView c = camera;
        if (c != null) {
            // Capture ends in these callbacks; the shutter only requests a picture or starts and
            // stops a recording.
            CameraListener listener = new CameraListener() {
                public void onPictureTaken(@NonNull byte[] img) {
                    onPicture(img);
                }

                public void onVideoTaken(@NonNull File video) {
                    // Order of steps: onVideo clears the recording flag and opens the preview,
                    // then the shutter returns to its ready image, current is reset to -1, the
                    // counter shows 0:00, and the pending tick is removed so the timer stops.
                    super.onVideoTaken(video);
                    onVideo(video);
                    if (ivCameraShutter != null) {
                        ivCameraShutter.setImageResource(R.mipmap.camera_shutter2_for_video_ready);
                    }

                    setCurrent$app_release(-1);
                    if (tvVideoCenterCounter != null) {
                        tvVideoCenterCounter.setText(getVideoTime(0));
                    }

                    handler.removeCallbacks(getR$app_release());
                }
            };
            c.addCameraListener(listener);
        }

        // The listener only reaches these views when a capture finishes, so binding them after
        // registering it works.
        ivCameraShutter = findViewById(R.id.iv_camera_shutter);
        ivPhotoMode = findViewById(R.id.iv_photo_mode);
        ivVideoMode = findViewById(R.id.iv_video_mode);
        llPictureMode = findViewById(R.id.ll_picture_mode);
        llVideoMode = findViewById(R.id.ll_video_mode);
        ivCameraGallery = findViewById(R.id.iv_camera_gallery);
        ivCameraSwitch = findViewById(R.id.iv_camera_switch);
        ivCameraReturn = findViewById(R.id.iv_camera_return);
        ivCameraHistory = findViewById(R.id.iv_camera_history);
        tvVideoCenterCounter = findViewById(R.id.tv_video_center_counter);

        // シャッターボタン
        {
            ImageView iv = this.ivCameraShutter;

            if (iv != null) {
                // The typed invoke holds the action. The Object overload below casts its argument
                // and returns Unit.INSTANCE to satisfy the Kotlin function type. The same pattern
                // repeats for each clickable view below.
                OnClickExtentionsKt.setSafeClickListener(iv, new Function1() {
                    public final void invoke(@NonNull ImageView it) {
                        onClickShutter();
                    }

                    @Override
                    public Object invoke(Object it) {
                        invoke((ImageView) it);
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        // カメラアイコン
        {
            // The photo icon and its surrounding label both call changeModeOfPhoto, and the video
            // pair both call changeModeOfVideo, so either target switches mode.
            ImageView imageView = ivPhotoMode;
            if (ivPhotoMode != null) {
                OnClickExtentionsKt.setSafeClickListener(imageView, new Function1() {
                    public final void invoke(@NonNull ImageView it) {
                        changeModeOfPhoto();
                    }

                    @Override
                    public Object invoke(Object it) {
                        invoke((ImageView) it);
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        // ビデオアイコン
        {
            ImageView imageView = ivVideoMode;
            if (ivVideoMode != null) {
                OnClickExtentionsKt.setSafeClickListener(imageView, new Function1() {
                    public final void invoke(@NonNull ImageView it) {
                        changeModeOfVideo();
                    }

                    @Override
                    public Object invoke(Object it) {
                        invoke((ImageView) it);
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        // カメララベル(カメラアイコン周辺)
        {
            LinearLayout ll = llPictureMode;
            if (llPictureMode != null) {
                OnClickExtentionsKt.setSafeClickListener(ll, new Function1() {
                    public final void invoke(@NonNull LinearLayout it) {
                        changeModeOfPhoto();
                    }

                    @Override
                    public Object invoke(Object it) {
                        invoke((LinearLayout) it);
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        // ビデオラベル(ビデオアイコン周辺)
        {
            LinearLayout ll = llVideoMode;
            if (llVideoMode != null) {
                OnClickExtentionsKt.setSafeClickListener(ll, new Function1() {
                    public final void invoke(@NonNull LinearLayout it) {
                        changeModeOfVideo();
                    }

                    @Override
                    public Object invoke(Object it) {
                        invoke((LinearLayout) it);
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        // アルバムアイコン
        {
            ImageView imageView = ivCameraGallery;
            if (ivCameraGallery != null) {
                OnClickExtentionsKt.setSafeClickListener(imageView, new Function1() {
                    public final void invoke(@NonNull ImageView it) {
                        toGallery();
                    }

                    @Override
                    public Object invoke(Object it) {
                        invoke((ImageView) it);
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        // 切替アイコン
        {
            ImageView imageView = ivCameraSwitch;
            if (ivCameraSwitch != null) {
                OnClickExtentionsKt.setSafeClickListener(imageView, new Function1() {
                    public final void invoke(@NonNull ImageView it) {
                        switchMode();
                    }

                    @Override
                    public Object invoke(Object it) {
                        invoke((ImageView) it);
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        // 戻るアイコン
        {
            ImageView imageView = ivCameraReturn;
            if (ivCameraReturn != null) {
                OnClickExtentionsKt.setSafeClickListener(imageView, new Function1() {
                    public final void invoke(@NonNull ImageView it) {
                        // Leaves the camera screen by finishing this activity.
                        CameraActivity.this.finish();
                    }

                    @Override
                    public Object invoke(Object it) {
                        invoke((ImageView) it);
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        // 履歴アイコン
        {
            ImageView imageView = ivCameraHistory;
            if (ivCameraHistory != null) {
                OnClickExtentionsKt.setSafeClickListener(imageView, new Function1() {
                    public final void invoke(@NonNull ImageView it) {
                        // Opens the upload history list on top of the camera screen without
                        // finishing it.
                        Intent intent = new Intent(CameraActivity.this, UploadHistoryListActivity.class);
                        CameraActivity.this.startActivity(intent);
                    }

                    @Override
                    public Object invoke(Object it) {
                        invoke((ImageView) it);
                        return Unit.INSTANCE;
                    }
                });
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and 0 is PackageManager.PERMISSION_GRANTED. On a
        // grant, the action that asked for the permission runs again, now with the permission
        // held.
        if (grantResults.length != 0 && grantResults[0] == 0) {
            if (requestCode == Constants.INSTANCE.getREQUEST_CODE_AUDIO_PERMISSION()) {
                changeModeOfVideo();
            } else if (requestCode == Constants.INSTANCE.getREQUEST_CODE_STORAGE_PERMISSION()) {
                toGallery();
            }
        } else {
            // いずれかの許可が得られなかった時
            if (requestCode == Constants.INSTANCE.getREQUEST_CODE_AUDIO_PERMISSION()) {
                // A denial shows a permission dialog with the message for the refused permission;
                // other request codes are ignored.
                Common.INSTANCE.showDialog(
                        this.getSupportFragmentManager(),
                        Constants.INSTANCE.getDIALOG_TYPE_PERMISSION(),
                        this.getResources().getString(R.string.msg_audio_access)
                );
            } else if (requestCode == Constants.INSTANCE.getREQUEST_CODE_STORAGE_PERMISSION()) {
                Common.INSTANCE.showDialog(
                        this.getSupportFragmentManager(),
                        Constants.INSTANCE.getDIALOG_TYPE_PERMISSION(),
                        this.getResources().getString(R.string.msg_storage_access)
                );
            }
        }
    }

    /**
     * ControlView callback that applies a control value to the camera and reports it in a toast.
     * It returns true when the value was applied, and false when it was refused or there is no
     * camera.
     */
    @Override
    public boolean onValueChanged(@NonNull Control control, @NonNull Object value, @NonNull String name) {
        CameraView c = camera;
        if (c != null) {
            // The Integer cast is reached only for WIDTH or HEIGHT because the earlier checks
            // short-circuit. A positive size is refused when the view is not hardware accelerated.
            if (!c.isHardwareAccelerated() && (control == Control.WIDTH || control == Control.HEIGHT) && (Integer) value > 0) {
                message("This device does not support hardware acceleration. In this case you can not change width or height. The view will act as WRAP_CONTENT by default.", true);
                return false;
            } else {
                control.applyValue(this.camera, value);
                message("Changed " + control.getCtrlName() + " to " + name, false);
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Left empty, so a load call with or without reset has no effect on this screen.
     */
    @Override
    public void load(boolean reset) {

    }

    /**
     * A no-op when already in picture mode; from video mode it is refused with a toast while
     * recording. With a null session type it still calls switchViewOfMode, which then changes no
     * icon.
     */
    private void changeModeOfPhoto() {
        CameraView c = camera;
        SessionType sessionType = c != null ? c.getSessionType() : null;

        if (sessionType != null) {
            switch (sessionType) {
                case PICTURE:
                    return;
                case VIDEO:
                    if (mIsCapturingVideo) {
                        message("ビデオ撮影中です", false);
                        return;
                    }
            }
        }

        CameraView cameraView = camera;
        if (cameraView != null) {
            cameraView.setSessionType(SessionType.PICTURE);
        }

        switchViewOfMode();
    }

    /**
     * Entering video mode needs the record-audio permission. Without it the permission is
     * requested, and onRequestPermissionsResult calls this method again on a grant.
     */
    private void changeModeOfVideo() {
        if (Common.INSTANCE.checkRecordAudioPermission(this)) {
            CameraView c = camera;
            SessionType sessionType = c != null ? c.getSessionType() : null;

            if (sessionType != null) {
                switch (sessionType) {
                    case PICTURE: {
                        // Refused while a picture request is pending, because onPicture has not
                        // yet cleared the flag.
                        if (mIsCapturingPicture) {
                            message("カメラ撮影中です", false);
                            return;
                        }
                        break;
                    }
                    case VIDEO:
                        // 既にビデオモード
                        return;
                }
            }
            CameraView cameraView = camera;
            if (cameraView != null) {
                cameraView.setSessionType(SessionType.VIDEO);
            }

            switchViewOfMode();
        } else {
            Common.INSTANCE.getRecordAudioPermission(this);
        }

    }

    /**
     * Reads all content behind uri into memory in 1024-byte chunks. A null uri, or a null stream
     * from the content resolver, ends the loop on the first pass and yields an empty array.
     */
    private byte[] getBytes(@Nullable Uri uri) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        InputStream inputStream = uri != null ? this.getContentResolver().openInputStream(uri) : null;

        int len;
        do {
            if (inputStream != null) {
                len = inputStream.read(buffer);
            } else {
                len = -1;
            }

            // A read result of -1 marks the end of the stream, and everything buffered so far is
            // returned.
            if (len == -1) {
                byte[] bytes = byteBuffer.toByteArray();
                return bytes;
            }

            byteBuffer.write(buffer, 0, len);
        } while (true);
    }

    /**
     * Formats milliseconds as minutes:seconds, with minutes unpadded and seconds always two
     * digits. For example, 125000 gives 2 and 5, shown as "2:05", and 0 gives "0:00". Integer
     * division drops the leftover milliseconds.
     */
    private String getVideoTime(int time) {
        DecimalFormat FORMAT_BEFORE = new DecimalFormat("#");
        DecimalFormat FORMAT_AFTER = new DecimalFormat("00");

        String before = FORMAT_BEFORE.format(time / 1000 / 60);
        String after = FORMAT_AFTER.format(time / 1000 % 60);

        StringBuilder stringBuilder = new StringBuilder();
        return stringBuilder.append(before).append(':').append(after).toString();
    }

    /**
     * Shows content as a toast, long when longToast is true and short otherwise.
     */
    private void message(String content, boolean longToast) {
        int duration;
        if (longToast) {
            duration = Toast.LENGTH_LONG;
        } else {
            duration = Toast.LENGTH_SHORT;
        }

        Toast.makeText(this, (CharSequence) content, duration).show();
    }

    /**
     * Called from onVideoTaken. Clears the recording flag so mode and lens switches work again,
     * then opens the video preview.
     */
    private void onVideo(@NonNull File video) {
        mIsCapturingVideo = false;
        Intent intent = new Intent(this, VideoPreviewActivity.class);
        // A file Uri under "uri-video", the same key the album path uses for a picked content Uri.
        intent.putExtra("uri-video", Uri.fromFile(video));
        startActivity(intent);
    }

    /**
     * Matches the icons and the counter to the session type. Picture mode lights the camera icon
     * and hides the counter. Video mode lights the video icon, shows the ready shutter and resets
     * the counter to 0:00. With no camera nothing changes.
     */
    private void switchViewOfMode() {
        CameraView c = camera;

        // 写真モード
        SessionType nullable = c != null ? c.getSessionType() : null;
        if (nullable == SessionType.PICTURE) {
            if (ivPhotoMode != null) {
                ivPhotoMode.setImageResource(R.mipmap.camera_camera2_activce);
            }

            if (ivVideoMode != null) {
                ivVideoMode.setImageResource(R.mipmap.camera_video1_inactive);
            }

            if (ivCameraShutter != null) {
                ivCameraShutter.setImageResource(R.mipmap.camera_shutter1_for_camera);
            }

            if (tvVideoCenterCounter != null) {
                tvVideoCenterCounter.setVisibility(View.GONE);
            }
        } else {
            // ビデオモード
            c = camera;
            nullable = c != null ? c.getSessionType() : null;

            if (nullable == SessionType.VIDEO) {
                if (ivPhotoMode != null) {
                    ivPhotoMode.setImageResource(R.mipmap.camera_camera1_inactive);
                }

                if (ivVideoMode != null) {
                    ivVideoMode.setImageResource(R.mipmap.camera_video2_active);
                }

                if (ivCameraShutter != null) {
                    ivCameraShutter.setImageResource(R.mipmap.camera_shutter2_for_video_ready);
                }

                if (tvVideoCenterCounter != null) {
                    tvVideoCenterCounter.setVisibility(View.VISIBLE);
                }

                String timeStr = getVideoTime(0);
                if (tvVideoCenterCounter != null) {
                    tvVideoCenterCounter.setText(timeStr);
                }
            }
        }

    }

    // カメラアルバムへの遷移
    private void toGallery() {
        // Picking from the album needs storage permission. Without it the permission is requested,
        // and a grant returns here through onRequestPermissionsResult.
        if (Common.INSTANCE.checkStoragePermission(this)) {
            // ACTION_OPEN_DOCUMENT exists only from API 19 (KitKat), so older versions get a
            // failure dialog instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                Common.INSTANCE.showDialog(
                        this.getSupportFragmentManager(),
                        Constants.INSTANCE.getDIALOG_TYPE_FAILURE(),
                        this.getResources().getString(R.string.msg_android_version_incompatible_kitkat)
                );
                return;
            }

            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            CameraView c = this.camera;
            SessionType sessionType = c != null ? c.getSessionType() : null;

            // The MIME filter follows the session type: images in picture mode, videos in video
            // mode, and no type when neither matches.
            if (sessionType == SessionType.PICTURE) {
                intent.setType("image/*");
            } else {
                c = this.camera;
                if ((c != null ? c.getSessionType() : null) == SessionType.VIDEO) {
                    intent.setType("video/*");
                }
            }

            // The picked item comes back in onActivityResult under the same CODE_TO_ALBUM request
            // code.
            this.startActivityForResult(intent, Constants.INSTANCE.getCODE_TO_ALBUM());
        } else {
            Common.INSTANCE.getStoragePermission(this);
        }
    }

    /**
     * Called when you have received the results
     *
     * @param requestCode The request code originally supplied to "startActivityForResult". It
     * allows you to identify who this result came from.
     * @param resultCode The integer result code returned by the child activity through its set
     * Result.
     * @param data An Intent, which can return result data to the caller, including various data that
     * can be attached to the Intent "extras".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and results without data are ignored.
        if (requestCode == Constants.INSTANCE.getCODE_TO_ALBUM() && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            CameraView c = this.camera;
            SessionType nullable = c != null ? c.getSessionType() : null;

            Intent intent;
            // The session type is read at result time, so a mode switch made while the picker was
            // open decides which preview opens.
            if (nullable == SessionType.PICTURE) {
                try {
                    // A picked picture is loaded fully into memory and passed through the same
                    // companion holder used for camera shots, with no size extras. A read failure
                    // prints the stack trace and opens no preview.
                    byte[] img = this.getBytes(uri);
                    PicturePreviewActivity.Companion.setImage(img);
                    intent = new Intent(this, PicturePreviewActivity.class);
                    this.startActivity(intent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                c = this.camera;
                if ((c != null ? c.getSessionType() : null) == SessionType.VIDEO) {
                    intent = new Intent(this, VideoPreviewActivity.class);
                    // A picked video passes its content Uri directly, just as onVideo passes a
                    // file Uri.
                    intent.putExtra("uri-video", uri);
                    this.startActivity(intent);
                }
            }
        }
    }


    /**
     * Returns the local TAG field, which setTAG can replace.
     */
    @Override
    @NonNull
    public String getTAG() {
        return this.TAG;
    }

    @Override
    public void setTAG(@NonNull String tag) {
        this.TAG = tag;
    }

    /**
     * Layout resource id this screen reports to its base class.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_camera;
    }


    /**
     * Tick count the timer reads and increments; onVideoTaken resets it to -1, meaning no tick has
     * run for the next recording.
     */
    public final int getCurrent$app_release() {
        return this.current;
    }

    public final void setCurrent$app_release(int current) {
        this.current = current;
    }

}
