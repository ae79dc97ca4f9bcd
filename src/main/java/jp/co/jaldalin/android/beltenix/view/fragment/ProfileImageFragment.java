/*
 * Shows a patient's circular profile icon and lets the user replace it from the photo album or the
 * camera. The patient id, gender and age come from newInstance or setPatientInformation, and they
 * survive recreation through the saved-instance bundle. Together they pick the image: a PNG named
 * after the id in private app files, else a gender and age-band mipmap, else the unknown icon.
 * Tapping the icon opens a popup whose handlers call back into the permission checks; a grant
 * starts the picker or camera, and a denial shows a dialog. onActivityResult shows the returned
 * image and, when an id is set, overwrites that id's PNG.
 */
package jp.co.jaldalin.android.beltenix.view.fragment;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.transition.Transition;



import de.hdodenhof.circleimageview.CircleImageView;



import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.util.Common;
import jp.co.jaldalin.android.beltenix.view.CustomPopupWindow;



public final class ProfileImageFragment extends Fragment {
   public static final Companion Companion = new Companion(null);
   /**
    * All three are nullable. A null patientId means no image is read or written, while gender and
    * age only choose the fallback icon.
    */
   private String age;
   private String gender;
   private String patientId;

   public ProfileImageFragment() {
   }

   /**
    * Saving and loading both build the file name here, so an id of 42 always maps to 42.png.
    */
   private final String addPngExt(String name) {
      StringBuilder builder = new StringBuilder();
      builder.append(name);
      builder.append(".png");
      return builder.toString();
   }

