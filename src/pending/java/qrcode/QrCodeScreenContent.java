/*
 * Composable content for the QR reader screen. Any classId other than 0 places a new classId-0
 * instance, sharing the same activity and both states, inside a full-size surface. classId 0 nests
 * three full-size boxes: one shows the camera preview with an image-analysis use case that feeds
 * the view model, and one hosts the scanner with a callback remembered from callbackState. Later
 * in the same pass it reads any pending scan result and classifies its text into a default
 * check-in code, a machine id, a reception-device and office pair, or a rejection. Finally it
 * copies loadingState into cameraReadyState and, when that is true, removes the activity's preview
 * use case from the cameras.
 */
package qrcode;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Applier;

import android.content.Context;
import android.util.Base64;

import androidx.compose.foundation.layout.FillElement;
import androidx.lifecycle.MutableLiveData;

import b0.k1_2;
import b0.u0_2;
import b0.y0_2;

import app.base.BaseViewModel;

import app.camera.util.s_2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderActivity;
import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderViewModel;

import app.model.OfficeSetting;

import app.state2.z0_2;

import app.tracking.SharedLiveStates;

import kotlin.Unit;

import tm.v_2;

import w1.h4_2;

import app.core.qf_2;
import app.core.ye_2;

import z.b0_2;
import z.e0_2;
import z.h0_2;
import z.h1_2;
import z.t_2;
import z.w1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import z1.v2_2;


public final class QrCodeScreenContent extends Lambda implements Function2 {
    public final QrCodeReaderActivity activity;
    /**
     * State captured by the scanner callback. The callback is created once and then kept as a
     * remembered value, so later passes reuse it with this same state.
     */
    public final MutableState callbackState;
    /**
     * Written on every classId-0 pass with the current loadingState value. The wrapping instance
     * passes the same state object to the inner one.
     */
    public final MutableState cameraReadyState;
    public final int classId;

    public QrCodeScreenContent(QrCodeReaderActivity activity, MutableState callbackState, MutableState cameraReadyState, int classId) {
        super(2);
        this.classId = classId;
        this.activity = activity;
        this.callbackState = callbackState;
        this.cameraReadyState = cameraReadyState;
    }

