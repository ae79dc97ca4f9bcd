/*
 * Adapts the Kotlin five-argument combiner to RxJava's Function5 interface, passing the values
 * straight to InitialDataCombiner and returning its InitialData.
 */
package app.compose.top;

import kotlin.jvm.functions.Function5;

public final class TopInitialDataSource implements io.reactivex.rxjava3.functions.Function5 {
    public final Function5 combiner;

    public TopInitialDataSource(InitialDataCombiner initialDataCombiner) {
        this.combiner = initialDataCombiner;
    }

    @Override
    public final Object apply(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return this.combiner.invoke(p1, p2, p3, p4, p5);
    }
}
