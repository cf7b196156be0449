package unnamed;

import java.util.concurrent.CancellationException;
import java.util.function.BiFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

public final class FutureCompletion implements BiFunction {
    public final Object target;
    public final int mode;

    public FutureCompletion(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object result, Object error) {
        // Mode 0 casts target to Function2, any other mode to Job; error is cast to Throwable.
        switch (this.mode) {
            case 0:
                return ((Function2) this.target).invoke(result, (Throwable) error);
            default:
                // Cancels the job when the future completes, with the future's failure as the cause.
                final Throwable cause = (Throwable) error;
                ((Job) this.target).cancel(cause == null || cause instanceof CancellationException ? (CancellationException) cause
                        : ExceptionsKt.CancellationException("CompletableFuture was completed exceptionally", cause));
                return Unit.INSTANCE;
        }
    }
}
