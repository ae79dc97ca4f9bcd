package jp.co.jaldalin.android.beltenix.presentation.camera;

import java.io.File;
import java.util.HashMap;

public final class PreviewUseCaseImpl implements PreviewUseCase {
    /**
     * Has no state, so one shared instance serves every caller; the private constructor prevents
     * any others.
     */
    public static final PreviewUseCaseImpl INSTANCE = new PreviewUseCaseImpl();

    private PreviewUseCaseImpl() {
    }

    @Override // jp.co.jaldalin.android.beltenix.presentation.camera.PreviewUseCase
    public HashMap<String, String> getUploadCheckMap(String fileName, String filePath, String selectedPatientId, String selectedPatientComment) {
        HashMap<String, String> map = new HashMap<>();
        map.put("patient_id", selectedPatientId);
        map.put("file_name", fileName);
        // File.length() returns 0 for a missing file, so a bad path sends "0" rather than failing.
        // For example, a 2048-byte file gives "2048".
        map.put("file_size", String.valueOf(new File(filePath).length()));
        map.put("patient_comment", selectedPatientComment);
        return map;
    }
}
