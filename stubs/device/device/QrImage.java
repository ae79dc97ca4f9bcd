package device;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Stand-in for what the camera sees and for ML Kit's barcode detector, which is native code and
 * can't run here: {@link #of} prints a QR picture of a text (as the clinic's reception shows it),
 * {@link #scan} reads a picture with ZXing (the real decoder) and gives the ML Kit {@link Barcode}
 * the detector would report for it, to be handed to the reader's analyzer callback.
 */
public final class QrImage {
    private QrImage() {
    }

    /** A QR picture of the text, black on white. */
    public static Bitmap of(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return picture;
    }

    /** The text of the QR code in the picture. */
    public static String read(Bitmap picture) throws Exception {
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The QR code ML Kit would find in the picture. */
    public static Barcode scan(Bitmap picture) throws Exception {
        return new Barcode(new Found(read(picture)));
    }

    /** What the detector reports of one QR code: its text. */
    private static final class Found implements BarcodeSource {
        private final String text;

        Found(String text) {
            this.text = text;
        }

        @Override public int getFormat() { return Barcode.FORMAT_QR_CODE; }
        /**
         * Always text, even for a URL or Wi-Fi payload, which ML Kit would type and parse into
         * getUrl or getWifi.
         */
        @Override public int getValueType() { return Barcode.TYPE_TEXT; }
        /**
         * ML Kit gives the code's position; here it and the corner points are null.
         */
        @Override public Rect getBoundingBox() { return null; }
        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
        @Override public String getDisplayValue() { return text; }
        @Override public String getRawValue() { return text; }
        @Override public byte[] getRawBytes() { return text.getBytes(); }
        @Override public Point[] getCornerPoints() { return null; }
    }
}
