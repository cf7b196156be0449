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

    public FutureCompletion(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Mode 0 casts target to Function2, any other mode to Job; obj2 is cast to Throwable.
        switch (this.mode) {
            case 0:
                return ((Function2) this.target).invoke(obj, (Throwable) obj2);
            default:
                // Cancels the job when the future completes, with the future's failure as the cause.
                final Throwable cause = (Throwable) obj2;
                ((Job) this.target).cancel(cause == null || cause instanceof CancellationException ? (CancellationException) cause
                        : ExceptionsKt.CancellationException("CompletableFuture was completed exceptionally", cause));
                return Unit.INSTANCE;
        }
    }
}
