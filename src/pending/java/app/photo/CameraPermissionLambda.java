/*
 * Handles a photo action number. Action 0 launches $launcher, action 1 starts the camera path, and
 * action 2 clears the current photo. For the camera path, it names a file in the external cache
 * directory, turns it into a content URI through MediaCache and gives that URI to the photo
 * launcher. If the check at the start of that path fails, it launches the permission launcher with
 * the camera permission instead. The clear action deletes cached files and resets four shared
 * states, then calls onPickMedia.
 */
package app.photo;

import android.content.Context;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import app.media.MediaCache;

import f.c_2;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import p4.g_2;

import z.d_2;

public final class CameraPermissionLambda extends Lambda implements Function1 {
    public final int $CAMERA_PERMISSION$inlined;
    public final MutableState $croppedPhotoUri$delegate;
    public final MutableState $isActive$delegate;
    public final MutableState $isChecked$delegate;
    public final MutableState $isLoading$delegate;
    public final ManagedActivityResultLauncher $launcher;
    public final Context $localContext;
    public final Function0 $onPickMedia$inlined;
    public final ManagedActivityResultLauncher $permissionLauncher;
    public final ManagedActivityResultLauncher $photoLauncher;

    public CameraPermissionLambda(ManagedActivityResultLauncher $launcher, Context $localContext, ManagedActivityResultLauncher $permissionLauncher, ManagedActivityResultLauncher $photoLauncher, int $CAMERA_PERMISSION, Function0 onPickMedia, MutableState $croppedPhotoUri, MutableState $isChecked, MutableState $isLoading, MutableState $isActive) {
        super(1);
        this.$launcher = $launcher;
        this.$localContext = $localContext;
        this.$permissionLauncher = $permissionLauncher;
        this.$photoLauncher = $photoLauncher;
        this.$CAMERA_PERMISSION$inlined = $CAMERA_PERMISSION;
        this.$onPickMedia$inlined = onPickMedia;
        this.$croppedPhotoUri$delegate = $croppedPhotoUri;
        this.$isChecked$delegate = $isChecked;
        this.$isLoading$delegate = $isLoading;
        this.$isActive$delegate = $isActive;
    }

    @Override
    public final Object invoke(Object p1) {
        Uri uriInternal;
        // Action numbers other than 0, 1 and 2 match no case, so nothing is launched or reset and
        // Unit is returned.
        switch (((Number) p1).intValue()) {
            case 0:
                this.$launcher.launch(d_2.k(c_2.a));
                break;
            case 1:
                // Only a result of 0 from this call with the context and the camera permission
                // name leads to the capture path; any other result launches the permission request
                // instead.
                if (g_2.a(this.$localContext, "android.permission.CAMERA") == 0) {
                    Context $this$toContentUri$iv = this.$localContext;
                    // The same fixed file name is used on every capture, so each capture works
                    // with that one path in the external cache directory.
                    File photoFile = new File($this$toContentUri$iv.getExternalCacheDir(), "temporaly-file.png");
                    uriInternal = MediaCache.toContentUri($this$toContentUri$iv, photoFile);
                    // If MediaCache returns no URI, nothing is launched and no error reaches the
                    // user.
                    if (uriInternal != null) {
                        this.$photoLauncher.launch(uriInternal);
                    }
                } else {
                    this.$permissionLauncher.launch("android.permission.CAMERA");
                }
                break;
            case 2:
                Context $this$deleteCachedFiles$iv = this.$localContext;
                int $this$deleteCachedFiles$iv2 = this.$CAMERA_PERMISSION$inlined;
                // The context and the int stored at construction are passed to deleteCachedFiles.
                MediaCache.deleteCachedFiles($this$deleteCachedFiles$iv, $this$deleteCachedFiles$iv2);
                // The URI is reset to Uri.EMPTY rather than null, the two nullable states to null
                // and the active flag to false. All four resets happen before onPickMedia runs, so
                // that callback sees the cleared state.
                this.$croppedPhotoUri$delegate.setValue(Uri.EMPTY);
                this.$isChecked$delegate.setValue(null);
                this.$isLoading$delegate.setValue(null);
                this.$isActive$delegate.setValue(Boolean.FALSE);
                this.$onPickMedia$inlined.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
