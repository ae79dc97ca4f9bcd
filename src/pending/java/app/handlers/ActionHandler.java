/*
 * Bundles many small actions into one Function0 whose integer id, fixed at construction, chooses
 * what invoke does with the two captured values. invoke handles two kinds of id itself: id 1
 * decodes a Drawable through ImageDecoder, first rewriting GIF frame delays when asked to, and ids
 * outside 0 to 28 resolve one FunctionDescriptor from a container by name and JVM signature
 * string. Every other id calls handle, which switches on the same id again and casts target and
 * dispatch to the types its branch needs. Those branches start screens, dial office numbers, copy
 * and upload picked media, mark notifications read, take a picture or start a video recording. The
 * instance holds no mutable state of its own, so each call repeats the same action, and both
 * methods route every Throwable through sneakyThrow so checked exceptions pass out unwrapped.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.MutableLiveData;

import callbacks.ResultHandler;

import app.model.Authorization;
import model.ChoiceItem;
import app.model.Faq;
import app.model.Families;
import app.model.OfficeHistories;
import app.model.OfficeSetting;
import app.model.Patient;
import app.model.PurchasedItem;
import app.model.RegistrationCard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.aboutmodelchange.AboutModelChangeActivity;
import jp.co.jaldalin.android.beltenix.presentation.caregoods.CareGoodsActivity;
import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberActivity;
import jp.co.jaldalin.android.beltenix.presentation.faq.FaqActivity;
import jp.co.jaldalin.android.beltenix.presentation.faqdetail.FaqDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.inputmessage.InputMessageActivity;
import jp.co.jaldalin.android.beltenix.presentation.inputmessage.InputMessageViewModel;
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity;
import jp.co.jaldalin.android.beltenix.presentation.login.LoginActivity;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity;
import jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListActivity;
import jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListViewModel;
import jp.co.jaldalin.android.beltenix.presentation.officeinformation.OfficeInformationActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementViewModel;
import jp.co.jaldalin.android.beltenix.presentation.paymenterror.PaymentErrorActivity;
import jp.co.jaldalin.android.beltenix.presentation.productdetail.ProductDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.signinwithapple.SignInWithAppleActivity;
import jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia.TakeZaldaVikMediaActivity;
import jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia.TakePictureViewModel;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopViewModel;
import jp.co.jaldalin.android.beltenix.presentation.withdraw.WithdrawActivity;
import jp.co.jaldalin.android.beltenix.presentation.withdraw.WithdrawViewModel;

import aboutmodel.AboutModelChangeTask;
import api.ApiService;
import app.base.BaseViewModel;
import app.base.CallbackObserver;
import buffers.BufferedSource;
import builders.OutputFileOptionsBuilder;
import camera.ImageCapture;
import camera.MediaRequests;
import camera.Metadata;
import camera.OutputFileOptions;
import capture.CaptureMode;
import capture.ModelCallback;
import kotlin.jvm.internal.Intrinsics;
import collections.CollectionsKt;
import collections.IterablesKt;
import compat.ContextCompat;
import consumers.Consumer;
import contracts.PermissionLauncher;
import kotlin.Pair;
import kotlin.Unit;
import coroutines.CoroutineScope;
import decode.ContentSource;
import decode.DecodeUtils;
import decode.FrameDelayRewritingSource;
import decode.HeaderDecodedListener;
import decode.ImageDecoderDecoder;
import decode.ImageSource;
import descriptors.FunctionDescriptor;
import dialogs.DialogController;
import errors.KotlinReflectionInternalError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lambdas.BooleanRef;
import kotlin.jvm.internal.Lambda;
import lambdas.ObjectRef;
import lambdas.ValueRef;
import launchers.ActivityLauncher;
import listeners.RecordEventListener;
import lists.Lists;
import loginflow.LoginTask;
import mappers.WithdrawMapper;
import media.ImageOnly;
import media.VideoOnly;
import zaldavik.ZaldaVik;
import names.Name;
import observers.ResultObserver;
import permission.PermissionChecker;
import reactive.RxSource;
import reflect.ClassOwner;
import reflect.DescriptorLambdas;
import reflect.FunctionRef;
import reflect.SignatureMapper;
import app.repository.AccountActionRepository;
import app.repository.AuthTokenProvider;
import app.repository.ResourceRepository;
import repository.UploadFunction;
import runnables.StatusRunnable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import selection.SelectableItem;
import session.Session;
import androidx.compose.runtime.MutableState;
import state.StateValue;
import strings.Strings;
import support.Extensions;
import text.AnnotatedString;
import text.ElapsedTime;
import textinput.TextFieldValue;
import app.compose.top.TopStateMapper;
import app.compose.top.TopSubscriptionCallback;
import topscreen.TopTask;
import app.auth.AccountType;
import types.ReadTarget;
import util.Buffers;
import util.Coroutines;
import util.Logger;
import util.Preconditions;
import util.Zips;

import video.FileOutputOptions;
import video.FileOutputOptionsBuilder;
import video.FileOutputOptionsInternal;
import video.FileOutputOptionsInternalBuilder;
import video.MediaSpec;
import video.OutputOptions;
import video.PendingRecording;
import video.Recorder;
import video.RecorderRunnable;
import video.RecorderState;
import video.Recording;
import video.RecordingRecord;
import video.VideoCapture;

// One action per id; target and dispatch are the values captured for that action.
public final class ActionHandler extends Lambda implements Function0 {
    /**
     * Read by both invoke and handle. In handle, ids 17, 24 and 28 have no case of their own, so
     * they run the default branch, which needs a WithdrawActivity target and a Function0 dispatch.
     */
    public final int id;
    /**
     * First captured value, and its type varies with id. It is an activity for ids 3, 10 and 11, a
     * Function1 for 4, 5, 16 and 20, a CoroutineScope for 2, 13 and 25, an ImageDecoderDecoder for
     * 1 and a FunctionRef for ids outside 0 to 28.
     */
    public final Object target;
    /**
     * Second captured value, also cast per branch. It may be a payload such as a PurchasedItem or
     * Faq, a Context to start from, a state holder to update or a callback to run afterwards. For
     * id 1 it is a BooleanRef, and for ids outside 0 to 28 it is the function name.
     */
    public final Object dispatch;

    /**
     * Parameters arrive as target, id, dispatch, which is not the field order. super(0) gives
     * Lambda an arity of zero, matching Function0's no-argument invoke.
     */
    public ActionHandler(Object target, int id, Object dispatch) {
        super(0);
        this.id = id;
        this.target = target;
        this.dispatch = dispatch;
    }

    /**
     * Returns a Drawable for id 1, a FunctionDescriptor for any id outside 0 to 28, negative ones
     * included, and Unit otherwise. The declared type is Object, so a caller that needs the value
     * has to know which id it built.
     */
    @Override
    public final Object invoke() {
        try {
            // Every branch that delegates to handle returns this Unit, so those ids produce
            // nothing beyond their side effects.
            Unit unit = Unit.INSTANCE;
            int id = this.id;
            Object second = dispatch;
            Object first = target;
            // The id chosen at construction picks the branch. Ids 1 and anything above 28 return a
            // computed value. Every other id runs handle() and returns Unit. target and dispatch
            // are cast per branch, so the pair passed to the constructor must match the types that
            // branch expects, or a ClassCastException is thrown.
            switch (id) {
                // Id 0 needs a SelectionController target and a SelectableItem dispatch, but
                // handle does the casting, not this method.
                case 0:
                    handle();
                    return unit;
                case 1:
                    {
                        // A holder that the header listener can write into. The finally block
                        // reads its element afterwards, so the ImageDecoder created during
                        // decoding can still be closed when decodeDrawable throws.
                        ObjectRef decoderRef = new ObjectRef();
                        ImageDecoderDecoder decoder = (ImageDecoderDecoder) first;
                        // source is a local that may be replaced below. The finally block closes
                        // whichever source is current at that point.
                        ImageSource source = decoder.source;
                        // GIF input is only rewritten when a minimum frame delay is enforced. The
                        // rewritten stream is buffered and backed by the cache directory, so the
                        // decoder reads from a new source instead of the original one.
                        if (decoder.enforceMinimumFrameDelay && DecodeUtils.isGif(source.source())) {
                            // Both the check and the wrapper take source.source(). Because &&
                            // short-circuits, isGif is only called when enforceMinimumFrameDelay
                            // is true.
                            BufferedSource buffered = Buffers.buffer(new FrameDelayRewritingSource(source.source()));
                            Context context = decoder.options.context;
                            source = new ContentSource(buffered, new CacheDirectoryProvider(context, 1), null);
                        }
                        try {
                            // The conversion happens inside the try, so the finally block still
                            // closes the source if it throws.
                            ImageDecoder.Source decoderSource = ImageDecoderDecoder.toImageDecoderSource((ImageDecoderDecoder) first, source);
                            ImageDecoderDecoder decoder1 = (ImageDecoderDecoder) first;
                            // dispatch must be a BooleanRef for this branch. The header listener
                            // receives it together with decoderRef and the decoder.
                            BooleanRef isSampled = (BooleanRef) second;
                            // The Drawable returned here becomes the result of invoke for id 1. A
                            // decoding IOException is not caught here: the finally block runs
                            // first, and then the exception leaves through sneakyThrow.
                            return ImageDecoder.decodeDrawable(decoderSource, new HeaderDecodedListener(decoderRef, decoder1, isSampled));
                        } finally {
                            // This runs whether decoding succeeded or threw. The decoder is only
                            // known once the header listener has stored it in decoderRef, so it
                            // may still be null here. The source is always closed, including a
                            // replacement ContentSource built above.
                            ImageDecoder imageDecoder = (ImageDecoder) decoderRef.element;
                            if (imageDecoder != null) {
                                imageDecoder.close();
                            }
                            source.close();
                        }
                    }
                // Ids 2 to 28 all end up in handle, which switches on the same id again. Each
                // returns Unit once handle completes.
                case 2:
                    handle();
                    return unit;
                case 3:
                    handle();
                    return unit;
                case 4:
                    handle();
                    return unit;
                case 5:
                    handle();
                    return unit;
                case 6:
                    handle();
                    return unit;
                case 7:
                    handle();
                    return unit;
                case 8:
                    handle();
                    return unit;
                case 9:
                    handle();
                    return unit;
                case 10:
                    handle();
                    return unit;
                case 11:
                    handle();
                    return unit;
                case 12:
                    handle();
                    return unit;
                case 13:
                    handle();
                    return unit;
                case 14:
                    handle();
                    return unit;
                case 15:
                    handle();
                    return unit;
                case 16:
                    handle();
                    return unit;
                case 17:
                    handle();
                    return unit;
                case 18:
                    handle();
                    return unit;
                case 19:
                    handle();
                    return unit;
                case 20:
                    handle();
                    return unit;
                case 21:
                    handle();
                    return unit;
                case 22:
                    handle();
                    return unit;
                case 23:
                    handle();
                    return unit;
                case 24:
                    handle();
                    return unit;
                case 25:
                    handle();
                    return unit;
                case 26:
                    handle();
                    return unit;
                case 27:
                    handle();
                    return unit;
                case 28:
                    handle();
                    return unit;
                default:
                    {
                        // For any id outside 0 to 28, target must be a FunctionRef that supplies
                        // the container and the expected signature, and dispatch must be the
                        // String member name.
                        FunctionRef function = (FunctionRef) first;
                        ClassOwner container = function.container;
                        String name = (String) second;
                        // getClass is called only for its side effect: a null container throws
                        // NullPointerException here instead of later.
                        container.getClass();
                        // Kotlin's Intrinsics check throws a NullPointerException that names the
                        // parameter when the value is null, so both name and signature must be
                        // non-null.
                        Intrinsics.checkNotNullParameter(name, "name");
                        String signature = function.signature;
                        Intrinsics.checkNotNullParameter(signature, "signature");
                        // The name "<init>" selects constructors. Any other name is looked up as a
                        // function identifier, so the name must be a valid identifier in that
                        // case.
                        Iterable members = (Iterable) (Intrinsics.areEqual(name, "<init>")
                                ? (Collection) CollectionsKt.toList((Iterable) container.getConstructorDescriptors())
                                : container.getFunctions(Name.identifier(name)));
                        // Keeps every candidate whose mapped signature string equals signature
                        // exactly. The comparison is plain string equality, with no normalisation.
                        ArrayList matches = new ArrayList<>();
                        for (Object member : members) {
                            // Each member is cast to FunctionDescriptor, so both lookups must
                            // yield descriptors only. Any other element type throws
                            // ClassCastException inside this loop.
                            if (Intrinsics.areEqual(SignatureMapper.mapSignature((FunctionDescriptor) member).asString(), signature)) {
                                matches.add(member);
                            }
                        }
                        // Exactly one member must match the JVM signature string. If none match,
                        // or more than one match, the error lists every candidate, or says "no
                        // members found" when the lookup was empty.
                        if (matches.size() != 1) {
                            // members is walked a second time to render the candidates, joined by
                            // newlines. With zero candidates the joined string is empty, and that
                            // selects the "no members found" text.
                            String candidates = CollectionsKt.joinToString(members, "\n", null, null, DescriptorLambdas.RENDER_DESCRIPTOR, 30);
                            throw new KotlinReflectionInternalError(new StringBuilder("Function '").append(name).append("' (JVM signature: ")
                                    .append(signature).append(") not resolved in ").append(container).append(':')
                                    .append(candidates.length() == 0 ? " no members found" : "\n".concat(candidates)).toString());
                        }
                        // The size check above has already guaranteed exactly one match, so this
                        // returns that lone element.
                        return (FunctionDescriptor) CollectionsKt.single(matches);
                    }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves invoke unchanged and undeclared. This lets the
            // Function0 signature stay free of throws clauses.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs the side-effect branch for ids 0 and 2 to 28. Each branch casts target and dispatch
     * itself and returns nothing. Failures of any kind leave through sneakyThrow, so the
     * IOException in the throws clause is not the only checked type that can escape.
     */
    public final void handle() throws IOException {
        try {
            int id = this.id;
            // A non-zero value marks that the recorder failed while setting up the pending
            // recording. Only the case 22 branch sets it.
            int recorderError = 0;
            // Declared outside the switch so the case 11 cleanup code can close the content stream
            // on every path that opened it.
            InputStream input = null;
            // Holds the case 11 upload pipeline. When there is no authorization it becomes an
            // empty source.
            RxSource request = null;
            // Set only in the dial branches 9, 12 and 19, where it also feeds the tel: URI.
            String tel = null;
            // This is shared across branches as a plain "found" marker. In case 11 it also carries
            // the input stream into the error path, and in case 22 it carries an existing
            // recording record.
            Object result = null;
            switch (id) {
                // target must be a SelectionController. The dispatched item is always selected
                // with false as the second argument.
                case 0:
                    ((SelectionController) target).select((SelectableItem) dispatch, false);
                    return;
                case 2:
                    {
                        // Launches AboutModelChangeTask in the captured scope and returns straight
                        // away. This branch does not wait for the task.
                        CoroutineScope scope = (CoroutineScope) target;
                        AboutModelChangeActivity activity = (AboutModelChangeActivity) dispatch;
                        Coroutines.launch(scope, null, 0, new AboutModelChangeTask(activity, null), 3);
                        return;
                    }
                case 3:
                    {
                        CareGoodsActivity activity = (CareGoodsActivity) target;
                        Context baseContext = activity.getBaseContext();
                        // The intent is built from the activity's base context but started from
                        // the activity itself.
                        Intent intent = new Intent(baseContext, ProductDetailActivity.class);
                        PurchasedItem item = (PurchasedItem) dispatch;
                        // Both extras are read by the product detail screen. Key names must match
                        // on both sides.
                        intent.putExtra("CARE_GOODS_ID", item.id);
                        intent.putExtra("CARE_GOODS_REGI_TRANSACTION_ID", item.regiTransactionLineId);
                        activity.startActivity(intent);
                        return;
                    }
                // Casting dispatch to ChoiceItem before the call makes a wrong payload fail here
                // with ClassCastException, not inside the callback.
                case 4:
                    {
                        ((Function1) target).invoke((ChoiceItem) dispatch);
                        return;
                    }
                // The ref's element is read when the action runs, not when the handler is built,
                // so the callback sees the latest assignment to the ref.
                case 5:
                    {
                        ((Function1) target).invoke(((ValueRef) dispatch).element);
                        return;
                    }
                case 6:
                    {
                        // A new TextFieldValue is built and passed to onValueChange, and value
                        // itself is left untouched. Whether the new value is applied is up to the
                        // callback's owner.
                        Function1 onValueChange = (Function1) target;
                        TextFieldValue value = (TextFieldValue) dispatch;
                        long selection = value.selection;
                        ElapsedTime composition = value.composition;
                        // The text is cleared while selection and composition are kept.
                        AnnotatedString empty = new AnnotatedString("", null, 6);
                        onValueChange.invoke(new TextFieldValue(empty, selection, composition));
                        return;
                    }
                // The dialog is dismissed before the callback runs, and the callback always
                // receives TRUE.
                case 7:
                    {
                        DialogController.dismiss((DialogController) target);
                        ((Function1) dispatch).invoke(Boolean.TRUE);
                        return;
                    }
                // Same order as case 7, but the result is written into a MutableState instead of
                // being passed to a callback.
                case 8:
                    DialogController.dismiss((DialogController) target);
                    ((MutableState) dispatch).setValue(Boolean.TRUE);
                    return;
                case 9:
                    {
                        // The office setting is read from the state when the action runs, so a
                        // value loaded after construction is used. A null setting and a null tel
                        // both leave result null.
                        StateValue officeState = (StateValue) dispatch;
                        OfficeSetting officeSetting = (OfficeSetting) officeState.getValue();
                        if (officeSetting != null) {
                            tel = officeSetting.tel;
                            result = tel;
                        }
                        // Without an office setting or a phone number, nothing happens.
                        // ActivityNotFoundException is swallowed when no app handles DIAL.
                        if (result != null) {
                            // target must be a ConfirmPhoneNumberActivity. It serves only as the
                            // Context that starts the dialer.
                            Context context = (ConfirmPhoneNumberActivity) target;
                            // A null context would throw here, before any intent is built.
                            context.getClass();
                            try {
                                Intent intent = new Intent();
                                // DIAL opens a dialer with the number filled in and does not place
                                // the call, so this needs no CALL_PHONE permission.
                                intent.setAction("android.intent.action.DIAL");
                                // The number is appended unencoded, for example "tel:0312345678".
                                intent.setData(Uri.parse("tel:".concat(tel)));
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // no dialer installed
                            }
                        }
                        return;
                    }
                case 10:
                    {
                        // The Faq object travels as the FAQ_ITEM extra, so it must implement
                        // Parcelable or Serializable for a putExtra overload to accept it.
                        FaqActivity activity = (FaqActivity) target;
                        Context baseContext = activity.getBaseContext();
                        Intent intent = new Intent(baseContext, FaqDetailActivity.class);
                        intent.putExtra("FAQ_ITEM", (Faq) dispatch);
                        activity.startActivity(intent);
                        return;
                    }
                case 11:
                    {
                        // The ZaldaVik, its id, the media URI and isVideo are checked in turn. If
                        // any of them is null, the branch goes straight to the final return
                        // without copying, posting status or uploading.
                        InputMessageActivity activity = (InputMessageActivity) target;
                        ZaldaVik zaldaVik = activity.zaldaVik;
                        if (zaldaVik != null) {
                            Integer boxId = zaldaVik.id;
                            if (boxId != null) {
                                // Unboxed once here, so the code below uses a plain int id.
                                int zaldaVikId = boxId;
                                Uri uri = activity.mediaUri;
                                if (uri != null) {
                                    Boolean isVideo = activity.isVideo;
                                    if (isVideo != null) {
                                        boolean video = isVideo;
                                        // The scheme is compared with equals, so the match is
                                        // case-sensitive. For example, a scheme written as FILE in
                                        // capitals matches neither branch and leaves path null.
                                        String scheme = uri.getScheme();
                                        String path;
                                        // Only "file" and "content" URIs lead to an upload. Any
                                        // other scheme leaves path null, and nothing is sent.
                                        if (Intrinsics.areEqual(scheme, "file")) {
                                            // A file URI is uploaded from its own path, and no
                                            // copy is made.
                                            path = uri.getPath();
                                        } else if (Intrinsics.areEqual(scheme, "content")) {
                                            // copy the picked content into the app's external cache
                                            ContentResolver contentResolver = activity.getContentResolver();
                                            // The resolver is checked non-null before use. It
                                            // supplies both the MIME type and the input stream
                                            // below.
                                            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                                            // The copy directory is the external cache plus
                                            // tmpMediaDirectlyPath. If there is no external cache,
                                            // a null prefix is passed to Strings.build.
                                            String tmpDir = activity.tmpMediaDirectlyPath;
                                            // tmpMediaDirectlyPath must be non-null, because it is
                                            // appended after the cache path when the directory is
                                            // built.
                                            Intrinsics.checkNotNullParameter(tmpDir, "tmpMediaDirectlyPath");
                                            StringBuilder builder = new StringBuilder();
                                            File externalCacheDir = activity.getExternalCacheDir();
                                            String dirPath = Strings.build(builder,
                                                    externalCacheDir != null ? externalCacheDir.getPath() : null, tmpDir);
                                            File dir = new File(dirPath);
                                            if (!dir.exists()) {
                                                // The result of mkdirs is not checked. If the
                                                // directory still does not exist, createNewFile
                                                // below throws IOException, which is outside the
                                                // copy's catch blocks and leaves handle through
                                                // sneakyThrow.
                                                dir.mkdirs();
                                            }
                                            String extensionFromMimeType;
                                            // This check is always true inside the "content"
                                            // branch, so the extension comes from the resolver's
                                            // MIME type. It can be null, and the file name then
                                            // ends in ".null". Only the else path replaces a null
                                            // extension with "".
                                            if (Intrinsics.areEqual(uri.getScheme(), "content")) {
                                                extensionFromMimeType = MimeTypeMap.getSingleton()
                                                        .getExtensionFromMimeType(contentResolver.getType(uri));
                                            } else {
                                                String uriPath = uri.getPath();
                                                if (uriPath != null) {
                                                    extensionFromMimeType = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uriPath))
                                                            .toString());
                                                } else {
                                                    extensionFromMimeType = null;
                                                }
                                                if (extensionFromMimeType == null) {
                                                    extensionFromMimeType = "";
                                                }
                                            }
                                            // The default locale goes to the formatter for the
                                            // local file name only. The upload name below uses a
                                            // separate formatter.
                                            Locale locale = Locale.getDefault();
                                            // The name has one-second resolution, for example
                                            // "picked_file_20240101_093015.jpg". Two picks of the
                                            // same type within one second map to the same file.
                                            String fileName = "picked_file_"
                                                    + new SimpleDateFormat("yyyyMMdd_HHmmss", locale).format(new Date())
                                                    + "." + extensionFromMimeType;
                                            StringBuilder builder1 = new StringBuilder();
                                            // The directory path is built again in the same way as
                                            // above, so the copy lands in the directory that was
                                            // just created.
                                            File externalCacheDir1 = activity.getExternalCacheDir();
                                            String copyDirPath = Strings.build(builder1,
                                                    externalCacheDir1 != null ? externalCacheDir1.getPath() : null, tmpDir);
                                            File copiedFile = new File(copyDirPath, fileName);
                                            // The file is created before the stream opens. An
                                            // existing file with the same name is kept and then
                                            // truncated by FileOutputStream.
                                            copiedFile.createNewFile();
                                            // Stays null until the FileOutputStream opens, so
                                            // every cleanup path checks for null before closing
                                            // it.
                                            FileOutputStream output = null;
                                            // These labeled blocks handle cleanup. Exceptions from
                                            // opening, reading or writing are printed and
                                            // swallowed, and nothing is uploaded. Other Throwables
                                            // close both streams that were opened and are rethrown.
                                            finished: {
                                                closeOutput: {
                                                    Throwable error;
                                                    rethrow: {
                                                        rethrowWithInput: {
                                                            Throwable failure;
                                                            failed: {
                                                                try {
                                                                    // The output opens before the input, so the copy
                                                                    // file exists even when the content cannot be
                                                                    // opened.
                                                                    output = new FileOutputStream(copiedFile);
                                                                } catch (Exception e) {
                                                                    failure = e;
                                                                    break failed;
                                                                } catch (Throwable e) {
                                                                    error = e;
                                                                    break rethrow;
                                                                }
                                                                try {
                                                                    // ContentResolver.openInputStream can return null
                                                                    // for some provider failures. The copy loop and the
                                                                    // cleanup code both allow for a null input.
                                                                    input = contentResolver.openInputStream(uri);
                                                                } catch (Exception e) {
                                                                    failure = e;
                                                                    break failed;
                                                                } catch (Throwable e) {
                                                                    error = e;
                                                                    break rethrow;
                                                                }
                                                                try {
                                                                    try {
                                                                        if (input != null) {
                                                                            // Reads 8192 bytes at a time. For example, a
                                                                            // 20000-byte source copies in reads of 8192, 8192
                                                                            // and 3616 bytes, and the next read returns -1.
                                                                            byte[] buffer = new byte[8192];
                                                                            while (true) {
                                                                                int read = input.read(buffer);
                                                                                // A read of 0 or less ends the copy. -1 means end of
                                                                                // stream.
                                                                                if (read <= 0) {
                                                                                    break;
                                                                                }
                                                                                // Only the count returned by read is written, so a
                                                                                // short final read never writes stale bytes left in
                                                                                // the buffer.
                                                                                output.write(buffer, 0, read);
                                                                            }
                                                                        }
                                                                        // Flushed before either stream is closed, both after
                                                                        // a full copy and when the input was null.
                                                                        output.flush();
                                                                        // If the resolver returned null, no input is copied.
                                                                        // The output is still flushed and closed, leaving an
                                                                        // empty file.
                                                                        if (input == null) {
                                                                            break closeOutput;
                                                                        }
                                                                    } catch (Exception e) {
                                                                        failure = e;
                                                                        break failed;
                                                                    }
                                                                } catch (Throwable e) {
                                                                    error = e;
                                                                    break rethrowWithInput;
                                                                }
                                                                // Success path: the input is closed here and the
                                                                // output after closeOutput ends. The copy's path is
                                                                // then used for the upload.
                                                                input.close();
                                                                break closeOutput;
                                                            }
                                                            try {
                                                                // Any Exception from opening, reading or writing
                                                                // arrives here. If printing it throws, the rethrow
                                                                // path takes over instead.
                                                                failure.printStackTrace();
                                                            } catch (Throwable e) {
                                                                error = e;
                                                                break rethrowWithInput;
                                                            }
                                                            // Whatever was opened before the failure is closed.
                                                            // At this point either stream may still be null.
                                                            if (input != null) {
                                                                input.close();
                                                            }
                                                            if (output != null) {
                                                                output.close();
                                                            }
                                                            // Returns from handle entirely, so a failed copy
                                                            // never reaches the upload code.
                                                            return;
                                                        }
                                                        // The input stream is kept in result so the rethrow
                                                        // path below knows it was opened and must close it.
                                                        result = input;
                                                    }
                                                    // result is set only on the rethrowWithInput exit,
                                                    // which is taken after the input was opened. Earlier
                                                    // failures therefore skip closing an input that was
                                                    // never opened.
                                                    if (result != null) {
                                                        input.close();
                                                    }
                                                    if (output != null) {
                                                        output.close();
                                                    }
                                                    // The original Throwable is thrown as it is, and the
                                                    // outer catch passes it through sneakyThrow
                                                    // unchanged.
                                                    throw error;
                                                }
                                                // Reached both after a full copy and when the
                                                // resolver returned no stream.
                                                output.close();
                                            }
                                            // The upload reads this copy, not the content URI.
                                            path = copiedFile.getPath();
                                            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                                        } else {
                                            path = null;
                                        }
                                        // A null path means the URI scheme was unsupported.
                                        // Nothing is uploaded, and no status is posted.
                                        if (path != null) {
                                            // The view model comes from the activity's lazy
                                            // holder. It supplies the context, the repository and
                                            // the status updates used below.
                                            InputMessageViewModel viewModel = (InputMessageViewModel) activity.viewModelLazy.getValue();
                                            File file = new File(path);
                                            // dispatch must be the message text. It is sent as the
                                            // comment with the upload and must be non-null.
                                            String comment = (String) dispatch;
                                            Intrinsics.checkNotNullParameter(comment, "comment");
                                            String sending = viewModel.context.getString(R.string.sending);
                                            Looper mainLooper = Looper.getMainLooper();
                                            // The "sending" status is posted to the main looper so
                                            // UI state is only touched on the main thread,
                                            // whichever thread runs this code.
                                            new Handler(mainLooper).post(new StatusRunnable(viewModel, 9, sending));
                                            StringBuilder builder = new StringBuilder();
                                            // The server-side name is a second-resolution
                                            // timestamp plus ".mp4" or ".jpeg", chosen by isVideo
                                            // and not by the picked file's extension. For example,
                                            // "20240101093015.jpeg".
                                            DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                                            // This timestamp is taken separately from the copy's
                                            // file name, so the two can differ by a second.
                                            long currentTimeMillis = System.currentTimeMillis();
                                            String uploadName = builder.append(format.format(new Timestamp(currentTimeMillis)))
                                                    .append(video ? ".mp4" : ".jpeg").toString();
                                            // getClass again acts as a null check on the
                                            // repository before its fields are read.
                                            ResourceRepository repository = (ResourceRepository) viewModel.resourceRepository;
                                            repository.getClass();
                                            Intrinsics.checkNotNullParameter(uploadName, "fileName");
                                            // A null authorization skips the API call entirely.
                                            Authorization authorization = ((AuthTokenProvider) repository.authTokenProvider).getAuthorization();
                                            if (authorization != null) {
                                                // The request carries uploadName, not the local
                                                // file's name. The length is narrowed to int, which
                                                // keeps only the low 32 bits, so a file longer than
                                                // 2147483647 bytes would not be sent with its true
                                                // size.
                                                request = ((ApiService) repository.apiService)
                                                        .postZaldaVik(authorization, zaldaVikId, uploadName, (int) file.length(), comment)
                                                        .flatMap(new UploadFunction(repository, file, 4));
                                                // result marks that a request exists, so the empty
                                                // fallback below is skipped.
                                                result = request;
                                            }
                                            // Without authorization the request is replaced by an
                                            // empty source. The observer is still subscribed, so
                                            // the view model receives completion instead of
                                            // nothing.
                                            if (result == null) {
                                                request = Extensions.emptySource();
                                                result = request;
                                            }
                                            // No observeOn is applied in this branch. Subscribing
                                            // starts either the real upload or the empty source.
                                            request.subscribe(new ResultObserver(8, viewModel));
                                        }
                                    }
                                }
                            }
                        }
                        return;
                    }
                case 12:
                    {
                        // Unlike case 9, the office setting comes straight from target and may be
                        // null. dispatch is an InvoiceActivity, used only as the Context.
                        OfficeSetting officeSetting = (OfficeSetting) target;
                        if (officeSetting != null) {
                            tel = officeSetting.tel;
                            result = tel;
                        }
                        if (result != null) {
                            Context context = (InvoiceActivity) dispatch;
                            context.getClass();
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.DIAL");
                                intent.setData(Uri.parse("tel:".concat(tel)));
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // no dialer installed
                            }
                        }
                        return;
                    }
                case 13:
                    {
                        // Same pattern as case 2, with a LoginTask built from the LoginActivity in
                        // dispatch.
                        CoroutineScope scope = (CoroutineScope) target;
                        LoginActivity activity = (LoginActivity) dispatch;
                        Coroutines.launch(scope, null, 0, new LoginTask(activity, null), 3);
                        return;
                    }
                case 14:
                    {
                        // dispatch must be a PermissionLauncher that accepts a permission name
                        // string.
                        ZaldaVikListActivity activity = (ZaldaVikListActivity) target;
                        // 0 is PERMISSION_GRANTED. Otherwise the permission is requested, and the
                        // camera is not opened in this call.
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                            ZaldaVikListActivity.openCamera(activity);
                        } else {
                            ((PermissionLauncher) dispatch).launch("android.permission.CAMERA");
                        }
                        return;
                    }
                case 15:
                    {
                        // target is the NotificationListActivity that owns both the view model and
                        // patientIds. dispatch is a MutableState that is reset to FALSE.
                        NotificationListActivity activity = (NotificationListActivity) target;
                        NotificationListViewModel viewModel = activity.getViewModel();
                        List patientIds = activity.patientIds;
                        Intrinsics.checkNotNullParameter(patientIds, "patientIds");
                        Collection ids = (Collection) patientIds;
                        // An empty list means "current patient plus all family members". For
                        // example, patient 5 with families 7 and 9 gives [5, 7, 9]. An explicit
                        // list is used as given.
                        if (ids.isEmpty()) {
                            // no ids given: use the current patient and their families
                            Patient patient = (Patient) Session.currentPatient.getValue();
                            // With no current patient, nothing is marked read, and only the state
                            // flag is reset.
                            if (patient == null) {
                                ((MutableState) dispatch).setValue(Boolean.FALSE);
                                return;
                            }
                            // The current patient's id comes first, followed by each family id in
                            // the order patient.families yields them.
                            ArrayList allIds = Lists.arrayListOf(new Integer[]{patient.id});
                            Iterable families = (Iterable) patient.families;
                            int size = IterablesKt.collectionSizeOrDefault(families, 10);
                            ArrayList familyIds = new ArrayList<>(size);
                            // Every element of families is treated as Families, and its id is
                            // boxed into the list.
                            for (Families family : (Iterable<Families>) families) {
                                familyIds.add(Integer.valueOf(family.id));
                            }
                            allIds.addAll(familyIds);
                            ids = allIds;
                        }
                        List targetIds = (List) ids;
                        // The state flag below is set to FALSE right after subscribing, so it does
                        // not wait for the read to finish.
                        ReadTarget readTarget = ReadTarget.NOTIFICATIONS;
                        ((ResourceRepository) viewModel.resourceRepository).read(readTarget, targetIds)
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(10, viewModel));
                        ((MutableState) dispatch).setValue(Boolean.FALSE);
                        return;
                    }
                case 16:
                    {
                        ((Function1) target).invoke((OfficeHistories) dispatch);
                        return;
                    }
                case 18:
                    {
                        // target supplies the view model, and dispatch is the Context that starts
                        // the confirmation screen.
                        PaymentAgreementActivity activity = (PaymentAgreementActivity) target;
                        PaymentAgreementViewModel viewModel = (PaymentAgreementViewModel) activity.viewModelLazy.getValue();
                        Patient patient = (Patient) Session.currentPatient.getValue();
                        if (patient != null) {
                            String phoneNumber = patient.phoneNumber;
                            // A non-empty phone number goes straight to confirmation. A null or
                            // empty number, or no patient, shows phone registration instead.
                            if (phoneNumber != null && phoneNumber.length() > 0) {
                                Context context = (Context) dispatch;
                                context.startActivity(new Intent(context, ConfirmPhoneNumberActivity.class));
                                return;
                            }
                        }
                        ((PaymentAgreementViewModel) activity.viewModelLazy.getValue()).showPhoneRegistration.setValue(Boolean.TRUE);
                        return;
                    }
                case 19:
                    {
                        // Same flow as case 9, but target is a PaymentErrorActivity.
                        StateValue officeState = (StateValue) dispatch;
                        OfficeSetting officeSetting = (OfficeSetting) officeState.getValue();
                        if (officeSetting != null) {
                            tel = officeSetting.tel;
                            result = tel;
                        }
                        if (result != null) {
                            Context context = (PaymentErrorActivity) target;
                            context.getClass();
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.DIAL");
                                intent.setData(Uri.parse("tel:".concat(tel)));
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // no dialer installed
                            }
                        }
                        return;
                    }
                // Same shape as case 16, with a RegistrationCard payload.
                case 20:
                    {
                        ((Function1) target).invoke((RegistrationCard) dispatch);
                        return;
                    }
                case 21:
                    {
                        // Takes a still picture into a fixed file and reports the outcome to
                        // TakePictureViewModel through ModelCallback.
                        TakeZaldaVikMediaActivity activity = (TakeZaldaVikMediaActivity) target;
                        TakePictureViewModel viewModel = activity.getViewModel();
                        ImageCapture imageCapture = (ImageCapture) dispatch;
                        Intrinsics.checkNotNullParameter(imageCapture, "imageCapture");
                        File filesDir = activity.getFilesDir();
                        // The folder lives under getFilesDir, the app's internal storage. The
                        // video branch below uses the same capture folder.
                        File captureDir = new File(filesDir, "capture");
                        // File.delete only removes an empty directory. A leftover tempPicture.jpeg
                        // keeps the directory, and mkdir then fails quietly. The fixed file name
                        // means each capture overwrites the previous one.
                        if (captureDir.exists()) {
                            captureDir.delete();
                        }
                        captureDir.mkdir();
                        File pictureFile = new File(captureDir, "tempPicture.jpeg");
                        // Only the file is set on the builder. The content resolver, collection,
                        // values, stream and metadata are copied from its untouched fields into
                        // OutputFileOptions.
                        OutputFileOptionsBuilder optionsBuilder = new OutputFileOptionsBuilder(0);
                        optionsBuilder.file = pictureFile;
                        ContentResolver contentResolver = (ContentResolver) optionsBuilder.contentResolver;
                        Uri saveCollection = (Uri) optionsBuilder.saveCollection;
                        ContentValues contentValues = (ContentValues) optionsBuilder.contentValues;
                        OutputStream outputStream = (OutputStream) optionsBuilder.outputStream;
                        Metadata metadata = (Metadata) optionsBuilder.metadata;
                        // The result callback is delivered through the activity's main executor.
                        imageCapture.takePicture(new OutputFileOptions(pictureFile, contentResolver, saveCollection, contentValues, outputStream, metadata),
                                ContextCompat.getMainExecutor(activity), new ModelCallback(viewModel));
                        return;
                    }
                case 22:
                    {
                        // Records video with audio into capture/tempVideo.mp4 and stores the
                        // resulting Recording on the view model.
                        TakeZaldaVikMediaActivity activity = (TakeZaldaVikMediaActivity) target;
                        TakePictureViewModel viewModel = activity.getViewModel();
                        // The same target object serves as both activity and context. The null
                        // checks below apply to the context alias.
                        TakeZaldaVikMediaActivity context = (TakeZaldaVikMediaActivity) target;
                        VideoCapture videoCapture = (VideoCapture) dispatch;
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(videoCapture, "videoCapture");
                        File filesDir = context.getFilesDir();
                        File captureDir = new File(filesDir, "capture");
                        if (captureDir.exists()) {
                            captureDir.delete();
                        }
                        captureDir.mkdir();
                        // Because the name is fixed, each recording replaces the previous file.
                        // The folder is shared with tempPicture.jpeg.
                        File videoFile = new File(captureDir, "tempVideo.mp4");
                        // The duration limit of 20000 milliseconds, which is 20 seconds, is set on
                        // the builder's rootInternalBuilder.
                        FileOutputOptionsBuilder optionsBuilder = new FileOutputOptionsBuilder(videoFile);
                        ((FileOutputOptionsInternalBuilder) optionsBuilder.rootInternalBuilder).durationLimitMillis = 20000L;
                        FileOutputOptionsInternalBuilder internalBuilder = optionsBuilder.internalBuilder;
                        String missing;
                        // All three properties are required. The message lists each missing one,
                        // for example "Missing required properties: fileSizeLimit file".
                        if (internalBuilder.fileSizeLimit == null) {
                            missing = " fileSizeLimit";
                        } else {
                            missing = "";
                        }
                        if (internalBuilder.durationLimitMillis == null) {
                            missing = missing.concat(" durationLimitMillis");
                        }
                        if (internalBuilder.file == null) {
                            missing = Extensions.concat(missing, " file");
                        }
                        if (!missing.isEmpty()) {
                            String message = "Missing required properties:".concat(missing);
                            throw new IllegalStateException(message);
                        }
                        // The Long fields are unboxed here, after the checks above have ruled out
                        // null.
                        long fileSizeLimit = internalBuilder.fileSizeLimit;
                        long durationLimitMillis = internalBuilder.durationLimitMillis;
                        File outputFile = internalBuilder.file;
                        FileOutputOptionsInternal internalOptions = new FileOutputOptionsInternal(fileSizeLimit, durationLimitMillis, outputFile);
                        FileOutputOptions outputOptions = new FileOutputOptions(internalOptions);
                        // Without RECORD_AUDIO nothing is recorded and no loading is shown. The
                        // method just returns, and the permission is not requested here.
                        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
                            // Loading is shown before the recorder is set up. This branch does not
                            // hide it again.
                            BaseViewModel.showLoading(viewModel);
                            // Any earlier recording is closed first, so only one recording at a
                            // time is held in viewModel.recording.
                            Recording current = viewModel.recording;
                            if (current != null) {
                                current.close();
                            }
                            // The output of videoCapture must be a Recorder, and getClass below is
                            // the null check on it.
                            Recorder recorder = (Recorder) videoCapture.getOutput();
                            recorder.getClass();
                            PendingRecording pending = new PendingRecording(context, recorder, outputOptions);
                            // The permission is checked a second time against the pending
                            // recording's context, because enabling audio requires it.
                            if (PermissionChecker.checkSelfPermission((Context) pending.context, "android.permission.RECORD_AUDIO") == -1) {
                                throw new SecurityException("Attempted to enable audio for recording but application does not have RECORD_AUDIO permission granted.");
                            }
                            // The condition is that the recorder's current audio spec has a
                            // non-zero channelCount. audioEnabled is only set after this check
                            // passes.
                            Preconditions.checkState("The Recorder this recording is associated to doesn't support audio.",
                                    ((MediaSpec) Recorder.getObservableData(((Recorder) pending.recorder).mediaSpec)).audioSpec.channelCount != 0);
                            pending.audioEnabled = true;
                            // Recording events are delivered on the main executor to a
                            // RecordEventListener bound to the view model.
                            Executor executor = ContextCompat.getMainExecutor(context);
                            RecordEventListener listener = new RecordEventListener(5, viewModel);
                            Preconditions.checkNotNull(executor, "Listener Executor can't be null.");
                            pending.listenerExecutor = executor;
                            pending.eventListener = listener;
                            Recorder pendingRecorder = (Recorder) pending.recorder;
                            pendingRecorder.getClass();
                            long recordingId;
                            IOException error;
                            // The id counter and the state transition are updated under the
                            // recorder lock, so each start call gets a unique, increasing id even
                            // when called concurrently.
                            synchronized (pendingRecorder.lock) {
                                // The counter advances before the state is examined, so a start
                                // that is rejected or fails still uses up an id. For example, a
                                // last id of 4 gives 5 here.
                                recordingId = pendingRecorder.lastGeneratedRecordingId + 1L;
                                pendingRecorder.lastGeneratedRecordingId = recordingId;
                                RecordingRecord existing;
                                // These states accept a new pending recording. States 1 and 2
                                // already have a pending record, and states 4 and 5 have an active
                                // one. Both of those groups end in the "already in progress"
                                // exception below.
                                switch (pendingRecorder.state.ordinal()) {
                                    case 0:
                                    case 3:
                                    case 6:
                                    case 7:
                                    case 8:
                                        {
                                            RecorderState state = pendingRecorder.state;
                                            RecorderState idling = RecorderState.IDLING;
                                            // When idle, the recorder must have neither an active
                                            // nor a pending record.
                                            if (state == idling) {
                                                Preconditions.checkState("Expected recorder to be idle but a recording is either pending or in progress.",
                                                        pendingRecorder.activeRecordingRecord == null && pendingRecorder.pendingRecordingRecord == null);
                                            }
                                            try {
                                                if (false) {
                                                    throw (IOException) null;
                                                }
                                                // The record takes the pending recording's options,
                                                // executor, listener, audio flag, persistent flag
                                                // and the new id.
                                                OutputOptions options = (OutputOptions) pending.outputOptions;
                                                Executor listenerExecutor = (Executor) pending.listenerExecutor;
                                                Consumer eventListener = (Consumer) pending.eventListener;
                                                boolean audioEnabled = pending.audioEnabled;
                                                boolean persistent = pending.persistent;
                                                RecordingRecord record = new RecordingRecord(options, listenerExecutor, eventListener, audioEnabled, persistent, recordingId);
                                                // If initialization throws IOException, the catch
                                                // below records a non-zero error code. The pending
                                                // record field and the state stay as they were,
                                                // because both are set only after this call.
                                                record.initializeRecording((Context) pending.context);
                                                pendingRecorder.pendingRecordingRecord = record;
                                                RecorderState currentState = pendingRecorder.state;
                                                // From idle or error, the recorder moves to
                                                // PENDING_RECORDING and starts work on its
                                                // sequential executor. Error uses a different
                                                // runnable. Other accepting states only change
                                                // state.
                                                if (currentState == idling) {
                                                    pendingRecorder.setState(RecorderState.PENDING_RECORDING);
                                                    pendingRecorder.sequentialExecutor.execute(new RecorderRunnable(pendingRecorder, 0));
                                                    error = null;
                                                    break;
                                                }
                                                if (currentState == RecorderState.ERROR) {
                                                    pendingRecorder.setState(RecorderState.PENDING_RECORDING);
                                                    pendingRecorder.sequentialExecutor.execute(new RecorderRunnable(pendingRecorder, 1));
                                                    error = null;
                                                    break;
                                                }
                                                pendingRecorder.setState(RecorderState.PENDING_RECORDING);
                                                error = null;
                                                break;
                                            } catch (IOException e) {
                                                // The exception is kept for the log message. The
                                                // non-zero code decides the failure path once the
                                                // lock is released.
                                                error = e;
                                                recorderError = 5;
                                                break;
                                            }
                                        }
                                    case 1:
                                    case 2:
                                        {
                                            // getClass throws NullPointerException if the pending
                                            // record is missing in these states.
                                            existing = pendingRecorder.pendingRecordingRecord;
                                            existing.getClass();
                                            result = existing;
                                            error = null;
                                            break;
                                        }
                                    case 4:
                                    case 5:
                                        existing = pendingRecorder.activeRecordingRecord;
                                        result = existing;
                                        error = null;
                                        break;
                                    // Any other state neither finds a record nor sets an error, so
                                    // the code below returns an open Recording.
                                    default:
                                        error = null;
                                        break;
                                }
                            }
                            // A pending or active record found under the lock means a second start
                            // was attempted.
                            if (result != null) {
                                throw new IllegalStateException("A recording is already in progress. Previous recordings must be stopped before a new recording can be started.");
                            }
                            Recording recording;
                            // Failures from the recorder are handled here, outside the lock.
                            if (recorderError != 0) {
                                Logger.error("Recorder",
                                        "Recording was started when the Recorder had encountered error " + error);
                                OutputOptions options = (OutputOptions) pending.outputOptions;
                                Executor listenerExecutor = (Executor) pending.listenerExecutor;
                                Consumer eventListener = (Consumer) pending.eventListener;
                                boolean audioEnabled = pending.audioEnabled;
                                boolean persistent = pending.persistent;
                                // On failure a record with the same id is finalized with the
                                // error, so listeners get a finalize event. The returned Recording
                                // is marked as already closed (true).
                                pendingRecorder.finalizePendingRecording(new RecordingRecord(options, listenerExecutor, eventListener, audioEnabled, persistent, recordingId), recorderError);
                                Recorder owner = (Recorder) pending.recorder;
                                OutputOptions recordingOptions = (OutputOptions) pending.outputOptions;
                                recording = new Recording(owner, recordingId, recordingOptions, true);
                            } else {
                                Recorder owner = (Recorder) pending.recorder;
                                OutputOptions recordingOptions = (OutputOptions) pending.outputOptions;
                                recording = new Recording(owner, recordingId, recordingOptions, false);
                            }
                            // The Recording is stored in both outcomes, so the next start closes
                            // it first as shown above.
                            viewModel.recording = recording;
                        }
                        return;
                    }
                case 23:
                    {
                        // Ordinal 0 picks images only, and ordinal 1 picks videos only. Any other
                        // mode launches nothing.
                        int ordinal = ((CaptureMode) target).ordinal();
                        // dispatch must be a TakeZaldaVikMediaActivity whose pickMediaLauncher
                        // receives the request.
                        Object activity = dispatch;
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                ((TakeZaldaVikMediaActivity) activity).pickMediaLauncher.launch(MediaRequests.create(VideoOnly.INSTANCE));
                            }
                        } else {
                            ((TakeZaldaVikMediaActivity) activity).pickMediaLauncher.launch(MediaRequests.create(ImageOnly.INSTANCE));
                        }
                        return;
                    }
                case 25:
                    {
                        // Same pattern as cases 2 and 13, launching a TopTask for the TopActivity
                        // in dispatch.
                        CoroutineScope scope = (CoroutineScope) target;
                        TopActivity activity = (TopActivity) dispatch;
                        Coroutines.launch(scope, null, 0, new TopTask(activity, null), 3);
                        return;
                    }
                case 26:
                    {
                        // The launcher belongs to the TopActivity in target, while the intent is
                        // built from the Context in dispatch.
                        ActivityLauncher launcher = ((TopActivity) target).appleSignInLauncher;
                        Context context = (Context) dispatch;
                        launcher.launch(new Intent(context, SignInWithAppleActivity.class));
                        return;
                    }
                case 27:
                    {
                        // Fetches two sets of data for the withdrawal screen and hands the mapped
                        // outcome to the callback through ResultHandler.
                        WithdrawActivity activity = (WithdrawActivity) target;
                        WithdrawViewModel viewModel = activity.getViewModel();
                        Function1 callback = (Function1) dispatch;
                        // The handler wraps dispatch, so dispatch must be a Function1.
                        ResultHandler handler = new ResultHandler(19, callback);
                        Patient patient = (Patient) Session.currentPatient.getValue();
                        // With no current patient, nothing is fetched and the callback is never
                        // invoked.
                        if (patient != null) {
                            // Loading is shown only when a patient exists, right before the
                            // requests start.
                            BaseViewModel.showLoading(viewModel);
                            // Both fetches must succeed before the mapper runs. The results are
                            // delivered on the main thread.
                            Zips.zip(((AccountActionRepository) viewModel.accountRepository).fetch(),
                                    ((AccountActionRepository) viewModel.officeRepository).fetch())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(new WithdrawMapper(patient, 6, viewModel))
                                    .subscribe(new CallbackObserver(viewModel, 10, handler));
                        }
                        return;
                    }
                default:
                    {
                        // Used for every id that reaches handle without a case of its own,
                        // including 17, 24 and 28.
                        WithdrawActivity activity = (WithdrawActivity) target;
                        // createIntent is called twice, and the second call builds the intent that
                        // is started. The dispatch callback always runs, whether an intent existed
                        // or not.
                        if (activity.getViewModel().createIntent(activity) != null) {
                            activity.startActivity(activity.getViewModel().createIntent(activity));
                        }
                        ((Function0) dispatch).invoke();
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from file copying or recording are rethrown as they are, not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so no wrapping happens and the original exception type
        // reaches the caller. The return type only lets callers write "throw sneakyThrow(...)";
        // the method never returns normally.
        throw (T) thrown;
    }
}