   /**
    * The result arrives later in onResourceReady, not before this method returns.
    */
   private final void saveAndDisplayBitmapFromAlbum(Intent intent) {
      try {
         RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
         Uri uri;
         if (intent != null) {
            uri = intent.getData();
         } else {
            uri = null;
         }

         RequestBuilder<Bitmap> centerCropRequest = request.load(uri).centerCrop();
         // Glide decodes and center-crops to this target size, so the stored PNG is 300 by 300.
         CustomTarget<Bitmap> target = new CustomTarget<Bitmap>(300, 300) {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
               // The bitmap is shown first and then written to the id's PNG; with no id it is only
               // shown.
               if (resource != null) {
                  ProfileImageFragment.this.setBitmap(resource);
                  String id = ProfileImageFragment.this.patientId;
                  if (id != null) {
                     ProfileImageFragment.this.saveImage(id, resource);
                  }

               } else {
                  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "resource");
                  throw null;
               }
            }
         };
         centerCropRequest.into(target);
      } catch (NullPointerException e) {
         e.printStackTrace();
      }
   }

   private final void saveAndDisplayBitmapFromCamera(Intent intent) {
      if (intent != null) {
         Bundle extras = intent.getExtras();
         if (extras != null) {
            // A capture intent without an output URI returns only a small thumbnail in this extra,
            // so that is what gets shown and saved.
            Bitmap photo = (Bitmap)extras.getParcelable("data");
            if (photo != null) {
               this.setBitmap(photo);
               String id = this.patientId;
               if (id != null) {
                  this.saveImage(id, photo);
               }
            }
         }
      }

   }

   /**
    * The non-null check throws if the chosen resource cannot be decoded.
    */
   private final Bitmap getDefaultIconBitmap(String gender, String age) {
      Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), this.getDefaultIconResourceId(gender, age));
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "BitmapFactory.decodeReso\u2026nResourceId(gender, age))");
      return bitmap;
   }

   // Picks the gender and age-band specific mipmap, or the unknown icon when none applies.
   private final int getDefaultIconResourceId(String gender, String age) {
      // A null age goes straight to the unknown icon, whatever the gender.
      if (age != null) {
         Resources resources = this.getResources();
         String prefix;
         // Gender is compared with the localized male and female labels. Any other value, null
         // included, leaves prefix null and gives the unknown icon.
         if (kotlin.jvm.internal.Intrinsics.areEqual(gender, resources.getString(R.string.male_str))) {
            prefix = resources.getString(R.string.male);
         } else if (kotlin.jvm.internal.Intrinsics.areEqual(gender, resources.getString(R.string.female_str))) {
            prefix = resources.getString(R.string.female);
         } else {
            prefix = null;
         }

         if (prefix != null) {
            String unit = resources.getString(R.string.unit_name_of_age);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(unit, "resources.getString(R.string.unit_name_of_age)");
            // The age unit string is removed before parsing, so 25 followed by the unit parses to
            // 25. A remainder that is not an integer makes parseInt throw NumberFormatException,
            // which is not caught here.
            int years = Integer.parseInt(kotlin.text.StringsKt.replace(age, unit, "", false));
            String iconName;
            // The age bands are 0 to 3 for _0, 4 to 15 for _1 and 16 to 199 for _2, so 25 yields
            // prefix plus _2. Negative ages and ages over 199 get no name.
            if (0 <= years && years <= 3) {
               iconName = prefix + "_0";
            } else if (4 <= years && years <= 15) {
               iconName = prefix + "_1";
            } else if (16 <= years && years <= 199) {
               iconName = prefix + "_2";
            } else {
               iconName = null;
            }

            if (iconName != null) {
               Activity activity = this.getActivity();
               // getIdentifier returns 0 when no mipmap matches, and that falls through to the
               // unknown icon.
               int identifier = resources.getIdentifier(iconName, "mipmap", activity != null ? activity.getPackageName() : null);
               if (identifier != 0) {
                  return identifier;
               }
            }
         }
      }

      return R.mipmap.unknown;
   }

   /**
    * A null id, detached activity, missing file, failed open or undecodable content each fall back
    * to the default icon.
    */
   private final Bitmap getFamilyProfileBitmap(String patientId, String gender, String age) {
      if (patientId != null) {
         String fileName = this.addPngExt(patientId);
         Activity activity = this.getActivity();
         File file = activity != null ? activity.getFileStreamPath(fileName) : null;
         if (file != null && file.exists()) {
            Bitmap bitmap = null;
            try {
               Activity current = this.getActivity();
               // getFileStreamPath and openFileInput both use the app's private files directory,
               // so this reopens the file whose existence was just checked.
               bitmap = BitmapFactory.decodeStream(current != null ? current.openFileInput(file.getName()) : null);
            } catch (FileNotFoundException e) {
               // falls back to the default icon below
            }

            if (bitmap != null) {
               return bitmap;
            }
         }
      }

      return this.getDefaultIconBitmap(gender, age);
   }

   public static final ProfileImageFragment newInstance(String patientId, String gender, String age) {
      return Companion.newInstance(patientId, gender, age);
   }

   /**
    * Private mode replaces any earlier image for the id. Any exception, such as a detached
    * fragment or a failed write, is printed and swallowed.
    */
   private final void saveImage(String patientId, Bitmap bitmap) {
      try {
         Context context = this.getContext();
         if (context != null) {
            FileOutputStream stream = context.openFileOutput(this.addPngExt(patientId), 0);
            if (stream != null) {
               // The quality setting of 100 has no effect on PNG, which is lossless.
               bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
               stream.flush();
               stream.close();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * getView() is used without a check, so this must only run while the fragment's view exists.
    */
   private final void setBitmap(Bitmap bitmap) {
      CircleImageView imageView = (CircleImageView)this.getView().findViewById(R.id.circle_image_view);
      if (imageView != null) {
         imageView.setImageBitmap(bitmap);
      }

   }

   private final void showIconSettingPopup() {
      Context context = this.getContext();
      if (context != null) {
         // The context is cast to Activity for the dimmed background, so the host must be an
         // Activity.
         CustomPopupWindow popup = (new CustomPopupWindow.Builder()).setContext(context).setContentView(R.layout.pop_photo).setwidth(-2).setheight(-2).setFouse(true).setOutSideCancel(true).setAnimationStyle(R.style.popupAnimStyle).setBackGroudAlpha((Activity)context, 0.6F).builder().showAtLocation(R.layout.activity_family_registration_list, 80, 0, 0);
         // Each handler dismisses the popup itself after acting.
         popup.setOnClickListener(R.id.ll_album, new AlbumOptionClick(popup, this));
         popup.setOnClickListener(R.id.ll_camera, new CameraOptionClick(popup, this));
         popup.setOnClickListener(R.id.ll_cancel, new CancelOptionClick(popup));
      }

   }

   private final void toAlbum(Activity activity, FragmentManager fragmentManager) {
      // OPEN_DOCUMENT needs API 19, so earlier versions get a failure dialog instead of a picker.
      if (Build.VERSION.SDK_INT >= 19) {
         Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
         intent.setType("image/*");
         // The picked URI returns to onActivityResult under CODE_TO_ALBUM.
         this.startActivityForResult(intent, Constants.INSTANCE.getCODE_TO_ALBUM());
      } else {
         Common common = Common.INSTANCE;
         int dialogType = Constants.INSTANCE.getDIALOG_TYPE_FAILURE_NO_FINISH();
         String message = activity.getResources().getString(R.string.msg_android_version_incompatible_kitkat);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "activity.resources.getSt\u2026sion_incompatible_kitkat)");
         common.showDialog(fragmentManager, dialogType, message);
      }

   }

   private final void toCamera() {
      Intent intent = new Intent();
      intent.setAction("android.media.action.IMAGE_CAPTURE");
      // No output URI is set, so the photo comes back as the data extra under CODE_TO_CAMERA.
      this.startActivityForResult(intent, Constants.INSTANCE.getCODE_TO_CAMERA());
   }

   /**
    * When permission is missing it is requested, and onRequestPermissionsResult continues with
    * toAlbum if it is granted.
    */
   final void checkAlbumPermissionAndToAlbum(Activity activity, FragmentManager fragmentManager) {
      Common common = Common.INSTANCE;
      if (common.checkStoragePermission(activity)) {
         this.toAlbum(activity, fragmentManager);
      } else {
         this.requestPermissions(common.getStoragePermission(), Constants.INSTANCE.getREQUEST_CODE_PROFILE_STORAGE_PERMISSION());
      }

   }

   /**
    * When permission is missing, a later grant under the camera request code continues with
    * toCamera.
    */
   final void checkCameraPermissionAndToCamera(Activity activity) {
      Common common = Common.INSTANCE;
      if (common.checkCameraPermission(activity)) {
         this.toCamera();
      } else {
         this.requestPermissions(common.getCameraPermission(), Constants.INSTANCE.getREQUEST_CODE_PROFILE_CAMERA_PERMISSION());
      }

   }

   /**
    * Only the tap handler is wired here. The image itself is set in onActivityCreated or
    * setPatientInformation.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if (inflater != null) {
         View view = inflater.inflate(R.layout.fragment_profile_image, container, false);
         if (view != null) {
            ((CircleImageView)view.findViewById(R.id.circle_image_view)).setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View clicked) {
                  ProfileImageFragment.this.showIconSettingPopup();
               }
            });
         }

         return view;
      } else {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inflater");
         throw null;
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      if (permissions == null) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "permissions");
         throw null;
      } else if (grantResults != null) {
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
         FragmentActivity activity = this.getActivity();
         if (activity != null) {
            // Only the first result is read, and 0 means granted. An empty array counts as a
            // denial.
            if (grantResults.length != 0 && grantResults[0] == 0) {
               Constants constants = Constants.INSTANCE;
               // A grant reruns the action that asked for it; other request codes are ignored.
               if (requestCode == constants.getREQUEST_CODE_PROFILE_CAMERA_PERMISSION()) {
                  this.toCamera();
               } else if (requestCode == constants.getREQUEST_CODE_PROFILE_STORAGE_PERMISSION()) {
                  FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                  this.toAlbum(activity, supportFragmentManager);
               }
            } else {
               // A denial shows the permission dialog with the camera or storage message that
               // matches the request code.
               Constants constants = Constants.INSTANCE;
               String message;
               Common common;
               if (requestCode == constants.getREQUEST_CODE_PROFILE_CAMERA_PERMISSION()) {
                  common = Common.INSTANCE;
                  FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                  int dialogType = constants.getDIALOG_TYPE_PERMISSION();
                  message = this.getResources().getString(R.string.msg_camera_access);
                  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.msg_camera_access)");
                  common.showDialog(supportFragmentManager, dialogType, message);
               } else if (requestCode == constants.getREQUEST_CODE_PROFILE_STORAGE_PERMISSION()) {
                  common = Common.INSTANCE;
                  FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                  int dialogType = constants.getDIALOG_TYPE_PERMISSION();
                  message = this.getResources().getString(R.string.msg_storage_access);
                  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.msg_storage_access)");
                  common.showDialog(supportFragmentManager, dialogType, message);
               }
            }
         }

      } else {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "grantResults");
         throw null;
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      // The keys match those that onActivityCreated reads back.
      if (outState != null) {
         outState.putString("gender", this.gender);
         outState.putString("age", this.age);
         outState.putString("patientId", this.patientId);
         super.onSaveInstanceState(outState);
      } else {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "outState");
         throw null;
      }
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // After recreation the bundle overrides the fields; on first creation they keep the values
      // from newInstance.
      if (savedInstanceState != null) {
         this.gender = savedInstanceState.getString("gender");
         this.age = savedInstanceState.getString("age");
         this.patientId = savedInstanceState.getString("patientId");
      }

      // With no id, nothing is set, so the layout's own image stays until setPatientInformation
      // runs.
      String id = this.patientId;
      if (id != null) {
         this.setBitmap(this.getFamilyProfileBitmap(id, this.gender, this.age));
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Any result other than RESULT_OK (-1), such as a cancelled pick, is ignored.
      if (resultCode != -1) {
         return;
      }

      Constants constants = Constants.INSTANCE;
      if (requestCode == constants.getCODE_TO_ALBUM()) {
         this.saveAndDisplayBitmapFromAlbum(data);
      } else if (requestCode == constants.getCODE_TO_CAMERA()) {
         this.saveAndDisplayBitmapFromCamera(data);
      }

   }

   public final void setPatientInformation(String patientId, String gender, String age) {
      this.patientId = patientId;
      this.gender = gender;
      this.age = age;
      // A null id still redraws, using the default icon. The view must already exist.
      this.setBitmap(this.getFamilyProfileBitmap(patientId, gender, age));
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Fields are set directly rather than through arguments, so they survive recreation only
       * through onSaveInstanceState.
       */
      public final ProfileImageFragment newInstance(String patientId, String gender, String age) {
         ProfileImageFragment fragment = new ProfileImageFragment();
         fragment.patientId = patientId;
         fragment.gender = gender;
         fragment.age = age;
         return fragment;
      }
   }
}
