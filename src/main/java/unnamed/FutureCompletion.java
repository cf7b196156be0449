package unnamed;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.future.FutureKt;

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
                return FutureKt.a((Function2) this.target, obj, (Throwable) obj2);
            default:
                return FutureKt.b((Job) this.target, obj, (Throwable) obj2);
        }
    }
}
