/*
 * Builds the string parameter map that the upload-check request sends.
 */
package jp.co.jaldalin.android.beltenix.presentation.camera;

import java.util.HashMap;

public interface PreviewUseCase {
    HashMap<String, String> getUploadCheckMap(String fileName, String filePath, String selectedPatientId, String comment);
}
