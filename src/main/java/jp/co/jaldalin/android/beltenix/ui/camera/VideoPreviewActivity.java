/*
 * Previews a video chosen by URI, lets the user play, pause or swap it via a gallery picker, and
 * uploads it for a patient with a comment. onCreate loads the URI from the "uri-video" extra, and
 * the prepared callback stores the duration and rejects videos longer than the limit. While
 * playing, counterTask reposts itself on the main-thread handler to show the time left. Uploading
 * runs in steps: optional family selection, then the comment dialog, then onSendButtonClicked,
 * which asks the presenter for an upload check. The result comes back through
 * recievedAfterUploadCheck or showError.
 */
package jp.co.jaldalin.android.beltenix.ui.camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.repository.SelfAndFamilyData;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataMyData;
import jp.co.jaldalin.android.beltenix.presentation.camera.PreviewContract;
import jp.co.jaldalin.android.beltenix.presentation.camera.PreviewPresenter;
import jp.co.jaldalin.android.beltenix.presentation.camera.PreviewUseCaseImpl;
import jp.co.jaldalin.android.beltenix.util.Common;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.util.URIPathHelper;
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;
import jp.co.jaldalin.android.beltenix.view.fragment.EditZaldaVikCommentFragment;
import jp.co.jaldalin.android.beltenix.view.fragment.SelectFamilyDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoPreviewActivity extends TopNavActivity implements View.OnTouchListener, SelectFamilyDialogFragment.OnClickListener, EditZaldaVikCommentFragment.OnClickListener, PreviewContract.View {

    /**
     * Set in onPrepared and read by counterTask to compute time left and to stop the loop.
     */
    private int duration;

    /**
     * Limit of 20999 ms, so a 21000 ms video is rejected in onPrepared while a 20999 ms one plays.
     */
    private final int maxDuration = 21000 - 1;

    private final Handler handler = new Handler(Looper.getMainLooper());

    // 再生中、残り時間の表示を1秒ごとに更新する
    private final Runnable counterTask = new Runnable() {

        private int current;
        private final int period = 1000;

        // Stops reposting once the playback position reaches the stored duration; pauseVideo and
        // onDestroy remove any pending run.
        @Override
        public void run() {
            current = video.getCurrentPosition();

            if (current >= duration) return;

            String text = getVideoLeftTime(duration, current);
            tv_video_center_counter.setText(text);
            handler.postDelayed(this, period);
        }
    };


    private VideoView video;
    private ImageView iv_camera_play;
    private TextView tv_video_center_counter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onMyDismiss() {
        finish();
    }

    @Override
    public void onCustomButtonClicked() {
        finish();
    }

    /**
     * Called for touch events on the VideoView; returning false leaves the event to the view's own
     * handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        playVideo();
        return false;
    }

    /**
     * Invoked after a family member is picked in the selection dialog, chaining into the comment
     * dialog for that id.
     */
    @Override
    public void onNextButtonClicked(@NotNull String selectedPatientId) {
        EditZaldaVikCommentFragment.Companion.showDialog(getSupportFragmentManager(), selectedPatientId);
    }

    /**
     * The upload name is the formatted timestamp plus ".mp4"; the presenter answers through
     * recievedAfterUploadCheck or showError, which end the loading dialog.
     */
    @Override
    public void onSendButtonClicked(@NotNull String selectedPatientId, @NotNull String comment) {

        showLoadingDialog(R.string.medical_box_sending);
        // ファイルを送信
        String videoPath = getVideoPath();
        if (videoPath != null) {
            getPresenter().requestUploadCheck(this, Common.INSTANCE.getFormattedTimestamp() + ".mp4", new File(videoPath).toString(), selectedPatientId, comment);
        }
    }

    /**
     * The presenter only exists after this call; getPresenter returns the field set here.
     */
    @Override
    public void load(boolean reload) {
        setPresenter(new PreviewPresenter(new ApiRepositoryImpl(this), this, SchedulerProvider.INSTANCE, PreviewUseCaseImpl.INSTANCE));
        getPresenter().start();
    }


    /**
     * The extra is set by the starting intent and overwritten by onActivityResult before recreate.
     */
    private Uri getVideoUri() {
        return getIntent().getParcelableExtra("uri-video");
    }

    private String getVideoPath() {
        URIPathHelper iUriPathHelper = new URIPathHelper();
        return iUriPathHelper.getPath(this, getVideoUri());
    }

    /**
     * Integer division drops partial seconds: duration 75000 and current 0 give 75 seconds,
     * formatted as "1:15"; current 3200 of 20500 gives 17 seconds, "0:17".
     */
    private String getVideoLeftTime(int duration, int current) {
        DecimalFormat dfMinute = new DecimalFormat("#");
        DecimalFormat dfSecond = new DecimalFormat("00");

        int leftTime = (duration - current) / 1000;
        String left = dfMinute.format(leftTime / 60) + ":" + dfSecond.format(leftTime % 60);
        return left;
    }

    /**
     * The result returns to onActivityResult under the album request code.
     */
    private void toGalleryForVideo() {
        Intent intent;
        if ((Environment.getExternalStorageState()).equals(Environment.MEDIA_MOUNTED)) {
            // SD カードがあるときの処理
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        } else {
            // SD カードがないときの処理
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.INTERNAL_CONTENT_URI);
        }
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, Constants.INSTANCE.getCODE_TO_ALBUM_FOR_VIDEO());
    }

    /**
     * Toggles playback, so the same tap or play button both starts and pauses; starting hides the
     * play icon and begins the countdown loop.
     */
    private void playVideo() {

        if (video.isPlaying()) {
            pauseVideo();
        } else {
            iv_camera_play.setVisibility(View.GONE);
            video.start();
            handler.post(counterTask);
        }

    }

    private void pauseVideo() {
        video.pause();
        iv_camera_play.setVisibility(View.VISIBLE);
        handler.removeCallbacks(counterTask);
    }

    /**
     * Only a successful album pick with a non-null URI counts; the new URI replaces the extra and
     * recreate reruns onCreate, which loads it into the VideoView.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.INSTANCE.getCODE_TO_ALBUM_FOR_VIDEO() && resultCode == RESULT_OK) {
            Uri uri = (data != null) ? data.getData() : null;
            if (uri != null) {
                getIntent().putExtra("uri-video", uri);
                this.recreate();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        video = findViewById(R.id.video);
        iv_camera_play = findViewById(R.id.iv_camera_play);
        tv_video_center_counter = findViewById(R.id.tv_video_center_counter);

        video.setOnTouchListener(this);

        // The back icon just closes the screen.
        OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_header_left), new Function1<ImageView, Unit>() {
            @Override
            public Unit invoke(ImageView view) {
                finish();
                return Unit.INSTANCE;
            }
        });


        // Without storage permission the request is made here and the gallery opens later from
        // onRequestPermissionsResult.
        OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_camera_gallery), new Function1<ImageView, Unit>() {
            @Override
            public Unit invoke(ImageView view) {
//              アルバムに飛ばす
                if (Common.INSTANCE.checkStoragePermission(VideoPreviewActivity.this)) {
//                  許可されていれば動画選択へ
                    toGalleryForVideo();
                } else {
//                  権限を要求する
                    Common.INSTANCE.getStoragePermission(VideoPreviewActivity.this);
                }
                return Unit.INSTANCE;
            }
        });
        OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_camera_upload), new Function1<ImageView, Unit>() {
            @Override
            public Unit invoke(ImageView view) {

                // Pausing first also stops the countdown before any dialog opens.
                pauseVideo();
//              家族が複数人いる場合は選択ダイアログを表示
                List<FamilyData.Info> family = SelfAndFamilyData.INSTANCE.getAllFamilyDataInfo();
                if (family.size() > 1) {
                    SelectFamilyDialogFragment.Companion.showDialog(VideoPreviewActivity.this, family);
                }
//              家族が一人の場合は投稿欄を表示
                else {
                    // Falls back to the user's own patient id; if MyData, its patient or the id is
                    // null, no dialog appears.
                    MyData myData = LiveDataMyData.Companion.get().getValue();
                    if (myData != null) {
                        MyData.PatientData patientData = myData.getPatient();
                        if (patientData != null) {
                            String selfId = patientData.getId();
                            if (selfId != null) {
                                EditZaldaVikCommentFragment.Companion.showDialog(getSupportFragmentManager(), selfId);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        });

        OnClickExtentionsKt.setSafeClickListener(iv_camera_play, new Function1<ImageView, Unit>() {
            @Override
            public Unit invoke(ImageView view) {
                playVideo();
                return Unit.INSTANCE;
            }
        });

        Log.d(getTAG(), "onCreate video url : " + getVideoUri());
        // The URI may be null if the extra is absent.
        video.setVideoURI(getVideoUri());
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                // The duration is read only once the player is prepared; the early return leaves
                // the play icon and counter unset, so an over-long video cannot start from the
                // play button.
                duration = video.getDuration();
//              動画の最大時間を判定
                if (duration > maxDuration) {
                    Common.INSTANCE.showDialog(getSupportFragmentManager(), Constants.INSTANCE.getDIALOG_TYPE_FAILURE(), getResources().getString(R.string.msg_camera_max_duration));
                    return;
                }
                video.requestFocus();
                video.seekTo(0);
                iv_camera_play.setVisibility(View.VISIBLE);
                String left = getVideoLeftTime(duration, 0);
                tv_video_center_counter.setText(left);
            }
        });

        // On completion the video rewinds to the start and the play icon returns for replay.
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                video.seekTo(0);
                iv_camera_play.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Removing pending runs keeps counterTask from touching views after destroy.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacks(counterTask);
        super.onDestroy();
    }

    /**
     * An empty grantResults array is handled as a denial; both branches act only for the storage
     * request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == Constants.INSTANCE.getREQUEST_CODE_STORAGE_PERMISSION()) {
                toGalleryForVideo();
            }
        } else {
            if (requestCode == Constants.INSTANCE.getREQUEST_CODE_STORAGE_PERMISSION()) {
                Common.INSTANCE.showDialog(getSupportFragmentManager(), Constants.INSTANCE.getDIALOG_TYPE_PERMISSION(), getResources().getString(R.string.msg_storage_access));
            }
        }
    }

    /**
     * A response with an "errors" object logs each "file_name" entry and fails. Otherwise the
     * "url" value and the local path go to PicturePreviewActivity.AsyncHttpRequest. Malformed
     * JSON, or a missing "url", lands in the JSONException branch as a failure.
     */
    @Override
    public void recievedAfterUploadCheck(@NotNull String json, @NotNull String filePath) {
        Log.d("upload-success", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean hasErrors = jsonObject.has("errors");
            if (hasErrors) {
                JSONObject errorJsonObject = jsonObject.getJSONObject("errors");
                boolean hasFileName = errorJsonObject.has("file_name");
                if (hasFileName) {
                    JSONArray fileUrlArray = errorJsonObject.getJSONArray("file_name");
                    int length = fileUrlArray.length();
                    for (int i = 0; i < length; i++) {
                        String fileUrl = fileUrlArray.getString(i);
                        Log.d("upload-error", fileUrl);
                    }
                }
                dataSendingFail();
            } else {
//          ファイル送信
                if (getVideoPath() != null) {
                    new PicturePreviewActivity.AsyncHttpRequest(this, this).execute(jsonObject.getString("url"), getVideoPath());
                    iv_camera_play.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            dataSendingFail();
            e.printStackTrace();
        }
    }

    /**
     * Shared failure path: ends the loading dialog started in onSendButtonClicked and shows the
     * failure message.
     */
    private void dataSendingFail() {
        dismissLoadingDialog();
        Common.INSTANCE.showDialog(getSupportFragmentManager(), Constants.INSTANCE.getDIALOG_TYPE_FAILURE(), getResources().getString(R.string.medical_box_send_fail));
    }


    /**
     * Presenter errors end the loading dialog and go to the inherited request-error handling.
     */
    @Override
    public void showError(@NotNull Throwable e) {
        dismissLoadingDialog();
        processRequestError(e);
    }


    /**
     * The field initializer captures the parent's tag once at construction; getTAG and setTAG then
     * use this field.
     */
    private String TAG = super.getTAG();

    @Override
    @NotNull
    public String getTAG() {

        return TAG;
    }

    @Override
    public void setTAG(@NotNull String s) {
        TAG = s;
    }

//  presenter

    private PreviewContract.Presenter presenter;

    @Override
    public void setPresenter(@NotNull PreviewContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @NotNull
    public PreviewContract.Presenter getPresenter() {
        return presenter;
    }


}
