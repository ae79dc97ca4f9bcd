/*
 * Packs many small, unrelated jobs into one class: an int kind and two untyped slots, first and
 * second, whose contents depend on which constructor built the instance. Each method casts the
 * slots to what its own job needs, so a method only works on an instance built for that job;
 * calling it on another kind fails with a ClassCastException or reads null. The jobs shown include
 * escaping strings, forwarding callbacks, building Parcels for remote calls, filling a map,
 * storing an installation record as a JSON file, and reading or building key material. Some
 * methods fill a slot lazily and cache it there, so later calls reuse that value.
 */
package app.tagged;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.preference.PreferenceManager;

import b0.t0_2;

import app.tagged.e0_2;
import app.tagged.l_2;

import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.z5_2;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.io.ByteArrayOutputStream;
import java.io.CharConversionException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import qn.v1_2;

import ud.w0_2;
import ud.x0_2;

import wb.f1_2;

/**
 * Which of the implemented interfaces is meaningful depends on the constructor used; accept and
 * toString branch on kind to pick their behaviour.
 */
public class TaggedHolder implements l_2, gc.h_2, rf.n_2, jh.a_2, zh.b_2 {

    /**
     * Set by every constructor; accept switches on values 1 to 4, and toString on 20 and 23.
     */
    public int kind;

    /**
     * Holds different types per kind, for example a callback, a file, a TreeMap or a bounds
     * object.
     */
    public Object first;
    public Object second;

    /**
     * The builder argument is not used, so first and second stay null.
     */
    public TaggedHolder(int kind, e0_2 builder) {
        this.kind = kind;
    }