    /**
     * Both arms skip their body when the composer is skipping and changed & 11 equals 2. For
     * example, changed 2 gives 2 & 11 = 2 and may skip, while changed 3 gives 3, so a call with
     * bit 1 set always runs.
     */
    public final void invoke(Composer composer, int changed) {
        int id = classId;
        Integer zero = 0;
        switch (id) {
            case 0:
                {
                    if ((changed & 11) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    // The outer box and both inner boxes use this one fill element, so all of them
                    // cover the full available size.
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    l2.g_2 outerAlignment = l2.a_2.r0;
                    QrCodeReaderActivity qrCodeReaderActivity = this.activity;
                    MutableState callback = this.callbackState;
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(733328855);
                    // The outer box aligns with outerAlignment, and the two inner boxes below use
                    // innerAlignment. Every box is built by the same node sequence, repeated once
                    // per box.
                    MeasurePolicy outerPolicy = k1.n_2.c(outerAlignment, false, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int outerHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap outerLocals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    h2.a_2 outerContent = androidx.compose.ui.layout.LayoutKt.materializerOf(fillElement);
                    // A layout node can be emitted only when the composer's applier is an Applier.
                    // Otherwise invalidApplier is called, and the throw null line is reached only
                    // if that call returns.
                    if (!(composerImpl.getApplier() instanceof Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    // On the first composition a new node is created from the constructor. On
                    // later passes the existing node is reused.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    s_2.F(composerImpl, outerPolicy, setMeasurePolicy);
                    Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    s_2.F(composerImpl, outerLocals, setLocals);
                    Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash goes to z0_2.s with setHash only while inserting or when the
                    // remembered value differs from the current hash. When they match, the step is
                    // skipped.
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), outerHash)) {
                        z0_2.s(outerHash, composerImpl, outerHash, setHash);
                    }
                    e.d_2.G(composerImpl, outerContent, composerImpl, zero, 2058660585);
                    composerImpl.startReplaceGroup(733328855);
                    l2.g_2 innerAlignment = l2.a_2.X;
                    MeasurePolicy previewPolicy = k1.n_2.c(innerAlignment, false, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int previewHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap previewLocals = composerImpl.getCurrentCompositionLocalMap();
                    h2.a_2 previewContent = androidx.compose.ui.layout.LayoutKt.materializerOf(fillElement);
                    if (!(composerImpl.getApplier() instanceof Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    s_2.F(composerImpl, previewPolicy, setMeasurePolicy);
                    s_2.F(composerImpl, previewLocals, setLocals);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), previewHash)) {
                        z0_2.s(previewHash, composerImpl, previewHash, setHash);
                    }
                    e.d_2.G(composerImpl, previewContent, composerImpl, zero, 2058660585);
                    // CameraPreview receives a one-element array holding just the image-analysis
                    // use case built below.
                    w1_2[] useCases = new w1_2[1];
                    int stable = QrCodeReaderActivity.$stable;
                    QrCodeReaderViewModel viewModel = qrCodeReaderActivity.getViewModel();
                    e0_2 builder = new e0_2(0);
                    // Before the configuration is built from the builder's options, the option
                    // keyed by u0_2.Y is set to 0.
                    builder.Y.p(u0_2.Y, zero);
                    k1_2 config = k1_2.e(builder.Y);
                    u0_2 analysisConfig = new u0_2(config);
                    y0_2.k(analysisConfig);
                    h0_2 imageAnalysis = new h0_2(analysisConfig);
                    // A new single-thread executor is created on each pass through this arm, and
                    // the analyzer is stored with it.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    // Action selector 11 on the view model is wrapped in the analyzer, linking
                    // camera frames to the view model.
                    ViewModelAction scanAction = new ViewModelAction(viewModel, 11);
                    QrCodeAnalyzer analyzer = new QrCodeAnalyzer(scanAction);
                    // The analyzer and executor are stored together while both locks are held, so
                    // the holder's X and t0 fields change as a pair. n() is called only while o is
                    // still null, and o is set right after.
                    synchronized (imageAnalysis.n) {
                        z.k0_2 analyzerHolder = imageAnalysis.m;
                        b0_2 wrappedAnalyzer = new b0_2(analyzer);
                        synchronized (analyzerHolder.E0) {
                            analyzerHolder.X = wrappedAnalyzer;
                            analyzerHolder.t0 = executor;
                        }
                        if (imageAnalysis.o == null) {
                            imageAnalysis.n();
                        }
                        imageAnalysis.o = analyzer;
                    }
                    useCases[0] = imageAnalysis;
                    // The preview box is the only one that receives the use cases. The scanner box
                    // below gets only the remembered callback.
                    QrCodeReaderActivity.CameraPreview(qrCodeReaderActivity, fillElement, useCases, composerImpl, 582, 0);
                    z0_2.x(composerImpl, false, true, false, false);
                    composerImpl.startReplaceGroup(733328855);
                    MeasurePolicy scannerPolicy = k1.n_2.c(innerAlignment, false, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int scannerHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap scannerLocals = composerImpl.getCurrentCompositionLocalMap();
                    h2.a_2 scannerContent = androidx.compose.ui.layout.LayoutKt.materializerOf(fillElement);
                    if (!(composerImpl.getApplier() instanceof Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    s_2.F(composerImpl, scannerPolicy, setMeasurePolicy);
                    s_2.F(composerImpl, scannerLocals, setLocals);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), scannerHash)) {
                        z0_2.s(scannerHash, composerImpl, scannerHash, setHash);
                    }
                    e.d_2.G(composerImpl, scannerContent, composerImpl, zero, 2058660585);
                    // The callback is built only when the slot holds the empty marker. Later
                    // passes reuse the stored Function1, so QrCodeScanner receives the same
                    // instance each time.
                    composerImpl.startReplaceGroup(-754390495);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new s1.k_2(callback, 14);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    composerImpl.endReplaceGroup();
                    QrCodeReaderActivity.QrCodeScanner(qrCodeReaderActivity, function1, composerImpl, 70);
                    z0_2.x(composerImpl, false, true, false, false);
                    z0_2.x(composerImpl, false, true, false, false);
                    // This check runs on every composition pass. resultState must be non-null, but
                    // the value processed is read separately from pendingResult and is skipped
                    // when that is null.
                    if ((fg.a_2) this.activity.getViewModel().resultState.getValue() != null) {
                        QrCodeReaderViewModel qrCodeReaderViewModel = this.activity.getViewModel();
                        fg.a_2 resultState = (fg.a_2) qrCodeReaderViewModel.pendingResult.getValue();
                        if (resultState != null) {
                            hg.i_2 source = (hg.i_2) resultState.a;
                            // source.a picks how the parcel is read: 0 reads the key from field Z
                            // as a qf_2, and any other value reads field Y as a ye_2. A parcel of
                            // the other type fails the cast.
                            int format = source.a;
                            db.a_2 parcel = source.b;
                            String qrCodeFileDescriptionKey;
                            switch (format) {
                                case 0:
                                    qrCodeFileDescriptionKey = ((qf_2) parcel).Z;
                                    break;
                                default:
                                    qrCodeFileDescriptionKey = ((ye_2) parcel).Y;
                                    break;
                            }
                            // Processing needs isEnabled true and isLoading false. isLoading is
                            // set true before any lookup or dialog, so later passes that see the
                            // same pending result do nothing until something resets it.
                            if (qrCodeReaderViewModel.isEnabled) {
                                v2_2 isLoading = qrCodeReaderViewModel.isLoading;
                                if (!((Boolean) isLoading.getValue()).booleanValue()) {
                                    isLoading.setValue(Boolean.TRUE);
                                    // A key equal to hashSeed is looked up as the default check-in
                                    // code with no id. Otherwise a null key goes straight to the
                                    // not-check-in dialog.
                                    if (Intrinsics.areEqual(qrCodeFileDescriptionKey, qrCodeReaderViewModel.hashSeed)) {
                                        qrCodeReaderViewModel.lookupReservation(Kind.DEFAULT_CHECKIN_CODE, null);
                                    } else if (qrCodeFileDescriptionKey != null) {
                                        // For a key that matches frMachineIdPattern, colonIndex
                                        // decides what is parsed. With -1 the whole key is used.
                                        // Otherwise only the text after that index is used, so key
                                        // "M:42" with colonIndex 1 yields 42.
                                        if (qrCodeReaderViewModel.frMachineIdPattern.a(qrCodeFileDescriptionKey)) {
                                            Kind kind = Kind.FR_MACHINE_ID;
                                            int colonIndex = up.m_2.U(qrCodeFileDescriptionKey, ':', 0, false, 6);
                                            if (colonIndex != -1) {
                                                String strSubstring = qrCodeFileDescriptionKey.substring(colonIndex + 1, qrCodeFileDescriptionKey.length());
                                                Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
                                                qrCodeFileDescriptionKey = strSubstring;
                                            }
                                            qrCodeReaderViewModel.lookupReservation(kind, Integer.valueOf(Integer.parseInt(qrCodeFileDescriptionKey)));
                                        } else if (qrCodeReaderViewModel.receptionDevicePattern.X.matcher(qrCodeFileDescriptionKey).find() && qrCodeReaderViewModel.officePattern.X.matcher(qrCodeFileDescriptionKey).find()) {
                                            List parts = up.m_2.m0(qrCodeFileDescriptionKey, new String[]{","});
                                            Integer receptionDeviceId;
                                            Integer officeId;
                                            if (parts.size() > 1) {
                                                // The first part that M accepts for
                                                // "receptionDeviceID:" is taken. If no part is
                                                // accepted, receptionDeviceParts falls back to
                                                // v_2.X, the same value officeParts starts with.
                                                Iterator it = parts.iterator();
                                                Object receptionDeviceFound;
                                                while (true) {
                                                    if (!it.hasNext()) {
                                                        receptionDeviceFound = null;
                                                        break;
                                                    }
                                                    receptionDeviceFound = it.next();
                                                    if (up.m_2.M((String) receptionDeviceFound, "receptionDeviceID:")) {
                                                        break;
                                                    }
                                                }
                                                String receptionDeviceEntry = (String) receptionDeviceFound;
                                                List officeParts = v_2.X;
                                                List receptionDeviceParts = receptionDeviceEntry != null ? up.m_2.m0(receptionDeviceEntry, new String[]{":"}) : officeParts;
                                                Iterator it2 = parts.iterator();
                                                Object officeFound;
                                                while (true) {
                                                    if (!it2.hasNext()) {
                                                        officeFound = null;
                                                        break;
                                                    }
                                                    officeFound = it2.next();
                                                    // The office entry is searched separately over all
                                                    // the parts, so its position relative to the
                                                    // reception-device entry does not matter.
                                                    if (up.m_2.M((String) officeFound, "officeID:")) {
                                                        break;
                                                    }
                                                }
                                                String officeEntry = (String) officeFound;
                                                if (officeEntry != null) {
                                                    officeParts = up.m_2.m0(officeEntry, new String[]{":"});
                                                }
                                                // Each entry must produce at least two pieces. Only
                                                // the piece at index 1 is read, so any further
                                                // pieces are ignored.
                                                if (receptionDeviceParts.size() > 1 && officeParts.size() > 1) {
                                                    // The value after the first ':' has its quotes
                                                    // stripped and is Base64-decoded; the decoded text
                                                    // must be a decimal integer, or neither id is read.
                                                    try {
                                                        byte[] receptionDeviceBytes = Base64.decode(up.m_2.i0((String) receptionDeviceParts.get(1), "\"", ""), 0);
                                                        Intrinsics.checkNotNull(receptionDeviceBytes);
                                                        Charset charset = up.a_2.a;
                                                        receptionDeviceId = Integer.valueOf(Integer.parseInt(new String(receptionDeviceBytes, charset)));
                                                        byte[] officeBytes = Base64.decode(up.m_2.i0((String) officeParts.get(1), "\"", ""), 0);
                                                        Intrinsics.checkNotNull(officeBytes);
                                                        officeId = Integer.valueOf(Integer.parseInt(new String(officeBytes, charset)));
                                                    } catch (IllegalArgumentException e) {
                                                        receptionDeviceId = null;
                                                        officeId = null;
                                                    }
                                                } else {
                                                    receptionDeviceId = null;
                                                    officeId = null;
                                                }
                                            } else {
                                                receptionDeviceId = null;
                                                officeId = null;
                                            }
                                            // Both ids must be present. The decoded office id must
                                            // then equal the officeId of the shared office
                                            // setting, and a null setting compares as null, so it
                                            // never matches.
                                            if (officeId != null && receptionDeviceId != null) {
                                                // For example, a setting with officeId 5 and a
                                                // decoded office id of 5 leads to a
                                                // RECEPTION_DEVICE_ID lookup with the decoded
                                                // reception-device id.
                                                OfficeSetting officeSetting = (OfficeSetting) SharedLiveStates.officeSetting.d();
                                                if (Intrinsics.areEqual(officeSetting == null ? null : Integer.valueOf(officeSetting.officeId), officeId)) {
                                                    qrCodeReaderViewModel.lookupReservation(Kind.RECEPTION_DEVICE_ID, receptionDeviceId);
                                                } else {
                                                    // On an office mismatch the user sees a can't-read
                                                    // error dialog with a close button bound to
                                                    // view-model action 6, not the not-check-in dialog.
                                                    MutableLiveData dialogContent = qrCodeReaderViewModel.dialogContent;
                                                    Context context = qrCodeReaderViewModel.context;
                                                    String string = context.getString(R.string.cant_read_qr_code);
                                                    Integer numValueOf = Integer.valueOf(R.drawable.dialog_error);
                                                    String string2 = context.getString(R.string.close);
                                                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                                    ViewModelAction closeAction = new ViewModelAction(qrCodeReaderViewModel, 6);
                                                    dialogContent.setValue(BaseViewModel.createDialogContent$default(qrCodeReaderViewModel, null, string, null, numValueOf, false, new Pair(string2, closeAction), 21));
                                                }
                                            } else {
                                                // A failed decode, a missing entry and a failed
                                                // pattern check all end in the same not-check-in
                                                // dialog.
                                                qrCodeReaderViewModel.showNotCheckInDialog();
                                            }
                                        } else {
                                            qrCodeReaderViewModel.showNotCheckInDialog();
                                        }
                                    } else {
                                        qrCodeReaderViewModel.showNotCheckInDialog();
                                    }
                                }
                            }
                        }
                    }
                    // Runs on every pass, whether or not a result was handled above. loadingState
                    // must hold a non-null Boolean, or the cast and unboxing fail.
                    Object value = this.activity.getViewModel().loadingState.getValue();
                    QrCodeReaderActivity qrCodeReaderActivity2 = this.activity;
                    MutableState cameraReady = this.cameraReadyState;
                    boolean zBooleanValue = ((Boolean) value).booleanValue();
                    // cameraReadyState mirrors loadingState exactly, including false.
                    cameraReady.setValue(zBooleanValue);
                    if (zBooleanValue) {
                        o0.d_2 cameraProvider = qrCodeReaderActivity2.cameraProvider;
                        // cameraProvider and previewUseCase must be initialized before
                        // loadingState becomes true. Otherwise these checks throw before any
                        // camera state changes.
                        if (cameraProvider == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                            throw null;
                        }
                        w1_2[] previewUseCases = new w1_2[1];
                        h1_2 previewUseCase = qrCodeReaderActivity2.previewUseCase;
                        if (previewUseCase == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("previewUseCase");
                            throw null;
                        }
                        previewUseCases[0] = previewUseCase;
                        // gn.k_2.o() runs before the mode check below and before the repository
                        // lock is taken.
                        gn.k_2.o();
                        t_2 concurrentCamera = cameraProvider.e;
                        // Removal is refused, with the stated exception, when a concurrent camera
                        // exists and the value it reports equals 2.
                        if (concurrentCamera != null && concurrentCamera.a().a.Y == 2) {
                            throw new UnsupportedOperationException("unbind usecase is not supported in concurrent camera mode, call unbindAll() first");
                        }
                        a0.m_2 repository = cameraProvider.d;
                        List listAsList = Arrays.asList(previewUseCases);
                        Object lock = repository.X;
                        synchronized (lock) {
                            // While the repository lock is held, each camera's list is filtered so
                            // that only use cases from listAsList that Z.w() also reports remain.
                            // That filtered list is handed to Z.y under the camera's own lock.
                            for (o0.a_2 cameraKey : (Set<o0.a_2>) ((Map) repository.Y).keySet()) {
                                o0.b_2 camera = (o0.b_2) ((Map) repository.Y).get(cameraKey);
                                boolean hadUseCases = !camera.r().isEmpty();
                                synchronized (camera.X) {
                                    ArrayList arrayList = new ArrayList<>(listAsList);
                                    arrayList.retainAll(camera.Z.w());
                                    camera.Z.y(arrayList);
                                }
                                // A camera that had use cases before this step and has none
                                // afterwards is passed, through q(), to repository.q. A camera
                                // that was already empty is left alone.
                                if (hadUseCases && camera.r().isEmpty()) {
                                    repository.q(camera.q());
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // Same skip rule as case 0. Here the body is only the surface, so skipping
                    // leaves the existing surface content in place.
                    if ((changed & 11) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    MutableState cameraReady = this.cameraReadyState;
                    QrCodeReaderActivity qrCodeReaderActivity = this.activity;
                    MutableState callback = this.callbackState;
                    // Builds a new classId-0 instance that shares this instance's activity and
                    // both states, so the surface content is the box layout above. It is
                    // constructed again each time this arm runs.
                    h4_2.a(fillElement, null, 0L, 0L, 0.0f, 0.0f, null, z.d_2.w(composer, 1101416550, new QrCodeScreenContent(qrCodeReaderActivity, callback, cameraReady, 0)), composer, 12582918, 126);
                    return;
                }
        }
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
