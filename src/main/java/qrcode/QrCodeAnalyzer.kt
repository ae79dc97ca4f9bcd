/*
 * Feeds each camera frame to an ML Kit scanner limited to QR codes and hands the results to a
 * callback. analyze starts the scan and returns at once; the frame is closed later, from the
 * scan's completion listener.
 */
package qrcode

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Camera frames to ML Kit's barcode scanner (QR codes only): the codes found in a frame go to
 * [onScanned]. A frame without an image is closed and dropped; every analysed frame is closed once
 * the scanner is done with it, success or not, so the next one can come. (qrcode/BarcodeImageAnalyzer
 * is this class with ML Kit's internals inlined by R8.)
 */
class QrCodeAnalyzer(private val onScanned: (List<Barcode>) -> Unit) : ImageAnalysis.Analyzer {

    /**
     * One scanner client serves every frame for this analyzer's lifetime. The QR-only option means
     * other barcode formats never reach onScanned.
     */
    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
    )

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        val image = imageProxy.image ?: return imageProxy.close()
        // The frame's rotation is passed along so ML Kit reads the image upright. onScanned runs
        // only on success, but closing happens on failure as well.
        scanner.process(InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees))
            .addOnSuccessListener { onScanned(it) }
            .addOnCompleteListener { imageProxy.close() }
    }
}
