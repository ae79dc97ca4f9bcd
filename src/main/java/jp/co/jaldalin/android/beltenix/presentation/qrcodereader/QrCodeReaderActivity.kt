/*
 * Shows the camera preview under a seasonal overlay with a cut-out frame, and sends camera frames
 * to a QR analyzer that hands codes to QrCodeReaderViewModel. The camera is bound only after
 * QrCodeScanner has laid out the frame image and reported its bounds. Content then follows the
 * view model: a new pending code starts handleScanResult, loading unbinds the preview, and the two
 * dialog flags open check-in dialogs whose close actions call bindCamera to clear the pending code
 * and rebind the preview. The activity finishes when navigationEvent turns true or back is
 * pressed, and logs camera state to Crashlytics when destroyed.
 */
package jp.co.jaldalin.android.beltenix.presentation.qrcodereader

import android.os.Bundle
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.FirebaseCrashlytics
import component.AppTopBar as TopBar
import app.core.Seasons.currentSeason
import components.DialogCheckin
import components.DialogCheckinPersons
import font.appFonts
import app.activity.InjectingActivity
import jp.co.jaldalin.android.beltenix.R
import model.CheckInPerson
import qrcode.QrCodeAnalyzer
import scan.ScanTarget
import java.util.concurrent.Executors
import app.prefs.Season

class QrCodeReaderActivity : InjectingActivity(29) {
    /**
     * These are set inside CameraPreview's factory and listener, so they stay uninitialised until
     * the preview is first composed and the provider future completes; Content and logCameraState
     * check isInitialized before touching them.
     */
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    lateinit var cameraProvider: ProcessCameraProvider

    lateinit var previewUseCase: Preview

    val viewModel: QrCodeReaderViewModel by viewModels()

