/*
 * Gathers app-wide helpers in one singleton: runtime permission requests and checks, dialog
 * fragment handling, building the signed parameter string for the card-payment pages, a file
 * download, an option picker, date and text formatting, toasts and launcher badge counts. Payment
 * parameters flow from getSBPSReceiveMap, which reads the auth, office and patient LiveData
 * singletons and the stored customer code, into getHashParams, which signs and joins them. The
 * payment URL helpers all build on the base URL from the auth payment setting. Badge helpers share
 * MyApplication.badgeCount, and dialogs added through showDialog carry a tag that
 * deleteDialogFragment matches.
 */
package jp.co.jaldalin.android.beltenix.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import cn.qqtheme.framework.picker.OptionPicker
import cn.qqtheme.framework.picker.SinglePicker

import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.sql.Timestamp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataAuth
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataMyData
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataOfficeInformation
import jp.co.jaldalin.android.beltenix.view.fragment.CustomDialogFragment

import me.leolin.shortcutbadger.ShortcutBadgeException
import me.leolin.shortcutbadger.ShortcutBadger

object Common {

    /**
     * Each permission array holds one entry, and the check functions read only index 0, so a
     * second entry added here would be requested but never checked.
     */
    val storagePermission = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    val cameraPermission = arrayOf(
        Manifest.permission.CAMERA
    )
    private val callPermission = arrayOf(
        Manifest.permission.CALL_PHONE
    )
    private val recordAudioPermission = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Only starts the system request; the outcome arrives in the activity's permission result
     * callback under REQUEST_CODE_STORAGE_PERMISSION, so callers cannot assume the grant right
     * after this returns.
     */
    fun getStoragePermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            storagePermission,
            Constants.REQUEST_CODE_STORAGE_PERMISSION
        )
    }

    fun checkStoragePermission(activity: Activity): Boolean {
        val permission = ContextCompat.checkSelfPermission(
            activity,
            storagePermission[0]
        )
        return permission == PackageManager.PERMISSION_GRANTED
    }

    fun getCallPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, callPermission, Constants.REQUEST_CODE_CALL_PERMISSION)
    }

    fun checkCallPermission(activity: Activity): Boolean {
        val permission = ContextCompat.checkSelfPermission(activity, callPermission[0])
        return permission == PackageManager.PERMISSION_GRANTED
    }

    fun getRecordAudioPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            recordAudioPermission,
            Constants.REQUEST_CODE_AUDIO_PERMISSION
        )
    }

    fun checkRecordAudioPermission(activity: Activity): Boolean {
        val permission = ContextCompat.checkSelfPermission(
            activity,
            recordAudioPermission[0]
        )
        return permission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for the same camera permission as getCameraPermission but with a different request
     * code, so the result callback can tell a QR scan request from a camera request.
     */
    fun getQRCameraPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, cameraPermission, Constants.REQUEST_CODE_QR_PERMISSION)
    }

    fun getCameraPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            cameraPermission,
            Constants.REQUEST_CODE_CAMERA_PERMISSION
        )
    }

    fun checkCameraPermission(activity: Activity): Boolean {
        val permission = ContextCompat.checkSelfPermission(
            activity,
            cameraPermission[0]
        )
        return permission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Removes every fragment whose tag is one of the four dialog tags, each in its own committed
     * transaction; fragments with other tags or no tag are left alone.
     */
    fun deleteDialogFragment(fm: FragmentManager) {
        if (fm.fragments.size > 0) {
            for (f in fm.fragments) {
                when (f.tag) {
                    Constants.CUSTOM_DIALOG_TAG, Constants.EDIT_TEXT_DIALOG_TAG, Constants.PAYMENT_HOWTO_DIALOG_TAG, Constants.SELECT_FAMILY_DIALOG_TAG -> {
                        val df = fm.beginTransaction()
                        df.remove(f)
                        df.commit()
                    }
                }
            }
        }
    }

    fun getSBPSReceiveParams(): String {
        return getHashParams(getSBPSReceiveMap())
    }

    /**
     * Replacing pagecon_url keeps its position in the insertion-ordered map, so the hash input
     * order stays the same as for the receive parameters.
     */
    fun getSBPSResignParams(): String {
        val hashParams = getSBPSReceiveMap()
        hashParams["pagecon_url"] = "https://pay-api.example/user/api/regi_card/delete"
        return getHashParams(hashParams)
    }

    /**
     * Entry order matters: getHashParams concatenates values and builds the query in this
     * insertion order, so reordering entries changes the hash. sps_hashcode sits last as an empty
     * placeholder that getHashParams overwrites, and request_date uses the yyyyMMddHHmmss pattern.
     */
    @SuppressLint("SimpleDateFormat")
    fun getSBPSReceiveMap(): MutableMap<String, String?> {
        val sdf = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        return mutableMapOf(
            "pay_method" to "credit",
            "merchant_id" to LiveDataAuth.get().value?.paymentSetting?.merchantId,
            "service_id" to LiveDataAuth.get().value?.paymentSetting?.serviceId,
            "cust_code" to MyApplication.cardInfoStore.customerCode,
            "sps_cust_code" to "",
            "sps_payment_no" to "",
            "terminal_type" to "1",
            "success_url" to getSbpsSuccessUrl(),
            "cancel_url" to getSbpsCancelUrl(),
            "error_url" to getSbpsErrorUrl(),
            "pagecon_url" to "https://pay-api.example/user/api/regi_card/create_update",
            "free1" to LiveDataOfficeInformation.get().value?.office?.id,
            "free2" to LiveDataMyData.get().value?.patient?.id,
            "free3" to "",
            "request_date" to sdf,
            "limit_second" to "",
            "sps_hashcode" to ""
        )
    }

    /**
     * Concatenates every value in map order, including the still-empty sps_hashcode, then appends
     * linkHashKey and stores HashUtils.sha1 of that text as sps_hashcode. For example, values "x",
     * "" and "" with key "K" give hash input "xK" and the query "a=x&b=&sps_hashcode=<hash>".
     * Kotlin's String.plus turns a null value into the text "null".
     */
    private fun getHashParams(hashParams: MutableMap<String, String?>): String {
        var queries = ""
        var hashStr = ""
        for ((_, v) in hashParams) {
            hashStr = hashStr.plus(v)
        }
        hashStr = hashStr.plus(LiveDataAuth.get().value?.paymentSetting?.linkHashKey)
        hashParams["sps_hashcode"] = HashUtils.sha1(hashStr)

        // Updating the existing sps_hashcode key leaves it in last place, so the signature appears
        // as the final query parameter.
        for ((k, v) in hashParams) {
            queries = queries.plus("&").plus(k).plus("=").plus(v)
        }
        // Drops the leading "&"; the map always has at least the sps_hashcode entry here, so the
        // string is never empty.
        queries = queries.substring(1)

        return queries
    }

    /**
     * Null when no auth or payment setting is loaded; the URL helpers below then concatenate the
     * text "null" with their paths.
     */
    fun getSbpsUrl() = LiveDataAuth.get().value?.paymentSetting?.sbpsUrl

    fun getSbpsErrorUrl() = getSbpsUrl() + "/MerchantPayError.jsp"

    fun getSbpsSuccessUrl() = getSbpsUrl() + "/MerchantPaySuccess.jsp"

    fun getSbpsCancelUrl() = getSbpsUrl() + "/MerchantPayCancel.jsp"

    fun getSbpsChangeCardUrl() = getSbpsUrl() + "/f04/credit/FepCustomerPaymentInfoModifyInit.do"

    fun getSbpsReceiveUrl() = getSbpsUrl() + "/f04/FepPayInfoReceive.do"

    fun getSbpsResignUrl() = getSbpsUrl() + "/f04/FepPayInfoResign.do"

    /**
     * Blocks the calling thread while it reads the whole response into the file from getPdfPath,
     * overwriting any earlier download. Failures are only printed, so callers cannot tell from
     * this call whether the file was written.
     */
    fun downloadFile(fileUrl: String, activity: Activity, sessionId: String? = null) {
        val stmURL: URL
        try {
            stmURL = URL(fileUrl)
            val conn = stmURL.openConnection() as HttpURLConnection
            conn.setRequestProperty("Cookie", sessionId)
            conn.connect()
            val `is` = conn.inputStream
            val outstream = FileOutputStream(
                getPdfPath(
                    activity
                )
            )
            val buffer = ByteArray(1024 * 1024)
            var byteRead: Int
            // read returns -1 at the end of the stream, which ends the loop; each chunk writes
            // only the byteRead bytes actually filled.
            while (`is`.read(buffer).also { byteRead = it } > 0) {
                // ファイルに書き込む
                outstream.write(buffer, 0, byteRead)
            }
            //cleanup
            outstream.close()
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
        } catch (e2: MalformedURLException) {
            e2.printStackTrace()
        } catch (e3: IOException) {
            e3.printStackTrace()
        }
    }

    /**
     * Always the same name in the app's internal files directory, so only one downloaded PDF
     * exists at a time.
     */
    fun getPdfPath(activity: Activity): String {
        return getDirPath(activity) + "/temp.pdf"
    }

    fun getDirPath(activity: Activity): String {
        return activity.filesDir.toString()
    }

    /**
     * Starts at index 0 without wrapping, and writes the chosen item into textView both when a
     * pick is confirmed and while the wheel scrolls.
     */
    fun onOptionPicker(
        activity: Activity, textView: TextView, arrayString: Array<String>
    ) {
        OptionPicker(activity, arrayString).apply {
            setCanceledOnTouchOutside(true)
            setDividerRatio(0f)
            setShadowColor(-0x777778, 40)
            setSelectedIndex(0)
            setCycleDisable(true)
            setTextSize(18)
            setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
                override fun onOptionPicked(index: Int, item: String) {
                    textView.text = item
                }
            })
            show()
            // Mirror the wheel position into the text view while scrolling
            setOnWheelListener(object : SinglePicker.OnWheelListener<String> {
                override fun onWheeled(index: Int, item: String?) {
                    textView.text = item
                }
            })
        }

    }

    @SuppressLint("SimpleDateFormat")
    fun String.toDate(pattern : String = "yyyy-MM-dd HH:mm:ss"): Date? {
        return try {
            SimpleDateFormat(pattern).parse(this)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Null gives an empty string; otherwise a Japanese-style date with the weekday name in
     * brackets.
     */
    @SuppressLint("SimpleDateFormat")
    fun getHistoryDate(date: Date?): String {
        val sdf = SimpleDateFormat("yyyy年MM月dd日（E）")
        return when (date) {
            null -> {
                return ""
            }
            else -> sdf.format(date)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun getHistoryTime(date: Date?): String {
        val sdf = SimpleDateFormat("HH:mm\u301c")
        return when (date) {
            null -> {
                return ""
            }
            else -> sdf.format(date)
        }
    }

    /**
     * Reads fixed positions: characters 0-3 as year, 5-6 as month and 8-9 as day, so the input
     * must look like yyyy-MM-dd with any separators at indexes 4 and 7. Text shorter than 10
     * characters throws StringIndexOutOfBoundsException.
     */
    fun getTimeFormat2YMD(date: String): String {
        return String.format(
            Constants.TIME_FORMAT_YMD_JPN,
            date.substring(0, 4),
            date.substring(5, 7),
            date.substring(8, 10)
        )
    }

    /**
     * Same fixed positions as getTimeFormat2YMD, plus hour at 11-12 and minute at 14-15, so the
     * input needs at least 16 characters such as "yyyy-MM-dd HH:mm".
     */
    fun getTimeFormat2YMDHM(date: String): String {
        return String.format(
            Constants.TIME_FORMAT_YMD_HM_JPN,
            date.substring(0, 4),
            date.substring(5, 7),
            date.substring(8, 10),
            date.substring(11, 13),
            date.substring(14, 16)
        )
    }

    fun isTelephonySupport(activity: Activity): Boolean {
        return activity.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }

    fun toastLong(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    fun toastShort(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores the count before touching the launcher, so MyApplication.badgeCount is updated even
     * when the launcher rejects the badge; that failure is only logged, and only when DEBUG
     * logging is enabled for the tag.
     */
    fun setBadgeCount(applicationContext: Application, count: Int) {
        MyApplication.badgeCount = count
        try {
            ShortcutBadger.applyCountOrThrow(applicationContext, count)
        } catch (ex: ShortcutBadgeException) {
            if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                Log.d("ShortcutBadger", "Unable to execute badge", ex)
            }
        }
    }

    /**
     * Each call lowers the stored count by one and reapplies it, unless the sentinel -999 is
     * stored.
     */
    fun decrementBadgeCount(applicationContext: Application) {
        // -999 marks the badge as disabled
        if (-999 != MyApplication.badgeCount) {
            MyApplication.badgeCount--
            setBadgeCount(applicationContext, MyApplication.badgeCount)
        }
    }


    /**
     * Shows nothing when no office phone number is loaded, since the message is built only from a
     * non-null tel.
     */
    fun showCallNotSupport(activity: Activity, supportFragmentManager: FragmentManager) {
        val phoneNo = LiveDataOfficeInformation.get().value?.office?.tel
        val messageString = phoneNo?.let { activity.getString(R.string.phone_error, it) }
        messageString?.let { showDialog(supportFragmentManager,
            Constants.DIALOG_TYPE_FAILURE_NO_FINISH, it
        ) }
    }

    /**
     * Adds the dialog under CUSTOM_DIALOG_TAG, which is one of the tags deleteDialogFragment
     * removes.
     */
    fun showDialog(supportFragmentManager: FragmentManager, type: Int, message: String) {
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putString("message", message)
        val dialogFragment = CustomDialogFragment()
        dialogFragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            dialogFragment,
            Constants.CUSTOM_DIALOG_TAG
        )
        transaction.commit()
    }

    fun isNull(value: Any?): Boolean {
        return value == null
    }

    /**
     * Returns data when value is true and null otherwise.
     */
    fun <T> then (value : Boolean, data: T): T? {
        return if (!value) null else data
    }

    @SuppressLint("SimpleDateFormat")
    fun getFormattedTimestamp(): String {
        val timestamp = Timestamp(System.currentTimeMillis())
        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
        return sdf.format(timestamp)
    }

    /**
     * Expects at least six characters laid out as yyyyMM, and reorders them, e.g. "203012" becomes
     * "12/2030".
     */
    fun getExpiryFormat(expiry: String): String {
        return String.format(expiry.substring(4, 6) + "/" + expiry.substring(0, 4))
    }

    /**
     * Keeps the text after the last dot, so "a.b.Foo" gives "Foo"; with no dot, lastIndexOf
     * returns -1 and the whole string is returned.
     */
    fun getClassTag(className : String): String {
        return className.substring(className.lastIndexOf(".") + 1)
    }
}
