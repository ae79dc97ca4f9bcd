/*
 * A ThreadLocal whose per-thread starting value is chosen by the integer given at construction.
 * The value can be a date format, a looper-bound executor or frame dispatcher, a fixed boolean or
 * long, a cipher, a random generator, or an HTTP-style date format. initialValue runs once per
 * thread on the first get, so each thread builds and keeps its own object. createDateFormat and
 * createCipher are helpers that initialValue calls for the format and cipher cases.
 */
package app.camera.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import app.core.CompatUtils;

import crypto.CryptoEngines;
import crypto.RandomSource;

import executor.HandlerExecutor;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;

import resources.StringResources;

import ui.FrameDispatcher;

import web.DateConstants;

public final class ThreadLocalFactory extends ThreadLocal {
	/**
	 * Selects the initialValue case; values outside 0 to 14 build the HTTP-style date format.
	 */
	public final int coercionVersion;

	public ThreadLocalFactory(int param) {
		this.coercionVersion = param;
	}

	/**
	 * 0 gives the date part and 1 the time part; 2 or any other value gives both. Locale.US fixes
	 * digits and names regardless of the device locale.
	 */
	public final SimpleDateFormat createDateFormat() {
		switch (this.coercionVersion) {
			case 0:
				return new SimpleDateFormat("yyyy:MM:dd", Locale.US);
			case 1:
				return new SimpleDateFormat("HH:mm:ss", Locale.US);
			default:
				return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
		}
	}

	/**
	 * Values 8 to 11 pick fixed transformations; 12 and any other value fall to AES/GCM. A
	 * GeneralSecurityException becomes an IllegalStateException, so the failure surfaces unchecked
	 * from get().
	 */
	public final Cipher createCipher() {
		switch(this.coercionVersion) {
			case 8: {
				try {
					return (Cipher) CryptoEngines.CIPHER.create("AES/GCM-SIV/NoPadding");
				} catch (GeneralSecurityException e) {
					throw new IllegalStateException(e);
				}
			}
			case 9: {
				try {
					return (Cipher) CryptoEngines.CIPHER.create("AES/CTR/NoPadding");
				} catch (GeneralSecurityException e) {
					throw new IllegalStateException(e);
				}
			}
			case 10: {
				try {
					return (Cipher) CryptoEngines.CIPHER.create("AES/ECB/NOPADDING");
				} catch (GeneralSecurityException e) {
					throw new IllegalStateException(e);
				}
			}
			case 11: {
				try {
					return (Cipher) CryptoEngines.CIPHER.create("AES/CTR/NOPADDING");
				} catch (GeneralSecurityException e) {
					throw new IllegalStateException(e);
				}
			}
			default: {
				try {
					return (Cipher) CryptoEngines.CIPHER.create("AES/GCM/NoPadding");
				} catch (GeneralSecurityException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	@Override
	public final Object initialValue() {
		switch (coercionVersion) {
			case 0: {
				return createDateFormat();
			}
			case 1: {
				return createDateFormat();
			}
			case 2: {
				return createDateFormat();
			}
			// The main thread gets the executor from StringResources.mainThreadExecutor(), and
			// other looper threads get a new HandlerExecutor on their own looper. Threads without
			// a looper get null, which ThreadLocal then keeps for that thread.
			case 3: {
				HandlerExecutor executor = null;
				if (Looper.myLooper() == Looper.getMainLooper()) {
					executor = StringResources.mainThreadExecutor();
				} else if (Looper.myLooper() != null) {
					Looper currentLooper = Looper.myLooper();
					Handler handler = new Handler(currentLooper);
					executor = new HandlerExecutor(handler);
				}
				return executor;
			}
			case 4: {
				// loads the dispatcher's shared state
				Object shared = FrameDispatcher.SHARED;
				Choreographer ch = Choreographer.getInstance();
				Looper looper = Looper.myLooper();
				if (looper != null) {
					Handler handler = CompatUtils.createHandler(looper);
					FrameDispatcher frameDispatcher = new FrameDispatcher(ch, handler);
					return frameDispatcher.combineWith(frameDispatcher.clock);
				} else {
					String message = "no Looper on this thread".toString();
					throw new IllegalStateException(message);
				}
			}
			// Cases 5 to 7 hand back fixed values: false, 0L and true.
			case 5: {
				return Boolean.FALSE;
			}
			case 6: {
				return 0L;
			}
			case 7: {
				return Boolean.TRUE;
			}
			case 8: {
				return createCipher();
			}
			case 9: {
				return createCipher();
			}
			case 10: {
				return createCipher();
			}
			case 11: {
				return createCipher();
			}
			case 12: {
				return createCipher();
			}
			case 13: {
				ThreadLocalFactory randoms = RandomSource.LOCAL_RANDOM;
				Random random = new SecureRandom();
				// draws one value before handing the generator out
				random.nextLong();
				return random;
			}
			case 14: {
				return new Random();
			}
			// Non-lenient parsing rejects out-of-range fields instead of rolling them over.
			default: {
				SimpleDateFormat threadLocalDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
				threadLocalDateFormat.setLenient(false);
				threadLocalDateFormat.setTimeZone(DateConstants.TIME_ZONE);
				SimpleDateFormat simpleDateFormat = threadLocalDateFormat;
				return simpleDateFormat;
			}
		}
	}
}
