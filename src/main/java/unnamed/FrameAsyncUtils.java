package unnamed;

import android.view.FrameMetrics;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiFunction;

import kotlin.Unit;

public final class FrameAsyncUtils {
    public static void cancelFuture(final CompletableFuture completableFuture) {
        // For CompletableFuture the interrupt flag has no effect. The future completes with a
        // CancellationException unless it is already done.
        completableFuture.cancel(false);
    }

    public static void completeFuture(final CompletableFuture completableFuture, final Unit unit) {
        // This has no effect if the future is already complete; the false result is ignored.
        completableFuture.complete(unit);
    }

    public static void handleFuture(final CompletableFuture completableFuture, final FutureCompletion futureCompletion) {
        // The callback runs on success and on failure. The stage returned by handle is discarded.
        completableFuture.handle(futureCompletion);
    }

    public static void handleStage(final CompletionStage completionStage, final FutureCompletion futureCompletion) {
        completionStage.handle(futureCompletion);
    }

    public static void handleStageWith(final CompletionStage completionStage, final BiFunction biFunction) {
        completionStage.handle(biFunction);
    }

    /**
     * Indexes 0 to 8 are the FrameMetrics constants from UNKNOWN_DELAY_DURATION to TOTAL_DURATION;
     * the values are nanoseconds.
     */
    public static long readMetric0(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(0);
    }

    public static long readMetric1(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(1);
    }

    public static long readMetric2(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(2);
    }

    public static long readMetric3(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(3);
    }

    public static long readMetric4(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(4);
    }

    public static long readMetric5(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(5);
    }

    public static long readMetric6(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(6);
    }

    public static long readMetric7(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(7);
    }

    public static long readMetric8(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(8);
    }
}