    /**
     * カメラのプレビュー表示
     */
    @Composable
    fun CameraPreview(modifier: Modifier = Modifier, useCases: Array<UseCase>) {
        // Taken from the composition so the bound use cases start and stop with the lifecycle of
        // the owner hosting this composition.
        val lifecycleOwner = LocalLifecycleOwner.current
        // The factory runs when the view is first created: it builds the preview use case, routes
        // it to the new PreviewView's surface and asks for the camera provider without blocking.
        AndroidView(
            factory = { context ->
                val previewView = PreviewView(context)
                previewUseCase = Preview.Builder().build()
                previewUseCase.setSurfaceProvider(previewView.surfaceProvider)
                cameraProviderFuture = ProcessCameraProvider.getInstance(context)
                cameraProviderFuture.addListener({
                    // The listener runs on the main executor only after the future has completed,
                    // so get() returns at once instead of waiting.
                    cameraProvider = cameraProviderFuture.get()
                    // Drops any use cases bound before, so a new PreviewView never leaves an
                    // earlier preview or analysis bound next to the new ones.
                    cameraProvider.unbindAll()
                    // Binds the back camera with the preview and every extra use case, here the
                    // analysis, in one call.
                    cameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        previewUseCase,
                        *useCases
                    )
                }, ContextCompat.getMainExecutor(context))
                previewView
            },
            modifier = modifier
        )
    }

    @Composable
    fun Content() {
        val scanArea = remember { mutableStateOf<Rect?>(null) }

        // Turns true on the first bounds report from QrCodeScanner; until then CameraPreview is
        // not composed, so the camera starts only after the frame has been laid out.
        val isScanAreaReady = remember { mutableStateOf(false) }

        // Frames of the preview go to the QR code analyzer, one at a time on its own thread.
        val analysis = remember { analysisUseCase() }

        Box {
            MaterialTheme {
                if (isScanAreaReady.value) {
                    CameraPreview(useCases = arrayOf(analysis))
                }

                // Composed after the preview inside the same Box, so the overlay and frame are
                // drawn over the camera picture.
                QrCodeScanner(
                    onScanAreaChanged = { rect ->
                        scanArea.value = rect
                        isScanAreaReady.value = true
                    }
                )
            }

            // トップバー
            showTopBar()
        }

        // showPersonDialog opens the list of check-in persons and showMessageDialog opens the
        // person-selection dialog; each dialog's close action clears the flag that opened it.
        if (viewModel.showPersonDialog.observeAsState().value == true) {
            showMessageDialog()
        }

        if (viewModel.showMessageDialog.observeAsState().value == true) {
            showPersonSelectionDialog()
        }

        // A code that was read is handled once it arrives.
        val result = viewModel.resultState.value
        // Keyed on the pending text, so the effect reruns only when that text changes; a repeat of
        // the same code is handled again only after pendingResult has gone back to null.
        LaunchedEffect(result) {
            if (result != null) {
                viewModel.handleScanResult()
            }
        }
        // While a code is being handled the preview is unbound, so the picture stops.
        val loading = viewModel.loadingState.value
        // Runs after every successful recomposition; the isInitialized checks cover a loading
        // state that arrives before the provider listener has run.
        SideEffect {
            if (loading && this::cameraProvider.isInitialized && this::previewUseCase.isInitialized) {
                cameraProvider.unbind(previewUseCase)
            }
        }
    }

    /**
     * チェックインする人の選択ダイアログ
     */
    @Composable
    fun showPersonSelectionDialog() {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The chosen id survives recomposition and is passed back to DialogCheckin as the current
        // selection.
        val selectedPersonId = remember { mutableStateOf<Int?>(null) }
        // While persons is null the dialog is not shown even if its flag is true.
        val persons = viewModel.persons.value?.toTypedArray()
        if (persons != null) {
            DialogCheckin(
                {
                    // bindCamera also clears pendingResult and isLoading, so closing the dialog
                    // lets the next scanned code through.
                    viewModel.showMessageDialog.value = false
                    bindCamera(lifecycleOwner)
                },
                persons,
                selectedPersonId.value,
                stringResource(R.string.check_in),
                stringResource(R.string.choose_person_to_check_in) +
                    stringResource(R.string.only_can_check_in_people_who_have_reservation_today),
                { personId: Int ->
                    selectedPersonId.value = personId
                    // A reception device's code checks the chosen person in, as CheckInsObserver does
                    // for a single person; submitPatientInfo sends nothing while patientId is still null.
                    if (viewModel.checkInMode == ScanTarget.RECEPTION_DEVICE_ID) viewModel.submitCheckIn(arrayListOf(personId))
                    else viewModel.submitPatientInfo(personId)
                }
            )
        }
    }

    /**
     * チェックイン対象者の一覧ダイアログ
     */
    @Composable
    fun showMessageDialog() {
        val lifecycleOwner = LocalLifecycleOwner.current
        val persons = viewModel.checkInPersons.observeAsState().value?.toMutableList()
        if (persons != null) {
            // The third callback sends the selected ids to submitCheckIn, the fourth closes the
            // activity.
            DialogCheckinPersons(
                {
                    viewModel.showPersonDialog.value = false
                    bindCamera(lifecycleOwner)
                },
                persons,
                { selected: ArrayList<Int> -> viewModel.submitCheckIn(selected) },
                { finish() }
            )
        }
    }

    /**
     * トップバー
     */
    @Composable
    fun showTopBar() {
        TopBar(
            title = stringResource(R.string.my_qr_code_read),
            subtitle = null,
            onBackClick = { finish() },
            backgroundColor = colorResource(R.color.mdBackground),
            dividerColor = Color.Transparent,
            statusBarColor = colorResource(R.color.mdBackground)
        )
    }

    /**
     * 季節ごとのバッググランド設定
     */
    @Composable
    fun showSeasonBackground(scanArea: Rect) {
        // Read on each composition, so the overlay follows the current season.
        val season = currentSeason()
        when (season) {
            // These three seasons get a full-screen image at 70% opacity; any other season gets a
            // flat black layer at 50% alpha with the same cut-out.
            Season.SUMMER, Season.AUTUMN, Season.WINTER -> {
                val backgroundImage = when (season) {
                    Season.SUMMER -> painterResource(id = R.drawable.summer)
                    Season.AUTUMN -> painterResource(id = R.drawable.autumn)
                    else -> painterResource(id = R.drawable.winter)
                }
                Image(
                    painter = backgroundImage,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(0.7f)
                        .drawWithContent {
                            // The image is drawn first, then the scan rectangle is erased with
                            // BlendMode.Clear, leaving a transparent window over the preview.
                            drawContent()
                            // 読み取り枠の部分をくり抜く
                            drawRect(
                                color = Color.Transparent,
                                topLeft = scanArea.topLeft,
                                size = scanArea.size,
                                blendMode = BlendMode.Clear
                            )
                        },
                    contentScale = ContentScale.Crop
                )
            }

            else -> Canvas(modifier = Modifier.fillMaxSize()) {
                drawRect(color = Color.Black.copy(alpha = 0.5f))
                // 読み取り枠の部分をくり抜く
                drawRect(
                    color = Color.Transparent,
                    topLeft = scanArea.topLeft,
                    size = scanArea.size,
                    blendMode = BlendMode.Clear
                )
            }
        }
    }

    /**
     * コンポーネントの QrCode 表示
     */
    @Composable
    fun QrCodeScanner(
        onScanAreaChanged: (Rect) -> Unit
    ) {
        // Fixed at 300 dp; nothing here changes it, so the frame and its cut-out stay that size.
        val contentSize = remember { mutableStateOf(300.dp) }
        // Null until the first layout, so the seasonal background is not drawn on the first frame.
        val scanArea = remember { mutableStateOf<Rect?>(null) }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Placed first in the Box so the column with the frame and prompt sits on top of it.
            scanArea.value?.let {
                showSeasonBackground(it)
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.qr_code),
                    contentDescription = null,
                    modifier = Modifier
                        .size(contentSize.value)
                        .onGloballyPositioned { coordinates ->
                            val rect = coordinates.boundsInRoot()
                            // onGloballyPositioned fires after each layout or move, so both the
                            // local cut-out and Content's flags follow the frame's current bounds
                            // in root coordinates.
                            scanArea.value = rect
                            onScanAreaChanged(rect)
                        }
                )

                showReadPrompt()
                // With spacedBy(30.dp) this adds 30 + 20 = 50 dp under the prompt; the Box centres
                // the whole column, so the frame sits 25 dp higher than it would without it.
                Spacer(modifier = Modifier.size(20.dp))
            }
        }
    }

    /**
     * The analysis use case: the latest frame only, analysed on a single thread by
     * [QrCodeAnalyzer], which hands the codes it reads to the view model.
     */
    fun analysisUseCase(): ImageAnalysis =
        ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .apply { setAnalyzer(Executors.newSingleThreadExecutor(), QrCodeAnalyzer { viewModel.onScanned(it) }) }

    /**
     * Clears pendingResult so onScanned accepts the next code, resets isLoading so
     * handleScanResult does not return early, and rebinds only the preview; the analysis use case
     * stays bound because Content unbinds only the preview. cameraProvider must already be
     * initialised.
     */
    fun bindCamera(lifecycleOwner: LifecycleOwner) {
        viewModel.pendingResult.value = null
        viewModel.isLoading.value = false

        cameraProvider.bindToLifecycle(
            lifecycleOwner,
            CameraSelector.DEFAULT_BACK_CAMERA,
            previewUseCase
        )
    }

    /**
     * 注意文言の表示
     */
    @Composable
    fun showReadPrompt() {
        val text = getString(R.string.please_read_qr_code)
        // The dimen value is converted to sp with the current density, and the text sits in a
        // fixed 284 by 29 dp rounded box.
        Text(
            text = text,
            color = colorResource(R.color.mdText1),
            fontFamily = FontFamily(appFonts()),
            fontWeight = FontWeight.Bold,
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
            modifier = Modifier
                .size(284.dp, 29.dp)
                .background(colorResource(R.color.mdBackground), RoundedCornerShape(10.dp)),
            textAlign = TextAlign.Center
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionBar = actionBar

        // The framework action bar is hidden; the title bar comes from the composed TopBar.
        actionBar?.hide()

        observeViewModel(viewModel)

        setComposeContent {
            Content()
        }

        // Only a true value finishes the activity, so the initial false delivered on observe is
        // ignored.
        viewModel.navigationEvent.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FirebaseCrashlytics.getInstance().log("onDestroy")
        logCameraState()
    }

    /**
     * カメラの状態ログ出力
     */
    fun logCameraState() {
        // Each lateinit field is checked before use, and an Exception thrown while logging is
        // itself only logged.
        try {
            if (this::previewUseCase.isInitialized) {
                FirebaseCrashlytics.getInstance().log("previewUseCase data: $previewUseCase")
            }

            if (this::cameraProviderFuture.isInitialized) {
                FirebaseCrashlytics.getInstance().log("cameraProviderFuture data: $cameraProviderFuture")
            }

            if (this::cameraProvider.isInitialized) {
                // Logs the size of each group of concurrently usable cameras, then whether
                // concurrent mode is on.
                for (cameraInfos in cameraProvider.availableConcurrentCameraInfos) {
                    FirebaseCrashlytics.getInstance().log("availableConcurrentCameraInfos data:" + cameraInfos.size)
                }
                FirebaseCrashlytics.getInstance().log(
                    "isConcurrentCameraModeOn data: " + cameraProvider.isConcurrentCameraModeOn
                )
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("failed crashlyticsLog: " + e.message)
        }
    }
}
