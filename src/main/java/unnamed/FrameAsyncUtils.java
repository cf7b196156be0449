/*
 * Static one-call helpers of two kinds. Some cancel, complete or attach a handler to a
 * CompletableFuture or CompletionStage. The rest each read one duration from an Android
 * FrameMetrics sample. Each forwards to a single library call and keeps no state, so they can be
 * called in any order.
 */
package unnamed;

import android.view.FrameMetrics;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiFunction;

import kotlin.Unit;

public final class FrameAsyncUtils {
    public static void cancelFuture(final CompletableFuture completableFuture) {
        // false asks for no interrupt, and for CompletableFuture the flag has no effect anyway.
        // Cancelling completes the future exceptionally with a CancellationException.
        completableFuture.cancel(false);
    }

    public static void completeFuture(final CompletableFuture completableFuture, final Unit unit) {
        // complete takes effect only if the future is not done yet; its boolean result is dropped
        // here.
        completableFuture.complete(unit);
    }

    public static void handleFuture(final CompletableFuture completableFuture, final FutureCompletion futureCompletion) {
        // handle returns a new stage that is dropped here, so FutureCompletion runs only for its
        // side effects, on either a normal result or an exception.
        completableFuture.handle(futureCompletion);
    }

    public static void handleStage(final CompletionStage completionStage, final FutureCompletion futureCompletion) {
        completionStage.handle(futureCompletion);
    }

    public static void handleStageWith(final CompletionStage completionStage, final BiFunction biFunction) {
        // Works like handleStage but accepts any BiFunction.
        completionStage.handle(biFunction);
    }

    public static long readUnknownDelayDuration(final FrameMetrics frameMetrics) {
        // Each FrameMetrics duration read in this class is in nanoseconds.
        return frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION);
    }

    public static long readInputHandlingDuration(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION);
    }

    public static long readAnimationDuration(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION);
    }

    public static long readLayoutMeasureDuration(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION);
    }

    public static long readDrawDuration(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.DRAW_DURATION);
    }

    public static long readSyncDuration(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.SYNC_DURATION);
    }

    public static long readCommandIssueDuration(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION);
    }

    public static long readSwapBuffersDuration(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION);
    }

    public static long readTotalDuration(final FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
    }
}