    public static TaggedHolder escapeAll(String... strings) {
        try {
            yq.j_2[] encoded;
            yq.g_2 jsonWriter;
            String[] replacementChars;
            encoded = new yq.j_2[strings.length];
            jsonWriter = new yq.g_2();

            for (int i = 0; i < strings.length; i++) {

                String string = strings[i];
                replacementChars = lh.q_2.X;

                jsonWriter.c0(34 /* '"' */);
                int last = 0;
                int length = string.length();
                for (int p = 0; p < length; p++) {
                    char c = string.charAt(p);
                    String replacement;
                    // Under 128 the table decides: a null entry means the character is copied as
                    // is. At 128 and above, only the two Unicode line and paragraph separators are
                    // escaped.
                    if (c < 128) {
                        replacement = replacementChars[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else if (c == '\u2029') {
                        replacement = "\\u2029";
                    } else {
                        continue;
                    }
                    // Flushes the pending unchanged run [last, p) before the replacement so the
                    // output keeps the original order.
                    if (last < p) {
                        jsonWriter.i0(last, p, string);
                    }
                    jsonWriter.j0(replacement);
                    last = p + 1;
                }
                if (last < length) {
                    jsonWriter.i0(last, length, string);
                }
                jsonWriter.c0(34 /* '"' */);
                // drop the opening quote, the closing one stays in the result
                jsonWriter.readByte();

                // Stores what the buffer yields for this string as entry i.
                encoded[i] = jsonWriter.p(jsonWriter.Y);
            }
            return new TaggedHolder(strings.clone(), 26, v1_2.p(encoded));
        } catch (IOException e) {
            // An IOException while writing to the buffer is not expected here and is turned into
            // an unchecked AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * With null settings the failure is logged and f1_2.L(null) is returned instead of throwing.
     * Otherwise two tasks built from the object in second are combined through f1_2.D0. The string
     * in first is passed on only when that object's r0 flag is true, and null is passed otherwise.
     */
    @Override
    public final gc.t_2 D(Object settings) {
        qe.a_2 appSettings;

        appSettings = (qe.a_2) settings;
        if (appSettings == null) {
            ge.c_2.a.i("Received null app settings, cannot send reports at crash time.", null);
            return f1_2.L(null);
        } else {
            return f1_2.D0(Arrays.asList(
                    je.m_2.a(((je.k_2) second).s0),
                    ((je.k_2) second).s0.m.v((((je.k_2) second).r0) ? (String) first : null, ((je.k_2) second).s0.e.a)
            ));
        }
    }

    /**
     * Each point is added to the viewfinder's w0 list only while the list holds fewer than 20, so
     * extra points are dropped there. The whole list, including the dropped points, is still
     * forwarded to the callback in first.
     */
    @Override
    public final void a(List list) {
        for (lg.o_2 point : (List<lg.o_2>) list) {
            ViewfinderView viewfinderView = ((DecoratedBarcodeView) second).r0;
            if (viewfinderView.w0.size() < 20) {
                viewfinderView.w0.add(point);
            }
        }
        ((jh.a_2) first).a(list);
    }

    /**
     * Kinds 1 to 4 each write an interface token, a listener wrapping the output callback and any
     * request into a Parcel, then call the service with a fixed code: 6, 2, 2 and 3 respectively.
     * Every other kind acts as a map accumulator.
     */
    @Override
    public final void accept(Object input, Object output) {
        switch (kind) {
            case 1:
                cb.e_2 client;
                gc.j_2 callback;

                client = (gb.j_2) input;
                callback = (gc.j_2) output;
                gb.h_2 listener = new gb.h_2(0, callback);
                sb.a_2 service = (gb.e_2) client.p();
                a0.l_2.p(second);
                Parcel parcel = Parcel.obtain();
                // The interface token must be written first, before any argument, so the receiving
                // side can check the Parcel.
                parcel.writeInterfaceToken(service.d);
                tb.a_2.d(parcel, listener);
                tb.a_2.d(parcel, null);
                service.e(parcel, 6);
                return;
            case 2:
                cb.e_2 client2;
                gc.j_2 callback2;
                gb.a_2 request;

                client2 = (gb.j_2) input;
                callback2 = (gc.j_2) output;
                gb.f_2 listener2 = new gb.f_2(callback2, 1);
                sb.a_2 service2 = (gb.e_2) client2.p();
                request = (gb.a_2) second;
                // The write order here is listener, request held in second, then null; the
                // receiving side reads the arguments in the order they were written.
                Parcel parcel2 = Parcel.obtain();
                parcel2.writeInterfaceToken(service2.d);
                tb.a_2.d(parcel2, listener2);
                tb.a_2.c(parcel2, request);
                tb.a_2.d(parcel2, null);
                service2.e(parcel2, 2);
                return;
            case 3:
                cb.e_2 client3;
                gc.j_2 callback3;
                va.i_2 request3;

                client3 = (sb.n_2) input;
                callback3 = (gc.j_2) output;
                sb.b_2 listener3 = new sb.b_2(callback3);
                sb.a_2 service3 = (sb.o_2) client3.p();
                request3 = (va.i_2) second;
                i4.k_2.o(request3);
                // Kinds 3 and 4 get their Parcel from the service's f() and write the listener as
                // a binder before the request, instead of writing their own token.
                Parcel parcel3 = service3.f();
                int i2 = sb.k_2.a;
                parcel3.writeStrongBinder(listener3);
                sb.k_2.c(parcel3, request3);
                service3.D(parcel3, 2);
                return;
            case 4:
                cb.e_2 client4;
                gc.j_2 callback4;
                va.h_2 request4;

                client4 = (sb.g_2) input;
                callback4 = (gc.j_2) output;
                sb.e_2 listener4 = new sb.e_2(callback4);
                sb.a_2 service4 = (sb.p_2) client4.p();
                request4 = (va.h_2) second;
                i4.k_2.o(request4);
                Parcel parcel4 = service4.f();
                int i3 = sb.k_2.a;
                parcel4.writeStrongBinder(listener4);
                sb.k_2.c(parcel4, request4);
                service4.D(parcel4, 3);
                return;
        }

        Map map;
        zh.n_2 function;
        zh.n_2 function2;

        // The function in second produces the key and the one in first the value; a repeated key
        // replaces the earlier value through Map.put.
        map = (Map) input;
        function = (zh.n_2) second;
        function2 = (zh.n_2) first;
        map.put(function.apply(output), function2.apply(output));
    }

    @Override
    public final void b(jh.b_2 result) {
        ((jh.a_2) first).b(result);
    }

    /**
     * Both slots must be the ArrayLists made for kind 22; adding to both keeps them index-aligned,
     * so signature i belongs to value i.
     */
    public final void addPair(int[] signature, String value) {
        ((List<int[]>) first).add(signature);
        ((List<String>) second).add(value);
    }

    /**
     * The map is copied before being wrapped, so later changes to the map in second do not show in
     * the snapshot; a null map gives an empty one.
     */
    public final ve.c_2 toSnapshot() {
        String text = (String) first;
        Map map;
        if ((Map) second == null) {
            map = Collections.emptyMap();
        } else {
            Map sourceMap2 = new HashMap((Map) second);
            map = Collections.unmodifiableMap(sourceMap2);
        }
        return new ve.c_2(map, text);
    }

    /**
     * Creates an empty file named by first inside the directory held in fileStore.Z. If the file
     * already exists, createNewFile returns false and nothing else happens. An IOException is
     * logged, not thrown.
     */
    public final void createMarkerFile() {
        try {
            oe.d_2 fileStore = (oe.d_2) second;
            new File((File) fileStore.Z, (String) first).createNewFile();
        } catch (IOException e) {
            ge.c_2.a.d("Error creating marker: " + ((String) first), e);
        }
    }

    /**
     * Builds an empty EnumSet from the declared type in first. For EnumSet<Color> the type
     * argument is Color.class, giving EnumSet.noneOf(Color.class). A raw type, or an argument that
     * is a wildcard or type variable and not a Class, throws pf.q_2.
     */
    @Override
    public final Object f() {
        Type type;
        Type elementType;

        type = (Type) first;
        if (!(type instanceof ParameterizedType)) {
            throw new pf.q_2("Invalid EnumSet type: " + ((Type) first).toString());
        }
        elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (elementType instanceof Class) {
            return EnumSet.noneOf((Class) elementType);
        }
        throw new pf.q_2("Invalid EnumSet type: " + ((Type) first).toString());
    }

    // computed once from the source held in first
    public final rg.b_2 getSource() {
        // A null result from n() is not cached, so n() runs again on the next call.
        if ((rg.b_2) second == null) {
            second = ((t0_2) first).n();
        }
        return (rg.b_2) second;
    }

    // looks up to four slots to each side when the slot itself is empty
    public final n6.e_2 findNearestEntry(int position) {
        n6.e_2[] entries;
        n6.e_2 entry;
        int N, i3, i4;
        n6.e_2[] entries2;

        entries = (n6.e_2[]) second;
        // The position must map into the array; a position below h or above the last slot throws
        // ArrayIndexOutOfBoundsException here, before any neighbour search.
        entry = entries[toIndex(position)];
        if(entry != null) {
            return entry;
        }
        N = 1;
        // At each distance the lower neighbour is tried before the upper one. With h = 10 and an
        // empty slot at position 15 (index 5), the order is 4, 6, 3, 7, 2, 8, 1, 9.
        while(N < 5) {
            i3 = toIndex(position) - N;
            if(i3 >= 0) {
                entries = (n6.e_2[]) second;
                entry = entries[i3];
                if (entry != null) {
                    return entry;
                }
            }
            i4 = toIndex(position) + N;
            entries2 = (n6.e_2[]) second;
            if(i4 < entries2.length) {
                entry = entries2[i4];
                if (entry != null) {
                    return entry;
                }
            }
            N++;
        }
        return null;
    }

    /**
     * Uses double-checked locking on this, so the file object is built once and later calls skip
     * the lock. The name includes the value of d(), for example PersistedInstallation.<d()>.json
     * in the app's files directory.
     */
    public final File getInstallationFile() {
        xd.g_2 app;

        if (first == null) {
            synchronized (this) {
                if (first == null) {
                    app = (xd.g_2) second;
                    app.a();

                    first = new File(app.a.getFilesDir(), "PersistedInstallation." + ((xd.g_2) second).d() + ".json");
                }
            }
        }
        return (File) first;
    }

    /**
     * Subtracts the h field of the bounds in first, the same offset used to size the array in the
     * bounds constructor; with h = 10, position 12 maps to index 2.
     */
    public final int toIndex(int i) {
        return i - ((ch.b_2) first).h;
    }

    /**
     * Status is stored as the enum ordinal, and loadInstallation maps it back by index into
     * values(), so reordering the enum would change what stored records mean.
     */
    public final void persistInstallation(ef.a_2 installationEntry) {
        JSONObject jSONObject;
        FileOutputStream stream;
        xd.g_2 app;

        try {
            jSONObject = new JSONObject();
            jSONObject.put("Fid", installationEntry.a);
            jSONObject.put("Status", installationEntry.b.ordinal());
            jSONObject.put("AuthToken", installationEntry.c);
            jSONObject.put("RefreshToken", installationEntry.d);
            jSONObject.put("TokenCreationEpochInSecs", installationEntry.f);
            jSONObject.put("ExpiresInSecs", installationEntry.e);
            jSONObject.put("FisError", installationEntry.g);
            app = (xd.g_2) second;
            app.a();
            // The JSON is written to a temporary file in the same directory and then renamed onto
            // the installation file, so the target is replaced by one rename rather than written
            // in place. Any JSON or IO failure is swallowed, which leaves the earlier file as it
            // was.
            File createTempFile = File.createTempFile("PersistedInstallation", "tmp", app.a.getFilesDir());
            stream = new FileOutputStream(createTempFile);
            stream.write(jSONObject.toString().getBytes("UTF-8"));
            stream.close();
            if (!createTempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException unused) {
        }
    }

    /**
     * Creates a new key from the format using the key manager's factory, then fills an x0_2 with
     * the string from b(), the key's serialized bytes and the material type from e(). A parse
     * failure of type f0_2 is rethrown as GeneralSecurityException.
     */
    public final x0_2 buildKeyset(com.google.crypto.tink.shaded.protobuf.l_2 format) throws GeneralSecurityException {
        com.google.crypto.tink.shaded.protobuf.x_2 v;
        String b;
        com.google.crypto.tink.shaded.protobuf.n_2 outputStream;
        TaggedHolder holder;
        byte[] bytes;
        od.e_2 factory;
        nc.e_2 factoryHolder;
        com.google.crypto.tink.shaded.protobuf.z_2 j2;
        com.google.crypto.tink.shaded.protobuf.k_2 value;

        try {
            factory = ((nd.e_2) first).d();
            factoryHolder = new nc.e_2(factory);
            j2 = ((t0_2) factory).t(format);
            ((t0_2) factoryHolder.X).u(j2);
            j2 = ((t0_2) factoryHolder.X).j(j2);

            v = x0_2.v();
            b = ((nd.e_2) first).b();
            v.c();
            x0_2.o((x0_2) v.Y, b);

            try {
                // The size-and-marker constructor delegates to kind 12, which makes an output
                // stream over a buffer of exactly j2.a() bytes.
                holder = new TaggedHolder(j2.a(), (a0.l_2) null);
                j2.e((com.google.crypto.tink.shaded.protobuf.n_2) holder.first);

                outputStream = (com.google.crypto.tink.shaded.protobuf.n_2) holder.first;
                // A non-zero difference between c and d means the serializer wrote fewer bytes
                // than the size it reported, so the buffer would hold trailing zeros.
                if (outputStream.c - outputStream.d != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                bytes = (byte[]) holder.second;
                value = new com.google.crypto.tink.shaded.protobuf.k_2(bytes);
            } catch (IOException e) {
                throw new RuntimeException(j2.c("ByteString"), e);
            }

            v.c();
            x0_2.p((x0_2) v.Y, value);
            w0_2 materialType = ((nd.e_2) first).e();
            v.c();
            x0_2.q((x0_2) v.Y, materialType);
            return (x0_2) v.a();
        } catch (com.google.crypto.tink.shaded.protobuf.f0_2 e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    /**
     * bundle must be non-null, because getString is called on it. A message without a name is
     * ignored, and missing params become an empty Bundle.
     */
    public final void onAnalyticsMessage(int messageCode, Bundle bundle)
    {
        he.b_2 h;
        Bundle from;
        String EPSILON;

        ge.c_2.a.h(String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", new Object[]{Integer.valueOf(messageCode), bundle}));
        EPSILON = bundle.getString("name");
        if(EPSILON != null) {
            from = bundle.getBundle("params");
            if(from == null) {
                from = new Bundle();
            }
            // Events whose params carry _o equal to clx go to the receiver in first, all others to
            // the one in second; a null receiver drops the event.
            if("clx".equals(from.getString("_o"))) {
                h = (he.b_2) first;
            } else {
                h = (he.b_2) second;
            }
            if(h != null) {
                h.i(EPSILON, from);
            }
        }
    }

    /**
     * Reads the whole installation file in 16 KB chunks. A missing file, a read error or bad JSON
     * all fall back to an empty object, which yields null strings, status 0 and zero times. A
     * stored status outside the enum's range throws ArrayIndexOutOfBoundsException at
     * values()[optInt].
     */
    public final ef.a_2 loadInstallation()
    {
        ByteArrayOutputStream byteArrayOutputStream;
        byte[] bArr;
        JSONObject jSONObject;

        String optString, optString2, optString3, optString4;
        int optInt;
        long optLong, optLong2;

        byteArrayOutputStream = new ByteArrayOutputStream();
        bArr = new byte[16384];
        try {
            try (FileInputStream fileInputStream = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = fileInputStream.read(bArr, 0, 16384);
                    if (read < 0) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                }
                jSONObject = new JSONObject(byteArrayOutputStream.toString());
            }
        } catch (IOException | JSONException e) {
            jSONObject = new JSONObject();
        }

        optString = jSONObject.optString("Fid", null);
        optInt = jSONObject.optInt("Status", 0);
        optString2 = jSONObject.optString("AuthToken", null);
        optString3 = jSONObject.optString("RefreshToken", null);
        optLong = jSONObject.optLong("TokenCreationEpochInSecs", 0);
        optLong2 = jSONObject.optLong("ExpiresInSecs", 0);
        optString4 = jSONObject.optString("FisError", null);
        int optInt2;
        optInt2 = ef.a_2.h;
        oe.d_2 builder = new oe.d_2(11);
        builder.s0 = 0;
        // The defaults set before the stored values are overwritten by the lines below them.
        builder.w(ef.c_2.ATTEMPT_MIGRATION);
        builder.r0 = 0L;
        builder.X = optString;
        builder.w(ef.c_2.values()[optInt]);
        builder.Z = optString2;
        builder.q0 = optString3;
        builder.s0 = optLong;
        builder.r0 = optLong2;
        builder.t0 = optString4;

        return builder.j();
    }

    /**
     * Reads the string stored under the name in second from the preferences in first and decodes
     * it with f1_2.D. A missing entry throws FileNotFoundException. A stored value that is not a
     * string, or that the decoder rejects with IllegalArgumentException, throws
     * CharConversionException.
     */
    public final byte[] readKeysetBytes() throws CharConversionException, FileNotFoundException {
        String string;
        try {
            string = ((SharedPreferences) first).getString((String) second, null);
            if (string == null) {
                throw new FileNotFoundException(String.format("can't read keyset; the pref value %s does not exist", (String) second));
            }
            return f1_2.D(string);
        } catch (ClassCastException | IllegalArgumentException e) {
            throw new CharConversionException(String.format("can't read keyset; the pref value %s is not a valid hex string", (String) second));
        }
    }


    /**
     * Void is accepted by the constructor but refused here. The key manager's i(key) runs before
     * c(key, class), so c is only reached once i has returned without throwing.
     */
    public final Object getPrimitive(com.google.crypto.tink.shaded.protobuf.b_2 key) throws GeneralSecurityException {
        if (Void.class.equals((Class) second)) {
            throw new GeneralSecurityException("Cannot create a primitive for Void");
        }
        ((nd.e_2) first).i(key);
        return ((nd.e_2) first).c(key, (Class) second);
    }

    /**
     * The map is created on first use and keyed by annotation type, so a second annotation of the
     * same type replaces the first.
     */
    public final void addAnnotation(Annotation annotation) {
        if (second == null) {
            second = new HashMap();
        }
        Map map = (Map) second;
        map.put(annotation.annotationType(), annotation);
    }

    /**
     * Both TreeMaps run their entries in ascending Integer key order, with the same wrapper around
     * the event. Entries in first can have their changes to event.Z undone; entries in second
     * always keep theirs, and their status is computed but not used.
     */
    public final void applyCalls(if_.u_2 scope, wb.g_2 event) {
        Iterator iterator;
        Iterator iterator2;

        v7_2 wrapper = new v7_2(event);
        iterator = ((TreeMap) first).keySet().iterator();
        while (iterator.hasNext()) {
            com.google.android.gms.internal.measurement.c_2 copy = (com.google.android.gms.internal.measurement.c_2) ((com.google.android.gms.internal.measurement.c_2) event.Z).clone();
            com.google.android.gms.internal.measurement.n_2 result = ((com.google.android.gms.internal.measurement.o_2) ((TreeMap) first).get((Integer) iterator.next())).a(
                    scope,
                    Collections.singletonList(wrapper)
            );
            // Status -1 stands for a result that is not a g_2. With status 2 or -1 the event's Z
            // is reset to the clone taken before the call; with status 0, for example, the call's
            // changes stay.
            int status;
            if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                status = d5_2.p(result.e());
            } else {
                status = -1;
            }
            // the saved copy is put back unless the call reported another status
            if (status != 2 && status != -1) {
                continue;
            }
            event.Z = copy;
        }
        iterator2 = ((TreeMap) second).keySet().iterator();
        while (iterator2.hasNext()) {
            com.google.android.gms.internal.measurement.n_2 result = ((com.google.android.gms.internal.measurement.o_2) ((TreeMap) second).get((Integer) iterator2.next())).a(scope, Collections.singletonList(wrapper));
            if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                d5_2.p(result.e());
            }
        }
    }

    /**
     * Kind 20 prints the cached source, or an empty string when getSource throws lg.i_2. Kind 23
     * prints one line per slot, for example "  0:    |   " for an empty slot and "  1:  12|  3"
     * for one with f = 12 and e = 3. Any other kind falls back to Object.toString.
     */
    @Override
    public String toString()
    {
        String sun;
        switch (kind)
        {
            case 20:

                try {
                    sun = getSource().toString();
                } catch (lg.i_2 unused) {
                    sun = "";
                }
                return sun;

            case 23:
                int N;

                N = 0;
                try (Formatter formatter = new Formatter()) {
                    for (n6.e_2 jag : (n6.e_2[]) second) {
                        if (jag == null) {
                            formatter.format("%3d:    |   %n", N);
                        } else {
                            formatter.format("%3d: %3d|%3d%n", N, jag.f, jag.e);
                        }
                        N++;
                    }
                    return formatter.toString();
                }

            default:
                break;
        }
        return super.toString();
    }

    public TaggedHolder(int kind, Object second) {
        this.kind = kind;
        this.second = second;
    }

    /**
     * This constructor and the next take first and second in opposite argument orders, so callers
     * must match the order they mean.
     */
    public TaggedHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TaggedHolder(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 12 wraps the buffer in a protobuf n_2 stream and every other kind in a z5_2; in both
     * cases the same array is kept in second, which buildKeyset reads after writing through first.
     */
    public TaggedHolder(int size, int kind) {
        this.kind = kind;
        if (kind != 12) {
            byte[] buffer = new byte[size];
            second = buffer;
            first = new z5_2(buffer, size);
            return;
        }
        byte[] buffer = new byte[size];
        second = buffer;
        first = new com.google.crypto.tink.shaded.protobuf.n_2(buffer, size);
    }

    public TaggedHolder(int kind) {
        this.kind = kind;
        // kind 16 leaves both slots empty
        if (kind != 16) {
            // Kind 22 gets two ArrayLists for addPair; every other kind except 16 gets two
            // TreeMaps, the type applyCalls casts to.
            if (kind != 22) {
                first = new TreeMap<>();
                second = new TreeMap<>();
                return;
            }
            first = new ArrayList<>();
            second = new ArrayList<>();
        }
    }

    /**
     * Copies the bounds and makes one slot per position from h to i inclusive; h = 10 and i = 14
     * give 5 slots.
     */
    public TaggedHolder(ch.b_2 bounds) {
        kind = 23;
        first = new ch.b_2(bounds);
        second = new n6.e_2[bounds.i - bounds.h + 1];
    }

    /**
     * A null argument is rejected; second stays null until getSource fills it.
     */
    public TaggedHolder(t0_2 binarizer) {
        kind = 20;
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        first = binarizer;
    }

    /**
     * The list in second starts with one sg.b_2 built from the field and the array {1}.
     */
    public TaggedHolder(sg.a_2 field) {
        kind = 21;
        first = field;
        ArrayList list = new ArrayList<>();
        second = list;
        list.add(new sg.b_2(field, new int[]{1}));
    }

    /**
     * The class must be a key of the manager's c map or be Void; any other class throws
     * IllegalArgumentException here instead of failing later in getPrimitive.
     */
    public TaggedHolder(nd.e_2 keyManager, Class primitiveClass) {
        kind = 10;
        if (!((Map) keyManager.c).keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s",
                    keyManager.toString(), primitiveClass.getName()));
        }
        first = keyManager;
        second = primitiveClass;
    }

    /**
     * Preferences are taken from the application context. A null file name selects the default
     * shared preferences; otherwise the named file is opened with mode 0, the private mode.
     */
    public TaggedHolder(Context context, String keysetName, String prefFileName) {
        kind = 11;
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        second = keysetName;
        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            first = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        } else {
            first = applicationContext.getSharedPreferences(prefFileName, 0);
        }
    }

    /**
     * Kind 17 keeps the name in first and leaves second null.
     */
    public TaggedHolder(String name) {
        kind = 17;
        second = null;
        first = name;
    }

    /**
     * variant is not used; this delegates to the kind 28 constructor.
     */
    public TaggedHolder(wi.e_2 source, int variant) {
        this(source);
    }

    public TaggedHolder(wi.e_2 source) {
        kind = 28;
        first = source;
    }

    /**
     * marker is not used; the call delegates to the byte-buffer constructor with kind 12, the form
     * buildKeyset relies on.
     */
    public TaggedHolder(int size, a0.l_2 marker) {
        this(size, 12);
    }
}
