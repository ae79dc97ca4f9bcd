/*
 * One adapter class serves many callback roles, and each method casts the single target field to
 * the type its role needs. Which methods work depends on what target holds; calling a method
 * against a different type fails with ClassCastException. The int-kind constructor builds capture
 * configs, insets builders or listener lists. The quirk constructor pulls a quirk, and the
 * snapshot constructor seeds an insets builder. getCount, isEnabled, flush and applyBinding read
 * only their arguments or static state.
 */
package app.compat;

import android.os.Build;
import android.os.Parcel;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

import api.ConnectionFailureListener;
import api.FailureHandler;

import binder.ResultBinder;

import boundary.BoundaryCaster;

import calls.ClientCall;

import cameraimpl.ConfigOption;
import cameraimpl.MutableConfig;
import cameraimpl.QuirkRegistry;
import cameraimpl.ReadableConfig;

import capture.SessionConfigHolder;
import capture.SessionHelper;
import capture.SessionState;

import client.FailureListener;
import client.ProgressCallback;
import client.ServiceClient;

import concurrent.ListFuture;

import contract.ContractDefaults;

import app.core.CompatUtils;

import dispatch.IntegerWrapper;

import errors.PlaybackFailure;

import events.Listener;

import fragment.FragmentBase;
import fragment.FragmentRegistry;
import fragment.PendingLaunch;

import futures.Completer;
import futures.CompleterResolver;

import insets.InsetsBuilderApi29;
import insets.InsetsBuilderApi30;
import insets.InsetsBuilderBase;
import insets.InsetsBuilderLegacy;
import insets.InsetsSnapshot;

import items.ItemInfo;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import listeners.IllegalValueException;
import listeners.ListenerEntry;

import media.MergedPeriod;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import playback.BlockingTask;

import profile.ProfileLog;
import profile.ResultSink;

import provider.ItemAccessor;

import quirk.TargetQuirk;
import quirk.ValueQuirk;

import remote.BinderProxy;
import remote.ParcelCodec;
import remote.RemoteClient;
import remote.RemoteRequest;
import remote.RemoteServiceProxy;

import source.GroupArray;
import source.LoadCallback;
import source.Loadable;

import status.ConnectionStatus;

import store.FragmentLookup;

import targets.TargetOptions;

import tasks.TaskCompletion;

import tracks.Group;

import usecase.CaptureUseCase;

public class DelegatingAdapter implements IntegerWrapper, CompleterResolver, ItemAccessor, ResultCallback, IllegalValueException, LoadCallback, ResultSink, ClientCall, ProgressCallback, FailureListener, ConnectionFailureListener
{
	// wrapped object; its type depends on the constructor used
	public Object target;

	public DelegatingAdapter(Object target)
	{
		this.target = target;
	}

