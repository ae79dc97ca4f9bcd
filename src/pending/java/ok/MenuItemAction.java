/*
 * Packs several no-argument actions into one Function0 whose label picks the behaviour. Labels 0
 * to 3 run dispatchAction. Label 1 calls h with index on an r2_2 and passes its f() result to a
 * Function1. Label 2 sets a dialog state to false, opens MediaCache at index and reloads the
 * activity's view model. Labels 0 and 3 call a Function0 and then send a family-member update for
 * index. Any other label resolves the Java type of a type argument from a reflection type
 * reference and returns it instead of Unit.
 */
package ok;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.media.MediaCache;

import app.version.VersionConstants;

import en.KotlinReflectionInternalError;

import app.model.Credentials;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.zennetia.ui.FamilyMemberUpdateObserver;
import app.zennetia.ui.ViewModelFlowMapper;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.List;

import je.ComponentRegistry;

import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListActivity;
import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListViewModel;

import qn.p1_2;
import qn.t1_2;

import app.repository.FamilySettingRepository;

import sm.Function;
import sm.Lazy;
import kotlin.Unit;

import tm.ArraysKt;

import io.reactivex.rxjava3.core.Single;

import androidx.compose.runtime.MutableState;
import z1.c1_2;
import z1.r2_2;

// Shared no-argument lambda; label selects which action or lookup it performs.
public final class MenuItemAction extends Lambda implements Function0 {

    public final int label;
    /**
     * arg0 and arg1 change roles by label. For label 2, arg0 is the activity and arg1 is the
     * dialog state. For labels 0 and 3, arg0 is the Function0 and arg1 is the activity.
     */
    public final Object arg0;
    public final int index;
    public final Object arg1;

    // region Lifecycle

    public MenuItemAction(final int index, final r2_2 arg1, final Function1 arg0) {
        // This constructor always builds label 1.
        this.label = 1;
        this.arg1 = arg1;
        this.index = index;
        this.arg0 = arg0;
        super(0);
    }

    /**
     * The caller chooses the label, and it must match what arg0 and arg1 hold, or the casts in
     * dispatchAction or invoke throw ClassCastException.
     */
    public MenuItemAction(final Object arg0, final int index, final Object arg1, final int n) {
        this.label = n;
        this.arg0 = arg0;
        this.index = index;
        this.arg1 = arg1;
        super(0);
    }

    // endregion

    // region Public Functions

    public final void dispatchAction() {
        final int label = this.label;
        final int index = this.index;
        final Object arg1 = this.arg1;
        final Object arg0 = this.arg0;
        switch (label) {
            case 1: {
                // Stores the index in the int state and reports the stored value
                final r2_2 encodingContext = (r2_2) (c1_2) arg1;
                // The write comes before the read, so arg0 receives the value after this update.
                encodingContext.h(index);
                ((Function1) arg0).invoke(encodingContext.f());
                return;
            }

            case 2: {
                final MutableState dialogState = (MutableState) arg1;
                final int stableFlags = ZenneTiaListActivity.stableFlags;
                // The dialog state is set to false before the media cache is opened and the view
                // model is reloaded.
                dialogState.setValue(Boolean.FALSE);
                final MediaCache mediaCache = VersionConstants.VERSION;
                final ZenneTiaListActivity activity = (ZenneTiaListActivity) arg0;
                mediaCache.getClass();
                MediaCache.open(activity, index);
                activity.getViewModel().selectedMember.k(null);
                activity.getViewModel().reload();
                return;
            }

            default: {
                ((Function0) arg0).invoke();
                final ZenneTiaListActivity activity = (ZenneTiaListActivity) arg1;
                final int stableFlags = ZenneTiaListActivity.stableFlags;
                final ZenneTiaListViewModel model = activity.getViewModel();
                final FamilySettingRepository repository = (FamilySettingRepository) model.repository;
                final Credentials credentials = repository.credentialStore.load();
                Single request;
                // With no stored credentials, or a null from putFamilyMembers, an empty Single
                // from ComponentRegistry is used so the chain below still runs.
                if (credentials == null || (request = repository.api.putFamilyMembers(credentials, index, false)) == null) {
                    request = ComponentRegistry.emptySingle();
                }
                // FamilyMemberUpdateObserver receives the same model and index that were sent.
                request.c(new ViewModelFlowMapper(model, 0)).f(AndroidSchedulers.mainThread()).h(new FamilyMemberUpdateObserver(model, index));
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        // Labels 0 to 3 return Unit; every other label, including a negative one, returns a Type.
        switch (this.label) {
            case 0:
                dispatchAction();
                return unit;
            case 1:
                dispatchAction();
                return unit;
            case 2:
                dispatchAction();
                return unit;
            case 3:
                dispatchAction();
                return unit;
            default: {
                // Resolves the Java type of the type argument at index
                final p1_2 typeReference = (p1_2) this.arg0;
                final t1_2 typeSupplier = typeReference.Y;
                Type type;
                // A null supplier leaves type null, which matches none of the cases below and ends
                // in the non-generic error.
                if (typeSupplier != null) {
                    type = (Type) typeSupplier.a();
                }
                else {
                    type = null;
                }
                Type componentType;
                // A plain class carries no type arguments, so index is ignored: String[].class
                // gives String.class, and a non-array class gives Object.class.
                if (type instanceof Class) {
                    final Class clazz = (Class) type;
                    if (clazz.isArray()) {
                        componentType = clazz.getComponentType();
                    }
                    else {
                        componentType = Object.class;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(componentType, "{\n                      \u2026                        }");
                }
                else {
                    // For a generic array such as List<String>[], only index 0 is accepted, and it
                    // gives List<String>.
                    final boolean b = type instanceof GenericArrayType;
                    final int n = this.index;
                    if (b) {
                        if (n != 0) {
                            throw new KotlinReflectionInternalError("Array type has been queried for a non-0th argument: " + typeReference);
                        }
                        componentType = ((GenericArrayType) type).getGenericComponentType();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(componentType, "{\n                      \u2026                        }");
                    }
                    else {
                        if (!(type instanceof ParameterizedType)) {
                            throw new KotlinReflectionInternalError("Non-generic type has been queried for arguments: " + typeReference);
                        }
                        // arg1 must be a Lazy holding the argument list; an index past its end
                        // throws IndexOutOfBoundsException.
                        componentType = (Type) ((List) ((Lazy) this.arg1).getValue()).get(n);
                        // A wildcard is replaced by a bound, lower bound first. For ? super
                        // Integer the result is Integer, for ? extends Number it is Number, and
                        // for a bare ? it is the first upper bound, Object.
                        if (componentType instanceof WildcardType) {
                            final WildcardType wildcardType = (WildcardType) componentType;
                            final Type[] lowerBounds = wildcardType.getLowerBounds();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerBounds, "argument.lowerBounds");
                            componentType = (Type) ArraysKt.firstOrNull(lowerBounds);
                            if (componentType == null) {
                                final Type[] upperBounds = wildcardType.getUpperBounds();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperBounds, "argument.upperBounds");
                                componentType = (Type) ArraysKt.first(upperBounds);
                            }
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(componentType, "{\n                      \u2026                        }");
                    }
                }
                return componentType;
            }
        }
    }
}
