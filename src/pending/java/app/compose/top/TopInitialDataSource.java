package app.compose.top;

import kotlin.jvm.functions.Function5;

/**
 * Holds the five-argument combiner used to build InitialData.
 */
public final class TopInitialDataSource implements zh.i_2 {
    public final Function5 combiner;

    public TopInitialDataSource(InitialDataCombiner initialDataCombiner) {
        this.combiner = initialDataCombiner;
    }
}
