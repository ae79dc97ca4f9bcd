package app.media

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.core.content.FileProvider
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKeys

import app.base.BaseActivity

import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException

/**
 * The program's part of MediaCache (R8 merged it with Firebase/measurement internals, which stay in
 * src/pending/java/app/media/MediaCache.kt): the patients' icon files in the app's files
 * directory (plain "<id>.png" or encrypted "<id>-secure.png") and the FileProvider URI of a file.
 */
class MediaCache {

    companion object {
        @JvmStatic
        fun loadCachedBitmap(context: Context, id: Int?): Bitmap? {
            var decodeStream: Bitmap? = null
            // A null id, or one with no cached file, yields null.
            if (id != null) {
                val plainCacheFile: File? = getPlainCacheFile(context, id)
                val secureCacheFile: File? = getSecureCacheFile(context, id)
                if (plainCacheFile == null && secureCacheFile == null) {
                    return null
                }
                // The encrypted copy takes precedence over the plain one.
                if (secureCacheFile != null) {
                    val encryptedFile = getSecureCacheFile(context, id)
                    if (encryptedFile != null) {
                        val applicationContext = context.applicationContext
                        // Any failure to open or decrypt the file is swallowed and yields null;
                        // the plain copy is not tried as a fallback.
                        try {
                            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                            val inputStream = EncryptedFile.Builder(
                                encryptedFile, applicationContext,
                                masterKeyAlias, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
                            ).build().openFileInput()
                            val bitmapFactoryOptions =
                                BitmapFactory.Options().apply {
                                    // RGB_565 drops alpha and halves memory compared with
                                    // ARGB_8888.
                                    inPreferredConfig = Bitmap.Config.RGB_565
                                }
                            decodeStream = BitmapFactory.decodeStream(inputStream, null, bitmapFactoryOptions)
                        } catch (e: Exception) {
                            // unreadable encrypted file: no bitmap
                        }
                    }
                } else {
                    // The plain file is checked again here because it may have disappeared since
                    // the first lookup.
                    val plainFile = getPlainCacheFile(context, id)
                    if (plainFile != null) {
                        decodeStream = decodeBitmap(context.contentResolver, Uri.fromFile(plainFile))
                    }
                }
            }
            return decodeStream
        }

        @JvmStatic
        fun getPlainCacheFile(context: Context, id: Int): File? {
            return try {
                val f = context.getFileStreamPath("$id.png")
                // Returns null when the file does not exist, and also when the lookup throws.
                if (f != null && f.exists()) f else null
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun getSecureCacheFile(context: Context, id: Int): File? {
            return try {
                val f = context.getFileStreamPath("$id-secure.png")
                if (f != null && f.exists()) f else null
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun deleteCachedFiles(context: Context, id: Int) {
            val plain = getPlainCacheFile(context, id)
            plain?.delete()
            val secure = getSecureCacheFile(context, id)
            secure?.delete()
        }

        // Deletes a file or a whole directory tree; true for a null file.
        @JvmStatic
        fun deleteTree(file: File?): Boolean {
            // Children are deleted first, because a directory must be empty before it can be
            // deleted.
            if (file != null && file.isDirectory) {
                val files = file.listFiles()
                if (files != null) {
                    for (child in files) {
                        if (child.isDirectory) {
                            deleteTree(child)
                        } else {
                            child.delete()
                        }
                    }
                }
            }
            return file?.delete() ?: true
        }

        @JvmStatic
        fun decodeBitmap(contentResolver: ContentResolver, uri: Uri): Bitmap? {
            val bitmap: Bitmap? = runCatching {
                // ImageDecoder is available only from API 29; older releases use the MediaStore
                // call.
                if (Build.VERSION.SDK_INT >= 29) {
                    ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, uri))
                } else {
                    MediaStore.Images.Media.getBitmap(contentResolver, uri)
                }
            }.getOrNull()
            return bitmap?.let {
                runCatching {
                    // The source bitmap is recycled after copying to RGB_565, so only the copy
                    // stays alive; any failure returns null.
                    val copy: Bitmap? = it.copy(Bitmap.Config.RGB_565, true)
                    it.recycle()
                    copy
                }.getOrNull()
            }
        }

        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun saveBitmapEncrypted(context: Context, outputFile: File, bitmap: Bitmap) {
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            val build = EncryptedFile.Builder(
                outputFile, context,
                masterKeyAlias, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
            ).build()
            val openFileOutput = build.openFileOutput()
            // The data is JPEG despite the .png name, and it is stored with alpha discarded.
            bitmap.copy(Bitmap.Config.RGB_565, true)
                .compress(Bitmap.CompressFormat.JPEG, 100, openFileOutput)
            // The stream must be closed to finish writing the encrypted file.
            openFileOutput.flush()
            openFileOutput.close()
        }

        @JvmStatic
        fun rotateAndStoreImage(activity: BaseActivity, context: Context, id: Int?, uri: Uri?) {
            try {
                runCatching {
                    if (id != null && uri != null) {
                        // Read the EXIF orientation first, then decode from a fresh stream.
                        var imageFileHandle: InputStream? = activity.contentResolver.openInputStream(uri)

                        var rotateDegree = 0.0f
                        if (imageFileHandle != null) {
                            val exifInterface = ExifInterface(imageFileHandle)
                            // EXIF orientations 3, 6 and 8 map to rotations of 180, 90 and 270
                            // degrees; every other value leaves the image unrotated.
                            val attributeInt = exifInterface.getAttributeInt("Orientation", 1)
                            when (attributeInt) {
                                3 -> rotateDegree = 180.0f
                                6 -> rotateDegree = 90.0f
                                8 -> rotateDegree = 270.0f
                            }
                        }
                        // The stream is reopened because reading the EXIF data consumed the first
                        // one.
                        imageFileHandle = activity.contentResolver.openInputStream(uri)

                        // A decode failure throws here and is swallowed by runCatching, so nothing
                        // is stored.
                        val bitmap = BitmapFactory.decodeStream(BufferedInputStream(imageFileHandle))!!
                        val matrix = Matrix().apply { postRotate(rotateDegree) }
                        val createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                        val outputFile = activity.getFileStreamPath("$id-secure.png")
                        // Existing plain and secure copies are deleted before the new encrypted
                        // file is written.
                        deleteCachedFiles(activity, id)
                        saveBitmapEncrypted(context, outputFile!!, createBitmap)
                        createBitmap.recycle()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun toContentUri(context: Context, file: File): Uri {
            // The authority is the package name plus ".provider" and must match the FileProvider
            // declared in the manifest.
            return FileProvider.getUriForFile(context, "${context.applicationContext.packageName}.provider", file)
        }
    }
}
