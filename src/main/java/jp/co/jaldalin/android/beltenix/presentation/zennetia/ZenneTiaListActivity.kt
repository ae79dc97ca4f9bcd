/*
 * Lists a patient's family members with their icons, searches for a patient by registration number
 * and birthday, and adds or removes members. The view model's LiveData carries the state:
 * loadingState holds the Patient whose families are listed, selectionState holds a found Family
 * for the register dialog, memberState holds a deleted member's id for the deleted dialog, and
 * errorState triggers a reload. search, register and delete each build an Rx Single from the
 * repository's API with the current token. They observe it on the main thread and hand the result
 * to the view model observers, which write those states. For icons, a click records the member in
 * pickingPatientId and opens the picker. The picked image goes to IconSettingLauncher, and the
 * confirmed result is stored by MediaCache and bumps iconVersion, which makes MemberList read the
 * icons again.
 */
package jp.co.jaldalin.android.beltenix.presentation.zennetia

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.activity.InjectingActivity
import app.button.style.ButtonShape
import app.button.style.ColorBackground
import app.button.style.FillButtonStyle
import app.core.ButtonBorder
import app.core.MDButton
import app.dialog.GeneralDialog
import app.media.MediaCache
import app.model.Families
import app.model.Family
import app.model.Patient
import app.repository.FamilySettingRepository
import app.zennetia.ui.IconSettingLauncher
import app.zennetia.ui.InputStateUpdater
import app.zennetia.ui.ViewModelFlowMapper
import app.zennetia.ui.ViewModelObserver
import app.zennetia.ui.ViewModelSubscriber
import app.zennetia.ui.ZenneTiaCloseAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import jp.co.jaldalin.android.beltenix.R
import registry.ComponentRegistry

/**
 * The family members (Top's menu, destination 0): the patient's family with their icons, and a
 * search by registration number and birthday that adds a found patient as a member
 * (GET / PUT family-setting). A member's icon opens IconSettingActivity with a picked image; the
 * confirmed image is stored as that member's icon.
 */
class ZenneTiaListActivity : InjectingActivity(6) {

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    /**
     * viewModels() creates the view model lazily on first use and scopes it to this activity, so
     * it survives configuration changes.
     */
    val viewModel: ZenneTiaListViewModel by viewModels()

    /** Bumped when an icon was stored, so the icons are read again. */
    private val iconVersion = mutableIntStateOf(0)

    /** The member whose icon is being chosen in the media picker. */
    private var pickingPatientId: Int? = null

