/*
 * Routes analytics events and listener registrations to a measurement service. logEvent passes an
 * event through three ae.a_2 checks before queuing it on the service. registerListener keeps at
 * most one handler per origin in a concurrent map and builds a dedicated handler type for each of
 * two known origins.
 */
package app.measurement;

import android.os.Bundle;

import app.tagged.f0_2;

import cb.z_2;

import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.w1_2;
import com.google.android.gms.internal.measurement.y4_2;

import i4.k_2;

import if_.u_2;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import wb.g_2;

import app.measurement.a_2;

public final class MeasurementHandler implements a_2 {
   public static volatile MeasurementHandler instance;
   public final y4_2 measurementService;
   /**
    * Maps each origin to its handler; ConcurrentHashMap allows concurrent put and lookup and
    * rejects null keys and values.
    */
   public final ConcurrentHashMap handlers;

   public MeasurementHandler(y4_2 measurementService) {
      k_2.o(measurementService);
      this.measurementService = measurementService;
      this.handlers = new ConcurrentHashMap();
   }

   public final void logEvent(String origin, String name, Bundle params) {
      if (!ae.a_2.c.contains(origin)) {
         if (ae.a_2.a(name, params)) {
            if (ae.a_2.b(origin, name, params)) {
               // For origin clx with event _ae, the long _r is set to 1 in params before sending,
               // which changes the caller's Bundle.
               if ("clx".equals(origin) && "_ae".equals(name)) {
                  params.putLong("_r", 1L);
               }

               m1_2 service = (m1_2)this.measurementService.X;
               service.b(new w1_2(service, origin, name, params, true));
               return;
            }
         }
      }

   }

   public final z_2 registerListener(String origin, f0_2 listener) {
      if (ae.a_2.c.contains(origin)) {
         return null;
      } else if (!origin.isEmpty() && this.handlers.containsKey(origin) && this.handlers.get(origin) != null) {
         return null;
      } else {
         Object handler;
         if ("fiam".equals(origin)) {
            u_2 fiamHandler = new u_2();
            fiamHandler.Y = listener;
            fiamHandler.Z = this.measurementService;
            ae.b_2 wrapper = new ae.b_2(0, fiamHandler);
            fiamHandler.q0 = wrapper;
            this.measurementService.h(wrapper);
            fiamHandler.X = new HashSet();
            handler = fiamHandler;
         } else if ("clx".equals(origin)) {
            handler = new g_2(this.measurementService, listener);
         } else {
            handler = null;
         }

         // Origins other than fiam and clx get no handler and yield null.
         if (handler == null) {
            return null;
         } else {
            this.handlers.put(origin, handler);
            return new z_2(this, origin, 15);
         }
      }
   }
}