	/**
	 * Blocks on the task's signal, then throws any failure the task recorded. The catch sends
	 * everything, including that failure, through rethrowUnchecked, so checked types leave
	 * unchanged without being declared.
	 */
	@Override
	public final void awaitCompletion()
	{
		try
		{
			((BlockingTask)target).signal.block();
			PlaybackFailure exoPlaybackException = ((BlockingTask)target).failure;
			if (exoPlaybackException != null)
				throw exoPlaybackException;
		}
		catch (Throwable t)
		{
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Target is the RemoteRequest, and the completion is wrapped in a ResultBinder. Parcel values
	 * are read back in write order, so writing the binder before the payload string is part of the
	 * call's format.
	 */
	@Override
	public final void accept(Object client, Object callback)
	{
		RemoteRequest request = (RemoteRequest)target;
		ServiceClient serviceClient = (RemoteClient)client;
		TaskCompletion completion = (TaskCompletion)callback;
		ResultBinder binder = new ResultBinder(1, completion);
		BinderProxy service = (RemoteServiceProxy)serviceClient.obtainService();
		Parcel parcel = service.obtainParcel();
		// touches the codec class before the parcel is written
		int codecCode = ParcelCodec.code;
		parcel.writeStrongBinder(binder);
		parcel.writeString(request.payload);
		service.transactOneway(parcel, 2);
	}

	@Override
	public final String[] getSupportedFeatures()
	{
		return ((WebViewProviderFactoryBoundaryInterface)target).getSupportedFeatures();
	}

	@Override
	public final void dispatchResult(ConnectionStatus status)
	{
		((FailureHandler)target).dispatchResult(status);
	}

	/**
	 * A zero code re-requests the remote service with the client's current scopes. Any other code
	 * goes to the failure listener and is dropped when none is set.
	 */
	@Override
	public final void onResult(ConnectionStatus result)
	{
		if (result.code == 0)
			((ServiceClient)target).requestRemoteService(null, ((ServiceClient)target).currentScopes());
		else if (((ServiceClient)target).failureListener != null)
			((ServiceClient)target).failureListener.dispatchResult(result);
	}

	/**
	 * The callback receives the MergedPeriod target itself, not the event argument.
	 */
	@Override
	public final void dispatchEvent(Loadable event)
	{
		var sessionRecord = (MergedPeriod)target;
		sessionRecord.callback.dispatchEvent(sessionRecord);
	}

	/**
	 * This method and isEnabled read their argument, not target, so they work whatever target
	 * holds.
	 */
	@Override
	public final int getCount(Object objects) { return ((ItemInfo)objects).count; }

	@Override
	public final boolean isEnabled(Object objects) { return ((ItemInfo)objects).enabled; }

	@Override
	public final StaticsBoundaryInterface getStatics()
	{
		return (StaticsBoundaryInterface)
			BoundaryCaster.castTo(StaticsBoundaryInterface.class,
			((WebViewProviderFactoryBoundaryInterface)target).getStatics());
	}

	@Override
	public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter()
	{
		return (WebkitToCompatConverterBoundaryInterface)
			BoundaryCaster.castTo(WebkitToCompatConverterBoundaryInterface.class,
			((WebViewProviderFactoryBoundaryInterface)target).getWebkitToCompatConverter());
	}

	@Override
	public final void flush() { ProfileLog.sink.flush(); }

	/**
	 * Reports to the static ProfileLog sink first, then sets the code on the receiver target, so
	 * the sink is told even if target has the wrong type.
	 */
	@Override
	public final void finishWithResult(int code, Object data)
	{
		ProfileLog.sink.finishWithResult(code, data);
		((ProfileInstallReceiver)target).setResultCode(code);
	}

	/**
	 * Works when target is an insets builder, as set by the InsetsSnapshot constructor or by the
	 * int constructor with kind 14.
	 */
	public final InsetsSnapshot getSession() { return ((InsetsBuilderBase)target).build(); }

	/**
	 * Each call counts down pendingCount. Only the call that brings it to zero or below merges
	 * every source's groups, in source order, into one GroupArray and notifies the callback.
	 * Example: sources with 2 and 3 groups give 5 slots, the first two from the first source. The
	 * first loop only sizes the array, and the second fills it.
	 */
	public final void updateState()
	{
		var this_ = (MergedPeriod)target;
		if (--this_.pendingCount > 0)
			return;
		this_ = (MergedPeriod)target;
		var lists_ = this_.sources;
		var lengths_ = 0;
		for (var list_ : lists_)
		{
			list_.prepareIfNeeded();
			lengths_ += list_.groups.length;
		}
		var sessions_ = new Group[lengths_];
		var i = 0;
		lists_ = ((MergedPeriod)target).sources;
		for (var list_ : lists_)
		{
			list_.prepareIfNeeded();
			var s_ = list_.groups.length;
			for (var j = 0; j < s_; j++)
			{
				list_.prepareIfNeeded();
				sessions_[i++] = list_.groups.get(j);
			}
		}
		this_ = (MergedPeriod)target;
		this_.trackGroups = new GroupArray(sessions_);
		this_ = (MergedPeriod)target;
		this_.callback.notifyPrepared(this_);
	}

	/**
	 * Accepts one completer per ListFuture; a second call fails the state check before anything is
	 * overwritten. The returned label is built from this adapter's toString.
	 */
	@Override
	public final Object setCompleter(Completer completer)
	{
		CompatUtils.checkState("The result can only set once!", ((ListFuture)target).completer == null);
		((ListFuture)target).completer = completer;
		return "ListFuture[" + this + "]";
	}

	public final void applyBinding(SessionState glanceId, ArrayList pendingList, ArrayList binderList, SessionConfigHolder val)
	{
		SessionHelper.apply(val.config, glanceId);
	}

	/**
	 * Matches by identity and removes every matching entry, flagging each one released first. The
	 * copy-on-write list iterates a snapshot, so removing inside the loop does not disturb the
	 * iteration.
	 */
	public final void removeListener(Listener listener)
	{
		for (ListenerEntry ref : (CopyOnWriteArrayList<ListenerEntry>)target)
			if (ref.listener == listener)
			{
				ref.released = true;
				((CopyOnWriteArrayList)target).remove(ref);
			}
	}

	/**
	 * The first pending launch is taken before any check, so it is consumed even when its fragment
	 * cannot be found. Both missing cases only log a warning.
	 */
	@Override
	public final void onActivityResult(Object obj)
	{
		ResultData result = (ResultData) obj;
		PendingLaunch optionsRequest = (PendingLaunch)((FragmentRegistry)target).pendingLaunches.pollFirst();
		if (optionsRequest == null)
		{
			Log.w("FragmentManager", "No Activities were started for result for " + this);
			return;
		}

		String requestingWho = optionsRequest.who;
		FragmentLookup childFragmentManager = ((FragmentRegistry)target).store;
		FragmentBase targetFragment = childFragmentManager.findByWho(requestingWho);
		if (targetFragment == null)
		{
			Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + requestingWho);
			return;
		}
		targetFragment.deliverResult(optionsRequest.requestCode, result.code, result.data);
	}

	/**
	 * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown as is.
	 * The RuntimeException return type lets callers write throw in front of the call.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
		throw (T) t;
	}

	/**
	 * Kind 5 stores the TargetQuirk itself. Any other kind stores the ValueQuirk's value, or null
	 * when getQuirk returns null.
	 */
	public DelegatingAdapter(QuirkRegistry factory, int kind)
	{
		switch (kind) {
			case 5:
				this.target = (TargetQuirk) factory.getQuirk(TargetQuirk.class);
				break;
			default:
				var vmViewModel = (ValueQuirk) factory.getQuirk(ValueQuirk.class);
				if (vmViewModel == null) {
					this.target = null;
				} else {
					this.target = vmViewModel.value;
				}
		}
	}

	public DelegatingAdapter(int kind)
	{
		switch (kind)
		{
			// Kind 7 builds a capture config. A lookup that throws IllegalArgumentException counts
			// as absent, and a different stored target class is rejected. A name made of
			// CaptureUseCase's canonical name plus a random UUID is added only when no name
			// exists.
			case 7:
				ReadableConfig stateHandle = MutableConfig.create();
				target = stateHandle;
				ConfigOption targetKey = TargetOptions.TARGET_CLASS;
				Object existing = null;
				try
				{
					existing = stateHandle.retrieveOption(targetKey);
				}
				catch (IllegalArgumentException ignored) {}
				Class existingTarget = (Class)existing;
				if (existingTarget != null && !existingTarget.equals(CaptureUseCase.class))
					throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + existingTarget);
				((MutableConfig)target).insertOption(TargetOptions.TARGET_CLASS, CaptureUseCase.class);
				ReadableConfig handle_ = (MutableConfig)target;
				ConfigOption key_ = TargetOptions.TARGET_NAME;
				Object existingName = null;
				try
				{
					existingName = handle_.retrieveOption(key_);
				}
				catch (IllegalArgumentException ignored) {}
				if (existingName == null)
				{
					String name_ = CaptureUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
					((MutableConfig)target).insertOption(TargetOptions.TARGET_NAME, name_);
				}
				break;
			// The builder choice follows the running SDK: 30 and up, then 29, then the legacy
			// builder below that. The snapshot constructor makes the same choice.
			case 14:
				if (Build.VERSION.SDK_INT >= 30)
					target = new InsetsBuilderApi30();
				else if (Build.VERSION.SDK_INT >= 29)
					target = new InsetsBuilderApi29();
				else
					target = new InsetsBuilderLegacy();
				break;
			// Kind 23 supplies the list that removeListener works on; kind 26 leaves target null.
			case 23:
				target = new CopyOnWriteArrayList<>();
				break;
			case 26:
				break;
			default:
				target = ContractDefaults.DEFAULT;
				break;
		}
	}

	public DelegatingAdapter(InsetsSnapshot session)
	{
		if (Build.VERSION.SDK_INT >= 30)
			target = new InsetsBuilderApi30(session);
		else if (Build.VERSION.SDK_INT >= 29)
			target = new InsetsBuilderApi29(session);
		else
			target = new InsetsBuilderLegacy(session);
	}

	/**
	 * target stays null until it is assigned directly.
	 */
	public DelegatingAdapter() { }
}