    /** IconSettingActivity returns the confirmed image ("URL") and the member ("PATIENT"). */
    @JvmField
    val iconSettingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled result or one without data changes nothing: no icon is stored and
            // iconVersion keeps its value.
            if (result.resultCode == RESULT_OK && data != null) {
                // Without a "URL" extra the uri is null and is passed on as such.
                val uri = data.getStringExtra("URL")?.let { Uri.parse(it) }
                // Without a "PATIENT" extra the image is stored under id 0.
                MediaCache.rotateAndStoreImage(this, this, data.getIntExtra("PATIENT", 0), uri)
                // The new value changes the key of the remember in MemberList, so on the next
                // composition each member's bitmap is read from the cache again.
                iconVersion.intValue++
            }
        }

    /**
     * The picker's result carries only the uri, so the member is taken from pickingPatientId,
     * which MemberList sets just before launching.
     */
    private val mediaPicker: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            val patientId = pickingPatientId
            // Backing out of the picker gives a null uri, and then IconSettingActivity is not
            // opened.
            if (uri != null && patientId != null) {
                IconSettingLauncher(this, 0).invoke(patientId, uri)
            }
        }

    /**
     * The search button's style: primary background when enabled, disabled colour otherwise, and
     * no border.
     */
    private val buttonStyle = FillButtonStyle(
        R.color.mdInverseText, R.color.mdInverseText,
        ColorBackground(R.color.mdPrimary), ColorBackground(R.color.mdDisable),
        null as ButtonBorder?, null as ButtonBorder?
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel(viewModel)
        // ViewModelObserver kind 2 signals a registered member here: the list is loaded again.
        viewModel.errorState.observe(this) { if (it != null) viewModel.refresh() }
        setComposeContent { ContentScaffold() }
    }

    @Composable
    fun ContentScaffold() {
        // Keyed on Unit, so the list loads once when the content enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) { viewModel.refresh() }
        Column(
            modifier = Modifier.fillMaxSize().background(colorResource(R.color.mdBackground))
        ) {
            TopBar()
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                RegisterHeader()
                SearchBoxContent()
                MemberList()
            }
        }
        // Placed outside the column; it draws nothing while selectionState is null.
        showRegisterDialog()
        // A non-null id keeps the deleted dialog shown until its close action clears memberState.
        val deletedId = viewModel.memberState.observeAsState().value as Int?
        if (deletedId != null) {
            GeneralDialog(
                imageResId = null,
                titleString = stringResource(R.string.family_member_was_deleted),
                subTitleString = null,
                messageString = null,
                action = Pair(stringResource(R.string.close)) {
                    // The deleted member's icon goes with it, and the list is loaded again.
                    MediaCache.deleteCachedFiles(this, deletedId)
                    // memberState is cleared first so the dialog goes away on the next
                    // composition; refresh then reloads loadingState without the removed member.
                    viewModel.memberState.value = null
                    viewModel.refresh()
                }
            )
        }
    }

    @Composable
    fun TopBar() {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp).background(colorResource(R.color.mdPrimaryBackground)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clickable comes before padding, so the padding is part of the touch area.
            Text(
                text = "<",
                modifier = Modifier.clickable { ZenneTiaCloseAction(this@ZenneTiaListActivity, 1).invoke() }
                    .padding(horizontal = 16.dp),
                color = colorResource(R.color.mdText1),
                fontSize = 20.sp
            )
            Text(
                text = stringResource(R.string.family_members),
                color = colorResource(R.color.mdText1),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /** The family-register picture, three quarters as high as it is wide. */
    @Composable
    fun RegisterHeader() {
        // maxWidth is the full width before the image's padding, e.g. 360dp wide gives a height of
        // 360 / 4 * 3 = 270dp, while the image is 288dp wide after 36dp on each side;
        // ContentScale.Fit then fits the picture inside that 288 by 270dp box.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(R.drawable.background_family_register),
                contentDescription = "",
                modifier = Modifier.padding(horizontal = 36.dp).height(maxWidth / 4 * 3).fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
        }
    }

    /** Registration number and birthday (month, day) of the member to add, and the search. */
    @Composable
    fun SearchBoxContent() {
        // remember keeps the typed values across recompositions, but not when the activity is
        // re-created.
        val number = remember { mutableStateOf(TextFieldValue("")) }
        val month: MutableState<Int?> = remember { mutableStateOf(null) }
        val day: MutableState<Int?> = remember { mutableStateOf(null) }
        // Each field change calls update with all three values: the changed one new, the other two
        // as they stand.
        val update = remember { InputStateUpdater(number, month, day, 0) }
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Text(text = stringResource(R.string.add_family_member), color = colorResource(R.color.mdText1), fontSize = 16.sp)
            OutlinedTextField(
                value = number.value,
                onValueChange = { update.invoke(it, month.value, day.value) },
                modifier = Modifier.fillMaxWidth().testTag("registrationNumber"),
                label = { Text(stringResource(R.string.registration_number)) },
                singleLine = true
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(R.string.birthday), color = colorResource(R.color.mdText1))
                Spacer(modifier = Modifier.width(8.dp))
                // toIntOrNull turns empty or non-numeric text such as "1a" into null, which
                // empties the field; the range is not checked, so "13" is kept.
                OutlinedTextField(
                    value = month.value?.toString() ?: "",
                    onValueChange = { update.invoke(number.value, it.toIntOrNull(), day.value) },
                    modifier = Modifier.width(72.dp).testTag("birthMonth"),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
                Text(text = stringResource(R.string.month), color = colorResource(R.color.mdText1))
                OutlinedTextField(
                    value = day.value?.toString() ?: "",
                    onValueChange = { update.invoke(number.value, month.value, it.toIntOrNull()) },
                    modifier = Modifier.width(72.dp).testTag("birthDay"),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
                Text(text = stringResource(R.string.day), color = colorResource(R.color.mdText1))
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Read during composition and captured by onClick; each edit recomposes, so the click
            // sees the current values.
            val birthMonth = month.value
            val birthDay = day.value
            MDButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.search_family_member),
                onClick = {
                    if (number.value.text.isNotBlank() && birthMonth != null && birthDay != null) {
                        // The birthday is sent without a year, e.g. month 4 and day 7 give
                        // "04-07". With a blank number or a missing month or day, the button does
                        // nothing.
                        search(number.value.text, "%02d-%02d".format(birthMonth, birthDay))
                    }
                },
                shape = ButtonShape.ROUND,
                colors = buttonStyle
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    /** The members of the loaded patient, each with its icon and a delete button. */
    @Composable
    fun MemberList() {
        // The value is cast to Patient, and it is null until the first load, so no rows are shown
        // before then.
        val patient = viewModel.loadingState.observeAsState().value as Patient?
        val version = iconVersion.intValue
        // A non-null member opens the delete confirmation for that member.
        val deleteTarget: MutableState<Families?> = remember { mutableStateOf(null) }
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A null patient or null families list shows no rows.
            patient?.families?.forEach { member ->
                Row(
                    modifier = Modifier.fillMaxWidth().background(colorResource(R.color.mdBackground2)).padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Keyed on the member's id and the icon version, the cache is read again only
                    // when the row's member changes or an icon was stored; null means no cached
                    // icon.
                    val icon = remember(member.id, version) { MediaCache.loadCachedBitmap(this@ZenneTiaListActivity, member.id) }
                    MemberIcon(icon) {
                        // Must be set before launch, since the picker callback reads it to know
                        // whose icon is being chosen.
                        pickingPatientId = member.id
                        // ImageOnly limits the picker to images, so no videos can be chosen.
                        mediaPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = member.name, color = colorResource(R.color.mdText1), fontSize = 16.sp)
                        Text(text = member.registrationNumber, color = colorResource(R.color.mdText2), fontSize = 12.sp)
                    }
                    // This only opens the confirmation dialog; nothing is sent until delete is
                    // confirmed.
                    TextButton(onClick = { deleteTarget.value = member }) {
                        Text(stringResource(R.string.delete_family_member))
                    }
                }
            }
        }
        val target = deleteTarget.value
        if (target != null) {
            // onDismiss clears deleteTarget, which removes the dialog on the next composition.
            showDeleteDialog(target.name, target.id) { deleteTarget.value = null }
        }
    }

    @Composable
    private fun MemberIcon(bitmap: Bitmap?, onClick: () -> Unit) {
        // clip comes before border and clickable, so the border and the touch ripple both follow
        // the circle.
        val modifier = Modifier.size(56.dp).clip(CircleShape)
            .border(2.dp, colorResource(R.color.mdBorder), CircleShape)
            .clickable(onClick = onClick)
        // Without a cached bitmap a plain filled circle is shown, still clickable through the same
        // modifier.
        if (bitmap != null) {
            Image(bitmap = bitmap.asImageBitmap(), contentDescription = "", modifier = modifier, contentScale = ContentScale.Crop)
        } else {
            Box(modifier = modifier.background(colorResource(R.color.mdBackground3)))
        }
    }

    /** Confirms adding the patient that the search found (selectionState). */
    @Composable
    fun showRegisterDialog() {
        // The Elvis return draws nothing while no search result is held.
        val family = viewModel.selectionState.observeAsState().value as Family? ?: return
        // Dismissing and cancelling both clear selectionState; the confirm button goes through
        // register, which clears it first.
        AlertDialog(
            onDismissRequest = { viewModel.selectionState.value = null },
            confirmButton = {
                TextButton(onClick = { register(family) }) { Text(stringResource(R.string.registration)) }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.selectionState.value = null }) { Text(stringResource(R.string.cancel)) }
            },
            title = { Text(stringResource(R.string.do_you_add_this_family_member)) },
            text = {
                Text("${family.patientName ?: ""}\n${family.registrationNumber ?: ""}\n${family.birthday ?: ""}")
            }
        )
    }

    /** Asks before removing the member [id]; [onDismiss] closes the dialog. */
    @Composable
    fun showDeleteDialog(name: String, id: Int, onDismiss: () -> Unit) {
        // On confirm, onDismiss runs before delete, so the dialog closes without waiting for the
        // request.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    onDismiss()
                    delete(id)
                }) { Text(stringResource(R.string.delete_family_member)) }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
            },
            title = { Text(stringResource(R.string.do_you_delete_this_family_member)) },
            text = { Text(name) }
        )
    }

    /** GET family-setting; the found patient goes to selectionState (ViewModelObserver kind 1). */
    private fun search(registrationNumber: String, birthday: String) {
        // The cast throws ClassCastException if listRepository is not a FamilySettingRepository.
        val repository = viewModel.listRepository as FamilySettingRepository
        val token = repository.authTokenProvider.token
        // With no token, ComponentRegistry.empty() is subscribed in place of the API call.
        val request: Single<*> = token?.let {
            repository.familySettingApi.getSearchFamilyMember(it, registrationNumber, birthday)
        } ?: ComponentRegistry.empty()
        // observeOn delivers the result on the main thread, where LiveData values may be set
        // directly.
        request.observeOn(AndroidSchedulers.mainThread()).subscribe(ViewModelObserver(viewModel, 1))
    }

    /** PUT family-setting (use in the app), then the patient is loaded again (kind 2 observer). */
    private fun register(family: Family) {
        // Cleared before the id check, so the dialog closes even when familyPatientId is null and
        // nothing is sent.
        viewModel.selectionState.value = null
        val id = family.familyPatientId ?: return
        // true marks the member as used in the app; flatMap hands the PUT's result to
        // ViewModelFlowMapper kind 1, and that Single's result reaches the kind 2 observer.
        putFamilyMember(id, true)
            .flatMap(ViewModelFlowMapper(viewModel, 1) as io.reactivex.rxjava3.functions.Function<Any, Single<Any>>)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelObserver(viewModel, 2))
    }

    /** PUT family-setting (not used in the app any more); memberState gets the member's id. */
    private fun delete(id: Int) {
        // false marks the member as no longer used; the result goes through ViewModelFlowMapper
        // kind 0 to a subscriber that is given the member's id.
        putFamilyMember(id, false)
            .flatMap(ViewModelFlowMapper(viewModel, 0) as io.reactivex.rxjava3.functions.Function<Any, Single<Any>>)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelSubscriber(viewModel, id))
    }

    /**
     * The suppression covers the unchecked cast of the request to Single<Any> below.
     */
    @Suppress("UNCHECKED_CAST")
    private fun putFamilyMember(id: Int, useInMdApp: Boolean): Single<Any> {
        val repository = viewModel.registerRepository as FamilySettingRepository
        val token = repository.authTokenProvider.token
        // With no token, no PUT is built and ComponentRegistry.empty() is returned in its place.
        val request = token?.let { repository.familySettingApi.putFamilyMembers(it, id, useInMdApp) }
        return (request ?: ComponentRegistry.empty()) as Single<Any>
    }
}
